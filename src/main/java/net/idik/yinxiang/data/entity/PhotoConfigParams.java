/*
 * Copies the type, parentId, valueId and ext of a PhotoConf into a plain object used as request
 * parameters.
 */
package net.idik.yinxiang.data.entity;

public class PhotoConfigParams {

    private int type;
    private int parentId;
    private int valueId;
    private String ext;

    /**
     * conf must be non-null. photoId, code, modeId, groupable and active are not copied, so only
     * these four fields reach the parameters.
     */
    public static PhotoConfigParams create(PhotoConf conf) {
        PhotoConfigParams params = new PhotoConfigParams();
        params.setExt(conf.getExt());
        params.setType(conf.getType());
        params.setParentId(conf.getParentId());
        params.setValueId(conf.getValueId());
        return params;
    }

    public String getExt() {
        return ext;
    }

    public int getParentId() {
        return parentId;
    }

    public int getType() {
        return type;
    }

    public int getValueId() {
        return valueId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }
}
