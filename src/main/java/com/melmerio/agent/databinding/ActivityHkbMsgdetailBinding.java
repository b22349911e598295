/*
 * Binds the twelve id'd views of the activity_hkb_msgdetail layout to typed final fields, so
 * callers reach them without their own lookups. Both inflate overloads inflate that layout and
 * hand its root to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up every required id and fails on the first one it cannot find. Otherwise it casts the
 * root to FrameLayout and builds the instance through the private constructor. Because
 * construction happens only after all twelve lookups succeed, every public field is non-null and
 * none can be reassigned.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityHkbMsgdetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; it is kept private and handed out only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edAnswer;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linemh;

  @NonNull
  public final TextView ljkt;

  @NonNull
  public final ListView lvErrorDetail;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final RelativeLayout rlHouse;

  @NonNull
  public final TextView tvText;

  private ActivityHkbMsgdetailBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText edAnswer, @NonNull ImageView imRight, @NonNull ImageView img,
      @NonNull LinearLayout line, @NonNull LinearLayout linemh, @NonNull TextView ljkt,
      @NonNull ListView lvErrorDetail, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull LinearLayout reply, @NonNull RelativeLayout rlHouse, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edAnswer = edAnswer;
    this.imRight = imRight;
    this.img = img;
    this.line = line;
    this.linemh = linemh;
    this.ljkt = ljkt;
    this.lvErrorDetail = lvErrorDetail;
    this.refreshLayout = refreshLayout;
    this.reply = reply;
    this.rlHouse = rlHouse;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHkbMsgdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHkbMsgdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Passing parent still lets the inflater generate the root's
    // layout params from it, and the branch below does the attaching.
    View root = inflater.inflate(R.layout.activity_hkb_msgdetail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHkbMsgdetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    // Checks run in field-name order and stop at the first null. If ed_answer and tv_text are both
    // absent, the exception names ed_answer and tv_text is never searched.
    missingId: {
      id = R.id.btn_send;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and yields null when rootView is not a ViewGroup. A view of the wrong class under this id
      // fails with ClassCastException on assignment.
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_answer;
      EditText edAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edAnswer == null) {
        break missingId;
      }

      id = R.id.im_right;
      ImageView imRight = ViewBindings.findChildViewById(rootView, id);
      if (imRight == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linemh;
      LinearLayout linemh = ViewBindings.findChildViewById(rootView, id);
      if (linemh == null) {
        break missingId;
      }

      id = R.id.ljkt;
      TextView ljkt = ViewBindings.findChildViewById(rootView, id);
      if (ljkt == null) {
        break missingId;
      }

      id = R.id.lv_error_detail;
      ListView lvErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvErrorDetail == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.rl_house;
      RelativeLayout rlHouse = ViewBindings.findChildViewById(rootView, id);
      if (rlHouse == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Any root other than a FrameLayout throws ClassCastException here, even after every child
      // was found.
      return new ActivityHkbMsgdetailBinding((FrameLayout) rootView, btnSend, edAnswer, imRight,
          img, line, linemh, ljkt, lvErrorDetail, refreshLayout, reply, rlHouse, tvText);
    }
    // Reached only via break, so id still holds the lookup that returned null; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
