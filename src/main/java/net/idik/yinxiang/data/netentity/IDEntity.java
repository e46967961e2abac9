package net.idik.yinxiang.data.netentity;

/**
 * The id of a record the server has just created.
 */
public class IDEntity extends NetEntity {

    private long id;

    public long getId() {
        return id;
    }
}
