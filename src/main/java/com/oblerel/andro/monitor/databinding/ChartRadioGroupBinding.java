/*
 * Binds a radio group layout with three radio buttons, where the root view is itself the group.
 * inflate loads the resource and hands the root to bind. bind requires radio0, radio1 and radio2
 * under the root, checked in that order, and throws naming the first one that is absent. The group
 * is available twice, through getRoot and through the radioGroupButtonView field.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ChartRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  /**
   * Holds the same object as rootView. bind takes it straight from the root rather than from a
   * lookup, so it can never cause a missing-id failure.
   */
  @NonNull
  public final RadioGroup radioGroupButtonView;

  private ChartRadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroupButtonView) {
    this.rootView = rootView;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroupButtonView = radioGroupButtonView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      // No findViewById is needed here because the group is the root, so it is cast directly and
      // skips the null check that guards the other views. A root of another type throws
      // ClassCastException.
      RadioGroup radioGroupButtonView = (RadioGroup) rootView;

      return new ChartRadioGroupBinding((RadioGroup) rootView, radio0, radio1, radio2,
          radioGroupButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
