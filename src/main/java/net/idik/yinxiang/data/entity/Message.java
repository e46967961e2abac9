/*
 * Describes one pushed message as Gson reads it from JSON. It has display text, an action code, a
 * receiving mode, a type and a notifyType bit mask. The static constants give the numeric values
 * these int fields are checked against. The isLed, isVibrate, isVoice and isNotification methods
 * each test one bit of notifyType.
 */
package net.idik.yinxiang.data.entity;

import com.google.gson.annotations.SerializedName;

public class Message {

    /**
     * Action codes run from 1 to 5 in this order, each one more than the last: system browser 1,
     * web view 2, dialog activity 3, activity 4, launcher app 5.
     */
    public static final int ACTION_SYSTEM_BROWSER = 1;
    public static final int ACTION_WEB_VIEW = ACTION_SYSTEM_BROWSER + 1;
    public static final int ACTION_DIALOG_ACTIVITY = ACTION_WEB_VIEW + 1;
    public static final int ACTION_ACTIVITY = ACTION_DIALOG_ACTIVITY + 1;
    public static final int ACTION_LAUNCHER_APP = ACTION_ACTIVITY + 1;

    /**
     * These are the values for receiveType. Only RECEIVE_TYPE_ALIAS counts as a user message in
     * checkIsUserMessage.
     */
    public static final int RECEIVE_TYPE_BROADCAST = 1;
    public static final int RECEIVE_TYPE_TOKEN = 2;
    public static final int RECEIVE_TYPE_ALIAS = 3;

    public static final int TYPE_SIMPLE = 0;
    public static final int TYPE_VERSION_UPDATE = 1;

    /**
     * Bit positions inside notifyType. For example, notifyType 9 (binary 1001) sets bits 0 and 3,
     * so isVibrate and isNotification return true and isLed and isVoice return false.
     */
    public static final int VIBRATE_OFFSET = 0;
    public static final int LED_OFFSET = 1;
    public static final int VOICE_OFFSET = 2;
    public static final int NOTIFICATION_OFFSET = 3;


    /**
     * The JSON key "messageId" fills id.
     */
    @SerializedName("messageId")
    private long id;
    private String title;
    private String ticker;
    private String message;
    private String content;
    private int actionType;
    private int notifyType;
    private int receiveType;
    private int type;
    private long time;
    private String url;
    private String ext;
    private boolean isLogin;


    /**
     * Returns true only when receiveType is 3 (alias). The broadcast and token modes, and any
     * other value, give false.
     */
    public boolean checkIsUserMessage(){
        return receiveType == RECEIVE_TYPE_ALIAS;
    }


    public int getActionType() {
        return actionType;
    }

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getTicker() {
        return ticker;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLed(){
        // Masks a single low bit. The result is either 0 or a positive power of two, so the > 0
        // test works as a plain bit check.
        return (this.notifyType & (1 << LED_OFFSET) ) > 0;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isNotification(){
        return (this.notifyType & (1 << NOTIFICATION_OFFSET) ) > 0;
    }

    public boolean isVibrate(){
        return (this.notifyType & (1 << VIBRATE_OFFSET) ) > 0;
    }

    public boolean isVoice(){
        return (this.notifyType & (1 << VOICE_OFFSET) ) > 0;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
