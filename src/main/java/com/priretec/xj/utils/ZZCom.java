/*
 * Holds one shared Gson instance that callers reuse.
 */
package com.priretec.xj.utils;

import com.google.gson.Gson;

public class ZZCom {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
