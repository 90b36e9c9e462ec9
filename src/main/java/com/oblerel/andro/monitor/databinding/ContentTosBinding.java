/*
 * Turns the content_tos layout into a binding that holds four required TextViews and the root.
 * inflate builds the tree, bind looks up each view by ID, and a binding exists only when all four
 * are found; otherwise an exception names the first missing ID.
 */
package com.oblerel.andro.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblerel.andro.monitor.R;

public final class ContentTosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView resources1;

  @NonNull
  public final TextView resources2;

  @NonNull
  public final TextView version;

  /**
   * bind is the only caller and passes only non-null views.
   */
  private ContentTosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView email,
      @NonNull TextView resources1, @NonNull TextView resources2, @NonNull TextView version) {
    this.rootView = rootView;
    this.email = email;
    this.resources1 = resources1;
    this.resources2 = resources2;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only sets the type of the root's layout parameters, and
    // the root is added below when requested.
    View root = inflater.inflate(R.layout.content_tos, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is stored before each lookup, so the first missing view leaves its ID in id when the
    // break reaches the exception below. For example, a layout without version passes three
    // lookups and is reported as version.
    missingId: {
      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.resources1;
      TextView resources1 = rootView.findViewById(id);
      if (resources1 == null) {
        break missingId;
      }

      id = R.id.resources2;
      TextView resources2 = rootView.findViewById(id);
      if (resources2 == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new ContentTosBinding((ConstraintLayout) rootView, email, resources1, resources2,
          version);
    }
    // Converts the numeric ID into its resource name so the unchecked exception names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
