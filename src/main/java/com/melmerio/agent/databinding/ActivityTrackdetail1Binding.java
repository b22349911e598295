/*
 * Wraps the views of the activity_trackdetail1 layout in one object so callers get typed
 * references instead of calling findViewById again and again. Callers use one of the inflate
 * overloads, which builds the view tree and passes its root to bind, or call bind directly on a
 * tree they already inflated. bind looks up every required id below the root in the order written,
 * wraps the R.id.line view in its own DivideLineHorizontalBinding, and only when all are present
 * calls the private constructor, which stores each reference in a public final field. If any id is
 * missing, bind stops at the first missing one and throws a NullPointerException naming that
 * resource, so a half-filled binding is never returned.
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
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Instances can only be made through inflate or bind, because the constructor is private; every
 * field is final, so the references stay tied to the tree they were found in and must be discarded
 * with it.
 */
public final class ActivityTrackdetail1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * given root view to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public view fields is ever null: bind checks each lookup result before the
   * constructor runs, and the final modifier stops later reassignment.
   */
  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView agentstatus;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView client0;

  @NonNull
  public final TextView client1;

  @NonNull
  public final TextView client2;

  @NonNull
  public final TextView clientdes;

  /**
   * Each RatingBar here has a TextView with the same name plus "tip" (clientrate1 with
   * clientrate1tip, and so on), but this class does no more than hold both references; it sets no
   * rating, text or listener on either.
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
  public final TextView community0;

  /**
   * Image views are held only as references; any click handling on copy, copy1 or copyfy has to be
   * attached by the code that owns this binding.
   */
  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copyfy;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView fanshen;

  @NonNull
  public final TextView fybh;

  /**
   * Declared as the project's NoScrollGridView rather than a plain GridView, so the view found
   * under R.id.gv_image must really be of that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvImage;

  @NonNull
  public final NoScrollGridView gvSurveyPics;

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
   * houseContent, houseLess, houseMore and houseShowMore are stored as found; this class never
   * changes their visibility, so whatever shows or hides them lives with the caller.
   */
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
  public final LinearLayout houseShowMore;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView housedes;

  @NonNull
  public final TextView housename;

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

  @NonNull
  public final TextView kybh;

  /**
   * Unlike the other fields this is a nested binding, not a View: bind finds the view with
   * R.id.line and hands it to DivideLineHorizontalBinding.bind, so the line's own child views are
   * reached through this object.
   */
  @NonNull
  public final DivideLineHorizontalBinding line;

  @NonNull
  public final LinearLayout linelayoutMain;

  /**
   * Typed as the project's NoScrollListView, so the layout element with id listview1 must be that
   * class for bind to succeed.
   */
  @NonNull
  public final NoScrollListView listview1;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llClientrate;

  @NonNull
  public final LinearLayout llFy;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final LinearLayout llHouseDes;

  @NonNull
  public final LinearLayout llHouserate;

  @NonNull
  public final LinearLayout llOwnerrate;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llPlotComment;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSsurveyPic;

  @NonNull
  public final TextView lrgj;

  @NonNull
  public final LinearLayout maincontent;

  @NonNull
  public final TextView newClientName;

  @NonNull
  public final TextView newClientSex;

  @NonNull
  public final TextView newClientType;

  @NonNull
  public final TextView otherHouseText;

  @NonNull
  public final TextView owner0;

  @NonNull
  public final TextView owner1;

  @NonNull
  public final TextView ownerdes;

  @NonNull
  public final RatingBar ownerrate;

  @NonNull
  public final RatingBar ownerrate1;

  @NonNull
  public final TextView ownerrate1tip;

  @NonNull
  public final TextView picdes;

  @NonNull
  public final RatingBar plotRate;

  /**
   * recordCurrenttime, recordPause, recordResume, recordSeekbar, recordStart and recordTotaltime
   * are separate references with no link between them here; updating the seek bar or the time
   * texts is left to the caller.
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
  public final TextView statue;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtlydh;

  @NonNull
  public final TextView txttp;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uuid;

  @NonNull
  public final TextView valid;

  @NonNull
  public final TextView zhuangtai;

  @NonNull
  public final TextView zhuangtai1;

  /**
   * Parameters are positional and many share the type TextView, so the argument list in bind must
   * keep exactly this order; swapping two TextView arguments still compiles but binds each field
   * to the wrong view.
   */
  private ActivityTrackdetail1Binding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView agentstatus, @NonNull TextView category, @NonNull TextView client0,
      @NonNull TextView client1, @NonNull TextView client2, @NonNull TextView clientdes,
      @NonNull RatingBar clientrate, @NonNull RatingBar clientrate1, @NonNull TextView clientrate1tip,
      @NonNull RatingBar clientrate2, @NonNull TextView clientrate2tip, @NonNull TextView community0,
      @NonNull ImageView copy, @NonNull ImageView copy1, @NonNull ImageView copyfy,
      @NonNull TextView des, @NonNull TextView fanshen, @NonNull TextView fybh,
      @NonNull NoScrollGridView gvImage, @NonNull NoScrollGridView gvSurveyPics,
      @NonNull TextView house0, @NonNull TextView house1, @NonNull TextView house2,
      @NonNull TextView house3, @NonNull TextView house4, @NonNull TextView house5,
      @NonNull LinearLayout houseContent, @NonNull TextView houseDesTxt,
      @NonNull TextView houseDetail, @NonNull LinearLayout houseDetailLayout,
      @NonNull LinearLayout houseLess, @NonNull LinearLayout houseMore,
      @NonNull LinearLayout houseShowMore, @NonNull TextView houseTitle, @NonNull TextView housedes,
      @NonNull TextView housename, @NonNull RatingBar houserate, @NonNull RatingBar houserate1,
      @NonNull TextView houserate1tip, @NonNull RatingBar houserate2, @NonNull TextView houserate2tip,
      @NonNull RatingBar houserate3, @NonNull TextView houserate3tip, @NonNull RatingBar houserate4,
      @NonNull TextView houserate4tip, @NonNull RatingBar houserate5, @NonNull TextView houserate5tip,
      @NonNull TextView houseratetip, @NonNull TextView huifang, @NonNull TextView invalid,
      @NonNull TextView kybh, @NonNull DivideLineHorizontalBinding line,
      @NonNull LinearLayout linelayoutMain, @NonNull NoScrollListView listview1,
      @NonNull LinearLayout llBottom1, @NonNull LinearLayout llClient,
      @NonNull LinearLayout llClientrate, @NonNull LinearLayout llFy, @NonNull LinearLayout llHouse,
      @NonNull LinearLayout llHouseDes, @NonNull LinearLayout llHouserate,
      @NonNull LinearLayout llOwnerrate, @NonNull LinearLayout llPic,
      @NonNull LinearLayout llPlotComment, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llSsurveyPic, @NonNull TextView lrgj, @NonNull LinearLayout maincontent,
      @NonNull TextView newClientName, @NonNull TextView newClientSex,
      @NonNull TextView newClientType, @NonNull TextView otherHouseText, @NonNull TextView owner0,
      @NonNull TextView owner1, @NonNull TextView ownerdes, @NonNull RatingBar ownerrate,
      @NonNull RatingBar ownerrate1, @NonNull TextView ownerrate1tip, @NonNull TextView picdes,
      @NonNull RatingBar plotRate, @NonNull TextView recordCurrenttime,
      @NonNull ImageView recordPause, @NonNull ImageView recordResume,
      @NonNull SeekBar recordSeekbar, @NonNull ImageView recordStart,
      @NonNull TextView recordTotaltime, @NonNull TextView statue, @NonNull TextView textView10,
      @NonNull TextView time, @NonNull TextView tvTitle, @NonNull TextView txtOperate,
      @NonNull TextView txtlydh, @NonNull TextView txttp, @NonNull TextView type,
      @NonNull TextView uuid, @NonNull TextView valid, @NonNull TextView zhuangtai,
      @NonNull TextView zhuangtai1) {
    // Plain stores with no checks; non-null arguments are guaranteed only because bind is the
    // single caller and breaks out before this point when a lookup returns null.
    this.rootView = rootView;
    this.agent = agent;
    this.agentstatus = agentstatus;
    this.category = category;
    this.client0 = client0;
    this.client1 = client1;
    this.client2 = client2;
    this.clientdes = clientdes;
    this.clientrate = clientrate;
    this.clientrate1 = clientrate1;
    this.clientrate1tip = clientrate1tip;
    this.clientrate2 = clientrate2;
    this.clientrate2tip = clientrate2tip;
    this.community0 = community0;
    this.copy = copy;
    this.copy1 = copy1;
    this.copyfy = copyfy;
    this.des = des;
    this.fanshen = fanshen;
    this.fybh = fybh;
    this.gvImage = gvImage;
    this.gvSurveyPics = gvSurveyPics;
    this.house0 = house0;
    this.house1 = house1;
    this.house2 = house2;
    this.house3 = house3;
    this.house4 = house4;
    this.house5 = house5;
    this.houseContent = houseContent;
    this.houseDesTxt = houseDesTxt;
    this.houseDetail = houseDetail;
    this.houseDetailLayout = houseDetailLayout;
    this.houseLess = houseLess;
    this.houseMore = houseMore;
    this.houseShowMore = houseShowMore;
    this.houseTitle = houseTitle;
    this.housedes = housedes;
    this.housename = housename;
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
    this.kybh = kybh;
    this.line = line;
    this.linelayoutMain = linelayoutMain;
    this.listview1 = listview1;
    this.llBottom1 = llBottom1;
    this.llClient = llClient;
    this.llClientrate = llClientrate;
    this.llFy = llFy;
    this.llHouse = llHouse;
    this.llHouseDes = llHouseDes;
    this.llHouserate = llHouserate;
    this.llOwnerrate = llOwnerrate;
    this.llPic = llPic;
    this.llPlotComment = llPlotComment;
    this.llRecord = llRecord;
    this.llSsurveyPic = llSsurveyPic;
    this.lrgj = lrgj;
    this.maincontent = maincontent;
    this.newClientName = newClientName;
    this.newClientSex = newClientSex;
    this.newClientType = newClientType;
    this.otherHouseText = otherHouseText;
    this.owner0 = owner0;
    this.owner1 = owner1;
    this.ownerdes = ownerdes;
    this.ownerrate = ownerrate;
    this.ownerrate1 = ownerrate1;
    this.ownerrate1tip = ownerrate1tip;
    this.picdes = picdes;
    this.plotRate = plotRate;
    this.recordCurrenttime = recordCurrenttime;
    this.recordPause = recordPause;
    this.recordResume = recordResume;
    this.recordSeekbar = recordSeekbar;
    this.recordStart = recordStart;
    this.recordTotaltime = recordTotaltime;
    this.statue = statue;
    this.textView10 = textView10;
    this.time = time;
    this.tvTitle = tvTitle;
    this.txtOperate = txtOperate;
    this.txtlydh = txtlydh;
    this.txttp = txttp;
    this.type = type;
    this.uuid = uuid;
    this.valid = valid;
    this.zhuangtai = zhuangtai;
    this.zhuangtai1 = zhuangtai1;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast; it returns the same object that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is created without a parent, so the
   * root is not attached anywhere and the caller typically passes getRoot() to setContentView or
   * adds it to a container itself.
   */
  @NonNull
  public static ActivityTrackdetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.activity_trackdetail1 and binds it; attachToParent decides only
   * whether the new root is added to parent, while parent, when non-null, is still passed to the
   * inflater.
   */
  @NonNull
  public static ActivityTrackdetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the new layout root rather than parent;
    // with true it would return parent, and bind would then search the wrong tree and cast the
    // wrong view to LinearLayout.
    View root = inflater.inflate(R.layout.activity_trackdetail1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with a null parent this line throws a NullPointerException before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is added to parent, so a missing id still throws even though the
    // view already sits in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which holds every id listed below; it
   * works equally on a tree from inflate or on one set by setContentView and passed in by the
   * caller.
   */
  @NonNull
  public static ActivityTrackdetail1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block gives one exit for all failure paths: each failed lookup breaks here and
    // falls through to the shared exception below, while full success returns from inside the
    // block.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id that was
      // just searched for, which is what the exception message reports.
      id = R.id.agent;
      // ViewBindings.findChildViewById is generic, so the result is cast to TextView at this
      // assignment; if a view with this id exists but is of another class, a ClassCastException is
      // thrown here instead of the missing-view exception.
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists below rootView; the search stops at the
      // first such id, so with several missing ids only the earliest one in this order is
      // reported.
      if (agent == null) {
        break missingId;
      }

      id = R.id.agentstatus;
      TextView agentstatus = ViewBindings.findChildViewById(rootView, id);
      if (agentstatus == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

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

      id = R.id.clientdes;
      TextView clientdes = ViewBindings.findChildViewById(rootView, id);
      if (clientdes == null) {
        break missingId;
      }

      // Same pattern as the TextView lookups, with the cast target RatingBar; the layout element
      // for clientrate must be a RatingBar or a subclass of it.
      id = R.id.clientrate;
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

      id = R.id.community0;
      TextView community0 = ViewBindings.findChildViewById(rootView, id);
      if (community0 == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copyfy;
      ImageView copyfy = ViewBindings.findChildViewById(rootView, id);
      if (copyfy == null) {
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

      id = R.id.fybh;
      TextView fybh = ViewBindings.findChildViewById(rootView, id);
      if (fybh == null) {
        break missingId;
      }

      // Resource ids written in snake_case, such as gv_image, map to camelCase locals and fields
      // such as gvImage; renaming the id in the layout requires changing this R.id reference as
      // well.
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

      // This id is written in camelCase in the layout itself, so the field keeps the same spelling
      // as the resource name.
      id = R.id.houseContent;
      LinearLayout houseContent = ViewBindings.findChildViewById(rootView, id);
      if (houseContent == null) {
        break missingId;
      }

      // house_des_txt becomes houseDesTxt, which differs from the separate id housedes looked up
      // further down; the two are distinct views.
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

      id = R.id.houseShowMore;
      LinearLayout houseShowMore = ViewBindings.findChildViewById(rootView, id);
      if (houseShowMore == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.housedes;
      TextView housedes = ViewBindings.findChildViewById(rootView, id);
      if (housedes == null) {
        break missingId;
      }

      id = R.id.housename;
      TextView housename = ViewBindings.findChildViewById(rootView, id);
      if (housename == null) {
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

      id = R.id.kybh;
      TextView kybh = ViewBindings.findChildViewById(rootView, id);
      if (kybh == null) {
        break missingId;
      }

      // The line element is fetched as a plain View because only its nested binding is stored; its
      // concrete class is checked by DivideLineHorizontalBinding.bind, not here.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Any missing view inside the line's own layout is reported by
      // DivideLineHorizontalBinding.bind itself, so that failure does not go through the missingId
      // block of this method.
      DivideLineHorizontalBinding binding_line = DivideLineHorizontalBinding.bind(line);

      id = R.id.linelayout_main;
      LinearLayout linelayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linelayoutMain == null) {
        break missingId;
      }

      // The cast to NoScrollListView happens at this assignment, just as for the two
      // NoScrollGridView lookups above.
      id = R.id.listview1;
      NoScrollListView listview1 = ViewBindings.findChildViewById(rootView, id);
      if (listview1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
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

      id = R.id.ll_fy;
      LinearLayout llFy = ViewBindings.findChildViewById(rootView, id);
      if (llFy == null) {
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

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // The id is used exactly as spelled, ll_ssurvey_pic, and its field is llSsurveyPic; changing
      // the spelling in either place breaks the link between them.
      id = R.id.ll_ssurvey_pic;
      LinearLayout llSsurveyPic = ViewBindings.findChildViewById(rootView, id);
      if (llSsurveyPic == null) {
        break missingId;
      }

      id = R.id.lrgj;
      TextView lrgj = ViewBindings.findChildViewById(rootView, id);
      if (lrgj == null) {
        break missingId;
      }

      id = R.id.maincontent;
      LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.newClientName;
      TextView newClientName = ViewBindings.findChildViewById(rootView, id);
      if (newClientName == null) {
        break missingId;
      }

      id = R.id.newClientSex;
      TextView newClientSex = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ownerdes;
      TextView ownerdes = ViewBindings.findChildViewById(rootView, id);
      if (ownerdes == null) {
        break missingId;
      }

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

      id = R.id.picdes;
      TextView picdes = ViewBindings.findChildViewById(rootView, id);
      if (picdes == null) {
        break missingId;
      }

      id = R.id.plot_rate;
      RatingBar plotRate = ViewBindings.findChildViewById(rootView, id);
      if (plotRate == null) {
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

      // A SeekBar lookup; the binding sets no range or progress on it, so its values stay as the
      // layout defines them until the caller changes them.
      id = R.id.record_seekbar;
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

      id = R.id.statue;
      TextView statue = ViewBindings.findChildViewById(rootView, id);
      if (statue == null) {
        break missingId;
      }

      // textView10 is looked up like every other id and is just as required: if it is removed from
      // the layout, bind fails even when no code reads the field.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txtlydh;
      TextView txtlydh = ViewBindings.findChildViewById(rootView, id);
      if (txtlydh == null) {
        break missingId;
      }

      id = R.id.txttp;
      TextView txttp = ViewBindings.findChildViewById(rootView, id);
      if (txttp == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below proves every id above was found, so the
      // constructor receives only non-null references.
      id = R.id.zhuangtai1;
      TextView zhuangtai1 = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai1 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another class passes every lookup and then fails with a ClassCastException instead of the
      // missing-view message.
      return new ActivityTrackdetail1Binding((LinearLayout) rootView, agent, agentstatus, category,
          client0, client1, client2, clientdes, clientrate, clientrate1, clientrate1tip,
          clientrate2, clientrate2tip, community0, copy, copy1, copyfy, des, fanshen, fybh, gvImage,
          gvSurveyPics, house0, house1, house2, house3, house4, house5, houseContent, houseDesTxt,
          houseDetail, houseDetailLayout, houseLess, houseMore, houseShowMore, houseTitle, housedes,
          housename, houserate, houserate1, houserate1tip, houserate2, houserate2tip, houserate3,
          houserate3tip, houserate4, houserate4tip, houserate5, houserate5tip, houseratetip, huifang,
          invalid, kybh, binding_line, linelayoutMain, listview1, llBottom1, llClient, llClientrate,
          llFy, llHouse, llHouseDes, llHouserate, llOwnerrate, llPic, llPlotComment, llRecord,
          llSsurveyPic, lrgj, maincontent, newClientName, newClientSex, newClientType, otherHouseText,
          owner0, owner1, ownerdes, ownerrate, ownerrate1, ownerrate1tip, picdes, plotRate,
          recordCurrenttime, recordPause, recordResume, recordSeekbar, recordStart, recordTotaltime,
          statue, textView10, time, tvTitle, txtOperate, txtlydh, txttp, type, uuid, valid, zhuangtai,
          zhuangtai1);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the full resource name in the form package:id/entry, for example an entry of copy1
    // when R.id.copy1 was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example "Missing required view
    // with ID: " plus the package:id/copy1 string, which points straight at the element to restore
    // in activity_trackdetail1 or in the tree passed to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
