/*
 * Binds the header_kfd layout. inflate builds the tree and may attach it to a parent, then bind
 * looks up linetjfd, rvkfd, wdfd and zwnr in that order under the LinearLayout root and stores
 * them in final fields. The holder is only created when all four lookups succeed, so callers can
 * use every field without null checks.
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

public final class HeaderKfdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linetjfd;

  @NonNull
  public final RecyclerView rvkfd;

  @NonNull
  public final TextView wdfd;

  @NonNull
  public final TextView zwnr;

  private HeaderKfdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linetjfd,
      @NonNull RecyclerView rvkfd, @NonNull TextView wdfd, @NonNull TextView zwnr) {
    this.rootView = rootView;
    this.linetjfd = linetjfd;
    this.rvkfd = rvkfd;
    this.wdfd = wdfd;
    this.zwnr = zwnr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderKfdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderKfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_kfd, parent, false);
    // With attachToParent true the parent must be non-null; the root is added here so bind still
    // receives it rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderKfdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.linetjfd;
      LinearLayout linetjfd = ViewBindings.findChildViewById(rootView, id);
      if (linetjfd == null) {
        break missingId;
      }

      id = R.id.rvkfd;
      RecyclerView rvkfd = ViewBindings.findChildViewById(rootView, id);
      if (rvkfd == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, with rvkfd and zwnr both absent, the error
      // names rvkfd and zwnr is never searched.
      id = R.id.wdfd;
      TextView wdfd = ViewBindings.findChildViewById(rootView, id);
      if (wdfd == null) {
        break missingId;
      }

      id = R.id.zwnr;
      TextView zwnr = ViewBindings.findChildViewById(rootView, id);
      if (zwnr == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new HeaderKfdBinding((LinearLayout) rootView, linetjfd, rvkfd, wdfd, zwnr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
