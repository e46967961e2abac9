package net.idik.yinxiang.image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.support.annotation.NonNull;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Reads image metadata from a file path. getExifJson copies a fixed list of EXIF tags into one
 * JSONObject and returns it as a string; every tag goes through putAttribute, which changes that
 * same object. getImageSize returns width and height from EXIF, and decodes only the file header
 * when EXIF lacks either value.
 */
public class ImageExifInterfaceHelper {


    /**
     * If the ExifInterface cannot be opened, the IOException is printed and "{}" comes back,
     * because no tag has been added yet. Failures on single tags are swallowed inside
     * putAttribute, so one bad tag never drops the others.
     */
    public static String getExifJson(String pathName) {
        JSONObject exif = new JSONObject();
        try {
            ExifInterface exifInterface = new ExifInterface(pathName);

            // The type picks the getter. INT and DOUBLE tags that are absent show up as -1, while
            // STRING tags that are absent are left out of the JSON.
            exif = putAttribute(ExifInterface.TAG_ORIENTATION, AttributeType.INT, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_DATETIME, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_MAKE, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_MODEL, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_FLASH, AttributeType.INT, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_IMAGE_WIDTH, AttributeType.INT, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_IMAGE_LENGTH, AttributeType.INT, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_LATITUDE, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_LONGITUDE, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_EXPOSURE_TIME, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_F_NUMBER, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, AttributeType.INT, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, AttributeType.INT, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_ALTITUDE, AttributeType.DOUBLE, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_TIMESTAMP, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_DATESTAMP, AttributeType.STRING, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_WHITE_BALANCE, AttributeType.INT, exif, exifInterface);
            exif = putAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, AttributeType.STRING, exif, exifInterface);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return exif.toString().trim();
    }

    /**
     * Selects which ExifInterface getter putAttribute calls, and so the JSON value type of the
     * tag.
     */
    public enum AttributeType {
        STRING,
        INT,
        DOUBLE
    }

    /**
     * entire is changed in place and returned. A missing STRING tag puts null, and JSONObject.put
     * removes the key for null, so the key is absent. A missing INT or DOUBLE tag is stored as -1.
     */
    private static JSONObject putAttribute(String tag, AttributeType attributeType, @NonNull JSONObject entire, @NonNull ExifInterface exifInterface) {
        // Any exception from the getter or from put is caught with nothing done. That tag is then
        // left unset, and the same object is returned for the next call.
        try {
            switch (attributeType) {
                case STRING:
                    entire.put(tag, exifInterface.getAttribute(tag));
                    break;
                case INT:
                    entire.put(tag, exifInterface.getAttributeInt(tag, -1));
                    break;
                case DOUBLE:
                    entire.put(tag, exifInterface.getAttributeDouble(tag, -1));
                    break;
            }
        } catch (Exception e) {
        }
        return entire;
    }


    /**
     * Returns {width, height}, with index 0 as width and index 1 as height; EXIF's image length is
     * the height.
     */
    public static int[] getImageSize(String path) {
        int[] size = new int[2];
        size[0] = 0;
        size[1] = 0;

        // If the file cannot be read as EXIF, the exception is caught before the fallback runs, so
        // the result stays {0, 0}.
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            size[0] = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            size[1] = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

            // A 0 in either EXIF value triggers the fallback, and the fallback replaces both
            // values. For example, EXIF width 4000 with length 0 gives both numbers from the
            // decoded header.
            if (size[0] == 0 || size[1] == 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding reads just the header and allocates no pixels. If the
                // decode fails, BitmapFactory reports -1 for outWidth and outHeight, and those
                // values are returned.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                size[0] = options.outWidth;
                size[1] = options.outHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }
}
