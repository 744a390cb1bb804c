/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.FacebookScreens;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/**
 * The Messenger screen: links.
 */
public class MessageDialog extends ScreenDialog<ShareContent, Sharer.Result> {
    public MessageDialog(Activity activity) {
        super(activity, FacebookScreens.ACTION_MESSAGE, FacebookScreens.MESSAGE_REQUEST);
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return contentType == ShareLinkContent.class;
    }

    @Override
    Sharer.Result newResult() {
        return new Sharer.Result();
    }
}
