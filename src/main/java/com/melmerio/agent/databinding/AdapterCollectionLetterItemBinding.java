/*
 * Gives typed access to the adapter_collection_letter_item layout: a LinearLayout root holding a
 * nested LinearLayout, li_id, and seven TextViews. inflate builds the tree and optionally attaches
 * it to parent. bind finds the eight children by id in a fixed order and throws
 * NullPointerException carrying the resource name of the first one absent. The root is cast to
 * LinearLayout before it is stored.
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

public final class AdapterCollectionLetterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container looked up by li_id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout liId;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInitiator;

  @NonNull
  public final TextView tvSendMode;

  @NonNull
  public final TextView tvSendState;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSubmitState;

  @NonNull
  public final TextView tvTitle;

  private AdapterCollectionLetterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liId, @NonNull TextView tvId, @NonNull TextView tvInitiator,
      @NonNull TextView tvSendMode, @NonNull TextView tvSendState, @NonNull TextView tvSendTime,
      @NonNull TextView tvSubmitState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.liId = liId;
    this.tvId = tvId;
    this.tvInitiator = tvInitiator;
    this.tvSendMode = tvSendMode;
    this.tvSendState = tvSendState;
    this.tvSendTime = tvSendTime;
    this.tvSubmitState = tvSubmitState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCollectionLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCollectionLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. A caller passing a parent with
    // false gets a view fitted to that parent but not yet inside it; with true, the addView below
    // inserts it and parent must not be null.
    View root = inflater.inflate(R.layout.adapter_collection_letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCollectionLetterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search, so a break leaves id naming the missing view. Checks
    // follow declaration order, so with tv_send_time and tv_title both absent, tv_send_time is
    // reported.
    missingId: {
      id = R.id.li_id;
      LinearLayout liId = ViewBindings.findChildViewById(rootView, id);
      if (liId == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_initiator;
      TextView tvInitiator = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiator == null) {
        break missingId;
      }

      id = R.id.tv_send_mode;
      TextView tvSendMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMode == null) {
        break missingId;
      }

      id = R.id.tv_send_state;
      TextView tvSendState = ViewBindings.findChildViewById(rootView, id);
      if (tvSendState == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_state;
      TextView tvSubmitState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new AdapterCollectionLetterItemBinding((LinearLayout) rootView, liId, tvId,
          tvInitiator, tvSendMode, tvSendState, tvSendTime, tvSubmitState, tvTitle);
    }
    // Turns the id recorded before the failed search into a full resource name, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
