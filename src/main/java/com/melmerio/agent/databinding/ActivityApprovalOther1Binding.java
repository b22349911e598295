/*
 * Binds the activity_approval_other1 layout, which holds EditTexts, time TextViews, lists, a photo
 * grid and an included title. inflate builds the view tree and passes its root to bind. bind
 * resolves eleven children by ID plus the title include, wraps the include through
 * CommonTitleBinding.bind, and passes everything to the private constructor. Lookups run in a
 * fixed order and stop at the first missing ID, so a returned binding always has every field set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityApprovalOther1Binding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; all other fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addfujian;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText excuse;

  @NonNull
  public final NoScrollListView fujianlist;

  @NonNull
  public final NoScrollGridView gridTablePhoto;

  /**
   * Holds the CommonTitleBinding produced from the layout_title view, not that view itself.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout lineEndTime;

  @NonNull
  public final LinearLayout lineStartTime;

  @NonNull
  public final EditText note;

  @NonNull
  public final NoScrollListView personApproval;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView submit;

  /**
   * Private, so instances come only from bind; arguments are stored as given.
   */
  private ActivityApprovalOther1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView addfujian, @NonNull TextView endTime, @NonNull EditText excuse,
      @NonNull NoScrollListView fujianlist, @NonNull NoScrollGridView gridTablePhoto,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout lineEndTime,
      @NonNull LinearLayout lineStartTime, @NonNull EditText note,
      @NonNull NoScrollListView personApproval, @NonNull TextView startTime,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.addfujian = addfujian;
    this.endTime = endTime;
    this.excuse = excuse;
    this.fujianlist = fujianlist;
    this.gridTablePhoto = gridTablePhoto;
    this.layoutTitle = layoutTitle;
    this.lineEndTime = lineEndTime;
    this.lineStartTime = lineStartTime;
    this.note = note;
    this.personApproval = personApproval;
    this.startTime = startTime;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalOther1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, nothing attached, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalOther1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_approval_other1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalOther1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Twelve lookups run in fixed order; when several IDs are absent only the earliest, starting
      // with addfujian, is reported.
      id = R.id.addfujian;
      ImageView addfujian = ViewBindings.findChildViewById(rootView, id);
      if (addfujian == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.excuse;
      EditText excuse = ViewBindings.findChildViewById(rootView, id);
      if (excuse == null) {
        break missingId;
      }

      id = R.id.fujianlist;
      NoScrollListView fujianlist = ViewBindings.findChildViewById(rootView, id);
      if (fujianlist == null) {
        break missingId;
      }

      id = R.id.grid_table_photo;
      NoScrollGridView gridTablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridTablePhoto == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping happens as soon as layout_title is found, so CommonTitleBinding.bind runs before
      // line_end_time and the later IDs are checked. An exception it throws is not caught here and
      // bypasses the missing-ID message.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.line_end_time;
      LinearLayout lineEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lineEndTime == null) {
        break missingId;
      }

      id = R.id.line_start_time;
      LinearLayout lineStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lineStartTime == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.person_approval;
      NoScrollListView personApproval = ViewBindings.findChildViewById(rootView, id);
      if (personApproval == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All lookups passed; the LinearLayout cast on the root is the final requirement.
      return new ActivityApprovalOther1Binding((LinearLayout) rootView, addfujian, endTime, excuse,
          fujianlist, gridTablePhoto, binding_layoutTitle, lineEndTime, lineStartTime, note,
          personApproval, startTime, submit);
    }
    // Reached only via break; the saved ID becomes package:id/name text, e.g. the end_time entry
    // if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
