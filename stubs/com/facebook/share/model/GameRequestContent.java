/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.model;

import android.content.Intent;

import com.facebook.FacebookScreens;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's GameRequestContent, this carries only a title, a message and suggested friends,
 * with no recipients, data, action type, object id or filters.
 */
public class GameRequestContent extends ShareContent {
    private final String mTitle;
    private final String mMessage;
    private final ArrayList<String> mSuggestions;

    private GameRequestContent(Builder builder) {
        mTitle = builder.mTitle;
        mMessage = builder.mMessage;
        mSuggestions = builder.mSuggestions;
    }

    @Override
    public void putExtras(Intent intent) {
        intent.putExtra(FacebookScreens.EXTRA_TITLE, mTitle)
                .putExtra(FacebookScreens.EXTRA_MESSAGE, mMessage)
                .putStringArrayListExtra(FacebookScreens.EXTRA_SUGGESTIONS, mSuggestions);
    }

    public static class Builder {
        private String mTitle;
        private String mMessage;
        private ArrayList<String> mSuggestions = new ArrayList<String>();

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setSuggestions(List<String> suggestions) {
            mSuggestions = new ArrayList<String>(suggestions);
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
