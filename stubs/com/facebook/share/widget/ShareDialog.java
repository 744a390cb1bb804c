/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.FacebookScreens;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

/**
 * The share screen: links and photos.
 */
public class ShareDialog extends ScreenDialog<ShareContent, Sharer.Result> {
    public ShareDialog(Activity activity) {
        super(activity, FacebookScreens.ACTION_SHARE, FacebookScreens.SHARE_REQUEST);
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return contentType == ShareLinkContent.class || contentType == SharePhotoContent.class;
    }

    @Override
    Sharer.Result newResult() {
        return new Sharer.Result();
    }
}
