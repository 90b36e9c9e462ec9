/*
 * Drives TokenDetailsActivity under Robolectric against the StandIn server, which is started once
 * for the class, and checks its asset tab, its details tab and its report menu. The activity fills
 * its views after it is built, so each check first polls with StandIn.await until the expected
 * state appears. Both report tests mark external storage as mounted. One grants storage
 * permissions before building the activity and reads the written PDF back with iText. The other
 * grants them only after clicking and then calls the permission callback itself.
 */
package com.oblerel.andro.monitor;

import static com.oblerel.andro.monitor.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class TokenDetailsActivityTest {

    /**
     * Policy id of the token under test; the asset id extra is this id followed by a hex asset
     * name, so the policy and asset extras agree.
     */
    private static final String POLICY = "ceb7319323d49abc6c2102aa6943d632f99cc92023eb25587d6fb452";

    @BeforeClass
    public static void server() {
        // Runs before any test builds an activity, since every test here waits on data the
        // activity loads after setup.
        StandIn.start();
    }

    /** SpacePeach042, opened as TokenOverviewFragment.onItemClicked opens it. */
    private static Activity open() {
        // The network goes in as the enum's ordinal, an int, and the quantity as a long, so the
        // extras keep the types the activity reads back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TokenDetailsActivity.class)
                .putExtra("assetID", POLICY + "53706163655065616368303432")
                .putExtra("policyID", POLICY)
                .putExtra("network", BaseActivity.Network.MAIN_NET.ordinal())
                .putExtra("assetQuantity", 1L);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when the tests look them up.
        return Robolectric.buildActivity(TokenDetailsActivity.class, intent).setup().get();
    }

    /** The Asset details tab's table, key to value. */
    private static Map<String, String> metadata(Activity a) {
        // Keyed by the label cell; a label that repeats keeps only its last value.
        Map<String, String> rows = new TreeMap<>();
        TableLayout table = a.findViewById(R.id.token_details_meta_table_layout);
        // Every child of the table is cast to TableRow, so a child of any other type would throw
        // ClassCastException.
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.tableCell1)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tableCell2)).getText().toString());
        }
        return rows;
    }

    @Test
    public void assetTabShowsTheToken() {
        Activity a = open();
        Toolbar toolbar = a.findViewById(R.id.toolbar);

        // Polls until the title matches; String.valueOf turns a null title into "null" instead of
        // throwing.
        assertTrue(StandIn.await(() -> "SpacePeach042".equals(String.valueOf(toolbar.getTitle()))));
        assertEquals("1", text(a, R.id.multi_asset_dialog_asset_amount));
        // Short forms: the first eight characters of the policy id, and the fingerprint cut to
        // "asset1y7g4" as AssetResponseTest shows for the full fingerprint.
        assertEquals("ceb73193", text(a, R.id.multi_asset_dialog_asset_policy_id));
        assertEquals("asset1y7g4", text(a, R.id.multi_asset_dialog_asset_finger_print));
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_view_pin).getVisibility());
    }

    @Test
    public void detailsTabShowsTheMintMetadata() {
        Activity a = open();

        // Waits for any row at all, then builds the map again for the assertions.
        assertTrue(StandIn.await(() -> metadata(a).size() > 0));
        Map<String, String> rows = metadata(a);
        assertEquals("Mira Vale", rows.get("Artist"));
        assertEquals("A peach drifting past the moon.", rows.get("Description"));
        assertEquals("calm, orange, round", rows.get("Traits"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_view_twitter).getVisibility());
    }

    @Test
    public void reportMenuWritesAPdfWithNameAndMetadata() throws Exception {
        // Granted before the activity is built, unlike the last test, which grants them only after
        // the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage state is reported as mounted, so external storage counts as usable for
        // writing the PDF.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity a = open();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // Waits for both the title and the metadata, since the PDF is expected to contain both.
        assertTrue(StandIn.await(() -> toolbar.getTitle() != null && metadata(a).size() > 0));

        shadowOf(a).clickMenuItem(R.id.action_report);

        // The report is handed on by starting an activity; peek only waits for the intent, and
        // getNextStartedActivity then takes it to check its MIME type.
        assertTrue(StandIn.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals("application/pdf", shadowOf(a).getNextStartedActivity().getType());
        // The report must be the only file in the app's external Documents directory; listFiles
        // returns null if that directory was never created.
        File[] pdfs = a.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        // Only page 1 is read, so the name and the metadata must all be on the first page.
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        // The extracted text is the failure message, so a miss shows what the page held.
        assertTrue(text, text.contains("SpacePeach042"));
        assertTrue(text, text.contains("MetaData"));
        assertTrue(text, text.contains("Mira Vale"));
        assertTrue(text, text.contains("A peach drifting past the moon."));
    }

    @Test
    public void reportAllowedBeforeTheAssetGaveReportDataEndsInAMessage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // MELON has no on-chain image, so no report data ever arrives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TokenDetailsActivity.class)
                .putExtra("assetID", "6cfcec91dd7f6472d7616e141c9111c8f3a73cc6a3fb2705b086ca014d454c4f4e")
                .putExtra("policyID", "6cfcec91dd7f6472d7616e141c9111c8f3a73cc6a3fb2705b086ca01")
                .putExtra("assetQuantity", 1L);
        // Typed as TokenDetailsActivity rather than Activity, so onRequestPermissionsResult can be
        // called on it directly.
        TokenDetailsActivity a = Robolectric.buildActivity(TokenDetailsActivity.class, intent).setup().get();
        // Clicked while storage permissions are still withheld.
        shadowOf(a).clickMenuItem(R.id.action_report);

        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Robolectric shows no permission dialog, so the result is delivered by hand; the grant
        // just above makes the permission check agree with the results passed in.
        a.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // ShadowToast records each toast, so the message can be checked without a visible screen.
        assertEquals("Failed to generate Report for Token", ShadowToast.getTextOfLatestToast());
    }
}
