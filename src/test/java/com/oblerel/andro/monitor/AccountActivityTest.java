/*
 * Robolectric tests that drive AccountActivity as a user would: adding an account through the
 * dialogs, rejecting an unknown address, stopping at the free-account limit, renaming, deleting,
 * opening rewards and tokens, and marking an account in PoolRetiringActivity. StandIn is started
 * once for the class. Tests that need existing accounts save a User through Settings before the
 * activity is built, so onCreate already finds them. Rows load asynchronously, so each check first
 * waits through waitUntil, whose conditions are null-safe because row returns null until the
 * RecyclerView has laid out that position.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblerel.andro.monitor.pojo.Account;
import com.oblerel.andro.monitor.pojo.User;
import com.oblerel.andro.monitor.utils.ColorSchemeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * Each wallet address is paired with the stake address the app is expected to resolve for it;
     * the add test checks A1's pair, and seeded accounts carry both.
     */
    private static final String A1_ADDRESS = "addr1qyw07qcf47az5fm7a2fe3euar8jw2neylvqjl9d3n9rs35axkknz00d3e5ukl5whnwqxftm2vr6eqdldpwnj75w4h2hsjur36w";
    private static final String A1_STAKE = "stake1uxnttf38hkcu6wt068tehqry4a4xpavsxlkshfe0282m4tcdzvm39";
    private static final String A2_ADDRESS = "addr1q83jh6lzscvcxd2aannz6dmrgerwz4whwysjkfcgrt43zwapklex3fzsd9e2g6qc7ct7tfjvx0qy270elz6jrwdcmvss8qh3tx";
    private static final String A2_STAKE = "stake1uxsm0ung53gxju4ydqv0v9l95exr8sz908ul3dfphxudkggcxr4rd";

    /**
     * Static and class-wide, so StandIn starts once before the first test rather than once per
     * test.
     */
    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void addsAccountByNameTypeAndTypedAddress() {
        // setup() takes the activity through create, start and resume, so its options menu and
        // views exist before clicking.
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        addAccount(activity, "Savings", A1_ADDRESS);

        // The pool button text arrives only once the row's lookups are done, so waiting for it
        // keeps the balance checks below from reading a row that is still loading.
        waitUntil(() -> "BIRCH".equals(buttonText(row(activity, 0), R.id.button_pool)));
        View row = row(activity, 0);
        assertEquals("Savings", text(row, R.id.tv_account_name));
        assertEquals("1292", text(row, R.id.tv_wallet_balance));
        assertEquals("912.61", text(row, R.id.tv_account_balance));
        // Accounts are stored under their address; the wallet type comes from the radio button
        // picked in the dialog, and the stake address was filled in by the app.
        Account stored = Settings.getUser(activity).getAccounts().get(A1_ADDRESS);
        assertEquals(WalletType.NAMI, stored.getWalletType());
        assertEquals(A1_STAKE, stored.getStakeAddress());
    }

    @Test
    public void unknownAddressAddsNothing() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        addAccount(activity, "Nowhere", "addr1qunknownaddressthatthechaindoesnotknow");

        String notFound = activity.getString(R.string.account_address_not_found);
        waitUntil(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        // Either outcome is accepted: no user was ever saved, or one was saved with no accounts.
        assertTrue(Settings.getUser(activity) == null || Settings.getUser(activity).getAccounts().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void withoutPurchaseAccountPastLimitOpensProducts() {
        // The test expects two saved accounts to already reach the free limit, so it depends on
        // the value of AccountActivity.MAX_FREE_ACCOUNTS.
        seed(account("One", A1_ADDRESS, A1_STAKE), account("Two", A2_ADDRESS, A2_STAKE));
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.action_add_account);

        assertEquals(activity.getString(R.string.account_limit_reached, AccountActivity.MAX_FREE_ACCOUNTS), ShadowToast.getTextOfLatestToast());
        // Instead of the add dialog, the purchase screen is started, and the account count stays
        // at two.
        assertEquals(InAppProductsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, Settings.getUser(activity).getAccounts().size());
    }

    @Test
    public void editRenames() {
        seed(account("Old name", A2_ADDRESS, A2_STAKE));
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Seeded accounts still need the adapter to lay out a row before chooseOption can find its
        // options icon.
        waitUntil(() -> row(activity, 0) != null);

        chooseOption(row(activity, 0), R.id.menu_account_options_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_text_account_name);
        // The edit dialog opens filled with the current name, so it is replaced rather than
        // appended to.
        assertEquals("Old name", name.getText().toString());
        name.setText("New name");
        dialog.findViewById(R.id.button_submit).performClick();

        waitUntil(() -> "New name".equals(text(row(activity, 0), R.id.tv_account_name)));
        assertEquals("New name", Settings.getUser(activity).getAccounts().get(A2_ADDRESS).getName());
    }

    @Test
    public void deleteRemoves() {
        seed(account("Gone", A2_ADDRESS, A2_STAKE));
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitUntil(() -> row(activity, 0) != null);

        chooseOption(row(activity, 0), R.id.menu_account_options_delete);

        // Deleting removes the row from the list, the account from Settings, and shows the empty
        // layout again.
        waitUntil(() -> row(activity, 0) == null);
        assertTrue(Settings.getUser(activity).getAccounts().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void rewardsAndTokensOpenForStakeAddress() {
        seed(account("Main", A1_ADDRESS, A1_STAKE));
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitUntil(() -> "BIRCH".equals(buttonText(row(activity, 0), R.id.button_pool)));

        row(activity, 0).findViewById(R.id.button_rewards).performClick();
        // getNextStartedActivity removes the intent it returns, so the tokens check below sees
        // only the intent from the second click.
        Intent rewards = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardsActivity.class.getName(), rewards.getComponent().getClassName());
        assertEquals(A1_STAKE, rewards.getStringExtra("stakeAddress"));

        row(activity, 0).findViewById(R.id.button_tokens).performClick();
        Intent tokens = shadowOf(activity).getNextStartedActivity();
        assertEquals(TokenActivity.class.getName(), tokens.getComponent().getClassName());
        assertEquals(A1_STAKE, tokens.getStringExtra("stakeAddress"));
    }

    @Test
    public void poolRetiringMarksAccountWhosePoolRetires() {
        seed(account("Ash delegator", A2_ADDRESS, A2_STAKE));
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitUntil(() -> "ASH".equals(buttonText(row(accounts, 0), R.id.button_pool)));

        // Built after the accounts screen has loaded, so the saved account already holds its pool
        // by the time this screen reads it.
        PoolRetiringActivity retiring = Robolectric.buildActivity(PoolRetiringActivity.class).setup().get();
        TextView affected = retiring.findViewById(R.id.text_view_affected_accounts);
        // Waits for both the affected-accounts label and three list rows, since the two are filled
        // independently.
        waitUntil(() -> affected.getVisibility() == View.VISIBLE && ((ViewGroup) retiring.findViewById(R.id.lvItems)).getChildCount() == 3);

        assertEquals("Affected Accounts: 1", affected.getText().toString());
        ViewGroup list = retiring.findViewById(R.id.lvItems);
        // The first two rows can come in either order, so the Ash row is picked by its pool-id
        // text.
        View ashRow = "Ash Pool".equals(text(list.getChildAt(0), R.id.text_view_pool_id)) ? list.getChildAt(0) : list.getChildAt(1);
        // getRedColor returns a fixed colour whatever context it is given, so it can be compared
        // directly with the epoch text's colour.
        assertEquals(ColorSchemeUtils.getRedColor(retiring), ((TextView) ashRow.findViewById(R.id.text_view_epoch)).getCurrentTextColor());
    }

    /** Menu add → name and type in the dialog → "add manually" → the address typed, as WalletAddressInputActivity returns it. */
    private static void addAccount(Activity activity, String name, String address) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity).clickMenuItem(R.id.action_add_account);
        Dialog createDialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) createDialog.findViewById(R.id.radio_group_wallet_type)).check(R.id.radio_button_nami);
        ((EditText) createDialog.findViewById(R.id.edit_text_account_name)).setText(name);
        createDialog.findViewById(R.id.button_submit).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.button_add_manually).performClick();
        // Taking the next activity started for result also yields the request intent that
        // receiveResult needs to match the answer.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WalletAddressInputActivity.class.getName(), request.getComponent().getClassName());
        // Feeds the address back under the "data" extra, as if the input screen had finished with
        // RESULT_OK.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", address));
    }

    private static void chooseOption(View row, int itemId) {
        row.findViewById(R.id.imageViewOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is invoked directly with the chosen item; a shadowed popup has no item
        // views to click.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /**
     * Only name, address and stake address are set; every other field stays null until the
     * activity fills it.
     */
    private static Account account(String name, String address, String stake) {
        Account account = new Account();
        account.setName(name);
        account.setAddress(address);
        account.setStakeAddress(stake);
        return account;
    }

    private static void seed(Account... accounts) {
        User user = new User();
        for (Account account : accounts) {
            // Keyed by address, the same key the tests use to read accounts back from Settings.
            user.getAccounts().put(account.getAddress(), account);
        }
        Context context = RuntimeEnvironment.getApplication();
        Settings.saveUser(context, user);
    }

    private static View row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycleView);
        // Only laid-out rows are children, so a missing position gives null instead of throwing.
        return recyclerView.getChildCount() > position ? recyclerView.getChildAt(position) : null;
    }

    private static String text(View row, int id) {
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** FancyButton shows its text in its first child. */
    private static String buttonText(View row, int id) {
        // Null-safe like text, for use in waitUntil conditions before the row exists.
        return row == null ? null : ((TextView) ((ViewGroup) row.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // A false result from StandIn.await fails the test at this point.
        assertTrue(StandIn.await(condition));
    }
}
