/*
 * Binds the views of the activity_type_kp layout to typed, final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It resolves each of the
 * seventeen required child views by id and passes them, with the root cast to LinearLayout, to the
 * private constructor. If any required child is absent, no binding is created and bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityTypeKpBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edp;

  @NonNull
  public final TextView esp;

  /**
   * Declared as EditText, so the view under id ewtm must be an EditText or a subclass; any other
   * widget type under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText ewtm;

  @NonNull
  public final TextView fsdxyz;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView houseTypeXing;

  @NonNull
  public final TextView kp;

  /**
   * ldj, line, llHouseBuildArea and llHouseType are LinearLayout groups; the remaining view fields
   * are text widgets.
   */
  @NonNull
  public final LinearLayout ldj;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llHouseBuildArea;

  @NonNull
  public final LinearLayout llHouseType;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView ttype;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView way;

  /**
   * Private, so instances come only from bind, and only after every argument has passed its null
   * check; that is what backs the NonNull annotations on the fields.
   */
  private ActivityTypeKpBinding(@NonNull LinearLayout rootView, @NonNull TextView edp,
      @NonNull TextView esp, @NonNull EditText ewtm, @NonNull TextView fsdxyz,
      @NonNull TextView houseType, @NonNull TextView houseTypeXing, @NonNull TextView kp,
      @NonNull LinearLayout ldj, @NonNull LinearLayout line, @NonNull LinearLayout llHouseBuildArea,
      @NonNull LinearLayout llHouseType, @NonNull TextView person, @NonNull TextView status,
      @NonNull TextView ttype, @NonNull TextView unit1, @NonNull TextView unit2,
      @NonNull TextView way) {
    this.rootView = rootView;
    this.edp = edp;
    this.esp = esp;
    this.ewtm = ewtm;
    this.fsdxyz = fsdxyz;
    this.houseType = houseType;
    this.houseTypeXing = houseTypeXing;
    this.kp = kp;
    this.ldj = ldj;
    this.line = line;
    this.llHouseBuildArea = llHouseBuildArea;
    this.llHouseType = llHouseType;
    this.person = person;
    this.status = status;
    this.ttype = ttype;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.way = way;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeKpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any container
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeKpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; the inflater never
    // attaches, so the explicit addView below adds the view at most once.
    View root = inflater.inflate(R.layout.activity_type_kp, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeKpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported;
    // for example, if edp and esp are found but ewtm is not, the break at the ewtm check leaves id
    // equal to R.id.ewtm and no later view is searched.
    missingId: {
      id = R.id.edp;
      TextView edp = ViewBindings.findChildViewById(rootView, id);
      if (edp == null) {
        break missingId;
      }

      id = R.id.esp;
      TextView esp = ViewBindings.findChildViewById(rootView, id);
      if (esp == null) {
        break missingId;
      }

      id = R.id.ewtm;
      EditText ewtm = ViewBindings.findChildViewById(rootView, id);
      if (ewtm == null) {
        break missingId;
      }

      id = R.id.fsdxyz;
      TextView fsdxyz = ViewBindings.findChildViewById(rootView, id);
      if (fsdxyz == null) {
        break missingId;
      }

      id = R.id.houseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.houseTypeXing;
      TextView houseTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeXing == null) {
        break missingId;
      }

      id = R.id.kp;
      TextView kp = ViewBindings.findChildViewById(rootView, id);
      if (kp == null) {
        break missingId;
      }

      id = R.id.ldj;
      LinearLayout ldj = ViewBindings.findChildViewById(rootView, id);
      if (ldj == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The resource id ll_houseBuildArea maps to the field llHouseBuildArea, so the name in an
      // error message can differ in form from the field name; the same holds for ll_houseType
      // below.
      id = R.id.ll_houseBuildArea;
      LinearLayout llHouseBuildArea = ViewBindings.findChildViewById(rootView, id);
      if (llHouseBuildArea == null) {
        break missingId;
      }

      id = R.id.ll_houseType;
      LinearLayout llHouseType = ViewBindings.findChildViewById(rootView, id);
      if (llHouseType == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ttype;
      TextView ttype = ViewBindings.findChildViewById(rootView, id);
      if (ttype == null) {
        break missingId;
      }

      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.way;
      TextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityTypeKpBinding((LinearLayout) rootView, edp, esp, ewtm, fsdxyz, houseType,
          houseTypeXing, kp, ldj, line, llHouseBuildArea, llHouseType, person, status, ttype, unit1,
          unit2, way);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, such as one ending in id/ewtm, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
