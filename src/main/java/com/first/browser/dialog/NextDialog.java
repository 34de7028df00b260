/*
 * Builds a non-cancel-on-touch dialog whose layout holds a confirm button and a cancel control.
 * Cancel ends the whole process. Confirm dismisses this dialog and opens a CSOKCancelDialog. When
 * that second dialog's OK is pressed, the IS_FIRST preference is stored as false through SPUtils.
 * The view is built inside the theme constructor, so it is ready as soon as an instance exists.
 */
package com.first.browser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.first.browser.R;
import com.first.browser.utils.SPUtils;

public class NextDialog extends Dialog {
    private Context context = null;
    private Button okButton;
    private TextView cancelButton;
    /**
     * Delegates to the theme constructor, which already stores context and builds the view; the
     * assignment after it is repeated.
     */
    public NextDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    public static NextDialog createBuilder(Context context) {
        return new NextDialog(context);
    }

    /** 建立內容 view */
    private void buildContentView() {
        // Reads the context field, so the field must be set before this method runs, as the theme
        // constructor does.
        View contentView = LayoutInflater.from(context).inflate(R.layout.showdialog_next, null);
        okButton = contentView.findViewById(R.id.ok_btn2);
        cancelButton = contentView.findViewById(R.id.cancel_btn2);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // System.exit terminates the process outright instead of just closing the dialog.
                System.exit(0);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The follow-up dialog is created with an empty message and cannot be dismissed by
                // touching outside it.
                CSOKCancelDialog okCancelDialog = CSOKCancelDialog.createBuilder(context).setMsg("");
                okCancelDialog.setCanceledOnTouchOutside(false);
                okCancelDialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        okCancelDialog.dismiss();
                        // The IS_FIRST flag only becomes false on this confirm path; cancelling or
                        // leaving earlier keeps its previous value.
                        SPUtils.put(getContext(),"IS_FIRST",false);
                    }
                });
                okCancelDialog.show();
            }
        });

        setContentView(contentView);
    }
    /**
     * This constructor only records the context and does not call buildContentView, so the button
     * fields stay null.
     */
    public NextDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

    }

    public NextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        // Runs after the context assignment above, because buildContentView inflates with that
        // field.
        buildContentView();
        setCanceledOnTouchOutside(false);
    }
}
