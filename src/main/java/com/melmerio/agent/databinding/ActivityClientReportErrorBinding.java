/*
 * Gives typed access to the views of the activity_client_report_error layout: two editable
 * EditText fields, ten TextViews, one ImageView and four LinearLayout containers. inflate builds
 * the view tree and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves seventeen ids in a fixed order and constructs the holder only if every
 * one is present. Otherwise it throws a NullPointerException naming the first missing id. No
 * nested binding is involved, so every field is a direct view reference.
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

public final class ActivityClientReportErrorBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  /**
   * Typed as EditText, so callers can read and change typed input through it; remake is the only
   * other EditText field.
   */
  @NonNull
  public final EditText childEdit;

  @NonNull
  public final TextView childOption;

  @NonNull
  public final TextView childOrgName;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView khxm;

  /**
   * The four LinearLayout fields have ids with underscores, such as layout_childOption, while the
   * fields use camelCase, which matters when matching fields to the layout.
   */
  @NonNull
  public final LinearLayout layoutChildOption;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout layoutOrg;

  @NonNull
  public final TextView option;

  @NonNull
  public final EditText remake;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uuid;

  /**
   * Private, so instances come only from bind, which calls it after all seventeen lookups returned
   * non-null views.
   */
  private ActivityClientReportErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull EditText childEdit, @NonNull TextView childOption, @NonNull TextView childOrgName,
      @NonNull ImageView copy, @NonNull TextView cyy, @NonNull TextView khxm,
      @NonNull LinearLayout layoutChildOption, @NonNull LinearLayout layoutInput,
      @NonNull LinearLayout layoutOption, @NonNull LinearLayout layoutOrg,
      @NonNull TextView option, @NonNull EditText remake, @NonNull TextView sender,
      @NonNull TextView tijiao, @NonNull TextView type, @NonNull TextView uuid) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.childEdit = childEdit;
    this.childOption = childOption;
    this.childOrgName = childOrgName;
    this.copy = copy;
    this.cyy = cyy;
    this.khxm = khxm;
    this.layoutChildOption = layoutChildOption;
    this.layoutInput = layoutInput;
    this.layoutOption = layoutOption;
    this.layoutOrg = layoutOrg;
    this.option = option;
    this.remake = remake;
    this.sender = sender;
    this.tijiao = tijiao;
    this.type = type;
    this.uuid = uuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and attaches in the next step; attachToParent
    // true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_client_report_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientReportErrorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Lookups run in this order and stop at the first null; e.g. with bznum present but childEdit
    // absent, id stays R.id.childEdit and no later id is tried.
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.childEdit;
      EditText childEdit = ViewBindings.findChildViewById(rootView, id);
      if (childEdit == null) {
        break missingId;
      }

      id = R.id.childOption;
      TextView childOption = ViewBindings.findChildViewById(rootView, id);
      if (childOption == null) {
        break missingId;
      }

      id = R.id.childOrgName;
      TextView childOrgName = ViewBindings.findChildViewById(rootView, id);
      if (childOrgName == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      // The resource id keeps the layout's underscore spelling while the local variable is
      // camelCase; both must stay in step if the layout id is renamed.
      id = R.id.layout_childOption;
      LinearLayout layoutChildOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildOption == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_org;
      LinearLayout layoutOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrg == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.remake;
      EditText remake = ViewBindings.findChildViewById(rootView, id);
      if (remake == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.tijiao;
      TextView tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all seventeen views exist under the given
      // root.
      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list, because several neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivityClientReportErrorBinding((LinearLayout) rootView, bznum, childEdit,
          childOption, childOrgName, copy, cyy, khxm, layoutChildOption, layoutInput, layoutOption,
          layoutOrg, option, remake, sender, tijiao, type, uuid);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time so a missing view is reported with its name instead of appearing later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
