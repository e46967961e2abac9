/*
 * Declares what the API-level injection scope offers: the Api instance and field injection into
 * the custom-server and server-add screens.
 */
package net.idik.yinxiang.injection.compenents;

import net.idik.yinxiang.feature.setting.server.CustomServerActivity;
import net.idik.yinxiang.feature.setting.server.ServerAddActivity;
import net.idik.yinxiang.net.Api;

public interface ApiComponent {
    Api getApi();

    void injectCustomServerActivity(CustomServerActivity customServerActivity);

    void injectServerAddActivity(ServerAddActivity serverAddActivity);
}
