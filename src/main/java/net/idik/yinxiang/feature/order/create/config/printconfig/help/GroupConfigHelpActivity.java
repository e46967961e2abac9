/*
 * Shows the group print-settings help page in the web browser screen it extends and adds a consult
 * item to the options menu. Choosing consult starts whatever activity answers the consult intent
 * action; every other menu item goes to the parent browser's handling.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig.help;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import net.idik.yinxiang.R;
import net.idik.yinxiang.feature.browser.YXWebBrowserActivity;

public class GroupConfigHelpActivity extends YXWebBrowserActivity {
    public static final Uri helpUrl = Uri.parse("http://app.example/help/group-config-help.html");

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu resource as the photo help screen, so both show the same consult
        // item; the parent call may add its own items and decides the return value.
        getMenuInflater().inflate(R.menu.menu_photo_config_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_item_consult: {
                // Implicit intent: Android resolves the action string to a declared activity, and
                // startActivity throws ActivityNotFoundException if none matches.
                Intent intent = new Intent("net.idik.yinxiang.action.consult");
                startActivity(intent);
                handled = true;
            }
            break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
