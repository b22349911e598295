/*
 * Wraps the dialog_options layout: a LinearLayout root holding btnCancel, btnSure and txtTitle
 * TextViews, three LinearLayouts, a ListView and a WheelView. All eight children are required.
 * bind looks them up in a fixed order and returns a binding only if each is found; otherwise it
 * throws a NullPointerException that names the first missing id. Callers reach every view through
 * the public fields and show getRoot().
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
import com.melmerio.agent.widget.wheel.views.WheelView;

public final class DialogOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView rather than Button, so any TextView subclass with the btn_cancel id
   * satisfies bind.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout layoutMultiChoice;

  /**
   * Required alongside layoutMultiChoice, and bind fails if either container is absent from the
   * layout.
   */
  @NonNull
  public final LinearLayout layoutSingleChoice;

  @NonNull
  public final ListView listOption;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final TextView txtTitle;

  /**
   * The view with the wheel_option id must be this WheelView class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final WheelView wheelOption;

  private DialogOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout layoutMultiChoice,
      @NonNull LinearLayout layoutSingleChoice, @NonNull ListView listOption,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull TextView txtTitle,
      @NonNull WheelView wheelOption) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.layoutMultiChoice = layoutMultiChoice;
    this.layoutSingleChoice = layoutSingleChoice;
    this.listOption = listOption;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.txtTitle = txtTitle;
    this.wheelOption = wheelOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It receives the root afterwards when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout_multi_choice;
      LinearLayout layoutMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiChoice == null) {
        break missingId;
      }

      id = R.id.layout_single_choice;
      LinearLayout layoutSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleChoice == null) {
        break missingId;
      }

      id = R.id.list_option;
      // bind does not choose between this ListView and the WheelView below; it requires both.
      ListView listOption = ViewBindings.findChildViewById(rootView, id);
      if (listOption == null) {
        break missingId;
      }

      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = ViewBindings.findChildViewById(rootView, id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.wheel_option;
      WheelView wheelOption = ViewBindings.findChildViewById(rootView, id);
      if (wheelOption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all eight lookups pass, so a missing child is
      // reported ahead of a wrong root type.
      return new DialogOptionsBinding((LinearLayout) rootView, btnCancel, btnSure,
          layoutMultiChoice, layoutSingleChoice, listOption, lyMyinfoChangeaddressChild, txtTitle,
          wheelOption);
    }
    // Example: if list_option and wheel_option are both absent, id was last set to
    // R.id.list_option, so that name alone is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
