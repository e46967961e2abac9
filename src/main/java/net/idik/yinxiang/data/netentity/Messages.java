package net.idik.yinxiang.data.netentity;

import java.util.List;

import net.idik.yinxiang.data.entity.Message;

/**
 * Offline messages kept by the server for this user or device.
 */
public class Messages extends NetEntity {

    private List<Message> list;

    public List<Message> getList() {
        return list;
    }
}
