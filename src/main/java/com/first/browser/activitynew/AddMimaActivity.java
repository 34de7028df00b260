/*
 * Shows a prompt screen: the back image and the wait text close it, and the setting image opens
 * SetPwdActivity and then closes this screen. The listeners are attached right after
 * super.onCreate, which sets the layout and binds the fields they use.
 */
package com.first.browser.activitynew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.first.browser.R;

public class AddMimaActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.tv_wait)
    TextView tvWait;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_mima;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMimaActivity.this.finish();
            }
        });
        tvWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMimaActivity.this.finish();
            }
        });
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() runs after startActivity, so the password screen takes this screen's
                // place and pressing back does not return here.
                startActivity(new Intent(mContext, SetPwdActivity.class));
                AddMimaActivity.this.finish();
            }
        });
    }
}
