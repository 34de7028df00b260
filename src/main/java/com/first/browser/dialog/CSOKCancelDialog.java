/*
 * Inflates its layout and wires cancel in the constructor; callers chain setMsg and then set the
 * OK handler, which has to close the dialog itself if it should close.
 */
package com.first.browser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.first.browser.R;

/**
 * A confirmation with a message, OK and cancel; cancel only dismisses.
 */
public class CSOKCancelDialog extends Dialog {
    private TextView msgView;
    private TextView okView;

    public CSOKCancelDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_cs_ok_cancel);
        msgView = findViewById(R.id.tv_msg);
        okView = findViewById(R.id.tv_ok);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns a new dialog on each call; nothing is shown until show().
     */
    public static CSOKCancelDialog createBuilder(Context context) {
        return new CSOKCancelDialog(context);
    }

    public CSOKCancelDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    /**
     * Replaces any earlier OK handler; without one, tapping OK does nothing.
     */
    public void setOKOnClickListener(View.OnClickListener listener) {
        okView.setOnClickListener(listener);
    }
}
