/*
 * Gives typed access to the activity_hkbn_netclientlist layout: its LinearLayout root and seven
 * required child views. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each id in a fixed order and builds the object only when all seven are found. If
 * one is absent, it throws instead.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;

public final class ActivityHkbnNetclientlistBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot. bind needs it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView paixu;

  @NonNull
  public final PtrFrameLayout ptrHeader;

  @NonNull
  public final RecyclerView recyclelist;

  @NonNull
  public final TextView riqi;

  @NonNull
  public final TextView tag;

  private ActivityHkbnNetclientlistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull TextView more, @NonNull TextView paixu, @NonNull PtrFrameLayout ptrHeader,
      @NonNull RecyclerView recyclelist, @NonNull TextView riqi, @NonNull TextView tag) {
    this.rootView = rootView;
    this.line = line;
    this.more = more;
    this.paixu = paixu;
    this.ptrHeader = ptrHeader;
    this.recyclelist = recyclelist;
    this.riqi = riqi;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHkbnNetclientlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHkbnNetclientlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching, so root is the inflated layout and not the parent. A true attachToParent needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_hkbn_netclientlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHkbnNetclientlistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Each success path returns from inside this block, so the code after it runs only after a
    // break, while id still holds the failed lookup. Example: if line is found but more is not, id
    // is R.id.more at the break and the message names more.
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.paixu;
      TextView paixu = ViewBindings.findChildViewById(rootView, id);
      if (paixu == null) {
        break missingId;
      }

      id = R.id.ptr_header;
      PtrFrameLayout ptrHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.recyclelist;
      RecyclerView recyclelist = ViewBindings.findChildViewById(rootView, id);
      if (recyclelist == null) {
        break missingId;
      }

      id = R.id.riqi;
      TextView riqi = ViewBindings.findChildViewById(rootView, id);
      if (riqi == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityHkbnNetclientlistBinding((LinearLayout) rootView, line, more, paixu,
          ptrHeader, recyclelist, riqi, tag);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
