/*
 * Binds the activity_newhouse_bbgz layout to six TextView fields under a LinearLayout root.
 * inflate builds the layout from an inflater and hands it to bind, which can also be called on a
 * view inflated elsewhere. bind looks up the six ids in the order the fields are declared, and
 * either returns a fully populated instance or throws for the first id that is absent.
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

/**
 * Holds only final view references, so an instance describes one inflated tree for its whole life.
 */
public final class ActivityNewhouseBbgzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbdh;

  @NonNull
  public final TextView bbfs;

  @NonNull
  public final TextView bhq;

  @NonNull
  public final TextView bz1;

  @NonNull
  public final TextView bz2;

  @NonNull
  public final TextView dkbhq;

  /**
   * Reachable only through bind, after every argument has been checked for null.
   */
  private ActivityNewhouseBbgzBinding(@NonNull LinearLayout rootView, @NonNull TextView bbdh,
      @NonNull TextView bbfs, @NonNull TextView bhq, @NonNull TextView bz1, @NonNull TextView bz2,
      @NonNull TextView dkbhq) {
    this.rootView = rootView;
    this.bbdh = bbdh;
    this.bbfs = bbfs;
    this.bhq = bhq;
    this.bz1 = bz1;
    this.bz2 = bz2;
    this.dkbhq = dkbhq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseBbgzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseBbgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters but is not joined until the optional
    // addView below; attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_newhouse_bbgz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseBbgzBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Assigning id before each lookup makes its value at a break identify the failing view; with
      // bbdh and bbfs present but bhq absent, the message names bhq.
      id = R.id.bbdh;
      TextView bbdh = ViewBindings.findChildViewById(rootView, id);
      if (bbdh == null) {
        break missingId;
      }

      id = R.id.bbfs;
      TextView bbfs = ViewBindings.findChildViewById(rootView, id);
      if (bbfs == null) {
        break missingId;
      }

      id = R.id.bhq;
      TextView bhq = ViewBindings.findChildViewById(rootView, id);
      if (bhq == null) {
        break missingId;
      }

      id = R.id.bz1;
      TextView bz1 = ViewBindings.findChildViewById(rootView, id);
      if (bz1 == null) {
        break missingId;
      }

      id = R.id.bz2;
      TextView bz2 = ViewBindings.findChildViewById(rootView, id);
      if (bz2 == null) {
        break missingId;
      }

      id = R.id.dkbhq;
      TextView dkbhq = ViewBindings.findChildViewById(rootView, id);
      if (dkbhq == null) {
        break missingId;
      }

      return new ActivityNewhouseBbgzBinding((LinearLayout) rootView, bbdh, bbfs, bhq, bz1, bz2,
          dkbhq);
    }
    // Converts the id to its resource name, so the message shows the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
