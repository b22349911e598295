/*
 * Holds typed references to the views of the activity_house_spgl layout, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end by calling bind, or passes an already inflated tree straight to bind. bind
 * resolves each required id in a fixed order and wraps the refresh_header subtree in its own
 * RefreshHeadBinding. Only after that does it build the instance, so every field is assigned once
 * and none is null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityHouseSpglBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allselect;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final ListView newlist;

  /**
   * A nested binding rather than a raw view, so the header's own children are reached through this
   * object.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView scsp;

  @NonNull
  public final TextView txt;

  private ActivityHouseSpglBinding(@NonNull LinearLayout rootView, @NonNull TextView allselect,
      @NonNull TextView delete, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout llempty, @NonNull ListView newlist,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView scsp, @NonNull TextView txt) {
    this.rootView = rootView;
    this.allselect = allselect;
    this.delete = delete;
    this.line1 = line1;
    this.line2 = line2;
    this.llempty = llempty;
    this.newlist = newlist;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.scsp = scsp;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityHouseSpglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params for the root, but the inflater is always told not to attach.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityHouseSpglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_spgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, and throws rather than returning a partly
   * filled binding.
   */
  @NonNull
  public static ActivityHouseSpglBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id of the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block
    // itself ends in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.allselect;
      TextView allselect = ViewBindings.findChildViewById(rootView, id);
      if (allselect == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llempty;
      LinearLayout llempty = ViewBindings.findChildViewById(rootView, id);
      if (llempty == null) {
        break missingId;
      }

      id = R.id.newlist;
      ListView newlist = ViewBindings.findChildViewById(rootView, id);
      if (newlist == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // The header is first found as a plain View and then handed to RefreshHeadBinding.bind,
      // which builds the nested binding from that subtree.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scsp;
      TextView scsp = ViewBindings.findChildViewById(rootView, id);
      if (scsp == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It runs only after all ten lookups
      // succeed, so a wrong root type fails here with ClassCastException instead of a missing-id
      // error.
      return new ActivityHouseSpglBinding((LinearLayout) rootView, allselect, delete, line1, line2,
          llempty, newlist, binding_refreshHeader, refreshLayout, scsp, txt);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view. For example, a tree without delete reports the delete id, because allselect
    // was found first and the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
