/*
 * Loads a text asset through the shared Core asset manager as one string, decoding it as UTF-8.
 */
package net.idik.yinxiang.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.idik.yinxiang.core.Core;

public class AssetsUtils {

    public static String readAssetText(String fileName) {
        StringBuilder buf = new StringBuilder();
        InputStream input;
        try {
            input = Core.getInstance().getAssets().open(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            String line;
            // readLine strips line terminators and nothing is appended between lines, so "a\nb"
            // comes back as "ab".
            while ((line = in.readLine()) != null) {
                buf.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
