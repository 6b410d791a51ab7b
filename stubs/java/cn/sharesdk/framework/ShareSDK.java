/*
 * Stand-in for ShareSDK (Mob), which no registry serves: platforms by name, with no network. Sign-in accounts
 * come from setSignedInAccount (see Platform for the rules).
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {

    private static Context sContext;
    private static final Map<String, Platform> sPlatforms = new HashMap<>();
    private static final Map<String, String[]> sAccounts = new HashMap<>();

    private ShareSDK() {
    }

    /**
     * Keeps the application context; a new application (under Robolectric, each test has one) gets new platforms,
     * signed out. Accounts registered with setSignedInAccount stay until removed.
     */
    public static synchronized void initSDK(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext) {
            sPlatforms.clear();
        }
        sContext = app;
    }

    static synchronized Context getContext() {
        return sContext;
    }

    /** The platform with that name (one instance per name), or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                return null;
            }
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    /**
     * For tests only: the account the platform's sign-in returns (gender "m" or "f"); a null userId removes it, so
     * the platform's actions report onCancel.
     */
    public static synchronized void setSignedInAccount(String platformName, String userId, String userName,
                                                       String gender, String icon) {
        if (userId == null) {
            sAccounts.remove(platformName);
        } else {
            sAccounts.put(platformName, new String[]{userId, userName, gender, icon});
        }
    }

    static synchronized String[] getSignedInAccount(String platformName) {
        return sAccounts.get(platformName);
    }
}
