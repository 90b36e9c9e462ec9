/*
 * Binds the epoch_duration_dialog layout: a LinearLayout root with an epoch section and an OK
 * button in a button row. The epoch section holds icons, labels and value texts for the epoch
 * number, start, end, duration, days elapsed and the current date. inflate builds the view tree
 * and hands it to bind, which resolves twenty children by ID in a fixed order and stores them in
 * public final fields. The first child not found aborts binding with a NullPointerException naming
 * its ID, so no partly bound instance is ever returned.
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

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Holds the root and its twenty child views. The constructor is private, so instances come only
 * from bind, after every lookup has succeeded.
 */
public final class EpochDurationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout epochLayout;

  @NonNull
  public final ImageView iconDateNow;

  @NonNull
  public final ImageView iconEpochEnd;

  @NonNull
  public final ImageView iconEpochStart;

  /**
   * A second start icon with its own ID; it does not share a view with iconEpochStart.
   */
  @NonNull
  public final ImageView iconEpochStart2;

  @NonNull
  public final TextView textDateNow;

  @NonNull
  public final TextView textDurationLabel;

  @NonNull
  public final TextView textEpochDaysElapsed;

  @NonNull
  public final TextView textEpochDuration;

  @NonNull
  public final TextView textEpochDurationLabel;

  @NonNull
  public final TextView textEpochEnd;

  @NonNull
  public final TextView textEpochEndLabel;

  @NonNull
  public final TextView textEpochNumber;

  @NonNull
  public final TextView textEpochStart;

  @NonNull
  public final TextView textEpochStart2;

  @NonNull
  public final TextView textEpochStartLabel;

  @NonNull
  public final TextView textEpochStartLabel2;

  @NonNull
  public final TextView textNowLabel;

  private EpochDurationDialogBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout epochLayout,
      @NonNull ImageView iconDateNow, @NonNull ImageView iconEpochEnd,
      @NonNull ImageView iconEpochStart, @NonNull ImageView iconEpochStart2,
      @NonNull TextView textDateNow, @NonNull TextView textDurationLabel,
      @NonNull TextView textEpochDaysElapsed, @NonNull TextView textEpochDuration,
      @NonNull TextView textEpochDurationLabel, @NonNull TextView textEpochEnd,
      @NonNull TextView textEpochEndLabel, @NonNull TextView textEpochNumber,
      @NonNull TextView textEpochStart, @NonNull TextView textEpochStart2,
      @NonNull TextView textEpochStartLabel, @NonNull TextView textEpochStartLabel2,
      @NonNull TextView textNowLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.epochLayout = epochLayout;
    this.iconDateNow = iconDateNow;
    this.iconEpochEnd = iconEpochEnd;
    this.iconEpochStart = iconEpochStart;
    this.iconEpochStart2 = iconEpochStart2;
    this.textDateNow = textDateNow;
    this.textDurationLabel = textDurationLabel;
    this.textEpochDaysElapsed = textEpochDaysElapsed;
    this.textEpochDuration = textEpochDuration;
    this.textEpochDurationLabel = textEpochDurationLabel;
    this.textEpochEnd = textEpochEnd;
    this.textEpochEndLabel = textEpochEndLabel;
    this.textEpochNumber = textEpochNumber;
    this.textEpochStart = textEpochStart;
    this.textEpochStart2 = textEpochStart2;
    this.textEpochStartLabel = textEpochStartLabel;
    this.textEpochStartLabel2 = textEpochStartLabel2;
    this.textNowLabel = textNowLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpochDurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is standalone and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpochDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the dialog's own root rather than
    // parent, while a given parent still supplies layout parameters. Attaching is done by addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.epoch_duration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpochDurationDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the labeled block can report which ID was
    // missing. Every break skips the constructor call and jumps straight to that code.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findViewById searches the root and all its descendants and returns the first match. The
      // cast to the declared type is implicit, so a view of another class under this ID throws a
      // ClassCastException.
      FancyButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.epoch_layout;
      LinearLayout epochLayout = rootView.findViewById(id);
      if (epochLayout == null) {
        break missingId;
      }

      id = R.id.icon_date_now;
      ImageView iconDateNow = rootView.findViewById(id);
      if (iconDateNow == null) {
        break missingId;
      }

      id = R.id.icon_epoch_end;
      ImageView iconEpochEnd = rootView.findViewById(id);
      if (iconEpochEnd == null) {
        break missingId;
      }

      id = R.id.icon_epoch_start;
      ImageView iconEpochStart = rootView.findViewById(id);
      if (iconEpochStart == null) {
        break missingId;
      }

      id = R.id.icon_epoch_start_2;
      ImageView iconEpochStart2 = rootView.findViewById(id);
      if (iconEpochStart2 == null) {
        break missingId;
      }

      id = R.id.text_date_now;
      TextView textDateNow = rootView.findViewById(id);
      if (textDateNow == null) {
        break missingId;
      }

      id = R.id.text_duration_label;
      TextView textDurationLabel = rootView.findViewById(id);
      if (textDurationLabel == null) {
        break missingId;
      }

      id = R.id.text_epoch_days_elapsed;
      TextView textEpochDaysElapsed = rootView.findViewById(id);
      if (textEpochDaysElapsed == null) {
        break missingId;
      }

      id = R.id.text_epoch_duration;
      TextView textEpochDuration = rootView.findViewById(id);
      if (textEpochDuration == null) {
        break missingId;
      }

      id = R.id.text_epoch_duration_label;
      TextView textEpochDurationLabel = rootView.findViewById(id);
      if (textEpochDurationLabel == null) {
        break missingId;
      }

      id = R.id.text_epoch_end;
      TextView textEpochEnd = rootView.findViewById(id);
      if (textEpochEnd == null) {
        break missingId;
      }

      id = R.id.text_epoch_end_label;
      TextView textEpochEndLabel = rootView.findViewById(id);
      if (textEpochEndLabel == null) {
        break missingId;
      }

      id = R.id.text_epoch_number;
      TextView textEpochNumber = rootView.findViewById(id);
      if (textEpochNumber == null) {
        break missingId;
      }

      id = R.id.text_epoch_start;
      TextView textEpochStart = rootView.findViewById(id);
      if (textEpochStart == null) {
        break missingId;
      }

      // Note the naming: this looks up text_epoch_start_2, while the label below uses
      // text_epoch_start_label2 without an underscore. A layout that renames either ID makes
      // binding stop at that lookup.
      id = R.id.text_epoch_start_2;
      TextView textEpochStart2 = rootView.findViewById(id);
      if (textEpochStart2 == null) {
        break missingId;
      }

      id = R.id.text_epoch_start_label;
      TextView textEpochStartLabel = rootView.findViewById(id);
      if (textEpochStartLabel == null) {
        break missingId;
      }

      id = R.id.text_epoch_start_label2;
      TextView textEpochStartLabel2 = rootView.findViewById(id);
      if (textEpochStartLabel2 == null) {
        break missingId;
      }

      id = R.id.text_now_label;
      TextView textNowLabel = rootView.findViewById(id);
      if (textNowLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new EpochDurationDialogBinding((LinearLayout) rootView, btnOk, buttonLayout,
          epochLayout, iconDateNow, iconEpochEnd, iconEpochStart, iconEpochStart2, textDateNow,
          textDurationLabel, textEpochDaysElapsed, textEpochDuration, textEpochDurationLabel,
          textEpochEnd, textEpochEndLabel, textEpochNumber, textEpochStart, textEpochStart2,
          textEpochStartLabel, textEpochStartLabel2, textNowLabel);
    }
    // Example: if btn_ok and text_now_label are both absent, the very first lookup already breaks
    // and id stays R.id.btn_ok. Only that name appears in the message, because the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
