/*
 * Checks where SplashActivity sends the user. On a first run it goes to the MyAppIntro slides, and
 * once those are finished, to MainActivity with the first-run flag cleared. On a later run it goes
 * straight to MainActivity. The intro is driven by finding its buttons by their visible text.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.oblerel.andro.monitor.intro.MyAppIntro;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void firstRunOpensIntroAndMainAfterDone() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent introIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyAppIntro.class.getName(), introIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intro is built from the exact intent that the splash started.
        MyAppIntro intro = Robolectric.buildActivity(MyAppIntro.class, introIntent).setup().get();
        // Next through the slides; on the last one the same button reads Done.
        while (!click(intro, "Done")) {
            assertTrue(click(intro, "Next"));
        }

        Intent mainIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertFalse(Settings.isFirstTime(intro));
        // Building MainActivity from the intent only checks that it starts without throwing.
        Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
    }

    @Test
    public void laterRunOpensMain() {
        // Clearing the flag first sends the splash down its later-run branch.
        Settings.setIsFirstTime(RuntimeEnvironment.getApplication(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean click(MyAppIntro intro, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text without regard to case. The first match is the one
        // clicked.
        intro.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            return false;
        }
        found.get(0).performClick();
        // An always-true condition makes await idle the main looper for one frame, so work posted
        // by the click, such as the slide change, runs.
        StandIn.await(() -> true);
        return true;
    }
}
