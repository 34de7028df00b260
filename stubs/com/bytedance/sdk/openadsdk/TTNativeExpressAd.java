// Stand-in for the Pangle (bytedance) ad SDK, which no registry here serves: one loaded express
// ad whose view is a plain placeholder showing 广告. render() succeeds at once; an interstitial
// is shown as a Dialog over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final TextView adView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private Dialog dialog;

    // width and height are the slot's accepted size in dp (0 when not given).
    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        adView = new TextView(context);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.DKGRAY);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setPadding(padding, padding, padding, padding);
        if (width > 0) {
            adView.setMinWidth((int) (width * density));
        }
        if (height > 0) {
            adView.setMinHeight((int) (height * density));
        }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // The placeholders never download, so the listener is never called.
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public View getExpressAdView() {
        return adView;
    }

    /**
     * Nothing to lay out remotely, so success is reported right away.
     */
    public void render() {
        // Here onRenderSuccess is called synchronously inside render(), and onRenderFail never
        // comes. The real SDK renders its express template asynchronously and may report a
        // failure.
        if (listener != null) {
            listener.onRenderSuccess(adView, width, height);
        }
    }

    /**
     * Puts the placeholder up in a Dialog over the activity; dismissing it reports onAdDismiss
     * when the listener has it.
     */
    public void showInteractionExpressAd(Activity activity) {
        // The load answers later, so the activity may be gone by now.
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow(adView, getInteractionType());
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
