/*
 * A Dialog in the CustomDialog style whose whole content is an indeterminate ProgressBar; callers
 * show and dismiss it.
 */
package com.first.browser.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.first.browser.R;

/**
 * A small spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(new ProgressBar(context));
        // Touches outside do not dismiss it, while the back key still can, since cancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);
    }
}
