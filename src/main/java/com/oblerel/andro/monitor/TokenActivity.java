/*
 * Shows the tokens held by one stake address, read from the launching intent, in two tabs
 * ("Collectibles" and "Assets") backed by a ViewPager and a TabLayout. The toolbar subtitle shows
 * the token limit. The fragments call back through the TokenActivityInterfaces methods: scroll
 * state turns pull-to-refresh on or off, a new limit rewrites the subtitle, a cache eviction
 * rebuilds both tabs, and item counts are added to the tab titles. Pull-to-refresh and cache
 * eviction share updateFragments, which swaps in fresh fragment instances. Every callback relies
 * on binding, viewPager and adapter, which updateTheme sets from onCreate.
 */
package com.oblerel.andro.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.oblerel.andro.monitor.databinding.ActivityTokenBinding;
import com.oblerel.andro.monitor.token.TokenActivityInterfaces;
import com.oblerel.andro.monitor.token.TokenOverviewFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TokenActivity extends BaseActivity implements
        TokenActivityInterfaces.RecyclerScroll,
        TokenActivityInterfaces.TokenLimitUpdate,
        TokenActivityInterfaces.CacheAction,
        TokenActivityInterfaces.TabTitleUpdate
{
    /**
     * Holds every view the callbacks touch; it is set once in updateTheme.
     */
    private ActivityTokenBinding binding;
    private ViewPager viewPager;
    /**
     * Kept as a field so updateFragments can empty and refill the same adapter.
     */
    private Adapter adapter;

    /**
     * Null when the intent lacks the extra; it is copied into each fragment's arguments under
     * "stakeAddress".
     */
    private String mStakeAddress;

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can load vector
        // drawables through resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTheme();
    }

    private void updateTheme(){
        // Called before inflation, because a theme applied to an activity only affects views
        // inflated after it.
        setTheme();
        binding = ActivityTokenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        mStakeAddress = intent.getStringExtra(ActivityExtra.STAKE_ADDRESS_EXTRA);

        Toolbar mToolBar = binding.toolbar;
        // Starts from the static default; onTokenLimitUpdate later replaces it with the value a
        // fragment reports.
        mToolBar.setSubtitle("Limit: " + TokenOverviewFragment.TOKEN_LIMIT);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mToolBar.setNavigationOnClickListener(v -> onBackPressed());

        viewPager = binding.viewPager;
        setupViewPager(viewPager);

        TabLayout mTabLayout = binding.tabLayout;
        // Tab titles come from getPageTitle; each time the adapter is set again, the tabs are
        // rebuilt from those titles, which drops any counts added by updateTabTitle until the
        // fragments report again.
        mTabLayout.setupWithViewPager(viewPager);

        binding.swipeLayout.setOnRefreshListener(() -> {
            updateFragments();
            // The rebuild runs synchronously, so the spinner is cleared at once and does not wait
            // for the new fragments to load data.
            binding.swipeLayout.setRefreshing(false);
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new TokenActivity.Adapter(getSupportFragmentManager());
        // The order is fixed: index 0 is Collectibles and index 1 is Assets. Both tabs are the
        // same fragment class and differ only by the POSITION argument, and updateTabTitle depends
        // on this order.
        adapter.addFragment(new TokenOverviewFragment(), "Collectibles", mStakeAddress);
        adapter.addFragment(new TokenOverviewFragment(), "Assets", mStakeAddress);
        viewPager.setAdapter(adapter);
    }

    /**
     * Fragments and titles sit in two parallel lists that share an index; getItem, getCount and
     * getPageTitle read them by position.
     */
    private static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Kept only so removeFragments can take the old instances out of the manager.
         */
        private final FragmentManager mFragmentManager;

        Adapter(FragmentManager manager) {
            super(manager);
            mFragmentManager = manager;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title, String stakeAddress)
        {
            Bundle bundle = new Bundle();
            // The current list size becomes the index, so the first fragment added gets 0 and the
            // second gets 1.
            bundle.putInt(POSITION, mFragmentList.size());
            bundle.putString("stakeAddress", stakeAddress);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * The pager finds its fragments by tag, so the old ones leave the fragment manager too;
         * else it would attach them again instead of the new instances.
         */
        void removeFragments() {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentList) {
                transaction.remove(fragment);
            }
            // Commits synchronously, so the removal is finished before new fragments are added,
            // and it does not throw if the activity state was already saved.
            transaction.commitNowAllowingStateLoss();
            // Only the fragment list is cleared. The title list keeps growing by two on each
            // rebuild, but getPageTitle is only asked for indexes below getCount, and those still
            // hold the first pair.
            mFragmentList.clear();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_token, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Argument key written by addFragment; it is public so the fragments can read their index.
     */
    public static final String POSITION = "POSITION";

    @Override
    public void onRecyclerScrolled(boolean val) {
        // Pull-to-refresh works exactly while the fragment passes true.
        binding.swipeLayout.setEnabled(val);
    }

    @Override
    public void onTokenLimitUpdate(int limit) {
        // For example, a limit of 50 sets the subtitle to "Limit: 50".
        binding.toolbar.setSubtitle("Limit: " + limit);
    }

    @Override
    public void onEvictCache() {
        // Takes the same rebuild path as pull-to-refresh.
        updateFragments();
    }

    /**
     * Tabs are rebuilt in the same order as setupViewPager, so indexes 0 and 1 keep their titles.
     * The pager lets go of the old tabs before they are removed; setting the adapter again makes
     * it request the new instances.
     */
    private void updateFragments() {
        viewPager.setAdapter(null);
        adapter.removeFragments();
        adapter.addFragment(new TokenOverviewFragment(), "Collectibles", mStakeAddress);
        adapter.addFragment(new TokenOverviewFragment(), "Assets", mStakeAddress);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateTabTitle(final int position, final int totalItem) {
        updateTabTitle(position, totalItem);
    }

    private void updateTabTitle(final int position, final int totalItem) {
        // Tab views must be changed on the main thread; runOnUiThread runs the block at once if
        // the caller is already on it, and otherwise posts it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                // getTabAt returns null for an index with no tab, so such a call changes nothing;
                // positions other than 0 and 1 match no case.
                if (tab != null){
                    switch (position) {
                        case 0:
                            // For example, (0, 12) sets the first tab to "Collectibles (12)".
                            tab.setText(String.format("Collectibles (%s)", totalItem));
                            break;
                        case 1:
                            tab.setText(String.format("Assets (%s)", totalItem));
                            break;
                    }
                }
            }
        });
    }
}
