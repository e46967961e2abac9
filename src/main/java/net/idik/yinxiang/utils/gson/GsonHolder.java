package net.idik.yinxiang.utils.gson;

import com.google.gson.Gson;

/**
 * Same role as G: the one shared Gson.
 */
public class GsonHolder {

    public static final Gson gson = G.gson;
}
