/*
 * Shows a full-width share panel anchored to the bottom of the screen, and turns each tap into a
 * Message for the caller's Handler. The constructor inflates the layout, sizes and places the
 * window, and attaches one shared listener to every icon and to the root layout. For each of those
 * views the listener dismisses the dialog first. Then, for share and copy targets, it posts a
 * Message whose what field holds one of the public constants, so the owning Activity decides what
 * each choice does.
 */
package com.dallavex.dopamine.tools.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.widget.MyOnClickListener;

public class Share_Dialog extends Dialog {
    /**
     * These are the Message.what codes that the caller's Handler reads. Each value is distinct, so
     * the receiver can switch on them without overlap.
     */
    public static final int SHOWQQ = 3333;
    public static final int SHOWWECHATMOMENTS = 2223;
    public static final int SHOWWECHAT = 11132;
    public static final int SHOWQZONE = 33334;
    public static final int SHOWSINA = 33335;
    public static final int COPY_URL = 33336;
    /**
     * Set by the constructor and used for every outgoing Message. If it is null, any share or copy
     * tap throws a NullPointerException, and it does so after the dialog has already closed.
     */
    private Handler handler;
    private Context context;
    /**
     * Kept as a field, unlike the other views, so that hiddenCopy can reach it after construction.
     */
    private LinearLayout copy_layout;

    MyOnClickListener onClick = new MyOnClickListener() {

        @Override
        public void onMyClick(View v) {
            Message msg = new Message();
            switch (v.getId()) {
                case R.id.wechat:
                    dismiss();
                    msg.what = SHOWWECHAT;
                    handler.sendMessage(msg);
                    break;
                case R.id.wechatMoments:
                    dismiss();
                    msg.what = SHOWWECHATMOMENTS;
                    handler.sendMessage(msg);
                    break;
                case R.id.QQ_Share:
                    dismiss();
                    msg.what = SHOWQQ;
                    handler.sendMessage(msg);
                    break;
                // Cancel and a tap on the root layout only close the dialog and send no Message,
                // so the Handler is not told about these dismissals.
                case R.id.share_cancel:
                    dismiss();
                    break;
                case R.id.Qzone:
                    dismiss();
                    msg.what = SHOWQZONE;
                    handler.sendMessage(msg);
                    break;
                case R.id.sinaweibo:
                    dismiss();
                    msg.what = SHOWSINA;
                    handler.sendMessage(msg);
                    break;
                case R.id.copy_icon:
                    dismiss();
                    msg.what = COPY_URL;
                    handler.sendMessage(msg);
                    break;
                case R.id.root_layout:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * context must be an Activity, because the display metrics come from its WindowManager. Any
     * other Context throws ClassCastException at the cast below.
     */
    public Share_Dialog(Context context, Handler handler) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.project_share_dialog);
        this.context = context;
        this.handler = handler;
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The display width becomes the window width below, so the panel spans the screen; on a
        // 1080 x 1920 display the window is 1080 pixels wide.
        int dialogWidth = outMetrics.widthPixels;
        int dialogHeight = outMetrics.heightPixels;

        // Views are looked up in this separately inflated tree, which becomes the window content
        // at the getWindow().setContentView call below. That is why the listeners sit on the views
        // actually shown.
        View contentView = LayoutInflater.from(context).inflate(R.layout.project_share_dialog, null);
        RelativeLayout rootLayout = (RelativeLayout) contentView.findViewById(R.id.root_layout);
        ImageView wechat = (ImageView) contentView.findViewById(R.id.wechat);
        ImageView wechatMoments = (ImageView) contentView.findViewById(R.id.wechatMoments);
        ImageView QQ_Share = (ImageView) contentView.findViewById(R.id.QQ_Share);
        ImageView Qzone = (ImageView) contentView.findViewById(R.id.Qzone);
        ImageView sinaweibo = (ImageView) contentView.findViewById(R.id.sinaweibo);
        copy_layout = (LinearLayout) contentView.findViewById(R.id.copy_layout);
        ImageView copy_icon = (ImageView) contentView.findViewById(R.id.copy_icon);
        ImageView share_cancel = (ImageView) contentView.findViewById(R.id.share_cancel);
        // A touch outside the window also closes the dialog, but through cancel rather than the
        // listener, so no Message is sent.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = dialogWidth;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setContentView(contentView);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        wechat.setOnClickListener(onClick);
        wechatMoments.setOnClickListener(onClick);
        QQ_Share.setOnClickListener(onClick);
        share_cancel.setOnClickListener(onClick);
        Qzone.setOnClickListener(onClick);
        sinaweibo.setOnClickListener(onClick);
        copy_icon.setOnClickListener(onClick);
        // Taps on empty parts of the root layout dismiss the dialog, while a tap on an icon is
        // handled by that icon's own registration.
        rootLayout.setOnClickListener(onClick);

    }

    /**
     * Uses GONE rather than INVISIBLE so the copy row takes no space in the panel. It can be
     * called any time after construction, since the constructor assigns copy_layout.
     */
    public void hiddenCopy() {
        copy_layout.setVisibility(View.GONE);
    }

    /**
     * Only delegates to Dialog.dismiss, but the listener's dismiss calls resolve here, so anything
     * added to this method runs on every handled tap.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

}
