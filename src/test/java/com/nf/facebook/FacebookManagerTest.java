/*
 * Drives the Facebook side of the host through the NFNotification bus. Each test checks what a
 * Facebook event does through the listener reports read from the log, the screens started for
 * result and the toast text. Screens are answered with receiveResult and the looper is idled so
 * the results reach the listeners; login uses request code 64206, sharing 64207 and Messenger
 * 64208. signIn leaves user 1001 signed in with friends 1002 and 1003 for tests that need a
 * session, and goOffline removes the active network.
 */
package com.nf.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookScreens;
import com.facebook.Profile;
import com.nf.example.HostTest;
import com.nf.notification.NFNotification;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FacebookManagerTest extends HostTest {

    /**
     * Takes the next screen started for result and asserts it was started under the expected
     * request code; if no screen was started, reading its code throws.
     */
    private ShadowActivity.IntentForResult nextScreen(int requestCode) {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, screen.requestCode);
        return screen;
    }

    private void answer(ShadowActivity.IntentForResult screen, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        // Idling after the answer lets the results and reports posted to the main looper arrive
        // before the test reads heard().
        idle();
    }

    private void signIn() {
        NFNotification.Push("Facebook", "Login");
        answer(nextScreen(64206), Activity.RESULT_OK, new Intent()
                .putExtra(FacebookScreens.EXTRA_USER_ID, "1001")
                .putExtra(FacebookScreens.EXTRA_USER_NAME, "Ann")
                .putStringArrayListExtra(FacebookScreens.EXTRA_FRIEND_IDS, new ArrayList<String>(Arrays.asList("1002", "1003"))));
    }

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, Common.isNetworkConnected returns false, and the offline
        // cases below depend on that.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void loginOpensTheLoginScreenWithTheApplicationIdAndAnOkAnswerSignsIn() {
        NFNotification.Push("Facebook", "Login");
        ShadowActivity.IntentForResult screen = nextScreen(64206);
        // The login screen must carry an application id and ask only for the public_profile
        // permission.
        assertEquals("000000000000000", screen.intent.getStringExtra(FacebookScreens.EXTRA_APPLICATION_ID));
        assertEquals(Collections.singletonList("public_profile"), screen.intent.getStringArrayListExtra(FacebookScreens.EXTRA_PERMISSIONS));

        answer(screen, Activity.RESULT_OK, new Intent()
                .putExtra(FacebookScreens.EXTRA_USER_ID, "1001").putExtra(FacebookScreens.EXTRA_USER_NAME, "Ann"));
        // A successful answer gives three reports in this order: login success, the user data as
        // JSON with the id, a picture url built from the id and the name, and finally the id
        // alone. After that, GetOpenId answers with the id.
        assertEquals(Arrays.asList("onLoginSuccess []",
                "onFacebookData [{\"id\":\"1001\",\"url\":\"https:\\/\\/graph.facebook.com\\/1001\\/picture?width=100&height=100\",\"name\":\"Ann\"}]",
                "onFacebookId [1001]"), heard());
        assertEquals("1001", NFNotification.Push("Facebook_Get", "GetOpenId"));
    }

    @Test
    public void loginFailsOfflineWhenCancelledOrWithAnErrorAndSignsOutWhenSignedIn() {
        NFNotification.Push("Facebook", "Login");
        // A cancelled answer and an OK answer carrying an error message both count as login
        // failures. With no session, GetOpenId answers the text "null", not a null reference.
        answer(nextScreen(64206), Activity.RESULT_CANCELED, null);
        NFNotification.Push("Facebook", "Login");
        answer(nextScreen(64206), Activity.RESULT_OK, new Intent().putExtra(FacebookScreens.EXTRA_ERROR_MESSAGE, "denied"));
        assertEquals(Arrays.asList("onLoginFail []", "onLoginFail []"), heard());
        assertEquals("null", NFNotification.Push("Facebook_Get", "GetOpenId"));

        signIn();
        ShadowLog.clear();
        // Login while already signed in opens no screen; it clears the access token and reports a
        // failure.
        NFNotification.Push("Facebook", "Login");
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Collections.singletonList("onLoginFail []"), heard());

        ShadowLog.clear();
        goOffline();
        // Offline, login opens nothing, shows the No internet connection toast and reports a
        // failure; the idle runs the posted work before the toast is read.
        NFNotification.Push("Facebook", "Login");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("onLoginFail []"), heard());
    }

    @Test
    public void activityResultsOutsideTheFacebookCodesReachNoCallback() {
        NFNotification.Push("Facebook", "Login");
        shadowOf(activity).getNextStartedActivityForResult();
        // Results under 64210 and 64205, neither of the request codes the screens here use, reach
        // no callback, even after a login screen was opened.
        NFNotification.Push("Facebook", "ActivityResult", 64210, Activity.RESULT_OK, new Intent());
        NFNotification.Push("Facebook", "ActivityResult", 64205, Activity.RESULT_CANCELED, null);
        assertEquals(Collections.emptyList(), heard());
    }

    @Test
    public void logoutClearsTheTokenAndReportsNoLogin() {
        signIn();
        ShadowLog.clear();
        // Logout clears the token without any report, unlike a login attempt while signed in.
        NFNotification.Push("Facebook", "Logout");
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(Collections.emptyList(), heard());
    }

    @Test
    public void shareTextOpensTheShareScreenAndReportsItsAnswer() {
        // The first ShareText argument becomes the quote and the third becomes the link, which
        // travels as a parcelable extra.
        NFNotification.Push("Facebook", "ShareText", "Beat level 3!", "unused", "https://game.example/level/3");
        ShadowActivity.IntentForResult screen = nextScreen(64207);
        assertEquals("https://game.example/level/3", screen.intent.getParcelableExtra(FacebookScreens.EXTRA_LINK).toString());
        assertEquals("Beat level 3!", screen.intent.getStringExtra(FacebookScreens.EXTRA_QUOTE));
        answer(screen, Activity.RESULT_OK, new Intent());

        NFNotification.Push("Facebook", "ShareText", "again", "", "https://game.example/");
        answer(nextScreen(64207), Activity.RESULT_CANCELED, null);

        goOffline();
        NFNotification.Push("Facebook", "ShareText", "offline", "", "https://game.example/");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // An OK answer, a cancel and an offline attempt report success, fail and fail, in push
        // order.
        assertEquals(Arrays.asList("onShareSuccess []", "onShareFail []", "onShareFail []"), heard());
    }

    @Test
    public void shareMessengerOpensTheMessengerScreenAndLogsItsAnswer() {
        NFNotification.Push("Facebook", "ShareMessenger", "Join me", "", "https://game.example/");
        ShadowActivity.IntentForResult screen = nextScreen(64208);
        assertEquals("Join me", screen.intent.getStringExtra(FacebookScreens.EXTRA_QUOTE));
        answer(screen, Activity.RESULT_OK, new Intent());
        // A Messenger answer is only logged on the NFDebug log as send success and reaches no
        // listener.
        assertEquals("send success", ShadowLog.getLogsForTag("NFDebug").get(0).msg);
        assertEquals(Collections.emptyList(), heard());
    }

    @Test
    public void shareImageSharesTheFileAndAMissingFileIsOnlyLogged() throws Exception {
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The image is written into the activity's files directory, where ShareImage looks for the
        // file named by its third argument.
        try (FileOutputStream out = new FileOutputStream(activity.getFilesDir() + "/shot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NFNotification.Push("Facebook", "ShareImage", "subject", "text", "shot.png");
        ShadowActivity.IntentForResult screen = nextScreen(64207);
        assertEquals(1, screen.intent.getParcelableArrayListExtra(FacebookScreens.EXTRA_PHOTOS).size());
        answer(screen, Activity.RESULT_OK, new Intent());
        assertEquals(Collections.singletonList("onShareSuccess []"), heard());

        ShadowLog.clear();
        NFNotification.Push("Facebook", "ShareImage", "subject", "text", "missing.png");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A missing file opens no screen and only logs a message ending in the file's path.
        assertTrue(ShadowLog.getLogsForTag("NFDebug").get(0).msg.endsWith("/missing.png"));
        assertEquals(Collections.emptyList(), heard());
    }

    @Test
    public void shareToFriendOpensTheRequestScreenWithTheFriendSuggested() {
        NFNotification.Push("Facebook", "ShareToFriend", "1002", "Help!", "Send me a life");
        // The friend request screen is started without asking for a result, so it is read with
        // getNextStartedActivity; its suggestions list holds just the one friend id given.
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookScreens.ACTION_GAME_REQUEST, screen.getAction());
        assertEquals(Collections.singletonList("1002"), screen.getStringArrayListExtra(FacebookScreens.EXTRA_SUGGESTIONS));
        assertEquals("Help!", screen.getStringExtra(FacebookScreens.EXTRA_TITLE));
        assertEquals("Send me a life", screen.getStringExtra(FacebookScreens.EXTRA_MESSAGE));
    }

    @Test
    public void friendIdsSendsTheSignedInUsersFriends() {
        signIn();
        ShadowLog.clear();
        // Friend ids are reported only once the looper runs, as a JSON array with one object per
        // id.
        NFNotification.Push("Facebook", "FriendIds");
        assertEquals(Collections.emptyList(), heard());
        idle();
        assertEquals(Collections.singletonList("sendFriendIdsData [[{\"id\":\"1002\"},{\"id\":\"1003\"}]]"), heard());
    }

    @Test
    public void logEventIsLoggedOnlyWithALogger() throws Exception {
        Bundle parameters = new Bundle();
        parameters.putInt("level", 3);
        // logEvent takes either a name and a bundle, or a name, a value and a bundle. Each logged
        // line gives the name, then the value if any, then the bundle, as in "purchase 9.99 {}".
        NFNotification.Push("Facebook", "logEvent", "level_up", parameters);
        NFNotification.Push("Facebook", "logEvent", "purchase", 9.99, new Bundle());
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppEventsLogger");
        assertEquals("level_up {level=3}", events.get(0).msg);
        assertEquals("purchase 9.99 {}", events.get(1).msg);

        ShadowLog.clear();
        // With the logger nulled and initActivity called with false, no new logger is made, so
        // events are no longer logged.
        setStatic(FacebookManager.class, "logger", null);
        FacebookManager.getInstance().onDestroy();
        FacebookManager.getInstance().initActivity(activity, false);
        NFNotification.Push("Facebook", "logEvent", "level_up", parameters);
        assertEquals(0, ShadowLog.getLogsForTag("AppEventsLogger").size());
    }

    @Test
    public void launchMarketOpensTheAppLinkTargetOrTheFallbackPage() throws Exception {
        FacebookManager.getInstance().launchMarket();
        // Without app link data in the launch intent, launchMarket opens its fallback page.
        assertEquals("https://fanpage.example/app-page", shadowOf(activity).getNextStartedActivity().getDataString());

        Bundle appLink = new Bundle();
        appLink.putString("target_url", "https://game.example/invite");
        // Relaunching with al_applink_data that sets target_url makes launchMarket open that
        // target instead.
        start(new Intent().putExtra("al_applink_data", appLink));
        FacebookManager.getInstance().launchMarket();
        assertEquals("https://game.example/invite", shadowOf(activity).getNextStartedActivity().getDataString());

        goOffline();
        // Offline, launchMarket starts nothing and shows the No internet connection toast.
        FacebookManager.getInstance().launchMarket();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterOnDestroySignInChangesReachNoListener() {
        // Once the activity is destroyed, setting a new token and profile directly gives no
        // report, so the listener no longer hears sign-in changes.
        controller.pause().stop().destroy();
        ShadowLog.clear();
        AccessToken.setCurrentAccessToken(new AccessToken("1001", "Ann", Collections.<String>emptyList()));
        Profile.setCurrentProfile(new Profile("1001", "Ann"));
        assertEquals(Collections.emptyList(), heard());
    }
}
