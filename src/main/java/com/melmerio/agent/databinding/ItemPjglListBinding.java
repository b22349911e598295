/*
 * Holds typed references to the views of the item_pjgl_list layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands the new root to
 * bind. bind finds each required child by id and fails at once if one is absent, and it can also
 * be called directly on a root that is already inflated. All references are resolved once, at
 * construction, and never change afterwards.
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

public final class ItemPjglListBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the incoming view to LinearLayout, so a layout whose
   * top element is another type ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView fkje;

  @NonNull
  public final TextView kpry;

  @NonNull
  public final TextView pjbh;

  @NonNull
  public final TextView qszt;

  /**
   * rl is a child found by id, distinct from the root, so a layout without it aborts binding just
   * like a missing TextView.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView sfxm;

  @NonNull
  public final TextView skr;

  @NonNull
  public final TextView skrq;

  @NonNull
  public final TextView tbss;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemPjglListBinding(@NonNull LinearLayout rootView, @NonNull TextView currentStatus,
      @NonNull TextView fkje, @NonNull TextView kpry, @NonNull TextView pjbh, @NonNull TextView qszt,
      @NonNull LinearLayout rl, @NonNull TextView sfxm, @NonNull TextView skr,
      @NonNull TextView skrq, @NonNull TextView tbss) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.fkje = fkje;
    this.kpry = kpry;
    this.pjbh = pjbh;
    this.qszt = qszt;
    this.rl = rl;
    this.sfxm = sfxm;
    this.skr = skr;
    this.skrq = skrq;
    this.tbss = tbss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPjglListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPjglListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. The parent is still passed so
    // the root gets layout params suited to it. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pjgl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPjglListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null breaks out with id still holding that
    // view's id, skipping the constructor. Example: if fkje and skr are both missing, only fkje is
    // reported, because skr's lookup is never reached.
    missingId: {
      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.fkje;
      TextView fkje = ViewBindings.findChildViewById(rootView, id);
      if (fkje == null) {
        break missingId;
      }

      id = R.id.kpry;
      TextView kpry = ViewBindings.findChildViewById(rootView, id);
      if (kpry == null) {
        break missingId;
      }

      id = R.id.pjbh;
      TextView pjbh = ViewBindings.findChildViewById(rootView, id);
      if (pjbh == null) {
        break missingId;
      }

      id = R.id.qszt;
      TextView qszt = ViewBindings.findChildViewById(rootView, id);
      if (qszt == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.sfxm;
      TextView sfxm = ViewBindings.findChildViewById(rootView, id);
      if (sfxm == null) {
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

      id = R.id.tbss;
      TextView tbss = ViewBindings.findChildViewById(rootView, id);
      if (tbss == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new ItemPjglListBinding((LinearLayout) rootView, currentStatus, fkje, kpry, pjbh, qszt,
          rl, sfxm, skr, skrq, tbss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
