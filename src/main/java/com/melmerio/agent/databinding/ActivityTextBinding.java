/*
 * Binds the activity_text layout, exposing its LinearLayout root and the two TextViews found by
 * the ids btn_send and tv_tag.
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

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased forms of the ids used in bind, so btnSend comes from
   * R.id.btn_send.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView tvTag;

  private ActivityTextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works like the three-argument form with no parent and no attaching, which leaves the caller to
   * place the returned root.
   */
  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_send, then tv_tag, and only the first missing one is reported. If btn_send
    // is present and tv_tag is absent, id ends as R.id.tv_tag and the message is the fixed prefix
    // followed by the resource name in package:id/tv_tag form.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ActivityTextBinding((LinearLayout) rootView, btnSend, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
