/*
 * Gives TokenAdapterByPolicy three tokens, two under one policy and one under another, lays them
 * out in a real RecyclerView and reads back the subheaders it drew. A subheader goes between
 * neighbours whose policies differ, so these tokens give two sections and five adapter items. Each
 * header shows the section's normalized name, or the decoded name when that is empty, with a token
 * count in singular or plural wording. A tap on the second header must report that header's
 * adapter position to the listener.
 */
package com.oblerel.andro.monitor.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.blockchain.AssetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The token list's sections: one per policy, titled by the normalized name and counting its tokens. */
@RunWith(RobolectricTestRunner.class)
public class TokenAdapterByPolicyTest {

    /**
     * Only policy and hex name are set, with a quantity of one.
     */
    private static AccountAssetWrapper token(String policy, String hexName) {
        AssetResponse a = new AssetResponse();
        a.policy_id = policy;
        a.asset_name = hexName;
        return new AccountAssetWrapper(BigDecimal.ONE, a);
    }

    @Test
    public void neighboursOfAnotherPolicyStartANewSectionWithItsOwnTitle() {
        List<AccountAssetWrapper> assets = Arrays.asList(
                token("aaaa1111ffff", "54fc8210a56444fe1c"),   // "Token #12"
                token("aaaa1111ffff", "540be9f90377ce55"),     // "Token #7"
                token("bbbb2222ffff", "233432"));              // "#42"
        TokenAdapterByPolicy adapter = new TokenAdapterByPolicy(assets);
        // Asks about the gap after item i: items 0 and 1 share a policy, while items 1 and 2 do
        // not.
        assertFalse(adapter.onPlaceSubheaderBetweenItems(0));
        assertTrue(adapter.onPlaceSubheaderBetweenItems(1));

        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is inflated, so the item layouts can resolve their
        // theme attributes.
        a.setTheme(R.style.LightTheme);
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        a.setContentView(list);
        // An exact size of 720 by 4000 lets all five items be laid out at once, so every header is
        // a child the loop below can find.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);

        List<String> headers = new ArrayList<>();
        List<View> headerViews = new ArrayList<>();
        // Only children holding subHeaderText count as headers; token rows are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.subHeaderText);
            if (title != null) {
                headers.add(title.getText() + " / " + ((TextView) list.getChildAt(i).findViewById(R.id.subHeader2Text)).getText());
                headerViews.add(list.getChildAt(i));
            }
        }
        // Two headers plus three tokens.
        assertEquals(5, adapter.getItemCount());
        // "#42" normalizes to nothing, so its section falls back to the decoded name.
        assertEquals(Arrays.asList("Token / 2 tokens in this policy", "#42 / 1 token in this policy"), headers);

        // A tap on a subheader reports its adapter position, which the list turns into its section.
        List<Integer> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseTokenAdapter.OnItemClickListener() {
            public void onItemClicked(AccountAssetWrapper accountAssetWrapper) { }
            public void onSubHeaderClicked(int adapterPosition) { tapped.add(adapterPosition); }
        });
        // The second header sits at adapter position 3, after the first header at 0 and the two
        // tokens at 1 and 2.
        headerViews.get(1).performClick();
        assertEquals(Arrays.asList(3), tapped);
    }
}
