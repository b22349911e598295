/*
 * Gives typed access to the seventeen required views of the activity_start_apply layout. These
 * include an editable text field, a non-scrolling grid and list, and an included title section.
 * inflate() builds the view tree and bind() looks up every child by ID in ID name order. The
 * included title view is wrapped in its own CommonTitleBinding, and the rest are cast to their
 * declared types. If any lookup returns null, bind() throws a NullPointerException naming that ID,
 * so an instance always has every field set.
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
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityStartApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyType;

  @NonNull
  public final TextView dateNum;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText excuse;

  @NonNull
  public final TextView fujian;

  @NonNull
  public final TextView fujianxing;

  @NonNull
  public final NoScrollGridView gridfj;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout lineApplyType;

  @NonNull
  public final LinearLayout lineEndTime;

  @NonNull
  public final LinearLayout lineStartTime;

  @NonNull
  public final NoScrollListView splclist;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  /**
   * Private, and only bind() calls it. That keeps the rule that every field is non-null once an
   * instance exists.
   */
  private ActivityStartApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView applyType,
      @NonNull TextView dateNum, @NonNull TextView days, @NonNull TextView endTime,
      @NonNull EditText excuse, @NonNull TextView fujian, @NonNull TextView fujianxing,
      @NonNull NoScrollGridView gridfj, @NonNull CommonTitleBinding layoutTitle,
      @NonNull LinearLayout line3, @NonNull LinearLayout lineApplyType,
      @NonNull LinearLayout lineEndTime, @NonNull LinearLayout lineStartTime,
      @NonNull NoScrollListView splclist, @NonNull TextView startTime, @NonNull TextView submit,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.applyType = applyType;
    this.dateNum = dateNum;
    this.days = days;
    this.endTime = endTime;
    this.excuse = excuse;
    this.fujian = fujian;
    this.fujianxing = fujianxing;
    this.gridfj = gridfj;
    this.layoutTitle = layoutTitle;
    this.line3 = line3;
    this.lineApplyType = lineApplyType;
    this.lineEndTime = lineEndTime;
    this.lineStartTime = lineStartTime;
    this.splclist = splclist;
    this.startTime = startTime;
    this.submit = submit;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value returned and bound is the layout root itself. Parent
    // is passed only for layout params, and it must be non-null when attachToParent is true or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartApplyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the first missing view.
    // For example, if apply_type through fujianxing are found but gridfj is not, the exception
    // names gridfj and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.apply_type;
      TextView applyType = ViewBindings.findChildViewById(rootView, id);
      if (applyType == null) {
        break missingId;
      }

      id = R.id.date_num;
      TextView dateNum = ViewBindings.findChildViewById(rootView, id);
      if (dateNum == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.excuse;
      // excuse is the only editable field here, so it is the one view fetched as an EditText
      // rather than a TextView.
      EditText excuse = ViewBindings.findChildViewById(rootView, id);
      if (excuse == null) {
        break missingId;
      }

      id = R.id.fujian;
      TextView fujian = ViewBindings.findChildViewById(rootView, id);
      if (fujian == null) {
        break missingId;
      }

      id = R.id.fujianxing;
      TextView fujianxing = ViewBindings.findChildViewById(rootView, id);
      if (fujianxing == null) {
        break missingId;
      }

      id = R.id.gridfj;
      NoScrollGridView gridfj = ViewBindings.findChildViewById(rootView, id);
      if (gridfj == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title layout is found as a plain View and then wrapped in its own binding.
      // The field holds that binding, so callers reach the title's views through it rather than
      // through the raw view.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_apply_type;
      LinearLayout lineApplyType = ViewBindings.findChildViewById(rootView, id);
      if (lineApplyType == null) {
        break missingId;
      }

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

      id = R.id.splclist;
      NoScrollListView splclist = ViewBindings.findChildViewById(rootView, id);
      if (splclist == null) {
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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two TextViews, such as
      // startTime and endTime, or two LinearLayouts would still compile but would misassign
      // fields, so this order must match the constructor's parameters. The root cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new ActivityStartApplyBinding((LinearLayout) rootView, applyType, dateNum, days,
          endTime, excuse, fujian, fujianxing, gridfj, binding_layoutTitle, line3, lineApplyType,
          lineEndTime, lineStartTime, splclist, startTime, submit, tips);
    }
    // Reached only through a break, so id names a real resource and the message reports which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
