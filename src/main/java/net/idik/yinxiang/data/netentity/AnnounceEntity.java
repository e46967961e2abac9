package net.idik.yinxiang.data.netentity;

/**
 * Announcement text, with line breaks and order/web/user tags.
 */
public class AnnounceEntity extends NetEntity {

    private String info;

    public String getInfo() {
        return info;
    }
}
