package net.idik.yinxiang.launch;

import backend.Server;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.gson.G;

/** The server stand-in on a loopback port, and the app pointed at it: the start and the tests use this. */
public final class LocalServer {
    private LocalServer() {
    }

    /** Starts the server stand-in on a free loopback port and points the running app at it. */
    public static Server start() {
        // A tap turns ButterKnife's clicks off until a posted message turns them on again: a test that
        // ended before that message ran (the looper is cleared between tests) would leave them off.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Server server = Server.start(0);
        pointAt("http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** What the custom-server screen does: choose the server, turn the custom server on, rebuild the api. */
    public static void pointAt(String url) {
        AppSetting setting = Core.getInstance().getAppComponent().getAppSetting();
        setting.putString("key_current_server", G.gson.toJson(new net.idik.yinxiang.data.entity.Server("LOCAL", url)));
        setting.putBoolean("key_custom_server_open", true);
        Net.initialize();
    }
}
