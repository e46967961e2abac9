/*
 * Shows the photo print-settings help page in the web browser screen it extends, with a consult
 * item in the options menu. createIntent is the entry point: it puts the help address in the
 * intent's data. Choosing consult fires the consult intent action, and every other menu item falls
 * through to the parent browser.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import net.idik.yinxiang.R;
import net.idik.yinxiang.feature.browser.YXWebBrowserActivity;

public class PhotoConfigHelpActivity extends YXWebBrowserActivity {
    public static final Uri helpUrl = Uri.parse("http://app.example/help/photo-config-help.html");

    /**
     * Builds an explicit intent for this screen with helpUrl as its data. The caller starts it,
     * and the context passed only serves to name the target class.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PhotoConfigHelpActivity.class);
        intent.setData(helpUrl);
        return intent;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The parent call runs after inflation, so it can add items to the consult entry and it
        // decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_photo_config_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_item_consult: {
                // Implicit intent resolved by action string; startActivity throws
                // ActivityNotFoundException when no activity declares this action.
                Intent intent = new Intent("net.idik.yinxiang.action.consult");
                startActivity(intent);
                handled = true;
            }
            break;
            default:
                // Returning the parent's result keeps home/up and other inherited items working.
                handled = super.onOptionsItemSelected(item);
                break;

        }
        return handled;
    }
}
