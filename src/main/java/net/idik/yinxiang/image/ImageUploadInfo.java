/*
 * Holds one item of an image upload stream. It is either a progress item (key, URL and fraction)
 * or a completion item, which also keeps the Qiniu response and its JSON body and has progress
 * fixed at 1. Which constructor was used decides isComplete, so progress alone does not tell the
 * two kinds apart.
 */
package net.idik.yinxiang.image;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class ImageUploadInfo {
    private ResponseInfo responseInfo;
    private JSONObject responseBody;
    private String url;
    private String key;
    private double progress;
    private int type;

    /**
     * Tags recorded in type by the constructors; isComplete compares against TYPE_COMPLETE.
     */
    private static int TYPE_PROGRESS = 0;
    private static int TYPE_COMPLETE = 1;


    public ImageUploadInfo(ResponseInfo responseInfo, JSONObject responseBody, String key, String url) {
        this.responseInfo = responseInfo;
        this.responseBody = responseBody;
        this.key = key;
        this.url = url;
        // A completion item always reports 1, matching the upper end of the progress values.
        this.progress = 1;
        type = TYPE_COMPLETE;
    }

    public ImageUploadInfo(String key,String url ,double progress) {
        this.key = key;
        this.url = url;
        this.progress = progress;
        type = TYPE_PROGRESS;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public double getProgress() {
        return progress;
    }

    public boolean isComplete(){
        return type == TYPE_COMPLETE;
    }
}
