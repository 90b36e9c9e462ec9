/*
 * Shows the reward history of one stake address as a list, a chart and a lowest/highest summary
 * card. onCreate builds the views, reads the stake address from the intent and asks
 * BlockfrostService for its rewards. The service reports back through this activity's
 * BlockfrostCallback methods, and only the stake-reward pair does any work. The success path fills
 * the list adapter and calls updateMetaLayout, which feeds RewardsChartAdapter and the min/max
 * fields. Tapping a row reads the epoch stored on that row's view and opens a dialog with that
 * epoch's details.
 */
package com.oblerel.andro.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.blockchain.AccountAssetsResponse;
import com.oblerel.andro.monitor.blockchain.AddressResponse;
import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.BlockChainUtils;
import com.oblerel.andro.monitor.blockchain.BlockfrostCallback;
import com.oblerel.andro.monitor.blockchain.BlockfrostService;
import com.oblerel.andro.monitor.blockchain.EpochsLatestResponse;
import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;
import com.oblerel.andro.monitor.blockchain.StakeAddressResponse;
import com.oblerel.andro.monitor.blockchain.StakeRewardsResponse;
import com.oblerel.andro.monitor.databinding.ActivityRewardsBinding;
import com.oblerel.andro.monitor.dialog.EpochDurationDialog;
import com.robinhood.spark.SparkAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Implements every BlockfrostCallback method because the service reports through that interface;
 * only the stake-reward success and error callbacks act.
 */
public class RewardsActivity extends BaseActivity implements BlockfrostCallback {
   /**
    * Always this activity, set in onCreate; used for toasts and drawable lookups.
    */
   private Context mContext;
   private ActivityRewardsBinding binding;
   /**
    * Created empty in onCreate and refilled in the success callback, which clears it first so a
    * repeated callback replaces the rows instead of appending.
    */
   private MyListAdapter adapter;
   private static final String TAG = "RewardsActivity";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mContext = this;
      // updateTheme inflates and assigns binding, so it must run before any binding access below
      // or those lines would hit a null field.
      updateTheme();

      String stakeAddress = getIntent().getStringExtra(ActivityExtra.STAKE_ADDRESS_EXTRA);
      // A null or empty extra throws before any request is made, so the activity cannot start
      // without an address.
      if (TextUtils.isEmpty(stakeAddress)) {
         throw new IllegalStateException("Missing stake address extra parameter");
      }


      adapter = new MyListAdapter(this, new ArrayList<>());
      ListView lvItems = binding.content.lvItems;
      lvItems.setAdapter(adapter);

      Drawable divider = ContextCompat.getDrawable(mContext, android.R.color.transparent);
      lvItems.setDivider(divider);
      // setDividerHeight takes pixels, so the transparent gap between rows is 16 px regardless of
      // screen density.
      lvItems.setDividerHeight(16);


      lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Access the TextView of the clicked item using its ID
            TextView tvEpoch = view.findViewById(R.id.tvEpoch);

            // The tag holds the Integer epoch set in getView
            if (tvEpoch.getTag() != null) {
               int epoch = (int) tvEpoch.getTag();

               // Each click creates its own service; the result comes through this anonymous
               // callback, not through the activity's onEpochsLatestResponse methods.
               BlockfrostService blockfrostService = new BlockfrostService(RewardsActivity.this);
               blockfrostService.getEpochsSpecific(epoch, new BlockfrostService.BlockfrostEpochSpecificCallback() {
                  @SuppressLint("SetTextI18n")
                  @Override
                  public void onSuccessCallback(EpochsLatestResponse data) {
                     // Building the dialog inside runOnUiThread keeps it on the UI thread whatever
                     // thread the callback runs on.
                     runOnUiThread(new Thread(new Runnable() {
                        @Override
                        public void run() {
                           EpochDurationDialog epochDurationDialog = new EpochDurationDialog(RewardsActivity.this, data);
                           epochDurationDialog.show();
                        }
                     }));

                  }

                  @Override
                  public void onErrorCallback() {
                     // A failed epoch lookup is only logged; the user sees no message.
                     Log.e(TAG, "Something went wrong");
                  }
               });

            }
         }
      });

      BlockfrostService blockfrostService = new BlockfrostService(this);
      // The call takes no callback argument; the service was built with this activity, which
      // implements BlockfrostCallback, and the stake-reward callbacks below handle the outcome.
      blockfrostService.getStakeRewards(stakeAddress);
   }

   private void startLoadingAnimation(){
      binding.content.loader.getRoot().setVisibility(View.VISIBLE);
      // A fresh drawable is set each time, so restarting the loader never reuses a stopped
      // animation.
      AnimatedVectorDrawable avd = (AnimatedVectorDrawable)ContextCompat.getDrawable(this, R.drawable.avd_anim);
      binding.content.loader.imageView.setImageDrawable(avd);
      if(avd != null) avd.start();
   }

   private void finishLoadingAnimation() {
      // Reads the drawable back from the image view, so it stops the instance started in
      // startLoadingAnimation; GONE also frees the loader's layout space.
      AnimatedVectorDrawable avd = (AnimatedVectorDrawable) binding.content.loader.imageView.getDrawable();
      if(avd != null) avd.stop();
      binding.content.loader.getRoot().setVisibility(View.GONE);
   }

   private void updateTheme() {
      // The theme is set before the layout is inflated so the inflated views take the chosen
      // theme.
      setTheme();
      binding = ActivityRewardsBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());

      Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
      setSupportActionBar(toolbar);
      Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
      // The toolbar's navigation icon behaves exactly like the back button.
      toolbar.setNavigationOnClickListener(v -> onBackPressed());
   }

   public class MyListAdapter extends ArrayAdapter<StakeRewardsResponse> {

      public MyListAdapter(Context context, ArrayList<StakeRewardsResponse> rewards) {
         // Resource id 0 is passed because getView inflates R.layout.listview_rewards itself.
         super(context, 0, rewards);
      }

      @SuppressLint("SetTextI18n")
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // Get the data item for this position
         StakeRewardsResponse reward = getItem(position);
         // Recycled row views are reused; a new one is inflated only when none is offered.
         if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_rewards, parent, false);
         }
         TextView tvEpoch = convertView.findViewById(R.id.tvEpoch);
         TextView tvAmount = convertView.findViewById(R.id.tvAmount);
         TextView tvPoolId = convertView.findViewById(R.id.tvPoolId);

         // Populate the data into the template view using the data object
         tvEpoch.setText( String.format(getString(R.string.epoch_number), reward.epoch));
         // Storing the epoch on the view lets the click listener find it from the clicked view
         // alone, without looking up the adapter.
         tvEpoch.setTag(reward.epoch);

         // The reward value is shown as is, followed by the ₳ sign.
         tvAmount.setText(reward.getReward() + " ₳");
         tvPoolId.setText(BlockChainUtils.shortenPoolId(reward.getPool_id()));

         // Return the completed view to render on screen
         return convertView;
      }
   }


   @Override
   public void onStakeRewardsResponseSuccessCallback(ArrayList<StakeRewardsResponse> result) {
      // Loader start, list refill and the delayed loader stop all run on the UI thread.
      runOnUiThread(new Thread(() -> {
         startLoadingAnimation();

         adapter.clear();
         // Null or empty data shows a toast and leaves the list empty; updateMetaLayout is
         // skipped, so the summary card and chart keep their earlier state.
         if(result == null || result.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.activity_rewards_no_data), Toast.LENGTH_SHORT).show();
         } else {
            adapter.addAll(result);
            updateMetaLayout(result);
         }

         // The loader is hidden 700 ms later on both branches, so it shows at least that long.
         new Handler().postDelayed(this::finishLoadingAnimation,700);
      }));
   }

   @SuppressLint("SetTextI18n")
   private void updateMetaLayout(ArrayList<StakeRewardsResponse> data) {
      // The card appears only once data is non-empty; the chart's text is cleared before the new
      // chart is set.
      binding.content.cardLayout1.setVisibility(View.VISIBLE);
      binding.content.chart.setText("");

      // A new chart adapter is built on every update, so the chart follows the list's order.
      RewardsChartAdapter chartAdapter = new RewardsChartAdapter(data);
      binding.content.rewardsChart.setAdapter(chartAdapter);

      // Max and min compare by reward amount (StakeRewardsResponse.compareTo).
      StakeRewardsResponse max = Collections.max(data);
      // The caller only gets here with a non-empty list, which Collections.max and Collections.min
      // need; on an empty list they throw NoSuchElementException.
      StakeRewardsResponse min = Collections.min(data);

      binding.content.minEpoch.setText(String.format(getString(R.string.epoch_number), min.getEpoch()));
      binding.content.minEpochAmount.setText(min.getReward() + " ₳");

      binding.content.maxEpoch.setText(String.format(getString(R.string.epoch_number), max.getEpoch()));
      binding.content.maxEpochValue.setText(max.getReward() + " ₳");

      binding.content.rewardsChart.setFillType(2);
   }

   /**
    * Turns rewards into chart heights: the point at index i is the reward of list entry i.
    */
   public class RewardsChartAdapter extends SparkAdapter {
      private final Float[] yData;

      public RewardsChartAdapter(ArrayList<StakeRewardsResponse> data) {
         // Null or empty input yields a zero-length array, so getCount returns 0 and generate is
         // never run.
         if(data != null && data.size() > 0) {
            yData =  new Float[data.size()];
            generate(data);
         } else {
            yData = new Float[0];
         }
      }

      /**
       * Expects a list no longer than the array built in the constructor; a longer list would
       * overflow yData.
       */
      public void generate(ArrayList<StakeRewardsResponse> data) {
         int length = data.size();
         for (int i = 0; i < length; i++) {
            // Each reward becomes a float, so with rewards 1.5 and 2.0 the chart gets points 1.5f
            // and 2.0f.
            yData[i] = data.get(i).getReward().floatValue();
         }

         // Tells the chart to redraw from the new values.
         notifyDataSetChanged();
      }

      @Override public int getCount() {
         return yData.length;
      }

      @Override public Object getItem(int index) {
         return yData[index];
      }

      @Override public float getY(int index) {
         return yData[index];
      }
   }

   @Override
   public void onStakeRewardsResponseErrorCallback() {
      // On failure only a toast appears; the list and card keep whatever they showed before.
      runOnUiThread(new Runnable() {
         @Override
         public void run() {
            Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
         }
      });
   }

   // Needed to override all methods Interface BlockfrostCallback based
   @Override public void onAddressResponseSuccessCallback(AddressResponse result, String address) { }
   @Override public void onAddressResponseErrorCallback(Exception exception) { }
   @Override public void onSpecificAssetResponseSuccessCallback(AssetResponse result, String asset) { }
   @Override public void onSpecificAssetResponseErrorCallback() { }
   @Override public void onAccountAssociatedAssetsResponseSuccessCallback(ArrayList<AccountAssetsResponse> result, String stakeAddress) { }
   @Override public void onAccountAssociatedAssetsResponseErrorCallback() { }
   @Override public void onEpochsLatestResponseSuccessCallback(EpochsLatestResponse result) { }
   @Override public void onEpochsLatestResponseErrorCallback() { }
   @Override public void onPoolDetailsResponseSuccessCallback(PoolDetailsResponse result, String walletAddress, String poolId) { }
   @Override public void onPoolDetailsResponseErrorCallback() { }
   @Override public void onPoolMetaDataResponseSuccessCallback(PoolMetaDataResponse result, String walletAddress, String poolId) { }
   @Override public void onPoolMetaDataResponseErrorCallback() { }
   @Override public void onStakeAddressResponseSuccessCallback(StakeAddressResponse result, String stakeAddress, String walletAddress) { }
   @Override public void onStakeAddressResponseErrorCallback() { }
}
