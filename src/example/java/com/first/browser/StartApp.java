/*
 * Runs the real launch path in one JUnit method. A local BackendServer answers the app's calls,
 * and the main looper is pumped until the splash screen shows its dialog. Two clicks then confirm
 * the first run, and the activity the splash screen asked for is built by hand. The server is
 * started first and stopped last because each step in between depends on the app's calls being
 * answered.
 */
package com.first.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.first.browser.activitynew.NewBrowserMainActivity;
import com.first.browser.activitynew.SplashActivity;
import com.first.browser.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start (not a test): runs the app the way Robolectric hosts it. Starts the backend stand-in,
 * launches the launcher, confirms the first-run dialogs, then prints what the screen it reaches
 * shows and saves a picture of it in target/start-screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // The port is taken from the app's own api_base_url so its calls reach this server; a URL
        // without an explicit port gives -1 here.
        BackendServer backend = new BackendServer(Uri.parse(baseUrl).getPort(), "1.0.0");
        backend.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The dialog appears only after the version call's callback runs, so the loop
            // alternates running queued main-thread work with short sleeps that let the network
            // reply arrive; there is no time limit.
            while (ShadowDialog.getLatestDialog() == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Dialog next = ShadowDialog.getLatestDialog();
            System.out.println("First run: " + texts(next.getWindow().getDecorView()));
            // Confirming the first dialog brings up a second one, which getLatestDialog then
            // returns; its OK is what lets the splash screen move on.
            next.findViewById(R.id.ok_btn2).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

            // Robolectric records started activities instead of launching them, so the intent the
            // splash screen sent is replayed with buildActivity.
            Intent intent = shadowOf(splash).getNextStartedActivity();
            // visible() attaches the window, so the views get measured and laid out and the root
            // has the nonzero size that createBitmap needs.
            Activity screen = Robolectric.buildActivity(NewBrowserMainActivity.class, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            System.out.println("Reached " + screen.getClass().getSimpleName() + ": " + texts(root));
            Intent prompt = shadowOf(screen).getNextStartedActivity();
            if (prompt != null) {
                System.out.println("Opened over it: " + prompt.getComponent().getShortClassName());
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start-screen.png");
        } finally {
            // Runs even when a dialog lookup or a click throws, so the port is freed.
            backend.stop();
        }
    }

    /** The texts the view shows on screen, in layout order. */
    private static String texts(View view) {
        // Views that are not VISIBLE or have no part on screen yield "", which also drops their
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // For example, a TextView showing " Home " yields "[Home] ", and one showing only
            // spaces yields "".
            return text.isEmpty() ? "" : "[" + text + "] ";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
