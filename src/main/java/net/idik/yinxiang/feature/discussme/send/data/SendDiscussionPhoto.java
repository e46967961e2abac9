/*
 * Row data for one picked photo, view type 2: it keeps the whole photo list plus this photo's
 * index, so the holder can load one image yet hand the full list on when editing.
 */
package net.idik.yinxiang.feature.discussme.send.data;

import java.util.ArrayList;

public class SendDiscussionPhoto extends SendDiscusstionVhData {

    private ArrayList<String> photos;
    private int position;

    public SendDiscussionPhoto(ArrayList<String> photos, int position) {
        this.photos = photos;
        this.position = position;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
