/*
 * Hosts the third-party little-video fragment in the container R.id.fl, with a back button that
 * closes the screen. All playback and content come from the fragment.
 */
package com.first.browser.activitynew;

import android.os.Bundle;
import android.view.View;

import com.first.browser.R;
import com.yilan.sdk.ui.little.YLLittleVideoFragment;

/**
 * 小视频页面
 */
public class YiLanVideoActivity extends BaseActivity  {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yi_lan_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.iv_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        YLLittleVideoFragment fragment = YLLittleVideoFragment.newInstance();
        // replace swaps out anything already in R.id.fl, so only one video fragment sits in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment).commit();
    }
}
