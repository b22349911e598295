/*
 * Provides typed access to the views of the dialog_dzht_new_confirm layout. Its shape matches
 * DialogDzhtConfirmBinding, but it requires 22 child views, adding duanxin, lineduanxin, txt and
 * xiaochengxu. Either inflate overload builds the tree and passes the root to bind. bind resolves
 * each id in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws with the first missing id's name. The instance is immutable once built, and its fields
 * point into the tree from getRoot.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogDzhtNewConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned by getRoot, and it is the same
   * object that bind cast from its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatCheckBox company;

  @NonNull
  public final AppCompatCheckBox dg;

  @NonNull
  public final AppCompatCheckBox dgzz;

  @NonNull
  public final AppCompatCheckBox duanxin;

  @NonNull
  public final AppCompatCheckBox frlsb;

  @NonNull
  public final AppCompatCheckBox gattxz;

  @NonNull
  public final AppCompatCheckBox hz;

  @NonNull
  public final LinearLayout linecompany;

  /**
   * A LinearLayout, so bind requires a view with this id whose class fits that type.
   */
  @NonNull
  public final LinearLayout lineduanxin;

  @NonNull
  public final LinearLayout linepersonal;

  @NonNull
  public final AppCompatCheckBox persnal;

  @NonNull
  public final TextView qd;

  @NonNull
  public final TextView qx;

  @NonNull
  public final AppCompatCheckBox rlsb;

  @NonNull
  public final AppCompatCheckBox sfz;

  @NonNull
  public final AppCompatCheckBox twtxz;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final AppCompatCheckBox xiaochengxu;

  @NonNull
  public final AppCompatCheckBox zz;

  /**
   * Reached only from bind, after all 22 lookups have returned non-null. This is why each
   * parameter and field can be marked NonNull.
   */
  private DialogDzhtNewConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull AppCompatCheckBox company, @NonNull AppCompatCheckBox dg,
      @NonNull AppCompatCheckBox dgzz, @NonNull AppCompatCheckBox duanxin,
      @NonNull AppCompatCheckBox frlsb, @NonNull AppCompatCheckBox gattxz,
      @NonNull AppCompatCheckBox hz, @NonNull LinearLayout linecompany,
      @NonNull LinearLayout lineduanxin, @NonNull LinearLayout linepersonal,
      @NonNull AppCompatCheckBox persnal, @NonNull TextView qd, @NonNull TextView qx,
      @NonNull AppCompatCheckBox rlsb, @NonNull AppCompatCheckBox sfz,
      @NonNull AppCompatCheckBox twtxz, @NonNull TextView txt, @NonNull View viewBlank,
      @NonNull View viewBlank1, @NonNull AppCompatCheckBox xiaochengxu,
      @NonNull AppCompatCheckBox zz) {
    this.rootView = rootView;
    this.close = close;
    this.company = company;
    this.dg = dg;
    this.dgzz = dgzz;
    this.duanxin = duanxin;
    this.frlsb = frlsb;
    this.gattxz = gattxz;
    this.hz = hz;
    this.linecompany = linecompany;
    this.lineduanxin = lineduanxin;
    this.linepersonal = linepersonal;
    this.persnal = persnal;
    this.qd = qd;
    this.qx = qx;
    this.rlsb = rlsb;
    this.sfz = sfz;
    this.twtxz = twtxz;
    this.txt = txt;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.xiaochengxu = xiaochengxu;
    this.zz = zz;
  }

  /**
   * Returns the LinearLayout that contains every bound view. Callers attach it wherever the dialog
   * content belongs.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDzhtNewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The returned root is detached, and its layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDzhtNewConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create layout params, and always passes false for
    // attachToRoot. With true, the call would return parent itself and bind would search from the
    // wrong root.
    View root = inflater.inflate(R.layout.dialog_dzht_new_confirm, parent, false);
    // A true attachToParent requires a non-null parent, since the method calls addView on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes straight to bind, so a layout that lacks any required id fails at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static DialogDzhtNewConfirmBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last assigned value survives a break and identifies
    // the failed lookup.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw. As an
    // example, if only txt is absent, the 17 earlier lookups succeed, id is left at R.id.txt, and
    // that name appears in the message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.company;
      AppCompatCheckBox company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.dg;
      AppCompatCheckBox dg = ViewBindings.findChildViewById(rootView, id);
      if (dg == null) {
        break missingId;
      }

      id = R.id.dgzz;
      AppCompatCheckBox dgzz = ViewBindings.findChildViewById(rootView, id);
      if (dgzz == null) {
        break missingId;
      }

      id = R.id.duanxin;
      AppCompatCheckBox duanxin = ViewBindings.findChildViewById(rootView, id);
      if (duanxin == null) {
        break missingId;
      }

      id = R.id.frlsb;
      AppCompatCheckBox frlsb = ViewBindings.findChildViewById(rootView, id);
      if (frlsb == null) {
        break missingId;
      }

      id = R.id.gattxz;
      AppCompatCheckBox gattxz = ViewBindings.findChildViewById(rootView, id);
      if (gattxz == null) {
        break missingId;
      }

      id = R.id.hz;
      AppCompatCheckBox hz = ViewBindings.findChildViewById(rootView, id);
      if (hz == null) {
        break missingId;
      }

      id = R.id.linecompany;
      LinearLayout linecompany = ViewBindings.findChildViewById(rootView, id);
      if (linecompany == null) {
        break missingId;
      }

      id = R.id.lineduanxin;
      LinearLayout lineduanxin = ViewBindings.findChildViewById(rootView, id);
      if (lineduanxin == null) {
        break missingId;
      }

      id = R.id.linepersonal;
      LinearLayout linepersonal = ViewBindings.findChildViewById(rootView, id);
      if (linepersonal == null) {
        break missingId;
      }

      id = R.id.persnal;
      AppCompatCheckBox persnal = ViewBindings.findChildViewById(rootView, id);
      if (persnal == null) {
        break missingId;
      }

      id = R.id.qd;
      TextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.rlsb;
      AppCompatCheckBox rlsb = ViewBindings.findChildViewById(rootView, id);
      if (rlsb == null) {
        break missingId;
      }

      id = R.id.sfz;
      AppCompatCheckBox sfz = ViewBindings.findChildViewById(rootView, id);
      if (sfz == null) {
        break missingId;
      }

      id = R.id.twtxz;
      AppCompatCheckBox twtxz = ViewBindings.findChildViewById(rootView, id);
      if (twtxz == null) {
        break missingId;
      }

      // A TextView lookup. If the layout uses a view class incompatible with TextView under this
      // id, the generic assignment fails with a ClassCastException rather than taking the
      // missing-id path.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.xiaochengxu;
      AppCompatCheckBox xiaochengxu = ViewBindings.findChildViewById(rootView, id);
      if (xiaochengxu == null) {
        break missingId;
      }

      id = R.id.zz;
      AppCompatCheckBox zz = ViewBindings.findChildViewById(rootView, id);
      if (zz == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException after all 22 views were found.
      return new DialogDzhtNewConfirmBinding((LinearLayout) rootView, close, company, dg, dgzz,
          duanxin, frlsb, gattxz, hz, linecompany, lineduanxin, linepersonal, persnal, qd, qx, rlsb,
          sfz, twtxz, txt, viewBlank, viewBlank1, xiaochengxu, zz);
    }
    // getResourceName turns the id into a readable name such as "com.melmerio.agent:id/duanxin" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method always ends in this exception when the block was left early. It never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
