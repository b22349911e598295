/*
 * Inflates or wraps the activity_bargin_zrss layout and exposes twenty-three required child views
 * as non-null public fields, with the LinearLayout root available through getRoot. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves the ids one after another in a fixed order and stops at the first null
 * with a NullPointerException that carries the resource name. Only after every lookup succeeds
 * does it cast the root and call the private constructor. The fields are final and set once, so
 * the binding stays tied to the views of one inflation.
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
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityBarginZrssBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a LinearLayout
   * rather than a bare View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bz, epjbh, pos and skje are looked up as EditText. If the layout gives one of these ids a
   * different widget class, the assignment in bind throws ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final EditText epjbh;

  @NonNull
  public final TextView fyx;

  /**
   * gridView and listview use the app's own widget classes, so the layout must declare those
   * classes, or subclasses, for these ids.
   */
  @NonNull
  public final NoScrollGridView gridView;

  /**
   * lineje and llpjbh are resolved as LinearLayout, so their layout elements must be LinearLayout
   * or a subclass.
   */
  @NonNull
  public final LinearLayout lineje;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llpjbh;

  @NonNull
  public final EditText pos;

  @NonNull
  public final ImageView shengcheng;

  @NonNull
  public final TextView skbm;

  @NonNull
  public final TextView skfs;

  @NonNull
  public final EditText skje;

  @NonNull
  public final TextView skr;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView time;

  /**
   * The v-prefixed fields are plain View, so any widget class satisfies them; bind only requires
   * that each id exists.
   */
  @NonNull
  public final View vfyx;

  @NonNull
  public final View vpjbh;

  @NonNull
  public final View vskbm;

  @NonNull
  public final View vskfs;

  @NonNull
  public final View vskje;

  @NonNull
  public final View vskrq;

  @NonNull
  public final View vskry;

  /**
   * Several parameters share a type, so a swapped argument order in the call at the end of bind
   * would still compile but wire fields to the wrong views. Keep the constructor and that call in
   * the same order.
   */
  private ActivityBarginZrssBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull EditText epjbh, @NonNull TextView fyx,
      @NonNull NoScrollGridView gridView, @NonNull LinearLayout lineje,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llpjbh, @NonNull EditText pos,
      @NonNull ImageView shengcheng, @NonNull TextView skbm, @NonNull TextView skfs,
      @NonNull EditText skje, @NonNull TextView skr, @NonNull TextView tijiao,
      @NonNull TextView time, @NonNull View vfyx, @NonNull View vpjbh, @NonNull View vskbm,
      @NonNull View vskfs, @NonNull View vskje, @NonNull View vskrq, @NonNull View vskry) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.epjbh = epjbh;
    this.fyx = fyx;
    this.gridView = gridView;
    this.lineje = lineje;
    this.listview = listview;
    this.llpjbh = llpjbh;
    this.pos = pos;
    this.shengcheng = shengcheng;
    this.skbm = skbm;
    this.skfs = skfs;
    this.skje = skje;
    this.skr = skr;
    this.tijiao = tijiao;
    this.time = time;
    this.vfyx = vfyx;
    this.vpjbh = vpjbh;
    this.vskbm = vskbm;
    this.vskfs = vskfs;
    this.vskje = vskje;
    this.vskrq = vskrq;
    this.vskry = vskry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityBarginZrssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginZrssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent then only shapes the
    // layout params, and attachment happens in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bargin_zrss, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginZrssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the id that came back
    // null, and the code after the block can name it. For example, if every view up to gridView is
    // found but lineje is not, the exception names the lineje resource and no later id is looked
    // up.
    missingId: {
      id = R.id.bz;
      // A null result means no view with this id was found under the root.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.epjbh;
      EditText epjbh = ViewBindings.findChildViewById(rootView, id);
      if (epjbh == null) {
        break missingId;
      }

      id = R.id.fyx;
      TextView fyx = ViewBindings.findChildViewById(rootView, id);
      if (fyx == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.lineje;
      LinearLayout lineje = ViewBindings.findChildViewById(rootView, id);
      if (lineje == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.llpjbh;
      LinearLayout llpjbh = ViewBindings.findChildViewById(rootView, id);
      if (llpjbh == null) {
        break missingId;
      }

      id = R.id.pos;
      EditText pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.shengcheng;
      ImageView shengcheng = ViewBindings.findChildViewById(rootView, id);
      if (shengcheng == null) {
        break missingId;
      }

      id = R.id.skbm;
      TextView skbm = ViewBindings.findChildViewById(rootView, id);
      if (skbm == null) {
        break missingId;
      }

      id = R.id.skfs;
      TextView skfs = ViewBindings.findChildViewById(rootView, id);
      if (skfs == null) {
        break missingId;
      }

      id = R.id.skje;
      EditText skje = ViewBindings.findChildViewById(rootView, id);
      if (skje == null) {
        break missingId;
      }

      id = R.id.skr;
      TextView skr = ViewBindings.findChildViewById(rootView, id);
      if (skr == null) {
        break missingId;
      }

      id = R.id.tijiao;
      TextView tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vfyx;
      View vfyx = ViewBindings.findChildViewById(rootView, id);
      if (vfyx == null) {
        break missingId;
      }

      id = R.id.vpjbh;
      View vpjbh = ViewBindings.findChildViewById(rootView, id);
      if (vpjbh == null) {
        break missingId;
      }

      id = R.id.vskbm;
      View vskbm = ViewBindings.findChildViewById(rootView, id);
      if (vskbm == null) {
        break missingId;
      }

      id = R.id.vskfs;
      View vskfs = ViewBindings.findChildViewById(rootView, id);
      if (vskfs == null) {
        break missingId;
      }

      id = R.id.vskje;
      View vskje = ViewBindings.findChildViewById(rootView, id);
      if (vskje == null) {
        break missingId;
      }

      id = R.id.vskrq;
      View vskrq = ViewBindings.findChildViewById(rootView, id);
      if (vskrq == null) {
        break missingId;
      }

      id = R.id.vskry;
      View vskry = ViewBindings.findChildViewById(rootView, id);
      if (vskry == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twenty-three lookups pass, so a root of another
      // class fails with ClassCastException rather than the missing-id message.
      return new ActivityBarginZrssBinding((LinearLayout) rootView, bz, bznum, epjbh, fyx,
          gridView, lineje, listview, llpjbh, pos, shengcheng, skbm, skfs, skje, skr, tijiao, time,
          vfyx, vpjbh, vskbm, vskfs, vskje, vskrq, vskry);
    }
    // getResourceName converts the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
