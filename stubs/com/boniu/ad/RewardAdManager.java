// Stand-in for the boniu ad helper library, which no registry here serves: a "reward video" is a
// Dialog over the context showing 广告; closing it counts as watched to the end.
package com.boniu.ad;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class RewardAdManager {

    /**
     * Shows the placeholder at once. On dismiss it reports rewardVideAdComplete (with the code
     * id), then rewardVideAdClose.
     */
    public void ShowSplashAd(Context context, final RewardAdManagerListener listener, final String codeId) {
        int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
        TextView adView = new TextView(context);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.DKGRAY);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setPadding(padding, padding, padding, padding);

        Dialog dialog = new Dialog(context);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.rewardVideAdComplete(codeId);
                    listener.rewardVideAdClose();
                }
            }
        });
        dialog.show();
    }

    public interface RewardAdManagerListener {
        void rewardVideAdComplete(String msg);

        void rewardVideAdClose();

        void rewardError(String error);
    }
}
