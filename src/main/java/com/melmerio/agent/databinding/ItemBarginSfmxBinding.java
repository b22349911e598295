/*
 * Binds the item_bargin_sfmx layout to seven TextView fields. inflate creates the views from the
 * layout and passes the root to bind. bind resolves the seven ids one after another and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Each field refers to a view inside the root returned by getRoot.
 */
public final class ItemBarginSfmxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fkfs;

  @NonNull
  public final TextView fkje;

  @NonNull
  public final TextView fkr;

  @NonNull
  public final TextView fkrq;

  @NonNull
  public final TextView gl;

  @NonNull
  public final TextView pjbh;

  @NonNull
  public final TextView type;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private ItemBarginSfmxBinding(@NonNull LinearLayout rootView, @NonNull TextView fkfs,
      @NonNull TextView fkje, @NonNull TextView fkr, @NonNull TextView fkrq, @NonNull TextView gl,
      @NonNull TextView pjbh, @NonNull TextView type) {
    this.rootView = rootView;
    this.fkfs = fkfs;
    this.fkje = fkje;
    this.fkr = fkr;
    this.fkrq = fkrq;
    this.gl = gl;
    this.pjbh = pjbh;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ItemBarginSfmxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after the
   * inflater returns.
   */
  @NonNull
  public static ItemBarginSfmxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bargin_sfmx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run fkfs, fkje, fkr, fkrq, gl, pjbh, type. If fkr and type are both absent, the
   * exception reports fkr and type is never checked. The root must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static ItemBarginSfmxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.fkje;
      TextView fkje = ViewBindings.findChildViewById(rootView, id);
      if (fkje == null) {
        break missingId;
      }

      id = R.id.fkr;
      TextView fkr = ViewBindings.findChildViewById(rootView, id);
      if (fkr == null) {
        break missingId;
      }

      id = R.id.fkrq;
      TextView fkrq = ViewBindings.findChildViewById(rootView, id);
      if (fkrq == null) {
        break missingId;
      }

      id = R.id.gl;
      TextView gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.pjbh;
      TextView pjbh = ViewBindings.findChildViewById(rootView, id);
      if (pjbh == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemBarginSfmxBinding((LinearLayout) rootView, fkfs, fkje, fkr, fkrq, gl, pjbh,
          type);
    }
    // Resolves the failed id to a name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
