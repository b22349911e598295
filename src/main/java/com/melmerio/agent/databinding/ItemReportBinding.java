/*
 * Binds the item_report layout: a LinearLayout root containing an ImageView (imNotread), a nested
 * LinearLayout (llReport) and five TextViews. inflate creates the views and hands the root to
 * bind, which looks up all seven children in a fixed order and builds the binding through the
 * private constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming its id, so it never returns a partly filled binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imNotread;

  /**
   * This is a LinearLayout nested inside the root, separate from the root LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView reportMobile;

  @NonNull
  public final TextView reportPerson;

  @NonNull
  public final TextView seeTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imNotread,
      @NonNull LinearLayout llReport, @NonNull TextView reportMobile,
      @NonNull TextView reportPerson, @NonNull TextView seeTime, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imNotread = imNotread;
    this.llReport = llReport;
    this.reportMobile = reportMobile;
    this.reportPerson = reportPerson;
    this.seeTime = seeTime;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is detached and no container generates
    // its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The checks run im_notread, ll_report, report_mobile, report_person, see_time, time, title.
    // With both see_time and title missing, the message names see_time, because the block exits at
    // the first null.
    missingId: {
      id = R.id.im_notread;
      ImageView imNotread = ViewBindings.findChildViewById(rootView, id);
      if (imNotread == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.report_mobile;
      TextView reportMobile = ViewBindings.findChildViewById(rootView, id);
      if (reportMobile == null) {
        break missingId;
      }

      id = R.id.report_person;
      TextView reportPerson = ViewBindings.findChildViewById(rootView, id);
      if (reportPerson == null) {
        break missingId;
      }

      id = R.id.see_time;
      TextView seeTime = ViewBindings.findChildViewById(rootView, id);
      if (seeTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemReportBinding((LinearLayout) rootView, imNotread, llReport, reportMobile,
          reportPerson, seeTime, time, title);
    }
    // getResourceName resolves the integer id against the root's Resources and gives a name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
