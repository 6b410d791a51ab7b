/*
 * Application entry point that sets global pull-to-refresh defaults, builds the shared OkHttp
 * client and loads native libraries. It also starts crash reporting, speech and instant-messaging
 * SDKs, running the speech and messaging set-up only in the process named after the package.
 * Through getInstance it acts as a process-wide holder of the current user's login type, account,
 * id, session and name. Each getter returns the in-memory value if set and otherwise parses the
 * user JSON saved in preferences. Activities can register themselves so that exit or
 * finishAllActivities can finish them all together.
 */
package com.dallavex.dopamine.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.dallavex.dopamine.tools.entity.constants.Constants;
import com.huawei.android.hms.agent.HMSAgent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.push.EMPushConfig;
import com.iflytek.cloud.SpeechUtility;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.interceptor.HeaderIntercepter;
import com.dallavex.dopamine.interceptor.LogInterceptor;
import com.dallavex.dopamine.interceptor.TokenInterceptor;
import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.entity.bean.UserMessage;
import com.dallavex.dopamine.tools.utils.AudioUtils;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.widget.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApp extends Application {

    /**
     * Set in onCreate. getInstance returns null if it is called before the application object has
     * been created.
     */
    private static MyApp mApplication;

    /**
     * Guards initEMOption so that the messaging SDK set-up runs only once per process, even if the
     * method is called again.
     */
    private boolean isInit = false;
    /**
     * Zero means no value is set in memory, which makes getLoginType fall back to the stored user.
     */
    private int loginType;
    private String userNum;
    private String userId;
    private String sessionId;
    private String userName;


    static {

        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            @SuppressLint("Range")
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.all_bg, R.color.black_color1);//全局设置主题颜色
                // Touches on the content are blocked while refreshing or loading. Reaching the
                // bottom does not load more on its own, so the user has to pull up.
                layout.setDisableContentWhenRefresh(true);
                layout.setDisableContentWhenLoading(true);
                layout.setEnableAutoLoadMore(false);
                layout.setEnableNestedScroll(true);
            }
        });


        // These creators are registered in the static initializer, so they are in place before any
        // SmartRefreshLayout is built in any activity.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setEnableHeaderTranslationContent(true);//下拉时内容跟随偏移
                return new ClassicsHeader(context);
            }
        });

        //全局设置 底部加载样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setEnableFooterTranslationContent(true);//上拉时内容跟随偏移
                // The footer title text size is set to 12. The header comes from the app's own
                // ClassicsHeader class, not the library's.
                return new ClassicsFooter(context).setTextSizeTitle(12);
            }
        });
    }

    //用户登录类型：1 手机注册    2 微信登录   3 qq注册   4 微博注册
    public int getLoginType() {
        // Example: after setLoginType(2) this returns 2 at once. While the field is still 0, every
        // call parses the saved UserMessage, and it returns 0 when nothing is saved. The parsed
        // value is never cached in the field.
        if (loginType == 0) {
            String userJsonInfo = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
            if (!StringCheck.StringNull(userJsonInfo)) {
                UserMessage user = FastJsonTools.parseObject(userJsonInfo, UserMessage.class);
                return user.getLoginType();
            } else {
                return 0;
            }
        } else {
            return loginType;
        }

    }


    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    //获取用户登录帐号
    public String getUserNum() {
        // Uses the same fallback as getLoginType. When the field is unset, each call reads the
        // saved UserMessage again, and an empty string is returned when nothing is saved.
        if (StringCheck.StringNull(userNum)) {
            String userJsonInfo = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
            if (!StringCheck.StringNull(userJsonInfo)) {
                UserMessage user = FastJsonTools.parseObject(userJsonInfo, UserMessage.class);
                return user.getUserNum();
            } else {
                return "";
            }

        }
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getCurrentUserId() {
        // This id is the key suffix for the per-user record read in getUserName and
        // getIsBindingPhone, so both depend on it being found.
        if (StringCheck.StringNull(userId)) {
            String userJsonInfo = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
            if (!StringCheck.StringNull(userJsonInfo)) {
                UserMessage user = FastJsonTools.parseObject(userJsonInfo, UserMessage.class);
                return user.getUserId();
            } else {
                return "";
            }

        }
        return userId;
    }

    public String getUserName() {
        if (StringCheck.StringNull(userName)) {
            // Reads a different record than the other getters: the User JSON saved under
            // "SAVE_USER" plus the current user id. It then picks the nickname field that matches
            // the login type. A login type with no match, such as 0, gives an empty name.
            String userJsonInfo = PreferenceUtils.getPrefString("SAVE_USER" + getCurrentUserId(), "");
            if (!StringCheck.StringNull(userJsonInfo)) {
                User user = FastJsonTools.parseObject(userJsonInfo, User.class);
                if (getLoginType() == Constants.LOGIN_TYPE_PHONE) {
                    return user.getUserNickname();
                } else if (getLoginType() == Constants.LOGIN_TYPE_QQ) {
                    return user.getQqNickname();
                } else if (getLoginType() == Constants.LOGIN_TYPE_WEIXIN) {
                    return user.getWcNickname();
                } else if (getLoginType() == Constants.LOGIN_TYPE_WEIBO) {
                    return user.getWbNickname();
                }
                return "";
            } else {
                return "";
            }
        }
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        if (StringCheck.StringNull(sessionId)) {
            String userJsonInfo = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
            if (!StringCheck.StringNull(userJsonInfo)) {
                UserMessage user = FastJsonTools.parseObject(userJsonInfo, UserMessage.class);
                return user.getSessionId();
            } else {
                return "";
            }
        }
        return sessionId;
    }



    /**
     * The setters only change memory and nothing here writes them back to preferences, so a new
     * process reads the saved values again.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * exit and finishAllActivities finish activities in the order they were registered, because a
     * LinkedList keeps insertion order.
     */
    private List<Activity> activityList = new LinkedList<>();

    public static synchronized MyApp getInstance() {
        return mApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so the start-up code can load
        // classes kept outside the main dex.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initEMOption, called later in this method, reaches the
        // application through getInstance.
        mApplication = this;

        //网络初始化
        initHttpData();

        //第三方qupai  如果项目无qupai 可忽略
        loadLibs();
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        // onCreate runs in every process of the app. The speech SDK and AudioUtils are therefore
        // set up only in the process whose name equals the package name, and a null name skips
        // them.
        String processName = getProcessName(this, android.os.Process.myPid());
        if (processName != null) {
            boolean defaultProcess = processName.equals("com.dallavex.dopamine");
            if (defaultProcess) {
                // A failure here is printed and swallowed, so the rest of start-up still runs.
                try {
                    //科大讯飞初始化
                    SpeechUtility.createUtility(getApplicationContext(), "appid=" + "IFLYTEK_APP_ID");
                    AudioUtils.getInstance().init(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //环信
        initEMOption();

        closeAndroidPDialog();
    }

    private void loadLibs() {
        // Libraries load in the order listed. Each System.loadLibrary call throws
        // UnsatisfiedLinkError if its library is missing, which would end onCreate at this point.
        System.loadLibrary("openh264");
        System.loadLibrary("encoder");
        System.loadLibrary("QuCore-ThirdParty");
        System.loadLibrary("QuCore");
    }

    /**
     * 关闭Android P隐藏API限制提示弹窗
     */
    private void closeAndroidPDialog() {
        try {
            // The two reflection steps each have their own try, so a failure in the first one does
            // not skip the second.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");

            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, which is why the receiver is null. The warning flag
            // is then set on the instance it returns.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initEMOption() {

        //环信
        String processAppName = getAppName(android.os.Process.myPid());
        // 如果app启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process name就立即返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(getPackageName())) {

            // Returns when the process name is unknown or differs from the package name (ignoring
            // case), so the SDK is set up only in the main process.
            return;
        }

        if (isInit == true) {
            return;
        }

        EMOptions options = new EMOptions();
        //设置是否自动登录
        options.setAutoLogin(true);
        // 设置是否需要已读回执
        options.setRequireAck(true);
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(true);

        options.setSortMessageByServerTime(false);

        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // 不自动接受群组邀请
        options.setAutoAcceptGroupInvitation(false);

        //是否允许群组成员离开群组时，删除所有聊天记录，默认为开启
        options.setDeleteMessagesAsExitGroup(false);

        //自动传输消息附件
        options.setAutoTransferMessageAttachments(true);

        // 设置是否自动下载缩略图,默认为true
        options.setAutoDownloadThumbnail(true);

        //set Pushconfig
        EMPushConfig.Builder builder = new EMPushConfig.Builder(MyApp.getInstance());
        // The push config is built from the application instance, which is why mApplication must
        // already be set.
        builder.enableHWPush(); // 表示启用华为推送
        options.setPushConfig(builder.build());

        EaseUI easeUI = EaseUI.getInstance();
        //初始化
        easeUI.init(MyApp.getInstance(), options);

        /**
         * debug模式，在做demo调试的时候，可以开启debug模式，方便查看日志等调试
         */
        EMClient.getInstance().setDebugMode(true);


        /**
         * 初始化推送，判断只有主进程运行的时候才需要初始化
         */
        if (isInit == false) {
            // isInit is set only after easeUI.init has returned. If the set-up above throws, the
            // guard stays open.
            isInit = true;

            EaseUI.getInstance().isMainProcess(this);
        }

        String manufacturer = PhoneInfo.getDeviceManufacturer();
        // TextUtils.equals is case-sensitive, so HMSAgent starts only when the manufacturer string
        // is exactly "huawei".
        if (TextUtils.equals(manufacturer, "huawei")) {
            HMSAgent.init(this);
        }
    }

    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Returns the name of the first entry whose pid matches, or null when none matches.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }


    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // A null process list is treated as no match and gives null.
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean getIsLogin() {
        String user = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");

        DDLog.d("MyApp ------ getIsLogin : " + user);

        if (StringCheck.StringNull(user)) {
            return false;
        }

        UserMessage userData = FastJsonTools.parseObject(user, UserMessage.class);

        // Example: saved JSON with loginStatus false gives false even though a user record exists.
        // Empty preferences give false without any parsing.
        return userData.isLoginStatus() ? true : false;
    }


    /**
     * 判断是否绑定手机号
     */
    public boolean getIsBindingPhone() {
        String userJsonInfo = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");

        DDLog.d("MyApp ------ getIsLogin : " + userJsonInfo);

        if (StringCheck.StringNull(userJsonInfo)) {
            return false;
        }

        User user = FastJsonTools.parseObject(userJsonInfo, User.class);

        String userPhone = user.getUserPhone();

        // Whether a phone is bound depends only on whether the saved User's phone field is empty.
        if (StringCheck.StringNull(userPhone)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 初始化http
     */
    private void initHttpData() {

        // 使用系统默认的证书校验
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new TokenInterceptor(getApplicationContext()))
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new HeaderIntercepter())
                .build());

    }

    public void addActivity(Activity activity) {
        // Duplicates are allowed. Adding the same activity twice lists it twice, and each
        // removeActivity call removes only one occurrence.
        if (activityList != null) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activityList != null && activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    //退出应用
    public void exit() {
        // Finishes every tracked activity and then closes the database; finishAllActivities does
        // the same but leaves the database open.
        for (Activity activity : activityList) {
            // finish only asks the activity to close. Activities are not removed from the list
            // here, so they stay tracked unless removeActivity is called.
            if (activity != null) {
                activity.finish();
            }
        }
        DopamineDao.getInstance(mApplication).closeDatabase();
    }


    //退出应用  不关闭数据库
    public void finishAllActivities() {
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
