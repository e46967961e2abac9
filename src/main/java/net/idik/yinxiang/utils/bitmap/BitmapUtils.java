package net.idik.yinxiang.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.idik.yinxiang.data.entity.CompressPhoto;
import net.idik.yinxiang.data.entity.PhotoSize;
import net.idik.yinxiang.utils.AppDirUtils;

public class BitmapUtils {

    /**
     * ALL: the sample size is doubled only while both sides stay at least the requested size.
     */
    public enum CalculateInSampleSizeType {
        ALL
    }

    /**
     * A file already within dest and maxBytes is returned as it is (isCompress false). Otherwise
     * it is decoded, scaled down to dest and written as JPEG to the cache directory, starting at
     * quality and lowering it by 10 while the file is larger than maxBytes.
     */
    public static CompressPhoto compressPhoto(String path, PhotoSize dest, int maxBytes, int quality, CalculateInSampleSizeType type) {
        CompressPhoto photo = new CompressPhoto();
        photo.setPath(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (new File(path).length() <= maxBytes
                && options.outWidth <= dest.getWidth() && options.outHeight <= dest.getHeight()) {
            return photo;
        }

        options.inSampleSize = calculateInSampleSize(options, dest.getWidth(), dest.getHeight());
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap.getWidth() > dest.getWidth() || bitmap.getHeight() > dest.getHeight()) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dest.getWidth(), dest.getHeight(), true);
            bitmap.recycle();
            bitmap = scaled;
        }

        File file = new File(AppDirUtils.getCacheDirPath(), "compress_" + System.currentTimeMillis() + ".jpg");
        try {
            do {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.close();
                quality -= 10;
            } while (file.length() > maxBytes && quality > 0);
        } catch (IOException e) {
            e.printStackTrace();
            return photo;
        } finally {
            bitmap.recycle();
        }
        photo.setPath(file.getAbsolutePath());
        photo.setCompress(true);
        return photo;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
