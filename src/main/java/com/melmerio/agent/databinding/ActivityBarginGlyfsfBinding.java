/*
 * Binds the views of one layout whose root is a LinearLayout, holding each required child in a
 * public final field. The inflate overloads build the view tree and pass its root to bind, and
 * bind checks every required ID before the private constructor runs, so a returned binding has no
 * null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityBarginGlyfsfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final NoScrollListView listsfmx;

  @NonNull
  public final NoScrollListView listyfmx;

  @NonNull
  public final TextView no1;

  @NonNull
  public final TextView no2;

  @NonNull
  public final ScrollView scroll;

  /**
   * Private, so every instance comes from bind, which has already checked each argument.
   */
  private ActivityBarginGlyfsfBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ImageView empty, @NonNull NoScrollListView listsfmx,
      @NonNull NoScrollListView listyfmx, @NonNull TextView no1, @NonNull TextView no2,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.add = add;
    this.empty = empty;
    this.listsfmx = listsfmx;
    this.listyfmx = listyfmx;
    this.no1 = no1;
    this.no2 = no2;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarginGlyfsfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params from a parent and no attachment, so the
    // addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginGlyfsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent is passed only for layout params, and
    // when attachToParent is true it must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bargin_glyfsf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginGlyfsfBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id naming the view that failed; Java keeps labels apart from
    // variable names, so the String of the same name below does not clash.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listsfmx;
      NoScrollListView listsfmx = ViewBindings.findChildViewById(rootView, id);
      if (listsfmx == null) {
        break missingId;
      }

      id = R.id.listyfmx;
      NoScrollListView listyfmx = ViewBindings.findChildViewById(rootView, id);
      if (listyfmx == null) {
        break missingId;
      }

      id = R.id.no1;
      TextView no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.no2;
      TextView no2 = ViewBindings.findChildViewById(rootView, id);
      if (no2 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityBarginGlyfsfBinding((LinearLayout) rootView, add, empty, listsfmx,
          listyfmx, no1, no2, scroll);
    }
    // getResourceName gives the package:type/entry form; with no1 and no2 both absent the message
    // ends in id/no1, since no1 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
