/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.model;

import android.content.Intent;

/**
 * What a screen is asked to show, carried in its intent.
 */
public abstract class ShareContent {
    public abstract void putExtras(Intent intent);
}
