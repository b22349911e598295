/*
 * Holds typed references to the views of the popwindow_survey_housetype layout: a LinearLayout
 * root, a blank view, cancel and save text views, a txt label and a list view. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child id in a fixed
 * order and either returns an instance with every field set or throws, naming the first id it
 * could not find. Callers then reach the views through the public fields and the root through
 * getRoot.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowSurveyHousetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ListView listTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView txt;

  /**
   * Private, so every instance comes from bind, and all five fields hold views that were actually
   * found.
   */
  private PopwindowSurveyHousetypeBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancel, @NonNull ListView listTitle, @NonNull TextView save,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancel = cancel;
    this.listTitle = listTitle;
    this.save = save;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSurveyHousetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSurveyHousetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from the
    // parent, while inflate still returns the layout's own root rather than the parent; parent
    // must be non-null when attachToParent is true, or the addView call throws.
    View root = inflater.inflate(R.layout.popwindow_survey_housetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSurveyHousetypeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so later ids are never
    // checked; if cancel is missing, id still holds R.id.cancel and the message names cancel even
    // if save is missing too.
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

      id = R.id.list_title;
      ListView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new PopwindowSurveyHousetypeBinding((LinearLayout) rootView, blank, cancel,
          listTitle, save, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
