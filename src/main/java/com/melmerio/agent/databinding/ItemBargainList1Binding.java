/*
 * Gives typed access to the views of the item_bargain_list1 layout. Both inflate methods build the
 * view tree from that layout and hand its root to bind, which can also be called directly on a
 * view inflated elsewhere. bind looks up fourteen child views by id and passes them with the root
 * to the private constructor, so an instance exists only when every public field is non-null. A
 * missing view ends binding with a NullPointerException that names its id.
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

public final class ItemBargainList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bargainMan;

  @NonNull
  public final TextView bargainManstatus;

  @NonNull
  public final TextView bargainPrice;

  @NonNull
  public final TextView csureData;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView dealType;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linesure;

  @NonNull
  public final TextView qianData;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tixing;

  @NonNull
  public final TextView txtBargainNum;

  /**
   * Private, so bind is the only way to build an instance and its null checks always run first.
   */
  private ItemBargainList1Binding(@NonNull LinearLayout rootView, @NonNull TextView bargainMan,
      @NonNull TextView bargainManstatus, @NonNull TextView bargainPrice,
      @NonNull TextView csureData, @NonNull TextView currentStatus, @NonNull TextView dealType,
      @NonNull LinearLayout line3, @NonNull LinearLayout linesure, @NonNull TextView qianData,
      @NonNull LinearLayout rl, @NonNull RelativeLayout rlmain, @NonNull TextView title,
      @NonNull TextView tixing, @NonNull TextView txtBargainNum) {
    this.rootView = rootView;
    this.bargainMan = bargainMan;
    this.bargainManstatus = bargainManstatus;
    this.bargainPrice = bargainPrice;
    this.csureData = csureData;
    this.currentStatus = currentStatus;
    this.dealType = dealType;
    this.line3 = line3;
    this.linesure = linesure;
    this.qianData = qianData;
    this.rl = rl;
    this.rlmain = rlmain;
    this.title = title;
    this.tixing = tixing;
    this.txtBargainNum = txtBargainNum;
  }

  /**
   * Returns the same view that was passed to bind, so adding it to a parent or changing it affects
   * the bound views directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are dropped and the view
   * stays detached.
   */
  @NonNull
  public static ItemBargainList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is handed to the inflater only so the root gets layout params suited to it;
   * attaching is done afterwards by addView. Passing attachToParent true with a null parent throws
   * a NullPointerException at addView.
   */
  @NonNull
  public static ItemBargainList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root itself instead of the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_bargain_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first one missing, so when several are
   * absent only the earliest is reported: with bargain_price and title both gone, the message
   * names bargain_price. rootView must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemBargainList1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // break skips the return inside the block and falls through to the error path below, which is
    // reached only on a failed lookup.
    missingId: {
      id = R.id.bargain_man;
      TextView bargainMan = ViewBindings.findChildViewById(rootView, id);
      if (bargainMan == null) {
        break missingId;
      }

      id = R.id.bargain_manstatus;
      TextView bargainManstatus = ViewBindings.findChildViewById(rootView, id);
      if (bargainManstatus == null) {
        break missingId;
      }

      id = R.id.bargain_price;
      TextView bargainPrice = ViewBindings.findChildViewById(rootView, id);
      if (bargainPrice == null) {
        break missingId;
      }

      id = R.id.csure_data;
      TextView csureData = ViewBindings.findChildViewById(rootView, id);
      if (csureData == null) {
        break missingId;
      }

      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.deal_type;
      TextView dealType = ViewBindings.findChildViewById(rootView, id);
      if (dealType == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linesure;
      LinearLayout linesure = ViewBindings.findChildViewById(rootView, id);
      if (linesure == null) {
        break missingId;
      }

      id = R.id.qian_data;
      TextView qianData = ViewBindings.findChildViewById(rootView, id);
      if (qianData == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tixing;
      TextView tixing = ViewBindings.findChildViewById(rootView, id);
      if (tixing == null) {
        break missingId;
      }

      id = R.id.txt_bargain_num;
      TextView txtBargainNum = ViewBindings.findChildViewById(rootView, id);
      if (txtBargainNum == null) {
        break missingId;
      }

      return new ItemBargainList1Binding((LinearLayout) rootView, bargainMan, bargainManstatus,
          bargainPrice, csureData, currentStatus, dealType, line3, linesure, qianData, rl,
          rlmain, title, tixing, txtBargainNum);
    }
    // Turns the numeric id into its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
