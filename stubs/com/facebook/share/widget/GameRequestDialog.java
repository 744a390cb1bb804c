/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.FacebookScreens;
import com.facebook.share.model.GameRequestContent;

/**
 * The game request screen: title, message and suggested friends.
 */
public class GameRequestDialog extends ScreenDialog<GameRequestContent, GameRequestDialog.Result> {
    /** What a request answered OK gives. */
    public static class Result {
    }

    public GameRequestDialog(Activity activity) {
        super(activity, FacebookScreens.ACTION_GAME_REQUEST, FacebookScreens.GAME_REQUEST);
    }

    /** Starts the screen with no result to wait for. */
    public static void show(Activity activity, GameRequestContent content) {
        activity.startActivity(screen(FacebookScreens.ACTION_GAME_REQUEST, content));
    }

    @Override
    Result newResult() {
        return new Result();
    }
}
