// Stand-in for the Tencent GDT (qq.e) ad SDK, which no registry here serves: one loaded express
// ad, a FrameLayout showing 广告. render() succeeds at once; destroy() takes it off screen.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setBackgroundColor(Color.LTGRAY);
        if (adSize != null && adSize.width > 0) {
            setMinimumWidth((int) (adSize.width * density));
        }
        if (adSize != null && adSize.height > 0) {
            setMinimumHeight((int) (adSize.height * density));
        }
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /**
     * Calls onRenderSuccess synchronously, before render() returns, and never onRenderFail,
     * onADExposure or onADClicked, which the SDK reports later from its own rendering and
     * tracking.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(this);
        }
    }

    /**
     * Takes the view out of its parent.
     */
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
