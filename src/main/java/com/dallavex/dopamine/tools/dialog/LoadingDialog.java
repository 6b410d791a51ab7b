/*
 * Builds a dialog without a title bar from dialog_loading, setting its icon and message in the
 * constructor. One cancelable flag governs both the back button and touches outside the dialog.
 */
package com.dallavex.dopamine.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.dopamine.R;

/**
 * Modal "loading" dialog with an icon and a message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, int imageResId, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        ((ImageView) findViewById(R.id.dialog_loading_img)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.dialog_loading_tv)).setText(message);
        setCancelable(cancelable);
        // With false, only code can close the dialog, so whoever shows it must dismiss it.
        setCanceledOnTouchOutside(cancelable);
    }
}
