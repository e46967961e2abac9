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
     * A null p yields an object with every field null, including photoConfs. A non-null p always
     * gets a list, which is empty when photoConfs is null. Each element in photoConfs must be
     * non-null.
     */
    public static PhotoParams create(Photo p, List<PhotoConf> photoConfs) {
        PhotoParams params = new PhotoParams();
        if (p != null) {
            params.description = p.getDescription();
            params.key = p.getKey();
            params.exif = p.getExif();
            params.configKey = p.getConfigKey();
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
