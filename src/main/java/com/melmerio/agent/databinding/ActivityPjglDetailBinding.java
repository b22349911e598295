/*
 * Holds typed references to the views of the activity_pjgl_detail layout so callers reach each one
 * through a final field instead of looking it up. Both inflate overloads inflate that layout and
 * pass its root to bind, which can also be called on a root the caller inflated. bind finds each
 * required child by id in a fixed order and wraps the refresh header view in a RefreshHeadBinding.
 * It constructs the binding only once every lookup has succeeded; the first failed lookup ends it
 * with an exception naming that id. After construction the fields never change, and getRoot
 * returns the LinearLayout they sit under.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityPjglDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bz;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  @NonNull
  public final EditText dycs;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView fkjedx;

  @NonNull
  public final EditText fkjexx;

  @NonNull
  public final TextView fkrdh;

  @NonNull
  public final TextView fkrdz;

  @NonNull
  public final TextView fkrxm;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final TextView kpbm;

  @NonNull
  public final TextView kpry;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout lineb;

  @NonNull
  public final LinearLayout linelog;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView log;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView pjbh;

  @NonNull
  public final TextView pjxq;

  @NonNull
  public final TextView pjzt;

  @NonNull
  public final TextView qszt;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the header view and
   * wraps it with RefreshHeadBinding.bind, so the header's children are reached through this
   * object.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scollview;

  @NonNull
  public final TextView sfxm;

  @NonNull
  public final TextView skb;

  @NonNull
  public final TextView skfs;

  @NonNull
  public final TextView skrq;

  @NonNull
  public final TextView skry;

  @NonNull
  public final TextView txtOperate1;

  /**
   * view1 and view2 are held as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView wydz;

  @NonNull
  public final TextView zrssje;

  @NonNull
  public final TextView zrsszt;

  /**
   * Private so that instances come only from bind, which passes in views it has already found
   * non-null; the constructor itself only stores them and checks nothing.
   */
  private ActivityPjglDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bz,
      @NonNull ImageView copy1, @NonNull ImageView copy2, @NonNull EditText dycs,
      @NonNull ImageView empty, @NonNull TextView fkjedx, @NonNull EditText fkjexx,
      @NonNull TextView fkrdh, @NonNull TextView fkrdz, @NonNull TextView fkrxm,
      @NonNull TextView htbh, @NonNull TextView kpbm, @NonNull TextView kpry,
      @NonNull LinearLayout line, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout lineb, @NonNull LinearLayout linelog, @NonNull ListView listview,
      @NonNull TextView log, @NonNull TextView op1, @NonNull TextView op2, @NonNull TextView pjbh,
      @NonNull TextView pjxq, @NonNull TextView pjzt, @NonNull TextView qszt,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull ScrollView scollview, @NonNull TextView sfxm, @NonNull TextView skb,
      @NonNull TextView skfs, @NonNull TextView skrq, @NonNull TextView skry,
      @NonNull TextView txtOperate1, @NonNull View view1, @NonNull View view2,
      @NonNull TextView wydz, @NonNull TextView zrssje, @NonNull TextView zrsszt) {
    this.rootView = rootView;
    this.bz = bz;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.dycs = dycs;
    this.empty = empty;
    this.fkjedx = fkjedx;
    this.fkjexx = fkjexx;
    this.fkrdh = fkrdh;
    this.fkrdz = fkrdz;
    this.fkrxm = fkrxm;
    this.htbh = htbh;
    this.kpbm = kpbm;
    this.kpry = kpry;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.lineb = lineb;
    this.linelog = linelog;
    this.listview = listview;
    this.log = log;
    this.op1 = op1;
    this.op2 = op2;
    this.pjbh = pjbh;
    this.pjxq = pjxq;
    this.pjzt = pjzt;
    this.qszt = qszt;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.scollview = scollview;
    this.sfxm = sfxm;
    this.skb = skb;
    this.skfs = skfs;
    this.skrq = skrq;
    this.skry = skry;
    this.txtOperate1 = txtOperate1;
    this.view1 = view1;
    this.view2 = view2;
    this.wydz = wydz;
    this.zrssje = zrssje;
    this.zrsszt = zrsszt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityPjglDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * to it directly.
   */
  @NonNull
  public static ActivityPjglDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but always with
    // attach set to false, so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pjgl_detail, parent, false);
    // Attachment is done here with addView instead, which keeps root pointing at the inflated
    // layout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView, in the order the fields are declared. A
   * lookup that returns null ends the search, so only the first missing id is reported even if
   * several are absent. It never returns null; a missing view always ends in a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPjglDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup so that, on a break, it still holds the id that just
      // failed; for example, if bz and copy1 are found but copy2 is not, id is R.id.copy2 when the
      // block exits.
      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      ImageView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.dycs;
      EditText dycs = ViewBindings.findChildViewById(rootView, id);
      if (dycs == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fkjedx;
      TextView fkjedx = ViewBindings.findChildViewById(rootView, id);
      if (fkjedx == null) {
        break missingId;
      }

      id = R.id.fkjexx;
      EditText fkjexx = ViewBindings.findChildViewById(rootView, id);
      if (fkjexx == null) {
        break missingId;
      }

      id = R.id.fkrdh;
      TextView fkrdh = ViewBindings.findChildViewById(rootView, id);
      if (fkrdh == null) {
        break missingId;
      }

      id = R.id.fkrdz;
      TextView fkrdz = ViewBindings.findChildViewById(rootView, id);
      if (fkrdz == null) {
        break missingId;
      }

      id = R.id.fkrxm;
      TextView fkrxm = ViewBindings.findChildViewById(rootView, id);
      if (fkrxm == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.kpbm;
      TextView kpbm = ViewBindings.findChildViewById(rootView, id);
      if (kpbm == null) {
        break missingId;
      }

      id = R.id.kpry;
      TextView kpry = ViewBindings.findChildViewById(rootView, id);
      if (kpry == null) {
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

      id = R.id.lineb;
      LinearLayout lineb = ViewBindings.findChildViewById(rootView, id);
      if (lineb == null) {
        break missingId;
      }

      id = R.id.linelog;
      LinearLayout linelog = ViewBindings.findChildViewById(rootView, id);
      if (linelog == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.pjbh;
      TextView pjbh = ViewBindings.findChildViewById(rootView, id);
      if (pjbh == null) {
        break missingId;
      }

      id = R.id.pjxq;
      TextView pjxq = ViewBindings.findChildViewById(rootView, id);
      if (pjxq == null) {
        break missingId;
      }

      id = R.id.pjzt;
      TextView pjzt = ViewBindings.findChildViewById(rootView, id);
      if (pjzt == null) {
        break missingId;
      }

      id = R.id.qszt;
      TextView qszt = ViewBindings.findChildViewById(rootView, id);
      if (qszt == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // Looked up as a plain View because only its binding is kept; the view's own class is not
      // checked here.
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so anything RefreshHeadBinding.bind
      // throws propagates before later ids such as refresh_layout are checked.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scollview;
      ScrollView scollview = ViewBindings.findChildViewById(rootView, id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.sfxm;
      TextView sfxm = ViewBindings.findChildViewById(rootView, id);
      if (sfxm == null) {
        break missingId;
      }

      id = R.id.skb;
      TextView skb = ViewBindings.findChildViewById(rootView, id);
      if (skb == null) {
        break missingId;
      }

      id = R.id.skfs;
      TextView skfs = ViewBindings.findChildViewById(rootView, id);
      if (skfs == null) {
        break missingId;
      }

      id = R.id.skrq;
      TextView skrq = ViewBindings.findChildViewById(rootView, id);
      if (skrq == null) {
        break missingId;
      }

      id = R.id.skry;
      TextView skry = ViewBindings.findChildViewById(rootView, id);
      if (skry == null) {
        break missingId;
      }

      id = R.id.txt_operate1;
      TextView txtOperate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wydz;
      TextView wydz = ViewBindings.findChildViewById(rootView, id);
      if (wydz == null) {
        break missingId;
      }

      id = R.id.zrssje;
      TextView zrssje = ViewBindings.findChildViewById(rootView, id);
      if (zrssje == null) {
        break missingId;
      }

      id = R.id.zrsszt;
      TextView zrsszt = ViewBindings.findChildViewById(rootView, id);
      if (zrsszt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a LinearLayout. The arguments must follow the constructor's parameter order
      // exactly: many parameters share the type TextView, so a swap would still compile but fill
      // the wrong field.
      return new ActivityPjglDetailBinding((LinearLayout) rootView, bz, copy1, copy2, dycs, empty,
          fkjedx, fkjexx, fkrdh, fkrdz, fkrxm, htbh, kpbm, kpry, line, line1, line2, lineb, linelog,
          listview, log, op1, op2, pjbh, pjxq, pjzt, qszt, binding_refreshHeader, refreshLayout,
          scollview, sfxm, skb, skfs, skrq, skry, txtOperate1, view1, view2, wydz, zrssje, zrsszt);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException whose message is
    // the fixed prefix followed by the resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
