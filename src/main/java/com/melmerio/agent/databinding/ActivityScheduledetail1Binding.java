/*
 * Binds the activity_scheduledetail1 layout, rooted at a LinearLayout, to fifteen typed fields:
 * ten TextViews, two LinearLayouts, an ImageView, a VerticalScrollView and the included title bar
 * wrapped in a CommonTitleBinding. inflate builds the tree and passes its root to bind. bind
 * resolves each id in alphabetical field order, hands all fifteen results to the private
 * constructor, and throws for the first id it cannot find. The fields are final, so the binding
 * stays tied to the tree it was built from, and getRoot returns that root.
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
import com.melmerio.agent.widget.VerticalScrollView;

public final class ActivityScheduledetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final LinearLayout llClientStatue;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final VerticalScrollView maincontent;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView scheduleStatue;

  @NonNull
  public final TextView time;

  /**
   * Holds the nested binding for the title_bar view, so the title's views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView wuxiao;

  /**
   * Ten of these parameters are TextViews, so swapping two in the call from bind compiles but
   * wires the wrong views; keep the order in step with the fields.
   */
  private ActivityScheduledetail1Binding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView complete, @NonNull TextView content, @NonNull TextView createTime,
      @NonNull TextView delete, @NonNull ImageView imNonet, @NonNull LinearLayout llClientStatue,
      @NonNull LinearLayout llCreateTime, @NonNull VerticalScrollView maincontent,
      @NonNull TextView modify, @NonNull TextView scheduleStatue, @NonNull TextView time,
      @NonNull CommonTitleBinding titleBar, @NonNull TextView type, @NonNull TextView wuxiao) {
    this.rootView = rootView;
    this.agent = agent;
    this.complete = complete;
    this.content = content;
    this.createTime = createTime;
    this.delete = delete;
    this.imNonet = imNonet;
    this.llClientStatue = llClientStatue;
    this.llCreateTime = llCreateTime;
    this.maincontent = maincontent;
    this.modify = modify;
    this.scheduleStatue = scheduleStatue;
    this.time = time;
    this.titleBar = titleBar;
    this.type = type;
    this.wuxiao = wuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduledetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduledetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attaching happens below only on request; parent must then
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_scheduledetail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduledetail1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow alphabetical field order, which decides which id is reported when several are
    // absent: with both delete and wuxiao gone, id is R.id.delete at the break.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      id = R.id.ll_clientStatue;
      LinearLayout llClientStatue = ViewBindings.findChildViewById(rootView, id);
      if (llClientStatue == null) {
        break missingId;
      }

      id = R.id.ll_createTime;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.maincontent;
      VerticalScrollView maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.scheduleStatue;
      TextView scheduleStatue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatue == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // title_bar is fetched as a plain View because only its nested binding is stored.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Called between the time and type lookups, so anything it throws comes out of bind before
      // type and wuxiao are checked, and no outer binding is built.
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.wuxiao;
      TextView wuxiao = ViewBindings.findChildViewById(rootView, id);
      if (wuxiao == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the cast requires a LinearLayout
      // root.
      return new ActivityScheduledetail1Binding((LinearLayout) rootView, agent, complete, content,
          createTime, delete, imNonet, llClientStatue, llCreateTime, maincontent, modify,
          scheduleStatue, time, binding_titleBar, type, wuxiao);
    }
    // getResourceName gives the full package:type/entry name of whichever id stopped the lookup,
    // such as a name ending in id/wuxiao when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
