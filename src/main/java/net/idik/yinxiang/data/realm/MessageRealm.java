/*
 * Stores a push message in Realm with its type codes, time, texts, url, ext, login flag and
 * receive type. Only setters are public, and each writes through its realmSet$ method, so on a
 * managed object the value goes to the database. Reading a stored message therefore needs the
 * realmGet$ methods, since there are no getters. The primary key on id allows at most one stored
 * row per message id.
 */
package net.idik.yinxiang.data.realm;

import io.realm.MessageRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A push message, kept by id so that each is handled once.
 */
public class MessageRealm extends RealmObject implements MessageRealmRealmProxyInterface {

    /**
     * Primary key: two messages with the same id cannot exist as separate rows. Inserting a second
     * object with an existing id as a new row fails in Realm.
     */
    @PrimaryKey
    private long id;
    private int type;
    private int actionType;
    private int notifyType;
    private long time;
    private String ticker;
    private String title;
    private String content;
    private String message;
    private String url;
    private String ext;
    private boolean isLogin;
    private int receiveType;

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setActionType(int actionType) {
        realmSet$actionType(actionType);
    }

    public void setNotifyType(int notifyType) {
        realmSet$notifyType(notifyType);
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public void setTicker(String ticker) {
        realmSet$ticker(ticker);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setExt(String ext) {
        realmSet$ext(ext);
    }

    /**
     * The setter is named setLogin, but it writes the isLogin field through realmSet$isLogin.
     */
    public void setLogin(boolean login) {
        realmSet$isLogin(login);
    }

    public void setReceiveType(int receiveType) {
        realmSet$receiveType(receiveType);
    }

    /**
     * The realmGet$/realmSet$ pairs below implement the proxy interface. On an unmanaged object
     * they just read and write the plain fields. A managed proxy subclass overrides them to reach
     * the database instead, so code should not touch the fields directly.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    @Override
    public int realmGet$actionType() {
        return actionType;
    }

    @Override
    public void realmSet$actionType(int value) {
        actionType = value;
    }

    @Override
    public int realmGet$notifyType() {
        return notifyType;
    }

    @Override
    public void realmSet$notifyType(int value) {
        notifyType = value;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(long value) {
        time = value;
    }

    @Override
    public String realmGet$ticker() {
        return ticker;
    }

    @Override
    public void realmSet$ticker(String value) {
        ticker = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        content = value;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String value) {
        message = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public String realmGet$ext() {
        return ext;
    }

    @Override
    public void realmSet$ext(String value) {
        ext = value;
    }

    @Override
    public boolean realmGet$isLogin() {
        return isLogin;
    }

    @Override
    public void realmSet$isLogin(boolean value) {
        isLogin = value;
    }

    @Override
    public int realmGet$receiveType() {
        return receiveType;
    }

    @Override
    public void realmSet$receiveType(int value) {
        receiveType = value;
    }
}
