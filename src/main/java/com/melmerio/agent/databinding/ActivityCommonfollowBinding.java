/*
 * Binds the views of the activity_commonfollow layout to typed, final fields, following the same
 * inflate-then-bind path as ActivityCommonfollow1Binding. The inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called directly on an existing root. bind looks
 * up nineteen required ids in a fixed order. It either constructs the binding with all of them or
 * throws, naming the first one that is missing.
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

public final class ActivityCommonfollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customid;

  @NonNull
  public final TextView cygj;

  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final TextView followtime;

  @NonNull
  public final TextView followtype;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView imgAskForLeave;

  /**
   * Held as a plain View, so a view of any class under the line id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linecygj;

  @NonNull
  public final LinearLayout linegj;

  @NonNull
  public final LinearLayout lineremindtime;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llFujian;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final Button noPass;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView remindtime;

  /**
   * Typed Button here, while the other binding types its submit as TextView; if the layout's view
   * were a different class, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tips;

  /**
   * Called only from bind once all nineteen lookups have returned non-null, so every field is set
   * to a view from the bound hierarchy.
   */
  private ActivityCommonfollowBinding(@NonNull LinearLayout rootView, @NonNull TextView customid,
      @NonNull TextView cygj, @NonNull DragContainerLayout dcLayout, @NonNull TextView followtime,
      @NonNull TextView followtype, @NonNull NoScrollGridView gridView,
      @NonNull ImageView imgAskForLeave, @NonNull View line, @NonNull LinearLayout linecygj,
      @NonNull LinearLayout linegj, @NonNull LinearLayout lineremindtime,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llFujian, @NonNull LinearLayout llType,
      @NonNull Button noPass, @NonNull EditText note, @NonNull TextView remindtime,
      @NonNull Button submit, @NonNull TextView tips) {
    this.rootView = rootView;
    this.customid = customid;
    this.cygj = cygj;
    this.dcLayout = dcLayout;
    this.followtime = followtime;
    this.followtype = followtype;
    this.gridView = gridView;
    this.imgAskForLeave = imgAskForLeave;
    this.line = line;
    this.linecygj = linecygj;
    this.linegj = linegj;
    this.lineremindtime = lineremindtime;
    this.llCustom = llCustom;
    this.llFujian = llFujian;
    this.llType = llType;
    this.noPass = noPass;
    this.note = note;
    this.remindtime = remindtime;
    this.submit = submit;
    this.tips = tips;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root receives no layout parameters from a container and is
   * returned unattached.
   */
  @NonNull
  public static ActivityCommonfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to generate layout parameters during inflation; attaching, when
   * requested, happens afterwards through addView.
   */
  @NonNull
  public static ActivityCommonfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root; with true it would return parent, and bind would
    // be given the container instead of this layout.
    View root = inflater.inflate(R.layout.activity_commonfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every required id among its descendants.
   */
  @NonNull
  public static ActivityCommonfollowBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Any failed check leaves the block with id naming that view; a complete pass returns from
    // inside, so code after the block runs only on failure.
    missingId: {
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

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      ImageView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.line;
      // Checked like the others, so a missing line id still fails binding even though any View
      // type would be accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linecygj;
      LinearLayout linecygj = ViewBindings.findChildViewById(rootView, id);
      if (linecygj == null) {
        break missingId;
      }

      id = R.id.linegj;
      LinearLayout linegj = ViewBindings.findChildViewById(rootView, id);
      if (linegj == null) {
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
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; several neighbours
      // share a type, for example the five LinearLayouts, so a swap would compile and bind the
      // wrong views.
      return new ActivityCommonfollowBinding((LinearLayout) rootView, customid, cygj, dcLayout,
          followtime, followtype, gridView, imgAskForLeave, line, linecygj, linegj, lineremindtime,
          llCustom, llFujian, llType, noPass, note, remindtime, submit, tips);
    }
    // getResourceName converts the numeric id left by the break into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named. The message uses the full resource name, e.g. "Missing
    // required view with ID: com.melmerio.agent:id/customid".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
