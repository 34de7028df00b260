/*
 * Drives the numeric keypads of the password setup and unlock screens with simulated taps. Setup
 * takes four digits, then asks for them again; only a matching repeat stores APP_PWD, turns on
 * IS_OPEN_PWD and finishes with RESULT_OK. The close key deletes the last digit, or leaves with
 * RESULT_CANCELED when nothing is typed. Unlock compares four typed digits with APP_PWD and opens
 * the main screen on a match.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.first.browser.activitynew.NewBrowserMainActivity;
import com.first.browser.activitynew.SetPwdActivity;
import com.first.browser.activitynew.UnlockPwdActivity;

import org.junit.Test;

import java.util.List;

public class PasswordTest extends AppTestSupport {
    /**
     * Indexed by digit, so KEYS[3] is the key for 3.
     */
    private static final int[] KEYS = {R.id.number0TextView, R.id.number1TextView, R.id.number2TextView,
            R.id.number3TextView, R.id.number4TextView, R.id.number5TextView, R.id.number6TextView,
            R.id.number7TextView, R.id.number8TextView, R.id.number9TextView};

    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit character into its index, so only the characters 0 to 9 are
            // valid here.
            click(activity, KEYS[c - '0']);
        }
    }

    @Test
    public void setPasswordStoresItOnlyWhenConfirmed() throws Exception {
        SetPwdActivity activity = launch(SetPwdActivity.class);
        TextView title = activity.findViewById(R.id.setTitleTextView);
        // 129 then backspace leaves 12; adding 34 makes 1234, and the fourth digit moves the
        // screen to its confirm step.
        type(activity, "129");
        click(activity, R.id.tv_close); // backspace: "12"
        type(activity, "34");
        await(() -> "确认密码".contentEquals(title.getText()));

        type(activity, "1243");
        // A mismatched repeat shows a toast and stores nothing.
        assertEquals("两次密码不一致！", toast());
        assertFalse(activity.isFinishing());
        assertNull(get("APP_PWD"));

        // Still confirming: the first entry is kept, so only the repeat is typed.
        type(activity, "1234");
        assertEquals("1234", get("APP_PWD"));
        assertEquals(true, get("IS_OPEN_PWD"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeDeletesThenLeaves() {
        for (Class<? extends Activity> type : List.of(SetPwdActivity.class, UnlockPwdActivity.class)) {
            Activity activity = launch(type);
            type(activity, "5");
            click(activity, R.id.tv_close);
            assertFalse(activity.isFinishing());
            click(activity, R.id.tv_close);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
        // Neither screen turns the password on when closed.
        assertNull(get("IS_OPEN_PWD"));
    }

    @Test
    public void unlockOpensMainOnlyWithStoredCode() {
        put("APP_PWD", "2580");
        UnlockPwdActivity activity = launch(UnlockPwdActivity.class);
        type(activity, "2581");
        // A wrong code shows a toast and starts nothing.
        assertEquals("密码不正确！", toast());
        assertFalse(activity.isFinishing());
        assertNull(nextStarted(activity));

        // 259, backspace, then 80 gives 2580, the stored code.
        type(activity, "259");
        click(activity, R.id.tv_close);
        type(activity, "80");
        assertEquals(NewBrowserMainActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
