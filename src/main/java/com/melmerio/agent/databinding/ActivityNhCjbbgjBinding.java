/*
 * Gives typed access to the views of the activity_nh_cjbbgj layout. Either inflate method builds
 * the view tree and passes its root to bind. bind looks up seven required children by id in a
 * fixed order and constructs the binding only once all of them are found. Every field is final and
 * set once through the private constructor, so a binding always refers to one view tree. The first
 * child that cannot be found aborts bind with a NullPointerException naming that id.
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

public final class ActivityNhCjbbgjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tbznr;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView xbz;

  private ActivityNhCjbbgjBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull TextView cyy, @NonNull EditText remark, @NonNull TextView submit,
      @NonNull TextView tbznr, @NonNull TextView type, @NonNull TextView xbz) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.cyy = cyy;
    this.remark = remark;
    this.submit = submit;
    this.tbznr = tbznr;
    this.type = type;
    this.xbz = xbz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNhCjbbgjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhCjbbgjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent while still returning the root itself. Attachment is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nh_cjbbgj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNhCjbbgjBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. id still holds the id just
    // tried, so the error names the first missing view.
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.xbz;
      TextView xbz = ViewBindings.findChildViewById(rootView, id);
      if (xbz == null) {
        break missingId;
      }

      return new ActivityNhCjbbgjBinding((LinearLayout) rootView, bznum, cyy, remark, submit, tbznr,
          type, xbz);
    }
    // Example: if bznum is found but cyy is not, id holds R.id.cyy and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
