/*
 * Collects nine required views of the fragment_work1 layout (seven NoScrollGridView and two
 * LinearLayout) beneath a LinearLayout root into final fields. inflate builds the tree and hands
 * it to bind. bind checks each id in field order and throws on the first absent one; otherwise it
 * constructs the binding, so every field is non-null once an instance exists.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class FragmentWork1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gv1;

  @NonNull
  public final NoScrollGridView gv3;

  @NonNull
  public final NoScrollGridView gv4;

  @NonNull
  public final NoScrollGridView gv5;

  @NonNull
  public final NoScrollGridView gv6;

  @NonNull
  public final NoScrollGridView gv7;

  @NonNull
  public final NoScrollGridView gvnewhouse;

  @NonNull
  public final LinearLayout linec;

  @NonNull
  public final LinearLayout linexinfang;

  /**
   * Only bind calls this, with every view already checked; the argument order must match the new
   * call at the end of bind.
   */
  private FragmentWork1Binding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gv1,
      @NonNull NoScrollGridView gv3, @NonNull NoScrollGridView gv4, @NonNull NoScrollGridView gv5,
      @NonNull NoScrollGridView gv6, @NonNull NoScrollGridView gv7,
      @NonNull NoScrollGridView gvnewhouse, @NonNull LinearLayout linec,
      @NonNull LinearLayout linexinfang) {
    this.rootView = rootView;
    this.gv1 = gv1;
    this.gv3 = gv3;
    this.gv4 = gv4;
    this.gv5 = gv5;
    this.gv6 = gv6;
    this.gv7 = gv7;
    this.gvnewhouse = gvnewhouse;
    this.linec = linec;
    this.linexinfang = linexinfang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWork1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWork1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWork1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If gvnewhouse and linec are both missing, the break happens at gvnewhouse because it is
    // looked up first, so linec is never reported.
    missingId: {
      id = R.id.gv1;
      NoScrollGridView gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv3;
      NoScrollGridView gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.gv4;
      NoScrollGridView gv4 = ViewBindings.findChildViewById(rootView, id);
      if (gv4 == null) {
        break missingId;
      }

      id = R.id.gv5;
      NoScrollGridView gv5 = ViewBindings.findChildViewById(rootView, id);
      if (gv5 == null) {
        break missingId;
      }

      id = R.id.gv6;
      NoScrollGridView gv6 = ViewBindings.findChildViewById(rootView, id);
      if (gv6 == null) {
        break missingId;
      }

      id = R.id.gv7;
      NoScrollGridView gv7 = ViewBindings.findChildViewById(rootView, id);
      if (gv7 == null) {
        break missingId;
      }

      id = R.id.gvnewhouse;
      NoScrollGridView gvnewhouse = ViewBindings.findChildViewById(rootView, id);
      if (gvnewhouse == null) {
        break missingId;
      }

      id = R.id.linec;
      LinearLayout linec = ViewBindings.findChildViewById(rootView, id);
      if (linec == null) {
        break missingId;
      }

      id = R.id.linexinfang;
      LinearLayout linexinfang = ViewBindings.findChildViewById(rootView, id);
      if (linexinfang == null) {
        break missingId;
      }

      // The cast needs the fragment_work1 root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all nine children were found.
      return new FragmentWork1Binding((LinearLayout) rootView, gv1, gv3, gv4, gv5, gv6, gv7,
          gvnewhouse, linec, linexinfang);
    }
    // getResourceName gives the failed id's package:type/name form, so the message names the
    // absent view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
