/*
 * Maps numeric size codes to pixel limits loaded from a string-array resource, and uses them to
 * scale photo sizes down or check whether a size is large enough. Each lookup compares the longer
 * and shorter sides, so orientation does not matter.
 */
package net.idik.yinxiang.business;

import java.util.HashMap;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.PhotoSize;
import net.idik.yinxiang.data.entity.PrintMode;

public class PhotoSizeHelper {

    private static HashMap<Integer, PhotoSize> sizeByCode;

    static {
        // Runs once, on first use of the class, and needs Core's resources at that point.
        sizeByCode = new HashMap<>();
        String[] rawArray = Core.getInstance().getResources().getStringArray(R.array.array_width_height_check);
        for (int i = 0; i < rawArray.length; i ++) {
            try {
                // Each entry is width@height@code; for example "1200@800@5" would map code 5 to
                // 1200x800. A malformed entry is logged and skipped, and the other entries still
                // load.
                String[] arr = rawArray[i].split("@");
                PhotoSize size = new PhotoSize();
                size.setWidth(Integer.parseInt(arr[0]));
                size.setHeight(Integer.parseInt(arr[1]));
                sizeByCode.put(Integer.parseInt(arr[2]), size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Known size codes scale to their limit; otherwise the LOMO mode caps at 1000x1000 and other
     * modes return input unchanged.
     */
    public static PhotoSize scaleForType(PhotoSize input, int sizeCode, int modeId) {

        if (sizeByCode.containsKey(sizeCode)) {
            return scaleDown(input, sizeByCode.get(sizeCode).getWidth(), sizeByCode.get(sizeCode).getHeight());
        } else {
            switch (modeId) {
                case PrintMode.MODE_LOMO_ID:
                    return scaleDown(input, 1000, 1000);
                // An empty default falls through to return the input unchanged.
                default:
            }
        }

        return input;


    }

    /**
     * Compares the larger and smaller input side with the limit's getMax() and getMin(); size codes
     * without a limit always pass.
     */
    public static boolean fitsLimits(int width, int height, int sizeCode) {

        PhotoSize limitSize = sizeByCode.get(sizeCode);

        //未找到就都给过去
        if (limitSize == null) {
            return true;
        } else {

            int max = Math.max(width, height);
            int min = Math.min(width, height);

            // Example with limit 1200x800: 1000x1500 gives max 1500 >= 1200 and min 1000 >= 800,
            // so it fits, while 700x1500 fails on the shorter side.
            return limitSize.getMax() <= max && limitSize.getMin() <= min;
        }

    }


    private static PhotoSize scaleDown(PhotoSize target, int limitWidth, int limitHeight) {

        int limitMax = Math.max(limitWidth, limitHeight);
        int limitMin = Math.min(limitWidth, limitHeight);

        // Returns the target itself, not a copy, when either side is already within its limit; for
        // example, 3000x800 against 1000x1000 is left as it is.
        if (target.getMax() <= limitMax || target.getMin() <= limitMin) {
            return target;
        }

        float ratioWidth = 1.0f * limitMax / target.getMax();
        float ratioHeight = 1.0f * limitMin / target.getMin();

        // Takes the larger of the two ratios, so only one side lands on its limit: 3000x2000
        // against 1000x1000 gives 1/3 and 1/2, picks 0.5 and yields 1500x1000.
        float ratio = ratioWidth > ratioHeight ? 1.0f * limitMax / target.getMax() : 1.0f * limitMin / target.getMin();

        // The int casts truncate the scaled sides toward zero.
        return new PhotoSize((int) (target.getWidth() * ratio), (int) (target.getHeight() * ratio));
    }

}
