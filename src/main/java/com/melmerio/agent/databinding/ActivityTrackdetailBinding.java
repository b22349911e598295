/*
 * Gathers typed references to the views of the track-detail layout, so screen code can use them
 * without calling findViewById itself. Callers usually start at inflate, which inflates
 * R.layout.activity_trackdetail, may attach it to a parent, and passes the root to bind. bind can
 * also be used on a tree that already exists. It looks up each id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. When every lookup
 * succeeds, it passes the views in the same order to the private constructor. The root must be a
 * LinearLayout, and the view with id line is wrapped in its own DivideLineHorizontalBinding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * The class is final, has a private constructor and only final fields, so an instance comes only
 * from inflate or bind and never changes after construction. Implementing ViewBinding lets code
 * that accepts any binding reach the root through getRoot.
 */
public final class ActivityTrackdetailBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind, cast to LinearLayout. Unlike the public fields below
     * it is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agent;

    @NonNull
    public final TextView agentstatus;

    @NonNull
    public final TextView auxiliaryFacilityTxt;

    @NonNull
    public final TextView cameraman;

    /**
     * category is an ImageView, not a TextView. Each field's type must match the class the layout
     * declares for that id, because bind casts to this type when it assigns the lookup result.
     */
    @NonNull
    public final ImageView category;

    /**
     * client0, client1 and client2 are three TextViews numbered from zero, bound to the ids
     * client0 to client2. house and community use the same numbering, with six and four members.
     */
    @NonNull
    public final TextView client0;

    @NonNull
    public final TextView client1;

    @NonNull
    public final TextView client2;

    @NonNull
    public final TextView clientArea;

    /**
     * clientContent, clientLess, clientMore and clientShowMore are LinearLayouts. The same
     * four-member set of Content, Less, More and ShowMore appears again for community, house and
     * owner, each bound from ids with the same names.
     */
    @NonNull
    public final LinearLayout clientContent;

    @NonNull
    public final TextView clientDetail;

    @NonNull
    public final TextView clientDistrict;

    @NonNull
    public final LinearLayout clientLess;

    @NonNull
    public final LinearLayout clientMore;

    /**
     * clientPrice and clientPriceUnit are separate TextViews, one for each id. housePrice and
     * housePriceUnit follow the same split.
     */
    @NonNull
    public final TextView clientPrice;

    @NonNull
    public final TextView clientPriceUnit;

    @NonNull
    public final LinearLayout clientShowMore;

    @NonNull
    public final TextView clientTitle;

    @NonNull
    public final TextView clientTraceDate;

    @NonNull
    public final TextView clientdes;

    /**
     * clientrate, clientrate1 and clientrate2 are RatingBars. Each has a TextView whose name is
     * the same stem plus tip, for example clientrate1 and clientrate1tip. The binding only holds
     * both references and sets up no link between a bar and its tip.
     */
    @NonNull
    public final RatingBar clientrate;

    @NonNull
    public final RatingBar clientrate1;

    @NonNull
    public final TextView clientrate1tip;

    @NonNull
    public final RatingBar clientrate2;

    @NonNull
    public final TextView clientrate2tip;

    @NonNull
    public final TextView clientratetip;

    /**
     * comeFrom is an ImageView, and llComeFrom further down is a separate LinearLayout field bound
     * from the id ll_comeFrom.
     */
    @NonNull
    public final ImageView comeFrom;

    /**
     * community0 to community3 are four TextViews bound from ids of the same names.
     */
    @NonNull
    public final TextView community0;

    @NonNull
    public final TextView community1;

    @NonNull
    public final TextView community2;

    @NonNull
    public final TextView community3;

    @NonNull
    public final LinearLayout communityContent;

    @NonNull
    public final LinearLayout communityLess;

    @NonNull
    public final LinearLayout communityMore;

    @NonNull
    public final LinearLayout communityShowMore;

    @NonNull
    public final TextView des;

    @NonNull
    public final TextView fanshen;

    @NonNull
    public final TextView greenTxt;

    /**
     * gvFujian, gvImage and gvSurveyPics are typed as NoScrollGridView from the app's widget
     * package. The layout must therefore declare that class for the ids gv_fujian, gv_image and
     * gv_survey_pics. A different class there would fail the cast in bind with a
     * ClassCastException.
     */
    @NonNull
    public final NoScrollGridView gvFujian;

    @NonNull
    public final NoScrollGridView gvImage;

    @NonNull
    public final NoScrollGridView gvSurveyPics;

    /**
     * house0 to house5 are six TextViews, the largest numbered group in this binding.
     */
    @NonNull
    public final TextView house0;

    @NonNull
    public final TextView house1;

    @NonNull
    public final TextView house2;

    @NonNull
    public final TextView house3;

    @NonNull
    public final TextView house4;

    @NonNull
    public final TextView house5;

    /**
     * houseAgent, houseRentAgent and houseSaleAgent are three independent TextViews, each bound
     * from its own id.
     */
    @NonNull
    public final TextView houseAgent;

    @NonNull
    public final LinearLayout houseContent;

    @NonNull
    public final TextView houseDesTxt;

    @NonNull
    public final TextView houseDetail;

    @NonNull
    public final LinearLayout houseDetailLayout;

    @NonNull
    public final LinearLayout houseLess;

    @NonNull
    public final LinearLayout houseMore;

    @NonNull
    public final TextView housePrice;

    @NonNull
    public final TextView housePriceUnit;

    @NonNull
    public final TextView houseRentAgent;

    @NonNull
    public final TextView houseSaleAgent;

    @NonNull
    public final LinearLayout houseShowMore;

    @NonNull
    public final LinearLayout houseTagsLayout;

    @NonNull
    public final TextView houseTitle;

    @NonNull
    public final TextView houseTraceDate;

    /**
     * The name houseUnitPriceOrArea comes from its id as it stands. The binding sets nothing on
     * the view, so what it shows is decided by the code that uses the field.
     */
    @NonNull
    public final TextView houseUnitPriceOrArea;

    @NonNull
    public final TextView housedes;

    /**
     * houserate and houserate1 to houserate5 make six RatingBars. Each has a matching tip
     * TextView: houseratetip and houserate1tip to houserate5tip.
     */
    @NonNull
    public final RatingBar houserate;

    @NonNull
    public final RatingBar houserate1;

    @NonNull
    public final TextView houserate1tip;

    @NonNull
    public final RatingBar houserate2;

    @NonNull
    public final TextView houserate2tip;

    @NonNull
    public final RatingBar houserate3;

    @NonNull
    public final TextView houserate3tip;

    @NonNull
    public final RatingBar houserate4;

    @NonNull
    public final TextView houserate4tip;

    @NonNull
    public final RatingBar houserate5;

    @NonNull
    public final TextView houserate5tip;

    @NonNull
    public final TextView houseratetip;

    @NonNull
    public final TextView huifang;

    @NonNull
    public final TextView invalid;

    /**
     * The twelve fields from isFullmount to isUrgent are ImageViews, not booleans, despite the is
     * prefix. Each is a view bound from the id of the same name.
     */
    @NonNull
    public final ImageView isFullmount;

    @NonNull
    public final ImageView isImg;

    @NonNull
    public final ImageView isIntrust;

    @NonNull
    public final ImageView isKey;

    @NonNull
    public final ImageView isNotCheck;

    @NonNull
    public final ImageView isPublic;

    @NonNull
    public final ImageView isSchoolDistrict;

    @NonNull
    public final ImageView isSchoolDistrictClient;

    @NonNull
    public final ImageView isSingle;

    @NonNull
    public final ImageView isSubway;

    @NonNull
    public final ImageView isSubwayClient;

    @NonNull
    public final ImageView isUrgent;

    /**
     * less and more are ImageViews bound from the ids less and more. They are separate from the
     * LinearLayouts clientLess, houseMore and the like.
     */
    @NonNull
    public final ImageView less;

    /**
     * This is the only field that holds a binding rather than a View. bind finds the view with id
     * line and passes it to DivideLineHorizontalBinding.bind, and only the result is kept here.
     */
    @NonNull
    public final DivideLineHorizontalBinding line;

    /**
     * Ids written with underscores become camel-case field names: linelayout_main becomes
     * linelayoutMain, and ll_house_des becomes llHouseDes. Ids already in camel case, such as
     * clientArea, keep their names.
     */
    @NonNull
    public final LinearLayout linelayoutMain;

    @NonNull
    public final LinearLayout llBottom1;

    @NonNull
    public final LinearLayout llCameraman;

    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final LinearLayout llClient;

    @NonNull
    public final LinearLayout llClientrate;

    @NonNull
    public final LinearLayout llComeFrom;

    @NonNull
    public final LinearLayout llFujian;

    @NonNull
    public final LinearLayout llHouse;

    @NonNull
    public final LinearLayout llHouseDes;

    @NonNull
    public final LinearLayout llHouserate;

    @NonNull
    public final LinearLayout llKehu;

    @NonNull
    public final LinearLayout llOwnerrate;

    @NonNull
    public final LinearLayout llPic;

    @NonNull
    public final LinearLayout llPlotComment;

    /**
     * llRecodtime and llSsurveyPic follow their ids, ll_recodtime and ll_ssurvey_pic, letter for
     * letter. Code that uses these fields has to use the same spelling.
     */
    @NonNull
    public final LinearLayout llRecodtime;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llSsurveyPic;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llType;

    /**
     * maincontent is bound from the id maincontent. The root itself is held apart from it in
     * rootView.
     */
    @NonNull
    public final LinearLayout maincontent;

    @NonNull
    public final ImageView more;

    /**
     * newClientName and newClientType are TextViews, while newClientSex between them in the layout
     * ids is an ImageView.
     */
    @NonNull
    public final TextView newClientName;

    @NonNull
    public final ImageView newClientSex;

    @NonNull
    public final TextView newClientType;

    @NonNull
    public final TextView otherHouseText;

    /**
     * The owner group has only two numbered TextViews, owner0 and owner1. It also has two
     * RatingBars, ownerrate and ownerrate1, each with a tip TextView.
     */
    @NonNull
    public final TextView owner0;

    @NonNull
    public final TextView owner1;

    @NonNull
    public final LinearLayout ownerContent;

    @NonNull
    public final LinearLayout ownerLess;

    @NonNull
    public final LinearLayout ownerMore;

    @NonNull
    public final LinearLayout ownerShowMore;

    @NonNull
    public final TextView ownerdes;

    @NonNull
    public final RatingBar ownerrate;

    @NonNull
    public final RatingBar ownerrate1;

    @NonNull
    public final TextView ownerrate1tip;

    @NonNull
    public final TextView ownerratetip;

    @NonNull
    public final TextView picdes;

    /**
     * The four plot RatingBars come from ids with underscores, such as plot_auxiliary_facility.
     * Unlike the client, house and owner bars, none of them has a field with the tip suffix.
     */
    @NonNull
    public final RatingBar plotAuxiliaryFacility;

    @NonNull
    public final RatingBar plotGreen;

    @NonNull
    public final RatingBar plotRate;

    @NonNull
    public final RatingBar plotTraffic;

    @NonNull
    public final TextView plotTxt;

    /**
     * The record fields come from ids with underscores. recordCurrenttime and recordTotaltime are
     * TextViews. recordStart, recordPause and recordResume are ImageViews. recordSeekbar is the
     * only SeekBar in the binding. recordtime below is a separate TextView from the id recordtime.
     */
    @NonNull
    public final TextView recordCurrenttime;

    @NonNull
    public final ImageView recordPause;

    @NonNull
    public final ImageView recordResume;

    @NonNull
    public final SeekBar recordSeekbar;

    @NonNull
    public final ImageView recordStart;

    @NonNull
    public final TextView recordTotaltime;

    @NonNull
    public final TextView recordtime;

    @NonNull
    public final TextView statue;

    /**
     * textView10 keeps the name of its id, textView10, as it stands.
     */
    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView trafficTxt;

    @NonNull
    public final TextView tvKehu;

    @NonNull
    public final TextView tvKehuType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView valid;

    /**
     * The constructor is private, and bind is its only caller. Its parameter order must match
     * bind's argument list exactly. Many neighbouring parameters share a type, such as runs of
     * TextView or LinearLayout, so swapping two of them would still compile but would quietly
     * store each view in the other's field.
     */
    private ActivityTrackdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
            @NonNull TextView agentstatus, @NonNull TextView auxiliaryFacilityTxt,
            @NonNull TextView cameraman, @NonNull ImageView category, @NonNull TextView client0,
            @NonNull TextView client1, @NonNull TextView client2, @NonNull TextView clientArea,
            @NonNull LinearLayout clientContent, @NonNull TextView clientDetail,
            @NonNull TextView clientDistrict, @NonNull LinearLayout clientLess,
            @NonNull LinearLayout clientMore, @NonNull TextView clientPrice,
            @NonNull TextView clientPriceUnit, @NonNull LinearLayout clientShowMore,
            @NonNull TextView clientTitle, @NonNull TextView clientTraceDate,
            @NonNull TextView clientdes, @NonNull RatingBar clientrate,
            @NonNull RatingBar clientrate1, @NonNull TextView clientrate1tip,
            @NonNull RatingBar clientrate2, @NonNull TextView clientrate2tip,
            @NonNull TextView clientratetip, @NonNull ImageView comeFrom,
            @NonNull TextView community0, @NonNull TextView community1, @NonNull TextView community2,
            @NonNull TextView community3, @NonNull LinearLayout communityContent,
            @NonNull LinearLayout communityLess, @NonNull LinearLayout communityMore,
            @NonNull LinearLayout communityShowMore, @NonNull TextView des,
            @NonNull TextView fanshen, @NonNull TextView greenTxt, @NonNull NoScrollGridView gvFujian,
            @NonNull NoScrollGridView gvImage, @NonNull NoScrollGridView gvSurveyPics,
            @NonNull TextView house0, @NonNull TextView house1, @NonNull TextView house2,
            @NonNull TextView house3, @NonNull TextView house4, @NonNull TextView house5,
            @NonNull TextView houseAgent, @NonNull LinearLayout houseContent,
            @NonNull TextView houseDesTxt, @NonNull TextView houseDetail,
            @NonNull LinearLayout houseDetailLayout, @NonNull LinearLayout houseLess,
            @NonNull LinearLayout houseMore, @NonNull TextView housePrice,
            @NonNull TextView housePriceUnit, @NonNull TextView houseRentAgent,
            @NonNull TextView houseSaleAgent, @NonNull LinearLayout houseShowMore,
            @NonNull LinearLayout houseTagsLayout, @NonNull TextView houseTitle,
            @NonNull TextView houseTraceDate, @NonNull TextView houseUnitPriceOrArea,
            @NonNull TextView housedes, @NonNull RatingBar houserate,
            @NonNull RatingBar houserate1, @NonNull TextView houserate1tip,
            @NonNull RatingBar houserate2, @NonNull TextView houserate2tip,
            @NonNull RatingBar houserate3, @NonNull TextView houserate3tip,
            @NonNull RatingBar houserate4, @NonNull TextView houserate4tip,
            @NonNull RatingBar houserate5, @NonNull TextView houserate5tip,
            @NonNull TextView houseratetip, @NonNull TextView huifang, @NonNull TextView invalid,
            @NonNull ImageView isFullmount, @NonNull ImageView isImg, @NonNull ImageView isIntrust,
            @NonNull ImageView isKey, @NonNull ImageView isNotCheck, @NonNull ImageView isPublic,
            @NonNull ImageView isSchoolDistrict, @NonNull ImageView isSchoolDistrictClient,
            @NonNull ImageView isSingle, @NonNull ImageView isSubway,
            @NonNull ImageView isSubwayClient, @NonNull ImageView isUrgent, @NonNull ImageView less,
            @NonNull DivideLineHorizontalBinding line, @NonNull LinearLayout linelayoutMain,
            @NonNull LinearLayout llBottom1, @NonNull LinearLayout llCameraman,
            @NonNull LinearLayout llCategory, @NonNull LinearLayout llClient,
            @NonNull LinearLayout llClientrate, @NonNull LinearLayout llComeFrom,
            @NonNull LinearLayout llFujian, @NonNull LinearLayout llHouse,
            @NonNull LinearLayout llHouseDes, @NonNull LinearLayout llHouserate,
            @NonNull LinearLayout llKehu, @NonNull LinearLayout llOwnerrate,
            @NonNull LinearLayout llPic, @NonNull LinearLayout llPlotComment,
            @NonNull LinearLayout llRecodtime, @NonNull LinearLayout llRecord,
            @NonNull LinearLayout llSsurveyPic, @NonNull LinearLayout llStatus,
            @NonNull LinearLayout llType, @NonNull LinearLayout maincontent,
            @NonNull ImageView more, @NonNull TextView newClientName,
            @NonNull ImageView newClientSex, @NonNull TextView newClientType,
            @NonNull TextView otherHouseText, @NonNull TextView owner0, @NonNull TextView owner1,
            @NonNull LinearLayout ownerContent, @NonNull LinearLayout ownerLess,
            @NonNull LinearLayout ownerMore, @NonNull LinearLayout ownerShowMore,
            @NonNull TextView ownerdes, @NonNull RatingBar ownerrate,
            @NonNull RatingBar ownerrate1, @NonNull TextView ownerrate1tip,
            @NonNull TextView ownerratetip, @NonNull TextView picdes,
            @NonNull RatingBar plotAuxiliaryFacility, @NonNull RatingBar plotGreen,
            @NonNull RatingBar plotRate, @NonNull RatingBar plotTraffic, @NonNull TextView plotTxt,
            @NonNull TextView recordCurrenttime, @NonNull ImageView recordPause,
            @NonNull ImageView recordResume, @NonNull SeekBar recordSeekbar,
            @NonNull ImageView recordStart, @NonNull TextView recordTotaltime,
            @NonNull TextView recordtime, @NonNull TextView statue, @NonNull TextView textView10,
            @NonNull TextView time, @NonNull TextView trafficTxt, @NonNull TextView tvKehu,
            @NonNull TextView tvKehuType, @NonNull TextView tvTitle, @NonNull TextView type,
            @NonNull TextView valid) {
        // Each argument is stored as it is, with no null check here. Being non-null is bind's
        // duty, since it returns before this point if any lookup fails.
        this.rootView = rootView;
        this.agent = agent;
        this.agentstatus = agentstatus;
        this.auxiliaryFacilityTxt = auxiliaryFacilityTxt;
        this.cameraman = cameraman;
        this.category = category;
        this.client0 = client0;
        this.client1 = client1;
        this.client2 = client2;
        this.clientArea = clientArea;
        this.clientContent = clientContent;
        this.clientDetail = clientDetail;
        this.clientDistrict = clientDistrict;
        this.clientLess = clientLess;
        this.clientMore = clientMore;
        this.clientPrice = clientPrice;
        this.clientPriceUnit = clientPriceUnit;
        this.clientShowMore = clientShowMore;
        this.clientTitle = clientTitle;
        this.clientTraceDate = clientTraceDate;
        this.clientdes = clientdes;
        this.clientrate = clientrate;
        this.clientrate1 = clientrate1;
        this.clientrate1tip = clientrate1tip;
        this.clientrate2 = clientrate2;
        this.clientrate2tip = clientrate2tip;
        this.clientratetip = clientratetip;
        this.comeFrom = comeFrom;
        this.community0 = community0;
        this.community1 = community1;
        this.community2 = community2;
        this.community3 = community3;
        this.communityContent = communityContent;
        this.communityLess = communityLess;
        this.communityMore = communityMore;
        this.communityShowMore = communityShowMore;
        this.des = des;
        this.fanshen = fanshen;
        this.greenTxt = greenTxt;
        this.gvFujian = gvFujian;
        this.gvImage = gvImage;
        this.gvSurveyPics = gvSurveyPics;
        this.house0 = house0;
        this.house1 = house1;
        this.house2 = house2;
        this.house3 = house3;
        this.house4 = house4;
        this.house5 = house5;
        this.houseAgent = houseAgent;
        this.houseContent = houseContent;
        this.houseDesTxt = houseDesTxt;
        this.houseDetail = houseDetail;
        this.houseDetailLayout = houseDetailLayout;
        this.houseLess = houseLess;
        this.houseMore = houseMore;
        this.housePrice = housePrice;
        this.housePriceUnit = housePriceUnit;
        this.houseRentAgent = houseRentAgent;
        this.houseSaleAgent = houseSaleAgent;
        this.houseShowMore = houseShowMore;
        this.houseTagsLayout = houseTagsLayout;
        this.houseTitle = houseTitle;
        this.houseTraceDate = houseTraceDate;
        this.houseUnitPriceOrArea = houseUnitPriceOrArea;
        this.housedes = housedes;
        this.houserate = houserate;
        this.houserate1 = houserate1;
        this.houserate1tip = houserate1tip;
        this.houserate2 = houserate2;
        this.houserate2tip = houserate2tip;
        this.houserate3 = houserate3;
        this.houserate3tip = houserate3tip;
        this.houserate4 = houserate4;
        this.houserate4tip = houserate4tip;
        this.houserate5 = houserate5;
        this.houserate5tip = houserate5tip;
        this.houseratetip = houseratetip;
        this.huifang = huifang;
        this.invalid = invalid;
        this.isFullmount = isFullmount;
        this.isImg = isImg;
        this.isIntrust = isIntrust;
        this.isKey = isKey;
        this.isNotCheck = isNotCheck;
        this.isPublic = isPublic;
        this.isSchoolDistrict = isSchoolDistrict;
        this.isSchoolDistrictClient = isSchoolDistrictClient;
        this.isSingle = isSingle;
        this.isSubway = isSubway;
        this.isSubwayClient = isSubwayClient;
        this.isUrgent = isUrgent;
        this.less = less;
        // line receives the DivideLineHorizontalBinding built in bind, not the raw view found
        // under that id.
        this.line = line;
        this.linelayoutMain = linelayoutMain;
        this.llBottom1 = llBottom1;
        this.llCameraman = llCameraman;
        this.llCategory = llCategory;
        this.llClient = llClient;
        this.llClientrate = llClientrate;
        this.llComeFrom = llComeFrom;
        this.llFujian = llFujian;
        this.llHouse = llHouse;
        this.llHouseDes = llHouseDes;
        this.llHouserate = llHouserate;
        this.llKehu = llKehu;
        this.llOwnerrate = llOwnerrate;
        this.llPic = llPic;
        this.llPlotComment = llPlotComment;
        this.llRecodtime = llRecodtime;
        this.llRecord = llRecord;
        this.llSsurveyPic = llSsurveyPic;
        this.llStatus = llStatus;
        this.llType = llType;
        this.maincontent = maincontent;
        this.more = more;
        this.newClientName = newClientName;
        this.newClientSex = newClientSex;
        this.newClientType = newClientType;
        this.otherHouseText = otherHouseText;
        this.owner0 = owner0;
        this.owner1 = owner1;
        this.ownerContent = ownerContent;
        this.ownerLess = ownerLess;
        this.ownerMore = ownerMore;
        this.ownerShowMore = ownerShowMore;
        this.ownerdes = ownerdes;
        this.ownerrate = ownerrate;
        this.ownerrate1 = ownerrate1;
        this.ownerrate1tip = ownerrate1tip;
        this.ownerratetip = ownerratetip;
        this.picdes = picdes;
        this.plotAuxiliaryFacility = plotAuxiliaryFacility;
        this.plotGreen = plotGreen;
        this.plotRate = plotRate;
        this.plotTraffic = plotTraffic;
        this.plotTxt = plotTxt;
        this.recordCurrenttime = recordCurrenttime;
        this.recordPause = recordPause;
        this.recordResume = recordResume;
        this.recordSeekbar = recordSeekbar;
        this.recordStart = recordStart;
        this.recordTotaltime = recordTotaltime;
        this.recordtime = recordtime;
        this.statue = statue;
        this.textView10 = textView10;
        this.time = time;
        this.trafficTxt = trafficTxt;
        this.tvKehu = tvKehu;
        this.tvKehuType = tvKehuType;
        this.tvTitle = tvTitle;
        this.type = type;
        this.valid = valid;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
     * turn the root's layout_ attributes into LayoutParams. Those attributes take effect only
     * through whatever container the caller later adds the view to.
     */
    @NonNull
    public static ActivityTrackdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater so that it returns the inflated root. With true
        // it would return parent, and bind would then search the parent's children and cast the
        // parent to LinearLayout. Passing a non-null parent here still lets the inflater build
        // LayoutParams for the root from that parent.
        View root = inflater.inflate(R.layout.activity_trackdetail, parent, false);
        // Attaching is done by hand after inflation. Calling with attachToParent true and a null
        // parent fails here with a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already added to parent before bind runs. If bind then throws because an id
        // is missing, the inflated tree stays attached even though no binding is returned.
        return bind(root);
    }

    /**
     * This works on any view tree, not only one produced by inflate. The tree's root must be a
     * LinearLayout, and its descendants must include every id looked up below. A single absent id
     * makes the whole call throw, and no partial binding is returned.
     */
    @NonNull
    public static ActivityTrackdetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID for the error below.
        int id;
        // This labelled block is left in only two ways: the return at its end when every view is
        // found, or a break when one is missing. A break falls through to the code after the
        // block, which builds the error. The later local String reuses the name missingId, which
        // is allowed because labels and variables are separate name spaces in Java.
        missingId: {
            // id is assigned before each lookup so that, when a break happens, it still holds the
            // failing id. Lookups run in this fixed order. If several views are missing, only the
            // first one in this order is reported.
            id = R.id.agent;
            // findChildViewById is generic, and its return type is inferred from the variable it
            // is assigned to, so Java inserts a cast at the assignment. If a view with this id
            // exists but is of another class, the result is a ClassCastException here instead of
            // the missing-view error.
            TextView agent = ViewBindings.findChildViewById(rootView, id);
            if (agent == null) {
                break missingId;
            }

            id = R.id.agentstatus;
            TextView agentstatus = ViewBindings.findChildViewById(rootView, id);
            if (agentstatus == null) {
                break missingId;
            }

            // The id auxiliary_facility_txt maps to the local and field auxiliaryFacilityTxt, and
            // green_txt and traffic_txt below map the same way. Underscores are dropped and the
            // next letter is capitalised.
            id = R.id.auxiliary_facility_txt;
            TextView auxiliaryFacilityTxt = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryFacilityTxt == null) {
                break missingId;
            }

            id = R.id.cameraman;
            TextView cameraman = ViewBindings.findChildViewById(rootView, id);
            if (cameraman == null) {
                break missingId;
            }

            id = R.id.category;
            ImageView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            // The numbered client TextViews are looked up one by one, in ascending order, each
            // with its own null check.
            id = R.id.client0;
            TextView client0 = ViewBindings.findChildViewById(rootView, id);
            if (client0 == null) {
                break missingId;
            }

            id = R.id.client1;
            TextView client1 = ViewBindings.findChildViewById(rootView, id);
            if (client1 == null) {
                break missingId;
            }

            id = R.id.client2;
            TextView client2 = ViewBindings.findChildViewById(rootView, id);
            if (client2 == null) {
                break missingId;
            }

            id = R.id.clientArea;
            TextView clientArea = ViewBindings.findChildViewById(rootView, id);
            if (clientArea == null) {
                break missingId;
            }

            // A LinearLayout lookup follows the same pattern as the TextView ones. Only the target
            // type of the cast changes.
            id = R.id.clientContent;
            LinearLayout clientContent = ViewBindings.findChildViewById(rootView, id);
            if (clientContent == null) {
                break missingId;
            }

            id = R.id.clientDetail;
            TextView clientDetail = ViewBindings.findChildViewById(rootView, id);
            if (clientDetail == null) {
                break missingId;
            }

            id = R.id.clientDistrict;
            TextView clientDistrict = ViewBindings.findChildViewById(rootView, id);
            if (clientDistrict == null) {
                break missingId;
            }

            id = R.id.clientLess;
            LinearLayout clientLess = ViewBindings.findChildViewById(rootView, id);
            if (clientLess == null) {
                break missingId;
            }

            id = R.id.clientMore;
            LinearLayout clientMore = ViewBindings.findChildViewById(rootView, id);
            if (clientMore == null) {
                break missingId;
            }

            id = R.id.clientPrice;
            TextView clientPrice = ViewBindings.findChildViewById(rootView, id);
            if (clientPrice == null) {
                break missingId;
            }

            id = R.id.clientPriceUnit;
            TextView clientPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (clientPriceUnit == null) {
                break missingId;
            }

            id = R.id.clientShowMore;
            LinearLayout clientShowMore = ViewBindings.findChildViewById(rootView, id);
            if (clientShowMore == null) {
                break missingId;
            }

            id = R.id.clientTitle;
            TextView clientTitle = ViewBindings.findChildViewById(rootView, id);
            if (clientTitle == null) {
                break missingId;
            }

            id = R.id.clientTraceDate;
            TextView clientTraceDate = ViewBindings.findChildViewById(rootView, id);
            if (clientTraceDate == null) {
                break missingId;
            }

            id = R.id.clientdes;
            TextView clientdes = ViewBindings.findChildViewById(rootView, id);
            if (clientdes == null) {
                break missingId;
            }

            id = R.id.clientrate;
            // RatingBar lookups differ from the text lookups only in the cast type. A layout that
            // declared some other class for clientrate would throw here.
            RatingBar clientrate = ViewBindings.findChildViewById(rootView, id);
            if (clientrate == null) {
                break missingId;
            }

            id = R.id.clientrate1;
            RatingBar clientrate1 = ViewBindings.findChildViewById(rootView, id);
            if (clientrate1 == null) {
                break missingId;
            }

            id = R.id.clientrate1tip;
            TextView clientrate1tip = ViewBindings.findChildViewById(rootView, id);
            if (clientrate1tip == null) {
                break missingId;
            }

            id = R.id.clientrate2;
            RatingBar clientrate2 = ViewBindings.findChildViewById(rootView, id);
            if (clientrate2 == null) {
                break missingId;
            }

            id = R.id.clientrate2tip;
            TextView clientrate2tip = ViewBindings.findChildViewById(rootView, id);
            if (clientrate2tip == null) {
                break missingId;
            }

            id = R.id.clientratetip;
            TextView clientratetip = ViewBindings.findChildViewById(rootView, id);
            if (clientratetip == null) {
                break missingId;
            }

            id = R.id.comeFrom;
            ImageView comeFrom = ViewBindings.findChildViewById(rootView, id);
            if (comeFrom == null) {
                break missingId;
            }

            id = R.id.community0;
            TextView community0 = ViewBindings.findChildViewById(rootView, id);
            if (community0 == null) {
                break missingId;
            }

            id = R.id.community1;
            TextView community1 = ViewBindings.findChildViewById(rootView, id);
            if (community1 == null) {
                break missingId;
            }

            id = R.id.community2;
            TextView community2 = ViewBindings.findChildViewById(rootView, id);
            if (community2 == null) {
                break missingId;
            }

            id = R.id.community3;
            TextView community3 = ViewBindings.findChildViewById(rootView, id);
            if (community3 == null) {
                break missingId;
            }

            id = R.id.communityContent;
            LinearLayout communityContent = ViewBindings.findChildViewById(rootView, id);
            if (communityContent == null) {
                break missingId;
            }

            id = R.id.communityLess;
            LinearLayout communityLess = ViewBindings.findChildViewById(rootView, id);
            if (communityLess == null) {
                break missingId;
            }

            id = R.id.communityMore;
            LinearLayout communityMore = ViewBindings.findChildViewById(rootView, id);
            if (communityMore == null) {
                break missingId;
            }

            id = R.id.communityShowMore;
            LinearLayout communityShowMore = ViewBindings.findChildViewById(rootView, id);
            if (communityShowMore == null) {
                break missingId;
            }

            id = R.id.des;
            TextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }

            id = R.id.fanshen;
            TextView fanshen = ViewBindings.findChildViewById(rootView, id);
            if (fanshen == null) {
                break missingId;
            }

            id = R.id.green_txt;
            TextView greenTxt = ViewBindings.findChildViewById(rootView, id);
            if (greenTxt == null) {
                break missingId;
            }

            id = R.id.gv_fujian;
            // These three lookups cast to NoScrollGridView. The view under each grid id has to be
            // an instance of that class or one of its subclasses.
            NoScrollGridView gvFujian = ViewBindings.findChildViewById(rootView, id);
            if (gvFujian == null) {
                break missingId;
            }

            id = R.id.gv_image;
            NoScrollGridView gvImage = ViewBindings.findChildViewById(rootView, id);
            if (gvImage == null) {
                break missingId;
            }

            id = R.id.gv_survey_pics;
            NoScrollGridView gvSurveyPics = ViewBindings.findChildViewById(rootView, id);
            if (gvSurveyPics == null) {
                break missingId;
            }

            // All six house TextViews must exist. Missing house4, for example, stops bind even
            // though house0 to house3 were found.
            id = R.id.house0;
            TextView house0 = ViewBindings.findChildViewById(rootView, id);
            if (house0 == null) {
                break missingId;
            }

            id = R.id.house1;
            TextView house1 = ViewBindings.findChildViewById(rootView, id);
            if (house1 == null) {
                break missingId;
            }

            id = R.id.house2;
            TextView house2 = ViewBindings.findChildViewById(rootView, id);
            if (house2 == null) {
                break missingId;
            }

            id = R.id.house3;
            TextView house3 = ViewBindings.findChildViewById(rootView, id);
            if (house3 == null) {
                break missingId;
            }

            id = R.id.house4;
            TextView house4 = ViewBindings.findChildViewById(rootView, id);
            if (house4 == null) {
                break missingId;
            }

            id = R.id.house5;
            TextView house5 = ViewBindings.findChildViewById(rootView, id);
            if (house5 == null) {
                break missingId;
            }

            id = R.id.houseAgent;
            TextView houseAgent = ViewBindings.findChildViewById(rootView, id);
            if (houseAgent == null) {
                break missingId;
            }

            id = R.id.houseContent;
            LinearLayout houseContent = ViewBindings.findChildViewById(rootView, id);
            if (houseContent == null) {
                break missingId;
            }

            id = R.id.house_des_txt;
            TextView houseDesTxt = ViewBindings.findChildViewById(rootView, id);
            if (houseDesTxt == null) {
                break missingId;
            }

            id = R.id.houseDetail;
            TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
            if (houseDetail == null) {
                break missingId;
            }

            id = R.id.houseDetailLayout;
            LinearLayout houseDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (houseDetailLayout == null) {
                break missingId;
            }

            id = R.id.houseLess;
            LinearLayout houseLess = ViewBindings.findChildViewById(rootView, id);
            if (houseLess == null) {
                break missingId;
            }

            id = R.id.houseMore;
            LinearLayout houseMore = ViewBindings.findChildViewById(rootView, id);
            if (houseMore == null) {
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

            id = R.id.houseRentAgent;
            TextView houseRentAgent = ViewBindings.findChildViewById(rootView, id);
            if (houseRentAgent == null) {
                break missingId;
            }

            id = R.id.houseSaleAgent;
            TextView houseSaleAgent = ViewBindings.findChildViewById(rootView, id);
            if (houseSaleAgent == null) {
                break missingId;
            }

            id = R.id.houseShowMore;
            LinearLayout houseShowMore = ViewBindings.findChildViewById(rootView, id);
            if (houseShowMore == null) {
                break missingId;
            }

            id = R.id.houseTagsLayout;
            LinearLayout houseTagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (houseTagsLayout == null) {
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

            id = R.id.housedes;
            TextView housedes = ViewBindings.findChildViewById(rootView, id);
            if (housedes == null) {
                break missingId;
            }

            id = R.id.houserate;
            RatingBar houserate = ViewBindings.findChildViewById(rootView, id);
            if (houserate == null) {
                break missingId;
            }

            id = R.id.houserate1;
            RatingBar houserate1 = ViewBindings.findChildViewById(rootView, id);
            if (houserate1 == null) {
                break missingId;
            }

            id = R.id.houserate1tip;
            TextView houserate1tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate1tip == null) {
                break missingId;
            }

            id = R.id.houserate2;
            RatingBar houserate2 = ViewBindings.findChildViewById(rootView, id);
            if (houserate2 == null) {
                break missingId;
            }

            id = R.id.houserate2tip;
            TextView houserate2tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate2tip == null) {
                break missingId;
            }

            id = R.id.houserate3;
            RatingBar houserate3 = ViewBindings.findChildViewById(rootView, id);
            if (houserate3 == null) {
                break missingId;
            }

            id = R.id.houserate3tip;
            TextView houserate3tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate3tip == null) {
                break missingId;
            }

            id = R.id.houserate4;
            RatingBar houserate4 = ViewBindings.findChildViewById(rootView, id);
            if (houserate4 == null) {
                break missingId;
            }

            id = R.id.houserate4tip;
            TextView houserate4tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate4tip == null) {
                break missingId;
            }

            id = R.id.houserate5;
            RatingBar houserate5 = ViewBindings.findChildViewById(rootView, id);
            if (houserate5 == null) {
                break missingId;
            }

            id = R.id.houserate5tip;
            TextView houserate5tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate5tip == null) {
                break missingId;
            }

            id = R.id.houseratetip;
            TextView houseratetip = ViewBindings.findChildViewById(rootView, id);
            if (houseratetip == null) {
                break missingId;
            }

            id = R.id.huifang;
            TextView huifang = ViewBindings.findChildViewById(rootView, id);
            if (huifang == null) {
                break missingId;
            }

            id = R.id.invalid;
            TextView invalid = ViewBindings.findChildViewById(rootView, id);
            if (invalid == null) {
                break missingId;
            }

            // The twelve is lookups each expect an ImageView. A TextView declared under one of
            // these ids would fail the cast here.
            id = R.id.isFullmount;
            ImageView isFullmount = ViewBindings.findChildViewById(rootView, id);
            if (isFullmount == null) {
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

            id = R.id.isNotCheck;
            ImageView isNotCheck = ViewBindings.findChildViewById(rootView, id);
            if (isNotCheck == null) {
                break missingId;
            }

            id = R.id.isPublic;
            ImageView isPublic = ViewBindings.findChildViewById(rootView, id);
            if (isPublic == null) {
                break missingId;
            }

            id = R.id.isSchoolDistrict;
            ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
            if (isSchoolDistrict == null) {
                break missingId;
            }

            id = R.id.isSchoolDistrictClient;
            ImageView isSchoolDistrictClient = ViewBindings.findChildViewById(rootView, id);
            if (isSchoolDistrictClient == null) {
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

            id = R.id.isSubwayClient;
            ImageView isSubwayClient = ViewBindings.findChildViewById(rootView, id);
            if (isSubwayClient == null) {
                break missingId;
            }

            id = R.id.isUrgent;
            ImageView isUrgent = ViewBindings.findChildViewById(rootView, id);
            if (isUrgent == null) {
                break missingId;
            }

            id = R.id.less;
            ImageView less = ViewBindings.findChildViewById(rootView, id);
            if (less == null) {
                break missingId;
            }

            id = R.id.line;
            // line is found as a plain View because its contents are described by
            // DivideLineHorizontalBinding, not by this class. The missing-view check here covers
            // only the outer view with id line.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            // The found view is handed to the nested binding. Whatever that class requires of the
            // view's children is checked inside its own bind, and only the resulting binding is
            // kept, under the local name binding_line.
            DivideLineHorizontalBinding binding_line = DivideLineHorizontalBinding.bind(line);

            id = R.id.linelayout_main;
            LinearLayout linelayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (linelayoutMain == null) {
                break missingId;
            }

            id = R.id.ll_bottom1;
            LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (llBottom1 == null) {
                break missingId;
            }

            id = R.id.ll_cameraman;
            LinearLayout llCameraman = ViewBindings.findChildViewById(rootView, id);
            if (llCameraman == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.ll_client;
            LinearLayout llClient = ViewBindings.findChildViewById(rootView, id);
            if (llClient == null) {
                break missingId;
            }

            id = R.id.ll_clientrate;
            LinearLayout llClientrate = ViewBindings.findChildViewById(rootView, id);
            if (llClientrate == null) {
                break missingId;
            }

            id = R.id.ll_comeFrom;
            LinearLayout llComeFrom = ViewBindings.findChildViewById(rootView, id);
            if (llComeFrom == null) {
                break missingId;
            }

            id = R.id.ll_fujian;
            LinearLayout llFujian = ViewBindings.findChildViewById(rootView, id);
            if (llFujian == null) {
                break missingId;
            }

            id = R.id.ll_house;
            LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
            if (llHouse == null) {
                break missingId;
            }

            id = R.id.ll_house_des;
            LinearLayout llHouseDes = ViewBindings.findChildViewById(rootView, id);
            if (llHouseDes == null) {
                break missingId;
            }

            id = R.id.ll_houserate;
            LinearLayout llHouserate = ViewBindings.findChildViewById(rootView, id);
            if (llHouserate == null) {
                break missingId;
            }

            id = R.id.ll_kehu;
            LinearLayout llKehu = ViewBindings.findChildViewById(rootView, id);
            if (llKehu == null) {
                break missingId;
            }

            id = R.id.ll_ownerrate;
            LinearLayout llOwnerrate = ViewBindings.findChildViewById(rootView, id);
            if (llOwnerrate == null) {
                break missingId;
            }

            id = R.id.ll_pic;
            LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
            if (llPic == null) {
                break missingId;
            }

            id = R.id.ll_plot_comment;
            LinearLayout llPlotComment = ViewBindings.findChildViewById(rootView, id);
            if (llPlotComment == null) {
                break missingId;
            }

            // ll_recodtime is looked up under that exact name, and the result is stored as
            // llRecodtime.
            id = R.id.ll_recodtime;
            LinearLayout llRecodtime = ViewBindings.findChildViewById(rootView, id);
            if (llRecodtime == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_ssurvey_pic;
            LinearLayout llSsurveyPic = ViewBindings.findChildViewById(rootView, id);
            if (llSsurveyPic == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.maincontent;
            LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
            if (maincontent == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.newClientName;
            TextView newClientName = ViewBindings.findChildViewById(rootView, id);
            if (newClientName == null) {
                break missingId;
            }

            // newClientSex is looked up as an ImageView even though the ids around it hold
            // TextViews.
            id = R.id.newClientSex;
            ImageView newClientSex = ViewBindings.findChildViewById(rootView, id);
            if (newClientSex == null) {
                break missingId;
            }

            id = R.id.newClientType;
            TextView newClientType = ViewBindings.findChildViewById(rootView, id);
            if (newClientType == null) {
                break missingId;
            }

            id = R.id.otherHouseText;
            TextView otherHouseText = ViewBindings.findChildViewById(rootView, id);
            if (otherHouseText == null) {
                break missingId;
            }

            id = R.id.owner0;
            TextView owner0 = ViewBindings.findChildViewById(rootView, id);
            if (owner0 == null) {
                break missingId;
            }

            id = R.id.owner1;
            TextView owner1 = ViewBindings.findChildViewById(rootView, id);
            if (owner1 == null) {
                break missingId;
            }

            id = R.id.ownerContent;
            LinearLayout ownerContent = ViewBindings.findChildViewById(rootView, id);
            if (ownerContent == null) {
                break missingId;
            }

            id = R.id.ownerLess;
            LinearLayout ownerLess = ViewBindings.findChildViewById(rootView, id);
            if (ownerLess == null) {
                break missingId;
            }

            id = R.id.ownerMore;
            LinearLayout ownerMore = ViewBindings.findChildViewById(rootView, id);
            if (ownerMore == null) {
                break missingId;
            }

            id = R.id.ownerShowMore;
            LinearLayout ownerShowMore = ViewBindings.findChildViewById(rootView, id);
            if (ownerShowMore == null) {
                break missingId;
            }

            id = R.id.ownerdes;
            TextView ownerdes = ViewBindings.findChildViewById(rootView, id);
            if (ownerdes == null) {
                break missingId;
            }

            // The two owner RatingBars and their tip TextViews are looked up in the order
            // ownerrate, ownerrate1, ownerrate1tip, ownerratetip.
            id = R.id.ownerrate;
            RatingBar ownerrate = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate == null) {
                break missingId;
            }

            id = R.id.ownerrate1;
            RatingBar ownerrate1 = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate1 == null) {
                break missingId;
            }

            id = R.id.ownerrate1tip;
            TextView ownerrate1tip = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate1tip == null) {
                break missingId;
            }

            id = R.id.ownerratetip;
            TextView ownerratetip = ViewBindings.findChildViewById(rootView, id);
            if (ownerratetip == null) {
                break missingId;
            }

            id = R.id.picdes;
            TextView picdes = ViewBindings.findChildViewById(rootView, id);
            if (picdes == null) {
                break missingId;
            }

            // The four plot RatingBar ids use underscores, for example plot_auxiliary_facility,
            // and map to camel-case locals such as plotAuxiliaryFacility.
            id = R.id.plot_auxiliary_facility;
            RatingBar plotAuxiliaryFacility = ViewBindings.findChildViewById(rootView, id);
            if (plotAuxiliaryFacility == null) {
                break missingId;
            }

            id = R.id.plot_green;
            RatingBar plotGreen = ViewBindings.findChildViewById(rootView, id);
            if (plotGreen == null) {
                break missingId;
            }

            id = R.id.plot_rate;
            RatingBar plotRate = ViewBindings.findChildViewById(rootView, id);
            if (plotRate == null) {
                break missingId;
            }

            id = R.id.plot_traffic;
            RatingBar plotTraffic = ViewBindings.findChildViewById(rootView, id);
            if (plotTraffic == null) {
                break missingId;
            }

            id = R.id.plot_txt;
            TextView plotTxt = ViewBindings.findChildViewById(rootView, id);
            if (plotTxt == null) {
                break missingId;
            }

            id = R.id.record_currenttime;
            TextView recordCurrenttime = ViewBindings.findChildViewById(rootView, id);
            if (recordCurrenttime == null) {
                break missingId;
            }

            id = R.id.record_pause;
            ImageView recordPause = ViewBindings.findChildViewById(rootView, id);
            if (recordPause == null) {
                break missingId;
            }

            id = R.id.record_resume;
            ImageView recordResume = ViewBindings.findChildViewById(rootView, id);
            if (recordResume == null) {
                break missingId;
            }

            id = R.id.record_seekbar;
            // This is the only SeekBar lookup. The record group's other views are TextViews and
            // ImageViews.
            SeekBar recordSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (recordSeekbar == null) {
                break missingId;
            }

            id = R.id.record_start;
            ImageView recordStart = ViewBindings.findChildViewById(rootView, id);
            if (recordStart == null) {
                break missingId;
            }

            id = R.id.record_totaltime;
            TextView recordTotaltime = ViewBindings.findChildViewById(rootView, id);
            if (recordTotaltime == null) {
                break missingId;
            }

            id = R.id.recordtime;
            TextView recordtime = ViewBindings.findChildViewById(rootView, id);
            if (recordtime == null) {
                break missingId;
            }

            id = R.id.statue;
            TextView statue = ViewBindings.findChildViewById(rootView, id);
            if (statue == null) {
                break missingId;
            }

            // textView10 is looked up under its id as it stands, with the same required-view check
            // as every other lookup.
            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.traffic_txt;
            TextView trafficTxt = ViewBindings.findChildViewById(rootView, id);
            if (trafficTxt == null) {
                break missingId;
            }

            id = R.id.tv_kehu;
            TextView tvKehu = ViewBindings.findChildViewById(rootView, id);
            if (tvKehu == null) {
                break missingId;
            }

            id = R.id.tv_kehu_type;
            TextView tvKehuType = ViewBindings.findChildViewById(rootView, id);
            if (tvKehuType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return after it means every id above was found
            // with the expected type.
            id = R.id.valid;
            TextView valid = ViewBindings.findChildViewById(rootView, id);
            if (valid == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all lookups have passed. A root of
            // another class with every id present therefore ends in a ClassCastException here, not
            // in the missing-view error. The arguments are listed in the constructor's parameter
            // order, with binding_line standing in the place of line.
            return new ActivityTrackdetailBinding((LinearLayout) rootView, agent, agentstatus,
                    auxiliaryFacilityTxt, cameraman, category, client0, client1, client2, clientArea,
                    clientContent, clientDetail, clientDistrict, clientLess, clientMore, clientPrice,
                    clientPriceUnit, clientShowMore, clientTitle, clientTraceDate, clientdes,
                    clientrate, clientrate1, clientrate1tip, clientrate2, clientrate2tip, clientratetip,
                    comeFrom, community0, community1, community2, community3, communityContent,
                    communityLess, communityMore, communityShowMore, des, fanshen, greenTxt, gvFujian,
                    gvImage, gvSurveyPics, house0, house1, house2, house3, house4, house5, houseAgent,
                    houseContent, houseDesTxt, houseDetail, houseDetailLayout, houseLess, houseMore,
                    housePrice, housePriceUnit, houseRentAgent, houseSaleAgent, houseShowMore,
                    houseTagsLayout, houseTitle, houseTraceDate, houseUnitPriceOrArea, housedes,
                    houserate, houserate1, houserate1tip, houserate2, houserate2tip, houserate3,
                    houserate3tip, houserate4, houserate4tip, houserate5, houserate5tip, houseratetip,
                    huifang, invalid, isFullmount, isImg, isIntrust, isKey, isNotCheck, isPublic,
                    isSchoolDistrict, isSchoolDistrictClient, isSingle, isSubway, isSubwayClient,
                    isUrgent, less, binding_line, linelayoutMain, llBottom1, llCameraman, llCategory,
                    llClient, llClientrate, llComeFrom, llFujian, llHouse, llHouseDes, llHouserate,
                    llKehu, llOwnerrate, llPic, llPlotComment, llRecodtime, llRecord, llSsurveyPic,
                    llStatus, llType, maincontent, more, newClientName, newClientSex, newClientType,
                    otherHouseText, owner0, owner1, ownerContent, ownerLess, ownerMore, ownerShowMore,
                    ownerdes, ownerrate, ownerrate1, ownerrate1tip, ownerratetip, picdes,
                    plotAuxiliaryFacility, plotGreen, plotRate, plotTraffic, plotTxt, recordCurrenttime,
                    recordPause, recordResume, recordSeekbar, recordStart, recordTotaltime, recordtime,
                    statue, textView10, time, trafficTxt, tvKehu, tvKehuType, tvTitle, type, valid);
        }
        // Reached only after a break, so id is the id of the failed lookup. getResourceName()
        // gives the full "package:type/entry" form, for example "com.melmerio.agent:id/agent" when
        // the first lookup fails, which names the missing view even though R ids are plain ints.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves both bind and inflate, so callers of either see the same failure.
        // Because it comes from the first failing lookup, the message names only one id even if
        // others are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
