/*
 * getDownloadDir is the one place that names the download folder. BrowserMainActivity writes
 * downloads there, and onCreate lists it once into a plain list of File rows showing name and
 * size. The list is a snapshot, so files saved later appear only when the screen is created again.
 */
package com.first.browser.downdemo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.first.browser.R;
import com.first.browser.activitynew.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The download manager: the files in the app's download folder with their sizes.
 */
public class DownLoadActivity extends BaseActivity {

    /**
     * Where the browser saves the files that pages download.
     */
    public static File getDownloadDir(Context context) {
        // An app-specific folder on shared storage that needs no storage permission; Android
        // returns null when that storage is unavailable.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("下载管理");
        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<File> files = new ArrayList<>();
        File[] saved = getDownloadDir(this).listFiles();
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty.
        if (saved != null) {
            // The order is whatever listFiles gives; it is not sorted.
            files.addAll(Arrays.asList(saved));
        }
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_text, files) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                // formatFileSize turns the byte count into a short text with a unit.
                helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_desc, Formatter.formatFileSize(mContext, item.length()));
            }
        });
    }
}
