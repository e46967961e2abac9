package net.idik.yinxiang.data.netentity;

/**
 * Answer to an SMS code request; the code itself arrives by SMS.
 */
public class VerificationCode extends NetEntity {
}
