/*
 * Shows a contact dialog with two contact rows, a close icon and a circular app icon. Each contact
 * row dismisses the dialog and then reports a type number and a fixed string to the DialogClick
 * passed in at construction. The caller decides what to do with that pair. The close icon only
 * dismisses and reports nothing.
 */
package com.first.browser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.first.browser.R;

public class KefuDialog extends Dialog {
    private ImageView imageView;
    public DialogClick dialogClick;
    /**
     * dialogClick is called from the row handlers without a null check, so callers must pass a
     * non-null listener.
     */
    public KefuDialog(Context context, DialogClick dialogClick) {
        super(context, R.style.CustomDialog);
        this.dialogClick=dialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, or the lookups below return null.
        setContentView(R.layout.dialog_kefu);

        imageView=findViewById(R.id.iv_image);
        findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already gone when the callback runs, even
                // if the callback opens another screen.
                KefuDialog.this.dismiss();
                // Type 1 goes with this fixed string; the receiver tells the rows apart by the
                // int.
                dialogClick.dialogClick(1,"support_wx01");
            }
        });

        findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KefuDialog.this.dismiss();
                // Type 2 goes with its own fixed string, on the same contract as the row above.
                dialogClick.dialogClick(2,"10000001");
            }
        });

        findViewById(R.id.img_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KefuDialog.this.dismiss();
            }
        });

        // Glide loads the drawable resource asynchronously and crops it to a circle before placing
        // it in the image view.
        Glide.with(getContext()).load(R.mipmap.icon_browser).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }


    /**
     * Receives the row's type number and its associated string.
     */
    public interface DialogClick{
        void dialogClick(int type,String msg);
    }
}
