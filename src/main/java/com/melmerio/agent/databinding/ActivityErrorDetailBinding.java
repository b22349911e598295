/*
 * Ties the nine child views of the activity_error_detail layout to typed final fields, among them
 * a send TextView, an EditText, a ListView and two ImageViews. Both inflate methods end in bind,
 * which looks up each id under the root in a fixed order and hands all of them to the private
 * constructor. An instance therefore exists only when every view was found. The first missing id
 * stops the lookups and ends in a NullPointerException that names that resource.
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

public final class ActivityErrorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so code that uses it as a button gets only TextView methods from this
   * field.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edAnswer;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ListView lvErrorDetail;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final RelativeLayout rlHouse;

  @NonNull
  public final TextView tvText;

  private ActivityErrorDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText edAnswer, @NonNull FrameLayout framelayout, @NonNull ImageView imRight,
      @NonNull ImageView imgRefresh, @NonNull ListView lvErrorDetail, @NonNull LinearLayout reply,
      @NonNull RelativeLayout rlHouse, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edAnswer = edAnswer;
    this.framelayout = framelayout;
    this.imRight = imRight;
    this.imgRefresh = imgRefresh;
    this.lvErrorDetail = lvErrorDetail;
    this.reply = reply;
    this.rlHouse = rlHouse;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching, so it returns the layout's own root for bind. The root
   * is added by hand when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With id updated before each lookup, a break reports the first id in this sequence that is
    // absent. For example, if ed_answer and reply are both missing, btn_send is found, the
    // ed_answer check breaks, and reply is never looked up.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_answer;
      EditText edAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edAnswer == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.im_right;
      ImageView imRight = ViewBindings.findChildViewById(rootView, id);
      if (imRight == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.lv_error_detail;
      ListView lvErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvErrorDetail == null) {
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

      // The arguments follow the constructor's parameter order. btnSend and tvText are both
      // TextViews, and imRight and imgRefresh are both ImageViews, so swapping either pair would
      // compile and bind the wrong view. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityErrorDetailBinding((LinearLayout) rootView, btnSend, edAnswer, framelayout,
          imRight, imgRefresh, lvErrorDetail, reply, rlHouse, tvText);
    }
    // Turns the int id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
