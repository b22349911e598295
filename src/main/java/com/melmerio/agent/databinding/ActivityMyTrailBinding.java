/*
 * Holds typed references to the views of the activity_my_trail layout: a map view, a DropDownMenu
 * filter, a RadioGroup with week, month and quarter buttons, several LinearLayout containers and
 * TextViews, and two included sub-layouts wrapped in CommonTitleBinding and
 * DivideLineHorizontalBinding. inflate builds the view tree and hands it to bind. bind resolves
 * every view by id, binds each included sub-layout through that binding's own bind method, and
 * either returns a complete instance or throws naming the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DropDownMenu;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityMyTrailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final DropDownMenu filterMenu;

  @NonNull
  public final ImageView hideMarker;

  /**
   * A binding object rather than a raw view: it wraps the included view found under
   * R.id.layout_title, and that layout's children are reached through it.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutTrailList;

  /**
   * Likewise wraps the included view found under R.id.line.
   */
  @NonNull
  public final DivideLineHorizontalBinding line;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioButton monthButton;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RadioButton quarterButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final RadioGroup timeGroup;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView userOrg;

  @NonNull
  public final RadioButton weekButton;

  /**
   * Private; bind is the only caller, after every lookup and both nested binds have succeeded.
   */
  private ActivityMyTrailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull LinearLayout contentLl, @NonNull DropDownMenu filterMenu,
      @NonNull ImageView hideMarker, @NonNull CommonTitleBinding layoutTitle,
      @NonNull LinearLayout layoutTrailList, @NonNull DivideLineHorizontalBinding line,
      @NonNull MapView mapView, @NonNull RadioButton monthButton, @NonNull LinearLayout parentLl,
      @NonNull TextView progressText, @NonNull RadioButton quarterButton, @NonNull TextView time,
      @NonNull RadioGroup timeGroup, @NonNull LinearLayout topLl, @NonNull LinearLayout topView,
      @NonNull TextView userOrg, @NonNull RadioButton weekButton) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.contentLl = contentLl;
    this.filterMenu = filterMenu;
    this.hideMarker = hideMarker;
    this.layoutTitle = layoutTitle;
    this.layoutTrailList = layoutTrailList;
    this.line = line;
    this.mapView = mapView;
    this.monthButton = monthButton;
    this.parentLl = parentLl;
    this.progressText = progressText;
    this.quarterButton = quarterButton;
    this.time = time;
    this.timeGroup = timeGroup;
    this.topLl = topLl;
    this.topView = topView;
    this.userOrg = userOrg;
    this.weekButton = weekButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root comes back detached and without container layout params.
   */
  @NonNull
  public static ActivityMyTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; attaching happens later through
   * addView, so attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityMyTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order written under rootView; the final cast requires rootView to be
   * a LinearLayout.
   */
  @NonNull
  public static ActivityMyTrailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All lookups share the single error exit after this block. Example: if everything up to
    // hide_marker is found but layout_title is missing, id is R.id.layout_title at the break and
    // the message names id/layout_title.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.hide_marker;
      ImageView hideMarker = ViewBindings.findChildViewById(rootView, id);
      if (hideMarker == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Held as a plain View, because only the included layout's own binding needs its concrete
      // type.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, so anything it throws comes
      // before the remaining lookups here; the error path below only reports ids looked up in this
      // method.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.layout_trail_list;
      LinearLayout layoutTrailList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Same pattern for the divider include; a null line breaks out first, so this nested bind is
      // never handed null.
      DivideLineHorizontalBinding binding_line = DivideLineHorizontalBinding.bind(line);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.monthButton;
      RadioButton monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.parent_ll;
      LinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.quarterButton;
      RadioButton quarterButton = ViewBindings.findChildViewById(rootView, id);
      if (quarterButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeGroup;
      RadioGroup timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_org;
      TextView userOrg = ViewBindings.findChildViewById(rootView, id);
      if (userOrg == null) {
        break missingId;
      }

      id = R.id.weekButton;
      RadioButton weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      // The nested binding objects, not their root views, are what the constructor receives for
      // layoutTitle and line.
      return new ActivityMyTrailBinding((LinearLayout) rootView, bottomLl, contentLl, filterMenu,
          hideMarker, binding_layoutTitle, layoutTrailList, binding_line, mapView, monthButton,
          parentLl, progressText, quarterButton, time, timeGroup, topLl, topView, userOrg,
          weekButton);
    }
    // id is whatever lookup last failed; getResourceName gives it back as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked exception rather than a null return, so callers of bind and inflate
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
