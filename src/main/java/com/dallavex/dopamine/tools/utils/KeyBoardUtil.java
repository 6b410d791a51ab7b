/*
 * Checks whether the soft keyboard is shown, and hides or shows it, through InputMethodManager.
 * Each method fetches the service itself and does nothing when it is unavailable.
 */
package com.dallavex.dopamine.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard state, hide and show.
 */
public class KeyBoardUtil {

    /**
     * True when the input method serves this view and the keyboard covers more than a quarter of
     * the window (its visible frame shrinks by the keyboard's height).
     */
    public static boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || !imm.isActive(v)) {
            return false;
        }
        View root = v.getRootView();
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes the area the keyboard covers. For example, a 2000 px root and
        // a 1200 px frame leave 800 px, which is more than 500, so the keyboard counts as shown.
        return root.getHeight() - r.height() > root.getHeight() / 4;
    }

    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if (v == null) {
            // With no focused view, the decor view's window token is used instead; it belongs to
            // the same window.
            v = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Shows the keyboard for the focused view, or toggles it on when nothing has focus.
     */
    public static void showKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View v = activity.getCurrentFocus();
        if (v != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // A toggle hides the keyboard if it is already up, so in this branch the call can
            // close the keyboard rather than show it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
