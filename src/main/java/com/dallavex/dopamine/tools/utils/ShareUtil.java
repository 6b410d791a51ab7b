/*
 * Shares a title, text and link, or a local image, to one of five social platforms through
 * ShareSDK, and offers static helpers that copy a URL or open it in a viewer. Each share method
 * fills platform-specific ShareParams and checks that the platform's client app is installed. If
 * it is, the method attaches the shared paListener and calls share; if not, it shows a toast.
 * Completion maps the platform name to a code for the ShareListener, while errors and cancels go
 * to handler for toasts.
 */
package com.dallavex.dopamine.tools.utils;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareUtil {

    /**
     * Used for toasts by the share methods and handler, and also passed to ShareSDK.initSDK by the
     * constructor.
     */
    private Context context;

    public interface ShareListener {
        public void share_callback(String platformType);
    }

    /**
     * onComplete calls this without a null check, so it must be set before any share completes.
     */
    public ShareListener shareListener;

    public ShareListener getShareListener() {
        return shareListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public ShareUtil(Context context) {
        // Runs before any getPlatform call in the share methods can use the SDK.
        ShareSDK.initSDK(context);
        this.context = context;
    }

    public void WechatShare(String head, String content, String url, String all_link, Bitmap bitmap) {
        try {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            // When StringCheck.StringNull(url) holds, a web page card is built from head, content
            // and all_link. Otherwise url is used as a local image path. bitmap is not used
            // here.
            if (StringCheck.StringNull(url)) {
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
                sp.setTitle(head);
                sp.setText(content);
                sp.setUrl(all_link);
            } else {
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                sp.setImagePath(url);
            }

            // The platform is looked up on each call. Any exception while building or sending
            // lands in the catch, which only prints the trace.
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            if (!wechat.isClientValid()) {
                DDToast.makeText(context, "您还没有安装微信哦");
            } else {
                wechat.setPlatformActionListener(paListener);
                wechat.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void WechatMomentsShare(String head, String content, String url, String all_link, Bitmap bitmap) {
        try {
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            // Uses the same two modes as WechatShare, and bitmap is unused here too.
            if (StringCheck.StringNull(url)) {
                sp.setShareType(WechatMoments.SHARE_WEBPAGE);
                sp.setTitle(head);
                sp.setText(content);
                sp.setUrl(all_link);
            } else {
                sp.setShareType(WechatMoments.SHARE_IMAGE);
                sp.setImagePath(url);
            }

            Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
            if (!wechat.isClientValid()) {
                DDToast.makeText(context, "您还没有安装微信哦");
            } else {
                wechat.setPlatformActionListener(paListener);
                wechat.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void QQShare(String head, String content, String url, String all_link, Bitmap bitmap, String shareto) {
        try {
            QQ.ShareParams sp = new QQ.ShareParams();
            // The web page share type is set in both branches, and only the filled fields differ.
            // all_link goes to the title link rather than setUrl, and shareto and bitmap are not
            // read.
            sp.setShareType(WechatMoments.SHARE_WEBPAGE);
            if (StringCheck.StringNull(url)) {
                sp.setTitle(head);
                sp.setText(content);
                sp.setTitleUrl(all_link);
            } else {
                sp.setImagePath(url);
            }

            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            if (!qq.isClientValid()) {
                DDToast.makeText(context, "您还没有安装QQ哦");
            } else {
                // A stored QQ account is removed before sharing, but only when isValid reports
                // one.
                if (qq.isValid()) {
                    qq.removeAccount(true);
                }
                qq.setPlatformActionListener(paListener);
                qq.share(sp);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void QQqzoneShare(String head, String content, String url, String all_link, Bitmap bitmap) {
        try {
            QZone.ShareParams sp = new QZone.ShareParams();
            // Title and text are sent in both modes, and url only decides between a title link and
            // an image path.
            sp.setTitle(head);
            sp.setText(content);
            sp.setShareType(WechatMoments.SHARE_WEBPAGE);
            if (StringCheck.StringNull(url)) {
                sp.setTitleUrl(all_link);
            } else {
                sp.setImagePath(url);
            }

            Platform qqzone = ShareSDK.getPlatform(QZone.NAME);
            if (!qqzone.isClientValid()) {
                DDToast.makeText(context, "您还没有安装QQ空间哦");
            } else {
                qqzone.setPlatformActionListener(paListener);
                qqzone.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * short_link is not used. bitmap is sent only in image mode.
     */
    public void SinaShare(String content, String short_link, String url, String all_link, Bitmap bitmap) {
        try {
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            if (StringCheck.StringNull(url)) {
                sp.setShareType(WechatMoments.SHARE_WEBPAGE);
                // The link is appended directly to the text, so content "Hi " and all_link "x"
                // give "Hi x".
                sp.setText(content + all_link);
            } else {
                sp.setShareType(WechatMoments.SHARE_IMAGE);
                sp.setText(content);
                sp.setImageData(bitmap);
            }
            // url is passed to setImageUrl in both branches, including the web page mode chosen
            // when StringCheck.StringNull(url) holds.
            sp.setImageUrl(url);

            Platform qqzone = ShareSDK.getPlatform(SinaWeibo.NAME);
            if (!qqzone.isClientValid()) {
                DDToast.makeText(context, "您还没有安装新浪微博哦");
            } else {
                qqzone.setPlatformActionListener(paListener);
                // Unlike in QQShare, the account is removed before every Weibo share without a
                // check, and SSO is then enabled.
                qqzone.removeAccount(true);
                qqzone.SSOSetting(true);
                qqzone.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five share methods use this one listener, so its callbacks tell platforms apart only by
     * platform.getName().
     */
    PlatformActionListener paListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // Error and cancel are posted to handler so their toasts run on the handler's thread.
            // Only errors are also logged.
            handler.sendEmptyMessage(-1);
            DDLog.i("info", t.toString());
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // Platform code passed to the listener: 0 moments, 1 wechat, 2 QQ, 3 QZone, 4 other
            String platform_num;
            // A Weibo completion matches none of the four names, so it reports "4".
            if (platform.getName().equals("WechatMoments")) {
                platform_num = "0";
            } else if (platform.getName().equals("Wechat")) {
                platform_num = "1";
            } else if (platform.getName().equals("QQ")) {
                platform_num = "2";
            } else if (platform.getName().equals("QZone")) {
                platform_num = "3";
            } else {
                platform_num = "4";
            }

            // The listener runs on whatever thread delivers the callback, before the success
            // message is posted.
            shareListener.share_callback(platform_num);
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            handler.sendEmptyMessage(2);

        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    DDToast.makeText(context, "分享失败");
                    break;
                case 2:
                    DDToast.makeText(context,"分享取消");
                    break;
            }
        }

        ;
    };

    public static void copyUrl(Context context, String url) {
        // Input that StringCheck.StringNull rejects is ignored silently, with no toast.
        if (!StringCheck.StringNull(url)) {
            ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(url);
            DDToast.makeText(context,"复制成功");
        }
    }

    public static void browserOpen(Context context, String url) {
        if (!StringCheck.StringNull(url)) {
            Intent intent = new Intent();
            // The VIEW action with the parsed URI lets the system choose an app for the URL's
            // scheme.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        }
    }
}
