/*
 * Wraps the dhzj_jb_poplayout layout. bind finds thirteen views under the root LinearLayout and
 * stores them in final fields. Among them are one EditText, two LinearLayout groups, two plain
 * Views, an ImageView and seven TextViews. Callers attach listeners and read input through these
 * fields, for example the text typed into yuanyin. The object holds nothing beyond the references,
 * and binding stops with a NullPointerException at the first id the layout lacks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DhzjJbPoplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView gao;

  /**
   * linet and linet1 are bound as LinearLayout groups, so callers can show, hide or refill them as
   * whole sections.
   */
  @NonNull
  public final LinearLayout linet;

  @NonNull
  public final LinearLayout linet1;

  @NonNull
  public final TextView qd;

  @NonNull
  public final TextView qx;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  /**
   * viewBlank and viewBlank1 are typed as plain View, so without a cast only View methods such as
   * click listeners and visibility can be used on them.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView way;

  /**
   * The only EditText here, so the only field whose text the user can change; its getText may be
   * empty if nothing was typed.
   */
  @NonNull
  public final EditText yuanyin;

  @NonNull
  public final TextView zhong;

  private DhzjJbPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView gao, @NonNull LinearLayout linet, @NonNull LinearLayout linet1,
      @NonNull TextView qd, @NonNull TextView qx, @NonNull TextView time1, @NonNull TextView time2,
      @NonNull View viewBlank, @NonNull View viewBlank1, @NonNull TextView way,
      @NonNull EditText yuanyin, @NonNull TextView zhong) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.gao = gao;
    this.linet = linet;
    this.linet1 = linet1;
    this.qd = qd;
    this.qx = qx;
    this.time1 = time1;
    this.time2 = time2;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.way = way;
    this.yuanyin = yuanyin;
    this.zhong = zhong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjJbPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjJbPoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the addView below attaches it only on request and needs a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.dhzj_jb_poplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjJbPoplayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // The thirteen lookups run in field order and the first null ends the block. For example, if
    // zhong is the only missing view, all twelve earlier lookups succeed before the exception
    // names zhong.
    missingId: {
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.gao;
      TextView gao = ViewBindings.findChildViewById(rootView, id);
      if (gao == null) {
        break missingId;
      }

      id = R.id.linet;
      LinearLayout linet = ViewBindings.findChildViewById(rootView, id);
      if (linet == null) {
        break missingId;
      }

      id = R.id.linet1;
      LinearLayout linet1 = ViewBindings.findChildViewById(rootView, id);
      if (linet1 == null) {
        break missingId;
      }

      id = R.id.qd;
      TextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // Looked up as View, so any widget type declared under this id satisfies the lookup.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.way;
      TextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      id = R.id.yuanyin;
      EditText yuanyin = ViewBindings.findChildViewById(rootView, id);
      if (yuanyin == null) {
        break missingId;
      }

      id = R.id.zhong;
      TextView zhong = ViewBindings.findChildViewById(rootView, id);
      if (zhong == null) {
        break missingId;
      }

      // Reached only after all thirteen views are found. The cast requires the layout's root
      // element to be a LinearLayout.
      return new DhzjJbPoplayoutBinding((LinearLayout) rootView, cancle, gao, linet, linet1, qd, qx,
          time1, time2, viewBlank, viewBlank1, way, yuanyin, zhong);
    }
    // The resource name of the failing id makes the exception point to the layout entry that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
