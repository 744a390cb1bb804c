/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareContent;

/**
 * A dialog is a screen started for a result under its request code; its callback is filed in a
 * CallbackManager under that code.
 */
abstract class ScreenDialog<CONTENT extends ShareContent, RESULT> {
    private final Activity mActivity;
    private final String mAction;
    private final int mRequestCode;

    ScreenDialog(Activity activity, String action, int requestCode) {
        mActivity = activity;
        mAction = action;
        mRequestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(mRequestCode, callback,
                new CallbackManagerImpl.Answer<RESULT>() {
                    @Override
                    public RESULT result(Intent data) {
                        return newResult();
                    }
                });
    }

    public void show(CONTENT content) {
        mActivity.startActivityForResult(screen(mAction, content), mRequestCode);
    }

    static Intent screen(String action, ShareContent content) {
        Intent intent = new Intent(action);
        content.putExtras(intent);
        return intent;
    }

    abstract RESULT newResult();
}
