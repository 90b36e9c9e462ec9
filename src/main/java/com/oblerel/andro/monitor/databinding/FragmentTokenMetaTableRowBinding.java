/*
 * Gives typed access to the two text cells of a single table-row layout: inflate builds the row
 * from R.layout.fragment_token_meta_table_row, and bind checks that both cells exist before
 * returning an instance whose root is the TableRow itself.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class FragmentTokenMetaTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tableCell1;

  @NonNull
  public final TextView tableCell2;

  private FragmentTokenMetaTableRowBinding(@NonNull TableRow rootView,
      @NonNull TextView tableCell1, @NonNull TextView tableCell2) {
    this.rootView = rootView;
    this.tableCell1 = tableCell1;
    this.tableCell2 = tableCell2;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenMetaTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenMetaTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row itself rather than the parent; the parent
    // only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_token_meta_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenMetaTableRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tableCell1;
      TextView tableCell1 = rootView.findViewById(id);
      if (tableCell1 == null) {
        break missingId;
      }

      id = R.id.tableCell2;
      TextView tableCell2 = rootView.findViewById(id);
      if (tableCell2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a TableRow, even when both cells were
      // found.
      return new FragmentTokenMetaTableRowBinding((TableRow) rootView, tableCell1, tableCell2);
    }
    // If tableCell1 is missing, tableCell2 is never looked up and the message names tableCell1's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
