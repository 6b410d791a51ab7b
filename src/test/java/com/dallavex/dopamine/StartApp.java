/*
 * A manual run, not a check: it asserts nothing and only prints the first screen's texts and, when
 * that screen has the view_j skip view, the texts of the screen that comes after it.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: `mvn -q test -Dtest=StartApp`. Fires the
 * launcher intent on a first start, prints the screen shown, leaves the guide and prints the next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity shown = Screens.launch();
        System.out.println("Shown: " + Screens.describe(shown));
        View skip = shown.findViewById(R.id.view_j);
        // Guarded because a start past the guide shows a screen without view_j.
        if (skip != null) {
            skip.performClick();
            System.out.println("After the guide: " + Screens.describe(Screens.follow(shown)));
        }
    }
}
