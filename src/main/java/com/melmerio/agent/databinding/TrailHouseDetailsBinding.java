/*
 * Binds the trail_house_details layout, whose root is a LinearLayout, to eleven typed public
 * fields. inflate creates the tree and hands it to bind. bind looks up every view by id in a fixed
 * order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class TrailHouseDetailsBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot; the public fields refer to its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView imType;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView traceContent;

  @NonNull
  public final LinearLayout trackContentLl;

  @NonNull
  public final TextView trackType;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView userOrg;

  /**
   * Private; only bind calls it, with every view already confirmed non-null.
   */
  private TrailHouseDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView imType, @NonNull ImageView location, @NonNull TextView person,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView traceContent,
      @NonNull LinearLayout trackContentLl, @NonNull TextView trackType, @NonNull TextView type,
      @NonNull TextView userOrg) {
    this.rootView = rootView;
    this.address = address;
    this.imType = imType;
    this.location = location;
    this.person = person;
    this.time = time;
    this.title = title;
    this.traceContent = traceContent;
    this.trackContentLl = trackContentLl;
    this.trackType = trackType;
    this.type = type;
    this.userOrg = userOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, regardless of whether inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static TrailHouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrailHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than the parent, while
    // the parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.trail_house_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailHouseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches below rootView and returns null when the id is absent. A view
      // of an incompatible class throws ClassCastException on assignment instead.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView imType = ViewBindings.findChildViewById(rootView, id);
      if (imType == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trace_content;
      TextView traceContent = ViewBindings.findChildViewById(rootView, id);
      if (traceContent == null) {
        break missingId;
      }

      id = R.id.track_content_ll;
      LinearLayout trackContentLl = ViewBindings.findChildViewById(rootView, id);
      if (trackContentLl == null) {
        break missingId;
      }

      id = R.id.track_type;
      TextView trackType = ViewBindings.findChildViewById(rootView, id);
      if (trackType == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.user_org;
      TextView userOrg = ViewBindings.findChildViewById(rootView, id);
      if (userOrg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new TrailHouseDetailsBinding((LinearLayout) rootView, address, imType, location,
          person, time, title, traceContent, trackContentLl, trackType, type, userOrg);
    }
    // id still holds the failed lookup. For example, a missing title with address through time
    // present reports title's resource name, and the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
