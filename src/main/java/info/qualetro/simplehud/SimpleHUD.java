/*
 * Shows a modal HUD dialog with a spinner image and a message, keeping the single current dialog
 * and the context it was built on in static fields. showWithSpinner dismisses any HUD already up,
 * builds a new dialog through createDialog and shows it; dismiss closes the dialog and clears both
 * fields. isContextAlive stops a dialog from being built or dismissed on a null context or a
 * finishing Activity.
 */
package info.qualetro.simplehud;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import net.idik.yinxiang.R;

/**
 * An API for showing/dismissing the SimpleHUD
 */
public class SimpleHUD {

    private static Context context;
    private static SimpleHUDDialog dialog;

    public static int defaultDuration = 2000;

    /**
     * Only message code 0 dismisses the HUD; any other code is ignored.
     */
    private static Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                dismiss();
            }
        }
    };

    public static void dismiss() {
        if (isContextAlive()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Both fields are cleared even when the context is no longer alive, so the static state
        // never keeps an old context.
        dialog = null;
        context = null;
    }

    private static void createDialog(Context context, String message, int image, boolean userInteractionEnabled) {
        SimpleHUD.context = context;
        if (isContextAlive()) {
            dialog = SimpleHUDDialog.create(context);
            dialog.setMessage(message);
            dialog.setImage(context, image);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(userInteractionEnabled);
        }
    }

    public static void showWithSpinner(Context context, String message, boolean userInteractionEnabled) {
        SimpleHUD.dismiss();
        SimpleHUD.createDialog(context, message, R.drawable.simplehud_spinner, userInteractionEnabled);
        // createDialog leaves dialog null when the context is not alive, so nothing is shown then.
        if (dialog != null) {
            dialog.show();
        }
    }

    private static boolean isContextAlive() {
        if (context == null) return false;
        if (context instanceof Activity) {
            if (((Activity)context).isFinishing()) return false;
        }
        return true;
    }

}
