package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.oblerel.andro.monitor.testnet.TestNetAssetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestNetAssetActivityTest {

    private static final String ADDRESS = "addr_test1qzq0a349a52v0qgydkuar2rrzkf8cwf9ltqpwp0kqwx6hgys6asyf5qcxp5l4vpum2tl5fwdyjmfjjn84gv0a999gvqqyfmhv9";

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Opens the screen and scans ADDRESS: QR button, the dialog's scan button, the scanner's answer. */
    private static Activity scan() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity a = Robolectric.setupActivity(TestNetAssetActivity.class);
        a.findViewById(R.id.button_qr_scan).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button_scan).performClick();
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("data", ADDRESS));
        return a;
    }

    @Test
    public void scannedAddressListsItsTokens() {
        Activity a = scan();
        GridView grid = a.findViewById(R.id.simpleGridView);

        assertTrue(StandIn.await(() -> grid.getChildCount() == 2));
        assertEquals(ADDRESS, text(a.getWindow().getDecorView(), R.id.text_view_address));
        assertEquals("Test Bloom 01", text(grid.getChildAt(0), R.id.tvName));
        assertEquals("tHONEY", text(grid.getChildAt(1), R.id.tvName));
        // the grid shows each asset's quantity (its supply), as assets/{unit} answers it
        assertEquals("1000000000", text(grid.getChildAt(1), R.id.tvAmount));
    }

    @Test
    public void tapOpensMultiAssetDialogAndPinStoresTheTeaserPath() {
        Activity a = scan();
        GridView grid = a.findViewById(R.id.simpleGridView);
        assertTrue(StandIn.await(() -> grid.getChildCount() == 2));

        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
        assertEquals("Test Bloom 01", text(dialog.getWindow().getDecorView(), R.id.multi_asset_dialog_asset_name));
        dialog.findViewById(R.id.image_view_pin).performClick();
        assertEquals("NFT pinned", ShadowToast.getTextOfLatestToast());
        assertEquals("ipfs://QmbnDrN9Fv9TUc8wXnpKj3SSU8Na2ae6WC4hk4h5XxEtha", Settings.getTeaserPath(a));
    }
}
