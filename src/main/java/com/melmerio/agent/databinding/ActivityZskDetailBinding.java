/*
 * Gives typed access to the views of the activity_zsk_detail layout, so callers reach them without
 * repeated id lookups. inflate builds the view tree from that layout and passes it to bind. bind
 * finds each of six children by id, stops at the first one that is absent and throws, and
 * otherwise wraps the root and all six children in one instance whose fields never change. The
 * root must be a LinearLayout, since bind casts it.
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
import com.melmerio.agent.utils.X5WebView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityZskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final NoScrollListView list;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title1;

  @NonNull
  public final X5WebView web;

  @NonNull
  public final TextView zw;

  private ActivityZskDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull NoScrollListView list, @NonNull TextView time, @NonNull TextView title1,
      @NonNull X5WebView web, @NonNull TextView zw) {
    this.rootView = rootView;
    this.line = line;
    this.list = list;
    this.time = time;
    this.title1 = title1;
    this.web = web;
    this.zw = zw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. The add below happens only on request, so attachToParent true with a null parent
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_zsk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break id names the view that was not
    // found. The order of checks decides which id is reported when several are absent: with both
    // list and web missing, the message names list.
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.web;
      X5WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.zw;
      TextView zw = ViewBindings.findChildViewById(rootView, id);
      if (zw == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though every
      // child was found.
      return new ActivityZskDetailBinding((LinearLayout) rootView, line, list, time, title1, web,
          zw);
    }
    // id holds the last value assigned before the break, and getResourceName turns it into a full
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
