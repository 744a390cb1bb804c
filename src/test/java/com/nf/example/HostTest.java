/*
 * Base for Robolectric tests that need a running host. Before each test it destroys any earlier
 * activity, nulls the FacebookManager, TradPlusService and PropertyService singletons, empties the
 * NFNotification handler map and logs out. It then builds ExampleActivity afresh and clears the
 * log. Subclasses call start again to relaunch with another Intent, and heard reads the listener
 * reports back from the NFDebug log.
 */
package com.nf.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.nf.facebook.FacebookManager;
import com.nf.notification.NFNotification;
import com.nf.service.PropertyService;
import com.nf.tradplus.TradPlusService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts ExampleActivity, as a game starts the library, on fresh static state (one class loader
 * serves the whole run). heard() gives what its listeners reported since the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected ActivityController<ExampleActivity> controller;
    protected ExampleActivity activity;

    @Before
    public void startHost() throws Exception {
        start(new Intent());
    }

    protected void start(Intent launch) throws Exception {
        // A relaunch through start destroys the running activity first, so its onDestroy tears
        // down the services before their singletons are dropped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        setStatic(FacebookManager.class, "instance", null);
        setStatic(FacebookManager.class, "logger", null);
        setStatic(TradPlusService.class, "instance", null);
        PropertyService.instance = null;
        // The bus is emptied so that handlers subscribed by an earlier activity do not receive
        // pushes alongside those of the new one.
        Field handlers = NFNotification.class.getDeclaredField("mHandlers");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(null)).clear();
        LoginManager.getInstance().logOut();

        controller = Robolectric.buildActivity(ExampleActivity.class, launch).setup();
        activity = controller.get();
        idle();
        // Clearing the log after setup makes heard return only what the test itself caused, not
        // the reports from init.
        ShadowLog.clear();
    }

    @After
    public void stopHost() {
        // A test may already have destroyed the activity itself, so it is destroyed here only
        // while still alive.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static List<String> heard() {
        List<String> reports = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NFDebug")) {
            // Only lines starting with "heard " count, and the prefix is cut off, so "heard
            // onLoginFail []" becomes "onLoginFail []".
            if (item.msg.startsWith("heard ")) {
                reports.add(item.msg.substring("heard ".length()));
            }
        }
        return reports;
    }
}
