/*
 * Binds the activity_announcementdetail layout to fourteen typed child views under a LinearLayout
 * root. inflate builds the view tree from that layout and passes it to bind. bind looks each child
 * up by ID in a fixed order, stops at the first one that is absent, and otherwise passes all of
 * them to the private constructor. The fields mix TextViews, a CircleImageView, an X5WebView, a
 * RecyclerView, a NoScrollListView, two LinearLayouts and a plain View, each kept final and
 * non-null.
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
import com.melmerio.agent.utils.X5WebView;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityAnnouncementdetailBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; typed as LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final CircleImageView avator;

  @NonNull
  public final TextView cancleStick;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final X5WebView detail;

  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final NoScrollListView list;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView stick;

  /**
   * Held only as a base View, so any widget with the view ID satisfies it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after every child has been found; it stores the
   * arguments without checking them.
   */
  private ActivityAnnouncementdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView Title,
      @NonNull CircleImageView avator, @NonNull TextView cancleStick, @NonNull TextView date,
      @NonNull TextView delete, @NonNull X5WebView detail, @NonNull RecyclerView gridview,
      @NonNull NoScrollListView list, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull TextView modify, @NonNull TextView publisher,
      @NonNull TextView stick, @NonNull View view) {
    this.rootView = rootView;
    this.Title = Title;
    this.avator = avator;
    this.cancleStick = cancleStick;
    this.date = date;
    this.delete = delete;
    this.detail = detail;
    this.gridview = gridview;
    this.list = list;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.modify = modify;
    this.publisher = publisher;
    this.stick = stick;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching is done by addView below only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announcementdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so an exception from bind leaves the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementdetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of these fourteen lookups decides which ID appears in the error when more than
      // one is absent; Title is checked first, view last.
      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.avator;
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.cancleStick;
      TextView cancleStick = ViewBindings.findChildViewById(rootView, id);
      if (cancleStick == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detail;
      // The declared type of each local makes the generic lookup cast its result, so a mismatched
      // widget throws ClassCastException here instead of breaking to the missing-ID path.
      X5WebView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.list;
      NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.stick;
      TextView stick = ViewBindings.findChildViewById(rootView, id);
      if (stick == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast to LinearLayout is the last check before
      // construction.
      return new ActivityAnnouncementdetailBinding((LinearLayout) rootView, Title, avator,
          cancleStick, date, delete, detail, gridview, list, llBottom, llContent, modify, publisher,
          stick, view);
    }
    // Reached only through break; getResourceName converts the saved ID into package:id/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
