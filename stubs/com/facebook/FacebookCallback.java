/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
