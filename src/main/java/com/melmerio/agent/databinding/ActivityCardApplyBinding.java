/*
 * Binds the views of the activity_card_apply layout, including a nested CommonTitleBinding for an
 * included title and a NoScrollGridView from the app's widget package. inflate builds the tree
 * from the layout and passes it to bind, which looks up nine required children in a fixed order.
 * bind stops at the first absent child with a NullPointerException naming its id. On success it
 * returns a new instance whose final public fields give callers direct typed access; the root must
 * be a LinearLayout.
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

public final class ActivityCardApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView days;

  @NonNull
  public final EditText excuse;

  @NonNull
  public final NoScrollGridView gridTablePhoto;

  /**
   * Held as a binding rather than a View, so callers reach the title's own children through it;
   * its root is the view found under the id layout_title.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout linephoto;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView twtxy;

  @NonNull
  public final TextView xfj;

  private ActivityCardApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull TextView date, @NonNull TextView days, @NonNull EditText excuse,
      @NonNull NoScrollGridView gridTablePhoto, @NonNull CommonTitleBinding layoutTitle,
      @NonNull LinearLayout linephoto, @NonNull TextView submit, @NonNull TextView twtxy,
      @NonNull TextView xfj) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.date = date;
    this.days = days;
    this.excuse = excuse;
    this.gridTablePhoto = gridTablePhoto;
    this.layoutTitle = layoutTitle;
    this.linephoto = linephoto;
    this.submit = submit;
    this.twtxy = twtxy;
    this.xfj = xfj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params, and adds the root
    // itself only when asked; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_card_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.excuse;
      EditText excuse = ViewBindings.findChildViewById(rootView, id);
      if (excuse == null) {
        break missingId;
      }

      id = R.id.grid_table_photo;
      NoScrollGridView gridTablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridTablePhoto == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include is first found as a plain View and then wrapped by CommonTitleBinding.bind;
      // that call runs before linephoto and the rest are checked, so an exception it throws ends
      // this bind without reporting any later id.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.linephoto;
      LinearLayout linephoto = ViewBindings.findChildViewById(rootView, id);
      if (linephoto == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.twtxy;
      TextView twtxy = ViewBindings.findChildViewById(rootView, id);
      if (twtxy == null) {
        break missingId;
      }

      id = R.id.xfj;
      TextView xfj = ViewBindings.findChildViewById(rootView, id);
      if (xfj == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the nested title binding is passed in place
      // of its view, and the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityCardApplyBinding((LinearLayout) rootView, bznum, date, days, excuse,
          gridTablePhoto, binding_layoutTitle, linephoto, submit, twtxy, xfj);
    }
    // The id left from the last assignment is the one that failed; for example, if only xfj is
    // absent the message names xfj, because it is checked last after eight successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
