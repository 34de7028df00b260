/*
 * Base for the app's Robolectric tests, giving each one the real Application, its shared
 * preferences through SPUtils, an optional local backend, and helpers to launch screens, click
 * views and read what they started or toasted. A test that needs the network calls startBackend,
 * which keeps the server in a field so the @After step can stop it; that step drains the main
 * looper first. Replies come on other threads, so tests wait with await, which keeps running the
 * main looper until the condition holds or ten seconds pass. The brand and default-browser helpers
 * change static or package-manager state that later launches read.
 */
package com.first.browser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;


import com.first.browser.backend.BackendServer;
import com.first.browser.utils.SPUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the app, its preferences, the backend stand-in and waiting for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected BackendServer backend;

    @After
    public void idleAndStopBackend() {
        // ButterKnife re-enables clicks by a post that must run before the next test clicks.
        shadowOf(Looper.getMainLooper()).idle();
        if (backend != null) {
            backend.stop();
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in where api_base_url points, serving the given version. */
    protected BackendServer startBackend(String version) throws Exception {
        // The port comes from the api_base_url resource, so the app's own network client reaches
        // this server with no extra setup.
        backend = new BackendServer(Uri.parse(app().getString(R.string.api_base_url)).getPort(), version);
        backend.start();
        return backend;
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline; each pass runs pending main-looper work, then sleeps 10 ms so
        // background threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String startedClass(Activity activity) {
        Intent intent = nextStarted(activity);
        // Null when nothing was started, so callers can assert that no screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs whatever the click posted to the main looper before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void brand(String brand) {
        // Overwrites the static Build.BRAND that brand-dependent code reads; the value stays for
        // the rest of the test.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
    }

    /** Makes the package the one that answers http links by default. */
    protected static void defaultBrowser(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Browser";
        // Registers the package as the only resolver for a VIEW intent on an http URL, so a lookup
        // for that intent returns just this package.
        shadowOf(app().getPackageManager()).setResolveInfosForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")), Collections.singletonList(info));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void put(String key, Object value) {
        SPUtils.put(app(), key, value);
    }

    protected static Object get(String key) {
        // Returns null for a key that was never stored.
        return SPUtils.get(app(), key, null);
    }
}
