/*
 * Exposes the activity_attendance layout's children as typed final fields. inflate creates the
 * tree from that layout and calls bind. bind checks six ids in a fixed order, converts the
 * layout_title view into a CommonTitleBinding, and constructs the object only when all six are
 * present. The first absent id ends the search with a NullPointerException carrying its resource
 * name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Stored as a CommonTitleBinding, so callers work with that binding rather than with the
   * included View itself.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtRecord;

  @NonNull
  public final TextView txtStatistics;

  /**
   * Private, so instances come only from bind, which passes an argument here only after finding
   * every view.
   */
  private ActivityAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutContainer,
      @NonNull CommonTitleBinding layoutTitle, @NonNull TextView txtCard,
      @NonNull TextView txtRecord, @NonNull TextView txtStatistics) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutTitle = layoutTitle;
    this.txtCard = txtCard;
    this.txtRecord = txtRecord;
    this.txtStatistics = txtStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and stays detached until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_bottom;
      // findChildViewById is generic, so this assignment casts the result to LinearLayout. A view
      // of another type under this id throws ClassCastException instead of taking the missing-id
      // path.
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is wrapped right after its own lookup, before the remaining three ids are
      // checked.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.txt_card;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_record;
      TextView txtRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtRecord == null) {
        break missingId;
      }

      id = R.id.txt_statistics;
      TextView txtStatistics = ViewBindings.findChildViewById(rootView, id);
      if (txtStatistics == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityAttendanceBinding((LinearLayout) rootView, layoutBottom, layoutContainer,
          binding_layoutTitle, txtCard, txtRecord, txtStatistics);
    }
    // If only txt_statistics were absent, id would still hold R.id.txt_statistics here, so the
    // message names txt_statistics even though five views had been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
