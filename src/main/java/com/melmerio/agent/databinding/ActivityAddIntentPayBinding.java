/*
 * Binds the views of the activity_add_intent_pay layout to typed final fields, so callers reach
 * each child without repeated id lookups. A caller either uses one of the inflate methods, which
 * build the view tree and pass it to bind, or hands bind a tree that is already inflated. bind
 * looks up each required child by id and throws on the first one that is absent. When all are
 * present, it builds an instance holding the root LinearLayout and every child. The fields are set
 * once in the private constructor, so an instance reflects the tree as it was when bind ran.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Implements ViewBinding, so getRoot can hand the top-level view to anything that accepts a
 * ViewBinding root.
 */
public final class ActivityAddIntentPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the LinearLayout that bind's cast
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant with the matching id and is never null, because bind
   * will not construct an instance while any of them is missing.
   */
  @NonNull
  public final TextView bznum;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final EditText ebz;

  @NonNull
  public final EditText epjbh;

  /**
   * Declared with the custom NoScrollGridView type, so the layout must put that class at this id,
   * or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final TextView jjr;

  @NonNull
  public final TextView khxm;

  @NonNull
  public final LinearLayout lineskrq;

  @NonNull
  public final LinearLayout lineyxcjr;

  @NonNull
  public final TextView skfs;

  @NonNull
  public final TextView skrq;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView uuid;

  /**
   * The v-prefixed fields are plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View vfangyuan;

  @NonNull
  public final View vskrq;

  @NonNull
  public final View vyxcjj;

  @NonNull
  public final View vyxcjr;

  @NonNull
  public final View vyxje;

  @NonNull
  public final TextView xuanze;

  @NonNull
  public final TextView xuanzetxt;

  @NonNull
  public final EditText yxcjj;

  @NonNull
  public final TextView yxcjr;

  @NonNull
  public final EditText yxje;

  @NonNull
  public final TextView yzxm;

  /**
   * Private, so bind is the only route to an instance and the only place the non-null guarantee is
   * checked.
   */
  private ActivityAddIntentPayBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull ImageView copy, @NonNull TextView cyy, @NonNull EditText ebz,
      @NonNull EditText epjbh, @NonNull NoScrollGridView gridView, @NonNull TextView jjr,
      @NonNull TextView khxm, @NonNull LinearLayout lineskrq, @NonNull LinearLayout lineyxcjr,
      @NonNull TextView skfs, @NonNull TextView skrq, @NonNull TextView submit,
      @NonNull TextView txt1, @NonNull TextView unit, @NonNull TextView uuid,
      @NonNull View vfangyuan, @NonNull View vskrq, @NonNull View vyxcjj, @NonNull View vyxcjr,
      @NonNull View vyxje, @NonNull TextView xuanze, @NonNull TextView xuanzetxt,
      @NonNull EditText yxcjj, @NonNull TextView yxcjr, @NonNull EditText yxje,
      @NonNull TextView yzxm) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.copy = copy;
    this.cyy = cyy;
    this.ebz = ebz;
    this.epjbh = epjbh;
    this.gridView = gridView;
    this.jjr = jjr;
    this.khxm = khxm;
    this.lineskrq = lineskrq;
    this.lineyxcjr = lineyxcjr;
    this.skfs = skfs;
    this.skrq = skrq;
    this.submit = submit;
    this.txt1 = txt1;
    this.unit = unit;
    this.uuid = uuid;
    this.vfangyuan = vfangyuan;
    this.vskrq = vskrq;
    this.vyxcjj = vyxcjj;
    this.vyxcjr = vyxcjr;
    this.vyxje = vyxje;
    this.xuanze = xuanze;
    this.xuanzetxt = xuanzetxt;
    this.yxcjj = yxcjj;
    this.yxcjr = yxcjr;
    this.yxje = yxje;
    this.yzxm = yzxm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIntentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root detached, and its XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIntentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent instead of the
    // new root when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_intent_pay, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so getRoot returns the layout's top view in both
    // cases.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout. The cast to it happens only after every child
   * lookup succeeds.
   */
  @NonNull
  public static ActivityAddIntentPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A break leaves this labeled block and skips the return, landing on the error path with id
    // still holding the lookup that failed. For example, if bznum and copy are found but cyy is
    // not, id equals R.id.cyy when the break runs, and the message names that resource.
    missingId: {
      id = R.id.bznum;
      // findChildViewById searches beneath rootView, so an id carried by rootView itself would not
      // satisfy the lookup.
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.ebz;
      EditText ebz = ViewBindings.findChildViewById(rootView, id);
      if (ebz == null) {
        break missingId;
      }

      id = R.id.epjbh;
      EditText epjbh = ViewBindings.findChildViewById(rootView, id);
      if (epjbh == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.jjr;
      TextView jjr = ViewBindings.findChildViewById(rootView, id);
      if (jjr == null) {
        break missingId;
      }

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.lineskrq;
      LinearLayout lineskrq = ViewBindings.findChildViewById(rootView, id);
      if (lineskrq == null) {
        break missingId;
      }

      id = R.id.lineyxcjr;
      LinearLayout lineyxcjr = ViewBindings.findChildViewById(rootView, id);
      if (lineyxcjr == null) {
        break missingId;
      }

      id = R.id.skfs;
      TextView skfs = ViewBindings.findChildViewById(rootView, id);
      if (skfs == null) {
        break missingId;
      }

      id = R.id.skrq;
      TextView skrq = ViewBindings.findChildViewById(rootView, id);
      if (skrq == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      id = R.id.vfangyuan;
      View vfangyuan = ViewBindings.findChildViewById(rootView, id);
      if (vfangyuan == null) {
        break missingId;
      }

      id = R.id.vskrq;
      View vskrq = ViewBindings.findChildViewById(rootView, id);
      if (vskrq == null) {
        break missingId;
      }

      id = R.id.vyxcjj;
      View vyxcjj = ViewBindings.findChildViewById(rootView, id);
      if (vyxcjj == null) {
        break missingId;
      }

      id = R.id.vyxcjr;
      View vyxcjr = ViewBindings.findChildViewById(rootView, id);
      if (vyxcjr == null) {
        break missingId;
      }

      id = R.id.vyxje;
      View vyxje = ViewBindings.findChildViewById(rootView, id);
      if (vyxje == null) {
        break missingId;
      }

      id = R.id.xuanze;
      TextView xuanze = ViewBindings.findChildViewById(rootView, id);
      if (xuanze == null) {
        break missingId;
      }

      id = R.id.xuanzetxt;
      TextView xuanzetxt = ViewBindings.findChildViewById(rootView, id);
      if (xuanzetxt == null) {
        break missingId;
      }

      id = R.id.yxcjj;
      EditText yxcjj = ViewBindings.findChildViewById(rootView, id);
      if (yxcjj == null) {
        break missingId;
      }

      id = R.id.yxcjr;
      TextView yxcjr = ViewBindings.findChildViewById(rootView, id);
      if (yxcjr == null) {
        break missingId;
      }

      id = R.id.yxje;
      EditText yxje = ViewBindings.findChildViewById(rootView, id);
      if (yxje == null) {
        break missingId;
      }

      id = R.id.yzxm;
      TextView yzxm = ViewBindings.findChildViewById(rootView, id);
      if (yzxm == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null values. The cast here is where a root of
      // another ViewGroup type would fail.
      return new ActivityAddIntentPayBinding((LinearLayout) rootView, bznum, copy, cyy, ebz,
          epjbh, gridView, jjr, khxm, lineskrq, lineyxcjr, skfs, skrq, submit, txt1, unit, uuid,
          vfangyuan, vskrq, vyxcjj, vyxcjr, vyxje, xuanze, xuanzetxt, yxcjj, yxcjr, yxje, yzxm);
    }
    // Turns the numeric id into its resource name, so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with only some fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
