/*
 * A themed dialog whose constructor inflates dialog_commom, fills in the message and sends both
 * buttons to one click handler. That handler tells the listener whether confirm was pressed.
 * setTitle is optional and returns the dialog for chaining.
 */
package com.dallavex.dopamine.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dallavex.dopamine.R;

/**
 * Confirm dialog: title, message, 取消 and 确定. A button reports to the listener, which
 * dismisses the dialog itself.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView mTitleTv;
    private OnCloseListener mListener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        mListener = listener;
        // Has to come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commom);
        mTitleTv = (TextView) findViewById(R.id.dialog_commom_title);
        ((TextView) findViewById(R.id.dialog_commom_content)).setText(content);
        findViewById(R.id.dialog_commom_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_commom_submit).setOnClickListener(this);
    }

    /**
     * Shows the title line (hidden until set); returns this for chaining.
     */
    public CommomDialog setTitle(String title) {
        // Overloads Dialog.setTitle and is chosen only for a String argument. It writes the
        // layout's own title view, not the window title that FEATURE_NO_TITLE removed.
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The cancel button reports false. With no listener, a click does nothing and the
            // dialog stays open.
            mListener.onClick(this, v.getId() == R.id.dialog_commom_submit);
        }
    }

    /**
     * Gets the dialog itself so that the callback can dismiss it.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
