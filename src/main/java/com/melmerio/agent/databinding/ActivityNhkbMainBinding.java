/*
 * Wraps the activity_nhkb_main layout and exposes its 29 required child views as typed fields.
 * These include image, text and container views, the app's own CircleImageView, ComboScrollLayout
 * and ComboSwipeRefreshLayout, and a Material TabLayout and AndroidX ViewPager2. The inflate
 * methods build the layout and pass the root to bind. bind looks up each child by id in a fixed
 * alphabetical order and gives up at the first one missing. When every view is found, it passes
 * them all, with the root, to the private constructor, and the resulting binding holds only these
 * final references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.ComboScrollLayout;
import com.melmerio.agent.widget.ComboSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, so any code that takes the interface can get the root through getRoot.
 * The public final fields are set once and read directly by callers.
 */
public final class ActivityNhkbMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CircleImageView, so bind succeeds only if the view under R.id.avatar is an
   * instance of that class. Any other widget there causes a ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView fknum;

  @NonNull
  public final TextView fxnum;

  /**
   * Bound to its own id, fxnum1, separate from fxnum. Both ids must be present in the layout.
   */
  @NonNull
  public final TextView fxnum1;

  @NonNull
  public final TextView glfy;

  @NonNull
  public final TextView gznum;

  /**
   * The first of eleven LinearLayout fields, which run from layoutOption2 through llwdxx. Each
   * must be a LinearLayout in the layout, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout layoutOption2;

  @NonNull
  public final LinearLayout linet;

  @NonNull
  public final LinearLayout linewdxx;

  @NonNull
  public final LinearLayout llbyfx;

  @NonNull
  public final LinearLayout lldzyx;

  @NonNull
  public final LinearLayout llfkdt;

  @NonNull
  public final LinearLayout lljrfk;

  @NonNull
  public final LinearLayout lljrfx;

  @NonNull
  public final LinearLayout lljrgz;

  @NonNull
  public final LinearLayout llwdfk;

  @NonNull
  public final LinearLayout llwdxx;

  /**
   * Declared as the app's ComboScrollLayout, so the view found under R.id.main must be of that
   * type for bind to succeed.
   */
  @NonNull
  public final ComboScrollLayout main;

  @NonNull
  public final TextView name;

  /**
   * Declared as the app's ComboSwipeRefreshLayout, so bind requires that type under R.id.refresh.
   */
  @NonNull
  public final ComboSwipeRefreshLayout refresh;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView store;

  /**
   * A Material Components TabLayout. The project must have that library on its classpath for this
   * class to compile.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tjfy;

  @NonNull
  public final ImageView vip;

  /**
   * The last view bind looks up. If vp_house is missing, it is reported only when all 28 earlier
   * lookups have succeeded.
   */
  @NonNull
  public final ViewPager2 vpHouse;

  /**
   * Private, so only bind creates instances, and only after it has checked every argument for
   * null. Most parameters are TextView or LinearLayout, so the call in bind must keep this exact
   * order or views end up in the wrong fields.
   */
  private ActivityNhkbMainBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView back, @NonNull TextView fknum, @NonNull TextView fxnum,
      @NonNull TextView fxnum1, @NonNull TextView glfy, @NonNull TextView gznum,
      @NonNull LinearLayout layoutOption2, @NonNull LinearLayout linet,
      @NonNull LinearLayout linewdxx, @NonNull LinearLayout llbyfx, @NonNull LinearLayout lldzyx,
      @NonNull LinearLayout llfkdt, @NonNull LinearLayout lljrfk, @NonNull LinearLayout lljrfx,
      @NonNull LinearLayout lljrgz, @NonNull LinearLayout llwdfk, @NonNull LinearLayout llwdxx,
      @NonNull ComboScrollLayout main, @NonNull TextView name,
      @NonNull ComboSwipeRefreshLayout refresh, @NonNull ImageView share, @NonNull TextView store,
      @NonNull TabLayout tablayout, @NonNull TextView time, @NonNull TextView title1,
      @NonNull TextView tjfy, @NonNull ImageView vip, @NonNull ViewPager2 vpHouse) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.fknum = fknum;
    this.fxnum = fxnum;
    this.fxnum1 = fxnum1;
    this.glfy = glfy;
    this.gznum = gznum;
    this.layoutOption2 = layoutOption2;
    this.linet = linet;
    this.linewdxx = linewdxx;
    this.llbyfx = llbyfx;
    this.lldzyx = lldzyx;
    this.llfkdt = llfkdt;
    this.lljrfk = lljrfk;
    this.lljrfx = lljrfx;
    this.lljrgz = lljrgz;
    this.llwdfk = llwdfk;
    this.llwdxx = llwdxx;
    this.main = main;
    this.name = name;
    this.refresh = refresh;
    this.share = share;
    this.store = store;
    this.tablayout = tablayout;
    this.time = time;
    this.title1 = title1;
    this.tjfy = tjfy;
    this.vip = vip;
    this.vpHouse = vpHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is left detached.
   */
  @NonNull
  public static ActivityNhkbMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhkbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is returned. The parent only supplies
    // layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_nhkb_main, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all lookups succeed. rootView must be a LinearLayout, because it is
   * cast in the constructor call.
   */
  @NonNull
  public static ActivityNhkbMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById infers its return type from this local, so a view of the wrong class
      // under the id throws ClassCastException here rather than yielding null.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fknum;
      TextView fknum = ViewBindings.findChildViewById(rootView, id);
      if (fknum == null) {
        break missingId;
      }

      id = R.id.fxnum;
      TextView fxnum = ViewBindings.findChildViewById(rootView, id);
      if (fxnum == null) {
        break missingId;
      }

      id = R.id.fxnum1;
      TextView fxnum1 = ViewBindings.findChildViewById(rootView, id);
      if (fxnum1 == null) {
        break missingId;
      }

      id = R.id.glfy;
      TextView glfy = ViewBindings.findChildViewById(rootView, id);
      if (glfy == null) {
        break missingId;
      }

      id = R.id.gznum;
      TextView gznum = ViewBindings.findChildViewById(rootView, id);
      if (gznum == null) {
        break missingId;
      }

      id = R.id.layout_option2;
      LinearLayout layoutOption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption2 == null) {
        break missingId;
      }

      id = R.id.linet;
      LinearLayout linet = ViewBindings.findChildViewById(rootView, id);
      if (linet == null) {
        break missingId;
      }

      id = R.id.linewdxx;
      LinearLayout linewdxx = ViewBindings.findChildViewById(rootView, id);
      if (linewdxx == null) {
        break missingId;
      }

      id = R.id.llbyfx;
      LinearLayout llbyfx = ViewBindings.findChildViewById(rootView, id);
      if (llbyfx == null) {
        break missingId;
      }

      id = R.id.lldzyx;
      LinearLayout lldzyx = ViewBindings.findChildViewById(rootView, id);
      if (lldzyx == null) {
        break missingId;
      }

      id = R.id.llfkdt;
      LinearLayout llfkdt = ViewBindings.findChildViewById(rootView, id);
      if (llfkdt == null) {
        break missingId;
      }

      id = R.id.lljrfk;
      LinearLayout lljrfk = ViewBindings.findChildViewById(rootView, id);
      if (lljrfk == null) {
        break missingId;
      }

      id = R.id.lljrfx;
      LinearLayout lljrfx = ViewBindings.findChildViewById(rootView, id);
      if (lljrfx == null) {
        break missingId;
      }

      id = R.id.lljrgz;
      LinearLayout lljrgz = ViewBindings.findChildViewById(rootView, id);
      if (lljrgz == null) {
        break missingId;
      }

      id = R.id.llwdfk;
      LinearLayout llwdfk = ViewBindings.findChildViewById(rootView, id);
      if (llwdfk == null) {
        break missingId;
      }

      id = R.id.llwdxx;
      LinearLayout llwdxx = ViewBindings.findChildViewById(rootView, id);
      if (llwdxx == null) {
        break missingId;
      }

      id = R.id.main;
      // The local named main shadows nothing outside this block, because the labelled block scopes
      // every lookup local.
      ComboScrollLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refresh;
      ComboSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tjfy;
      TextView tjfy = ViewBindings.findChildViewById(rootView, id);
      if (tjfy == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vp_house;
      ViewPager2 vpHouse = ViewBindings.findChildViewById(rootView, id);
      if (vpHouse == null) {
        break missingId;
      }

      // Reached only when all 29 views were found. The argument order must match the constructor
      // parameters exactly.
      return new ActivityNhkbMainBinding((LinearLayout) rootView, avatar, back, fknum, fxnum,
          fxnum1, glfy, gznum, layoutOption2, linet, linewdxx, llbyfx, lldzyx, llfkdt, lljrfk,
          lljrfx, lljrgz, llwdfk, llwdxx, main, name, refresh, share, store, tablayout, time,
          title1, tjfy, vip, vpHouse);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into a readable name, for example package:id/vp_house when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
