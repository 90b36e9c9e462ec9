/*
 * Drives ExchangeActivity, which lists an ada amount converted into nine currencies, and reads
 * each row's currency name and figure through the list adapter. With the amount field left empty,
 * the figures are those for one ada. Typing "2" and pressing calculate doubles them. Text that is
 * no number, such as ".", falls back to one ada. The order of the listed currencies is fixed and
 * checked as well.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The listed coins as the screen shows them: name to converted amount. */
    private static Map<String, String> rows(ListView list) {
        // LinkedHashMap keeps the adapter's order, so keySet().toString() can check the listed
        // sequence in one assertion.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built through the adapter rather than taken from the ListView's children,
            // so all getCount() entries are read even if not every child has been laid out.
            View row = list.getAdapter().getView(i, null, list);
            rows.put(((TextView) row.findViewById(R.id.tvCurrency)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        }
        return rows;
    }

    @Test
    public void emptyAmountCountsAsOneAda() {
        Activity a = Robolectric.setupActivity(ExchangeActivity.class);
        ListView list = a.findViewById(R.id.lvItems);

        // Nine rows: the eight coins plus USD, matching the key order asserted below.
        assertTrue(StandIn.await(() -> list.getCount() == 9));
        Map<String, String> rows = rows(list);
        assertEquals("0.706356", rows.get("USD"));
        // Small rates keep more decimal places than USD's six, for example 0.00000725581 BTC for
        // one ada.
        assertEquals("0.00000725581", rows.get("BTC"));
        assertEquals("0.000194476", rows.get("ETH"));
        assertEquals("0.310662", rows.get("XRP"));
        assertEquals("[BTC, ETH, BNB, LTC, LINK, DOT, BCH, XRP, USD]", rows.keySet().toString());
    }

    @Test
    public void convertsTheEnteredAmount() {
        Activity a = Robolectric.setupActivity(ExchangeActivity.class);
        ListView list = a.findViewById(R.id.lvItems);
        assertTrue(StandIn.await(() -> list.getCount() == 9));

        ((EditText) a.findViewById(R.id.editTextCurrencyAmount)).setText("2");
        a.findViewById(R.id.btn_calculate).performClick();

        // The list already held nine rows after the first load, so waiting on the count alone
        // would pass at once. The USD figure 1.412712 = 2 × 0.706356 shows that the recalculation
        // has arrived.
        assertTrue(StandIn.await(() -> list.getCount() == 9 && "1.412712".equals(rows(list).get("USD"))));
        // Doubling carries through to the smallest rate as well: 2 × 0.00000725581 =
        // 0.00001451162.
        assertEquals("0.00001451162", rows(list).get("BTC"));
        assertEquals("0.002047", rows(list).get("BNB"));
    }

    @Test
    public void anAmountThatIsNoNumberCountsAsOneAda() {
        Activity a = Robolectric.setupActivity(ExchangeActivity.class);
        ListView list = a.findViewById(R.id.lvItems);
        assertTrue(StandIn.await(() -> list.getCount() == 9));

        ((EditText) a.findViewById(R.id.editTextCurrencyAmount)).setText(".");
        a.findViewById(R.id.btn_calculate).performClick();

        assertTrue(StandIn.await(() -> list.getCount() == 9));
        assertEquals("0.706356", rows(list).get("USD"));
    }
}
