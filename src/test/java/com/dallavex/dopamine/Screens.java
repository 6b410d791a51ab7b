/*
 * Runs the app's screens under Robolectric without a system behind it: the intents Robolectric
 * records from startActivity are turned into started activities, and every controller goes into
 * STARTED. await and awaitAnswers run the main looper by hand until answers that OkHttp delivers
 * from other threads have reached the screens. closeAll, which each test calls in @After, tears
 * the screens down in reverse order, cancels the HTTP calls still in flight and resets static
 * fields of app and library classes that would otherwise carry one test's state into the next in
 * the same JVM. The other helpers tap, type and read views, and collect gathers the texts of a
 * view tree.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.utils.FastClickUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as Android would under Robolectric: fires the launcher intent, follows the
 * activities each screen starts, and reads what a screen shows.
 */
public final class Screens {

    /**
     * Controllers in start order. A screen is added as soon as it starts, so closeAll destroys it
     * even when the test fails later.
     */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private Screens() {
    }

    /** Destroys every screen the test started, so none stays registered (EventBus, receivers) for the next test. */
    public static void closeAll() {
        // Lets the requests in flight answer the screens that sent them, and runs what is pending
        // (ButterKnife's static click debounce is lifted by a posted runnable, which a test that
        // stopped right after a click would otherwise leave for the next test).
        awaitAnswers();
        // Walks from the newest screen to the oldest, the way a back stack unwinds.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                // Moves through pause, stop and destroy in lifecycle order. A screen the app
                // already finished and destroyed throws here, and the catch skips it.
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already destroyed by the app itself
            }
        }
        // Emptied so the next test begins with no controllers to tear down.
        STARTED.clear();
        // Calls still running are cancelled and their callbacks run now: delivered later, they would
        // land in the next test (and dismiss its loading dialog, or leave a flag of the offline queue set).
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        client.dispatcher().cancelAll();
        awaitAnswers();
        // Each test's MyApp makes its own HTTP client; one left with open connections would fill the
        // server stand-in's idle connections, until it closes new ones after each answer and the next
        // test's requests fail ("unexpected end of stream").
        client.connectionPool().evictAll();
        // Kept per JVM, though each test has its own folders: FileProvider's roots per authority, and
        // the run database (with its offline queue) DopamineDao opened first.
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        setStatic(DopamineDao.class, "instance", null);
        // FastClickUtils keeps the last tap's clock time, while each test's clock starts over.
        setStatic(FastClickUtils.class, "lastClickTime", -1000L);
        // The sign-in stand-in keeps its accounts until removed.
        ShareSDK.setSignedInAccount(Wechat.NAME, null, null, null, null);
        ShareSDK.setSignedInAccount(QQ.NAME, null, null, null, null);
    }

    /**
     * Writes a static field by reflection, private ones included. If a field is renamed, this
     * throws IllegalStateException instead of leaving the old state in place.
     */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fires the manifest's MAIN/LAUNCHER intent and returns the screen that ends up shown. */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // follow then starts whatever the launcher screen itself started during setup, so launch
        // returns the screen the app forwards to, such as HomeActivity for a logged-in user.
        return follow(start(launcher));
    }

    /** Starts the activity an intent names, as the system does on startActivity. */
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work: an intent without a component gives a null here and
            // fails.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the screen is shown and
            // takes taps when it is returned.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            STARTED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts every activity started since the last call, and returns the last one (or the given one). */
    public static Activity follow(Activity current) {
        Intent next;
        // Each started screen may start another in its own setup, so the loop repeats until none
        // is pending. With nothing pending, current comes back unchanged.
        while ((next = nextStarted()) != null) {
            current = start(next);
        }
        return current;
    }

    /** The next intent some screen passed to startActivity, or null. */
    public static Intent nextStarted() {
        // Idling first runs posted work, such as a handler that calls startActivity.
        // getNextStartedActivity removes the intent it returns, so each intent is started only
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive on other
     * threads and are delivered through the main looper); fails after 120 s, a limit that only a
     * hung condition reaches, however busy the machine.
     */
    public static void await(Callable<Boolean> condition) {
        // The deadline uses the wall clock, not Robolectric's clock, which idle does not advance
        // and which the server threads do not follow.
        long end = System.currentTimeMillis() + 120_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 120 s");
                }
                // idle delivers what other threads posted, and the 10 ms sleep gives them time to
                // post without a busy spin.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            // Rethrown unchanged, so the timeout stays a plain test failure instead of being
            // wrapped below.
            throw e;
        } catch (Exception e) {
            // This wraps exceptions thrown by the condition and the InterruptedException from
            // sleep.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app has no request in flight and every answer has been delivered. */
    public static void awaitAnswers() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // All three must hold at once. A call that has finished may still have its callback
        // waiting on the looper, so counting calls alone would return before the answer reached
        // the screen.
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for the next activity some screen starts, starts it and returns it. */
    public static Activity awaitNext() {
        // Unlike follow, this waits, for screens that start the next one only after a server
        // answer.
        return start(awaitNextIntent());
    }

    /** Waits for the next activity some screen starts and returns its intent. */
    public static Intent awaitNextIntent() {
        final Intent[] next = new Intent[1];
        // The lambda keeps the intent it found, because nextStarted removes it and a second call
        // would miss it.
        await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Taps a view; the looper runs first, so ButterKnife's click debounce lets the tap through. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        // Unlike Runs.click, the looper is not idled after the click, so work the click posts
        // waits for the caller's next idle or await.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        // Throws a ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits until the latest toast shows the text. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the TextViews on screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Passing true leaves out texts that are off screen, such as another page of a ViewPager.
        collect(activity.getWindow().getDecorView(), true, texts);
        return texts;
    }

    /** The texts of the visible TextViews in the view, in layout order; with onScreenOnly, not those off screen (a pager page). */
    static void collect(View view, boolean onScreenOnly, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. getGlobalVisibleRect is false when no part of the view lies
        // inside the window.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreenOnly || view.getGlobalVisibleRect(new Rect()))) {
            texts.add(((TextView) view).getText().toString());
        }
        // Visits children in index order, depth first, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), onScreenOnly, texts);
            }
        }
    }

    /** "ClassName: text | text ..." of a screen. */
    public static String describe(Activity activity) {
        // Serves as the message of failing assertions, so a failed check shows what the screen
        // showed.
        return activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(activity));
    }
}
