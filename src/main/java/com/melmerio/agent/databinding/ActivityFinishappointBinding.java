/*
 * Wraps the activity_finishappoint layout so callers get typed, non-null references to its root
 * LinearLayout and eleven child views instead of repeated id lookups. Either inflate overload
 * inflates the layout and passes the result to bind; callers can also call bind directly on a view
 * they have already inflated. bind resolves every child id before it constructs the object, so a
 * returned binding never holds a null field. A layout that lacks any listed id fails with an
 * exception naming that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityFinishappointBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the LinearLayout type because bind
   * casts the inflated root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraman;

  @NonNull
  public final EditText des;

  @NonNull
  public final TextView followtype;

  @NonNull
  public final LinearLayout llCameraman;

  @NonNull
  public final LinearLayout llHouseuuid;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvHouseuuid;

  @NonNull
  public final TextView tvTextnumber;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityFinishappointBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraman,
      @NonNull EditText des, @NonNull TextView followtype, @NonNull LinearLayout llCameraman,
      @NonNull LinearLayout llHouseuuid, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llType, @NonNull Button save, @NonNull TextView time,
      @NonNull TextView tvHouseuuid, @NonNull TextView tvTextnumber) {
    this.rootView = rootView;
    this.cameraman = cameraman;
    this.des = des;
    this.followtype = followtype;
    this.llCameraman = llCameraman;
    this.llHouseuuid = llHouseuuid;
    this.llTime = llTime;
    this.llType = llType;
    this.save = save;
    this.time = time;
    this.tvHouseuuid = tvHouseuuid;
    this.tvTextnumber = tvTextnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityFinishappointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishappointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so parent only supplies layout params here;
    // attaching happens separately below, and passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_finishappoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order and the method stops at the first missing one; if both des and
   * save were absent, for example, the message would name only des.
   */
  @NonNull
  public static ActivityFinishappointBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cameraman;
      TextView cameraman = ViewBindings.findChildViewById(rootView, id);
      if (cameraman == null) {
        break missingId;
      }

      id = R.id.des;
      // findChildViewById returns whatever type the assignment expects, so a view with this id but
      // a different class fails with ClassCastException here rather than producing null.
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.followtype;
      TextView followtype = ViewBindings.findChildViewById(rootView, id);
      if (followtype == null) {
        break missingId;
      }

      id = R.id.ll_cameraman;
      LinearLayout llCameraman = ViewBindings.findChildViewById(rootView, id);
      if (llCameraman == null) {
        break missingId;
      }

      id = R.id.ll_houseuuid;
      LinearLayout llHouseuuid = ViewBindings.findChildViewById(rootView, id);
      if (llHouseuuid == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_houseuuid;
      TextView tvHouseuuid = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseuuid == null) {
        break missingId;
      }

      id = R.id.tv_textnumber;
      TextView tvTextnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextnumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActivityFinishappointBinding((LinearLayout) rootView, cameraman, des, followtype,
          llCameraman, llHouseuuid, llTime, llType, save, time, tvHouseuuid, tvTextnumber);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a name of the form package:id/des for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
