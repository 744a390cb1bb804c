package com.nf.util;

import android.app.Activity;
import android.widget.Toast;

public class CustomToast {
    /**
     * Shows a short toast of text on activity's UI thread, from any thread.
     */
    public static void makeText_UiThread(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
