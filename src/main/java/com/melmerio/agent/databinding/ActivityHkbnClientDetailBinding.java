/*
 * Binds the 23 id'd views of the activity_hkbn_client_detail layout to typed final fields. Among
 * them are four widgets from the project's widget package, a TabLayout and a ViewPager2. The
 * inflate overloads inflate that layout and pass its root to bind, which may also be called on a
 * view inflated elsewhere. bind looks the ids up one at a time, throws on the first that is
 * absent, casts the root to FrameLayout and only then calls the private constructor, so every
 * public field is non-null and fixed once the instance exists. Nothing in this class links the
 * views to each other or to data; that is left to whatever holds the binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.ComboScrollLayout;
import com.melmerio.agent.widget.ComboSwipeRefreshLayout;
import com.melmerio.agent.widget.ZoomTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHkbnClientDetailBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final CircleImageView avator;

  @NonNull
  public final TextView biaoji;

  @NonNull
  public final RecyclerView bjgv;

  @NonNull
  public final RecyclerView bqgv;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ComboScrollLayout comscoll;

  @NonNull
  public final TextView fuzhi;

  @NonNull
  public final TextView guanlian;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout linemainm;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ptype;

  @NonNull
  public final ZoomTextView rclient;

  @NonNull
  public final ComboSwipeRefreshLayout refresh;

  @NonNull
  public final TextView repeat;

  /**
   * tabLayout and viewpager are found independently, and this class does not attach one to the
   * other.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView zhiding;

  /**
   * Private, so its only caller is bind after all 23 lookups have succeeded; it stores the
   * references and does no checking of its own.
   */
  private ActivityHkbnClientDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView agent,
      @NonNull CircleImageView avator, @NonNull TextView biaoji, @NonNull RecyclerView bjgv,
      @NonNull RecyclerView bqgv, @NonNull TextView call, @NonNull TextView chat,
      @NonNull ComboScrollLayout comscoll, @NonNull TextView fuzhi, @NonNull TextView guanlian,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout linemain,
      @NonNull LinearLayout linemainm, @NonNull LinearLayout llBottom, @NonNull TextView name,
      @NonNull TextView ptype, @NonNull ZoomTextView rclient, @NonNull ComboSwipeRefreshLayout refresh,
      @NonNull TextView repeat, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager,
      @NonNull TextView zhiding) {
    this.rootView = rootView;
    this.agent = agent;
    this.avator = avator;
    this.biaoji = biaoji;
    this.bjgv = bjgv;
    this.bqgv = bqgv;
    this.call = call;
    this.chat = chat;
    this.comscoll = comscoll;
    this.fuzhi = fuzhi;
    this.guanlian = guanlian;
    this.line1 = line1;
    this.line2 = line2;
    this.linemain = linemain;
    this.linemainm = linemainm;
    this.llBottom = llBottom;
    this.name = name;
    this.ptype = ptype;
    this.rclient = rclient;
    this.refresh = refresh;
    this.repeat = repeat;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.zhiding = zhiding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHkbnClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHkbnClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // the branch below does the attaching.
    View root = inflater.inflate(R.layout.activity_hkbn_client_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHkbnClientDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    // The 23 checks follow field-name order, which also fixes which id is reported. With avator
    // and zhiding both absent, the message names avator and the later lookups never run.
    missingId: {
      id = R.id.agent;
      // Each call searches rootView's children and their subtrees, so calling bind again repeats
      // all 23 searches and yields a new instance over the same views.
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.avator;
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.biaoji;
      TextView biaoji = ViewBindings.findChildViewById(rootView, id);
      if (biaoji == null) {
        break missingId;
      }

      id = R.id.bjgv;
      RecyclerView bjgv = ViewBindings.findChildViewById(rootView, id);
      if (bjgv == null) {
        break missingId;
      }

      id = R.id.bqgv;
      RecyclerView bqgv = ViewBindings.findChildViewById(rootView, id);
      if (bqgv == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.comscoll;
      ComboScrollLayout comscoll = ViewBindings.findChildViewById(rootView, id);
      if (comscoll == null) {
        break missingId;
      }

      id = R.id.fuzhi;
      TextView fuzhi = ViewBindings.findChildViewById(rootView, id);
      if (fuzhi == null) {
        break missingId;
      }

      id = R.id.guanlian;
      TextView guanlian = ViewBindings.findChildViewById(rootView, id);
      if (guanlian == null) {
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

      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.linemainm;
      LinearLayout linemainm = ViewBindings.findChildViewById(rootView, id);
      if (linemainm == null) {
        break missingId;
      }

      // Ids are snake_case in the layout and camelCase in the fields, so ll_bottom here becomes
      // llBottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ptype;
      TextView ptype = ViewBindings.findChildViewById(rootView, id);
      if (ptype == null) {
        break missingId;
      }

      id = R.id.rclient;
      // The local's declared type sets the cast applied to the found view. A view under this id
      // that is not a ZoomTextView throws ClassCastException rather than returning null.
      ZoomTextView rclient = ViewBindings.findChildViewById(rootView, id);
      if (rclient == null) {
        break missingId;
      }

      id = R.id.refresh;
      ComboSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.zhiding;
      TextView zhiding = ViewBindings.findChildViewById(rootView, id);
      if (zhiding == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout's top element is not a
      // FrameLayout, even though every child was found.
      return new ActivityHkbnClientDetailBinding((FrameLayout) rootView, agent, avator, biaoji,
          bjgv, bqgv, call, chat, comscoll, fuzhi, guanlian, line1, line2, linemain, linemainm,
          llBottom, name, ptype, rclient, refresh, repeat, tabLayout, viewpager, zhiding);
    }
    // Only reachable through a break, so id names the lookup that returned null; getResourceName
    // expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
