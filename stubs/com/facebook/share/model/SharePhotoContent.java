/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.model;

import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.FacebookScreens;

import java.util.ArrayList;

/**
 * Unlike the SDK's, this keeps only each photo's bitmap, with no image URL or caption, and build
 * copies the list.
 */
public class SharePhotoContent extends ShareContent {
    private final ArrayList<Bitmap> mBitmaps;

    private SharePhotoContent(ArrayList<Bitmap> bitmaps) {
        mBitmaps = bitmaps;
    }

    @Override
    public void putExtras(Intent intent) {
        intent.putParcelableArrayListExtra(FacebookScreens.EXTRA_PHOTOS, mBitmaps);
    }

    public static class Builder {
        private final ArrayList<Bitmap> mBitmaps = new ArrayList<Bitmap>();

        public Builder addPhoto(SharePhoto photo) {
            mBitmaps.add(photo.mBitmap);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(new ArrayList<Bitmap>(mBitmaps));
        }
    }
}
