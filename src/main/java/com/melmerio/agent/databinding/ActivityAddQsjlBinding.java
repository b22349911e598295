/*
 * Wraps the activity_add_qsjl layout in an object with final, typed references to eighteen child
 * views and its root LinearLayout. Inflating always goes through bind, which looks up each child
 * by ID in a fixed order and builds the instance only after every lookup succeeds, so callers can
 * use the public fields without null checks. When a child is absent, bind stops at the first one
 * and throws a NullPointerException carrying that ID's resource name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityAddQsjlBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once in the constructor and never reassigned, and each was found by
   * searching under rootView.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView keygnumxing;

  @NonNull
  public final TextView kqlb;

  @NonNull
  public final LinearLayout lieneqymc;

  @NonNull
  public final LinearLayout lienqslx;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linezj;

  @NonNull
  public final EditText qsdh;

  @NonNull
  public final TextView qslx;

  @NonNull
  public final EditText qsr;

  @NonNull
  public final EditText qymc;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView tphone;

  @NonNull
  public final TextView tzjh;

  @NonNull
  public final TextView tzjlx;

  @NonNull
  public final TextView xzkq;

  @NonNull
  public final EditText zjh;

  @NonNull
  public final TextView zjlx;

  /**
   * Private, so bind is the only way to create an instance, which keeps every field non-null.
   */
  private ActivityAddQsjlBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView keygnumxing, @NonNull TextView kqlb, @NonNull LinearLayout lieneqymc,
      @NonNull LinearLayout lienqslx, @NonNull LinearLayout line, @NonNull LinearLayout linezj,
      @NonNull EditText qsdh, @NonNull TextView qslx, @NonNull EditText qsr, @NonNull EditText qymc,
      @NonNull TextView tname, @NonNull TextView tphone, @NonNull TextView tzjh,
      @NonNull TextView tzjlx, @NonNull TextView xzkq, @NonNull EditText zjh,
      @NonNull TextView zjlx) {
    this.rootView = rootView;
    this.add = add;
    this.keygnumxing = keygnumxing;
    this.kqlb = kqlb;
    this.lieneqymc = lieneqymc;
    this.lienqslx = lienqslx;
    this.line = line;
    this.linezj = linezj;
    this.qsdh = qsdh;
    this.qslx = qslx;
    this.qsr = qsr;
    this.qymc = qymc;
    this.tname = tname;
    this.tphone = tphone;
    this.tzjh = tzjh;
    this.tzjlx = tzjlx;
    this.xzkq = xzkq;
    this.zjh = zjh;
    this.zjlx = zjlx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddQsjlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddQsjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent.
    // attachToParent is then honoured by addView, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_add_qsjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddQsjlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before searching, and a null result breaks out, leaving id on the
    // first child that was not found. The return inside the block is the only way to skip the
    // throw below.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.keygnumxing;
      TextView keygnumxing = ViewBindings.findChildViewById(rootView, id);
      if (keygnumxing == null) {
        break missingId;
      }

      id = R.id.kqlb;
      TextView kqlb = ViewBindings.findChildViewById(rootView, id);
      if (kqlb == null) {
        break missingId;
      }

      id = R.id.lieneqymc;
      LinearLayout lieneqymc = ViewBindings.findChildViewById(rootView, id);
      if (lieneqymc == null) {
        break missingId;
      }

      id = R.id.lienqslx;
      LinearLayout lienqslx = ViewBindings.findChildViewById(rootView, id);
      if (lienqslx == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linezj;
      LinearLayout linezj = ViewBindings.findChildViewById(rootView, id);
      if (linezj == null) {
        break missingId;
      }

      id = R.id.qsdh;
      EditText qsdh = ViewBindings.findChildViewById(rootView, id);
      if (qsdh == null) {
        break missingId;
      }

      id = R.id.qslx;
      TextView qslx = ViewBindings.findChildViewById(rootView, id);
      if (qslx == null) {
        break missingId;
      }

      id = R.id.qsr;
      EditText qsr = ViewBindings.findChildViewById(rootView, id);
      if (qsr == null) {
        break missingId;
      }

      id = R.id.qymc;
      EditText qymc = ViewBindings.findChildViewById(rootView, id);
      if (qymc == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.tphone;
      TextView tphone = ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      id = R.id.tzjh;
      TextView tzjh = ViewBindings.findChildViewById(rootView, id);
      if (tzjh == null) {
        break missingId;
      }

      id = R.id.tzjlx;
      TextView tzjlx = ViewBindings.findChildViewById(rootView, id);
      if (tzjlx == null) {
        break missingId;
      }

      id = R.id.xzkq;
      TextView xzkq = ViewBindings.findChildViewById(rootView, id);
      if (xzkq == null) {
        break missingId;
      }

      id = R.id.zjh;
      EditText zjh = ViewBindings.findChildViewById(rootView, id);
      if (zjh == null) {
        break missingId;
      }

      id = R.id.zjlx;
      TextView zjlx = ViewBindings.findChildViewById(rootView, id);
      if (zjlx == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The arguments follow the constructor's order, and the
      // LinearLayout cast fails with ClassCastException for any other root type.
      return new ActivityAddQsjlBinding((LinearLayout) rootView, add, keygnumxing, kqlb, lieneqymc,
          lienqslx, line, linezj, qsdh, qslx, qsr, qymc, tname, tphone, tzjh, tzjlx, xzkq, zjh,
          zjlx);
    }
    // Example: if add, keygnumxing and kqlb are found but lieneqymc is not, id is R.id.lieneqymc
    // and the message ends with that resource's name. Views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
