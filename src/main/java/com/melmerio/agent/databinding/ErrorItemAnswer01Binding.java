/*
 * Binds the error_item_answer01 layout. Inflate builds the tree from that layout and passes it to
 * bind, which finds six child views by id, checks each for null in field order, and builds the
 * binding with the root cast to LinearLayout. The first missing id stops the lookups and is
 * reported by name in a NullPointerException, so a returned binding always has all seven fields
 * set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;

public final class ErrorItemAnswer01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final CircleImageView p1;

  @NonNull
  public final CircleImageView p2;

  @NonNull
  public final TextView txtContent01;

  @NonNull
  public final TextView txtTime01;

  /**
   * Declared as plain View, so whatever widget has the view1 id is accepted without a type check.
   */
  @NonNull
  public final View view1;

  private ErrorItemAnswer01Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull CircleImageView p1, @NonNull CircleImageView p2, @NonNull TextView txtContent01,
      @NonNull TextView txtTime01, @NonNull View view1) {
    this.rootView = rootView;
    this.line = line;
    this.p1 = p1;
    this.p2 = p2;
    this.txtContent01 = txtContent01;
    this.txtTime01 = txtTime01;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorItemAnswer01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorItemAnswer01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.error_item_answer01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorItemAnswer01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The shared id variable is what makes the error message possible: after a break it holds the
    // id of the lookup that failed, for example txt_time01 if only that view is absent.
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.p1;
      CircleImageView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      CircleImageView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.txt_content01;
      TextView txtContent01 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent01 == null) {
        break missingId;
      }

      id = R.id.txt_time01;
      TextView txtTime01 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime01 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ErrorItemAnswer01Binding((LinearLayout) rootView, line, p1, p2, txtContent01,
          txtTime01, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
