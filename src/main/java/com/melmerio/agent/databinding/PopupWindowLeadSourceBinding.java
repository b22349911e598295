/*
 * Wraps the view tree of the popup_window_lead_source layout so callers reach its search field,
 * row containers and text views through typed final fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves sixteen child views in a fixed order. It then
 * either builds the binding or throws, naming the first id it could not find. The root itself must
 * be a LinearLayout, and every field is set once in the private constructor, so a binding instance
 * always holds a complete set of non-null views.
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

public final class PopupWindowLeadSourceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, so the ViewBinding
   * contract hands back the same view that callers place in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout liApplicant;

  @NonNull
  public final LinearLayout liApplicationDate;

  @NonNull
  public final LinearLayout liBlockName;

  @NonNull
  public final LinearLayout liCommonAcceptor;

  @NonNull
  public final LinearLayout liContent;

  @NonNull
  public final LinearLayout liRecommendDate;

  @NonNull
  public final LinearLayout liSelectDepartment;

  /**
   * Typed as MarqueeTextView rather than TextView, so the layout must declare this id with that
   * class; any other class would fail the implicit cast on assignment in bind.
   */
  @NonNull
  public final MarqueeTextView tvApplicant;

  @NonNull
  public final TextView tvApplicationDate;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvCommonAcceptor;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRecommendDate;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final MarqueeTextView tvSelectDepartment;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private PopupWindowLeadSourceBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout liApplicant, @NonNull LinearLayout liApplicationDate,
      @NonNull LinearLayout liBlockName, @NonNull LinearLayout liCommonAcceptor,
      @NonNull LinearLayout liContent, @NonNull LinearLayout liRecommendDate,
      @NonNull LinearLayout liSelectDepartment, @NonNull MarqueeTextView tvApplicant,
      @NonNull TextView tvApplicationDate, @NonNull TextView tvBlockName,
      @NonNull TextView tvCommonAcceptor, @NonNull TextView tvConfirm,
      @NonNull TextView tvRecommendDate, @NonNull TextView tvReset,
      @NonNull MarqueeTextView tvSelectDepartment) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.liApplicant = liApplicant;
    this.liApplicationDate = liApplicationDate;
    this.liBlockName = liBlockName;
    this.liCommonAcceptor = liCommonAcceptor;
    this.liContent = liContent;
    this.liRecommendDate = liRecommendDate;
    this.liSelectDepartment = liSelectDepartment;
    this.tvApplicant = tvApplicant;
    this.tvApplicationDate = tvApplicationDate;
    this.tvBlockName = tvBlockName;
    this.tvCommonAcceptor = tvCommonAcceptor;
    this.tvConfirm = tvConfirm;
    this.tvRecommendDate = tvRecommendDate;
    this.tvReset = tvReset;
    this.tvSelectDepartment = tvSelectDepartment;
  }

  /**
   * Returns the LinearLayout root; the covariant return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut overload that inflates with no parent and no attachment, so layout parameters that
   * need a parent are not applied to the root.
   */
  @NonNull
  public static PopupWindowLeadSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * the root is added to it with addView.
   */
  @NonNull
  public static PopupWindowLeadSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attaching, so inflate returns the layout's own root
    // rather than the parent. The parent still shapes the layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.popup_window_lead_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding, or throws
   * NullPointerException naming the missing id; rootView must be a LinearLayout, because the
   * constructor call casts it.
   */
  @NonNull
  public static PopupWindowLeadSourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if et_search and li_applicant are found but
    // li_application_date is not, the break leaves id at R.id.li_application_date and the message
    // names that resource.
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

      id = R.id.li_block_name;
      LinearLayout liBlockName = ViewBindings.findChildViewById(rootView, id);
      if (liBlockName == null) {
        break missingId;
      }

      id = R.id.li_common_acceptor;
      LinearLayout liCommonAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (liCommonAcceptor == null) {
        break missingId;
      }

      id = R.id.li_content;
      LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
      if (liContent == null) {
        break missingId;
      }

      id = R.id.li_recommend_date;
      LinearLayout liRecommendDate = ViewBindings.findChildViewById(rootView, id);
      if (liRecommendDate == null) {
        break missingId;
      }

      id = R.id.li_select_department;
      LinearLayout liSelectDepartment = ViewBindings.findChildViewById(rootView, id);
      if (liSelectDepartment == null) {
        break missingId;
      }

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

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_common_acceptor;
      TextView tvCommonAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonAcceptor == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_recommend_date;
      TextView tvRecommendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDate == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new PopupWindowLeadSourceBinding((LinearLayout) rootView, etSearch, liApplicant,
          liApplicationDate, liBlockName, liCommonAcceptor, liContent, liRecommendDate,
          liSelectDepartment, tvApplicant, tvApplicationDate, tvBlockName, tvCommonAcceptor,
          tvConfirm, tvRecommendDate, tvReset, tvSelectDepartment);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
