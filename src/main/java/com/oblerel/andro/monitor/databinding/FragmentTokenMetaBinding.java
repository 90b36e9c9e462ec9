/*
 * Turns the token-metadata layout into one object that holds typed references to its views. Either
 * inflate call builds the view tree from R.layout.fragment_token_meta and passes its root to bind.
 * bind finds each required child by id and passes them all to the private constructor, so every
 * public field of a returned instance is non-null. The nested loader layout is wrapped in its own
 * LoaderFullscreenBinding, so its children are reached through that object rather than from here.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class FragmentTokenMetaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDiscord;

  @NonNull
  public final ImageView imageViewPoolpm;

  @NonNull
  public final ImageView imageViewTwitter;

  @NonNull
  public final LinearLayout layoutTwitterTab;

  /**
   * Holds a binding for the nested loader layout rather than a bare view, so any change to that
   * layout's views shows up in LoaderFullscreenBinding and not in this class.
   */
  @NonNull
  public final LoaderFullscreenBinding loader;

  @NonNull
  public final LinearLayout tokenDetailsBottomLayout;

  @NonNull
  public final LinearLayout tokenDetailsMetaDataLayout;

  @NonNull
  public final TableLayout tokenDetailsMetaTableLayout;

  @NonNull
  public final LinearLayout tokenDetailsTopLayout;

  /**
   * Private, so bind is the only way to create an instance and every field comes from a lookup
   * that succeeded.
   */
  private FragmentTokenMetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDiscord, @NonNull ImageView imageViewPoolpm,
      @NonNull ImageView imageViewTwitter, @NonNull LinearLayout layoutTwitterTab,
      @NonNull LoaderFullscreenBinding loader, @NonNull LinearLayout tokenDetailsBottomLayout,
      @NonNull LinearLayout tokenDetailsMetaDataLayout,
      @NonNull TableLayout tokenDetailsMetaTableLayout,
      @NonNull LinearLayout tokenDetailsTopLayout) {
    this.rootView = rootView;
    this.imageViewDiscord = imageViewDiscord;
    this.imageViewPoolpm = imageViewPoolpm;
    this.imageViewTwitter = imageViewTwitter;
    this.layoutTwitterTab = layoutTwitterTab;
    this.loader = loader;
    this.tokenDetailsBottomLayout = tokenDetailsBottomLayout;
    this.tokenDetailsMetaDataLayout = tokenDetailsMetaDataLayout;
    this.tokenDetailsMetaTableLayout = tokenDetailsMetaTableLayout;
    this.tokenDetailsTopLayout = tokenDetailsTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentTokenMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root;
    // passing true would return the parent instead, and bind would then search and cast the wrong
    // view. The parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_token_meta, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenMetaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this block and skips the return, so control goes straight to the throw
    // with id still naming the view that failed.
    missingId: {
      id = R.id.image_view_discord;
      ImageView imageViewDiscord = rootView.findViewById(id);
      if (imageViewDiscord == null) {
        break missingId;
      }

      id = R.id.image_view_poolpm;
      ImageView imageViewPoolpm = rootView.findViewById(id);
      if (imageViewPoolpm == null) {
        break missingId;
      }

      id = R.id.image_view_twitter;
      ImageView imageViewTwitter = rootView.findViewById(id);
      if (imageViewTwitter == null) {
        break missingId;
      }

      id = R.id.layout_twitter_tab;
      LinearLayout layoutTwitterTab = rootView.findViewById(id);
      if (layoutTwitterTab == null) {
        break missingId;
      }

      id = R.id.loader;
      // The loader is looked up as a plain View and wrapped by LoaderFullscreenBinding.bind, which
      // checks that layout's own children and can throw its own error before the later ids here
      // are checked.
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      LoaderFullscreenBinding binding_loader = LoaderFullscreenBinding.bind(loader);

      id = R.id.token_details_bottom_layout;
      LinearLayout tokenDetailsBottomLayout = rootView.findViewById(id);
      if (tokenDetailsBottomLayout == null) {
        break missingId;
      }

      id = R.id.token_details_meta_data_layout;
      LinearLayout tokenDetailsMetaDataLayout = rootView.findViewById(id);
      if (tokenDetailsMetaDataLayout == null) {
        break missingId;
      }

      id = R.id.token_details_meta_table_layout;
      TableLayout tokenDetailsMetaTableLayout = rootView.findViewById(id);
      if (tokenDetailsMetaTableLayout == null) {
        break missingId;
      }

      id = R.id.token_details_top_layout;
      LinearLayout tokenDetailsTopLayout = rootView.findViewById(id);
      if (tokenDetailsTopLayout == null) {
        break missingId;
      }

      // The cast is not checked against an id, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTokenMetaBinding((ConstraintLayout) rootView, imageViewDiscord,
          imageViewPoolpm, imageViewTwitter, layoutTwitterTab, binding_loader,
          tokenDetailsBottomLayout, tokenDetailsMetaDataLayout, tokenDetailsMetaTableLayout,
          tokenDetailsTopLayout);
    }
    // getResourceName gives the full name of the form package:id/entry, so if image_view_poolpm is
    // absent the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
