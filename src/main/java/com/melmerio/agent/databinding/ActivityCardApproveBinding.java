/*
 * Binds the views of the activity_card_approve layout, the largest holder here: 32 required child
 * views plus the LinearLayout root. They include text views, a CircleImageView, a
 * NoScrollGridView, a NoScrollListView, a ScrollView and a PullToRefreshLayout. inflate builds the
 * tree and passes it to bind, which looks each id up in a fixed order. bind aborts with a
 * NullPointerException naming the first id that is absent, and otherwise hands every view to the
 * private constructor. Instances only hold final references, and every bind call repeats all 32
 * lookups.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityCardApproveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView applyExcuse;

  @NonNull
  public final TextView applyExcuses;

  @NonNull
  public final TextView applyNum;

  @NonNull
  public final TextView applyNums;

  @NonNull
  public final TextView applyType;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView beginTime;

  @NonNull
  public final TextView bukaTime;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final TextView fj;

  @NonNull
  public final NoScrollGridView fjgridview;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imagApproveStatus;

  @NonNull
  public final LinearLayout lineApply;

  @NonNull
  public final LinearLayout lineCard;

  @NonNull
  public final LinearLayout lineMain;

  /**
   * A NoScrollListView from the app's widget package rather than a platform ListView; the field
   * type has to match the class used for this id in the layout.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final RelativeLayout rlBuka;

  /**
   * scroll and swipeRefreshLayout are separate ids, each required on its own; bind does not check
   * how they are nested.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView startTime;

  /**
   * Named swipeRefreshLayout after its id, but typed as the app's PullToRefreshLayout, so calls on
   * this field use that class's API.
   */
  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeContent;

  /**
   * Takes 33 views positionally, with long runs of TextView parameters. Arguments of the same type
   * can be swapped without a compile error, so the order here, in bind's call and in the
   * assignments below must stay matched. A new view needs a field, a parameter, a lookup and an
   * argument.
   */
  private ActivityCardApproveBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView applyExcuse, @NonNull TextView applyExcuses, @NonNull TextView applyNum,
      @NonNull TextView applyNums, @NonNull TextView applyType, @NonNull CircleImageView avatar,
      @NonNull TextView beginTime, @NonNull TextView bukaTime, @NonNull TextView content,
      @NonNull TextView delete, @NonNull TextView department, @NonNull TextView endTime,
      @NonNull TextView finish, @NonNull TextView finishTime, @NonNull TextView fj,
      @NonNull NoScrollGridView fjgridview, @NonNull FrameLayout frame,
      @NonNull ImageView imagApproveStatus, @NonNull LinearLayout lineApply,
      @NonNull LinearLayout lineCard, @NonNull LinearLayout lineMain,
      @NonNull NoScrollListView listview, @NonNull TextView name, @NonNull TextView reason,
      @NonNull TextView refuse, @NonNull RelativeLayout rlBuka, @NonNull ScrollView scroll,
      @NonNull TextView startTime, @NonNull PullToRefreshLayout swipeRefreshLayout,
      @NonNull TextView time, @NonNull TextView typeContent) {
    // Assignments only; no view is modified or configured here, so the views keep the state the
    // layout gave them.
    this.rootView = rootView;
    this.agree = agree;
    this.applyExcuse = applyExcuse;
    this.applyExcuses = applyExcuses;
    this.applyNum = applyNum;
    this.applyNums = applyNums;
    this.applyType = applyType;
    this.avatar = avatar;
    this.beginTime = beginTime;
    this.bukaTime = bukaTime;
    this.content = content;
    this.delete = delete;
    this.department = department;
    this.endTime = endTime;
    this.finish = finish;
    this.finishTime = finishTime;
    this.fj = fj;
    this.fjgridview = fjgridview;
    this.frame = frame;
    this.imagApproveStatus = imagApproveStatus;
    this.lineApply = lineApply;
    this.lineCard = lineCard;
    this.lineMain = lineMain;
    this.listview = listview;
    this.name = name;
    this.reason = reason;
    this.refuse = refuse;
    this.rlBuka = rlBuka;
    this.scroll = scroll;
    this.startTime = startTime;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.time = time;
    this.typeContent = typeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, the LinearLayout under which all 32 children were found.
    return rootView;
  }

  @NonNull
  public static ActivityCardApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout attributes on the root have no container to
    // produce layout params from until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; adding happens
    // next when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardApproveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, from agree to type_content; this order
      // decides which id is reported when several are absent.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.apply_excuse;
      TextView applyExcuse = ViewBindings.findChildViewById(rootView, id);
      if (applyExcuse == null) {
        break missingId;
      }

      id = R.id.apply_excuses;
      TextView applyExcuses = ViewBindings.findChildViewById(rootView, id);
      if (applyExcuses == null) {
        break missingId;
      }

      id = R.id.apply_num;
      TextView applyNum = ViewBindings.findChildViewById(rootView, id);
      if (applyNum == null) {
        break missingId;
      }

      id = R.id.apply_nums;
      TextView applyNums = ViewBindings.findChildViewById(rootView, id);
      if (applyNums == null) {
        break missingId;
      }

      id = R.id.apply_type;
      TextView applyType = ViewBindings.findChildViewById(rootView, id);
      if (applyType == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findChildViewById is generic, so the declared type of the variable decides the cast; a
      // view of another class under this id fails with ClassCastException instead of the
      // NullPointerException below.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.begin_time;
      TextView beginTime = ViewBindings.findChildViewById(rootView, id);
      if (beginTime == null) {
        break missingId;
      }

      id = R.id.buka_time;
      TextView bukaTime = ViewBindings.findChildViewById(rootView, id);
      if (bukaTime == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A failed lookup for any one view, such as delete, aborts the whole bind; there is no
      // partial binding with optional views.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.finish_time;
      TextView finishTime = ViewBindings.findChildViewById(rootView, id);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.fj;
      TextView fj = ViewBindings.findChildViewById(rootView, id);
      if (fj == null) {
        break missingId;
      }

      id = R.id.fjgridview;
      NoScrollGridView fjgridview = ViewBindings.findChildViewById(rootView, id);
      if (fjgridview == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imag_approve_status;
      ImageView imagApproveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imagApproveStatus == null) {
        break missingId;
      }

      id = R.id.line_apply;
      LinearLayout lineApply = ViewBindings.findChildViewById(rootView, id);
      if (lineApply == null) {
        break missingId;
      }

      id = R.id.line_card;
      LinearLayout lineCard = ViewBindings.findChildViewById(rootView, id);
      if (lineCard == null) {
        break missingId;
      }

      id = R.id.line_main;
      LinearLayout lineMain = ViewBindings.findChildViewById(rootView, id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.rl_buka;
      RelativeLayout rlBuka = ViewBindings.findChildViewById(rootView, id);
      if (rlBuka == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // This id keeps its camel-case spelling, so the resource is R.id.swipeRefreshLayout while
      // the neighbouring ids use underscores; renaming it in the layout means updating this line.
      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type_content;
      TextView typeContent = ViewBindings.findChildViewById(rootView, id);
      if (typeContent == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityCardApproveBinding((LinearLayout) rootView, agree, applyExcuse,
          applyExcuses, applyNum, applyNums, applyType, avatar, beginTime, bukaTime, content,
          delete, department, endTime, finish, finishTime, fj, fjgridview, frame, imagApproveStatus,
          lineApply, lineCard, lineMain, listview, name, reason, refuse, rlBuka, scroll, startTime,
          swipeRefreshLayout, time, typeContent);
    }
    // id holds the value set just before the failing lookup; for example, if agree and
    // type_content were both absent, agree is reported because it is checked first, and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
