package net.idik.yinxiang.data.netentity;

/**
 * Carries only the inherited result and declares no fields of its own.
 */
public class MessageList extends NetEntity {

}
