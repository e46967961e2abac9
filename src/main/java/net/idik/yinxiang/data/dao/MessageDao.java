/*
 * Stores messages and tells by id whether one is already stored.
 */
package net.idik.yinxiang.data.dao;

import net.idik.yinxiang.data.entity.Message;

public interface MessageDao {
    void saveMessage(Message message);

    boolean hasMessage(long msgId);
}
