/*
 * Binds the thirty-four views of the cartogram_layout resource to typed fields. These are eight
 * HistogramLayout panels, seven RadioGroups, fourteen RadioButtons split into day and week sets,
 * and five single views such as the refresh container, the scroll view and the text labels.
 * Callers get an instance either through inflate, which inflates the layout and then calls bind,
 * or by calling bind on a tree they already hold. bind tries the ids one at a time in alphabetical
 * order and constructs the object only after all of them succeed. The first id it cannot find
 * stops the search and is reported by resource name in a NullPointerException.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.cartogtramView.HistogramLayout;

public final class CartogramLayoutBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to LinearLayout; the ViewBinding interface exposes
   * it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The HistogramLayout fields are only stored here and this class sets no data on them, so
   * whatever they show is set by the code that holds the binding.
   */
  @NonNull
  public final HistogramLayout add;

  /**
   * Each RadioGroup is bound on its own id, and the binding records no link between a group and
   * any RadioButton field. Which buttons sit in which group is decided by the layout tree alone.
   */
  @NonNull
  public final RadioGroup addRg;

  @NonNull
  public final HistogramLayout all;

  @NonNull
  public final RadioGroup bargainRg;

  @NonNull
  public final HistogramLayout brgain;

  @NonNull
  public final HistogramLayout dicuss;

  @NonNull
  public final RadioGroup discussRg;

  @NonNull
  public final HistogramLayout follow;

  @NonNull
  public final RadioGroup followRg;

  @NonNull
  public final HistogramLayout intentionMomey;

  @NonNull
  public final HistogramLayout look;

  @NonNull
  public final RadioGroup lookRg;

  @NonNull
  public final RadioGroup moneyRg;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView searchTime;

  /**
   * Its id, swipeRefreshLayout, is camel case, unlike the underscore ids of the other views, and
   * bind looks it up under exactly that name.
   */
  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  /**
   * The RadioButton fields come in seven day and week pairs that share a suffix, such as toDayAdd
   * and toWeekAdd; each one is a separate required view.
   */
  @NonNull
  public final RadioButton toDayAdd;

  @NonNull
  public final RadioButton toDayBargain;

  @NonNull
  public final RadioButton toDayDicuss;

  @NonNull
  public final RadioButton toDayFollow;

  @NonNull
  public final RadioButton toDayIntention;

  @NonNull
  public final RadioButton toDayLook;

  @NonNull
  public final RadioButton toDayTrace;

  @NonNull
  public final RadioButton toWeekAdd;

  @NonNull
  public final RadioButton toWeekBargain;

  @NonNull
  public final RadioButton toWeekDicuss;

  @NonNull
  public final RadioButton toWeekFollow;

  @NonNull
  public final RadioButton toWeekIntention;

  @NonNull
  public final RadioButton toWeekLook;

  @NonNull
  public final RadioButton toWeekTrace;

  @NonNull
  public final HistogramLayout trace;

  @NonNull
  public final RadioGroup traceRg;

  /**
   * Reached only from bind after all thirty-four lookups succeed, so every field is set once to a
   * non-null view.
   */
  private CartogramLayoutBinding(@NonNull LinearLayout rootView, @NonNull HistogramLayout add,
      @NonNull RadioGroup addRg, @NonNull HistogramLayout all, @NonNull RadioGroup bargainRg,
      @NonNull HistogramLayout brgain, @NonNull HistogramLayout dicuss,
      @NonNull RadioGroup discussRg, @NonNull HistogramLayout follow, @NonNull RadioGroup followRg,
      @NonNull HistogramLayout intentionMomey, @NonNull HistogramLayout look,
      @NonNull RadioGroup lookRg, @NonNull RadioGroup moneyRg, @NonNull ImageView nowifi,
      @NonNull TextView orgName, @NonNull ScrollView scroll, @NonNull TextView searchTime,
      @NonNull PullToRefreshLayout swipeRefreshLayout, @NonNull RadioButton toDayAdd,
      @NonNull RadioButton toDayBargain, @NonNull RadioButton toDayDicuss,
      @NonNull RadioButton toDayFollow, @NonNull RadioButton toDayIntention,
      @NonNull RadioButton toDayLook, @NonNull RadioButton toDayTrace,
      @NonNull RadioButton toWeekAdd, @NonNull RadioButton toWeekBargain,
      @NonNull RadioButton toWeekDicuss, @NonNull RadioButton toWeekFollow,
      @NonNull RadioButton toWeekIntention, @NonNull RadioButton toWeekLook,
      @NonNull RadioButton toWeekTrace, @NonNull HistogramLayout trace,
      @NonNull RadioGroup traceRg) {
    this.rootView = rootView;
    this.add = add;
    this.addRg = addRg;
    this.all = all;
    this.bargainRg = bargainRg;
    this.brgain = brgain;
    this.dicuss = dicuss;
    this.discussRg = discussRg;
    this.follow = follow;
    this.followRg = followRg;
    this.intentionMomey = intentionMomey;
    this.look = look;
    this.lookRg = lookRg;
    this.moneyRg = moneyRg;
    this.nowifi = nowifi;
    this.orgName = orgName;
    this.scroll = scroll;
    this.searchTime = searchTime;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toDayAdd = toDayAdd;
    this.toDayBargain = toDayBargain;
    this.toDayDicuss = toDayDicuss;
    this.toDayFollow = toDayFollow;
    this.toDayIntention = toDayIntention;
    this.toDayLook = toDayLook;
    this.toDayTrace = toDayTrace;
    this.toWeekAdd = toWeekAdd;
    this.toWeekBargain = toWeekBargain;
    this.toWeekDicuss = toWeekDicuss;
    this.toWeekFollow = toWeekFollow;
    this.toWeekIntention = toWeekIntention;
    this.toWeekLook = toWeekLook;
    this.toWeekTrace = toWeekTrace;
    this.trace = trace;
    this.traceRg = traceRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartogramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartogramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's root rather than parent. parent still
    // decides which layout params the root receives, and the attach is done separately below.
    View root = inflater.inflate(R.layout.cartogram_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind comes after the attach, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static CartogramLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step stores the id before searching so the error path can name it. Lookups cover only
      // the descendants of rootView. A view found under an id but of a different type throws
      // ClassCastException when it is assigned to its typed local.
      id = R.id.add;
      HistogramLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_rg;
      RadioGroup addRg = ViewBindings.findChildViewById(rootView, id);
      if (addRg == null) {
        break missingId;
      }

      id = R.id.all;
      HistogramLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bargain_rg;
      RadioGroup bargainRg = ViewBindings.findChildViewById(rootView, id);
      if (bargainRg == null) {
        break missingId;
      }

      id = R.id.brgain;
      HistogramLayout brgain = ViewBindings.findChildViewById(rootView, id);
      if (brgain == null) {
        break missingId;
      }

      id = R.id.dicuss;
      HistogramLayout dicuss = ViewBindings.findChildViewById(rootView, id);
      if (dicuss == null) {
        break missingId;
      }

      id = R.id.discuss_rg;
      RadioGroup discussRg = ViewBindings.findChildViewById(rootView, id);
      if (discussRg == null) {
        break missingId;
      }

      id = R.id.follow;
      HistogramLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_rg;
      RadioGroup followRg = ViewBindings.findChildViewById(rootView, id);
      if (followRg == null) {
        break missingId;
      }

      id = R.id.intention_momey;
      HistogramLayout intentionMomey = ViewBindings.findChildViewById(rootView, id);
      if (intentionMomey == null) {
        break missingId;
      }

      id = R.id.look;
      HistogramLayout look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.look_rg;
      RadioGroup lookRg = ViewBindings.findChildViewById(rootView, id);
      if (lookRg == null) {
        break missingId;
      }

      id = R.id.money_rg;
      RadioGroup moneyRg = ViewBindings.findChildViewById(rootView, id);
      if (moneyRg == null) {
        break missingId;
      }

      id = R.id.nowifi;
      ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
      if (nowifi == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search_time;
      TextView searchTime = ViewBindings.findChildViewById(rootView, id);
      if (searchTime == null) {
        break missingId;
      }

      // Looked up under the camel-case id. The search order stays alphabetical, so this comes
      // after search_time and before the to_day ids.
      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The fourteen RadioButton lookups check every day id before any week id. If to_day_trace
      // and to_week_trace were both absent, the search would stop at to_day_trace and only that id
      // would appear in the error.
      id = R.id.to_day_add;
      RadioButton toDayAdd = ViewBindings.findChildViewById(rootView, id);
      if (toDayAdd == null) {
        break missingId;
      }

      id = R.id.to_day_bargain;
      RadioButton toDayBargain = ViewBindings.findChildViewById(rootView, id);
      if (toDayBargain == null) {
        break missingId;
      }

      id = R.id.to_day_dicuss;
      RadioButton toDayDicuss = ViewBindings.findChildViewById(rootView, id);
      if (toDayDicuss == null) {
        break missingId;
      }

      id = R.id.to_day_follow;
      RadioButton toDayFollow = ViewBindings.findChildViewById(rootView, id);
      if (toDayFollow == null) {
        break missingId;
      }

      id = R.id.to_day_intention;
      RadioButton toDayIntention = ViewBindings.findChildViewById(rootView, id);
      if (toDayIntention == null) {
        break missingId;
      }

      id = R.id.to_day_look;
      RadioButton toDayLook = ViewBindings.findChildViewById(rootView, id);
      if (toDayLook == null) {
        break missingId;
      }

      id = R.id.to_day_trace;
      RadioButton toDayTrace = ViewBindings.findChildViewById(rootView, id);
      if (toDayTrace == null) {
        break missingId;
      }

      id = R.id.to_week_add;
      RadioButton toWeekAdd = ViewBindings.findChildViewById(rootView, id);
      if (toWeekAdd == null) {
        break missingId;
      }

      id = R.id.to_week_bargain;
      RadioButton toWeekBargain = ViewBindings.findChildViewById(rootView, id);
      if (toWeekBargain == null) {
        break missingId;
      }

      id = R.id.to_week_dicuss;
      RadioButton toWeekDicuss = ViewBindings.findChildViewById(rootView, id);
      if (toWeekDicuss == null) {
        break missingId;
      }

      id = R.id.to_week_follow;
      RadioButton toWeekFollow = ViewBindings.findChildViewById(rootView, id);
      if (toWeekFollow == null) {
        break missingId;
      }

      id = R.id.to_week_intention;
      RadioButton toWeekIntention = ViewBindings.findChildViewById(rootView, id);
      if (toWeekIntention == null) {
        break missingId;
      }

      id = R.id.to_week_look;
      RadioButton toWeekLook = ViewBindings.findChildViewById(rootView, id);
      if (toWeekLook == null) {
        break missingId;
      }

      id = R.id.to_week_trace;
      RadioButton toWeekTrace = ViewBindings.findChildViewById(rootView, id);
      if (toWeekTrace == null) {
        break missingId;
      }

      // trace and trace_rg sort after every to_ id, so they are checked last, although trace is a
      // HistogramLayout like the panels checked first.
      id = R.id.trace;
      HistogramLayout trace = ViewBindings.findChildViewById(rootView, id);
      if (trace == null) {
        break missingId;
      }

      id = R.id.trace_rg;
      RadioGroup traceRg = ViewBindings.findChildViewById(rootView, id);
      if (traceRg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already passed. The thirty-four found views are handed on in field order.
      return new CartogramLayoutBinding((LinearLayout) rootView, add, addRg, all, bargainRg, brgain,
          dicuss, discussRg, follow, followRg, intentionMomey, look, lookRg, moneyRg, nowifi,
          orgName, scroll, searchTime, swipeRefreshLayout, toDayAdd, toDayBargain, toDayDicuss,
          toDayFollow, toDayIntention, toDayLook, toDayTrace, toWeekAdd, toWeekBargain,
          toWeekDicuss, toWeekFollow, toWeekIntention, toWeekLook, toWeekTrace, trace, traceRg);
    }
    // id holds the value set just before the failed search, and getResourceName turns it into
    // package:type/entry form. A missing money_rg, for example, yields a message ending in
    // id/money_rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
