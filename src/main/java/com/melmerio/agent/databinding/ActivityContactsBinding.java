/*
 * Binds the activity_contacts layout. inflate creates the tree first, then bind looks up ten child
 * views by id, wraps them with the top view and exposes them as public fields. The top
 * LinearLayout is stored twice: privately as root for getRoot and publicly as rootView, both
 * pointing to the same object. Lookups run in field order, and the first null stops binding with a
 * NullPointerException naming that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ComboSwipeRefreshLayout;
import com.melmerio.agent.widget.SlideBar;

public final class ActivityContactsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object held in the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView department;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llSlidebar;

  @NonNull
  public final ComboSwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final SlideBar sidebar;

  @NonNull
  public final TextView txt;

  private ActivityContactsBinding(@NonNull LinearLayout root, @NonNull TextView department,
      @NonNull ImageView empty, @NonNull TextView hint, @NonNull ListView listview,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llSlidebar,
      @NonNull ComboSwipeRefreshLayout refresh, @NonNull LinearLayout rootView,
      @NonNull EditText search, @NonNull SlideBar sidebar, @NonNull TextView txt) {
    this.root = root;
    this.department = department;
    this.empty = empty;
    this.hint = hint;
    this.listview = listview;
    this.llHead = llHead;
    this.llSlidebar = llSlidebar;
    this.refresh = refresh;
    this.rootView = rootView;
    this.search = search;
    this.sidebar = sidebar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's top view. When attachToParent is true the caller
    // must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup. If both hint and txt are missing, the message names
   * R.id.hint because it is checked first.
   */
  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_slidebar;
      LinearLayout llSlidebar = ViewBindings.findChildViewById(rootView, id);
      if (llSlidebar == null) {
        break missingId;
      }

      id = R.id.refresh;
      ComboSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // This cast runs midway, after refresh is found and before search is looked up. A top view
      // that is not a LinearLayout therefore throws ClassCastException even when a later view is
      // also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SlideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The same top view is passed twice, once cast here as root and once as rootView_, which is
      // why the two fields are identical.
      return new ActivityContactsBinding((LinearLayout) rootView, department, empty, hint, listview,
          llHead, llSlidebar, refresh, rootView_, search, sidebar, txt);
    }
    // id holds the first id whose lookup returned null, and ids after it are never checked or
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
