/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK, whose filed callbacks read answers themselves, this stub decides here: an error
 * extra gives onError, a code other than RESULT_OK gives onCancel, and anything else gives
 * onSuccess.
 */
public class CallbackManagerImpl implements CallbackManager {
    /** Makes the success result out of an answer, or throws FacebookException. */
    public interface Answer<RESULT> {
        RESULT result(Intent data);
    }

    private static class Filed<RESULT> {
        final FacebookCallback<RESULT> callback;
        final Answer<RESULT> answer;

        Filed(FacebookCallback<RESULT> callback, Answer<RESULT> answer) {
            this.callback = callback;
            this.answer = answer;
        }

        void answer(int resultCode, Intent data) {
            String error = data == null ? null : data.getStringExtra(FacebookScreens.EXTRA_ERROR_MESSAGE);
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else {
                RESULT result;
                try {
                    result = answer.result(data);
                } catch (FacebookException e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess(result);
            }
        }
    }

    private final Map<Integer, Filed<?>> mFiled = new HashMap<Integer, Filed<?>>();

    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback, Answer<RESULT> answer) {
        mFiled.put(requestCode, new Filed<RESULT>(callback, answer));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Filed<?> filed = mFiled.get(requestCode);
        if (filed == null) {
            return false;
        }
        filed.answer(resultCode, data);
        return true;
    }
}
