/*
 * Holds typed references to the sixteen views bind resolves from popup_window_house_clue: one
 * EditText, seven LinearLayouts, six TextViews and two MarqueeTextViews under a LinearLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind, which can also be called
 * directly on an existing view. Lookups run in declaration order, and the first absent id stops
 * the walk with a NullPointerException that carries its resource name. The instance is created
 * only when every view is found. Its final fields then stay bound to that one view tree.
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
 * Compared with the discount-approval binding, this layout adds block-name, common-acceptor and
 * recommend-date rows and has no date or common-applicant rows.
 */
public final class PopupWindowHouseClueBinding implements ViewBinding {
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
   * Declared as the app's MarqueeTextView, so the layout must use that class at tv_applicant or
   * bind throws ClassCastException.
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

  /**
   * Same constraint as tvApplicant: the view at tv_select_department must be a MarqueeTextView.
   */
  @NonNull
  public final MarqueeTextView tvSelectDepartment;

  /**
   * Private, so instances come only from bind, which passes sixteen verified non-null views.
   */
  private PopupWindowHouseClueBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowHouseClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent contributes layout params only. addView performs any attachment and throws
   * NullPointerException if attachToParent is true with a null parent.
   */
  @NonNull
  public static PopupWindowHouseClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_house_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowHouseClueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the failing
    // entry. For example, if li_block_name is missing, et_search, li_applicant and
    // li_application_date are already resolved, and the message names R.id.li_block_name.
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
      // The MarqueeTextView type is inferred from the assignment target, so a different view class
      // at tv_applicant fails here with ClassCastException.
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

      // Reached only when all sixteen lookups succeed. The cast requires a LinearLayout root and
      // throws ClassCastException for any other type.
      return new PopupWindowHouseClueBinding((LinearLayout) rootView, etSearch, liApplicant,
          liApplicationDate, liBlockName, liCommonAcceptor, liContent, liRecommendDate,
          liSelectDepartment, tvApplicant, tvApplicationDate, tvBlockName, tvCommonAcceptor,
          tvConfirm, tvRecommendDate, tvReset, tvSelectDepartment);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
