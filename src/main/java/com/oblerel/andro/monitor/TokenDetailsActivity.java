/*
 * Shows the details of one token in two tabs, an asset tab and a metadata tab, set up from intent
 * extras: asset id, policy id, quantity and network. It can also export a PDF report. The
 * fragments send ReportData through onReportDataUpdate, and the activity attaches its shared
 * transaction list, reached through getReportTransactions. The report menu item runs
 * tokenReportAction, which checks storage permissions, names the target file from the report data,
 * then runs ReportAsyncTask to write the PDF off the main thread and open it in a viewer. A report
 * needs non-null data to have arrived first, because the file name is read from it.
 */
package com.oblerel.andro.monitor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oblerel.andro.monitor.blockchain.TxsMetaDataResponse2;
import com.oblerel.andro.monitor.databinding.ActivityTokenDetailsBinding;
import com.oblerel.andro.monitor.report.ReportData;
import com.oblerel.andro.monitor.report.ReportGenerator;
import com.oblerel.andro.monitor.report.StorageUtils;
import com.oblerel.andro.monitor.report.UriUtils;
import com.oblerel.andro.monitor.token.TokenFragment;
import com.oblerel.andro.monitor.token.TokenMetaDataFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TokenDetailsActivity extends BaseActivity implements
        TokenFragment.TokenFragmentCallable ,
        TokenMetaDataFragment.TokenMetaDataFragmentCallable
{
    private ActivityTokenDetailsBinding binding;
    private ViewPager viewPager;
    private Adapter adapter;
    /**
     * Null until a fragment delivers non-null data.
     */
    private ReportData mReportData;
    // Mint transactions that TokenMetaDataFragment collects for the report's MetaData section.
    private final List<TxsMetaDataResponse2> mReportTransactions = new ArrayList<>();
    private String mAssetId;
    private String mPolicyId;
    /**
     * -1 when the intent carries no quantity.
     */
    private long mQuantity;
    /**
     * An ordinal of BaseActivity.Network; it defaults to MAIN_NET.
     */
    private int mNetwork;
    /**
     * The activity itself; the report task and the toasts use it as their context.
     */
    private Context mContext;

    private final static String TAG = TokenDetailsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs first because it creates the binding that the pager setup below reads.
        updateTheme();

        Intent intent = getIntent();
        // The extras must be read before setupViewPager, because addFragment copies them into each
        // fragment's arguments.
        mAssetId = intent.getStringExtra(ASSET_ID);
        mPolicyId = intent.getStringExtra(POLICY_ID);
        mQuantity = intent.getLongExtra(ASSET_QUANTITY, -1L);
        mNetwork = intent.getIntExtra(NETWORK, BaseActivity.Network.MAIN_NET.ordinal());

        viewPager = binding.viewPager;
        setupViewPager(viewPager);

        binding.tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onTokenFragmentAction() {
        Log.d(TAG, "onTokenFragmentAction");
    }

    @Override
    public void onReportDataUpdate(ReportData reportData) {
        if (reportData != null) {
            mReportData = reportData;
            // Each new ReportData is given the activity's own transaction list; null updates are
            // ignored, so the last good data stays in place.
            mReportData.setTransactions(mReportTransactions);
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers add to the list the report uses.
     */
    public List<TxsMetaDataResponse2> getReportTransactions() {
        return mReportTransactions;
    }

    @Override
    public void onTokenMetaDataFragmentAction() {
        Log.d(TAG, "onTokenMetaDataFragmentAction");
    }

    /**
     * These keys name both the intent extras and the fragment argument entries, so one set of
     * names serves both.
     */
    public static final String POSITION = "POSITION";

    public static final String ASSET_ID = "assetID";
    public static final String POLICY_ID = "policyID";
    public static final String ASSET_QUANTITY = "assetQuantity";
    public static final String NETWORK = "network";

    /**
     * Fragments and titles sit in parallel lists that share an index.
     */
    private static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        Adapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment,
                         String title,
                         String assetId,
                         String policyId,
                         long quantity,
                         int network)
        {
            Bundle bundle = new Bundle();
            // The asset tab gets 0 and the metadata tab gets 1, following the order in
            // setupViewPager.
            bundle.putInt(POSITION, mFragmentList.size());
            bundle.putString(ASSET_ID, assetId);
            bundle.putString(POLICY_ID, policyId);
            bundle.putLong(ASSET_QUANTITY, quantity);
            bundle.putInt(NETWORK, network);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        void removeFragments() {
            mFragmentList.clear();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new TokenDetailsActivity.Adapter(getSupportFragmentManager());
        adapter.addFragment(new TokenFragment(), getString(R.string.asset), mAssetId, mPolicyId, mQuantity, mNetwork);
        adapter.addFragment(new TokenMetaDataFragment(), getString(R.string.asset_details), mAssetId, mPolicyId, mQuantity, mNetwork);
        viewPager.setAdapter(adapter);
    }

    private void updateTheme(){
        // Called before inflation so the theme applies to the inflated views.
        setTheme();
        binding = ActivityTokenDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        Toolbar mToolBar = binding.toolbar;
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mToolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * When both storage permissions are held, the report is generated at once. Otherwise they are
     * requested with PERMISSIONS_REQUEST_CODE_EXTERNAL_STORAGE, and onRequestPermissionsResult
     * resumes generation. Exceptions raised while building the task, such as while naming the
     * file, end in a toast.
     */
    private void tokenReportAction(){
        String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (PermissionUtils.hasPermissions(this, permissions)) {

            try {
                generateReport();
            } catch (Exception e) {
                Log.e(TAG, "Failed to generate Report, " + e.getMessage());
                Toast.makeText(mContext,"Failed to generate Report for Token", Toast.LENGTH_SHORT).show();
            }

        } else{
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE_EXTERNAL_STORAGE);
        }
    }

    private void generateReport(){
        // getTargetPdf runs here on the calling thread, before the task exists, so an error while
        // naming the file throws to the caller. The 1 passes through doInBackground unchanged and
        // is not used afterward.
        new ReportAsyncTask(getTargetPdf(), mReportData, mContext).execute(1);
    }

    /**
     * An inner, non-static class so it can call the activity's loader methods. The loader starts
     * in onPreExecute and is hidden again in both onCancelled and onPostExecute.
     */
    public class ReportAsyncTask  extends AsyncTask<Integer, Void, Integer> {
        private final File mFile;
        private final ReportData mReportData;
        private final Context mContext;

        public ReportAsyncTask(File file, ReportData reportData, Context context){
            mFile = file;
            mReportData = reportData;
            mContext = context;
        }

        @Override
        protected void onPreExecute () {
            startLoadingAnimation();
            if (!StorageUtils.isExternalStorageAvailable() || StorageUtils.isExternalStorageReadOnly()) {
                Toast.makeText(mContext,
                        "External Storage not available or you don't have permission to write",
                        Toast.LENGTH_LONG).show();
                // Cancelling before doInBackground starts means the background work never runs,
                // and AsyncTask calls onCancelled instead of onPostExecute, which hides the
                // loader.
                cancel(true);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            finishLoadingAnimation();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            final Integer mInt = params[0];

            ReportGenerator reportGenerator = new ReportGenerator(mContext);
            // Runs on a worker thread and writes the PDF to the file chosen before the task
            // started.
            reportGenerator.generate(mReportData, mFile);

            return mInt;
        }

        @Override
        protected void onPostExecute (Integer mNumber) {
            finishLoadingAnimation();
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Lets the app that opens the PDF read the URI that UriUtils builds for the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(UriUtils.getUri(mFile, mContext), "application/pdf");
                mContext.startActivity(intent);
            }catch(Exception ex){
                Log.e(TAG, ex.getMessage());
                Toast.makeText(mContext, "Report Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private File getTargetPdf() {
        // A millisecond timestamp keeps names distinct, for example
        // Report_<name>_1700000000000.pdf. Path separators in the decoded asset name become "_",
        // so the file stays in the Documents directory.
        long timeStamp = System.currentTimeMillis();
        String fileName = String.format("%s_%s_%s%s",
                "Report",
                mReportData.getAssetResponse().getDecodedName().replace(File.separatorChar, '_'),
                timeStamp,
                ".pdf");
        File externalFileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return new File(externalFileDir + File.separator + fileName);
    }

    private String getDefaultTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        return simpleDateFormat.format(new Date());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the storage request is handled here; any other code goes to the superclass.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        generateReport();
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to generate Report, " + e.getMessage());
                        Toast.makeText(mContext,"Failed to generate Report for Token", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default:{
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_token_details, menu);
        // Returning true keeps the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_report) {
            // Runs the permission check and report flow.
            tokenReportAction();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void startLoadingAnimation(){
        binding.loader.getRoot().setVisibility(View.VISIBLE);
        // A new drawable instance is loaded on each call; finishLoadingAnimation reads it back
        // from the image view, so it stops the same instance that was started here.
        AnimatedVectorDrawable wallet_loading = (AnimatedVectorDrawable) ContextCompat.getDrawable(mContext, R.drawable.avd_anim);
        binding.loader.imageView.setImageDrawable(wallet_loading);
        wallet_loading.start();
    }

    private void finishLoadingAnimation(){
        AnimatedVectorDrawable wallet_loading = (AnimatedVectorDrawable) binding.loader.imageView.getDrawable();
        wallet_loading.stop();
        binding.loader.getRoot().setVisibility(View.GONE);
    }
}
