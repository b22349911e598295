/*
 * Ties the views of the activity_elcontract_detail layout to typed final fields, so callers reach
 * them without looking them up. Both inflate methods end in bind, and a caller can also call bind
 * on a view tree it already has. bind looks up thirty-one ids under the root in a fixed order and
 * passes the results to the private constructor, so an instance exists only when every lookup
 * succeeded. The first absent id ends the lookup with a NullPointerException that names that
 * resource, and the included title view is wrapped in its own CommonTitleBinding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityElcontractDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientnum;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  @NonNull
  public final ImageView copyh;

  @NonNull
  public final NoScrollGridView gridmaiffj;

  @NonNull
  public final NoScrollGridView gridmffj;

  @NonNull
  public final NoScrollGridView gridqtfj;

  @NonNull
  public final TextView housenum;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final TextView khxm;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout lineeqb;

  @NonNull
  public final LinearLayout linefdd;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final MyPullUpListView loglistview;

  @NonNull
  public final TextView moban;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView qyfs;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView start;

  /**
   * Holds a binding, not a view: bind finds the staus_title view and builds a CommonTitleBinding
   * from it, so the title's children are reached through this field's own fields.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView yzxm;

  private ActivityElcontractDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientnum, @NonNull ImageView copy1, @NonNull ImageView copy2,
      @NonNull ImageView copyh, @NonNull NoScrollGridView gridmaiffj,
      @NonNull NoScrollGridView gridmffj, @NonNull NoScrollGridView gridqtfj,
      @NonNull TextView housenum, @NonNull TextView htbh, @NonNull TextView khxm,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout lineeqb,
      @NonNull LinearLayout linefdd, @NonNull NoScrollListView listview,
      @NonNull LinearLayout llBottom1, @NonNull MyPullUpListView loglistview,
      @NonNull TextView moban, @NonNull TextView op1, @NonNull TextView op2, @NonNull TextView qyfs,
      @NonNull ScrollView scroll, @NonNull TextView start, @NonNull CommonTitleBinding stausTitle,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txtOperate, @NonNull View view1, @NonNull View view2,
      @NonNull TextView yzxm) {
    this.rootView = rootView;
    this.clientnum = clientnum;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.copyh = copyh;
    this.gridmaiffj = gridmaiffj;
    this.gridmffj = gridmffj;
    this.gridqtfj = gridqtfj;
    this.housenum = housenum;
    this.htbh = htbh;
    this.khxm = khxm;
    this.line1 = line1;
    this.line2 = line2;
    this.lineeqb = lineeqb;
    this.linefdd = linefdd;
    this.listview = listview;
    this.llBottom1 = llBottom1;
    this.loglistview = loglistview;
    this.moban = moban;
    this.op1 = op1;
    this.op2 = op2;
    this.qyfs = qyfs;
    this.scroll = scroll;
    this.start = start;
    this.stausTitle = stausTitle;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtOperate = txtOperate;
    this.view1 = view1;
    this.view2 = view2;
    this.yzxm = yzxm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElcontractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the layout's own root rather than
   * parent, and that root is what bind needs. If attachToParent is true, the root is added by
   * hand. parent must then be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityElcontractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elcontract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches rootView's descendants and returns null when none has
   * the id. rootView itself must be a LinearLayout, or the cast in the final return throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityElcontractDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null check breaks out of this labelled block while id still holds the id that failed.
    // Reaching the return inside it means every lookup succeeded. For example, if copy2 is absent,
    // clientnum and copy1 are found, id becomes copy2's id, and the exception names copy2. The
    // later ids are never looked up, so with several missing views the earliest in this sequence
    // is the one reported.
    missingId: {
      id = R.id.clientnum;
      TextView clientnum = ViewBindings.findChildViewById(rootView, id);
      if (clientnum == null) {
        break missingId;
      }

      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      ImageView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.copyh;
      ImageView copyh = ViewBindings.findChildViewById(rootView, id);
      if (copyh == null) {
        break missingId;
      }

      id = R.id.gridmaiffj;
      NoScrollGridView gridmaiffj = ViewBindings.findChildViewById(rootView, id);
      if (gridmaiffj == null) {
        break missingId;
      }

      id = R.id.gridmffj;
      NoScrollGridView gridmffj = ViewBindings.findChildViewById(rootView, id);
      if (gridmffj == null) {
        break missingId;
      }

      id = R.id.gridqtfj;
      NoScrollGridView gridqtfj = ViewBindings.findChildViewById(rootView, id);
      if (gridqtfj == null) {
        break missingId;
      }

      id = R.id.housenum;
      TextView housenum = ViewBindings.findChildViewById(rootView, id);
      if (housenum == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineeqb;
      LinearLayout lineeqb = ViewBindings.findChildViewById(rootView, id);
      if (lineeqb == null) {
        break missingId;
      }

      id = R.id.linefdd;
      LinearLayout linefdd = ViewBindings.findChildViewById(rootView, id);
      if (linefdd == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.loglistview;
      MyPullUpListView loglistview = ViewBindings.findChildViewById(rootView, id);
      if (loglistview == null) {
        break missingId;
      }

      id = R.id.moban;
      TextView moban = ViewBindings.findChildViewById(rootView, id);
      if (moban == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.qyfs;
      TextView qyfs = ViewBindings.findChildViewById(rootView, id);
      if (qyfs == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Fetched as a plain View because this code only checks that it is present; the next line
      // resolves its children.
      id = R.id.staus_title;
      View staus_title = ViewBindings.findChildViewById(rootView, id);
      if (staus_title == null) {
        break missingId;
      }
      CommonTitleBinding stausTitle = CommonTitleBinding.bind(staus_title);

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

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

      id = R.id.yzxm;
      TextView yzxm = ViewBindings.findChildViewById(rootView, id);
      if (yzxm == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many of them share
      // the TextView type, so a swap would still compile and bind the wrong view to a field.
      return new ActivityElcontractDetailBinding((LinearLayout) rootView, clientnum, copy1, copy2,
          copyh, gridmaiffj, gridmffj, gridqtfj, housenum, htbh, khxm, line1, line2, lineeqb,
          linefdd, listview, llBottom1, loglistview, moban, op1, op2, qyfs, scroll, start, stausTitle,
          txt1, txt2, txt3, txtOperate, view1, view2, yzxm);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name, so
    // the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
