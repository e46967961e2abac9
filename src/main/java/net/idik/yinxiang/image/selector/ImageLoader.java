package net.idik.yinxiang.image.selector;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the selector's images. onStart and onStop bracket the selector screen's visible time.
 */
public interface ImageLoader {

    void onStart();

    void displayImage(Context context, String path, ImageView imageView);

    void onStop();
}
