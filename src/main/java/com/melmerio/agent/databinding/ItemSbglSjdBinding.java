/*
 * Gives typed access to the views of R.layout.item_sbgl_sjd: a LinearLayout root, ten TextViews
 * and four LinearLayout children found by ID, plus linemain, which is the root itself. inflate
 * builds the tree and passes its root to bind. bind looks each child up in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws, naming the first missing
 * ID. All fields are final and set once in the constructor.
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

public final class ItemSbglSjdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView gqsj;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView sbmc;

  @NonNull
  public final TextView see;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private ItemSbglSjdBinding(@NonNull LinearLayout rootView, @NonNull TextView currentStatus,
      @NonNull TextView gqsj, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout linemain, @NonNull LinearLayout rl,
      @NonNull TextView sbmc, @NonNull TextView see, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.gqsj = gqsj;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linemain = linemain;
    this.rl = rl;
    this.sbmc = sbmc;
    this.see = see;
    this.text1 = text1;
    this.text2 = text2;
    this.time = time;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbglSjdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbglSjdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root instead of the parent, so bind always gets this
    // layout's root. addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sbgl_sjd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbglSjdBinding bind(@NonNull View rootView) {
    // The first missing required child is reported by its resource name.
    int id;
    // Each failed lookup stores its ID and breaks out of this block to the throw below. The
    // success path returns from inside the block, so the code after it runs only when a view is
    // missing. Checks run in the listed order: if both gqsj and rl are absent, the message names
    // gqsj.
    missingId: {
      // findChildViewById returns a generic type that is cast by this assignment. An ID that
      // exists but names a different kind of view therefore fails with ClassCastException rather
      // than the missing-view exception.
      TextView currentStatus = ViewBindings.findChildViewById(rootView, R.id.current_status);
      if (currentStatus == null) {
        id = R.id.current_status;
        break missingId;
      }
      TextView gqsj = ViewBindings.findChildViewById(rootView, R.id.gqsj);
      if (gqsj == null) {
        id = R.id.gqsj;
        break missingId;
      }
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        id = R.id.line1;
        break missingId;
      }
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        id = R.id.line2;
        break missingId;
      }
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      if (line3 == null) {
        id = R.id.line3;
        break missingId;
      }
      // linemain is the root itself, with no lookup, so it can never be reported missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linemain = (LinearLayout) rootView;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, R.id.rl);
      if (rl == null) {
        id = R.id.rl;
        break missingId;
      }
      TextView sbmc = ViewBindings.findChildViewById(rootView, R.id.sbmc);
      if (sbmc == null) {
        id = R.id.sbmc;
        break missingId;
      }
      TextView see = ViewBindings.findChildViewById(rootView, R.id.see);
      if (see == null) {
        id = R.id.see;
        break missingId;
      }
      TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        id = R.id.text1;
        break missingId;
      }
      TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        id = R.id.text2;
        break missingId;
      }
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView value1 = ViewBindings.findChildViewById(rootView, R.id.value1);
      if (value1 == null) {
        id = R.id.value1;
        break missingId;
      }
      TextView value2 = ViewBindings.findChildViewById(rootView, R.id.value2);
      if (value2 == null) {
        id = R.id.value2;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linemain.
      return new ItemSbglSjdBinding((LinearLayout) rootView, currentStatus, gqsj, line1, line2,
          line3, linemain, rl, sbmc, see, text1, text2, time, title, value1, value2);
    }
    // getResourceName yields the package:type/entry form, which concat appends to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
