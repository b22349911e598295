/*
 * Turns the detail screen's layout into a single object whose public final fields hold each of its
 * views, from the app bar and toolbar to text fields, two RecyclerViews, a line chart and a custom
 * list. inflate builds R.layout.activity_qbzx_detail and always passes the root to bind. bind
 * looks up each id in the order the fields are declared and casts the root in once to fill main.
 * If any lookup returns null it stops at once and throws with that id's resource name. The
 * constructor takes the resolved views by position, so bind's final call must list them in the
 * constructor's order.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.VerticalNestedScrollView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityQbzxDetailBinding implements ViewBinding {
  /**
   * The view given to bind; main holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bjlx;

  @NonNull
  public final TextView bjyy;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView chaoxiang;

  @NonNull
  public final CollapsingToolbarLayout collapseTab;

  @NonNull
  public final TextView danjia;

  @NonNull
  public final TextView dyjj;

  @NonNull
  public final TextView fybh;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it, so it shows
   * nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView fyts;

  @NonNull
  public final TextView fyzt;

  @NonNull
  public final TextView glfy;

  @NonNull
  public final TextView hx;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lczc;

  /**
   * An MPAndroidChart line chart; bind attaches no data to it.
   */
  @NonNull
  public final LineChart linechart;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A custom list widget from the app's own widget package, looked up and null-checked like the
   * standard views.
   */
  @NonNull
  public final NoScrollListView loglistview;

  /**
   * Filled by casting the root at the point where its id would fall in the lookup order, so it is
   * the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView mj;

  @NonNull
  public final TextView navbarTitle;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qbbd;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Like fyts, this RecyclerView gets no adapter or layout manager from the binding.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * A custom scroll container from the app's widget package; the binding only holds the reference.
   */
  @NonNull
  public final VerticalNestedScrollView scollview;

  @NonNull
  public final TextView see;

  @NonNull
  public final TextView time;

  /**
   * The androidx appcompat Toolbar rather than the platform one, which is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tp;

  @NonNull
  public final TextView txtBj;

  @NonNull
  public final TextView txtCommunityTitle;

  @NonNull
  public final TextView txtGlfy;

  @NonNull
  public final TextView txtmj;

  /**
   * Private and purely positional: most parameters are TextViews, so swapping two of them here or
   * in bind's call still compiles but fills the wrong fields.
   */
  private ActivityQbzxDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppBarLayout appbar, @NonNull TextView bjlx, @NonNull TextView bjyy,
      @NonNull TextView category, @NonNull TextView chaoxiang,
      @NonNull CollapsingToolbarLayout collapseTab, @NonNull TextView danjia, @NonNull TextView dyjj,
      @NonNull TextView fybh, @NonNull RecyclerView fyts, @NonNull TextView fyzt,
      @NonNull TextView glfy, @NonNull TextView hx, @NonNull ImageView ivBack,
      @NonNull TextView lczc, @NonNull LineChart linechart, @NonNull LinearLayout llBottom,
      @NonNull NoScrollListView loglistview, @NonNull LinearLayout main, @NonNull TextView mj,
      @NonNull TextView navbarTitle, @NonNull TextView page, @NonNull TextView price,
      @NonNull TextView qbbd, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvImage,
      @NonNull VerticalNestedScrollView scollview, @NonNull TextView see, @NonNull TextView time,
      @NonNull Toolbar toolbar, @NonNull TextView tp, @NonNull TextView txtBj,
      @NonNull TextView txtCommunityTitle, @NonNull TextView txtGlfy, @NonNull TextView txtmj) {
    this.rootView = rootView;
    this.address = address;
    this.appbar = appbar;
    this.bjlx = bjlx;
    this.bjyy = bjyy;
    this.category = category;
    this.chaoxiang = chaoxiang;
    this.collapseTab = collapseTab;
    this.danjia = danjia;
    this.dyjj = dyjj;
    this.fybh = fybh;
    this.fyts = fyts;
    this.fyzt = fyzt;
    this.glfy = glfy;
    this.hx = hx;
    this.ivBack = ivBack;
    this.lczc = lczc;
    this.linechart = linechart;
    this.llBottom = llBottom;
    this.loglistview = loglistview;
    this.main = main;
    this.mj = mj;
    this.navbarTitle = navbarTitle;
    this.page = page;
    this.price = price;
    this.qbbd = qbbd;
    this.rlTitle = rlTitle;
    this.rvImage = rvImage;
    this.scollview = scollview;
    this.see = see;
    this.time = time;
    this.toolbar = toolbar;
    this.tp = tp;
    this.txtBj = txtBj;
    this.txtCommunityTitle = txtCommunityTitle;
    this.txtGlfy = txtGlfy;
    this.txtmj = txtmj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQbzxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQbzxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding the view is done by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_qbzx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQbzxDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the message after the block can name the view that failed.
    int id;
    // The lookups run in field order and stop at the first null, so if both see and address were
    // missing the message would name only address.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bjlx;
      TextView bjlx = ViewBindings.findChildViewById(rootView, id);
      if (bjlx == null) {
        break missingId;
      }

      id = R.id.bjyy;
      TextView bjyy = ViewBindings.findChildViewById(rootView, id);
      if (bjyy == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.chaoxiang;
      TextView chaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (chaoxiang == null) {
        break missingId;
      }

      id = R.id.collapse_tab;
      CollapsingToolbarLayout collapseTab = ViewBindings.findChildViewById(rootView, id);
      if (collapseTab == null) {
        break missingId;
      }

      id = R.id.danjia;
      TextView danjia = ViewBindings.findChildViewById(rootView, id);
      if (danjia == null) {
        break missingId;
      }

      id = R.id.dyjj;
      TextView dyjj = ViewBindings.findChildViewById(rootView, id);
      if (dyjj == null) {
        break missingId;
      }

      id = R.id.fybh;
      TextView fybh = ViewBindings.findChildViewById(rootView, id);
      if (fybh == null) {
        break missingId;
      }

      id = R.id.fyts;
      RecyclerView fyts = ViewBindings.findChildViewById(rootView, id);
      if (fyts == null) {
        break missingId;
      }

      id = R.id.fyzt;
      TextView fyzt = ViewBindings.findChildViewById(rootView, id);
      if (fyzt == null) {
        break missingId;
      }

      id = R.id.glfy;
      TextView glfy = ViewBindings.findChildViewById(rootView, id);
      if (glfy == null) {
        break missingId;
      }

      id = R.id.hx;
      TextView hx = ViewBindings.findChildViewById(rootView, id);
      if (hx == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lczc;
      TextView lczc = ViewBindings.findChildViewById(rootView, id);
      if (lczc == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loglistview;
      NoScrollListView loglistview = ViewBindings.findChildViewById(rootView, id);
      if (loglistview == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookup chain: a root that is not a LinearLayout throws
      // ClassCastException here, before mj and the later ids are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mj;
      TextView mj = ViewBindings.findChildViewById(rootView, id);
      if (mj == null) {
        break missingId;
      }

      id = R.id.navbar_title;
      TextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navbarTitle == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qbbd;
      TextView qbbd = ViewBindings.findChildViewById(rootView, id);
      if (qbbd == null) {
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

      id = R.id.scollview;
      VerticalNestedScrollView scollview = ViewBindings.findChildViewById(rootView, id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.see;
      TextView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tp;
      TextView tp = ViewBindings.findChildViewById(rootView, id);
      if (tp == null) {
        break missingId;
      }

      id = R.id.txt_bj;
      TextView txtBj = ViewBindings.findChildViewById(rootView, id);
      if (txtBj == null) {
        break missingId;
      }

      id = R.id.txt_community_title;
      TextView txtCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityTitle == null) {
        break missingId;
      }

      id = R.id.txt_glfy;
      TextView txtGlfy = ViewBindings.findChildViewById(rootView, id);
      if (txtGlfy == null) {
        break missingId;
      }

      id = R.id.txtmj;
      TextView txtmj = ViewBindings.findChildViewById(rootView, id);
      if (txtmj == null) {
        break missingId;
      }

      // Only reached after all thirty-six id lookups returned non-null; the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityQbzxDetailBinding((LinearLayout) rootView, address, appbar, bjlx, bjyy,
          category, chaoxiang, collapseTab, danjia, dyjj, fybh, fyts, fyzt, glfy, hx, ivBack, lczc,
          linechart, llBottom, loglistview, main, mj, navbarTitle, page, price, qbbd, rlTitle,
          rvImage, scollview, see, time, toolbar, tp, txtBj, txtCommunityTitle, txtGlfy, txtmj);
    }
    // The full resource name, for example one ending in ":id/txtmj", tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
