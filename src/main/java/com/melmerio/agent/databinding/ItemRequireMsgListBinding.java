/*
 * Binds the item_require_msg_list layout: a LinearLayout root holding a RelativeLayout, rlBottom,
 * and sixteen TextViews. inflate builds the tree from the layout and passes its root to bind,
 * which resolves all seventeen children by id in a fixed order. bind calls the private constructor
 * only when every lookup succeeds, so each field of a returned binding is non-null and refers into
 * the tree from getRoot. Otherwise bind throws a NullPointerException for the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * The views are held as public final fields set once in the constructor. Callers read them
 * directly and cannot replace them.
 */
public final class ItemRequireMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child held as a RelativeLayout. bind looks it up first, so its absence is
   * reported ahead of any missing TextView.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView txtAreaRange;

  @NonNull
  public final TextView txtCheck;

  @NonNull
  public final TextView txtClientOrigin;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmergency;

  @NonNull
  public final TextView txtHouseType;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtLastTrace;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtPayFull;

  @NonNull
  public final TextView txtPriceRange;

  @NonNull
  public final TextView txtPublic;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTell;

  /**
   * The parameter order must match the argument order in bind's constructor call. Many parameters
   * share the TextView type, so a swap would still compile but would assign fields to the wrong
   * views.
   */
  private ItemRequireMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView txtAreaRange, @NonNull TextView txtCheck,
      @NonNull TextView txtClientOrigin, @NonNull TextView txtDate, @NonNull TextView txtEmergency,
      @NonNull TextView txtHouseType, @NonNull TextView txtLastName, @NonNull TextView txtLastTrace,
      @NonNull TextView txtLocation, @NonNull TextView txtName, @NonNull TextView txtOwnerName,
      @NonNull TextView txtPayFull, @NonNull TextView txtPriceRange, @NonNull TextView txtPublic,
      @NonNull TextView txtState, @NonNull TextView txtTell) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.txtAreaRange = txtAreaRange;
    this.txtCheck = txtCheck;
    this.txtClientOrigin = txtClientOrigin;
    this.txtDate = txtDate;
    this.txtEmergency = txtEmergency;
    this.txtHouseType = txtHouseType;
    this.txtLastName = txtLastName;
    this.txtLastTrace = txtLastTrace;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtOwnerName = txtOwnerName;
    this.txtPayFull = txtPayFull;
    this.txtPriceRange = txtPriceRange;
    this.txtPublic = txtPublic;
    this.txtState = txtState;
    this.txtTell = txtTell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that was passed to bind, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ItemRequireMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequireMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the layout root. The parent, when given,
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_require_msg_list, parent, false);
    // Attachment happens only after inflation. A true flag with a null parent would call addView
    // on null, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequireMsgListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The seventeen lookups follow the field order of the class. With txt_date and txt_tell both
      // absent, the search stops at txt_date and only that id reaches the message.
      id = R.id.rl_bottom;
      // findChildViewById checks only the views below rootView, so an id placed on the root itself
      // would not match.
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.txt_area_range;
      TextView txtAreaRange = ViewBindings.findChildViewById(rootView, id);
      if (txtAreaRange == null) {
        break missingId;
      }

      id = R.id.txt_check;
      TextView txtCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck == null) {
        break missingId;
      }

      id = R.id.txt_client_origin;
      TextView txtClientOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtClientOrigin == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_emergency;
      TextView txtEmergency = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergency == null) {
        break missingId;
      }

      id = R.id.txt_house_type;
      TextView txtHouseType = ViewBindings.findChildViewById(rootView, id);
      if (txtHouseType == null) {
        break missingId;
      }

      id = R.id.txt_last_name;
      TextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txt_last_trace;
      TextView txtLastTrace = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTrace == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_pay_full;
      TextView txtPayFull = ViewBindings.findChildViewById(rootView, id);
      if (txtPayFull == null) {
        break missingId;
      }

      id = R.id.txt_price_range;
      TextView txtPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceRange == null) {
        break missingId;
      }

      id = R.id.txt_public;
      TextView txtPublic = ViewBindings.findChildViewById(rootView, id);
      if (txtPublic == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_tell;
      TextView txtTell = ViewBindings.findChildViewById(rootView, id);
      if (txtTell == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views. The cast requires the
      // root element to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemRequireMsgListBinding((LinearLayout) rootView, rlBottom, txtAreaRange,
          txtCheck, txtClientOrigin, txtDate, txtEmergency, txtHouseType, txtLastName, txtLastTrace,
          txtLocation, txtName, txtOwnerName, txtPayFull, txtPriceRange, txtPublic, txtState,
          txtTell);
    }
    // getResourceName turns the saved id into a name like com.melmerio.agent:id/txt_date for the
    // exception message. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, which keeps the @NonNull contract on its return
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
