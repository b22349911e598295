/*
 * Binds the activity_msg_list layout to nine typed child views and its root LinearLayout.
 * Inflation through either inflate overload ends in bind, which looks up each ID in order and
 * throws a NullPointerException naming the first one not found. When all lookups succeed, bind
 * passes every view to the private constructor. The instance holds only these final references,
 * and getRoot returns the root.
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
import com.melmerio.agent.widget.DropDownMenu;

/**
 * All fields are non-null after construction, because bind checks every lookup before building an
 * instance.
 */
public final class ActivityMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * DropDownMenu comes from the app's widget package; the declared type makes the lookup cast to
   * it, so a different view class with this ID fails with ClassCastException.
   */
  @NonNull
  public final DropDownMenu filterMenu;

  @NonNull
  public final TextView fjx;

  @NonNull
  public final LinearLayout fjxline;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView sjx;

  @NonNull
  public final LinearLayout sjxline;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityMsgListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull DropDownMenu filterMenu, @NonNull TextView fjx, @NonNull LinearLayout fjxline,
      @NonNull TextView search, @NonNull TextView sjx, @NonNull LinearLayout sjxline,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.back = back;
    this.filterMenu = filterMenu;
    this.fjx = fjx;
    this.fjxline = fjxline;
    this.search = search;
    this.sjx = sjx;
    this.sjxline = sjxline;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the returned view is the layout
    // root and parent-based layout params still apply.
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID first, so leaving the block by break preserves the ID of the view
    // that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.fjx;
      TextView fjx = ViewBindings.findChildViewById(rootView, id);
      if (fjx == null) {
        break missingId;
      }

      id = R.id.fjxline;
      LinearLayout fjxline = ViewBindings.findChildViewById(rootView, id);
      if (fjxline == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sjx;
      TextView sjx = ViewBindings.findChildViewById(rootView, id);
      if (sjx == null) {
        break missingId;
      }

      id = R.id.sjxline;
      LinearLayout sjxline = ViewBindings.findChildViewById(rootView, id);
      if (sjxline == null) {
        break missingId;
      }

      // view1 and view2 are plain View, so they bind to any widget class carrying these IDs.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException even though every child was found.
      return new ActivityMsgListBinding((LinearLayout) rootView, back, filterMenu, fjx, fjxline,
          search, sjx, sjxline, view1, view2);
    }
    // Only reached through a break; e.g. if filter_menu is absent, id holds R.id.filter_menu and
    // the message ends in :id/filter_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
