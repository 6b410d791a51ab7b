/*
 * Stand-in for ShareSDK's Platform (see ShareSDK): no sign-in service or client app can be reached. Every action
 * reports onError when the platform's client app is not installed (PackageManager); otherwise onComplete with the
 * account registered through ShareSDK.setSignedInAccount, or onCancel when none is. Callbacks run on the main thread.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private ShareParams lastShareParams;

    public abstract String getName();

    /** Package name of the platform's client app. */
    protected abstract String getClientPackage();

    /** Whether the platform's client app is installed. */
    public boolean isClientValid() {
        Context context = ShareSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether an account is signed in (has a token). */
    public boolean isValid() {
        String token = db.getToken();
        return token != null && !token.isEmpty();
    }

    /**
     * removeCookie is ignored here and only the stored account is cleared; in ShareSDK, true also
     * clears the platform's web sign-in cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No sign-in page or client hand-over exists here, so the choice between them changes nothing. */
    public void SSOSetting(boolean value) {
    }

    /** Signs in when needed and reports the account's details. */
    public void showUser(String account) {
        // The account argument is ignored, and the signed-in account is always the one reported;
        // ShareSDK looks up the named account and uses the signed-in one only for null.
        act(ACTION_USER_INFOR);
    }

    /** Records the params (see getLastShareParams) and reports as the rules above give. */
    public void share(ShareParams params) {
        // Nothing is sent anywhere; ShareSDK hands the params to the platform's app or service.
        lastShareParams = params;
        act(ACTION_SHARE);
    }

    /** For tests: the params of the last share call, or null. */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    private void act(final int action) {
        final boolean installed = isClientValid();
        final String[] account = ShareSDK.getSignedInAccount(getName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (!installed) {
                    if (l != null) {
                        l.onError(Platform.this, action,
                                new IllegalStateException(getName() + " client is not installed"));
                    }
                    return;
                }
                if (account == null) {
                    if (l != null) {
                        l.onCancel(Platform.this, action);
                    }
                    return;
                }
                if (!isValid() || !account[0].equals(db.getUserId())) {
                    db.set(account[0], account[1], account[2], account[3], UUID.randomUUID().toString());
                }
                HashMap<String, Object> res = new HashMap<>();
                if (action != ACTION_SHARE) {
                    res.put("userId", db.getUserId());
                    res.put("nickname", db.getUserName());
                    res.put("gender", db.getUserGender());
                    res.put("icon", db.getUserIcon());
                }
                if (l != null) {
                    l.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** What to share; the getters are for tests, and what no test reads is not kept. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imagePath;

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }
    }
}
