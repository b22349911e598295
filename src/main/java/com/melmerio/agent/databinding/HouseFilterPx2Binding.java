/*
 * Wraps the house_filter_px2 layout, a LinearLayout with four NoScrollGridView grids and one plain
 * view, in an object of direct references. inflate hands the new tree to bind. bind checks the
 * five children in order and throws with the first missing child's resource name, so a returned
 * object never has a null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class HouseFilterPx2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gv_mj, gv_mrpx and view_blank use the same ids as in HouseFilterPx1Binding. Lookups are
   * limited to this layout's tree, so the two do not clash.
   */
  @NonNull
  public final NoScrollGridView gvHpsj;

  @NonNull
  public final NoScrollGridView gvMj;

  @NonNull
  public final NoScrollGridView gvMrpx;

  @NonNull
  public final NoScrollGridView gvgjsj1;

  /**
   * Declared as a plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Private; only bind creates objects, after finding all five views.
   */
  private HouseFilterPx2Binding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvHpsj,
      @NonNull NoScrollGridView gvMj, @NonNull NoScrollGridView gvMrpx,
      @NonNull NoScrollGridView gvgjsj1, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gvHpsj = gvHpsj;
    this.gvMj = gvMj;
    this.gvMrpx = gvMrpx;
    this.gvgjsj1 = gvgjsj1;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFilterPx2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFilterPx2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_filter_px2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFilterPx2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      id = R.id.gv_hpsj;
      NoScrollGridView gvHpsj = ViewBindings.findChildViewById(rootView, id);
      if (gvHpsj == null) {
        break missingId;
      }

      id = R.id.gv_mj;
      NoScrollGridView gvMj = ViewBindings.findChildViewById(rootView, id);
      if (gvMj == null) {
        break missingId;
      }

      id = R.id.gv_mrpx;
      NoScrollGridView gvMrpx = ViewBindings.findChildViewById(rootView, id);
      if (gvMrpx == null) {
        break missingId;
      }

      id = R.id.gvgjsj1;
      NoScrollGridView gvgjsj1 = ViewBindings.findChildViewById(rootView, id);
      if (gvgjsj1 == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new HouseFilterPx2Binding((LinearLayout) rootView, gvHpsj, gvMj, gvMrpx, gvgjsj1,
          viewBlank);
    }
    // Example: if gv_hpsj is found but gv_mj is not, id still holds R.id.gv_mj, and the exception
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
