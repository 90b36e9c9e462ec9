/*
 * Binds the exchange content layout: a ConstraintLayout root with two FancyButtons, an amount
 * field, a header text, three LinearLayout panels, a list view and an included loader. inflate
 * loads the resource and passes the root to bind. bind looks up nine ids in a fixed order, stops
 * at the first one missing and names it in a NullPointerException. The loader include is kept as a
 * LoaderBinding built from the include's root view.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ContentExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton btnBalance;

  @NonNull
  public final FancyButton btnCalculate;

  @NonNull
  public final LinearLayout cardLayout1;

  @NonNull
  public final EditText editTextCurrencyAmount;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout layoutFunds;

  /**
   * Holds a LoaderBinding, not the loader view; it is made from the view found under the loader
   * id.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final ListView lvItems;

  private ContentExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyButton btnBalance, @NonNull FancyButton btnCalculate,
      @NonNull LinearLayout cardLayout1, @NonNull EditText editTextCurrencyAmount,
      @NonNull TextView header, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout layoutFunds, @NonNull LoaderBinding loader,
      @NonNull ListView lvItems) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.btnCalculate = btnCalculate;
    this.cardLayout1 = cardLayout1;
    this.editTextCurrencyAmount = editTextCurrencyAmount;
    this.header = header;
    this.headerLayout = headerLayout;
    this.layoutFunds = layoutFunds;
    this.loader = loader;
    this.lvItems = lvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches during inflation. With attachToParent true the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.content_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records id before searching, so if a later step breaks out, the shared failure
      // path below still knows which id was missing. For example, if only lvItems is absent, the
      // eight earlier lookups succeed and the message names lvItems.
      id = R.id.btn_balance;
      FancyButton btnBalance = rootView.findViewById(id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      FancyButton btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.card_layout1;
      LinearLayout cardLayout1 = rootView.findViewById(id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.editTextCurrencyAmount;
      EditText editTextCurrencyAmount = rootView.findViewById(id);
      if (editTextCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_funds;
      LinearLayout layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      // The include is bound in the middle of the sequence, so any exception from
      // LoaderBinding.bind surfaces before lvItems is checked.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.lvItems;
      ListView lvItems = rootView.findViewById(id);
      if (lvItems == null) {
        break missingId;
      }

      return new ContentExchangeBinding((ConstraintLayout) rootView, btnBalance, btnCalculate,
          cardLayout1, editTextCurrencyAmount, header, headerLayout, layoutFunds, binding_loader,
          lvItems);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
