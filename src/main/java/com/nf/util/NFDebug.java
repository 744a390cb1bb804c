/*
 * Logs info and error messages under the NFDebug tag, writing a null message as "null".
 */
package com.nf.util;

import android.util.Log;

public class NFDebug {
    private static final String TAG = "NFDebug";

    public static void LogI(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void LogE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
