/*
 * Inflates or wraps the activity_bargin_tjsf layout and exposes its required child views as typed,
 * non-null public fields. Both inflate overloads pass the new root to bind, which is the only path
 * to the private constructor. bind looks up each view by id in a fixed order, stops at the first
 * one not found and reports that id's resource name in a NullPointerException. The root must be a
 * LinearLayout, because bind casts it only after every lookup has passed. Once an instance is
 * built it holds references and does no further lookups, so callers read the fields directly.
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

public final class ActivityBarginTjsfBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bz, epjbh and sfje are looked up as EditText. If the layout gives one of these ids a different
   * widget class, the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final EditText epjbh;

  @NonNull
  public final TextView fkbm;

  @NonNull
  public final TextView fkfs;

  @NonNull
  public final TextView fkr;

  @NonNull
  public final TextView fyx;

  /**
   * gridView and listview are declared with the app's own grid and list classes rather than the
   * platform ones, so the layout must use these exact classes, or subclasses, for these ids.
   */
  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llpjbh;

  @NonNull
  public final TextView sdfy;

  @NonNull
  public final EditText sfje;

  @NonNull
  public final ImageView shengcheng;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView time;

  /**
   * The v-prefixed fields are typed as plain View, so bind only checks that they exist and places
   * no constraint on their widget class.
   */
  @NonNull
  public final View vfkbm;

  @NonNull
  public final View vfkfs;

  @NonNull
  public final View vfkrq;

  @NonNull
  public final View vfkry;

  @NonNull
  public final View vfyx;

  @NonNull
  public final View vpjbh;

  @NonNull
  public final View vsfje;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before the fields are set.
   */
  private ActivityBarginTjsfBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull EditText epjbh, @NonNull TextView fkbm,
      @NonNull TextView fkfs, @NonNull TextView fkr, @NonNull TextView fyx,
      @NonNull NoScrollGridView gridView, @NonNull NoScrollListView listview,
      @NonNull LinearLayout llpjbh, @NonNull TextView sdfy, @NonNull EditText sfje,
      @NonNull ImageView shengcheng, @NonNull TextView tijiao, @NonNull TextView time,
      @NonNull View vfkbm, @NonNull View vfkfs, @NonNull View vfkrq, @NonNull View vfkry,
      @NonNull View vfyx, @NonNull View vpjbh, @NonNull View vsfje) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.epjbh = epjbh;
    this.fkbm = fkbm;
    this.fkfs = fkfs;
    this.fkr = fkr;
    this.fyx = fyx;
    this.gridView = gridView;
    this.listview = listview;
    this.llpjbh = llpjbh;
    this.sdfy = sdfy;
    this.sfje = sfje;
    this.shengcheng = shengcheng;
    this.tijiao = tijiao;
    this.time = time;
    this.vfkbm = vfkbm;
    this.vfkfs = vfkfs;
    this.vfkrq = vfkrq;
    this.vfkry = vfkry;
    this.vfyx = vfyx;
    this.vpjbh = vpjbh;
    this.vsfje = vsfje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityBarginTjsfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginTjsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, when given, only supplies layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_bargin_tjsf, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view tree that is already inflated; nothing is inflated here.
   */
  @NonNull
  public static ActivityBarginTjsfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while id
    // keeps the id of the lookup that failed. For example, if bz and bznum are found but epjbh is
    // not, the break leaves id equal to R.id.epjbh, and the exception names that resource.
    missingId: {
      id = R.id.bz;
      // findChildViewById returns null when no matching view is found. Its generic result is cast
      // to the declared type at the assignment.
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

      id = R.id.fkbm;
      TextView fkbm = ViewBindings.findChildViewById(rootView, id);
      if (fkbm == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.fkr;
      TextView fkr = ViewBindings.findChildViewById(rootView, id);
      if (fkr == null) {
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

      id = R.id.sdfy;
      TextView sdfy = ViewBindings.findChildViewById(rootView, id);
      if (sdfy == null) {
        break missingId;
      }

      id = R.id.sfje;
      EditText sfje = ViewBindings.findChildViewById(rootView, id);
      if (sfje == null) {
        break missingId;
      }

      id = R.id.shengcheng;
      ImageView shengcheng = ViewBindings.findChildViewById(rootView, id);
      if (shengcheng == null) {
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

      id = R.id.vfkbm;
      View vfkbm = ViewBindings.findChildViewById(rootView, id);
      if (vfkbm == null) {
        break missingId;
      }

      id = R.id.vfkfs;
      View vfkfs = ViewBindings.findChildViewById(rootView, id);
      if (vfkfs == null) {
        break missingId;
      }

      id = R.id.vfkrq;
      View vfkrq = ViewBindings.findChildViewById(rootView, id);
      if (vfkrq == null) {
        break missingId;
      }

      id = R.id.vfkry;
      View vfkry = ViewBindings.findChildViewById(rootView, id);
      if (vfkry == null) {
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

      id = R.id.vsfje;
      View vsfje = ViewBindings.findChildViewById(rootView, id);
      if (vsfje == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout, and that check comes last.
      return new ActivityBarginTjsfBinding((LinearLayout) rootView, bz, bznum, epjbh, fkbm, fkfs,
          fkr, fyx, gridView, listview, llpjbh, sdfy, sfje, shengcheng, tijiao, time, vfkbm, vfkfs,
          vfkrq, vfkry, vfyx, vpjbh, vsfje);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
