/*
 * Realm-backed MessageDao that works synchronously on the caller's thread: saveMessage copies
 * every Message field into a MessageRealm and writes it, and hasMessage looks up a record by id.
 * Each call opens its own Realm from YXRealm and closes it before returning.
 */
package net.idik.yinxiang.data.dao.impl;

import io.realm.Realm;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.MessageDao;
import net.idik.yinxiang.data.entity.Message;
import net.idik.yinxiang.data.realm.MessageRealm;

public class MessageDaoImpl implements MessageDao {

    private YXRealm yxRealm;

    public MessageDaoImpl(YXRealm yxRealm){
        this.yxRealm = yxRealm;
    }

    private MessageRealm toMessageRealm(Message message){
        MessageRealm messageRealm = new MessageRealm();
        messageRealm.setId(message.getId());
        messageRealm.setType(message.getType());
        messageRealm.setActionType(message.getActionType());
        messageRealm.setNotifyType(message.getNotifyType());
        messageRealm.setTime(message.getTime());
        messageRealm.setTicker(message.getTicker());
        messageRealm.setTitle(message.getTitle());
        messageRealm.setContent(message.getContent());
        messageRealm.setMessage(message.getMessage());
        messageRealm.setUrl(message.getUrl());
        messageRealm.setExt(message.getExt());
        messageRealm.setLogin(message.isLogin());
        messageRealm.setReceiveType(message.getReceiveType());
        return messageRealm;
    }

    @Override
    public void saveMessage(Message message) {
        MessageRealm messageRealm = toMessageRealm(message);
        final Realm realmObj = yxRealm.getRealm();
        realmObj.beginTransaction();
        // copyToRealmOrUpdate replaces a stored record with the same primary key rather than
        // adding one, so saving an id twice leaves one record; Realm throws if the class has no
        // primary key.
        realmObj.copyToRealmOrUpdate(messageRealm);
        realmObj.commitTransaction();
        realmObj.close();
    }

    @Override
    public boolean hasMessage(long msgId) {
        final Realm realmObj = yxRealm.getRealm();
        // The lookup is reduced to a boolean before close, since the found object is unusable
        // afterwards.
        boolean found = realmObj.where(MessageRealm.class).equalTo("id", msgId).findFirst() != null;
        realmObj.close();
        return found;
    }
}
