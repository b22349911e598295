/*
 * Maps the dialog_house_genjin layout onto fifteen typed child view fields, including a
 * NoScrollGridView, an EditText, three LinearLayout containers and two plain View fields. Either
 * inflate overload hands the root to bind, which looks up the fifteen ids beneath it in
 * alphabetical order. The first id that resolves to null breaks out of the labelled block and is
 * reported in a NullPointerException. Only when all fifteen are found is the root cast to
 * LinearLayout and passed with them to the private constructor. Callers therefore get either a
 * binding with every field set or an exception.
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

public final class DialogHouseGenjinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView cygj;

  @NonNull
  public final TextView followtype;

  @NonNull
  public final TextView gjnum;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final LinearLayout lineremindtime;

  @NonNull
  public final LinearLayout llFujian;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText note;

  /**
   * qd is a TextView here, unlike the Button of the same name in DialogEdittext2Binding. Code
   * shared between the two dialogs must use the common TextView type, which Button extends.
   */
  @NonNull
  public final TextView qd;

  @NonNull
  public final TextView remindtime;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  /**
   * Fifteen positional parameters, seven of them TextViews. The call in bind must list them in
   * this same order, because a swap among same-typed views compiles silently.
   */
  private DialogHouseGenjinBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView cygj, @NonNull TextView followtype, @NonNull TextView gjnum,
      @NonNull NoScrollGridView gridView, @NonNull LinearLayout lineremindtime,
      @NonNull LinearLayout llFujian, @NonNull LinearLayout llType, @NonNull TextView name,
      @NonNull EditText note, @NonNull TextView qd, @NonNull TextView remindtime,
      @NonNull TextView txt, @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.close = close;
    this.cygj = cygj;
    this.followtype = followtype;
    this.gjnum = gjnum;
    this.gridView = gridView;
    this.lineremindtime = lineremindtime;
    this.llFujian = llFujian;
    this.llType = llType;
    this.name = name;
    this.note = note;
    this.qd = qd;
    this.remindtime = remindtime;
    this.txt = txt;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseGenjinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and its layout attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseGenjinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below. With attachToParent true and a null
    // parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_house_genjin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseGenjinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cygj;
      TextView cygj = ViewBindings.findChildViewById(rootView, id);
      if (cygj == null) {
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
      // The assignment casts the found view to NoScrollGridView, so a view of any other class
      // under this id throws a ClassCastException rather than the missing-view error.
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.lineremindtime;
      LinearLayout lineremindtime = ViewBindings.findChildViewById(rootView, id);
      if (lineremindtime == null) {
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

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.qd;
      TextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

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
      // Last check: view_blank1 sorts after view_blank, so if both are absent only view_blank is
      // named. Passing this check means all fifteen views exist.
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      return new DialogHouseGenjinBinding((LinearLayout) rootView, close, cygj, followtype, gjnum,
          gridView, lineremindtime, llFujian, llType, name, note, qd, remindtime, txt, viewBlank,
          viewBlank1);
    }
    // getResourceName maps the int id back to package:type/entry form; for a missing note view,
    // the message ends in ":id/note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
