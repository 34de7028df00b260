/*
 * Shows the signed-in user's phone, nickname and avatar, all read from SPUtils, and lets the user
 * replace the avatar or open a nickname editor. Tapping the avatar row opens a popup whose
 * callback checks permissions, then opens the gallery (request 160) or the camera (request 161).
 * onActivityResult sends either picture into UCrop at a 1:1 ratio, writing to a timestamped cache
 * file. The crop result starts a two-step network chain: uploadHeadImage sends the file, and on
 * success updateHeadImage saves the returned URL as the account's headImg, then stores it locally
 * and reloads the avatar. cropOutputUri and tempPhotoUri are shared by the camera start, the
 * delayed crop handler and the result handler.
 */
package com.first.browser.activitynew;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.first.browser.R;
import com.first.browser.bean.XResult;
import com.first.browser.dialog.SelecterPicPopup;
import com.first.browser.network.ApiHelp;
import com.first.browser.network.ApiManager;
import com.first.browser.network.AuthApi;
import com.first.browser.network.mCallback;
import com.first.browser.utils.FileUtils;
import com.first.browser.utils.PhotoUtils;
import com.first.browser.utils.SPUtils;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class UserInfoActivity extends BaseActivity {

    public static final String TAG = "UserInfoActivity";
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Handles the popup choice: "1" opens the gallery, "2" the camera, and any other value does
     * nothing. When storage or camera permission is missing, this call only requests both and does
     * not go on to open either source.
     */
    private SelecterPicPopup.SelecterInterfaces selecterListener = new SelecterPicPopup.SelecterInterfaces() {
        @Override
        public void selecterType(String msg) {
            if (hasStoragePermissions()) {
                // "1" 相册，"2" 拍照
                switch (msg) {
                    case "1":
                        // 160 is the request code that onActivityResult matches to start cropping
                        // a gallery image.
                        PhotoUtils.openPic(mContext, 160);
                        break;
                    case "2":
                        startCamera();
                        break;
                }
            } else {
                // Both permissions are requested together under PERMISSIONS_REQUEST_STORAGE (111).
                EasyPermissions.requestPermissions(UserInfoActivity.this, getString(R.string.rationale_location_contacts), PERMISSIONS_REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        }

        @Override
        public void cancle() {

        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must already be bound by super.onCreate, since tvTitle is used right after it.
        tvTitle.setText("个人信息");
        initData();
        initClick();
    }

    private void initClick() {
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelecterPicPopup(mContext, selecterListener).showPopupWindow();
            }
        });
        tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 102 makes onActivityResult re-read USER_NAME, so a nickname saved
                // by the editor shows on return.
                startActivityForResult(new Intent(mContext, UpdateUserInfoActivity.class), 102);
            }
        });
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // SPUtils.get returns an Object; appending "" turns it into a String, with "" as the
        // default when the key is missing.
        String phone = SPUtils.get(mContext, "USER_PHONE", "") + "";
        String name = SPUtils.get(mContext, "USER_NAME", "") + "";
        String img = SPUtils.get(mContext, "USER_IMG", "") + "";

        tvPhone.setText("(暂不支持修改)" + phone);
        tvNickName.setText(name + "");

        // Avatars are cropped to a circle, and the touxiang drawable is shown when the load fails.
        RequestOptions options = new RequestOptions()
                .apply(bitmapTransform(new CircleCrop()))
                .error(R.drawable.touxiang);
        Glide.with(mContext).load(img).apply(options).into(imgHead);
    }


    //回调方法，从其他页面回来的时候会执行这个方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick, photo or crop leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160:
                    //crop the photo picked from the gallery
                    if (isSdCardMounted()) {
                        // The timestamp in the name gives each crop its own cache file, so a new
                        // crop does not overwrite an earlier one.
                        cropOutputUri = Uri.fromFile(new File(getCacheDir(), "/mrbz_" + System.currentTimeMillis() + ".jpg"));
                        // The gallery content Uri is turned into a file path by
                        // PhotoUtils.getPath, so later steps can treat it as a file.
                        Uri uri = Uri.parse(PhotoUtils.getPath(mContext, data.getData()));
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File file = new File(path);
                        //create the directory
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        //start crop
                        //7.0+需要用 FileProvider
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(mContext, "com.first.browser.fileprovider", new File(uri.getPath()));
                        }
                        // The crop screen returns with UCrop.REQUEST_CROP, which the branch below
                        // handles.
                        UCrop.of(uri, cropOutputUri).withAspectRatio(1, 1).start(mContext);
                    } else {
                        Toast.makeText(mContext, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 161:
                    // The camera result is not cropped here; cropHandler starts the crop after a
                    // 1000 ms delay.
                    cropHandler.sendEmptyMessageDelayed(0, 1000);
                    break;

                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput returns the cropOutputUri given to UCrop.of, so this is the
                    // cropped cache file.
                    File file = FileUtils.getFileByPath(UCrop.getOutput(data).getPath());
                    //显示加载中
                    showLoading();
                    uploadHeadImage(file);
                    break;
                case 102:
                    // Result of the nickname editor started with 102.
                    tvNickName.setText(SPUtils.get(mContext, "USER_NAME", "") + "");
                    break;
            }
        }
    }

    //crop picture
    private Handler cropHandler = new Handler() {
        // Builds a new timestamped crop target and crops the camera photo. If tempPhotoUri was
        // lost, it is rebuilt from the same "temp" name, which gives the same path startCamera
        // wrote to.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            File file = new File(getCacheDir(), "/mrbz_" + System.currentTimeMillis() + ".jpg");
            if (tempPhotoUri == null) {
                tempPhotoUri = getOutputMediaFileUri(mContext, "temp");
            }
            cropOutputUri = Uri.fromFile(file);
            //start crop
            UCrop.of(tempPhotoUri, cropOutputUri)
                    .withAspectRatio(1, 1).start(mContext);
        }
    };

    /**
     * Destination of the current crop, set just before each UCrop.of call.
     */
    private Uri cropOutputUri;
    private static final int PERMISSIONS_REQUEST_STORAGE = 111;

    /**
     * Where the camera writes its photo; the same Uri is later read back as the crop source.
     */
    private Uri tempPhotoUri;

    /**
     * Returns the Uri of {@code Pictures/<fileName>.jpg} in the external storage, using the FileProvider on 7.0+.
     * Returns null if the storage directory can not be created.
     */
    public static Uri getOutputMediaFileUri(Context context, String fileName) {
        // Works out the target path without creating the file. For example, fileName "temp" gives
        // <external root>/Pictures/temp.jpg. It returns null only when the external root is
        // missing and mkdirs fails.
        File mediaStorageDir = null;
        File file = null;
        try {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath());
            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            // Create a media file name

            String imageFilePath = mediaStorageDir.getPath() + File.separator
                    + "/Pictures/" + fileName + ".jpg";
            file = new File(imageFilePath);
            file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On API 24 and up, the Uri goes through the FileProvider so the camera app can write to
        // it; older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.first.browser.fileprovider", file);

        } else {
            return Uri.fromFile(file);
        }
    }

    // 打开相机
    private void startCamera() {
        if (isSdCardMounted()) {
            // The fixed name "temp" makes each photo overwrite the previous one.
            tempPhotoUri = getOutputMediaFileUri(mContext, "temp");
            // 161 is the request code that sends the photo to cropHandler.
            PhotoUtils.takePicture(this, tempPhotoUri, 161);
        } else {
            Toast.makeText(mContext, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Check if the device has a mounted external storage, if not, can not use the system
     * photo.
     */
    private boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts. Read-only or missing storage returns false and shows the
        // no-SD-card toast.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    //检查权限
    private boolean hasStoragePermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    //上传头像
    private void uploadHeadImage(File file) {
        // The cropped file is sent as raw bytes in the multipart field "multipartFile", under its
        // own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);
        ApiManager.getInstance().create(AuthApi.class)
                .uploadHead(filePart, "head", "UPLOAD_SECRET_PLACEHOLDER")
                .enqueue(new mCallback<XResult>() {

                    @Override
                    public void onLoadError(String errorMsq) {
                        Log.e(TAG, "onLoadError: " + errorMsq);
                        showToast(errorMsq);
                        hideLoading();
                    }

                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult result) {
                        // The result string of the upload is treated as the new image URL and
                        // passed on to the profile update.
                        Log.e(TAG, "onLoadSuccess: " + result.result);
                        updateHeadImage(result.result);
                    }
                });

    }

    //更新头像地址
    private void updateHeadImage(String imageUrl) {
        // Base parameters plus the account id and the new headImg URL are sent as a JSON body.
        JsonObject params = ApiHelp.baseParams();
        //请求更改个人信息
        params.addProperty("accountId", SPUtils.get(mContext, "ACCOUNT_ID", "") + "");
        params.addProperty("headImg", imageUrl);
        MediaType mtype = MediaType.parse("application/json; charset=utf-8");
        Log.e(TAG, "update: " + params.toString());
        ApiManager.getInstance().create(AuthApi.class)
                .updatePerson(RequestBody.create(mtype, params.toString()))
                .enqueue(new mCallback<XResult>() {

                    @Override
                    public void onLoadError(String errorMsq) {
                        showToast(errorMsq);
                        hideLoading();
                    }

                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult result) {
                        // The local USER_IMG value changes only after the server accepts the
                        // update, so initData shows the new avatar next time.
                        SPUtils.put(mContext, "USER_IMG", imageUrl);//修改头像
                        RequestOptions options = new RequestOptions()
                                .apply(bitmapTransform(new CircleCrop()))
                                .error(R.drawable.touxiang);
                        Glide.with(mContext).load(imageUrl).apply(options).into(imgHead);
                        showToast("修改成功");
                        hideLoading();
                    }
                });
    }
}
