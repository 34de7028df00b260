/*
 * Asks the user to confirm a logout-style action with a close and an agree text view. The views
 * are injected by ButterKnife in onCreate through OutLoginDialog_ViewBinding. Agree notifies the
 * listener and then dismisses, while close only dismisses.
 */
package com.first.browser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.first.browser.R;

public class OutLoginDialog extends Dialog {
    /**
     * The fields are package-private, so the binding class in the same package can assign them
     * directly.
     */
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    private OutLoginInterfaces listener;

    public OutLoginDialog(@NonNull Context context, OutLoginInterfaces listener) {
        super(context, R.style.dialog_custom_style);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_login);
        // Binding must follow setContentView so the view IDs exist in the window's decor view.
        ButterKnife.bind(this);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing; a null
                // listener would throw here.
                listener.agree();
                dismiss();
            }
        });
    }

    public interface OutLoginInterfaces {
        void agree();
    }
}
