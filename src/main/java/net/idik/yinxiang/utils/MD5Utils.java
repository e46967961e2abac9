/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as lower-case hex, two digits
 * per byte.
 */
package net.idik.yinxiang.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into an int from 0 to 255, so every byte gives
                // exactly two digits; byte -1 becomes 255 and prints "ff".
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected; it is wrapped
            // so callers need not handle a checked exception.
            throw new RuntimeException(e);
        }
    }
}
