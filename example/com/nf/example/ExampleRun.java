/*
 * Runs the example end to end under Robolectric, with every log line streamed to standard output.
 * It builds ExampleActivity and shows a reward, an interstitial and a banner. It then signs in to
 * Facebook by answering the login screen itself, and asks for the friend ids and the open id.
 */
package com.nf.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookScreens;
import com.nf.notification.NFNotification;
import com.nf.tradplus.TradPlusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Starts ExampleActivity under Robolectric and walks through the library's main calls, printing
 * the log (the listeners' reports are the "heard" lines). Run: mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Idling the main looper runs the posted work, so reports queued by init or by a show are
        // printed before the next section.
        shadowOf(getMainLooper()).idle();

        System.out.println("== reward, interstitial, banner");
        TradPlusService.getInstance().showAd(4, "level_end");
        TradPlusService.getInstance().showAd(3, "shop");
        // The banner, type 1, is shown with an empty place.
        TradPlusService.getInstance().showAd(1, "");
        shadowOf(getMainLooper()).idle();

        System.out.println("== Facebook login, answered as user 1001 with two friends");
        NFNotification.Push("Facebook", "Login");
        // The login screen is taken from the activity's started-for-result list. It is answered
        // with an OK result carrying user 1001 and friends 1002 and 1003, as if the user had
        // signed in.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent account = new Intent()
                .putExtra(FacebookScreens.EXTRA_USER_ID, "1001")
                .putExtra(FacebookScreens.EXTRA_USER_NAME, "Example Player")
                .putStringArrayListExtra(FacebookScreens.EXTRA_FRIEND_IDS, new ArrayList<String>(Arrays.asList("1002", "1003")));
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, account);
        shadowOf(getMainLooper()).idle();

        System.out.println("== FriendIds, GetOpenId");
        NFNotification.Push("Facebook", "FriendIds");
        // FriendIds reports only after the looper runs, while GetOpenId answers directly with the
        // signed-in user's id.
        shadowOf(getMainLooper()).idle();
        System.out.println("GetOpenId answered " + NFNotification.Push("Facebook_Get", "GetOpenId"));
    }
}
