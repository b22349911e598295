/*
 * Binds the item_bargin_ssmx layout to eight TextView fields. A root from inflate or from the
 * caller goes to bind, which resolves the eight ids in a fixed sequence. If all are found it
 * builds the binding, and if any is missing it throws a NullPointerException naming that id. The
 * binding itself only holds the views.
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
 * Ids such as gl, pjbh and type are also used by item_bargin_sfmx, but here each is looked up only
 * under this binding's own root.
 */
public final class ItemBarginSsmxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gl;

  @NonNull
  public final TextView pjbh;

  @NonNull
  public final TextView psbh;

  @NonNull
  public final TextView skfs;

  @NonNull
  public final TextView skje;

  @NonNull
  public final TextView skr;

  @NonNull
  public final TextView skrq;

  @NonNull
  public final TextView type;

  /**
   * Stores the views bind found; no checks are repeated here.
   */
  private ItemBarginSsmxBinding(@NonNull LinearLayout rootView, @NonNull TextView gl,
      @NonNull TextView pjbh, @NonNull TextView psbh, @NonNull TextView skfs,
      @NonNull TextView skje, @NonNull TextView skr, @NonNull TextView skrq,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.gl = gl;
    this.pjbh = pjbh;
    this.psbh = psbh;
    this.skfs = skfs;
    this.skje = skje;
    this.skr = skr;
    this.skrq = skrq;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ItemBarginSsmxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater for layout params only; attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static ItemBarginSsmxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind then inspects.
    View root = inflater.inflate(R.layout.item_bargin_ssmx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is gl, pjbh, psbh, skfs, skje, skr, skrq, type; a layout lacking both psbh and skrq
   * reports psbh, since the search stops at the first failure.
   */
  @NonNull
  public static ItemBarginSsmxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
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

      id = R.id.psbh;
      TextView psbh = ViewBindings.findChildViewById(rootView, id);
      if (psbh == null) {
        break missingId;
      }

      id = R.id.skfs;
      TextView skfs = ViewBindings.findChildViewById(rootView, id);
      if (skfs == null) {
        break missingId;
      }

      id = R.id.skje;
      TextView skje = ViewBindings.findChildViewById(rootView, id);
      if (skje == null) {
        break missingId;
      }

      id = R.id.skr;
      TextView skr = ViewBindings.findChildViewById(rootView, id);
      if (skr == null) {
        break missingId;
      }

      id = R.id.skrq;
      TextView skrq = ViewBindings.findChildViewById(rootView, id);
      if (skrq == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemBarginSsmxBinding((LinearLayout) rootView, gl, pjbh, psbh, skfs, skje, skr,
          skrq, type);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
