/*
 * Binds the sixteen id'd views of the activity_hkbn_msgdetail layout to typed final fields under a
 * FrameLayout root. These include two separate ListViews, an EditText and a HorizontalScrollView.
 * The inflate overloads inflate that layout and hand the root to bind, which can also take a view
 * inflated elsewhere. bind checks every id in turn and throws on the first absent one; otherwise
 * it casts the root and calls the private constructor, so each public field is non-null and never
 * reassigned. How the views are filled or wired is left to the holder of the binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityHkbnMsgdetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout and returned as-is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView bddh;

  @NonNull
  public final ImageView biaoqing;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView ckwd;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final EditText edAnswer;

  @NonNull
  public final TextView fzwx;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linebottom;

  @NonNull
  public final LinearLayout linetop;

  /**
   * list and lvErrorDetail are distinct ListViews under different ids; neither gets an adapter
   * here.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ListView lvErrorDetail;

  @NonNull
  public final TextView manage;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * Private, so bind is its only caller and has already rejected every null it would receive.
   */
  private ActivityHkbnMsgdetailBinding(@NonNull FrameLayout rootView, @NonNull TextView add,
      @NonNull TextView bddh, @NonNull ImageView biaoqing, @NonNull TextView btnSend,
      @NonNull TextView ckwd, @NonNull TextView cyy, @NonNull EditText edAnswer,
      @NonNull TextView fzwx, @NonNull LinearLayout line, @NonNull LinearLayout linebottom,
      @NonNull LinearLayout linetop, @NonNull ListView list, @NonNull ListView lvErrorDetail,
      @NonNull TextView manage, @NonNull LinearLayout reply,
      @NonNull HorizontalScrollView scrollview) {
    this.rootView = rootView;
    this.add = add;
    this.bddh = bddh;
    this.biaoqing = biaoqing;
    this.btnSend = btnSend;
    this.ckwd = ckwd;
    this.cyy = cyy;
    this.edAnswer = edAnswer;
    this.fzwx = fzwx;
    this.line = line;
    this.linebottom = linebottom;
    this.linetop = linetop;
    this.list = list;
    this.lvErrorDetail = lvErrorDetail;
    this.manage = manage;
    this.reply = reply;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHkbnMsgdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHkbnMsgdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. The branch below
    // does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hkbn_msgdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHkbnMsgdetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    // Sixteen checks run in field-name order. If both cyy and scrollview are absent, the message
    // names cyy and the lookups after it are skipped.
    missingId: {
      id = R.id.add;
      // findChildViewById searches the descendants of rootView and returns null when rootView is
      // not a ViewGroup, so such a root fails at this first check with id add.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bddh;
      TextView bddh = ViewBindings.findChildViewById(rootView, id);
      if (bddh == null) {
        break missingId;
      }

      id = R.id.biaoqing;
      ImageView biaoqing = ViewBindings.findChildViewById(rootView, id);
      if (biaoqing == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ckwd;
      TextView ckwd = ViewBindings.findChildViewById(rootView, id);
      if (ckwd == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.ed_answer;
      EditText edAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edAnswer == null) {
        break missingId;
      }

      id = R.id.fzwx;
      TextView fzwx = ViewBindings.findChildViewById(rootView, id);
      if (fzwx == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linebottom;
      LinearLayout linebottom = ViewBindings.findChildViewById(rootView, id);
      if (linebottom == null) {
        break missingId;
      }

      id = R.id.linetop;
      LinearLayout linetop = ViewBindings.findChildViewById(rootView, id);
      if (linetop == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lv_error_detail;
      ListView lvErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvErrorDetail == null) {
        break missingId;
      }

      id = R.id.manage;
      TextView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // A view under this id that is not a HorizontalScrollView throws ClassCastException on
      // assignment rather than producing null.
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, even after all
      // sixteen children were found.
      return new ActivityHkbnMsgdetailBinding((FrameLayout) rootView, add, bddh, biaoqing, btnSend,
          ckwd, cyy, edAnswer, fzwx, line, linebottom, linetop, list, lvErrorDetail, manage, reply,
          scrollview);
    }
    // Only a break reaches here, so id is the lookup that came back null; getResourceName turns it
    // into package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
