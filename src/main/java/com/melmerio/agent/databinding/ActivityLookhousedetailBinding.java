/*
 * Connects the views of the activity_lookhousedetail layout to typed, final fields so callers
 * avoid repeated ID lookups. Callers either use one of the inflate overloads, which both end in
 * bind, or pass an already inflated tree straight to bind. bind resolves each child view by ID,
 * then passes them, with the root cast to LinearLayout, to the private constructor. Every instance
 * therefore has all fields set, and none of them change afterwards. A missing view stops binding
 * with a NullPointerException that names the ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.AbSwipeMenuListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Instances hold only references to views inside one inflated tree, and keep those views reachable
 * for as long as the binding itself is kept.
 */
public final class ActivityLookhousedetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed through getRoot, which returns it typed as
   * LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the ID whose snake_case name maps to the field's
   * camelCase name, for example grid_table_photo to gridTablePhoto and img_sex to imgSex; all are
   * non-null once bind succeeds.
   */
  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView agentstatus;

  @NonNull
  public final TextView client0;

  @NonNull
  public final TextView client1;

  @NonNull
  public final TextView client2;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView custom;

  @NonNull
  public final RatingBar customrate;

  @NonNull
  public final RatingBar customrate1;

  @NonNull
  public final TextView customrate1tip;

  @NonNull
  public final RatingBar customrate2;

  @NonNull
  public final TextView customrate2tip;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView fanshen;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NoScrollGridView gridTablePhoto;

  @NonNull
  public final TextView huifang;

  @NonNull
  public final TextView imgSex;

  @NonNull
  public final ImageView imgvideo;

  @NonNull
  public final TextView invalid;

  @NonNull
  public final TextView kybh;

  @NonNull
  public final LinearLayout linesp;

  @NonNull
  public final AbSwipeMenuListView listview;

  @NonNull
  public final NoScrollListView listview1;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llClientrate;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final TextView newClientType;

  @NonNull
  public final TextView otherHouseText;

  @NonNull
  public final ImageView shipin;

  @NonNull
  public final TextView statue;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvStretchcomment;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txttp;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView valid;

  /**
   * Private, so instances come only from bind. It stores the given references without checks, and
   * its parameter order must match the argument list in bind: many neighbouring parameters share a
   * type, so a swap would still compile and silently bind the wrong view.
   */
  private ActivityLookhousedetailBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView agentstatus, @NonNull TextView client0, @NonNull TextView client1,
      @NonNull TextView client2, @NonNull ImageView copy, @NonNull TextView custom,
      @NonNull RatingBar customrate, @NonNull RatingBar customrate1,
      @NonNull TextView customrate1tip, @NonNull RatingBar customrate2,
      @NonNull TextView customrate2tip, @NonNull TextView des, @NonNull TextView fanshen,
      @NonNull FrameLayout frame, @NonNull NoScrollGridView gridTablePhoto,
      @NonNull TextView huifang, @NonNull TextView imgSex, @NonNull ImageView imgvideo,
      @NonNull TextView invalid, @NonNull TextView kybh, @NonNull LinearLayout linesp,
      @NonNull AbSwipeMenuListView listview, @NonNull NoScrollListView listview1,
      @NonNull LinearLayout llBottom1, @NonNull LinearLayout llClientrate,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llHouse,
      @NonNull TextView newClientType, @NonNull TextView otherHouseText, @NonNull ImageView shipin,
      @NonNull TextView statue, @NonNull TextView time, @NonNull TextView tvStretchcomment,
      @NonNull TextView tvTarget, @NonNull TextView txtOperate, @NonNull TextView txttp,
      @NonNull TextView type, @NonNull TextView valid) {
    // Each field is final and assigned once here, so a binding always refers to the views found in
    // that one bind call; a new tree needs a new bind call.
    this.rootView = rootView;
    this.agent = agent;
    this.agentstatus = agentstatus;
    this.client0 = client0;
    this.client1 = client1;
    this.client2 = client2;
    this.copy = copy;
    this.custom = custom;
    this.customrate = customrate;
    this.customrate1 = customrate1;
    this.customrate1tip = customrate1tip;
    this.customrate2 = customrate2;
    this.customrate2tip = customrate2tip;
    this.des = des;
    this.fanshen = fanshen;
    this.frame = frame;
    this.gridTablePhoto = gridTablePhoto;
    this.huifang = huifang;
    this.imgSex = imgSex;
    this.imgvideo = imgvideo;
    this.invalid = invalid;
    this.kybh = kybh;
    this.linesp = linesp;
    this.listview = listview;
    this.listview1 = listview1;
    this.llBottom1 = llBottom1;
    this.llClientrate = llClientrate;
    this.llCustom = llCustom;
    this.llHouse = llHouse;
    this.newClientType = newClientType;
    this.otherHouseText = otherHouseText;
    this.shipin = shipin;
    this.statue = statue;
    this.time = time;
    this.tvStretchcomment = tvStretchcomment;
    this.tvTarget = tvTarget;
    this.txtOperate = txtOperate;
    this.txttp = txttp;
    this.type = type;
    this.valid = valid;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * layout params, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityLookhousedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null and is used only by the inflater to build layout params.
   */
  @NonNull
  public static ActivityLookhousedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the returned object the inflated root
    // itself, since LayoutInflater.inflate returns the parent instead when it attaches; bind needs
    // that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_lookhousedetail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the inflated view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must itself be a LinearLayout, and
   * every ID below must be found among its descendants. Each call does a fresh lookup and returns
   * a new binding; nothing is cached between calls.
   */
  @NonNull
  public static ActivityLookhousedetailBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its ID.
    int id;
    // The labeled block acts as a jump: each failed lookup breaks out and skips the return. id
    // still holds the ID just tried because it is assigned before each lookup.
    missingId: {
      id = R.id.agent;
      // findChildViewById is generic, so the assignment to TextView carries an implicit cast. A
      // view of another type under this ID throws ClassCastException here rather than the
      // missing-view error.
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.agentstatus;
      TextView agentstatus = ViewBindings.findChildViewById(rootView, id);
      if (agentstatus == null) {
        break missingId;
      }

      // Example: if agent and agentstatus are found but client0 is not, the break happens here
      // with id equal to R.id.client0, and the exception names that ID's resource name.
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

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.custom;
      TextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.customrate;
      RatingBar customrate = ViewBindings.findChildViewById(rootView, id);
      if (customrate == null) {
        break missingId;
      }

      id = R.id.customrate1;
      RatingBar customrate1 = ViewBindings.findChildViewById(rootView, id);
      if (customrate1 == null) {
        break missingId;
      }

      id = R.id.customrate1tip;
      TextView customrate1tip = ViewBindings.findChildViewById(rootView, id);
      if (customrate1tip == null) {
        break missingId;
      }

      id = R.id.customrate2;
      RatingBar customrate2 = ViewBindings.findChildViewById(rootView, id);
      if (customrate2 == null) {
        break missingId;
      }

      id = R.id.customrate2tip;
      TextView customrate2tip = ViewBindings.findChildViewById(rootView, id);
      if (customrate2tip == null) {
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

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.grid_table_photo;
      NoScrollGridView gridTablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridTablePhoto == null) {
        break missingId;
      }

      id = R.id.huifang;
      TextView huifang = ViewBindings.findChildViewById(rootView, id);
      if (huifang == null) {
        break missingId;
      }

      id = R.id.img_sex;
      TextView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.imgvideo;
      ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvideo == null) {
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

      id = R.id.linesp;
      LinearLayout linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      // listview and listview1 are looked up as the app's own list widget classes. The implicit
      // cast means the layout must declare these views with exactly those classes or subclasses of
      // them.
      id = R.id.listview;
      AbSwipeMenuListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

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

      id = R.id.ll_clientrate;
      LinearLayout llClientrate = ViewBindings.findChildViewById(rootView, id);
      if (llClientrate == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_house;
      LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
      if (llHouse == null) {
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

      id = R.id.shipin;
      ImageView shipin = ViewBindings.findChildViewById(rootView, id);
      if (shipin == null) {
        break missingId;
      }

      id = R.id.statue;
      TextView statue = ViewBindings.findChildViewById(rootView, id);
      if (statue == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_stretchcomment;
      TextView tvStretchcomment = ViewBindings.findChildViewById(rootView, id);
      if (tvStretchcomment == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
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

      // Last lookup; the return is reached only when this one also succeeds.
      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a root of another type
      // fails with ClassCastException only when every child was present.
      return new ActivityLookhousedetailBinding((LinearLayout) rootView, agent, agentstatus,
          client0, client1, client2, copy, custom, customrate, customrate1, customrate1tip,
          customrate2, customrate2tip, des, fanshen, frame, gridTablePhoto, huifang, imgSex,
          imgvideo, invalid, kybh, linesp, listview, listview1, llBottom1, llClientrate, llCustom,
          llHouse, newClientType, otherHouseText, shipin, statue, time, tvStretchcomment, tvTarget,
          txtOperate, txttp, type, valid);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view; no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
