package net.idik.yinxiang.data.netentity;

/**
 * Upload token for one file: the key it is stored under and the URL it is served from afterwards.
 */
public class QiniuUpEntity extends NetEntity {

    private String token;
    private String key;
    private String url;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
