/*
 * Shared base for the app's screens. It reads user preferences (currency, chart visibility, theme)
 * and applies the theme. It runs the QR flow from the camera permission through
 * BlockChainConnectDialog to either the scanner or the manual-entry screen. It also opens screens
 * only when Settings holds the stake address, or the wallet address and pool id, that they need,
 * and it delays ad loading and fades views in. onCreate assigns the preferences object, so it must
 * run before any preference getter is called.
 */
package com.oblerel.andro.monitor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;

import com.oblerel.andro.monitor.dialog.BlockChainConnectDialog;
import com.oblerel.andro.monitor.qrscan.SimpleScannerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class BaseActivity extends AppCompatActivity implements BlockChainConnectDialog.BlockChainConnectDialogCallback {

    protected static final long ADS_DISPLAY_DELAY = 3 * 1000;
    protected static final int REMOTE_CONFIG_CACHE_EXPIRATION_IN_SECONDS = 60;
    protected FirebaseRemoteConfig mFirebaseRemoteConfig;
    protected static final int PERMISSIONS_REQUEST_CODE_CAMERA = 1;
    protected static final int PERMISSIONS_REQUEST_CODE_EXTERNAL_STORAGE = 2;
    private SharedPreferences mPrefs;
    public static final String CRYPTO = "cardano";
    public static final String DATA_EXTRA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Builds the remote-config client with a 60-second minimum fetch interval and defaults from
     * R.xml.remote_config_defaults. Both setters are asynchronous, so their tasks may still be
     * pending when this method returns.
     */
    private void prepareFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(REMOTE_CONFIG_CACHE_EXPIRATION_IN_SECONDS)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    protected String getCurrentCurrency() {
        // Lower-casing makes "USD" and "usd" equal for callers; when nothing is stored the result
        // is "usd".
        return mPrefs.getString("pref_currency", "usd").toLowerCase();
    }

    protected boolean shouldShowChart() {
        return mPrefs.getBoolean("pref_show_chart", true);
    }

    protected void openActivity(View view, Class<?> activityClass) {
        Intent intent = new Intent(getBaseContext(), activityClass);
        startActivity(intent);
    }

    /**
     * runOnUiThread runs the body at once when it is called on the main thread. A call from
     * onCreate therefore sets the style before setContentView inflates any views. Any stored theme
     * other than "dark" falls back to the light style.
     */
    protected void setTheme() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getCurrentTheme().equals("dark")) {
                    setTheme(R.style.DarkVioletTheme);
                } else {
                    setTheme(R.style.LightTheme);
                }
            }
        });
    }

    protected String getCurrentTheme() {
        return mPrefs.getString("pref_theme", "light").toLowerCase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public interface ActivityExtra {
        String STAKE_ADDRESS_EXTRA = "stakeAddress";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If request is cancelled, the int array is empty.
        if (requestCode == PERMISSIONS_REQUEST_CODE_CAMERA) {
            // A cancelled request delivers an empty grantResults, and the length check sends that
            // case to the toast instead of an index error. Only the camera request code is handled
            // here; other codes go to the superclass.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, yay!
                startQRScannerActivity();
            } else {
                Toast.makeText(this, "Please head to Settings and activate Camera Permission to scan QR Codes", Toast.LENGTH_LONG).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows the connect dialog rather than the scanner itself. The dialog's buttons call back into
     * onBlockChainConnectScanButton and onBlockChainConnectAddManuallyButton.
     */
    protected void startQRScannerActivity() {
        BlockChainConnectDialog dialog = new BlockChainConnectDialog(this, this);
        dialog.show();
    }

    /**
     * Entry point of the QR flow. With camera permission it goes straight to the dialog; otherwise
     * it asks for it, and onRequestPermissionsResult continues under the same request code.
     */
    public void scannerAction() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (PermissionUtils.hasPermissions(this, permissions)) {
            // We have permission do things, yay!
            startQRScannerActivity();
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onBlockChainConnectScanButton() {
        Intent intent = new Intent(this, SimpleScannerActivity.class);
        // The scanner's QR_ACTIVITY_RESULT_CODE serves as the request code, which keeps its result
        // apart from the manual-entry result.
        startActivityForResult(intent, SimpleScannerActivity.QR_ACTIVITY_RESULT_CODE);
    }

    @Override
    public void onBlockChainConnectAddManuallyButton() {
        Intent intent = new Intent(this, WalletAddressInputActivity.class);
        startActivityForResult(intent, WalletAddressInputActivity.WALLET_ADDRESS_INPUT_ACTIVITY_RESULT_CODE);
    }

    public enum Network {MAIN_NET, TEST_NET}

    protected void showAdsWithDelay(final Context context, final AdView adView) {
        // Display ads with delay
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper after ADS_DISPLAY_DELAY (3 * 1000 = 3000 ms). The ad is
        // requested only inside the MobileAds initialization callback, so loading never starts
        // before initialization reports back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(context, initializationStatus -> adView.loadAd(new AdRequest.Builder().build()));
            }
        }, ADS_DISPLAY_DELAY);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing stake address shows the unassigned
     * toast instead of opening the screen. The extra key matches
     * DelegationsActivity.STAKE_ADDRESS_EXTRA.
     */
    protected void openStakeAddressDependentActivity(final Context context, Class activityClass) {
        String stakeAddress = Settings.getStakeAddress(context);
        if (!TextUtils.isEmpty(stakeAddress)) {
            Intent intent = new Intent(context, activityClass);
            intent.putExtra(ActivityExtra.STAKE_ADDRESS_EXTRA, stakeAddress);
            startActivity(intent);
        } else {
            Toast.makeText(context, getString(R.string.wallet_address_unassigned), Toast.LENGTH_SHORT).show();
        }
    }

    protected void openStakePoolDetails(@NonNull Context context) {
        String walletAddress = Settings.getWalletAddress(context);
        String poolId = Settings.getStakePoolId(context);
        // Both the wallet address and the pool id must be non-empty; if either is missing, the
        // same unassigned-wallet toast appears.
        if (!TextUtils.isEmpty(walletAddress) && !TextUtils.isEmpty(poolId)) {
            Intent intent = new Intent(context, StakingPoolActivity.class);
            intent.putExtra(StakingPoolActivity.WALLET_ADDRESS_EXTRA, walletAddress);
            intent.putExtra(StakingPoolActivity.POOL_ADDRESS_EXTRA, poolId);
            startActivity(intent);
        } else {
            // Display info
            Toast.makeText(context, getString(R.string.wallet_address_unassigned), Toast.LENGTH_SHORT).show();
        }
    }

    protected void displayWithAnimation(View view) {
        // Alpha is set to 0 before the view becomes visible, so it never flashes at full opacity;
        // it then fades in over 800 ms.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(800);
        view.setVisibility(View.VISIBLE);
    }
}
