/*
 * The confirm button calls the listener's cancelUser and then dismisses; cancel only dismisses, so
 * the listener hears only about a confirmation.
 */
package com.first.browser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.first.browser.R;

/**
 * Asks to confirm the account cancellation, which takes effect once 7 days have passed.
 */
public class CancellationDialog extends Dialog {

    public CancellationDialog(Context context, final CancellationInterfaces listener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_cancellation);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelUser runs while the dialog is still showing, before dismiss; the listener
                // is not null-checked, so a null one fails only when OK is tapped.
                listener.cancelUser();
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface CancellationInterfaces {
        void cancelUser();
    }
}
