/*
 * Binds the newhousebb_more_layout resource and exposes its thirteen required child views as final
 * fields: a ClearEditText, a NoScrollGridView, four LinearLayouts and seven TextViews. inflate
 * creates the tree from that layout and passes its root to bind. bind resolves the children by id
 * in field order and hands them, with the root cast to LinearLayout, to the private constructor.
 * Callers then read the fields directly and use getRoot to place the root in a hierarchy. Any
 * absent id stops construction with a NullPointerException naming it.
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
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Implements ViewBinding so callers can treat it through that interface and get the root from
 * getRoot.
 */
public final class NewhousebbMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editmore;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout lineUnit;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final NoScrollGridView typegridview;

  @NonNull
  public final TextView typemore;

  /**
   * Parameters arrive in the same order bind looked them up. Seven share the TextView type and
   * four share LinearLayout, so a swapped argument in bind would still compile but wire a field to
   * the wrong view.
   */
  private NewhousebbMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editmore, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout lineUnit, @NonNull TextView txt,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtDateType, @NonNull TextView txtReset,
      @NonNull NoScrollGridView typegridview, @NonNull TextView typemore) {
    this.rootView = rootView;
    this.editmore = editmore;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineUnit = lineUnit;
    this.txt = txt;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtReset = txtReset;
    this.typegridview = typegridview;
    this.typemore = typemore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhousebbMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhousebbMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; attaching
    // inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.newhousebb_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhousebbMoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The thirteen lookups run in sequence, so a missing view late in the list, such as typemore,
    // is detected only after the twelve before it succeed.
    missingId: {
      id = R.id.editmore;
      ClearEditText editmore = ViewBindings.findChildViewById(rootView, id);
      if (editmore == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineUnit;
      LinearLayout lineUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineUnit == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txt_date_type;
      TextView txtDateType = ViewBindings.findChildViewById(rootView, id);
      if (txtDateType == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.typegridview;
      NoScrollGridView typegridview = ViewBindings.findChildViewById(rootView, id);
      if (typegridview == null) {
        break missingId;
      }

      id = R.id.typemore;
      TextView typemore = ViewBindings.findChildViewById(rootView, id);
      if (typemore == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new NewhousebbMoreLayoutBinding((LinearLayout) rootView, editmore, line1, line2, line3,
          lineUnit, txt, txtConfirm, txtDateEnd, txtDateStart, txtDateType, txtReset, typegridview,
          typemore);
    }
    // Example: with txt_date_end absent, the first seven lookups succeed and the eighth breaks out
    // with id equal to R.id.txt_date_end. The exception text then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
