/*
 * A Dialog with the SimpleHUD style and layout; create builds it placed near the top of the
 * window, and setImage and setMessage fill the layout's image and text views.
 */
package info.qualetro.simplehud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import net.idik.yinxiang.R;

/**
 * The background HUD dialog
 */
class SimpleHUDDialog extends Dialog {

    public SimpleHUDDialog(Context context, int theme) {
        super(context, theme);
    }

    public static SimpleHUDDialog create(Context context) {
        SimpleHUDDialog dialog = new SimpleHUDDialog(context, R.style.SimpleHUD);
        dialog.setContentView(R.layout.simplehud);
        WindowManager.LayoutParams layoutParams =  dialog.getWindow().getAttributes();
        // Gravity TOP with a verticalMargin of 0.2 places the dialog about a fifth of the window
        // height below the top edge.
        layoutParams.gravity = Gravity.TOP;
        layoutParams.verticalMargin = 0.2f;
        return dialog;
    }

    /**
     * Relies on create having set the content view first; otherwise the lookup returns null and
     * setImageResource throws.
     */
    public void setImage(Context context, int drawableId) {
        ImageView imageView = (ImageView)findViewById(R.id.simplehud_image);
        imageView.setImageResource(drawableId);
    }

    public void setMessage(String message) {
        TextView textView = (TextView) findViewById(R.id.simplehud_message);
        textView.setText(message);
    }
}
