/*
 * Holds typed references to the views of popup_window_discoun_approval: one EditText, six
 * LinearLayouts, five TextViews and two MarqueeTextViews, all children of a LinearLayout root.
 * Callers obtain an instance through either inflate overload, which inflates the layout and hands
 * it to bind, or by calling bind on an already inflated view. bind checks the fourteen ids one by
 * one in declaration order. It returns an instance only when all are present and throws a
 * NullPointerException naming the first missing id otherwise. Fields are final, so a binding stays
 * tied to the view tree it was built from.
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
import com.melmerio.agent.mvi.ui.view.MarqueeTextView;

/**
 * Every public field is non-null once constructed, so callers can set listeners or text without
 * null checks.
 */
public final class PopupWindowDiscounApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout liApplicant;

  @NonNull
  public final LinearLayout liApplicationDate;

  @NonNull
  public final LinearLayout liCommonApplicant;

  @NonNull
  public final LinearLayout liContent;

  @NonNull
  public final LinearLayout liDate;

  @NonNull
  public final LinearLayout liSelectDepartment;

  /**
   * Declared as the app's MarqueeTextView, so the lookup in bind yields that type directly. A
   * plain TextView at tv_applicant would make bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final MarqueeTextView tvApplicant;

  @NonNull
  public final TextView tvApplicationDate;

  @NonNull
  public final TextView tvCommonApplicant;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed as MarqueeTextView for the same reason as tvApplicant; tv_select_department must hold
   * that view class in the layout.
   */
  @NonNull
  public final MarqueeTextView tvSelectDepartment;

  /**
   * Private, so bind is the only path to an instance and guarantees all fourteen arguments are
   * non-null.
   */
  private PopupWindowDiscounApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout liApplicant,
      @NonNull LinearLayout liApplicationDate, @NonNull LinearLayout liCommonApplicant,
      @NonNull LinearLayout liContent, @NonNull LinearLayout liDate,
      @NonNull LinearLayout liSelectDepartment, @NonNull MarqueeTextView tvApplicant,
      @NonNull TextView tvApplicationDate, @NonNull TextView tvCommonApplicant,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvReset,
      @NonNull MarqueeTextView tvSelectDepartment) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.liApplicant = liApplicant;
    this.liApplicationDate = liApplicationDate;
    this.liCommonApplicant = liCommonApplicant;
    this.liContent = liContent;
    this.liDate = liDate;
    this.liSelectDepartment = liSelectDepartment;
    this.tvApplicant = tvApplicant;
    this.tvApplicationDate = tvApplicationDate;
    this.tvCommonApplicant = tvCommonApplicant;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvReset = tvReset;
    this.tvSelectDepartment = tvSelectDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDiscounApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while the third inflate argument stays false. Attaching
   * happens through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static PopupWindowDiscounApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_discoun_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDiscounApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block past the return, leaving id set to the missing
    // view. If et_search through li_date are found but li_select_department is absent, the
    // exception names R.id.li_select_department and the remaining tv_ lookups are skipped.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.li_applicant;
      LinearLayout liApplicant = ViewBindings.findChildViewById(rootView, id);
      if (liApplicant == null) {
        break missingId;
      }

      id = R.id.li_application_date;
      LinearLayout liApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (liApplicationDate == null) {
        break missingId;
      }

      id = R.id.li_common_applicant;
      LinearLayout liCommonApplicant = ViewBindings.findChildViewById(rootView, id);
      if (liCommonApplicant == null) {
        break missingId;
      }

      id = R.id.li_content;
      LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
      if (liContent == null) {
        break missingId;
      }

      id = R.id.li_date;
      LinearLayout liDate = ViewBindings.findChildViewById(rootView, id);
      if (liDate == null) {
        break missingId;
      }

      id = R.id.li_select_department;
      LinearLayout liSelectDepartment = ViewBindings.findChildViewById(rootView, id);
      if (liSelectDepartment == null) {
        break missingId;
      }

      // The generic findChildViewById infers MarqueeTextView from the assignment, so a view of
      // another class at this id fails with ClassCastException rather than being skipped.
      id = R.id.tv_applicant;
      MarqueeTextView tvApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.tv_application_date;
      TextView tvApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationDate == null) {
        break missingId;
      }

      id = R.id.tv_common_applicant;
      TextView tvCommonApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonApplicant == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_department;
      MarqueeTextView tvSelectDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDepartment == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new PopupWindowDiscounApprovalBinding((LinearLayout) rootView, etSearch, liApplicant,
          liApplicationDate, liCommonApplicant, liContent, liDate, liSelectDepartment, tvApplicant,
          tvApplicationDate, tvCommonApplicant, tvConfirm, tvDate, tvReset, tvSelectDepartment);
    }
    // The label and this local share the name missingId without clashing, because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
