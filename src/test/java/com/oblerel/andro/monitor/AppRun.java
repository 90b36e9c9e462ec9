/*
 * Call flow: run starts at SplashActivity and follows the chain of started activities, then
 * replays the optional wallet entry and -Dopen choice against the screen where that chain ends.
 * follow takes the next started intent and hands it to launch; launch builds the activity, lets
 * settle idle it until its views stop changing, then has shoot write a PNG. settle judges "stopped
 * changing" by comparing the fingerprints state builds from the view tree. The shots counter is
 * the only shared state and numbers the files in the order they were taken.
 */
package com.oblerel.andro.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.oblerel.andro.monitor.intro.MyAppIntro;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/**
 * Runs the app here (not a test; surefire's default pattern skips it):
 * {@code mvn -B test -Dtest=AppRun [-Dwallet=<address>] [-Dopen=<Activity>]}.
 * It starts the stand-in server, launches SplashActivity as a user opens it, follows every
 * activity the app starts (pressing Next/Done in the intro), lets each screen load its data and
 * writes a PNG of it to screenshots/. -Dwallet types an address into MainActivity's manual entry;
 * -Dopen names one screen to open next from MainActivity's buttons or menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    /** The button or menu item of MainActivity that opens each screen. */
    private static final Map<String, Integer> OPENERS = Map.ofEntries(
            Map.entry("StakingOverviewActivity", R.id.image_view_staking_overview),
            Map.entry("TokenActivity", R.id.image_view_tokens),
            Map.entry("AccountActivity", R.id.image_view_accounts),
            Map.entry("SettingsActivity", R.id.action_settings),
            Map.entry("InAppProductsActivity", R.id.action_in_app_products),
            Map.entry("ExchangeActivity", R.id.action_exchange),
            Map.entry("PoolPickerActivity", R.id.action_pool_picker),
            Map.entry("PoolRetiringActivity", R.id.action_retiring_pools),
            Map.entry("PoolsActivity", R.id.action_pools),
            Map.entry("DelegationsActivity", R.id.action_delegations),
            Map.entry("RewardsActivity", R.id.action_rewards),
            Map.entry("StakingPoolActivity", R.id.action_pool_details),
            Map.entry("TestNetAssetActivity", R.id.action_testnet_assets),
            Map.entry("TosActivity", R.id.action_tos));

    /**
     * Incremented before each file name is formatted, so the first screenshot is numbered 01.
     */
    private int shots;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void run() throws Exception {
        // The activity the splash chain ends on is used as the main screen for everything below.
        Activity main = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());

        String wallet = System.getProperty("wallet");
        if (wallet != null) {
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            main.findViewById(R.id.button_qr_scan).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.button_add_manually).performClick();
            // The "add manually" click has started the input activity; its intent is kept so its
            // result can be matched back to main.
            Intent request = shadowOf(main).getNextStartedActivity();
            Activity input = launch(request);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_text_wallet_address)).setText(wallet);
            dialog.findViewById(R.id.button_submit).performClick();
            // Hands the input activity's result code and intent to main, as the framework would
            // when that activity finishes.
            shadowOf(main).receiveResult(request, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
            settle(main);
            shoot(main);
        }

        String open = System.getProperty("open");
        if (open != null) {
            Integer id = OPENERS.get(open);
            // An unknown name fails at once and lists every accepted key.
            if (id == null) {
                throw new IllegalArgumentException("-Dopen takes one of " + OPENERS.keySet());
            }
            // findViewById gives null when the id belongs to a menu item rather than a view, so
            // the menu is clicked instead.
            View button = main.findViewById(id);
            if (button != null) {
                button.performClick();
            } else {
                shadowOf(main).clickMenuItem(id);
            }
            follow(main);
        }
        // Printing the last toast shows any error message a screen raised while loading.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Launches what the activity starts, then what that one starts, and so on; returns the last. */
    private Activity follow(Activity activity) throws Exception {
        Intent next;
        // getNextStartedActivity removes each intent as it returns it, so the loop stops once the
        // latest activity has started nothing.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next);
            if (activity instanceof MyAppIntro) {
                // Next is pressed until a Done view turns up; click returns false when no view
                // contains that text.
                while (!click(activity, "Done")) {
                    click(activity, "Next");
                }
            }
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed on, so the extras reach the new activity.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        // An activity that finishes during setup, for example one that only forwards, gets no
        // screenshot.
        if (!activity.isFinishing()) {
            shoot(activity);
        }
        return activity;
    }

    private static boolean click(Activity activity, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text contained in a view, ignoring case, so a longer label
        // that includes the word also matches; the first match is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            return false;
        }
        found.get(0).performClick();
        settle(activity);
        return true;
    }

    /** Idles the main looper, its clock moving on, until the screen stops changing for 1 s, at most ~5 s. */
    private static void settle(Activity activity) throws InterruptedException {
        // Starting from an empty string makes the first real state count as a change.
        String last = "";
        long changed = System.currentTimeMillis();
        long end = changed + 5000;
        // Stops once the fingerprint has held for 1 s of wall time, or 5 s after the start. If the
        // last change happened at 3.2 s, the loop ends at about 4.2 s.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - changed < 1000) {
            // Moves the paused main looper's clock forward 100 ms and runs what is due, so posted
            // callbacks and delayed tasks can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String state = state(activity.getWindow().getDecorView());
            if (!state.equals(last)) {
                last = state;
                changed = System.currentTimeMillis();
            }
            // Lets background threads such as network calls progress in real time between idles.
            Thread.sleep(50);
        }
    }

    /** What changes when data arrives: visibility, child counts and whether texts are filled. */
    private static String state(View view) {
        // Texts add only whether they are empty, so a number changing from 1 to 2 is not a change,
        // but a label first getting text is.
        StringBuilder state = new StringBuilder().append(view.getVisibility());
        if (view instanceof TextView) {
            state.append(((TextView) view).length() > 0);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The child count and the brackets record the tree's shape, so rows being added or
            // removed change the fingerprint.
            state.append('(').append(group.getChildCount());
            for (int i = 0; i < group.getChildCount(); i++) {
                state.append(state(group.getChildAt(i)));
            }
            state.append(')');
        }
        return state.toString();
    }

    /** The window, with a showing dialog drawn over it, as screenshots/NN-Activity.png. */
    private void shoot(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // A translucent dark fill goes over the activity before the dialog is drawn on top of
            // it.
            canvas.drawColor(0x99000000);
            // Offsets the canvas so the dialog's decor view lands in the centre of the window.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // %02d pads to two digits, so the third shot of TosActivity is 03-TosActivity.png; from
        // 100 on the name gets three digits.
        File file = new File("screenshots", String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        // Relative to the working directory, so the folder is created where the build runs.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
