/*
 * Loads the two bundled fonts from assets and applies them to TextViews, returning the same view
 * for chaining. Each call builds a new Typeface from the asset file rather than reusing an earlier
 * one.
 */
package net.idik.yinxiang.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceHelper {

    public static Typeface getIntroTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/intro.ttf");
    }

    public static TextView applyBeautyFont(TextView textView) {
        textView.setTypeface(getBeautyTypeface(textView.getContext()));
        return textView;
    }

    public static Typeface getBeautyTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/beauty.ttf");
    }

    public static TextView applyIntroFont(TextView textView) {
        textView.setTypeface(getIntroTypeface(textView.getContext()));
        return textView;
    }
}
