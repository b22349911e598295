/*
 * Gives typed access to the twenty-one child views of the home_header layout. Among them are four
 * RecyclerViews, two NoScrollGridViews, six LinearLayouts, six TextViews, one ImageView and two
 * plain Views. Instances come only from bind, which both inflate overloads call after inflating.
 * bind resolves every child by ID in the same order as the constructor's parameters and builds the
 * holder only once all are found. The holder keeps no state besides these final references, so one
 * instance stays tied to one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cclientrecycle;

  @NonNull
  public final RecyclerView chouserecycle;

  @NonNull
  public final RecyclerView clientrecycle;

  @NonNull
  public final TextView dknum;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final LinearLayout ggline;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final NoScrollGridView gridview1;

  @NonNull
  public final LinearLayout hotline;

  @NonNull
  public final TextView hottxt;

  @NonNull
  public final RecyclerView houserecycle;

  @NonNull
  public final LinearLayout jgline;

  @NonNull
  public final TextView jgtxt;

  @NonNull
  public final LinearLayout linem1;

  @NonNull
  public final LinearLayout linem2;

  @NonNull
  public final LinearLayout lineschedule;

  @NonNull
  public final TextView qttxt;

  @NonNull
  public final TextView sktxt;

  @NonNull
  public final TextView txtgg;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cclientrecycle,
      @NonNull RecyclerView chouserecycle, @NonNull RecyclerView clientrecycle,
      @NonNull TextView dknum, @NonNull ImageView empty, @NonNull LinearLayout ggline,
      @NonNull NoScrollGridView gridview, @NonNull NoScrollGridView gridview1,
      @NonNull LinearLayout hotline, @NonNull TextView hottxt,
      @NonNull RecyclerView houserecycle, @NonNull LinearLayout jgline, @NonNull TextView jgtxt,
      @NonNull LinearLayout linem1, @NonNull LinearLayout linem2,
      @NonNull LinearLayout lineschedule, @NonNull TextView qttxt, @NonNull TextView sktxt,
      @NonNull TextView txtgg, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cclientrecycle = cclientrecycle;
    this.chouserecycle = chouserecycle;
    this.clientrecycle = clientrecycle;
    this.dknum = dknum;
    this.empty = empty;
    this.ggline = ggline;
    this.gridview = gridview;
    this.gridview1 = gridview1;
    this.hotline = hotline;
    this.hottxt = hottxt;
    this.houserecycle = houserecycle;
    this.jgline = jgline;
    this.jgtxt = jgtxt;
    this.linem1 = linem1;
    this.linem2 = linem2;
    this.lineschedule = lineschedule;
    this.qttxt = qttxt;
    this.sktxt = sktxt;
    this.txtgg = txtgg;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is the view to add to a container or
    // to show as a screen's content.
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching: with true, inflate would return the
    // parent instead of the inflated root, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      // Each step sets id before the lookup so that a break leaves the failing ID behind. For
      // example, if the first three RecyclerViews resolve but dknum does not, id equals R.id.dknum
      // when control reaches the throw, and none of the seventeen later lookups run.
      id = R.id.cclientrecycle;
      RecyclerView cclientrecycle = ViewBindings.findChildViewById(rootView, id);
      if (cclientrecycle == null) {
        break missingId;
      }

      id = R.id.chouserecycle;
      RecyclerView chouserecycle = ViewBindings.findChildViewById(rootView, id);
      if (chouserecycle == null) {
        break missingId;
      }

      id = R.id.clientrecycle;
      RecyclerView clientrecycle = ViewBindings.findChildViewById(rootView, id);
      if (clientrecycle == null) {
        break missingId;
      }

      id = R.id.dknum;
      TextView dknum = ViewBindings.findChildViewById(rootView, id);
      if (dknum == null) {
        break missingId;
      }

      id = R.id.empty;
      // Assigning the generic lookup result to an ImageView inserts a cast, so a view with this ID
      // but of another type throws ClassCastException here rather than the missing-view error.
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ggline;
      LinearLayout ggline = ViewBindings.findChildViewById(rootView, id);
      if (ggline == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.gridview1;
      NoScrollGridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      id = R.id.hotline;
      LinearLayout hotline = ViewBindings.findChildViewById(rootView, id);
      if (hotline == null) {
        break missingId;
      }

      id = R.id.hottxt;
      TextView hottxt = ViewBindings.findChildViewById(rootView, id);
      if (hottxt == null) {
        break missingId;
      }

      id = R.id.houserecycle;
      RecyclerView houserecycle = ViewBindings.findChildViewById(rootView, id);
      if (houserecycle == null) {
        break missingId;
      }

      id = R.id.jgline;
      LinearLayout jgline = ViewBindings.findChildViewById(rootView, id);
      if (jgline == null) {
        break missingId;
      }

      id = R.id.jgtxt;
      TextView jgtxt = ViewBindings.findChildViewById(rootView, id);
      if (jgtxt == null) {
        break missingId;
      }

      id = R.id.linem1;
      LinearLayout linem1 = ViewBindings.findChildViewById(rootView, id);
      if (linem1 == null) {
        break missingId;
      }

      id = R.id.linem2;
      LinearLayout linem2 = ViewBindings.findChildViewById(rootView, id);
      if (linem2 == null) {
        break missingId;
      }

      id = R.id.lineschedule;
      LinearLayout lineschedule = ViewBindings.findChildViewById(rootView, id);
      if (lineschedule == null) {
        break missingId;
      }

      id = R.id.qttxt;
      TextView qttxt = ViewBindings.findChildViewById(rootView, id);
      if (qttxt == null) {
        break missingId;
      }

      id = R.id.sktxt;
      TextView sktxt = ViewBindings.findChildViewById(rootView, id);
      if (sktxt == null) {
        break missingId;
      }

      id = R.id.txtgg;
      TextView txtgg = ViewBindings.findChildViewById(rootView, id);
      if (txtgg == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are declared as plain View, so their lookups accept any widget type.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found; a different root type
      // throws ClassCastException at this point.
      return new HomeHeaderBinding((LinearLayout) rootView, cclientrecycle, chouserecycle,
          clientrecycle, dknum, empty, ggline, gridview, gridview1, hotline, hottxt, houserecycle,
          jgline, jgtxt, linem1, linem2, lineschedule, qttxt, sktxt, txtgg, view1, view2);
    }
    // Reached only through a break, so id names the view whose lookup returned null;
    // getResourceName renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
