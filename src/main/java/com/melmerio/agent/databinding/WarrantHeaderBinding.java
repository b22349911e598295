/*
 * Gives typed access to the twenty-one child views of the warrant header layout, whose root is a
 * LinearLayout. The inflate overloads create the hierarchy, optionally attach it to a parent and
 * delegate to bind. bind resolves every child by id in field order, stops at the first one not
 * found and throws a NullPointerException naming it. Otherwise it hands all views to the private
 * constructor. After that, callers only read the public final fields; nothing reassigns them.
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

public final class WarrantHeaderBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is a LinearLayout only because bind casts to it, and
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a descendant found by id in bind and is non-null in any constructed
   * instance, since bind throws before construction on the first failed lookup.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView agentstatus;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView baseInfo;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView dealName;

  @NonNull
  public final TextView dealstatus;

  @NonNull
  public final TextView ghStatus;

  /**
   * This field is declared as plain View, so its lookup accepts a view of any class carrying that
   * id. The typed fields around it instead fail with a ClassCastException on a mismatch.
   */
  @NonNull
  public final View line;

  /**
   * This is a container child rather than a text view. Code that adds or removes its children
   * works on this reference, not on the root.
   */
  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView ownerName;

  /**
   * These three fields are ImageViews, unlike most fields, and are resolved in bind between
   * owner_name and price.
   */
  @NonNull
  public final ImageView phoneClient;

  @NonNull
  public final ImageView phoneOwner;

  @NonNull
  public final ImageView phoneQy;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qyr;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView transferType;

  /**
   * Arguments are positional and must follow the order bind passes them. Most neighbours share the
   * TextView type, so swapping two would still compile but wire fields to the wrong views.
   */
  private WarrantHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView agentstatus, @NonNull TextView area, @NonNull TextView bank,
      @NonNull TextView baseInfo, @NonNull TextView clientName, @NonNull TextView code,
      @NonNull TextView dealName, @NonNull TextView dealstatus, @NonNull TextView ghStatus,
      @NonNull View line, @NonNull LinearLayout llScroll, @NonNull TextView orgName,
      @NonNull TextView ownerName, @NonNull ImageView phoneClient, @NonNull ImageView phoneOwner,
      @NonNull ImageView phoneQy, @NonNull TextView price, @NonNull TextView qyr,
      @NonNull TextView status, @NonNull TextView transferType) {
    this.rootView = rootView;
    this.address = address;
    this.agentstatus = agentstatus;
    this.area = area;
    this.bank = bank;
    this.baseInfo = baseInfo;
    this.clientName = clientName;
    this.code = code;
    this.dealName = dealName;
    this.dealstatus = dealstatus;
    this.ghStatus = ghStatus;
    this.line = line;
    this.llScroll = llScroll;
    this.orgName = orgName;
    this.ownerName = ownerName;
    this.phoneClient = phoneClient;
    this.phoneOwner = phoneOwner;
    this.phoneQy = phoneQy;
    this.price = price;
    this.qyr = qyr;
    this.status = status;
    this.transferType = transferType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so that root is always the
    // inflated layout itself. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.warrant_header, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it on the view that was missing. For
    // example, if address, agentstatus and area resolve but bank does not, the exception names the
    // bank id and later ids are never looked up.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.agentstatus;
      TextView agentstatus = ViewBindings.findChildViewById(rootView, id);
      if (agentstatus == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.base_info;
      TextView baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.deal_name;
      TextView dealName = ViewBindings.findChildViewById(rootView, id);
      if (dealName == null) {
        break missingId;
      }

      id = R.id.dealstatus;
      TextView dealstatus = ViewBindings.findChildViewById(rootView, id);
      if (dealstatus == null) {
        break missingId;
      }

      id = R.id.gh_status;
      TextView ghStatus = ViewBindings.findChildViewById(rootView, id);
      if (ghStatus == null) {
        break missingId;
      }

      // The lookup result is typed as View to match the field, so no cast check happens for this
      // id.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.phone_client;
      ImageView phoneClient = ViewBindings.findChildViewById(rootView, id);
      if (phoneClient == null) {
        break missingId;
      }

      id = R.id.phone_owner;
      ImageView phoneOwner = ViewBindings.findChildViewById(rootView, id);
      if (phoneOwner == null) {
        break missingId;
      }

      id = R.id.phone_qy;
      ImageView phoneQy = ViewBindings.findChildViewById(rootView, id);
      if (phoneQy == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qyr;
      TextView qyr = ViewBindings.findChildViewById(rootView, id);
      if (qyr == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transfer_type;
      TextView transferType = ViewBindings.findChildViewById(rootView, id);
      if (transferType == null) {
        break missingId;
      }

      // The cast can only happen after all twenty-one lookups succeed. A layout whose root is not
      // a LinearLayout therefore fails here, after the children were found.
      return new WarrantHeaderBinding((LinearLayout) rootView, address, agentstatus, area, bank,
          baseInfo, clientName, code, dealName, dealstatus, ghStatus, line, llScroll, orgName,
          ownerName, phoneClient, phoneOwner, phoneQy, price, qyr, status, transferType);
    }
    // Only a break reaches here. The numeric id becomes its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
