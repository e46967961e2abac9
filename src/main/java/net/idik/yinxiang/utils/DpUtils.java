/*
 * Converts dp to pixels with the shared Core display metrics; 10dp at density 2.0 yields 20.0px.
 */
package net.idik.yinxiang.utils;

import android.util.TypedValue;

import net.idik.yinxiang.core.Core;

public class DpUtils {

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Core.getInstance().getResources().getDisplayMetrics());
    }
}
