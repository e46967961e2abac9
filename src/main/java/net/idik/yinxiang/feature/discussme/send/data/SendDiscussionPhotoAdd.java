/*
 * Row data for the add-photo tile, view type 1; it carries the current photo list so the selector
 * can open with those photos already chosen.
 */
package net.idik.yinxiang.feature.discussme.send.data;

import java.util.ArrayList;

public class SendDiscussionPhotoAdd extends SendDiscusstionVhData {

    private ArrayList<String> photos;

    public  SendDiscussionPhotoAdd(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
