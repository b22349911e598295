/*
 * Wraps the fragment_nhcjinfo layout so callers reach its required child views as typed fields
 * instead of looking each one up. Either inflate method builds the view tree and hands its root to
 * bind, which finds every child by resource id, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. The result holds only final references to
 * the views it was built from and shares no state with other instances.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class FragmentNhcjinfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to LinearLayout, so this is always the
   * layout's top element and is reached through getRoot rather than a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so it points at the same view
   * object for as long as this binding is kept, even if another binding later inflates a fresh
   * tree.
   */
  @NonNull
  public final PullToRefreshLayout basicSwipeRefreshLayout;

  @NonNull
  public final TextView bohui;

  @NonNull
  public final TextView cjdj;

  @NonNull
  public final TextView cjfh;

  @NonNull
  public final TextView cjje;

  @NonNull
  public final TextView cjlp;

  @NonNull
  public final TextView fkfs;

  /**
   * Both grid fields are typed as the project's NoScrollGridView; if the layout held a view of
   * another class under this id, bind would throw ClassCastException when storing the lookup
   * result.
   */
  @NonNull
  public final NoScrollGridView gridmffj;

  @NonNull
  public final NoScrollGridView gridqtfj;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final TextView huxing;

  @NonNull
  public final TextView jylx;

  @NonNull
  public final TextView jzdz;

  @NonNull
  public final TextView khbh;

  @NonNull
  public final TextView khdh;

  @NonNull
  public final TextView khxm;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView mianji;

  @NonNull
  public final TextView queren;

  @NonNull
  public final TextView qyfs;

  @NonNull
  public final TextView qyr;

  @NonNull
  public final TextView qyrq;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sfz;

  @NonNull
  public final TextView shenhe;

  @NonNull
  public final TextView shzt;

  @NonNull
  public final TextView tibao;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtOperate;

  /**
   * Private so that bind is the only way to get an instance; bind calls it only after every lookup
   * found a view, which is what makes the NonNull promise on all thirty-one parameters hold.
   */
  private FragmentNhcjinfoBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshLayout basicSwipeRefreshLayout, @NonNull TextView bohui,
      @NonNull TextView cjdj, @NonNull TextView cjfh, @NonNull TextView cjje,
      @NonNull TextView cjlp, @NonNull TextView fkfs, @NonNull NoScrollGridView gridmffj,
      @NonNull NoScrollGridView gridqtfj, @NonNull TextView htbh, @NonNull TextView huxing,
      @NonNull TextView jylx, @NonNull TextView jzdz, @NonNull TextView khbh,
      @NonNull TextView khdh, @NonNull TextView khxm, @NonNull LinearLayout llBottom,
      @NonNull TextView mianji, @NonNull TextView queren, @NonNull TextView qyfs,
      @NonNull TextView qyr, @NonNull TextView qyrq, @NonNull ScrollView scrollView,
      @NonNull TextView sfz, @NonNull TextView shenhe, @NonNull TextView shzt,
      @NonNull TextView tibao, @NonNull TextView txt1, @NonNull TextView txt3,
      @NonNull TextView txtOperate) {
    // Plain assignments with no checks; many parameters share the TextView type, so swapping two
    // arguments in bind would still compile but wire fields to the wrong views.
    this.rootView = rootView;
    this.basicSwipeRefreshLayout = basicSwipeRefreshLayout;
    this.bohui = bohui;
    this.cjdj = cjdj;
    this.cjfh = cjfh;
    this.cjje = cjje;
    this.cjlp = cjlp;
    this.fkfs = fkfs;
    this.gridmffj = gridmffj;
    this.gridqtfj = gridqtfj;
    this.htbh = htbh;
    this.huxing = huxing;
    this.jylx = jylx;
    this.jzdz = jzdz;
    this.khbh = khbh;
    this.khdh = khdh;
    this.khxm = khxm;
    this.llBottom = llBottom;
    this.mianji = mianji;
    this.queren = queren;
    this.qyfs = qyfs;
    this.qyr = qyr;
    this.qyrq = qyrq;
    this.scrollView = scrollView;
    this.sfz = sfz;
    this.shenhe = shenhe;
    this.shzt = shzt;
    this.tibao = tibao;
    this.txt1 = txt1;
    this.txt3 = txt3;
    this.txtOperate = txtOperate;
  }

  /**
   * Returns the very view passed to bind, so changes made through it show in the live tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentNhcjinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because addView is then called on
   * it; with false, parent may be null.
   */
  @NonNull
  public static FragmentNhcjinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while telling it not to attach lets it build the root's
    // layout params from the parent when one is given, while attaching stays under this method's
    // control in the next step.
    View root = inflater.inflate(R.layout.fragment_nhcjinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNhcjinfoBinding bind(@NonNull View rootView) {
    // Holds the most recently tried resource id, so after a failed lookup it names the view that
    // was missing.
    int id;
    // Labeled block: a failed lookup breaks out of it to the error code below, and the return at
    // its end is reached only when every lookup found a view.
    missingId: {
      id = R.id.basic_swipeRefreshLayout;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view carries this id.
      PullToRefreshLayout basicSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.bohui;
      TextView bohui = ViewBindings.findChildViewById(rootView, id);
      if (bohui == null) {
        break missingId;
      }

      id = R.id.cjdj;
      TextView cjdj = ViewBindings.findChildViewById(rootView, id);
      if (cjdj == null) {
        break missingId;
      }

      id = R.id.cjfh;
      TextView cjfh = ViewBindings.findChildViewById(rootView, id);
      if (cjfh == null) {
        break missingId;
      }

      id = R.id.cjje;
      TextView cjje = ViewBindings.findChildViewById(rootView, id);
      if (cjje == null) {
        break missingId;
      }

      id = R.id.cjlp;
      TextView cjlp = ViewBindings.findChildViewById(rootView, id);
      if (cjlp == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.gridmffj;
      NoScrollGridView gridmffj = ViewBindings.findChildViewById(rootView, id);
      if (gridmffj == null) {
        break missingId;
      }

      id = R.id.gridqtfj;
      NoScrollGridView gridqtfj = ViewBindings.findChildViewById(rootView, id);
      if (gridqtfj == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.huxing;
      TextView huxing = ViewBindings.findChildViewById(rootView, id);
      if (huxing == null) {
        break missingId;
      }

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
        break missingId;
      }

      id = R.id.jzdz;
      TextView jzdz = ViewBindings.findChildViewById(rootView, id);
      if (jzdz == null) {
        break missingId;
      }

      id = R.id.khbh;
      TextView khbh = ViewBindings.findChildViewById(rootView, id);
      if (khbh == null) {
        break missingId;
      }

      id = R.id.khdh;
      TextView khdh = ViewBindings.findChildViewById(rootView, id);
      if (khdh == null) {
        break missingId;
      }

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mianji;
      TextView mianji = ViewBindings.findChildViewById(rootView, id);
      if (mianji == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = ViewBindings.findChildViewById(rootView, id);
      if (queren == null) {
        break missingId;
      }

      id = R.id.qyfs;
      TextView qyfs = ViewBindings.findChildViewById(rootView, id);
      if (qyfs == null) {
        break missingId;
      }

      id = R.id.qyr;
      TextView qyr = ViewBindings.findChildViewById(rootView, id);
      if (qyr == null) {
        break missingId;
      }

      id = R.id.qyrq;
      TextView qyrq = ViewBindings.findChildViewById(rootView, id);
      if (qyrq == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sfz;
      TextView sfz = ViewBindings.findChildViewById(rootView, id);
      if (sfz == null) {
        break missingId;
      }

      id = R.id.shenhe;
      TextView shenhe = ViewBindings.findChildViewById(rootView, id);
      if (shenhe == null) {
        break missingId;
      }

      id = R.id.shzt;
      TextView shzt = ViewBindings.findChildViewById(rootView, id);
      if (shzt == null) {
        break missingId;
      }

      id = R.id.tibao;
      TextView tibao = ViewBindings.findChildViewById(rootView, id);
      if (tibao == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      // The root cast happens only here, after all thirty lookups succeeded, so a root that is not
      // a LinearLayout fails with ClassCastException rather than the missing-view error.
      return new FragmentNhcjinfoBinding((LinearLayout) rootView, basicSwipeRefreshLayout, bohui,
          cjdj, cjfh, cjje, cjlp, fkfs, gridmffj, gridqtfj, htbh, huxing, jylx, jzdz, khbh, khdh,
          khxm, llBottom, mianji, queren, qyfs, qyr, qyrq, scrollView, sfz, shenhe, shzt, tibao,
          txt1, txt3, txtOperate);
    }
    // Reached only through a break; the lookup order above decides which id is reported, e.g. if
    // both cjdj and khxm are absent, only cjdj is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // without a raw number; throwing here keeps bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
