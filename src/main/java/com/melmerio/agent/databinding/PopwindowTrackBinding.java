/*
 * Binds the popwindow_track layout: a LinearLayout root with a cancle image, a linem row, a title
 * text view, a trackList list view and a viewBlank view. inflate creates the view tree and passes
 * its root to bind. bind resolves the five ids in a fixed order and builds an instance only when
 * every one is found. If any is missing, bind stops at it and throws a NullPointerException naming
 * that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final LinearLayout linem;

  @NonNull
  public final TextView title;

  @NonNull
  public final ListView trackList;

  /**
   * Declared as a plain View, so the lookup succeeds whatever view class carries the view_blank
   * id.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Private, so all five fields are non-null once an instance exists.
   */
  private PopwindowTrackBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull LinearLayout linem, @NonNull TextView title, @NonNull ListView trackList,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.linem = linem;
    this.title = title;
    this.trackList = trackList;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens through addView, so a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.popwindow_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTrackBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Lookups run in the order cancle, linem, title, trackList, view_blank; if title is missing,
    // the block exits with id equal to R.id.title and trackList is never searched.
    missingId: {
      id = R.id.cancle;
      // findChildViewById is generic, so a view with this id that is not an ImageView raises
      // ClassCastException here instead of being reported as missing.
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.linem;
      LinearLayout linem = ViewBindings.findChildViewById(rootView, id);
      if (linem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackList;
      ListView trackList = ViewBindings.findChildViewById(rootView, id);
      if (trackList == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopwindowTrackBinding((LinearLayout) rootView, cancle, linem, title, trackList,
          viewBlank);
    }
    // getResourceName expands the id into its package:type/entry form, so the message ends in, for
    // example, id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
