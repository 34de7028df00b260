/*
 * Pops up a picture-option sheet built from popup_selecter_pic with a close entry, two option
 * entries and a blank area. BasePopupWindow calls onCreateContentView, which inflates the layout,
 * looks up the views and attaches the listeners in that order. Every entry dismisses the popup.
 * Close reports cancle, the options report "1" or "2" through selecterType, and the blank area
 * reports nothing.
 */
package com.first.browser.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.first.browser.R;

import razerdp.basepopup.BasePopupWindow;

public class SelecterPicPopup extends BasePopupWindow {

    private TextView closeView;
    private TextView option1View;
    private TextView option2View;
    private View emptyView;

    private SelecterInterfaces listener;
    public SelecterPicPopup(Context context, SelecterInterfaces listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Requires initView to have run first; otherwise each view field is null and
     * setOnClickListener throws.
     */
    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback fires after dismiss, so the receiver sees the popup already
                // closing.
                listener.cancle();
            }
        });

        option1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The options report string codes, not ints: "1" here and "2" for the second
                // entry.
                listener.selecterType("1");
            }
        });

        option2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.selecterType("2");
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the option rows closes the popup silently, without notifying the
                // listener.
                dismiss();
            }
        });
    }

    private void initView(View view) {
        emptyView = view.findViewById(R.id.view_empty);
        closeView = view.findViewById(R.id.tv_close);
        option1View = view.findViewById(R.id.tv_1);
        option2View = view.findViewById(R.id.tv_2);
    }

    @Override
    public View onCreateContentView() {
        // createPopupById inflates the layout for this popup, and the same view is returned as its
        // content.
        View view = createPopupById(R.layout.popup_selecter_pic);
        initView(view);
        bindListeners();
        return view;
    }

    public interface SelecterInterfaces {
        void cancle();
        void selecterType(String type);
    }
}
