/*
 * Gives typed access to the activity_nh_wdyj layout, which mixes plain TextViews with a nested
 * LinearLayout, the app's HistogramLayout and an MPAndroidChart RadarChart. inflate builds the
 * tree and hands its root to bind, which looks up all eight required children by id in field
 * order. The binding is built only when every lookup succeeds; the first miss ends bind with a
 * NullPointerException naming that id. All references are final, so one binding serves one
 * inflated tree for its whole life.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.cartogtramView.HistogramLayout;
import com.github.mikephil.charting.charts.RadarChart;

public final class ActivityNhWdyjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistogramLayout all;

  @NonNull
  public final TextView benzhou;

  @NonNull
  public final TextView cjds;

  @NonNull
  public final TextView dangtian;

  @NonNull
  public final LinearLayout linetjfd;

  @NonNull
  public final RadarChart radar;

  @NonNull
  public final TextView yjje;

  @NonNull
  public final TextView zidingyi;

  private ActivityNhWdyjBinding(@NonNull LinearLayout rootView, @NonNull HistogramLayout all,
      @NonNull TextView benzhou, @NonNull TextView cjds, @NonNull TextView dangtian,
      @NonNull LinearLayout linetjfd, @NonNull RadarChart radar, @NonNull TextView yjje,
      @NonNull TextView zidingyi) {
    this.rootView = rootView;
    this.all = all;
    this.benzhou = benzhou;
    this.cjds = cjds;
    this.dangtian = dangtian;
    this.linetjfd = linetjfd;
    this.radar = radar;
    this.yjje = yjje;
    this.zidingyi = zidingyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNhWdyjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhWdyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nh_wdyj, parent, false);
    // inflate passes attachToRoot false and adds the root here instead, so the method always
    // returns the layout's root rather than parent. parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNhWdyjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not a HistogramLayout fails with ClassCastException, not with the missing-view
      // error.
      HistogramLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.benzhou;
      TextView benzhou = ViewBindings.findChildViewById(rootView, id);
      if (benzhou == null) {
        break missingId;
      }

      id = R.id.cjds;
      TextView cjds = ViewBindings.findChildViewById(rootView, id);
      if (cjds == null) {
        break missingId;
      }

      id = R.id.dangtian;
      TextView dangtian = ViewBindings.findChildViewById(rootView, id);
      if (dangtian == null) {
        break missingId;
      }

      id = R.id.linetjfd;
      LinearLayout linetjfd = ViewBindings.findChildViewById(rootView, id);
      if (linetjfd == null) {
        break missingId;
      }

      id = R.id.radar;
      RadarChart radar = ViewBindings.findChildViewById(rootView, id);
      if (radar == null) {
        break missingId;
      }

      id = R.id.yjje;
      TextView yjje = ViewBindings.findChildViewById(rootView, id);
      if (yjje == null) {
        break missingId;
      }

      id = R.id.zidingyi;
      TextView zidingyi = ViewBindings.findChildViewById(rootView, id);
      if (zidingyi == null) {
        break missingId;
      }

      return new ActivityNhWdyjBinding((LinearLayout) rootView, all, benzhou, cjds, dangtian,
          linetjfd, radar, yjje, zidingyi);
    }
    // Example: if radar is absent, the five lookups before it succeed, the jump skips the
    // constructor, and id still holds R.id.radar for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
