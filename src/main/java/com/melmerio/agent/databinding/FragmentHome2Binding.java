/*
 * Binds the fragment_home2 layout: inflate loads it and hands its root to bind, which finds the
 * four required views by id (a MyPullUpListView, an ImageView, a LinearLayout and a TextView) and
 * keeps them in final fields beside the LinearLayout root that getRoot returns. A missing id ends
 * bind with a NullPointerException that names it.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyPullUpListView hothouselist;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout liExceptionalWarning;

  @NonNull
  public final TextView searchhc;

  private FragmentHome2Binding(@NonNull LinearLayout rootView,
      @NonNull MyPullUpListView hothouselist, @NonNull ImageView ivScan,
      @NonNull LinearLayout liExceptionalWarning, @NonNull TextView searchhc) {
    this.rootView = rootView;
    this.hothouselist = hothouselist;
    this.ivScan = ivScan;
    this.liExceptionalWarning = liExceptionalWarning;
    this.searchhc = searchhc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding the root by hand after inflating with false keeps the returned binding rooted at the
   * layout, not at parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hothouselist;
      // Lookup order decides the reported id: with hothouselist and searchhc both missing, the
      // message names hothouselist.
      MyPullUpListView hothouselist = ViewBindings.findChildViewById(rootView, id);
      if (hothouselist == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.li_exceptional_warning;
      LinearLayout liExceptionalWarning = ViewBindings.findChildViewById(rootView, id);
      if (liExceptionalWarning == null) {
        break missingId;
      }

      id = R.id.searchhc;
      TextView searchhc = ViewBindings.findChildViewById(rootView, id);
      if (searchhc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentHome2Binding((LinearLayout) rootView, hothouselist, ivScan,
          liExceptionalWarning, searchhc);
    }
    // Only a break reaches here, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
