/*
 * Wraps the views of the dialog_dzht_confirm layout so callers reach them through typed fields
 * instead of their own lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up 18 required child views by id, one after another, and either builds an
 * instance holding all of them or throws naming the first id it could not find. After construction
 * the binding holds no mutable state, and every public field refers to a view inside the tree
 * returned by getRoot.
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

public final class DialogDzhtConfirmBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout. It stays private and is exposed only
   * through getRoot, so it cannot be swapped out.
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
  public final AppCompatCheckBox frlsb;

  @NonNull
  public final AppCompatCheckBox gattxz;

  @NonNull
  public final AppCompatCheckBox hz;

  @NonNull
  public final LinearLayout linecompany;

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

  /**
   * Declared as a plain View, so bind only checks that it exists and does not need any narrower
   * widget type.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final AppCompatCheckBox zz;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it. That ensures all 18 views were found before any field is assigned.
   */
  private DialogDzhtConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull AppCompatCheckBox company, @NonNull AppCompatCheckBox dg,
      @NonNull AppCompatCheckBox dgzz, @NonNull AppCompatCheckBox frlsb,
      @NonNull AppCompatCheckBox gattxz, @NonNull AppCompatCheckBox hz,
      @NonNull LinearLayout linecompany, @NonNull LinearLayout linepersonal,
      @NonNull AppCompatCheckBox persnal, @NonNull TextView qd, @NonNull TextView qx,
      @NonNull AppCompatCheckBox rlsb, @NonNull AppCompatCheckBox sfz,
      @NonNull AppCompatCheckBox twtxz, @NonNull View viewBlank, @NonNull View viewBlank1,
      @NonNull AppCompatCheckBox zz) {
    this.rootView = rootView;
    this.close = close;
    this.company = company;
    this.dg = dg;
    this.dgzz = dgzz;
    this.frlsb = frlsb;
    this.gattxz = gattxz;
    this.hz = hz;
    this.linecompany = linecompany;
    this.linepersonal = linepersonal;
    this.persnal = persnal;
    this.qd = qd;
    this.qx = qx;
    this.rlsb = rlsb;
    this.sfz = sfz;
    this.twtxz = twtxz;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.zz = zz;
  }

  /**
   * Gives callers the root to pass on, for example to a dialog's setContentView. The field views
   * only appear on screen once this root is attached somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDzhtConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container. The caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDzhtConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when the caller asks to attach. With
    // true, LayoutInflater returns the parent rather than the new layout root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.dialog_dzht_confirm, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the fresh root, so a layout file missing any of the required ids fails here with an
    // exception rather than returning a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static DialogDzhtConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for use in the message below.
    int id;
    // Any lookup that returns null breaks out of this block to the throw at the end. Lookups run
    // in field order, so if both company and zz are missing, company is the id reported.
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

      id = R.id.zz;
      AppCompatCheckBox zz = ViewBindings.findChildViewById(rootView, id);
      if (zz == null) {
        break missingId;
      }

      // The cast assumes the given root is the layout's LinearLayout. Passing any other kind of
      // view to bind throws ClassCastException once all lookups have succeeded.
      return new DialogDzhtConfirmBinding((LinearLayout) rootView, close, company, dg, dgzz, frlsb,
          gattxz, hz, linecompany, linepersonal, persnal, qd, qx, rlsb, sfz, twtxz, viewBlank,
          viewBlank1, zz);
    }
    // The message carries the resource name of the id, such as "com.melmerio.agent:id/close", not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown as a plain exception here. Callers get no partial binding and
    // no null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
