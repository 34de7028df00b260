/*
 * Help and feedback menu. Each category entry opens FeedbackActivity with a type code and a title,
 * and two entries open WebXieyiActivity with "1" or "2". An account cancellation entry works with
 * a deadline stored under CANCEL_TIME through SPUtils. Tapping it opens
 * AccountCancellationActivity while a stored deadline is still ahead; otherwise it shows
 * CancellationDialog. That dialog receives this activity as its CancellationInterfaces, so it can
 * call cancelUser, which stores a new deadline seven days ahead and opens the same status screen.
 */
package com.first.browser.activitynew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.first.browser.R;
import com.first.browser.dialog.CancellationDialog;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.VersionUtils;

public class FeedbackListActivity extends BaseActivity implements CancellationDialog.CancellationInterfaces {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_question_label)
    TextView tvQuestionLabel;
    @BindView(R.id.tv_page_optimize)
    TextView tvPageOptimize;
    @BindView(R.id.tv_about_function)
    TextView tvAboutFunction;
    @BindView(R.id.tv_content_problem)
    TextView tvContentProblem;
    @BindView(R.id.tv_other_problem)
    TextView tvOtherProblem;
    @BindView(R.id.tv_product_advise)
    TextView tvProductAdvise;
    @BindView(R.id.tv_zhanghao_zhuxiao)
    TextView tvZhanghaoZhuxiao;
    @BindView(R.id.zhuxiao_view)
    View zhuxiaoView;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("帮助与反馈");
        // The cancellation entry and zhuxiaoView are always hidden or shown together, depending
        // only on VersionUtils.checkSHowType.
        if (VersionUtils.checkSHowType()) {
            tvZhanghaoZhuxiao.setVisibility(View.GONE);
            zhuxiaoView.setVisibility(View.GONE);
        } else {
            tvZhanghaoZhuxiao.setVisibility(View.VISIBLE);
            zhuxiaoView.setVisibility(View.VISIBLE);
        }
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These two listeners differ only in the string passed to WebXieyiActivity.actionStart.
        tvYonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.actionStart(mContext,"1");
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.actionStart(mContext,"2");
            }
        });

        tvZhanghaoZhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请注销成功
                String cancelTime = "" + SPUtils.get(mContext, "CANCEL_TIME", 0);
                // The stored value becomes text first so parseLong takes it whether it was stored
                // as Integer or Long. A stored time still in the future is a pending cancellation,
                // whose status AccountCancellationActivity shows. With none pending (nothing stored
                // gives the default 0), CancellationDialog asks first. Non-numeric stored text
                // throws NumberFormatException.
                if (Long.parseLong(cancelTime) > System.currentTimeMillis()) {
                    startActivity(new Intent(mContext, AccountCancellationActivity.class));
                } else {
                    new CancellationDialog(mContext, FeedbackListActivity.this).show();
                }
            }
        });
    }

    /**
     * Each category method takes a View to fit a click handler signature and differs only in its
     * extras. TYPE becomes the type field of the request FeedbackActivity sends; TITLE becomes the
     * label above its text box.
     */
    public void pageOptimize(View view) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra(FeedbackActivity.TYPE, "UI");
        intent.putExtra(FeedbackActivity.TITLE, "界面优化");
        startActivity(intent);
    }

    public void aboutFunction(View view) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra(FeedbackActivity.TYPE, "FUNCTION");
        intent.putExtra(FeedbackActivity.TITLE, "功能相关");
        startActivity(intent);
    }

    public void contentProblem(View view) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra(FeedbackActivity.TYPE, "CONTENT");
        intent.putExtra(FeedbackActivity.TITLE, "壁纸问题");
        startActivity(intent);
    }

    public void otherProblem(View view) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra(FeedbackActivity.TYPE, "OTHER");
        intent.putExtra(FeedbackActivity.TITLE, "其他问题");
        startActivity(intent);
    }

    public void productAdvise(View view) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra(FeedbackActivity.TYPE, "PROD_SUGGEST");
        intent.putExtra(FeedbackActivity.TITLE, "产品建议");
        startActivity(intent);
    }


    @Override
    public void cancelUser() {
        // Seven days in milliseconds: 24 * 60 * 60 * 1000 is 86,400,000, still within int range,
        // and multiplying by 7L gives 604,800,000 as a long. Until that time passes, tapping the
        // entry goes straight to AccountCancellationActivity without the dialog.
        SPUtils.put(mContext, "CANCEL_TIME", System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 7L);//7天时间
        Intent intent = new Intent(mContext, AccountCancellationActivity.class);
        startActivity(intent);
    }
}
