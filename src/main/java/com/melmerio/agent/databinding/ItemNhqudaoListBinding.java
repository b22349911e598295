/*
 * Gives typed access to the seven TextView children of the item_nhqudao_list layout. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing root to
 * bind. bind resolves the children by ID in declaration order, and a missing child stops it with
 * an exception that names the ID. The root view is cast to LinearLayout.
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
 * Instances come only from bind, so holding one guarantees that every child reference is non-null.
 */
public final class ItemNhqudaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentname;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView qdm;

  @NonNull
  public final TextView shr;

  @NonNull
  public final TextView shsj;

  @NonNull
  public final TextView ssbm;

  @NonNull
  public final TextView status;

  private ItemNhqudaoListBinding(@NonNull LinearLayout rootView, @NonNull TextView agentname,
      @NonNull TextView city, @NonNull TextView qdm, @NonNull TextView shr, @NonNull TextView shsj,
      @NonNull TextView ssbm, @NonNull TextView status) {
    this.rootView = rootView;
    this.agentname = agentname;
    this.city = city;
    this.qdm = qdm;
    this.shr = shr;
    this.shsj = shsj;
    this.ssbm = ssbm;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhqudaoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhqudaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever the value of attachToParent, ensures that inflate returns the
    // row root. Attaching happens separately, and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_nhqudao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhqudaoListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On failure, control leaves this block with id set to the most recently attempted ID, which
    // is always the one that returned null.
    missingId: {
      id = R.id.agentname;
      TextView agentname = ViewBindings.findChildViewById(rootView, id);
      if (agentname == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.qdm;
      TextView qdm = ViewBindings.findChildViewById(rootView, id);
      if (qdm == null) {
        break missingId;
      }

      id = R.id.shr;
      TextView shr = ViewBindings.findChildViewById(rootView, id);
      if (shr == null) {
        break missingId;
      }

      id = R.id.shsj;
      TextView shsj = ViewBindings.findChildViewById(rootView, id);
      if (shsj == null) {
        break missingId;
      }

      id = R.id.ssbm;
      TextView ssbm = ViewBindings.findChildViewById(rootView, id);
      if (ssbm == null) {
        break missingId;
      }

      // The status lookup runs last, so when it is missing, all six earlier children were already
      // present.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Every child is present at this point. The cast requires the layout's top element to be a
      // LinearLayout.
      return new ItemNhqudaoListBinding((LinearLayout) rootView, agentname, city, qdm, shr, shsj,
          ssbm, status);
    }
    // Resolves the numeric ID to its resource name for a readable message. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
