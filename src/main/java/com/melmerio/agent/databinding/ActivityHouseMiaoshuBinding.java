/*
 * Binds the activity_house_miaoshu layout to nine TextView fields under a LinearLayout root. The
 * inflate methods build the view tree and call bind. bind looks up the nine ids in a fixed order,
 * stops at the first one not found and throws NullPointerException naming it; otherwise it passes
 * all nine to the private constructor. The binding stores only these references and keeps no other
 * state.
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

public final class ActivityHouseMiaoshuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  /**
   * edit1 and edit2 are typed TextView, so any TextView subclass with these ids, EditText
   * included, satisfies the lookup.
   */
  @NonNull
  public final TextView edit1;

  @NonNull
  public final TextView edit2;

  @NonNull
  public final TextView fyld;

  @NonNull
  public final TextView hxjs;

  @NonNull
  public final TextView jtcx;

  @NonNull
  public final TextView xqjs;

  @NonNull
  public final TextView zbpt;

  private ActivityHouseMiaoshuBinding(@NonNull LinearLayout rootView, @NonNull TextView data1,
      @NonNull TextView data2, @NonNull TextView edit1, @NonNull TextView edit2,
      @NonNull TextView fyld, @NonNull TextView hxjs, @NonNull TextView jtcx,
      @NonNull TextView xqjs, @NonNull TextView zbpt) {
    this.rootView = rootView;
    this.data1 = data1;
    this.data2 = data2;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.fyld = fyld;
    this.hxjs = hxjs;
    this.jtcx = jtcx;
    this.xqjs = xqjs;
    this.zbpt = zbpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseMiaoshuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unlike the one-argument overload, this passes parent so the root gets layout parameters suited
   * to it; attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static ActivityHouseMiaoshuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_miaoshu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseMiaoshuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can report the exact missing
    // view. For example, if data1 through fyld are found but hxjs is not, the message names hxjs,
    // and jtcx, xqjs and zbpt are never looked up.
    missingId: {
      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.edit1;
      TextView edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      TextView edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.fyld;
      TextView fyld = ViewBindings.findChildViewById(rootView, id);
      if (fyld == null) {
        break missingId;
      }

      id = R.id.hxjs;
      TextView hxjs = ViewBindings.findChildViewById(rootView, id);
      if (hxjs == null) {
        break missingId;
      }

      id = R.id.jtcx;
      TextView jtcx = ViewBindings.findChildViewById(rootView, id);
      if (jtcx == null) {
        break missingId;
      }

      id = R.id.xqjs;
      TextView xqjs = ViewBindings.findChildViewById(rootView, id);
      if (xqjs == null) {
        break missingId;
      }

      id = R.id.zbpt;
      TextView zbpt = ViewBindings.findChildViewById(rootView, id);
      if (zbpt == null) {
        break missingId;
      }

      return new ActivityHouseMiaoshuBinding((LinearLayout) rootView, data1, data2, edit1, edit2,
          fyld, hxjs, jtcx, xqjs, zbpt);
    }
    // getResourceName gives the full name of the missing id, which is used only to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
