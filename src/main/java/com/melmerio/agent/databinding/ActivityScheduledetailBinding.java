/*
 * Binds the views of the activity_scheduledetail layout to typed, final fields, so callers reach
 * each view without their own id lookups. Callers either use one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * every required id under the root in a fixed order and wraps the included title bar in its own
 * CommonTitleBinding. It builds the object only after every lookup has returned a view. The object
 * holds view references only, and the private constructor sets each of them once.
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
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.VerticalScrollView;

/**
 * Instances can only come from bind, because the constructor is private. getRoot exposes the
 * top-level LinearLayout of the inflated layout, which is the view to install as the screen's
 * content.
 */
public final class ActivityScheduledetailBinding implements ViewBinding {
  /**
   * This is the same view that was handed to bind, cast to LinearLayout. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  /**
   * The declared type is the custom NoScrollListView, so the layout element with this id must be
   * that class or a subclass. Otherwise bind fails with a ClassCastException instead of returning.
   */
  @NonNull
  public final NoScrollListView clientlist;

  @NonNull
  public final TextView clientname;

  @NonNull
  public final TextView clientstatus;

  @NonNull
  public final TextView clienttype;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView createdate;

  @NonNull
  public final TextView createperson;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView houseAgent;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView housePriceUnit;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseTraceDate;

  @NonNull
  public final TextView houseUnitPriceOrArea;

  @NonNull
  public final NoScrollListView houselist;

  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final ImageView isImg;

  @NonNull
  public final ImageView isIntrust;

  @NonNull
  public final ImageView isKey;

  @NonNull
  public final ImageView isSchoolDistrict;

  @NonNull
  public final ImageView isSingle;

  @NonNull
  public final ImageView isSubway;

  @NonNull
  public final ImageView isUrgent;

  @NonNull
  public final TextView kybh;

  @NonNull
  public final LinearLayout layoutHouse;

  @NonNull
  public final LinearLayout layoutHouselist;

  @NonNull
  public final ImageView less;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCreatedate;

  @NonNull
  public final LinearLayout llCreateperson;

  @NonNull
  public final LinearLayout llOwnerStatue;

  /**
   * The declared type is the custom VerticalScrollView, so the same type rule applies to the
   * maincontent element in the layout.
   */
  @NonNull
  public final VerticalScrollView maincontent;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView ownerStatue;

  @NonNull
  public final TextView remindNext;

  @NonNull
  public final TextView scheduleStatue;

  @NonNull
  public final TextView time1;

  /**
   * This holds a nested binding for the included title layout, not a View. Views inside the title
   * bar are reached through this object's own fields.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txthouse;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView wuxiao;

  /**
   * The constructor only stores references. bind, its only caller, has already checked every
   * argument for null, so no check is repeated here.
   */
  private ActivityScheduledetailBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull NoScrollListView clientlist, @NonNull TextView clientname,
      @NonNull TextView clientstatus, @NonNull TextView clienttype, @NonNull TextView complete,
      @NonNull ImageView copy, @NonNull TextView createTime, @NonNull TextView createdate,
      @NonNull TextView createperson, @NonNull TextView delete, @NonNull TextView houseAgent,
      @NonNull TextView houseDetail, @NonNull TextView housePrice, @NonNull TextView housePriceUnit,
      @NonNull TextView houseTitle, @NonNull TextView houseTraceDate,
      @NonNull TextView houseUnitPriceOrArea, @NonNull NoScrollListView houselist,
      @NonNull ImageView imNonet, @NonNull ImageView isImg, @NonNull ImageView isIntrust,
      @NonNull ImageView isKey, @NonNull ImageView isSchoolDistrict, @NonNull ImageView isSingle,
      @NonNull ImageView isSubway, @NonNull ImageView isUrgent, @NonNull TextView kybh,
      @NonNull LinearLayout layoutHouse, @NonNull LinearLayout layoutHouselist,
      @NonNull ImageView less, @NonNull LinearLayout llBottom, @NonNull LinearLayout llClient,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llCreatedate,
      @NonNull LinearLayout llCreateperson, @NonNull LinearLayout llOwnerStatue,
      @NonNull VerticalScrollView maincontent, @NonNull ImageView more, @NonNull TextView note,
      @NonNull TextView ownerStatue, @NonNull TextView remindNext,
      @NonNull TextView scheduleStatue, @NonNull TextView time1,
      @NonNull CommonTitleBinding titleBar, @NonNull TextView txtOperate,
      @NonNull TextView txthouse, @NonNull TextView type, @NonNull TextView wuxiao) {
    this.rootView = rootView;
    this.agent = agent;
    this.clientlist = clientlist;
    this.clientname = clientname;
    this.clientstatus = clientstatus;
    this.clienttype = clienttype;
    this.complete = complete;
    this.copy = copy;
    this.createTime = createTime;
    this.createdate = createdate;
    this.createperson = createperson;
    this.delete = delete;
    this.houseAgent = houseAgent;
    this.houseDetail = houseDetail;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseTitle = houseTitle;
    this.houseTraceDate = houseTraceDate;
    this.houseUnitPriceOrArea = houseUnitPriceOrArea;
    this.houselist = houselist;
    this.imNonet = imNonet;
    this.isImg = isImg;
    this.isIntrust = isIntrust;
    this.isKey = isKey;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSingle = isSingle;
    this.isSubway = isSubway;
    this.isUrgent = isUrgent;
    this.kybh = kybh;
    this.layoutHouse = layoutHouse;
    this.layoutHouselist = layoutHouselist;
    this.less = less;
    this.llBottom = llBottom;
    this.llClient = llClient;
    this.llCreateTime = llCreateTime;
    this.llCreatedate = llCreatedate;
    this.llCreateperson = llCreateperson;
    this.llOwnerStatue = llOwnerStatue;
    this.maincontent = maincontent;
    this.more = more;
    this.note = note;
    this.ownerStatue = ownerStatue;
    this.remindNext = remindNext;
    this.scheduleStatue = scheduleStatue;
    this.time1 = time1;
    this.titleBar = titleBar;
    this.txtOperate = txtOperate;
    this.txthouse = txthouse;
    this.type = type;
    this.wuxiao = wuxiao;
  }

  /**
   * Returns the same LinearLayout on every call. It cannot be null once the binding exists.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
   * and nothing is attached. The caller must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static ActivityScheduledetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it. If
   * attachToParent is false, parent is used only to build the root's LayoutParams.
   */
  @NonNull
  public static ActivityScheduledetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. LayoutInflater returns the parent, not the inflated layout
    // root, when asked to attach, and bind needs the layout root. Passing parent still lets the
    // root's layout_* attributes produce LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.activity_scheduledetail, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as inflating with attach set to true: the
      // root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_scheduledetail, or at least a LinearLayout
   * that contains every required id as a descendant. Otherwise bind throws a NullPointerException
   * for the first missing id, or a ClassCastException for a view of the wrong type.
   */
  @NonNull
  public static ActivityScheduledetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every check succeeds on the normal path, and the method returns from inside this block. Code
    // after the block therefore runs only after a break, and at that point id still holds the id
    // whose lookup failed. For example, if the layout has every view up to houseTitle but lacks
    // houseTraceDate, the checks pass through houseTitle, id becomes R.id.houseTraceDate, the
    // lookup returns null, and the break leads to the message "Missing required view with ID:
    // <package>:id/houseTraceDate".
    missingId: {
      id = R.id.agent;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Its generic result is cast on assignment, so a view of a different class under
      // this id fails here with a ClassCastException rather than yielding null.
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor parameters. Only the first missing id
      // is reported, even if several are absent.
      id = R.id.clientlist;
      NoScrollListView clientlist = ViewBindings.findChildViewById(rootView, id);
      if (clientlist == null) {
        break missingId;
      }

      id = R.id.clientname;
      TextView clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.clientstatus;
      TextView clientstatus = ViewBindings.findChildViewById(rootView, id);
      if (clientstatus == null) {
        break missingId;
      }

      id = R.id.clienttype;
      TextView clienttype = ViewBindings.findChildViewById(rootView, id);
      if (clienttype == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.createdate;
      TextView createdate = ViewBindings.findChildViewById(rootView, id);
      if (createdate == null) {
        break missingId;
      }

      id = R.id.createperson;
      TextView createperson = ViewBindings.findChildViewById(rootView, id);
      if (createperson == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.houseAgent;
      TextView houseAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseAgent == null) {
        break missingId;
      }

      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.housePrice;
      TextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.housePriceUnit;
      TextView housePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (housePriceUnit == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.houseTraceDate;
      TextView houseTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (houseTraceDate == null) {
        break missingId;
      }

      id = R.id.houseUnitPriceOrArea;
      TextView houseUnitPriceOrArea = ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPriceOrArea == null) {
        break missingId;
      }

      id = R.id.houselist;
      NoScrollListView houselist = ViewBindings.findChildViewById(rootView, id);
      if (houselist == null) {
        break missingId;
      }

      // Field names are camel-case forms of the XML ids: im_nonet becomes imNonet here, and
      // likewise for layout_house, the ll_ ids, remind_next, title_bar and txt_operate. A renamed
      // id must be changed in both the lookup and the field.
      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      id = R.id.isImg;
      ImageView isImg = ViewBindings.findChildViewById(rootView, id);
      if (isImg == null) {
        break missingId;
      }

      id = R.id.isIntrust;
      ImageView isIntrust = ViewBindings.findChildViewById(rootView, id);
      if (isIntrust == null) {
        break missingId;
      }

      id = R.id.isKey;
      ImageView isKey = ViewBindings.findChildViewById(rootView, id);
      if (isKey == null) {
        break missingId;
      }

      id = R.id.isSchoolDistrict;
      ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
      if (isSchoolDistrict == null) {
        break missingId;
      }

      id = R.id.isSingle;
      ImageView isSingle = ViewBindings.findChildViewById(rootView, id);
      if (isSingle == null) {
        break missingId;
      }

      id = R.id.isSubway;
      ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
      if (isSubway == null) {
        break missingId;
      }

      id = R.id.isUrgent;
      ImageView isUrgent = ViewBindings.findChildViewById(rootView, id);
      if (isUrgent == null) {
        break missingId;
      }

      id = R.id.kybh;
      TextView kybh = ViewBindings.findChildViewById(rootView, id);
      if (kybh == null) {
        break missingId;
      }

      id = R.id.layout_house;
      LinearLayout layoutHouse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouse == null) {
        break missingId;
      }

      id = R.id.layout_houselist;
      LinearLayout layoutHouselist = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouselist == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_client;
      LinearLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.ll_createTime;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_createdate;
      LinearLayout llCreatedate = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedate == null) {
        break missingId;
      }

      id = R.id.ll_createperson;
      LinearLayout llCreateperson = ViewBindings.findChildViewById(rootView, id);
      if (llCreateperson == null) {
        break missingId;
      }

      id = R.id.ll_ownerStatue;
      LinearLayout llOwnerStatue = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerStatue == null) {
        break missingId;
      }

      id = R.id.maincontent;
      VerticalScrollView maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.ownerStatue;
      TextView ownerStatue = ViewBindings.findChildViewById(rootView, id);
      if (ownerStatue == null) {
        break missingId;
      }

      id = R.id.remind_next;
      TextView remindNext = ViewBindings.findChildViewById(rootView, id);
      if (remindNext == null) {
        break missingId;
      }

      id = R.id.scheduleStatue;
      TextView scheduleStatue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatue == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is looked up as a plain View, because the include keeps only its root under
      // this id. Its inner views are resolved by the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the lookups that follow.
      // The binding object, not the raw View, is what reaches the constructor.
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txthouse;
      TextView txthouse = ViewBindings.findChildViewById(rootView, id);
      if (txthouse == null) {
        break missingId;
      }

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

      // The cast requires the root itself to be a LinearLayout. Any other root type fails with a
      // ClassCastException, even when every child is present. The arguments are positional and
      // must stay in the constructor's parameter order, because many of them share the type
      // TextView and a swap would still compile.
      return new ActivityScheduledetailBinding((LinearLayout) rootView, agent, clientlist,
          clientname, clientstatus, clienttype, complete, copy, createTime, createdate,
          createperson, delete, houseAgent, houseDetail, housePrice, housePriceUnit, houseTitle,
          houseTraceDate, houseUnitPriceOrArea, houselist, imNonet, isImg, isIntrust, isKey,
          isSchoolDistrict, isSingle, isSubway, isUrgent, kybh, layoutHouse, layoutHouselist, less,
          llBottom, llClient, llCreateTime, llCreatedate, llCreateperson, llOwnerStatue,
          maincontent, more, note, ownerStatue, remindNext, scheduleStatue, time1, binding_titleBar,
          txtOperate, txthouse, type, wuxiao);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the XML id instead of a number. The local String may reuse the label's name because
    // labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id raises the same exception type, so the message is the only place that names
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
