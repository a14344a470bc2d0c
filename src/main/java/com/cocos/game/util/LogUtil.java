/*
 * Writes debug and error lines to the Android log, all under one tag.
 */
package com.cocos.game.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CocosGame";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
