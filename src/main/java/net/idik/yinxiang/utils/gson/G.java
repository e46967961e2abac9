package net.idik.yinxiang.utils.gson;

import com.google.gson.Gson;

/**
 * The app's shared Gson.
 */
public class G {

    public static final Gson gson = new Gson();
}
