// Stands in for the Qiyu SDK's user info: the user's id and extra data (JSON text).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
