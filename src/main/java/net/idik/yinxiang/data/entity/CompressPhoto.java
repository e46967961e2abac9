/*
 * Pairs an image path with a flag that says whether that image is compressed.
 */
package net.idik.yinxiang.data.entity;

public class CompressPhoto {

    private String path;
    private boolean isCompress;

    public String getPath() {
        return path;
    }

    public boolean isCompress() {
        return isCompress;
    }

    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
