/*
 * Wraps the ad layout, whose root view is itself an AdView, so bind needs no child lookup. inflate
 * inflates the layout unattached and calls bind, which casts the root. rootView and
 * mainActivityAdsView end up as the same object.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;
import com.google.android.gms.ads.AdView;

public final class AdLayoutBinding implements ViewBinding {
  @NonNull
  private final AdView rootView;

  @NonNull
  public final AdView mainActivityAdsView;

  private AdLayoutBinding(@NonNull AdView rootView, @NonNull AdView mainActivityAdsView) {
    this.rootView = rootView;
    this.mainActivityAdsView = mainActivityAdsView;
  }

  @Override
  @NonNull
  public AdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the AdView root; attaching with a null parent
    // would throw at addView.
    View root = inflater.inflate(R.layout.ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    // With no ID lookup to fail on, this explicit check is what rejects a null root, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an AdView.
    AdView mainActivityAdsView = (AdView) rootView;

    return new AdLayoutBinding((AdView) rootView, mainActivityAdsView);
  }
}
