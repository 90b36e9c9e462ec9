/*
 * Wraps the exchange row layout and exposes its currency image and its currency and price text
 * views as fields. Inflation goes through bind, which resolves the three children in order and
 * casts the root to LinearLayout. It then returns a holder whose getRoot gives that root back. If
 * any child is missing, bind throws a NullPointerException that names it.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ListviewExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCurrency;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrice;

  private ListviewExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCurrency, @NonNull TextView tvCurrency,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imageViewCurrency = imageViewCurrency;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated root is what gets returned, and it
    // is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups stop at the first gap. If imageViewCurrency is found but tvCurrency is not, id
    // is left at R.id.tvCurrency, the exception names it, and tvPrice is never looked up.
    missingId: {
      id = R.id.imageViewCurrency;
      ImageView imageViewCurrency = rootView.findViewById(id);
      if (imageViewCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root in listview_exchange; getRoot returns this same
      // object.
      return new ListviewExchangeBinding((LinearLayout) rootView, imageViewCurrency, tvCurrency,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
