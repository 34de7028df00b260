/*
 * Covers the feedback category list, the account-cancellation flow started from it, and the
 * feedback form. Stored preferences steer the list: version_info decides whether the cancellation
 * entry shows, USER_PHONE and CANCEL_TIME feed the cancellation status screen, and a stored
 * CANCEL_TIME makes later taps skip the dialog. The form test first submits with no server so the
 * failure path is seen, then starts the backend and checks what it received.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.first.browser.activitynew.AccountCancellationActivity;
import com.first.browser.activitynew.FeedbackActivity;
import com.first.browser.activitynew.FeedbackListActivity;
import com.first.browser.dialog.CancellationDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class FeedbackTest extends AppTestSupport {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCategoryOpensTheFormWithItsTypeAndCancellationIsHiddenWhenCheckShowType() {
        // A stored version equal to the app's own makes checkSHowType true, which hides the
        // cancellation entry and its divider.
        put("version_info", "{\"version\":\"1.0.0\"}");
        FeedbackListActivity a = launch(FeedbackListActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_zhanghao_zhuxiao).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.zhuxiao_view).getVisibility());

        int[] ids = {R.id.tv_page_optimize, R.id.tv_about_function, R.id.tv_content_problem,
                R.id.tv_other_problem, R.id.tv_product_advise};
        // Paired with ids by index: each category view must start the form with the matching TYPE
        // extra.
        String[] types = {"UI", "FUNCTION", "CONTENT", "OTHER", "PROD_SUGGEST"};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            Intent form = nextStarted(a);
            assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
            assertEquals(types[i], form.getStringExtra(FeedbackActivity.TYPE));
        }
    }

    @Test
    public void cancellationAsksFirstThenShowsThePendingRequest() {
        put("USER_PHONE", "13800001234");
        FeedbackListActivity a = launch(FeedbackListActivity.class); // no version_info: entry shown
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_zhanghao_zhuxiao).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.zhuxiao_view).getVisibility());

        click(a, R.id.tv_zhanghao_zhuxiao);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CancellationDialog);
        // Cancelling closes the dialog without storing CANCEL_TIME or opening any screen.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(get("CANCEL_TIME"));
        assertNull(nextStarted(a));

        click(a, R.id.tv_zhanghao_zhuxiao);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        long time = (Long) get("CANCEL_TIME");
        // Confirming stores a deadline seven days ahead, 7 * 24 * 3600 * 1000 = 604800000 ms,
        // checked within a one-minute tolerance.
        assertEquals(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L, time, 60000);
        Intent status = nextStarted(a);
        assertEquals(AccountCancellationActivity.class.getName(), status.getComponent().getClassName());
        AccountCancellationActivity c = launch(AccountCancellationActivity.class, status);
        // The status screen formats the stored time with getDateToString and shows the phone saved
        // under USER_PHONE.
        assertEquals("注销申请时间：" + AccountCancellationActivity.getDateToString(time), text(c, R.id.tv_time));
        assertEquals("注销账号：13800001234", text(c, R.id.tv_user));

        // Pending: straight to the status page, no new dialog.
        click(a, R.id.tv_zhanghao_zhuxiao);
        // The latest dialog is still the one confirmed above, so no new dialog was built.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(AccountCancellationActivity.class.getName(), startedClass(a));
    }

    @Test
    public void formRefusesShortTextCapsAt300AndSubmitsWithItsCategory() throws Exception {
        Intent intent = new Intent(app(), FeedbackActivity.class).putExtra(FeedbackActivity.TYPE, "FUNCTION");
        FeedbackActivity a = launch(FeedbackActivity.class, intent);
        EditText input = a.findViewById(R.id.et_feedback);
        click(a, R.id.tv_commit);
        assertEquals("不能为空～", toast());
        input.setText(" abc ");
        click(a, R.id.tv_commit);
        assertEquals("最少4个字符～", toast());
        // The 301 characters are cut to 300 by the field's length limit.
        input.setText("x".repeat(301));
        assertEquals(300, input.length());

        input.setText(" 页面打不开 ");
        click(a, R.id.tv_commit); // no server yet: logged, the form stays
        // The failure is reported asynchronously in the log under the FeedbackActivity tag, so the
        // test waits for that entry.
        await(() -> !ShadowLog.getLogsForTag("FeedbackActivity").isEmpty());
        assertFalse(a.isFinishing());
        // The text is left as typed, spaces included, so it can be sent again.
        assertEquals(" 页面打不开 ", input.getText().toString());

        startBackend("1.0.0");
        click(a, R.id.tv_commit);
        await(a::isFinishing);
        assertEquals("感谢您的反馈～", toast());
        List<JsonObject> sent = backend.getFeedbacks();
        assertEquals(1, sent.size());
        assertEquals("FUNCTION", sent.get(0).get("type").getAsString());
        // Content arrives trimmed of its surrounding spaces.
        assertEquals("页面打不开", sent.get(0).get("content").getAsString());
        assertEquals("1.0.0", sent.get(0).get("appVersion").getAsString());
    }
}
