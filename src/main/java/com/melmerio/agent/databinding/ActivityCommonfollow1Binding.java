/*
 * Binds the views of the activity_commonfollow1 layout to typed, final fields, so callers can
 * reach each one without separate lookups. The inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called directly on a root that already exists. bind looks up
 * twenty-two required ids in a fixed order. It either builds the binding from all of them or
 * throws, naming the first id it could not find. A built binding holds only these view references
 * and keeps no other state.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityCommonfollow1Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view passed to bind, cast to LinearLayout
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView customid;

  @NonNull
  public final TextView cygj;

  /**
   * findChildViewById returns a generic type, so if the view under dc_layout were of another
   * class, the assignment in bind would throw ClassCastException instead of reporting a missing
   * id.
   */
  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final TextView followtime;

  @NonNull
  public final TextView followtype;

  @NonNull
  public final TextView gjnum;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final NoScrollGridView gvbaocuo;

  @NonNull
  public final ImageView imgAskForLeave;

  @NonNull
  public final LinearLayout linebc;

  @NonNull
  public final LinearLayout lineremindtime;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llFujian;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button noPass;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView remindtime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tips1;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and
   * refers to a view inside the bound hierarchy.
   */
  private ActivityCommonfollow1Binding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull TextView customid, @NonNull TextView cygj, @NonNull DragContainerLayout dcLayout,
      @NonNull TextView followtime, @NonNull TextView followtype, @NonNull TextView gjnum,
      @NonNull NoScrollGridView gridView, @NonNull NoScrollGridView gvbaocuo,
      @NonNull ImageView imgAskForLeave, @NonNull LinearLayout linebc,
      @NonNull LinearLayout lineremindtime, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llFujian, @NonNull LinearLayout llType, @NonNull TextView name,
      @NonNull Button noPass, @NonNull EditText note, @NonNull TextView remindtime,
      @NonNull TextView submit, @NonNull TextView tips, @NonNull TextView tips1) {
    this.rootView = rootView;
    this.copy = copy;
    this.customid = customid;
    this.cygj = cygj;
    this.dcLayout = dcLayout;
    this.followtime = followtime;
    this.followtype = followtype;
    this.gjnum = gjnum;
    this.gridView = gridView;
    this.gvbaocuo = gvbaocuo;
    this.imgAskForLeave = imgAskForLeave;
    this.linebc = linebc;
    this.lineremindtime = lineremindtime;
    this.llCustom = llCustom;
    this.llFujian = llFujian;
    this.llType = llType;
    this.name = name;
    this.noPass = noPass;
    this.note = note;
    this.remindtime = remindtime;
    this.submit = submit;
    this.tips = tips;
    this.tips1 = tips1;
  }

  /**
   * Returns the narrower LinearLayout type that ViewBinding's covariant return allows, so callers
   * get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container and is
   * returned unattached.
   */
  @NonNull
  public static ActivityCommonfollow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout parameters for the root even when attachToParent is
   * false; attaching is then done by an explicit addView, so the binding wraps the inflated root,
   * not the parent.
   */
  @NonNull
  public static ActivityCommonfollow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself; with true it would return
    // parent, and bind would be handed the container instead of this layout.
    View root = inflater.inflate(R.layout.activity_commonfollow1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too, as long as it is a LinearLayout that contains every
   * required id among its descendants.
   */
  @NonNull
  public static ActivityCommonfollow1Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every null check jump to the single error path below with id still
    // set; a full pass ends in a return, so code after the block runs only on failure.
    missingId: {
      id = R.id.copy;
      // Each found view is held in a local until the constructor call, and nothing is stored
      // before all lookups succeed, so a failure leaves no partly built binding.
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.customid;
      TextView customid = ViewBindings.findChildViewById(rootView, id);
      if (customid == null) {
        break missingId;
      }

      id = R.id.cygj;
      TextView cygj = ViewBindings.findChildViewById(rootView, id);
      if (cygj == null) {
        break missingId;
      }

      id = R.id.dc_layout;
      DragContainerLayout dcLayout = ViewBindings.findChildViewById(rootView, id);
      if (dcLayout == null) {
        break missingId;
      }

      id = R.id.followtime;
      TextView followtime = ViewBindings.findChildViewById(rootView, id);
      if (followtime == null) {
        break missingId;
      }

      id = R.id.followtype;
      TextView followtype = ViewBindings.findChildViewById(rootView, id);
      if (followtype == null) {
        break missingId;
      }

      id = R.id.gjnum;
      TextView gjnum = ViewBindings.findChildViewById(rootView, id);
      if (gjnum == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gvbaocuo;
      NoScrollGridView gvbaocuo = ViewBindings.findChildViewById(rootView, id);
      if (gvbaocuo == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      ImageView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.linebc;
      LinearLayout linebc = ViewBindings.findChildViewById(rootView, id);
      if (linebc == null) {
        break missingId;
      }

      id = R.id.lineremindtime;
      LinearLayout lineremindtime = ViewBindings.findChildViewById(rootView, id);
      if (lineremindtime == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_fujian;
      LinearLayout llFujian = ViewBindings.findChildViewById(rootView, id);
      if (llFujian == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_pass;
      Button noPass = ViewBindings.findChildViewById(rootView, id);
      if (noPass == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCommonfollow1Binding((LinearLayout) rootView, copy, customid, cygj,
          dcLayout, followtime, followtype, gjnum, gridView, gvbaocuo, imgAskForLeave, linebc,
          lineremindtime, llCustom, llFujian, llType, name, noPass, note, remindtime, submit, tips,
          tips1);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns that integer into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. The message carries the full
    // resource name, e.g. "Missing required view with ID: com.melmerio.agent:id/copy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
