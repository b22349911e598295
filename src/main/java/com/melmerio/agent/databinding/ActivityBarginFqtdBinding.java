/*
 * Exposes the activity_bargin_fqtd layout's sixteen child views as typed final fields over a
 * LinearLayout root: ten TextViews, two EditTexts, two plain Views, and the app's NoScrollGridView
 * and NoScrollListView. inflate creates the tree detached, adds it to parent only on request, and
 * calls bind. bind searches the sixteen ids in a fixed order, and each failed search jumps to a
 * single error path. Only a complete set of views reaches the private constructor. A child of the
 * wrong type or a non-LinearLayout root raises a ClassCastException instead.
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
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityBarginFqtdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * Typed EditText, so the text in bz is editable. A TextView under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView cjbh;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView sctdmx;

  @NonNull
  public final TextView ssje;

  /**
   * Like bz, tdje is an EditText, and it is the only other editable field in this binding.
   */
  @NonNull
  public final EditText tdje;

  @NonNull
  public final TextView tdrq;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView txtje;

  /**
   * A plain View, so any view class under vtdje satisfies the lookup, but only View methods are
   * available without a further cast.
   */
  @NonNull
  public final View vtdje;

  @NonNull
  public final View vtdrq;

  @NonNull
  public final TextView zanwu;

  /**
   * After the root, the parameters follow the same order as the lookups in bind. bind passes them
   * only once all sixteen were found.
   */
  private ActivityBarginFqtdBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull EditText bz, @NonNull TextView bznum, @NonNull TextView cjbh,
      @NonNull NoScrollGridView gridView, @NonNull TextView htbh,
      @NonNull NoScrollListView listview, @NonNull TextView sctdmx, @NonNull TextView ssje,
      @NonNull EditText tdje, @NonNull TextView tdrq, @NonNull TextView tijiao,
      @NonNull TextView txtje, @NonNull View vtdje, @NonNull View vtdrq, @NonNull TextView zanwu) {
    this.rootView = rootView;
    this.add = add;
    this.bz = bz;
    this.bznum = bznum;
    this.cjbh = cjbh;
    this.gridView = gridView;
    this.htbh = htbh;
    this.listview = listview;
    this.sctdmx = sctdmx;
    this.ssje = ssje;
    this.tdje = tdje;
    this.tdrq = tdrq;
    this.tijiao = tijiao;
    this.txtje = txtje;
    this.vtdje = vtdje;
    this.vtdrq = vtdrq;
    this.zanwu = zanwu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarginFqtdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginFqtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent as true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_bargin_fqtd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginFqtdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup leaves this block with id set to the failing resource id and skips
    // the constructor.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.cjbh;
      TextView cjbh = ViewBindings.findChildViewById(rootView, id);
      if (cjbh == null) {
        break missingId;
      }

      // NoScrollGridView and, below, NoScrollListView are the app's own widgets. The views under
      // these ids must be those classes.
      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.sctdmx;
      TextView sctdmx = ViewBindings.findChildViewById(rootView, id);
      if (sctdmx == null) {
        break missingId;
      }

      id = R.id.ssje;
      TextView ssje = ViewBindings.findChildViewById(rootView, id);
      if (ssje == null) {
        break missingId;
      }

      id = R.id.tdje;
      EditText tdje = ViewBindings.findChildViewById(rootView, id);
      if (tdje == null) {
        break missingId;
      }

      id = R.id.tdrq;
      TextView tdrq = ViewBindings.findChildViewById(rootView, id);
      if (tdrq == null) {
        break missingId;
      }

      id = R.id.tijiao;
      TextView tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.txtje;
      TextView txtje = ViewBindings.findChildViewById(rootView, id);
      if (txtje == null) {
        break missingId;
      }

      // Accepted as any View, like vtdrq below, so these two assignments cannot fail on type.
      id = R.id.vtdje;
      View vtdje = ViewBindings.findChildViewById(rootView, id);
      if (vtdje == null) {
        break missingId;
      }

      id = R.id.vtdrq;
      View vtdrq = ViewBindings.findChildViewById(rootView, id);
      if (vtdrq == null) {
        break missingId;
      }

      id = R.id.zanwu;
      TextView zanwu = ViewBindings.findChildViewById(rootView, id);
      if (zanwu == null) {
        break missingId;
      }

      // Sixteen views were found. The root must also be a LinearLayout for this cast to succeed.
      return new ActivityBarginFqtdBinding((LinearLayout) rootView, add, bz, bznum, cjbh, gridView,
          htbh, listview, sctdmx, ssje, tdje, tdrq, tijiao, txtje, vtdje, vtdrq, zanwu);
    }
    // For example, if bz were absent, bind stops right after finding add with id holding R.id.bz,
    // and the message ends with id/bz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
