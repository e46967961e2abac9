/*
 * Response entity carrying a list of DiscussMe items beside the result inherited from NetEntity.
 */
package net.idik.yinxiang.data.netentity;

import java.util.List;

import net.idik.yinxiang.data.entity.DiscussMe;

public class DiscussMeListEntity extends NetEntity {

    private List<DiscussMe> list;

    public List<DiscussMe> getList() {
        return list;
    }

    public void setList(List<DiscussMe> list) {
        this.list = list;
    }

}
