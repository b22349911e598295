/*
 * Binds the popwindow_hkbn_bjfk layout, whose eight child views include an EditText, a GridView, a
 * ListView and a nested LinearLayout besides its LinearLayout root. inflate produces the view
 * tree, and bind fills the fields by looking up each id in a fixed order. Binding either yields
 * all eight views or throws a NullPointerException naming the first id it could not find. No
 * adapters or listeners are set here, so the binding only holds references for callers to
 * configure.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowHkbnBjfkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final EditText editBjfk;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView save;

  @NonNull
  public final View viewBlank;

  private PopwindowHkbnBjfkBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull EditText editBjfk, @NonNull GridView gridview,
      @NonNull LinearLayout line, @NonNull ListView list, @NonNull TextView save,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.editBjfk = editBjfk;
    this.gridview = gridview;
    this.line = line;
    this.list = list;
    this.save = save;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowHkbnBjfkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowHkbnBjfkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root. With a non-null parent, the
    // root's layout parameters are still generated from parent, and addView attaches the root only
    // when asked.
    View root = inflater.inflate(R.layout.popwindow_hkbn_bjfk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowHkbnBjfkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.edit_bjfk;
      EditText editBjfk = ViewBindings.findChildViewById(rootView, id);
      if (editBjfk == null) {
        break missingId;
      }

      id = R.id.gridview;
      // If the layout declares a different class under this id, the typed assignment throws
      // ClassCastException before the later lookups run.
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new PopwindowHkbnBjfkBinding((LinearLayout) rootView, blank, cancle, editBjfk, gridview,
          line, list, save, viewBlank);
    }
    // Reached only via a break. For example, if blank and cancle are found but edit_bjfk is
    // absent, id still holds R.id.edit_bjfk and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
