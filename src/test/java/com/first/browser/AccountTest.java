/*
 * Robolectric tests that drive the account screens against the test backend: signing in from the
 * mine tab, editing the nickname, uploading a cropped avatar and copying the support contact ids.
 * Each test starts the backend where it needs network calls, seeds preferences through put, and
 * drives views by clicking. It then checks stored preferences, the backend's account record,
 * toasts and started intents. signIn gives the editing tests an account without going through
 * LoginActivity.
 */
package com.first.browser;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.first.browser.activitynew.LoginActivity;
import com.first.browser.activitynew.MyFragment;
import com.first.browser.activitynew.NewBrowserMainActivity;
import com.first.browser.activitynew.UpdateUserInfoActivity;
import com.first.browser.activitynew.UserInfoActivity;
import com.first.browser.bean.EventBusBean;
import com.first.browser.dialog.KefuDialog;
import com.first.browser.network.ApiHelp;
import com.first.browser.network.ApiManager;
import com.first.browser.network.AuthApi;
import com.yalantis.ucrop.UCrop;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

public class AccountTest extends AppTestSupport {

    /** The main screen's mine tab, shown. */
    private static View mineTab(NewBrowserMainActivity main) {
        // The mine button is clicked first so that MyFragment is added and shown before the
        // fragment list is searched.
        click(main, R.id.rb_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        // Getting here means no MyFragment was attached, which fails the test.
        throw new AssertionError("no mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Signs a phone in on the backend and stores its id, as LoginActivity does. */
    private static String signIn() throws Exception {
        // The body carries only the phone, not baseParams, yet the reply still holds an accountId.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"13900001111\"}");
        // execute() runs synchronously on the test thread and bypasses the main-thread callback
        // executor. body() is used unchecked, so a failed login shows up here as a
        // NullPointerException.
        String id = ApiManager.getInstance().create(AuthApi.class).login(body).execute().body().accountId;
        // Only ACCOUNT_ID is stored, unlike the full set the login screen stores in the first
        // test.
        put("ACCOUNT_ID", id);
        return id;
    }

    @Test
    public void signInFromTheMineTabStoresAndShowsTheAccountUntilLogout() throws Exception {
        startBackend("1.0.0");
        put("IS_OPEN_PWD", true); // no daily password prompt
        ActivityController<NewBrowserMainActivity> controller =
                Robolectric.buildActivity(NewBrowserMainActivity.class).setup();
        NewBrowserMainActivity main = controller.get();
        View tab = mineTab(main);
        // A visible login prompt shows that no account is signed in yet.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        tab.findViewById(R.id.rl_user).performClick();
        // Tapping the user row while signed out starts LoginActivity.
        Intent intent = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        // LoginActivity is launched with the captured intent, so it runs as the tab started it.
        LoginActivity login = launch(LoginActivity.class, intent);
        click(login, R.id.tv_login);
        // An empty phone is refused with a toast.
        assertEquals("请输入手机号", toast());
        ((EditText) login.findViewById(R.id.edt_phone)).setText(" 13800001234 ");
        // The padded input checks that the spaces around the phone are trimmed before it is stored
        // and sent.
        click(login, R.id.tv_login);
        // The login reply arrives asynchronously, so the test waits until the screen finishes
        // itself.
        await(login::isFinishing);
        String id = (String) get("ACCOUNT_ID");
        assertEquals("13800001234", backend.getAccount(id).get("phone").getAsString());
        assertEquals("13800001234", get("USER_PHONE"));
        // The default nickname ends with the phone's last four digits.
        assertEquals("用户1234", get("USER_NAME"));
        // There is no avatar yet, so the stored image is the empty string.
        assertEquals("", get("USER_IMG"));

        // Pausing and resuming the main screen is what lets the asserts below see the new account
        // in the tab.
        controller.pause().resume();
        assertEquals(View.GONE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals("用户1234", text(tab, R.id.tv_name));
        assertEquals("13800001234", text(tab, R.id.tv_phone));
        tab.findViewById(R.id.rl_user).performClick();
        // When signed in, the same row opens UserInfoActivity instead of LoginActivity.
        assertEquals(UserInfoActivity.class.getName(), startedClass(main));

        // outLogin only blanks the preferences, and the OutLogin event is what switches the tab
        // back to its signed-out look.
        ApiHelp.outLogin();
        EventBus.getDefault().post(new EventBusBean.OutLogin());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_name).getVisibility());
    }

    @Test
    public void nicknameIsClearedRefusedWhenEmptyAndSavedThroughTheBackend() throws Exception {
        startBackend("1.0.0");
        // signIn stores ACCOUNT_ID, which the update screen sends to the backend as accountId.
        String id = signIn();
        // The edit screen fills the field from USER_NAME.
        put("USER_NAME", "旧名");
        UpdateUserInfoActivity a = launch(UpdateUserInfoActivity.class);
        EditText name = a.findViewById(R.id.edt_name);
        assertEquals("旧名", name.getText().toString());
        // The clear button empties the field.
        click(a, R.id.img_cha);
        assertEquals("", name.getText().toString());
        click(a, R.id.tv_finish);
        // An empty nickname gives a toast and keeps the screen open.
        assertEquals("还未输入昵称", toast());
        assertFalse(a.isFinishing());

        name.setText("新名");
        click(a, R.id.tv_finish);
        // Saving is asynchronous, and the screen finishes once the backend accepts the name.
        await(a::isFinishing);
        assertEquals("新名", backend.getAccount(id).get("nickName").getAsString());
        assertEquals("新名", get("USER_NAME"));
        // The screen reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // The backend does not know this id, so the update fails. The server's msg reaches the
        // toast through mCallback, and the screen stays open.
        put("ACCOUNT_ID", "unknown");
        UpdateUserInfoActivity other = launch(UpdateUserInfoActivity.class);
        click(other, R.id.tv_finish);
        // Waits for the error toast, since the reply comes back asynchronously.
        await(() -> "账号不存在".equals(toast()));
        assertFalse(other.isFinishing());
    }

    @Test
    public void avatarAsksForPermissionsThenIsPickedCroppedUploadedAndSaved() throws Exception {
        startBackend("1.0.0");
        String id = signIn();
        UserInfoActivity a = launch(UserInfoActivity.class);
        // The head row opens a popup whose tv_1 entry leads to the gallery.
        click(a, R.id.rl_head);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_1).performClick();
        // Without permissions, the gallery entry first requests storage and camera access.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(a).getNextStartedActivityForResult().intent.getAction()); // not the gallery

        // Once both permissions are granted, the same taps open the gallery.
        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        click(a, R.id.rl_head);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(160, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // Mounting external storage lets the photo file be written and read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returns a file Uri as the gallery's result, and the screen then starts UCrop on it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);

        // The crop result points back at the same file, which the screen then uploads.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        // The success toast marks the end of the upload and the profile update.
        await(() -> "修改成功".equals(toast()));
        String url = backend.getAccount(id).get("headImg").getAsString();
        // The stored headImg is the URL the upload returned, checked only by its scheme and
        // extension.
        assertTrue(url, url.startsWith("http://") && url.endsWith(".jpg"));
        // The same URL is also kept locally under USER_IMG.
        assertEquals(url, get("USER_IMG"));
    }

    @Test
    public void contactEntryCopiesWeChatAndQqIds() {
        // No backend is started, because copying the ids needs no network.
        View tab = mineTab(launch(NewBrowserMainActivity.class));
        RecyclerView tools = tab.findViewById(R.id.rlv_tools);
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        int[] ids = {R.id.ll_wx, R.id.ll_qq};
        String[] copied = {"support_wx01", "10000001"};
        String[] toasts = {"微信号已复制：support_wx01", "QQ号已复制：10000001"};
        for (int i = 0; i < 2; i++) {
            // The second tool in the mine tab's list opens the contact dialog. The dialog is
            // reopened on each pass because a tap inside dismisses it.
            tools.getChildAt(1).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof KefuDialog);
            dialog.findViewById(ids[i]).performClick();
            // Tapping an entry closes the dialog.
            assertFalse(dialog.isShowing());
            // The clipboard holds the bare id, and the toast repeats it after its label.
            assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(toasts[i], toast());
        }
    }
}
