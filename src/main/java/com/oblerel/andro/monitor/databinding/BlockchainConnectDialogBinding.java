/*
 * Binds a dialog layout that has two FancyButtons, their two button rows, a Lottie animation and
 * six text views, and exposes each one as a non-null final field. The inflate overloads inflate
 * the dialog resource and pass the root to bind. bind checks the views one by one in a fixed order
 * and builds the wrapper only when all eleven are found. The root must be a LinearLayout, because
 * bind casts it.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.oblerel.andro.monitor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BlockchainConnectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton buttonAddManually;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout buttonLayout2;

  @NonNull
  public final FancyButton buttonScan;

  @NonNull
  public final LottieAnimationView lottieQrScan;

  @NonNull
  public final TextView textViewInputHint;

  @NonNull
  public final TextView textViewOnboardingLine1;

  @NonNull
  public final TextView textViewOnboardingLine2;

  @NonNull
  public final TextView textViewOnboardingLine3;

  @NonNull
  public final TextView textViewOnboardingLine4;

  @NonNull
  public final TextView tvHeadline;

  private BlockchainConnectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton buttonAddManually, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout buttonLayout2, @NonNull FancyButton buttonScan,
      @NonNull LottieAnimationView lottieQrScan, @NonNull TextView textViewInputHint,
      @NonNull TextView textViewOnboardingLine1, @NonNull TextView textViewOnboardingLine2,
      @NonNull TextView textViewOnboardingLine3, @NonNull TextView textViewOnboardingLine4,
      @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.buttonAddManually = buttonAddManually;
    this.buttonLayout = buttonLayout;
    this.buttonLayout2 = buttonLayout2;
    this.buttonScan = buttonScan;
    this.lottieQrScan = lottieQrScan;
    this.textViewInputHint = textViewInputHint;
    this.textViewOnboardingLine1 = textViewOnboardingLine1;
    this.textViewOnboardingLine2 = textViewOnboardingLine2;
    this.textViewOnboardingLine3 = textViewOnboardingLine3;
    this.textViewOnboardingLine4 = textViewOnboardingLine4;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockchainConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the resource's root are not turned into layout
    // parameters, since there is no container to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockchainConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false whatever the argument is, and the view is added by hand
    // afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.blockchain_connect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockchainConnectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing view stops the search, so only that one is
    // reported even when several are absent. For example, if buttonScan and tvHeadline are both
    // missing, the message names the button_scan id.
    missingId: {
      // findViewById searches the root itself and all of its descendants, so a view with this id
      // anywhere in the tree passes the check, not only a direct child.
      id = R.id.button_add_manually;
      FancyButton buttonAddManually = rootView.findViewById(id);
      if (buttonAddManually == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout2;
      LinearLayout buttonLayout2 = rootView.findViewById(id);
      if (buttonLayout2 == null) {
        break missingId;
      }

      id = R.id.button_scan;
      FancyButton buttonScan = rootView.findViewById(id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.lottie_qr_scan;
      LottieAnimationView lottieQrScan = rootView.findViewById(id);
      if (lottieQrScan == null) {
        break missingId;
      }

      id = R.id.text_view_input_hint;
      TextView textViewInputHint = rootView.findViewById(id);
      if (textViewInputHint == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_line1;
      TextView textViewOnboardingLine1 = rootView.findViewById(id);
      if (textViewOnboardingLine1 == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_line2;
      TextView textViewOnboardingLine2 = rootView.findViewById(id);
      if (textViewOnboardingLine2 == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_line3;
      TextView textViewOnboardingLine3 = rootView.findViewById(id);
      if (textViewOnboardingLine3 == null) {
        break missingId;
      }

      id = R.id.text_view_onboarding_line4;
      TextView textViewOnboardingLine4 = rootView.findViewById(id);
      if (textViewOnboardingLine4 == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = rootView.findViewById(id);
      if (tvHeadline == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException when bind is given a view
      // of another type, even if every id is present.
      return new BlockchainConnectDialogBinding((LinearLayout) rootView, buttonAddManually,
          buttonLayout, buttonLayout2, buttonScan, lottieQrScan, textViewInputHint,
          textViewOnboardingLine1, textViewOnboardingLine2, textViewOnboardingLine3,
          textViewOnboardingLine4, tvHeadline);
    }
    // This point is reached only through a break, while id still holds the identifier that failed.
    // The local named missingId is separate from the label of the same name, because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
