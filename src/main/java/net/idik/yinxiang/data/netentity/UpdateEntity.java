package net.idik.yinxiang.data.netentity;

/**
 * The newest version the server offers: its versionCode, the dialog's title and text, whether the
 * update is forced, and the APK's URL.
 */
public class UpdateEntity extends NetEntity {

    private int versionCode;
    private String title;
    private String detail;
    private boolean force;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }
}
