/*
 * Binds the views of the item_warrantdetail layout to typed fields so callers reach each child
 * without their own id lookups. Both inflate overloads build the tree from
 * R.layout.item_warrantdetail and end in bind, the one place where children are looked up and
 * checked. bind walks eighteen ids in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming it. Otherwise it stores all eighteen views, with the root, in final
 * fields; the root must be a LinearLayout.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Instances come only from bind because the constructor is private, so every public field has
 * passed a null check before it is stored.
 */
public final class ItemWarrantdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blr;

  @NonNull
  public final LinearLayout linegj;

  @NonNull
  public final NoScrollListView listviewWarranttrack;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView peopleSh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout shenhe;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timeComplete;

  @NonNull
  public final TextView timeExpect;

  @NonNull
  public final TextView timeSh;

  @NonNull
  public final TextView tvRebut;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvShowtrack;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvVerify;

  /**
   * Each argument is stored as given, in the order bind passes them. Swapping two parameters of
   * the same type, such as two TextViews, would still compile but would bind each field to the
   * other view.
   */
  private ItemWarrantdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView blr,
      @NonNull LinearLayout linegj, @NonNull NoScrollListView listviewWarranttrack,
      @NonNull LinearLayout llName, @NonNull TextView name, @NonNull TextView num,
      @NonNull TextView peopleSh, @NonNull RecyclerView rvContent, @NonNull LinearLayout shenhe,
      @NonNull TextView status, @NonNull TextView timeComplete, @NonNull TextView timeExpect,
      @NonNull TextView timeSh, @NonNull TextView tvRebut, @NonNull TextView tvReject,
      @NonNull TextView tvShowtrack, @NonNull TextView tvTrack, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.blr = blr;
    this.linegj = linegj;
    this.listviewWarranttrack = listviewWarranttrack;
    this.llName = llName;
    this.name = name;
    this.num = num;
    this.peopleSh = peopleSh;
    this.rvContent = rvContent;
    this.shenhe = shenhe;
    this.status = status;
    this.timeComplete = timeComplete;
    this.timeExpect = timeExpect;
    this.timeSh = timeSh;
    this.tvRebut = tvRebut;
    this.tvReject = tvReject;
    this.tvShowtrack = tvShowtrack;
    this.tvTrack = tvTrack;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params from a parent and is left detached.
    // Use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarrantdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_warrantdetail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; inflate(inflater, null, true)
      // throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarrantdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the name lookup, with
    // id still holding the id that was searched last.
    missingId: {
      id = R.id.blr;
      TextView blr = ViewBindings.findChildViewById(rootView, id);
      if (blr == null) {
        break missingId;
      }

      id = R.id.linegj;
      LinearLayout linegj = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order, so only the first absent view is reported. If linegj and
      // tvVerify are both missing, the break fires here with id set to R.id.linegj, and tvVerify
      // is never searched.
      if (linegj == null) {
        break missingId;
      }

      id = R.id.listview_warranttrack;
      NoScrollListView listviewWarranttrack = ViewBindings.findChildViewById(rootView, id);
      if (listviewWarranttrack == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.people_sh;
      TextView peopleSh = ViewBindings.findChildViewById(rootView, id);
      if (peopleSh == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shenhe;
      LinearLayout shenhe = ViewBindings.findChildViewById(rootView, id);
      if (shenhe == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_complete;
      TextView timeComplete = ViewBindings.findChildViewById(rootView, id);
      if (timeComplete == null) {
        break missingId;
      }

      id = R.id.time_expect;
      TextView timeExpect = ViewBindings.findChildViewById(rootView, id);
      if (timeExpect == null) {
        break missingId;
      }

      id = R.id.time_sh;
      TextView timeSh = ViewBindings.findChildViewById(rootView, id);
      if (timeSh == null) {
        break missingId;
      }

      id = R.id.tv_rebut;
      TextView tvRebut = ViewBindings.findChildViewById(rootView, id);
      if (tvRebut == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_showtrack;
      TextView tvShowtrack = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtrack == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new ItemWarrantdetailBinding((LinearLayout) rootView, blr, linegj,
          listviewWarranttrack, llName, name, num, peopleSh, rvContent, shenhe, status,
          timeComplete, timeExpect, timeSh, tvRebut, tvReject, tvShowtrack, tvTrack,
          tvVerify);
    }
    // getResourceName returns the full name in the form package:type/entry, such as
    // package:id/linegj in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
