/*
 * Computes a SHA-256 fingerprint of an installed package's signing certificate and formats it as
 * colon-separated upper-case hex. getSignature applies this to the caller's own package. Lookup
 * and algorithm failures propagate as checked exceptions.
 */
package net.idik.yinxiang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        return getPackageSignature(context, context.getPackageName());
    }

    public static String getPackageSignature(Context context, String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is hashed; any further signing certificates are ignored.
        byte[] cert = signatures[0].toByteArray();
        messageDigest.update(cert);
        return bytesToHex(messageDigest.digest());
    }

    // Formats bytes as upper-case hex pairs separated by ':'.
    public static String bytesToHex(byte[] bytes) {
        char[] hexDigits = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        // Each byte takes two hex chars plus a separator except the last, so n bytes need 3n-1
        // chars; a 32-byte digest gives 95. An empty array makes this -1 and throws
        // NegativeArraySizeException.
        char[] buf = new char[bytes.length * 3 - 1];
        for (int i = 0; i < bytes.length; i++) {
            // Masking maps signed bytes to 0–255, so byte -1 becomes 255 and prints as "FF".
            int v = bytes[i] & 0xFF;
            buf[i * 3] = hexDigits[v / 16];
            buf[i * 3 + 1] = hexDigits[v % 16];
            if (i < bytes.length - 1) {
                buf[i * 3 + 2] = ':';
            }
        }
        return new String(buf);
    }
}
