/*
 * Turns the content_testnet_assets layout into typed references to its views. inflate builds the
 * tree and passes its root to bind, which looks up eleven required entries by ID and passes them
 * to the private constructor. One entry is a nested binding built from the view with ID loader;
 * the rest are views, including a ListView and a GridView. No instance exists unless every lookup
 * succeeds, so each public field is non-null.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentTestnetAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonQrScan;

  @NonNull
  public final RelativeLayout cardLayout1;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final LinearLayout layoutFunds;

  /**
   * Holds a nested binding built by LoaderFullscreenBinding.bind from the view under ID loader,
   * not that view itself.
   */
  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final GridView simpleGridView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewInformation;

  /**
   * bind is the only caller and passes the views in the order it finds them, all of them non-null.
   */
  private ContentTestnetAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonQrScan, @NonNull RelativeLayout cardLayout1,
      @NonNull TextView counter, @NonNull TextView emptyElement, @NonNull ImageView imageViewInfo,
      @NonNull LinearLayout layoutFunds, @NonNull LoaderFullscreenBinding loader,
      @NonNull ListView lvItems, @NonNull GridView simpleGridView, @NonNull TextView textViewAddress,
      @NonNull TextView textViewInformation) {
    this.rootView = rootView;
    this.buttonQrScan = buttonQrScan;
    this.cardLayout1 = cardLayout1;
    this.counter = counter;
    this.emptyElement = emptyElement;
    this.imageViewInfo = imageViewInfo;
    this.layoutFunds = layoutFunds;
    this.loader = loader;
    this.lvItems = lvItems;
    this.simpleGridView = simpleGridView;
    this.textViewAddress = textViewAddress;
    this.textViewInformation = textViewInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestnetAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself, and root layout
    // attributes that need a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestnetAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies the type of the root's layout parameters,
    // and the attaching is done below so that the layout root is what gets returned.
    View root = inflater.inflate(R.layout.content_testnet_assets, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestnetAssetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block on the first null result leaves
    // id naming that missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.button_qr_scan;
      ImageView buttonQrScan = rootView.findViewById(id);
      if (buttonQrScan == null) {
        break missingId;
      }

      id = R.id.card_layout1;
      RelativeLayout cardLayout1 = rootView.findViewById(id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = rootView.findViewById(id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.image_view_info;
      ImageView imageViewInfo = rootView.findViewById(id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.layout_funds;
      LinearLayout layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }

      id = R.id.loader;
      // Found as a plain View because the field keeps a binding wrapped around it. Anything
      // LoaderFullscreenBinding.bind throws passes out unchanged, not through the missing-ID
      // message.
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.lvItems;
      // A view under this ID that is not a ListView throws ClassCastException here rather than
      // taking the missing-ID path.
      ListView lvItems = rootView.findViewById(id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.simpleGridView;
      GridView simpleGridView = rootView.findViewById(id);
      if (simpleGridView == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = rootView.findViewById(id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_information;
      TextView textViewInformation = rootView.findViewById(id);
      if (textViewInformation == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ContentTestnetAssetsBinding((ConstraintLayout) rootView, buttonQrScan, cardLayout1,
          counter, emptyElement, imageViewInfo, layoutFunds, binding_loader, lvItems, simpleGridView,
          textViewAddress, textViewInformation);
    }
    // For example, if only simpleGridView is absent, the first eight lookups succeed, id becomes
    // R.id.simpleGridView, and the message ends in a name of the form package:id/simpleGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
