/*
 * Binds the twelve required children of the activity_vr layout to typed final fields; they include
 * a ScrollView, a RatingBar, a ProgressBar, a NoScrollListView and a PullToRefreshLayout. The
 * inflate overloads build the tree and call bind, which resolves each id in field order. On
 * success it passes the root, cast to LinearLayout, and the found views to the private
 * constructor. A missing view stops binding at that point with a NullPointerException naming its
 * id, so a caller never receives a partly filled binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityVrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout gohouserate;

  @NonNull
  public final NoScrollListView houseVrPicListView;

  @NonNull
  public final TextView match;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RatingBar ratingBarGrade;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed as PullToRefreshLayout; the view under id swipeRefreshLayout must be of that type, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tsnet;

  @NonNull
  public final TextView txtCommunityTitle;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtUuid;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityVrBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull LinearLayout gohouserate, @NonNull NoScrollListView houseVrPicListView,
      @NonNull TextView match, @NonNull ProgressBar pb, @NonNull RatingBar ratingBarGrade,
      @NonNull ScrollView scroll, @NonNull PullToRefreshLayout swipeRefreshLayout,
      @NonNull TextView tsnet, @NonNull TextView txtCommunityTitle, @NonNull TextView txtGrade,
      @NonNull TextView txtUuid) {
    this.rootView = rootView;
    this.commit = commit;
    this.gohouserate = gohouserate;
    this.houseVrPicListView = houseVrPicListView;
    this.match = match;
    this.pb = pb;
    this.ratingBarGrade = ratingBarGrade;
    this.scroll = scroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tsnet = tsnet;
    this.txtCommunityTitle = txtCommunityTitle;
    this.txtGrade = txtGrade;
    this.txtUuid = txtUuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when attachToParent is
    // true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are set before each lookup and checked in field order. With commit and gohouserate
    // present but houseVrPicListView absent, the exception names houseVrPicListView and no later
    // id is searched.
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.gohouserate;
      LinearLayout gohouserate = ViewBindings.findChildViewById(rootView, id);
      if (gohouserate == null) {
        break missingId;
      }

      id = R.id.houseVrPicListView;
      NoScrollListView houseVrPicListView = ViewBindings.findChildViewById(rootView, id);
      if (houseVrPicListView == null) {
        break missingId;
      }

      id = R.id.match;
      TextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The resource id ratingBar_grade maps to the field ratingBarGrade, and the snake-case ids
      // below map to camel-case fields, so the name in an error message can differ in form from
      // the field name.
      id = R.id.ratingBar_grade;
      RatingBar ratingBarGrade = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarGrade == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tsnet;
      TextView tsnet = ViewBindings.findChildViewById(rootView, id);
      if (tsnet == null) {
        break missingId;
      }

      id = R.id.txt_community_title;
      TextView txtCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityTitle == null) {
        break missingId;
      }

      id = R.id.txt_grade;
      TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtGrade == null) {
        break missingId;
      }

      id = R.id.txt_uuid;
      TextView txtUuid = ViewBindings.findChildViewById(rootView, id);
      if (txtUuid == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityVrBinding((LinearLayout) rootView, commit, gohouserate, houseVrPicListView,
          match, pb, ratingBarGrade, scroll, swipeRefreshLayout, tsnet, txtCommunityTitle, txtGrade,
          txtUuid);
    }
    // Reached only through a break; getResourceName converts the id stored just before the failed
    // lookup into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
