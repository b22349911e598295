/*
 * Binds the fragment_msg1 layout, whose root is a ComboSwipeRefreshLayout, to fields for its
 * views, including a TabLayout, a ViewPager2, a RecyclerView and a ComboScrollLayout. inflate
 * creates the tree and passes it to bind. bind finds nine children by id and takes the tenth
 * field, refresh, as the root itself. It returns a binding only if all nine lookups succeed;
 * otherwise it throws NullPointerException with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ComboScrollLayout;
import com.melmerio.agent.widget.ComboSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMsg1Binding implements ViewBinding {
  @NonNull
  private final ComboSwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout linetjfd;

  @NonNull
  public final ComboScrollLayout main;

  @NonNull
  public final ImageView personlSetting;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the same object as rootView, so refresh and getRoot() refer to one view.
   */
  @NonNull
  public final ComboSwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBackImg;

  @NonNull
  public final ViewPager2 vpHouse;

  private FragmentMsg1Binding(@NonNull ComboSwipeRefreshLayout rootView,
      @NonNull LinearLayout linetjfd, @NonNull ComboScrollLayout main,
      @NonNull ImageView personlSetting, @NonNull RelativeLayout reTitle,
      @NonNull RecyclerView recyclerview, @NonNull ComboSwipeRefreshLayout refresh,
      @NonNull TabLayout tablayout, @NonNull TextView title, @NonNull LinearLayout topBackImg,
      @NonNull ViewPager2 vpHouse) {
    this.rootView = rootView;
    this.linetjfd = linetjfd;
    this.main = main;
    this.personlSetting = personlSetting;
    this.reTitle = reTitle;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.title = title;
    this.topBackImg = topBackImg;
    this.vpHouse = vpHouse;
  }

  @Override
  @NonNull
  public ComboSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_msg1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsg1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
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

      id = R.id.personl_setting;
      ImageView personlSetting = ViewBindings.findChildViewById(rootView, id);
      if (personlSetting == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // There is no lookup for refresh because findChildViewById searches beneath the root, not
      // the root itself. This cast runs after the first five lookups, so a wrong root type throws
      // ClassCastException here only if those five children were all found; otherwise the
      // missing-id exception comes first.
      ComboSwipeRefreshLayout refresh = (ComboSwipeRefreshLayout) rootView;

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_back_img;
      LinearLayout topBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topBackImg == null) {
        break missingId;
      }

      id = R.id.vp_house;
      ViewPager2 vpHouse = ViewBindings.findChildViewById(rootView, id);
      if (vpHouse == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as refresh, both produced by the same
      // cast.
      return new FragmentMsg1Binding((ComboSwipeRefreshLayout) rootView, linetjfd, main,
          personlSetting, reTitle, recyclerview, refresh, tablayout, title, topBackImg, vpHouse);
    }
    // Since refresh is never looked up, its id cannot appear in this message; id is always the
    // last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
