/*
 * Wraps the activity_add_nhqd layout in an object holding typed, final references to ten of its
 * child views plus the root LinearLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by ID in a fixed order and calls the private constructor
 * only after every lookup succeeds, so an instance never holds a null view. A missing child stops
 * the lookup with a NullPointerException that names that ID.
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

public final class ActivityAddNhqdBinding implements ViewBinding {
  /**
   * The root the binding was made from; bind casts it to LinearLayout, so getRoot can return the
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView keygnumxing;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final EditText qdm;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tbznr;

  @NonNull
  public final TextView xbz;

  @NonNull
  public final TextView xzbm;

  @NonNull
  public final TextView xzry;

  private ActivityAddNhqdBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull TextView keygnumxing, @NonNull LinearLayout line1, @NonNull EditText qdm,
      @NonNull EditText remark, @NonNull TextView submit, @NonNull TextView tbznr,
      @NonNull TextView xbz, @NonNull TextView xzbm, @NonNull TextView xzry) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.keygnumxing = keygnumxing;
    this.line1 = line1;
    this.qdm = qdm;
    this.remark = remark;
    this.submit = submit;
    this.tbznr = tbznr;
    this.xbz = xbz;
    this.xzbm = xzbm;
    this.xzry = xzry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNhqdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNhqdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and uses parent only for layout parameters.
    // Attaching happens below with addView, so bind always gets the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_add_nhqd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNhqdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this block when the view
    // is absent. Code after the block therefore runs only on failure, and id then names the first
    // missing view.
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.keygnumxing;
      TextView keygnumxing = ViewBindings.findChildViewById(rootView, id);
      if (keygnumxing == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.qdm;
      EditText qdm = ViewBindings.findChildViewById(rootView, id);
      if (qdm == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tbznr;
      TextView tbznr = ViewBindings.findChildViewById(rootView, id);
      if (tbznr == null) {
        break missingId;
      }

      id = R.id.xbz;
      TextView xbz = ViewBindings.findChildViewById(rootView, id);
      if (xbz == null) {
        break missingId;
      }

      id = R.id.xzbm;
      TextView xzbm = ViewBindings.findChildViewById(rootView, id);
      if (xzbm == null) {
        break missingId;
      }

      id = R.id.xzry;
      TextView xzry = ViewBindings.findChildViewById(rootView, id);
      if (xzry == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAddNhqdBinding((LinearLayout) rootView, bznum, keygnumxing, line1, qdm,
          remark, submit, tbznr, xbz, xzbm, xzry);
    }
    // For example, if bznum is found but keygnumxing is not, id still holds R.id.keygnumxing. The
    // message names that resource, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
