package net.idik.yinxiang.data.entity;

import java.util.ArrayList;
import java.util.List;

public class PhotoParams {

    private String description;
    private String key;
    private String exif;
    private String configKey;
    private List<PhotoConfigParams> photoConfs;

    /**
     * A null photo yields an object with every field null, including photoConfs. A non-null photo
     * always gets a list, which is empty when photoConfs is null. Each element in photoConfs must
     * be non-null.
     */
    public static PhotoParams create(Photo photo, List<PhotoConf> photoConfs) {
        PhotoParams params = new PhotoParams();
        if (photo != null) {
            params.description = photo.getDescription();
            params.key = photo.getKey();
            params.exif = photo.getExif();
            params.configKey = photo.getConfigKey();
            params.photoConfs = new ArrayList<>();
            if (photoConfs != null) {
                for (PhotoConf photoConf : photoConfs) {
                    params.photoConfs.add(PhotoConfigParams.create(photoConf));
                }
            }
        }
        return params;
    }


    public String getConfigKey() {
        return configKey;
    }

    public String getDescription() {
        return description;
    }

    public String getExif() {
        return exif;
    }

    public String getKey() {
        return key;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExif(String exif) {
        this.exif = exif;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
