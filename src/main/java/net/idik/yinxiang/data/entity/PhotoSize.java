/*
 * Mutable pixel dimensions with no validation. getMax and getMin ignore orientation, so both 3000
 * by 2000 and 2000 by 3000 give 3000 and 2000.
 */
package net.idik.yinxiang.data.entity;

/**
 * Width and height of a photo in pixels.
 */
public class PhotoSize {

    private int width;
    private int height;

    /**
     * Leaves both sides at 0 until the setters run.
     */
    public PhotoSize() {
    }

    public PhotoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The longer side.
     */
    public int getMax() {
        return Math.max(width, height);
    }

    /**
     * The shorter side.
     */
    public int getMin() {
        return Math.min(width, height);
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
