package net.idik.yinxiang.data.netentity;

import java.util.List;

import net.idik.yinxiang.data.entity.Server;

/**
 * The server list of the custom-server setting, stored as JSON in AppSetting.
 */
public class Servers {

    private List<Server> list;

    public List<Server> getList() {
        return list;
    }

    public void setList(List<Server> list) {
        this.list = list;
    }

    public void addServer(Server server) {
        list.add(server);
    }
}
