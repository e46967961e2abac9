/*
 * Static helpers around Universal Image Loader. They provide shared DisplayImageOptions for
 * avatars, photos, covers and blurred backgrounds, and turn paths and resource ids into URIs the
 * loader accepts. They also add a smaller-image query to http URLs and store a local file in the
 * disk cache under a remote key. The option objects are built once when the class loads and are
 * handed out as the same instances on every call.
 */
package net.idik.yinxiang.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.utils.DpUtils;
import net.idik.yinxiang.utils.image.Blur;

public class UILHelper {

    /**
     * Avatars are drawn as circles with a white border 1 dp wide, and the default avatar appears
     * for an empty URI or a failed load. resetViewBeforeLoading(false) keeps the previous image in
     * place while the new one loads.
     */
    private static DisplayImageOptions avatarOptions = new DisplayImageOptions
            .Builder()
            .showImageForEmptyUri(R.drawable.default_avatar)
            .showImageOnFail(R.drawable.default_avatar)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .resetViewBeforeLoading(false)
            .displayer(new CircleBitmapDisplayer(Color.WHITE, DpUtils.dpToPx(1)))
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Photos show a placeholder shape while loading and clear the view first, so a reused view
     * never briefly shows a stale image.
     */
    private static DisplayImageOptions photoOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shape_image_loading_photo_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Covers use the same circle and border displayer as avatars, but show a placeholder instead
     * of the previous image while loading.
     */
    private static DisplayImageOptions coverOptions = new DisplayImageOptions
            .Builder()
            .showImageOnLoading(R.drawable.shape_image_loading_cover_photo_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .resetViewBeforeLoading(true)
            .displayer(new CircleBitmapDisplayer(Color.WHITE, DpUtils.dpToPx(1)))
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * The pre-processor runs on the decoded bitmap before it reaches the memory cache, so the
     * cache holds the already blurred result. The result then fades in over 1500 ms.
     */
    private static DisplayImageOptions blurOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .displayer(new FadeInBitmapDisplayer(1500))
            .resetViewBeforeLoading(true)
            .preProcessor(new BitmapProcessor() {
                @Override
                public Bitmap process(Bitmap bitmap) {

                    // Each side is shifted right by 2, which quarters it: 1200×800 becomes
                    // 300×200, so the blur works on 1/16 of the pixels.
                    Bitmap scale = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() >> 2, bitmap.getHeight() >> 2, true);

                    Bitmap blur = Blur.blurBitmap(Core.getInstance(), scale, 60);

                    // Both the original and the scaled copy are recycled once the blur exists;
                    // only the blurred bitmap is handed back to the loader.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    if (!scale.isRecycled()) {
                        scale.recycle();
                    }

                    return blur;
                }
            })
            .build();


    public static DisplayImageOptions getBlurOptions() {
        return blurOptions;
    }


    public static String getDrawableUri(int drawableResId) {
        return "drawable://" + drawableResId;
    }

    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        } else {
            if (!url.startsWith("http") && url.startsWith("/")) {
                url = "file://" + url;
            }
        }
        return url;
    }

    /**
     * Stores the file's bytes in the disk cache under key, so that a later load of that key finds
     * the file there. Errors are only printed. The finally block also runs when the file could not
     * be opened, and then passes null to closeSilently.
     */
    public static void cacheFile(String filePath, String key) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(filePath));
            ImageLoader.getInstance().getDiskCache().save(key, inputStream, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeSilently(inputStream);
        }
    }


    public static DisplayImageOptions getCoverOptions() {
        return coverOptions;
    }

    /**
     * Empty strings and strings not starting with "http" are only normalized. An http URL gets
     * "?imageView2/0/w/300/h/300" appended after normalizing, and the result is used as the
     * thumbnail address.
     */
    public static String getThumbnailUrl(String url) {
        if(TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return normalizeUrl(url);
        }else {
            return normalizeUrl(url) + "?imageView2/0/w/300/h/300";
        }
    }

    public static DisplayImageOptions getAvatarOptions() {
        return avatarOptions;
    }

    public static DisplayImageOptions getPhotoOptions() {
        return photoOptions;
    }
}
