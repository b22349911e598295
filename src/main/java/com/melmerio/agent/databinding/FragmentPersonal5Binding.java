/*
 * Wraps the fragment_personal5 layout so that callers get typed, non-null references to its views
 * instead of doing id lookups themselves. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each required child by id in a fixed order and stops at the first one
 * that is absent, throwing with that view's name. If all are found, it hands every reference to
 * the private constructor. The ComboSwipeRefreshLayout root is exposed twice, through getRoot and
 * as the refresh field, and all references are final, so a binding never changes after bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentPersonal5Binding implements ViewBinding {
  /**
   * This is the same object as refresh. getRoot returns it typed as ComboSwipeRefreshLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ComboSwipeRefreshLayout rootView;

  @NonNull
  public final CircleImageView agentAvar;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView agentOrg;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView jrfx;

  @NonNull
  public final TextView jrhk;

  @NonNull
  public final TextView jrtb;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linetjfd;

  @NonNull
  public final ComboScrollLayout main;

  @NonNull
  public final LinearLayout orgLl;

  @NonNull
  public final ImageView personlSetting;

  /**
   * This field is not looked up by id; bind casts the root itself into it, so refresh and
   * getRoot() are always the same object.
   */
  @NonNull
  public final ComboSwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout topBackImg;

  @NonNull
  public final FrameLayout topRl;

  @NonNull
  public final ViewPager2 vpHouse;

  /**
   * The constructor only stores the references. It is private so that bind, which has already
   * rejected every null, is its only caller.
   */
  private FragmentPersonal5Binding(@NonNull ComboSwipeRefreshLayout rootView,
      @NonNull CircleImageView agentAvar, @NonNull TextView agentName, @NonNull TextView agentOrg,
      @NonNull ImageView info, @NonNull TextView jrfx, @NonNull TextView jrhk,
      @NonNull TextView jrtb, @NonNull LinearLayout line, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull LinearLayout linetjfd,
      @NonNull ComboScrollLayout main, @NonNull LinearLayout orgLl,
      @NonNull ImageView personlSetting, @NonNull ComboSwipeRefreshLayout refresh,
      @NonNull TabLayout tablayout, @NonNull LinearLayout topBackImg, @NonNull FrameLayout topRl,
      @NonNull ViewPager2 vpHouse) {
    this.rootView = rootView;
    this.agentAvar = agentAvar;
    this.agentName = agentName;
    this.agentOrg = agentOrg;
    this.info = info;
    this.jrfx = jrfx;
    this.jrhk = jrhk;
    this.jrtb = jrtb;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linetjfd = linetjfd;
    this.main = main;
    this.orgLl = orgLl;
    this.personlSetting = personlSetting;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.topBackImg = topBackImg;
    this.topRl = topRl;
    this.vpHouse = vpHouse;
  }

  @Override
  @NonNull
  public ComboSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonal5Binding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no parent layout params and is not attached; the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonal5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // while still returning the layout's own root. Passing true here would return parent instead,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_personal5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonal5Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // After a break, id holds the last id tried, which is the first one missing. For example, if
    // agent_avar exists but agent_name does not, id equals R.id.agent_name.
    missingId: {
      id = R.id.agent_avar;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches. A view of another class under this id throws ClassCastException at this
      // assignment, not the missing-view error.
      CircleImageView agentAvar = ViewBindings.findChildViewById(rootView, id);
      if (agentAvar == null) {
        break missingId;
      }

      id = R.id.agent_name;
      TextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_org;
      TextView agentOrg = ViewBindings.findChildViewById(rootView, id);
      if (agentOrg == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.jrfx;
      TextView jrfx = ViewBindings.findChildViewById(rootView, id);
      if (jrfx == null) {
        break missingId;
      }

      id = R.id.jrhk;
      TextView jrhk = ViewBindings.findChildViewById(rootView, id);
      if (jrhk == null) {
        break missingId;
      }

      id = R.id.jrtb;
      TextView jrtb = ViewBindings.findChildViewById(rootView, id);
      if (jrtb == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linetjfd;
      LinearLayout linetjfd = ViewBindings.findChildViewById(rootView, id);
      if (linetjfd == null) {
        break missingId;
      }

      id = R.id.main;
      ComboScrollLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.org_ll;
      LinearLayout orgLl = ViewBindings.findChildViewById(rootView, id);
      if (orgLl == null) {
        break missingId;
      }

      id = R.id.personl_setting;
      ImageView personlSetting = ViewBindings.findChildViewById(rootView, id);
      if (personlSetting == null) {
        break missingId;
      }

      // The root is cast here because the child search never matches the root itself. id is not
      // updated, so a root of the wrong class throws ClassCastException before tablayout is
      // checked, and no id is reported.
      ComboSwipeRefreshLayout refresh = (ComboSwipeRefreshLayout) rootView;

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top_back_img;
      LinearLayout topBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topBackImg == null) {
        break missingId;
      }

      id = R.id.top_rl;
      FrameLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.vp_house;
      ViewPager2 vpHouse = ViewBindings.findChildViewById(rootView, id);
      if (vpHouse == null) {
        break missingId;
      }

      // Execution reaches this point only when all nineteen child lookups have succeeded.
      return new FragmentPersonal5Binding((ComboSwipeRefreshLayout) rootView, agentAvar, agentName,
          agentOrg, info, jrfx, jrhk, jrtb, line, line1, line2, line3, linetjfd, main, orgLl,
          personlSetting, refresh, tablayout, topBackImg, topRl, vpHouse);
    }
    // getResourceName turns the int id into its full resource name. For example, when vp_house is
    // absent the message ends in "id/vp_house" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
