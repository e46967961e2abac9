package net.idik.yinxiang.data.entity;

/**
 * A named API base URL (host), e.g. "http://127.0.0.1:8080/".
 */
public class Server {

    private String name;
    private String host;

    public Server(String name, String host) {
        this.name = name;
        this.host = host;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }
}
