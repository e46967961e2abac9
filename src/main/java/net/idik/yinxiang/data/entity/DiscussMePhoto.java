package net.idik.yinxiang.data.entity;

/**
 * One photo of a discuss-me comment, an element of "commentPhotos".
 */
public class DiscussMePhoto {

    private String url;

    public String getUrl() {
        return url;
    }
}
