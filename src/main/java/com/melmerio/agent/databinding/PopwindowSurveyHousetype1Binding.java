/*
 * Binds the popwindow_survey_housetype1 layout to typed fields: its LinearLayout root and five
 * required children, one of them a GridView. inflate builds the tree and passes its root to bind.
 * bind looks each child up by id beneath that root and either constructs the binding or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowSurveyHousetype1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * Both cancel (a TextView) and cancle (an ImageView) exist in this layout as separate ids and
   * are looked up independently.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final GridView listTitle;

  @NonNull
  public final TextView save;

  private PopwindowSurveyHousetype1Binding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancel, @NonNull ImageView cancle, @NonNull GridView listTitle,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancel = cancel;
    this.cancle = cancle;
    this.listTitle = listTitle;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSurveyHousetype1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSurveyHousetype1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popwindow_survey_housetype1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSurveyHousetype1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run blank, cancel, cancle, list_title, save. A break carries the id of the first one
    // missing; for example, with no list_title, save is never searched.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.list_title;
      GridView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Only reached when all five were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new PopwindowSurveyHousetype1Binding((LinearLayout) rootView, blank, cancel, cancle,
          listTitle, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
