/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookScreens;

/**
 * Unlike the SDK's, this keeps only the link and the quote, with no hashtag, people, place or ref.
 */
public class ShareLinkContent extends ShareContent {
    private final Uri mContentUrl;
    private final String mQuote;

    private ShareLinkContent(Builder builder) {
        mContentUrl = builder.mContentUrl;
        mQuote = builder.mQuote;
    }

    @Override
    public void putExtras(Intent intent) {
        intent.putExtra(FacebookScreens.EXTRA_LINK, mContentUrl).putExtra(FacebookScreens.EXTRA_QUOTE, mQuote);
    }

    public static class Builder {
        private Uri mContentUrl;
        private String mQuote;

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            mQuote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
