/*
 * Binds the views of the activity_community layout to typed final fields, so callers can reach
 * each one without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which then passes the new root to bind, or hands an already inflated root
 * straight to bind. bind looks up every required child by id in a fixed order, and calls the
 * private constructor only when all of them are found. The first missing id ends the lookups and
 * is reported in a NullPointerException. An instance therefore never holds a null view, and
 * getRoot returns the same root that bind received.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityCommunityBinding implements ViewBinding {
  /**
   * The root passed to bind, after a cast to LinearLayout; getRoot hands it back unchanged. Unlike
   * the child fields it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. bind supplies a
   * non-null view for every one, so the NonNull marks hold for the life of the instance.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckBox cbCollect1;

  @NonNull
  public final CollapsingToolbarLayout collapseTab;

  @NonNull
  public final TextView community;

  @NonNull
  public final LinearLayout houseComment;

  @NonNull
  public final ImageView imgHouseCommentExpand;

  @NonNull
  public final ImageView imgOwnershipCommentExpand;

  @NonNull
  public final ImageView imgViewStaticMap;

  @NonNull
  public final ImageView ivBack;


  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout layoutOwnershipComment;

  @NonNull
  public final LinearLayout layoutRentHouses;

  @NonNull
  public final LinearLayout layoutUsedHouses;

  /**
   * linechart and priceChart are chart views of two different classes, one from the
   * com.github.mikephil.charting package and one from lecho.lib.hellocharts. Each is found by its
   * own id and neither depends on the other here.
   */
  @NonNull
  public final LineChart linechart;

  @NonNull
  public final TextView navbarTitle;

  @NonNull
  public final LineChartView priceChart;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rvImage and rvImageType are separate RecyclerViews. Nothing in this class sets an adapter or
   * layout manager on either, so the caller must supply those before they show content.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvImageType;

  @NonNull
  public final NestedScrollView scollview;

  @NonNull
  public final ImageView seeloaction;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCarportNum;

  @NonNull
  public final TextView txtCommunityFee;

  @NonNull
  public final TextView txtCommunityType;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDeveloper;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtDoorNum;

  @NonNull
  public final TextView txtEvaluatePreview;

  @NonNull
  public final TextView txtFinishTime;

  @NonNull
  public final TextView txtGreeningRate;

  @NonNull
  public final TextView txtMapLabel;

  @NonNull
  public final TextView txtMonthPercent;

  @NonNull
  public final TextView txtMonthValue;

  @NonNull
  public final TextView txtOwnership;

  @NonNull
  public final TextView txtPageNum;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRentHouseCount;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtStreet;

  @NonNull
  public final TextView txtTrendTitle;

  @NonNull
  public final TextView txtTypeSelect;

  @NonNull
  public final TextView txtUnitPrice;

  @NonNull
  public final TextView txtUsedHouseCount;

  @NonNull
  public final TextView txtVolumeRate;

  @NonNull
  public final TextView txtWeekPercent;

  @NonNull
  public final TextView txtWeekValue;

  @NonNull
  public final TextView txtYearPercent;

  @NonNull
  public final TextView txtYearValue;

  /**
   * No adapter is attached to this ViewPager here; like the RecyclerViews, it is only located and
   * stored.
   */
  @NonNull
  public final ViewPager vpAlbum;

  @NonNull
  public final TextView xqgk;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share the TextView
   * type, so the argument order in bind's call must match this list exactly: swapping two of them
   * would still compile but would point the fields at the wrong views.
   */
  private ActivityCommunityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CheckBox cbCollect1, @NonNull CollapsingToolbarLayout collapseTab,
      @NonNull TextView community, @NonNull LinearLayout houseComment,
      @NonNull ImageView imgHouseCommentExpand, @NonNull ImageView imgOwnershipCommentExpand,
      @NonNull ImageView imgViewStaticMap,
          @NonNull ImageView ivBack, @NonNull LinearLayout layoutMap,
      @NonNull LinearLayout layoutOwnershipComment, @NonNull LinearLayout layoutRentHouses,
      @NonNull LinearLayout layoutUsedHouses, @NonNull LineChart linechart,
      @NonNull TextView navbarTitle, @NonNull LineChartView priceChart,
          @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvImageType,
      @NonNull NestedScrollView scollview, @NonNull ImageView seeloaction, @NonNull ImageView share,
      @NonNull Toolbar toolbar, @NonNull TextView txtCarportNum,
      @NonNull TextView txtCommunityFee, @NonNull TextView txtCommunityType,
      @NonNull TextView txtCompany, @NonNull TextView txtDeveloper,
      @NonNull TextView txtDistrict, @NonNull TextView txtDoorNum,
      @NonNull TextView txtEvaluatePreview, @NonNull TextView txtFinishTime,
      @NonNull TextView txtGreeningRate, @NonNull TextView txtMapLabel,
      @NonNull TextView txtMonthPercent, @NonNull TextView txtMonthValue,
      @NonNull TextView txtOwnership, @NonNull TextView txtPageNum, @NonNull TextView txtPhone,
      @NonNull TextView txtRentHouseCount, @NonNull TextView txtShare, @NonNull TextView txtStreet,
      @NonNull TextView txtTrendTitle, @NonNull TextView txtTypeSelect,
      @NonNull TextView txtUnitPrice, @NonNull TextView txtUsedHouseCount,
      @NonNull TextView txtVolumeRate, @NonNull TextView txtWeekPercent,
      @NonNull TextView txtWeekValue, @NonNull TextView txtYearPercent, @NonNull TextView txtYearValue,
      @NonNull ViewPager vpAlbum, @NonNull TextView xqgk) {
    // Plain reference assignments with no checks. A null can only arrive if a caller other than
    // bind passed one, and the private constructor rules that out.
    this.rootView = rootView;
    this.appbar = appbar;
    this.cbCollect1 = cbCollect1;
    this.collapseTab = collapseTab;
    this.community = community;
    this.houseComment = houseComment;
    this.imgHouseCommentExpand = imgHouseCommentExpand;
    this.imgOwnershipCommentExpand = imgOwnershipCommentExpand;
    this.imgViewStaticMap = imgViewStaticMap;
    this.ivBack = ivBack;
    this.layoutMap = layoutMap;

    this.layoutOwnershipComment = layoutOwnershipComment;
    this.layoutRentHouses = layoutRentHouses;
    this.layoutUsedHouses = layoutUsedHouses;
    this.linechart = linechart;
    this.navbarTitle = navbarTitle;
    this.priceChart = priceChart;
    this.rlTitle = rlTitle;
    this.rvImage = rvImage;
    this.rvImageType = rvImageType;
    this.scollview = scollview;
    this.seeloaction = seeloaction;
    this.share = share;
    this.toolbar = toolbar;
    this.txtCarportNum = txtCarportNum;
    this.txtCommunityFee = txtCommunityFee;
    this.txtCommunityType = txtCommunityType;
    this.txtCompany = txtCompany;
    this.txtDeveloper = txtDeveloper;
    this.txtDistrict = txtDistrict;
    this.txtDoorNum = txtDoorNum;
    this.txtEvaluatePreview = txtEvaluatePreview;
    this.txtFinishTime = txtFinishTime;
    this.txtGreeningRate = txtGreeningRate;
    this.txtMapLabel = txtMapLabel;
    this.txtMonthPercent = txtMonthPercent;
    this.txtMonthValue = txtMonthValue;
    this.txtOwnership = txtOwnership;
    this.txtPageNum = txtPageNum;
    this.txtPhone = txtPhone;
    this.txtRentHouseCount = txtRentHouseCount;
    this.txtShare = txtShare;
    this.txtStreet = txtStreet;
    this.txtTrendTitle = txtTrendTitle;
    this.txtTypeSelect = txtTypeSelect;
    this.txtUnitPrice = txtUnitPrice;
    this.txtUsedHouseCount = txtUsedHouseCount;
    this.txtVolumeRate = txtVolumeRate;
    this.txtWeekPercent = txtWeekPercent;
    this.txtWeekValue = txtWeekValue;
    this.txtYearPercent = txtYearPercent;
    this.txtYearValue = txtYearValue;
    this.vpAlbum = vpAlbum;
    this.xqgk = xqgk;
  }

  /**
   * Covariant override of the ViewBinding method: it returns LinearLayout rather than View, so
   * callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root is detached and
   * the caller is left to place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not turned into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent must be
   * non-null, or the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachment is wanted.
    // LayoutInflater returns the given parent rather than the new layout when it attaches, and
    // bind needs the layout's own root LinearLayout.
    View root = inflater.inflate(R.layout.activity_community, parent, false);
    // Attaching by hand after inflation keeps the layout params derived from parent, while still
    // giving bind the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the view lookups, so an inflated layout missing a required id fails here with
    // the same exception a direct bind call would raise.
    return bind(root);
  }

  /**
   * rootView must be the activity_community root, or an equivalent view that is a LinearLayout and
   * contains every id below; otherwise bind throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID, which goes into the error message.
    int id;
    // A labeled block stands in for early returns. Any break jumps past the constructor call to
    // the error code after the block, and reaching the end of the block means every view was
    // found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id of the view
      // that was not found. For example, if appbar is found but cb_collect1 is not, id holds
      // R.id.cb_collect1 when the error message is built.
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches. The generic return is inferred from the local's type, so a view of
      // another class under this id would fail with a ClassCastException, not a null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cb_collect1;
      CheckBox cbCollect1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect1 == null) {
        break missingId;
      }

      id = R.id.collapse_tab;
      CollapsingToolbarLayout collapseTab = ViewBindings.findChildViewById(rootView, id);
      if (collapseTab == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.houseComment;
      LinearLayout houseComment = ViewBindings.findChildViewById(rootView, id);
      if (houseComment == null) {
        break missingId;
      }

      id = R.id.img_house_comment_expand;
      ImageView imgHouseCommentExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgHouseCommentExpand == null) {
        break missingId;
      }

      id = R.id.img_ownership_comment_expand;
      ImageView imgOwnershipCommentExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgOwnershipCommentExpand == null) {
        break missingId;
      }

      id = R.id.imgView_static_map;
      ImageView imgViewStaticMap = ViewBindings.findChildViewById(rootView, id);
      if (imgViewStaticMap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }


      id = R.id.layout_map;
      LinearLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.layout_ownership_comment;
      LinearLayout layoutOwnershipComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnershipComment == null) {
        break missingId;
      }

      id = R.id.layout_rent_houses;
      LinearLayout layoutRentHouses = ViewBindings.findChildViewById(rootView, id);
      if (layoutRentHouses == null) {
        break missingId;
      }

      id = R.id.layout_used_houses;
      LinearLayout layoutUsedHouses = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsedHouses == null) {
        break missingId;
      }

      // The two chart lookups below are independent; the layout must contain both ids even if a
      // screen only shows one chart.
      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.navbar_title;
      TextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navbarTitle == null) {
        break missingId;
      }

      id = R.id.price_chart;
      LineChartView priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_image_type;
      RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
      if (rvImageType == null) {
        break missingId;
      }

      // scollview is the id spelled as it stands; renaming it in the layout without changing this
      // line would make every bind fail at this step.
      id = R.id.scollview;
      NestedScrollView scollview = ViewBindings.findChildViewById(rootView, id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.seeloaction;
      ImageView seeloaction = ViewBindings.findChildViewById(rootView, id);
      if (seeloaction == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_carport_num;
      TextView txtCarportNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCarportNum == null) {
        break missingId;
      }

      id = R.id.txt_community_fee;
      TextView txtCommunityFee = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityFee == null) {
        break missingId;
      }

      id = R.id.txt_community_type;
      TextView txtCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityType == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_developer;
      TextView txtDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (txtDeveloper == null) {
        break missingId;
      }

      id = R.id.txt_district;
      TextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txt_door_num;
      TextView txtDoorNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDoorNum == null) {
        break missingId;
      }

      id = R.id.txt_evaluate_preview;
      TextView txtEvaluatePreview = ViewBindings.findChildViewById(rootView, id);
      if (txtEvaluatePreview == null) {
        break missingId;
      }

      id = R.id.txt_finish_time;
      TextView txtFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTime == null) {
        break missingId;
      }

      id = R.id.txt_greening_rate;
      TextView txtGreeningRate = ViewBindings.findChildViewById(rootView, id);
      if (txtGreeningRate == null) {
        break missingId;
      }

      id = R.id.txt_map_label;
      TextView txtMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMapLabel == null) {
        break missingId;
      }

      id = R.id.txt_month_percent;
      TextView txtMonthPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthPercent == null) {
        break missingId;
      }

      id = R.id.txt_month_value;
      TextView txtMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthValue == null) {
        break missingId;
      }

      id = R.id.txt_ownership;
      TextView txtOwnership = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnership == null) {
        break missingId;
      }

      id = R.id.txt_page_num;
      TextView txtPageNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNum == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_rent_house_count;
      TextView txtRentHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRentHouseCount == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_street;
      TextView txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }

      id = R.id.txt_trend_title;
      TextView txtTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTrendTitle == null) {
        break missingId;
      }

      id = R.id.txt_type_select;
      TextView txtTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeSelect == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_used_house_count;
      TextView txtUsedHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedHouseCount == null) {
        break missingId;
      }

      id = R.id.txt_volume_rate;
      TextView txtVolumeRate = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeRate == null) {
        break missingId;
      }

      id = R.id.txt_week_percent;
      TextView txtWeekPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekPercent == null) {
        break missingId;
      }

      id = R.id.txt_week_value;
      TextView txtWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekValue == null) {
        break missingId;
      }

      id = R.id.txt_year_percent;
      TextView txtYearPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtYearPercent == null) {
        break missingId;
      }

      id = R.id.txt_year_value;
      TextView txtYearValue = ViewBindings.findChildViewById(rootView, id);
      if (txtYearValue == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields. Only the first missing view is reported,
      // so a layout missing several ids needs one run per fix to reveal them all.
      id = R.id.vp_album;
      ViewPager vpAlbum = ViewBindings.findChildViewById(rootView, id);
      if (vpAlbum == null) {
        break missingId;
      }

      // Last lookup; a layout lacking only this view still runs every earlier lookup before
      // failing here.
      id = R.id.xqgk;
      TextView xqgk = ViewBindings.findChildViewById(rootView, id);
      if (xqgk == null) {
        break missingId;
      }

      // The cast follows from the precondition on rootView: a root of another class throws a
      // ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityCommunityBinding((LinearLayout) rootView, appbar, cbCollect1,
          collapseTab, community, houseComment, imgHouseCommentExpand, imgOwnershipCommentExpand,
          imgViewStaticMap, ivBack, layoutMap,
           layoutOwnershipComment,
          layoutRentHouses, layoutUsedHouses, linechart, navbarTitle, priceChart, rlTitle, rvImage,
          rvImageType, scollview, seeloaction, share, toolbar, txtCarportNum, txtCommunityFee,
          txtCommunityType, txtCompany, txtDeveloper, txtDistrict, txtDoorNum, txtEvaluatePreview,
          txtFinishTime, txtGreeningRate, txtMapLabel, txtMonthPercent, txtMonthValue, txtOwnership,
          txtPageNum, txtPhone, txtRentHouseCount, txtShare, txtStreet, txtTrendTitle, txtTypeSelect,
          txtUnitPrice, txtUsedHouseCount, txtVolumeRate, txtWeekPercent, txtWeekValue,
          txtYearPercent, txtYearValue, vpAlbum, xqgk);
    }
    // Only reached through a break, when id holds the failing id. getResourceName turns the int id
    // into a readable name of the form package:type/entry, for example one ending in
    // id/cb_collect1. It throws its own exception if no resource with that id exists.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view to the caller. The message is the fixed
    // prefix followed by that resource name, so the log names the exact id to restore in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
