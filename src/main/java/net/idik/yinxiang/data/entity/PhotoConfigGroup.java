/*
 * Groups photos under a name with one PrintConfigs, and can be parcelled as a unit. The photo list
 * stays null until the first add or setPhotos call, so readers must allow for null. getPhotoIDs
 * pulls the ids out in list order. Name, photos and printConfigs are parcelled in that order.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PhotoConfigGroup implements Parcelable {

    public static final Parcelable.Creator<PhotoConfigGroup> CREATOR = new Parcelable.Creator<PhotoConfigGroup>() {
        @Override
        public PhotoConfigGroup createFromParcel(Parcel source) {
            return new PhotoConfigGroup(source);
        }

        @Override
        public PhotoConfigGroup[] newArray(int size) {
            return new PhotoConfigGroup[size];
        }
    };

    private PrintConfigs printConfigs;
    private String name;
    private List<Photo> photos;

    /**
     * Reads name, then the typed photo list through Photo.CREATOR, then printConfigs with its
     * class loader. This matches the write order in writeToParcel.
     */
    protected PhotoConfigGroup(Parcel in) {
        this.name = in.readString();
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.printConfigs = in.readParcelable(PrintConfigs.class.getClassLoader());
    }

    /**
     * The photo list is left null here and is created lazily by the add methods.
     */
    public PhotoConfigGroup(PrintConfigs printConfigs, @NonNull String name) {
        this.name = name;
        this.printConfigs = printConfigs;
    }

    /**
     * A null argument changes nothing. Otherwise the list is created if needed and the new photos
     * are appended after the existing ones.
     */
    public void addAllPhotos(List<Photo> photos) {
        if (photos != null) {
            if (this.photos == null) {
                this.photos = new ArrayList<>();
            }
            this.photos.addAll(photos);
        }
    }

    /**
     * Creates the list on first use. The photo is added as given, even when it is null.
     */
    public void addPhoto(Photo photo) {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        photos.add(photo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when no list exists and an empty array when the list is empty. For example,
     * photos with ids 5 and 7 give [5, 7]. Every element must be non-null, because getId is called
     * on each one.
     */
    public long[] getPhotoIDs() {
        long[] ids = null;
        if (photos != null) {
            ids = new long[photos.size()];
            for (int i = 0; i < photos.size(); i++) {
                ids[i] = photos.get(i).getId();
            }
        }
        return ids;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public PrintConfigs getPrintConfigs() {
        return printConfigs;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the held list reference. Later add calls then append to the list passed in here.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.photos);
        // Passes flags through, so PrintConfigs writes itself with the same parcel flags as this
        // object.
        dest.writeParcelable(this.printConfigs, flags);
    }
}
