/*
 * Shows one randomly chosen staking pool at a time and lets the user reroll it with the floating
 * button. A pick runs as a chain of backend callbacks: a pool address list, then the chosen pool's
 * metadata, then its details. These are gathered in a PoolDTO and written into the layout on the
 * UI thread. startLoadingAnimation and finishLoadingAnimation bracket the pick, hiding the pool
 * card and running a shared pulse AnimatorSet until a result or an error arrives. The ticker
 * view's tag carries the shown pool's address to the copy button.
 */
package com.oblerel.andro.monitor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.oblerel.andro.monitor.blockchain.BackendFactory;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.blockchain.PoolDetailsService;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaService;
import com.oblerel.andro.monitor.blockchain.PoolPickingService;
import com.oblerel.andro.monitor.databinding.ActivityPoolPickerBinding;
import com.google.android.material.color.MaterialColors;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lombok.Data;

public class PoolPickerActivity extends BaseActivity {
    private static final String TAG = "PoolPickerActivity";
    private ActivityPoolPickerBinding binding;
    /**
     * Set to the activity itself in onCreate before any listener or callback can read it; inner
     * classes use it for toasts, colors and intents.
     */
    private Context mContext;
    /**
     * One set is built once and reused for every pick: it is started in startLoadingAnimation and
     * cancelled in finishLoadingAnimation, because its infinite pulse never stops on its own.
     */
    private final AnimatorSet animatorSet = new AnimatorSet();
    /**
     * All three lookups of a pick go through this main-net backend, which is obtained when the
     * activity is constructed.
     */
    private BackendService backendService = BackendFactory.getBFBackendServiceMainNet();

    @Data
    private class PoolDTO {
        private String poolAddress;
        private PoolMetaDataResponse poolMetaDataResponse;
        private PoolDetailsResponse poolDetailsResponse;

        /**
         * Only the address is known when the object is created, so both responses start as null.
         */
        public PoolDTO(String poolAddress) {
            this.poolAddress = poolAddress;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before updateTheme because the listeners wired there, and the first pick they
        // trigger, use mContext.
        mContext = this;
        updateTheme();
    }

    private void updateTheme() {
        // The theme is applied before inflating so that the layout and the theme attributes read
        // later resolve against it.
        setTheme();

        binding = ActivityPoolPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.appbarNavigationLayout.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.fab.setOnClickListener(view -> {
            randomize();
        });
        // The pulse animator is put in animatorSet before the first pick starts it.
        createLoadingAnimationSet();
        // Starts the first pick at once by running the same listener as a tap, so the screen opens
        // in the loading state.
        binding.fab.performClick();

        // The click above already hid the card through startLoadingAnimation; the card reappears
        // only through finishLoadingAnimation.
        binding.content.poolLayout.setVisibility(View.INVISIBLE);

        binding.content.imageViewCopyToClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String successText = getString(R.string.pool_address_clipboard_success);
                // No pool has been shown yet when the first pick failed, so there is no address.
                Object poolAddress = binding.content.textViewPoolTicker.getTag();
                // copyToClipboard reports success as a boolean; a missing tag or a false result
                // gives the failure toast.
                if(poolAddress != null && AppUtil.copyToClipboard(mContext, "PolicyID", poolAddress.toString())) {
                    Toast.makeText(mContext, successText, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Failed to copy to clipboard", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a background of the theme's bgColor with the coin icon repeated over it. The vector
     * drawable is drawn once into a bitmap of its intrinsic size so that BitmapDrawable can tile
     * it. LayerDrawable paints layers in array order, so the solid color lies under the tiles. If
     * the icon resolves to null, the background is left unchanged.
     */
    private void setFrameBackground() {
        int defaultBackgroundColor = ContextCompat.getColor(mContext, android.R.color.white);
        // Falls back to white when the theme has no bgColor attribute.
        int colorBackground = MaterialColors.getColor(mContext, R.attr.bgColor, defaultBackgroundColor);
        ColorDrawable backgroundColorDrawable = new ColorDrawable(colorBackground);

        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_shiny_coin_no_color_24dp);
        if (drawable != null) {
            // Bitmap.createBitmap rejects a width or height of zero or less, so the drawable must
            // report a positive intrinsic size.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            BitmapDrawable tileDrawable = new BitmapDrawable(getResources(), bitmap);
            tileDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            Drawable[] layers = new Drawable[]{backgroundColorDrawable, tileDrawable};
            LayerDrawable backgroundLayerDrawable = new LayerDrawable(layers);

            binding.content.layoutPoolPicker.setBackground(backgroundLayerDrawable);
        }
    }

    private void createLoadingAnimationSet() {
        // ----------------------- Loader animation => pulse imageView scale up to 1.2 and back -----------------------
        List<Animator> animatorList = new ArrayList<>();

        // With a single value per property, the animator runs from the view's current scale to
        // 1.2.
        ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.content.loader.imageView,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        pulseAnimator.setDuration(300);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // REVERSE with INFINITE repeats makes each 300 ms leg alternate direction, so one pulse
        // out and back takes 600 ms and keeps going until cancel.
        pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        animatorList.add(pulseAnimator);
        animatorSet.playTogether(animatorList);
    }

    /**
     * Runs one pick. Each step starts the next from inside its success callback, and every view
     * change is posted with runOnUiThread. That call runs the code at once when already on the UI
     * thread and otherwise queues it there. Every error callback ends in failLoading.
     */
    private void randomize() {
        startLoadingAnimation();
        backendService.getPoolPickingService().getRandomPool(new PoolPickingService.PoolPickingCallback() {
            @Override
            public void onSuccess(List<String> responseList) {
                // nextInt(n) gives 0 to n-1, so with three addresses the index is 0, 1 or 2.
                // nextInt needs a positive bound, so an empty list makes it throw
                // IllegalArgumentException.
                final String poolAddress = responseList.get(new Random().nextInt(responseList.size()));

                backendService.getPoolMetaService().getPoolMeta(poolAddress, new PoolMetaService.PoolMetaCallback() {
                    @Override
                    public void onSuccess(PoolMetaDataResponse poolMetaDataResponse) {
                        // A null metadata response ends loading with no toast and no retry.
                        if (poolMetaDataResponse == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finishLoadingAnimation();
                                }
                            });
                            return;
                        }

                        final PoolDTO poolDTO = new PoolDTO(poolAddress);
                        poolDTO.setPoolMetaDataResponse(poolMetaDataResponse);

                        // Pools without a ticker are skipped by picking another one
                        if(TextUtils.isEmpty(poolMetaDataResponse.getTicker())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-enters randomize through the button's listener, which
                                    // restarts the loader and requests a fresh address list. There
                                    // is no retry limit, so this repeats until a pool with a
                                    // ticker comes back or a step fails.
                                    binding.fab.performClick();
                                }
                            });

                        } else {
                            backendService.getPoolDetailsService().getPoolDetails(poolAddress, new PoolDetailsService.PoolDetailsCallback() {
                                @Override
                                public void onSuccess(PoolDetailsResponse poolDetailsResponse) {
                                    // The details are attached to the DTO captured from the meta
                                    // callback, so both responses belong to the same address.
                                    poolDTO.setPoolDetailsResponse(poolDetailsResponse);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Update UI
                                            binding.content.textViewPoolTicker.setTag(poolDTO.getPoolAddress());
                                            // The tag set just above is what the copy button
                                            // reads, so the copied address matches the ticker
                                            // shown here.
                                            binding.content.textViewPoolTicker.setText(poolDTO.getPoolMetaDataResponse().getTicker());
                                            binding.content.textViewPoolName.setText(poolDTO.getPoolMetaDataResponse().getName());
                                            final String homepage = poolDTO.getPoolMetaDataResponse().getHomepage();

                                            // Without a homepage the link icon is removed from the
                                            // layout. With one, the new listener captures this
                                            // pool's homepage and replaces any listener from an
                                            // earlier pick.
                                            if (!TextUtils.isEmpty(homepage)) {
                                                binding.content.imageViewHomepageLink.setVisibility(View.VISIBLE);

                                                binding.content.imageViewHomepageLink.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Uri uri = Uri.parse(homepage);
                                                        if (!homepage.startsWith("http://") && !homepage.startsWith("https://")) {
                                                            uri = Uri.parse("http://" + homepage);
                                                        }

                                                        // Covers the case where no app handles the URI,
                                                        // because startActivity then throws
                                                        // ActivityNotFoundException.
                                                        try {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                            startActivity(intent);
                                                        } catch (Exception e) {
                                                            Toast.makeText(mContext, "Invalid Pool URL", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                            } else {
                                                binding.content.imageViewHomepageLink.setVisibility(View.GONE);
                                            }

                                            // Reassigned on every successful pick so that the
                                            // details screen opens for the pool now shown.
                                            binding.content.imageViewPoolDetailsLink.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, StakingPoolActivity.class);
                                                    intent.putExtra(StakingPoolActivity.WALLET_ADDRESS_EXTRA, "addr1");
                                                    intent.putExtra(StakingPoolActivity.POOL_ADDRESS_EXTRA, poolDTO.getPoolAddress());
                                                    startActivity(intent);
                                                }
                                            });

                                            // The details getters are read once here and reused
                                            // for both the text and the color thresholds below.
                                            final BigDecimal fee_fixed = poolDTO.getPoolDetailsResponse().getFixedCost();
                                            final BigDecimal fee_margin = poolDTO.getPoolDetailsResponse().getMarginCostInPercent();
                                            final BigDecimal pledge = poolDTO.getPoolDetailsResponse().getPledge();
                                            final BigDecimal live_saturation = poolDTO.getPoolDetailsResponse().getSaturationInPercent();
                                            final Integer live_delegators = poolDTO.getPoolDetailsResponse().getLive_delegators();
                                            final Integer blocksMinted = poolDTO.getPoolDetailsResponse().getBlocks_minted();

                                            binding.content.textViewPoolDescription.setText(poolDTO.getPoolMetaDataResponse().getDescription());
                                            // %s prints a null Integer as "null"; the BigDecimal
                                            // getters give 0 for a missing field.
                                            binding.content.textViewMargin.setText(String.format("%s %%", fee_margin));
                                            // BigDecimal values print through toString, so a fixed
                                            // cost of 340 shows as "340 ADA".
                                            binding.content.textViewFixedFee.setText(String.format("%s %s", fee_fixed, "ADA"));
                                            binding.content.textViewPledge.setText(String.format("%s %s", pledge, "ADA"));
                                            binding.content.textViewSaturation.setText(String.format("%s %%", live_saturation));
                                            binding.content.textViewDelegators.setText(String.format("%s", live_delegators));
                                            binding.content.textViewProducedBlocks.setText(String.format("%s", blocksMinted));

                                            // Color pool leader board values
                                            int defaultGreenColor = ContextCompat.getColor(mContext, android.R.color.holo_green_dark);
                                            // MaterialColors.getColor returns the fallback, here
                                            // holo green dark and black, when the current theme
                                            // lacks the attribute.
                                            int colorGreen = MaterialColors.getColor(mContext, R.attr.greenIndicatorColor, defaultGreenColor);
                                            int defaultPrimaryTextColor = ContextCompat.getColor(mContext, android.R.color.black);
                                            int colorPrimaryText = MaterialColors.getColor(mContext, R.attr.textColor, defaultPrimaryTextColor);
                                            // Pledge turns green from 5000 upward: 5000 is green,
                                            // while 4999.5 and a null pledge keep the primary text
                                            // color.
                                            if (pledge == null || pledge.floatValue() < 5000) {
                                                binding.content.textViewPledge.setTextColor(colorPrimaryText);
                                            } else {
                                                binding.content.textViewPledge.setTextColor(colorGreen);
                                            }

                                            // Green only when margin is below 1 %, so 0.5 % is
                                            // green and 1 % is not. A missing margin counts as 0.
                                            if (fee_margin == null || fee_margin.floatValue() >= 1) {
                                                binding.content.textViewMargin.setTextColor(colorPrimaryText);
                                            } else {
                                                binding.content.textViewMargin.setTextColor(colorGreen);
                                            }

                                            // Saturation is green only below 60 percent: 59.5 is
                                            // green and 60 is not; null keeps the primary color.
                                            if (live_saturation == null || live_saturation.floatValue() >= 60) {
                                                binding.content.textViewSaturation.setTextColor(colorPrimaryText);
                                            } else {
                                                binding.content.textViewSaturation.setTextColor(colorGreen);
                                            }

                                            // Runs last, after every field is filled, so the card
                                            // becomes visible with the new values already set.
                                            finishLoadingAnimation();
                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    // Every onError ends the loading with a message; the layout
                                    // shows the last pool again, as with missing metadata.
                                    Log.e(TAG, "Something went wrong");
                                    runOnUiThread(PoolPickerActivity.this::failLoading);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {
                        Log.e(TAG, "Something went wrong");
                        // Metadata lookup failed, so no details request is made and loading ends
                        // with the error toast.
                        runOnUiThread(PoolPickerActivity.this::failLoading);
                    }
                });
            }


            @Override
            public void onError() {
                // The address list could not be fetched, so no pool was chosen in this pick.
                Log.e(TAG, "Something went wrong");
                runOnUiThread(PoolPickerActivity.this::failLoading);
            }
        });
    }

    /**
     * Hides the card and its three action icons and shows the loader before any request is sent.
     * INVISIBLE keeps their space, so the layout does not shift.
     */
    private void startLoadingAnimation() {
        binding.content.poolLayout.setVisibility(View.INVISIBLE);
        binding.content.imageViewPoolDetailsLink.setVisibility(View.INVISIBLE);
        binding.content.imageViewHomepageLink.setVisibility(View.INVISIBLE);
        binding.content.imageViewCopyToClipboard.setVisibility(View.INVISIBLE);
        binding.content.loader.getRoot().setVisibility(View.VISIBLE);
        animatorSet.start();
    }

    /**
     * Shared end for every error callback: a toast, then the same reveal as a successful pick.
     */
    private void failLoading() {
        Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
        finishLoadingAnimation();
    }

    /**
     * Reverses startLoadingAnimation for the card, the details link and the copy button.
     */
    private void finishLoadingAnimation() {
        binding.content.poolLayout.setVisibility(View.VISIBLE);
        binding.content.imageViewPoolDetailsLink.setVisibility(View.VISIBLE);
        // The homepage icon is left as the UI update set it: visible only with a homepage.
        binding.content.imageViewCopyToClipboard.setVisibility(View.VISIBLE);
        // Cancelling is what stops the infinite pulse, and cancel leaves the image at whatever
        // scale it had reached.
        animatorSet.cancel();
        // GONE, unlike INVISIBLE, makes the loader take no space while the card is shown.
        binding.content.loader.getRoot().setVisibility(View.GONE);
    }
}
