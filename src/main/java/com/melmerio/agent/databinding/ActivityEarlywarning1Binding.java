/*
 * Builds a typed holder for the activity_earlywarning1 layout. Fifteen child views are looked up
 * once by id, so callers can use them as fields instead of searching again: six LinearLayout and
 * NoScrollGridView pairs and three plain Views. Either inflate overload inflates the layout and
 * passes the root to bind, which resolves every id. Only bind calls the private constructor, so an
 * instance exists only when all fifteen views were found. A missing view ends bind with a
 * NullPointerException naming that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityEarlywarning1Binding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buildingLayout;

  @NonNull
  public final NoScrollGridView buildingListView;

  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final NoScrollGridView clientListView;

  @NonNull
  public final LinearLayout houseLayout;

  @NonNull
  public final NoScrollGridView houseListView;

  @NonNull
  public final LinearLayout leasetaskLayout;

  @NonNull
  public final NoScrollGridView leasetaskListView;

  /**
   * Declared as a plain View, as are unreach and warning, so whatever widget the layout puts under
   * this id is accepted, and callers must cast to use type-specific methods.
   */
  @NonNull
  public final View reach;

  @NonNull
  public final LinearLayout saletaskLayout;

  @NonNull
  public final NoScrollGridView saletaskListView;

  @NonNull
  public final LinearLayout trackLayout;

  @NonNull
  public final NoScrollGridView trackListView;

  @NonNull
  public final View unreach;

  @NonNull
  public final View warning;

  private ActivityEarlywarning1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buildingLayout, @NonNull NoScrollGridView buildingListView,
      @NonNull LinearLayout clientLayout, @NonNull NoScrollGridView clientListView,
      @NonNull LinearLayout houseLayout, @NonNull NoScrollGridView houseListView,
      @NonNull LinearLayout leasetaskLayout, @NonNull NoScrollGridView leasetaskListView,
      @NonNull View reach, @NonNull LinearLayout saletaskLayout,
      @NonNull NoScrollGridView saletaskListView, @NonNull LinearLayout trackLayout,
      @NonNull NoScrollGridView trackListView, @NonNull View unreach, @NonNull View warning) {
    this.rootView = rootView;
    this.buildingLayout = buildingLayout;
    this.buildingListView = buildingListView;
    this.clientLayout = clientLayout;
    this.clientListView = clientListView;
    this.houseLayout = houseLayout;
    this.houseListView = houseListView;
    this.leasetaskLayout = leasetaskLayout;
    this.leasetaskListView = leasetaskListView;
    this.reach = reach;
    this.saletaskLayout = saletaskLayout;
    this.saletaskListView = saletaskListView;
    this.trackLayout = trackLayout;
    this.trackListView = trackListView;
    this.unreach = unreach;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarlywarning1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarlywarning1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. The parent is passed only so the root gets
    // LayoutParams from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_earlywarning1, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout containing every id
   * below, since views are found by searching the descendants of rootView.
   */
  @NonNull
  public static ActivityEarlywarning1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so control skips the return and reaches the throw. Example: if clientLayout and reach are
    // both missing, clientLayout is reported, because it is checked third and reach ninth.
    missingId: {
      id = R.id.buildingLayout;
      LinearLayout buildingLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingLayout == null) {
        break missingId;
      }

      id = R.id.buildingListView;
      NoScrollGridView buildingListView = ViewBindings.findChildViewById(rootView, id);
      if (buildingListView == null) {
        break missingId;
      }

      id = R.id.clientLayout;
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.clientListView;
      NoScrollGridView clientListView = ViewBindings.findChildViewById(rootView, id);
      if (clientListView == null) {
        break missingId;
      }

      id = R.id.houseLayout;
      LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.houseListView;
      NoScrollGridView houseListView = ViewBindings.findChildViewById(rootView, id);
      if (houseListView == null) {
        break missingId;
      }

      id = R.id.leasetaskLayout;
      LinearLayout leasetaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (leasetaskLayout == null) {
        break missingId;
      }

      id = R.id.leasetaskListView;
      NoScrollGridView leasetaskListView = ViewBindings.findChildViewById(rootView, id);
      if (leasetaskListView == null) {
        break missingId;
      }

      id = R.id.reach;
      View reach = ViewBindings.findChildViewById(rootView, id);
      if (reach == null) {
        break missingId;
      }

      id = R.id.saletaskLayout;
      LinearLayout saletaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (saletaskLayout == null) {
        break missingId;
      }

      id = R.id.saletaskListView;
      NoScrollGridView saletaskListView = ViewBindings.findChildViewById(rootView, id);
      if (saletaskListView == null) {
        break missingId;
      }

      id = R.id.trackLayout;
      LinearLayout trackLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackLayout == null) {
        break missingId;
      }

      id = R.id.trackListView;
      NoScrollGridView trackListView = ViewBindings.findChildViewById(rootView, id);
      if (trackListView == null) {
        break missingId;
      }

      id = R.id.unreach;
      View unreach = ViewBindings.findChildViewById(rootView, id);
      if (unreach == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type fails here with a ClassCastException
      // rather than with the missing-id message.
      return new ActivityEarlywarning1Binding((LinearLayout) rootView, buildingLayout,
          buildingListView, clientLayout, clientListView, houseLayout, houseListView,
          leasetaskLayout, leasetaskListView, reach, saletaskLayout, saletaskListView, trackLayout,
          trackListView, unreach, warning);
    }
    // The message uses the full resource name, e.g. com.melmerio.agent:id/reach.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
