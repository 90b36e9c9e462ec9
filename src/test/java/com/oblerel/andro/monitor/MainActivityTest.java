/*
 * Exercises the MainActivity screen through a ContentMainBinding bound to R.id.content. It covers
 * the price card in USD and EUR, the chart ranges and the chart switch, the epoch card and its
 * dialog, a wallet address taken from a QR scan, a balance typed by hand, hiding the balance, the
 * teaser image and the ad view. Each test opens a fresh activity with open(), sometimes after
 * writing preferences or Settings, and waits with StandIn.await for figures that arrive after
 * loading. The EUR case expects German number and time formats, while USD uses Locale.US.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.oblerel.andro.monitor.databinding.ContentMainBinding;
import com.oblerel.andro.monitor.dialog.EpochDurationDialog;
import com.robinhood.spark.SparkView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A1_STAKE and BIRCH are the stake address and pool id that a scan of this address is expected
     * to store.
     */
    private static final String A1_ADDRESS = "addr1qyw07qcf47az5fm7a2fe3euar8jw2neylvqjl9d3n9rs35axkknz00d3e5ukl5whnwqxftm2vr6eqdldpwnj75w4h2hsjur36w";
    private static final String A1_STAKE = "stake1uxnttf38hkcu6wt068tehqry4a4xpavsxlkshfe0282m4tcdzvm39";
    private static final String BIRCH = "pool1tdcrs54a84nphtvsqnf36dax8shykwsdehz9fvxzukzdjkghw7t";
    /**
     * Seconds since the epoch; time() multiplies it by 1000 because Date takes milliseconds.
     */
    private static final long LAST_UPDATED_AT = 1797555600L;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    /**
     * Robolectric gives each test a new Application while statics stay, so the Picasso that an
     * earlier test built on its own Application is dropped; the app has one Application a process.
     */
    @Before
    public void dropPicassoOfAnEarlierTest() throws Exception {
        // The field is private, hence setAccessible; setting a static field with a null target
        // clears it for the whole class.
        Field sharedInstance = PicassoSingleton.class.getDeclaredField("sharedInstance");
        sharedInstance.setAccessible(true);
        sharedInstance.set(null, null);
    }

    @Test
    public void showsPriceInUsd() {
        ContentMainBinding content = priced(open());

        assertEquals("0.706", content.price.getText());
        assertEquals("ADA/USD", text(content.currency));
        // A rise gets a "+" prefix and three decimals.
        assertEquals("+2.428% (24h)", text(content.priceChange));
        // Volume and market cap are shortened with M and B suffixes and one decimal.
        assertEquals("392.7M", text(content.volume));
        assertEquals("25.4B", text(content.marketCap));
        assertEquals(time(Locale.US), text(content.timeText));
    }

    @Test
    public void showsPriceInEur() {
        // commit() writes the preference synchronously, so it is already stored when open() builds
        // the activity; apply() would give no such guarantee.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pref_currency", "eur").commit();
        ContentMainBinding content = priced(open());

        // In EUR the figures use a decimal comma and the German suffixes "Mio." and "Mrd."; the
        // time is expected in Locale.GERMAN.
        assertEquals("0,654", content.price.getText());
        assertEquals("ADA/EUR", text(content.currency));
        assertEquals("+2,205% (24h)", text(content.priceChange));
        assertEquals("363,7 Mio.", text(content.volume));
        assertEquals("23,5 Mrd.", text(content.marketCap));
        assertEquals(time(Locale.GERMAN), text(content.timeText));
    }

    @Test
    public void showsChartForEachRange() {
        ContentMainBinding content = content(open());
        SparkView chart = content.sparkview;
        assertEquals(View.VISIBLE, content.layoutChart.getVisibility());

        // The chart gets its adapter only once data has arrived, hence the null check. The default
        // range has 25 points, radio1 gives 49 and radio2 gives 132, and each wait after a click
        // watches for the new count.
        assertTrue(StandIn.await(() -> chart.getAdapter() != null && chart.getAdapter().getCount() == 25));
        content.chartRadioGroup.radio1.performClick();
        assertTrue(StandIn.await(() -> chart.getAdapter().getCount() == 49));
        content.chartRadioGroup.radio2.performClick();
        assertTrue(StandIn.await(() -> chart.getAdapter().getCount() == 132));
    }

    @Test
    public void chartIsGoneWhenSwitchedOff() {
        // Stored before the activity is built; the layout is then GONE from the start, so no wait
        // is needed.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_show_chart", false).commit();

        assertEquals(View.GONE, content(open()).layoutChart.getVisibility());
    }

    @Test
    public void showsEpochCard() {
        MainActivity activity = open();
        ContentMainBinding content = content(activity);

        assertTrue(StandIn.await(() -> "Epoch 605".equals(text(content.epochText))));
        assertEquals("22.2B ADA", text(content.epochActiveStake));
        // The card writes the epoch it shows into Settings as well.
        assertEquals(605, Settings.getEpoch(activity));
        // The expected text is the string resource formatted with the stored remaining days, so
        // the check does not depend on the current date.
        assertEquals(activity.getString(R.string.epoch_remaining_days, Settings.getEpochRemainingDays(activity)), text(content.epochRemainingDays));
        assertTrue(content.epochProgressBar.getProgress() > 0);

        // A click on the epoch card opens an EpochDurationDialog that shows the epoch's start
        // date.
        content.layoutEpoch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EpochDurationDialog);
        assertEquals("15 Dec 2026", text(dialog.findViewById(R.id.text_epoch_start)));
    }

    @Test
    public void scannedAddressIsResolvedAndStored() {
        MainActivity activity = open();
        ContentMainBinding content = priced(activity);

        scan(activity, A1_ADDRESS);

        // 1292 × 0.706356 = 912.611952, which is shown with three decimals as "912.612 USD".
        assertTrue(StandIn.await(() -> "1,292 ADA".equals(text(content.textFundsAda))));
        assertEquals(A1_ADDRESS, Settings.getWalletAddress(activity));
        assertEquals(A1_STAKE, Settings.getStakeAddress(activity));
        assertEquals(BIRCH, Settings.getStakePoolId(activity));
        assertEquals(1292, Settings.getUserAssetAmount(activity));
        assertEquals("912.612 USD", text(content.textFundsFiat));
        assertEquals("+ 22.154 USD", text(content.textFundsFiatChange));
    }

    @Test
    public void unknownAddressChangesNothing() {
        // An address is stored first, so the test can show that the failed scan leaves it
        // unchanged.
        Settings.setWalletAddress(RuntimeEnvironment.getApplication(), A1_ADDRESS);
        MainActivity activity = open();

        scan(activity, "addr1qunknownaddressthatthechaindoesnotknow");

        String notFound = activity.getString(R.string.wallet_address_not_found);
        assertTrue(StandIn.await(() -> notFound.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(A1_ADDRESS, Settings.getWalletAddress(activity));
        // No stake address has been stored for either the old or the scanned address.
        assertEquals(null, Settings.getStakeAddress(activity));
    }

    @Test
    public void balanceTypedByHandShows() {
        MainActivity activity = open();
        ContentMainBinding content = priced(activity);

        // Confirming an empty entry stores -1 as the amount; the second entry then replaces it
        // with 1000.
        typeBalance(content, "");
        assertEquals(-1, Settings.getUserAssetAmount(activity));
        typeBalance(content, "1000");

        assertEquals(1000, Settings.getUserAssetAmount(activity));
        assertEquals("1,000 ADA", text(content.textFundsAda));
        // 1000 × 0.706356 = 706.356.
        assertEquals("706.356 USD", text(content.textFundsFiat));
    }

    @Test
    public void secureToggleHidesFigures() {
        // An amount is stored so the figures are visible before the toggle is clicked.
        Settings.setUserAssetAmount(RuntimeEnvironment.getApplication(), 1000);
        MainActivity activity = open();
        ContentMainBinding content = priced(activity);
        assertEquals(View.VISIBLE, content.textFundsAda.getVisibility());

        content.imageViewBalanceSecurity.performClick();

        assertTrue(Settings.isBalanceSecured(activity));
        // INVISIBLE rather than GONE, so the hidden figures keep their space while the lock
        // animation shows.
        assertEquals(View.INVISIBLE, content.textFundsAda.getVisibility());
        assertEquals(View.INVISIBLE, content.textFundsFiat.getVisibility());
        assertEquals(View.VISIBLE, content.lottieLocked.getVisibility());
    }

    @Test
    public void storedTeaserPathShowsItsImage() {
        Settings.setTeaserPath(RuntimeEnvironment.getApplication(), "ipfs://QmbnDrN9Fv9TUc8wXnpKj3SSU8Na2ae6WC4hk4h5XxEtha");
        ContentMainBinding content = content(open());

        assertEquals(View.VISIBLE, content.teaserLayout.getVisibility());
        // Picasso puts the loaded bitmap in a PicassoDrawable; the placeholder is a plain drawable.
        assertTrue(StandIn.await(() -> content.imageViewTeaser.getDrawable() != null
                && content.imageViewTeaser.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")));
    }

    @Test
    public void noTeaserWithoutStoredPath() {
        assertEquals(View.GONE, content(open()).teaserLayout.getVisibility());
    }

    @Test
    public void noAdViewWithAdblockerToken() {
        // The token is written between two opens, so only the second activity is built with it
        // stored; the first activity is not checked again.
        assertEquals(View.VISIBLE, content(open()).viewAds.getVisibility());

        Settings.setAdblockerPurchaseToken(RuntimeEnvironment.getApplication(), "token");
        assertEquals(View.GONE, content(open()).viewAds.getVisibility());
    }

    private static ContentMainBinding content(Activity activity) {
        // Each call binds a new ContentMainBinding to the same views.
        return ContentMainBinding.bind(activity.findViewById(R.id.content));
    }

    private static MainActivity open() {
        // setup() takes the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits for the stand-in's price to show. */
    private static ContentMainBinding priced(MainActivity activity) {
        ContentMainBinding content = content(activity);
        // Non-empty price text means the first price answer has been shown.
        assertTrue(StandIn.await(() -> content.price.getText().length() > 0));
        return content;
    }

    /** Scan button → "scan" in the connect dialog → the scanner returns the address. */
    private static void scan(MainActivity activity, String address) {
        // CAMERA is granted to the application before the click, so the scan path runs with the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        content(activity).buttonQrScan.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_scan).performClick();
        // The scanner activity never runs. Robolectric records the intent started for a result,
        // and receiveResult answers that same request with RESULT_OK and the address under the
        // "data" extra.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", address));
    }

    private static void typeBalance(ContentMainBinding content, String amount) {
        content.buttonSetAda.performClick();
        // The newest dialog is the balance entry dialog; its input field has the id
        // editTextCryptoAddress.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextCryptoAddress)).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> true);
    }

    private static String time(Locale locale) {
        // "hh:mm a" is a 12-hour clock with an AM/PM marker whose text depends on the locale.
        return new SimpleDateFormat("hh:mm a", locale).format(new Date(LAST_UPDATED_AT * 1000));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
