/*
 * Wraps the fragment_hkbn_house_content_layout layout in a typed holder: inflate loads the layout
 * and passes its root to bind, which looks up each required descendant by id and stores it in a
 * public final field. A caller reaches the views through those fields and reaches the root through
 * getRoot. The layout must have a LinearLayout root and contain every id that bind checks, among
 * them a PtrFrameLayout, a RecyclerView and two AppCompatCheckBox views. The first id that bind
 * cannot find stops the binding with a NullPointerException naming that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;

public final class FragmentHkbnHouseContentLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot; a caller putting this layout on screen uses this
   * view, not one of the fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView fangwu;

  @NonNull
  public final LinearLayout layoutOption1;

  @NonNull
  public final LinearLayout layoutOption2;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linefw;

  @NonNull
  public final LinearLayout linezw;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView paixu;

  @NonNull
  public final PtrFrameLayout ptrHeader;

  @NonNull
  public final AppCompatCheckBox quanxuan1;

  @NonNull
  public final AppCompatCheckBox quanxuan2;

  @NonNull
  public final TextView quyu;

  @NonNull
  public final RecyclerView recyclelist;

  @NonNull
  public final TextView swyx;

  @NonNull
  public final TextView tjsy;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is not null; every field is set once here and never changed.
   */
  private FragmentHkbnHouseContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView add, @NonNull TextView fangwu, @NonNull LinearLayout layoutOption1,
      @NonNull LinearLayout layoutOption2, @NonNull LinearLayout line, @NonNull LinearLayout linefw,
      @NonNull LinearLayout linezw, @NonNull TextView more, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView paixu, @NonNull PtrFrameLayout ptrHeader,
      @NonNull AppCompatCheckBox quanxuan1, @NonNull AppCompatCheckBox quanxuan2,
      @NonNull TextView quyu, @NonNull RecyclerView recyclelist, @NonNull TextView swyx,
      @NonNull TextView tjsy) {
    this.rootView = rootView;
    this.add = add;
    this.fangwu = fangwu;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.line = line;
    this.linefw = linefw;
    this.linezw = linezw;
    this.more = more;
    this.num1 = num1;
    this.num2 = num2;
    this.paixu = paixu;
    this.ptrHeader = ptrHeader;
    this.quanxuan1 = quanxuan1;
    this.quanxuan2 = quanxuan2;
    this.quyu = quyu;
    this.recyclelist = recyclelist;
    this.swyx = swyx;
    this.tjsy = tjsy;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentHkbnHouseContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so bind always gets the
   * layout's own root rather than the parent. If attachToParent is true, parent must not be null,
   * since addView is called on it directly.
   */
  @NonNull
  public static FragmentHkbnHouseContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root.
    View root = inflater.inflate(R.layout.fragment_hkbn_house_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHkbnHouseContentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the result's type comes from the variable, so a view of another type under this id
      // fails here with a ClassCastException.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.fangwu;
      TextView fangwu = ViewBindings.findChildViewById(rootView, id);
      if (fangwu == null) {
        break missingId;
      }

      id = R.id.layout_option1;
      LinearLayout layoutOption1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption1 == null) {
        break missingId;
      }

      id = R.id.layout_option2;
      LinearLayout layoutOption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption2 == null) {
        break missingId;
      }

      // Checks run in this fixed order, so if both line and tjsy are absent the error names line
      // and tjsy is never looked up.
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linefw;
      LinearLayout linefw = ViewBindings.findChildViewById(rootView, id);
      if (linefw == null) {
        break missingId;
      }

      id = R.id.linezw;
      LinearLayout linezw = ViewBindings.findChildViewById(rootView, id);
      if (linezw == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.paixu;
      TextView paixu = ViewBindings.findChildViewById(rootView, id);
      if (paixu == null) {
        break missingId;
      }

      id = R.id.ptr_header;
      PtrFrameLayout ptrHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.quanxuan1;
      AppCompatCheckBox quanxuan1 = ViewBindings.findChildViewById(rootView, id);
      if (quanxuan1 == null) {
        break missingId;
      }

      id = R.id.quanxuan2;
      AppCompatCheckBox quanxuan2 = ViewBindings.findChildViewById(rootView, id);
      if (quanxuan2 == null) {
        break missingId;
      }

      id = R.id.quyu;
      TextView quyu = ViewBindings.findChildViewById(rootView, id);
      if (quyu == null) {
        break missingId;
      }

      id = R.id.recyclelist;
      RecyclerView recyclelist = ViewBindings.findChildViewById(rootView, id);
      if (recyclelist == null) {
        break missingId;
      }

      id = R.id.swyx;
      TextView swyx = ViewBindings.findChildViewById(rootView, id);
      if (swyx == null) {
        break missingId;
      }

      id = R.id.tjsy;
      TextView tjsy = ViewBindings.findChildViewById(rootView, id);
      if (tjsy == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast then throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentHkbnHouseContentLayoutBinding((LinearLayout) rootView, add, fangwu,
          layoutOption1, layoutOption2, line, linefw, linezw, more, num1, num2, paixu, ptrHeader,
          quanxuan1, quanxuan2, quyu, recyclelist, swyx, tjsy);
    }
    // Only a break reaches this point, so id still holds the missing view's id. The name reads
    // like "com.melmerio.agent:id/add".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers assume every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
