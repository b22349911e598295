/*
 * Binds a list item layout with a LinearLayout root, an ImageView, a nested LinearLayout and six
 * TextViews. Callers inflate it through either inflate overload or call bind on an existing view.
 * bind looks up the eight ids in a fixed order and throws NullPointerException naming the first
 * one it cannot find. Ids such as houseDetail and houseTitle also appear in other bindings in this
 * package. There is no clash, because each lookup searches only under the root passed to bind.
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

public final class LookHouseItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView housePriceUnit;

  @NonNull
  public final TextView houseTitle;

  /**
   * A LinearLayout found by id inside the root; it is a different object from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView qpj;

  @NonNull
  public final TextView shanchu;

  /**
   * Private; instances come only from bind, which passes the views in this parameter order.
   */
  private LookHouseItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView houseDetail,
      @NonNull TextView housePrice, @NonNull TextView housePriceUnit, @NonNull TextView houseTitle,
      @NonNull LinearLayout llContent, @NonNull ImageView photo, @NonNull TextView qpj,
      @NonNull TextView shanchu) {
    this.rootView = rootView;
    this.houseDetail = houseDetail;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseTitle = houseTitle;
    this.llContent = llContent;
    this.photo = photo;
    this.qpj = qpj;
    this.shanchu = shanchu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookHouseItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the item gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookHouseItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned View is the item root, not the parent. When
    // attachToParent is true, the addView below attaches the root, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.look_house_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookHouseItem1Binding bind(@NonNull View rootView) {
    int id;
    // The order of lookups here decides what is reported. If several views are missing, the
    // earliest in this sequence, starting with houseDetail, is the one named, and the later
    // lookups never run.
    missingId: {
      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.housePrice;
      TextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.housePriceUnit;
      TextView housePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (housePriceUnit == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.qpj;
      TextView qpj = ViewBindings.findChildViewById(rootView, id);
      if (qpj == null) {
        break missingId;
      }

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      // Runs only after all eight views are found; the root must be a LinearLayout for the cast.
      return new LookHouseItem1Binding((LinearLayout) rootView, houseDetail, housePrice,
          housePriceUnit, houseTitle, llContent, photo, qpj, shanchu);
    }
    // Converts the failed id into its resource name; for example, a layout without the qpj view
    // would fail here with id equal to R.id.qpj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
