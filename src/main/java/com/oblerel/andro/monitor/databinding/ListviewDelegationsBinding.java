/*
 * Binds the delegation row layout to typed references for its three icons and four text views, so
 * callers read fields instead of calling findViewById. Both inflate overloads end in bind. bind
 * looks up each child in a fixed order, casts the root to LinearLayout and builds a holder whose
 * getRoot returns that root for use as the row view. The first child that cannot be found stops
 * the lookups and becomes a NullPointerException naming its id.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * seven lookups succeed, so an existing instance never holds a null view.
 */
public final class ListviewDelegationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCoin;

  @NonNull
  public final ImageView iconPool;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView textViewActiveDelegation;

  @NonNull
  public final TextView textViewDelegationAmount;

  @NonNull
  public final TextView textViewDelegationPoolName;

  @NonNull
  public final TextView textViewDelegationStartEpoch;

  private ListviewDelegationsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconCoin,
      @NonNull ImageView iconPool, @NonNull ImageView iconStart,
      @NonNull TextView textViewActiveDelegation, @NonNull TextView textViewDelegationAmount,
      @NonNull TextView textViewDelegationPoolName,
      @NonNull TextView textViewDelegationStartEpoch) {
    this.rootView = rootView;
    this.iconCoin = iconCoin;
    this.iconPool = iconPool;
    this.iconStart = iconStart;
    this.textViewActiveDelegation = textViewActiveDelegation;
    this.textViewDelegationAmount = textViewDelegationAmount;
    this.textViewDelegationPoolName = textViewDelegationPoolName;
    this.textViewDelegationStartEpoch = textViewDelegationStartEpoch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewDelegationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the row's own layout_ attributes get no container to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewDelegationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // while still returning the row root itself. Adding it to the parent is a separate step so
    // that bind always receives that root.
    View root = inflater.inflate(R.layout.listview_delegations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewDelegationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the constructor call. For example, if
    // icon_coin and icon_pool are found but icon_start is not, id still holds R.id.icon_start, so
    // the message ends in id/icon_start and the four text views are never searched.
    missingId: {
      id = R.id.icon_coin;
      ImageView iconCoin = rootView.findViewById(id);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.icon_pool;
      ImageView iconPool = rootView.findViewById(id);
      if (iconPool == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView iconStart = rootView.findViewById(id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.text_view_active_delegation;
      TextView textViewActiveDelegation = rootView.findViewById(id);
      if (textViewActiveDelegation == null) {
        break missingId;
      }

      id = R.id.text_view_delegation_amount;
      TextView textViewDelegationAmount = rootView.findViewById(id);
      if (textViewDelegationAmount == null) {
        break missingId;
      }

      id = R.id.text_view_delegation_pool_name;
      TextView textViewDelegationPoolName = rootView.findViewById(id);
      if (textViewDelegationPoolName == null) {
        break missingId;
      }

      id = R.id.text_view_delegation_start_epoch;
      TextView textViewDelegationStartEpoch = rootView.findViewById(id);
      if (textViewDelegationStartEpoch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the NullPointerException below.
      return new ListviewDelegationsBinding((LinearLayout) rootView, iconCoin, iconPool, iconStart,
          textViewActiveDelegation, textViewDelegationAmount, textViewDelegationPoolName,
          textViewDelegationStartEpoch);
    }
    // This line is reached only through a break, so id is always the first view in lookup order
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
