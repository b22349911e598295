/*
 * Wraps the pop_nhbb_gxjd layout and exposes eleven children as typed final fields: two EditTexts,
 * a NoScrollGridView, a nested LinearLayout, five TextViews and two plain Views. inflate produces
 * the tree, and bind resolves each child by id. bind constructs the binding only when every lookup
 * succeeds and throws otherwise.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class PopNhbbGxjdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText beizhu;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final EditText ets;

  /**
   * Typed with the app's NoScrollGridView, so the view found under the grid id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final TextView jindu;

  /**
   * A LinearLayout inside the root, bound as a field of its own and separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linets;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tfwcqz;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView xfwcqz;

  private PopNhbbGxjdBinding(@NonNull LinearLayout rootView, @NonNull EditText beizhu,
      @NonNull TextView cancle, @NonNull EditText ets, @NonNull NoScrollGridView grid,
      @NonNull TextView jindu, @NonNull LinearLayout linets, @NonNull TextView save,
      @NonNull TextView tfwcqz, @NonNull View viewBlank, @NonNull View viewBlank1,
      @NonNull TextView xfwcqz) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.cancle = cancle;
    this.ets = ets;
    this.grid = grid;
    this.jindu = jindu;
    this.linets = linets;
    this.save = save;
    this.tfwcqz = tfwcqz;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.xfwcqz = xfwcqz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNhbbGxjdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must attach getRoot() to a
    // hierarchy before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNhbbGxjdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's top view; when attaching is
    // requested, addView on the next lines does it.
    View root = inflater.inflate(R.layout.pop_nhbb_gxjd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNhbbGxjdBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below and leaves id set to the view
    // that was missing.
    missingId: {
      id = R.id.beizhu;
      EditText beizhu = ViewBindings.findChildViewById(rootView, id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.ets;
      EditText ets = ViewBindings.findChildViewById(rootView, id);
      if (ets == null) {
        break missingId;
      }

      // Example: if beizhu, cancle and ets are found but grid is not, id is R.id.grid at the
      // break. The message names grid, and the seven remaining lookups are skipped.
      id = R.id.grid;
      NoScrollGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.jindu;
      TextView jindu = ViewBindings.findChildViewById(rootView, id);
      if (jindu == null) {
        break missingId;
      }

      id = R.id.linets;
      LinearLayout linets = ViewBindings.findChildViewById(rootView, id);
      if (linets == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tfwcqz;
      TextView tfwcqz = ViewBindings.findChildViewById(rootView, id);
      if (tfwcqz == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.xfwcqz;
      TextView xfwcqz = ViewBindings.findChildViewById(rootView, id);
      if (xfwcqz == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; a different root class throws
      // ClassCastException even when all children are present.
      return new PopNhbbGxjdBinding((LinearLayout) rootView, beizhu, cancle, ets, grid, jindu,
          linets, save, tfwcqz, viewBlank, viewBlank1, xfwcqz);
    }
    // Only the first missing id is reported; the later ids were never checked, so others may also
    // be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
