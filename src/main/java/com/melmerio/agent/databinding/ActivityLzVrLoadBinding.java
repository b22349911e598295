/*
 * Binds the views of the activity_lz_vr_load layout to typed fields, so callers reach them without
 * repeated lookups. Callers either go through inflate, which builds the tree and passes it to
 * bind, or call bind on a tree that was inflated elsewhere. bind looks up nine required views by
 * id in a fixed order and builds an instance only when all of them are found, so every public
 * field is non-null once a binding exists.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * The constructor is private, so instances come only from bind, and each one holds fixed
 * references into a single inflated tree.
 */
public final class ActivityLzVrLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linedata;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout linephone;

  @NonNull
  public final GridView listview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtimg;

  @NonNull
  public final TextView upload;

  private ActivityLzVrLoadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linedata,
      @NonNull LinearLayout linemain, @NonNull LinearLayout linephone, @NonNull GridView listview,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView title1, @NonNull TextView txt,
      @NonNull TextView txtimg, @NonNull TextView upload) {
    this.rootView = rootView;
    this.linedata = linedata;
    this.linemain = linemain;
    this.linephone = linephone;
    this.listview = listview;
    this.refresh = refresh;
    this.title1 = title1;
    this.txt = txt;
    this.txtimg = txtimg;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so there is no parent to turn the root's layout_ attributes into
   * LayoutParams, and the tree stays unattached.
   */
  @NonNull
  public static ActivityLzVrLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzVrLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that LayoutInflater can build the root's
    // LayoutParams from it. Attaching inside inflate would return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_lz_vr_load, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzVrLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linedata;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the local's type, so a view of another type under this id raises
      // ClassCastException.
      LinearLayout linedata = ViewBindings.findChildViewById(rootView, id);
      if (linedata == null) {
        break missingId;
      }

      // Example: if linedata is found but linemain is not, id stays R.id.linemain, the block exits
      // here, and the seven lookups after it never run.
      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.linephone;
      LinearLayout linephone = ViewBindings.findChildViewById(rootView, id);
      if (linephone == null) {
        break missingId;
      }

      id = R.id.listview;
      GridView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtimg;
      TextView txtimg = ViewBindings.findChildViewById(rootView, id);
      if (txtimg == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The cast requires the layout's
      // top view to be a LinearLayout and otherwise raises ClassCastException.
      return new ActivityLzVrLoadBinding((LinearLayout) rootView, linedata, linemain, linephone,
          listview, refresh, title1, txt, txtimg, upload);
    }
    // Only the first missing id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The name has the form package:id/entry, e.g. "Missing required view with ID:
    // com.melmerio.agent:id/linedata".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
