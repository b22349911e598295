/*
 * Binds the fragment_layout_msg3 layout: a LinearLayout root with a LinearLayout named empty2 and
 * a RecyclerView named listmsg2. inflate creates the tree and calls bind. bind resolves both
 * children by id and either returns a binding that holds all three views or throws
 * NullPointerException naming the absent id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class FragmentLayoutMsg3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty2;

  @NonNull
  public final RecyclerView listmsg2;

  private FragmentLayoutMsg3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty2,
      @NonNull RecyclerView listmsg2) {
    this.rootView = rootView;
    this.empty2 = empty2;
    this.listmsg2 = listmsg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutMsg3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutMsg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout_msg3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutMsg3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // empty2 is looked up before listmsg2, so when both are absent the message names empty2.
      id = R.id.empty2;
      LinearLayout empty2 = ViewBindings.findChildViewById(rootView, id);
      if (empty2 == null) {
        break missingId;
      }

      id = R.id.listmsg2;
      RecyclerView listmsg2 = ViewBindings.findChildViewById(rootView, id);
      if (listmsg2 == null) {
        break missingId;
      }

      return new FragmentLayoutMsg3Binding((LinearLayout) rootView, empty2, listmsg2);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
