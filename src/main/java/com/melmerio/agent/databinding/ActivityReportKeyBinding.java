/*
 * Binds the views of the activity_report_key layout to typed, final fields, so callers reach each
 * view without their own id lookups. Both inflate overloads inflate the layout and then hand its
 * root to bind. bind looks up every required id under that root in a fixed order and stops at the
 * first one it cannot find. If every lookup succeeds, it builds the holder through the private
 * constructor. Otherwise it throws with the resource name of the missing id. The holder keeps no
 * state beyond those fields, which are set once and never reassigned.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a holder therefore exists only when every required view was found.
 */
public final class ActivityReportKeyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind guarantees it is a LinearLayout by casting the
   * view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bc;

  @NonNull
  public final TextView bcnum;

  @NonNull
  public final TextView bcxing;

  @NonNull
  public final EditText bz;

  @NonNull
  public final EditText bz1;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView bznum1;

  @NonNull
  public final TextView bzxing;

  @NonNull
  public final TextView bzxing1;

  @NonNull
  public final TextView communityinfo;

  @NonNull
  public final TextView communityname;

  @NonNull
  public final TextView communitynum;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView cyy1;

  @NonNull
  public final TextView cyybc;

  @NonNull
  public final EditText ekeybh;

  @NonNull
  public final EditText ekeygbh;

  @NonNull
  public final EditText ekeymm;

  @NonNull
  public final EditText ekeymms;

  @NonNull
  public final EditText ekeynum;

  @NonNull
  public final TextView fjxing;

  /**
   * Typed as the project widget class NoScrollGridView, so the lookup for this id only succeeds if
   * the layout element with that id is an instance of that class.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final AppCompatCheckBox jixiesuo;

  @NonNull
  public final TextView keyType;

  @NonNull
  public final TextView keyTypeXing;

  @NonNull
  public final TextView keygnumxing;

  @NonNull
  public final TextView keynumxing;

  @NonNull
  public final TextView keyr;

  @NonNull
  public final TextView keytime;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linemain1;

  @NonNull
  public final LinearLayout linemain2;

  @NonNull
  public final LinearLayout linenum;

  @NonNull
  public final LinearLayout llKeyType;

  @NonNull
  public final LinearLayout llKeybh;

  @NonNull
  public final LinearLayout llKeygbh;

  @NonNull
  public final LinearLayout llKeynum;

  @NonNull
  public final LinearLayout llKeyr;

  @NonNull
  public final LinearLayout llKeystore;

  @NonNull
  public final LinearLayout llKeytime;

  @NonNull
  public final AppCompatCheckBox mimasuo;

  @NonNull
  public final AppCompatCheckBox qxys;

  @NonNull
  public final ImageView shengcheng;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtbc;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtbz1;

  @NonNull
  public final TextView txtyssj;

  /**
   * The fields from here to vysnum are typed as plain View, so the layout may declare any view
   * class for these ids without breaking bind.
   */
  @NonNull
  public final View vmendian;

  @NonNull
  public final View vmima1;

  @NonNull
  public final View vmima2;

  @NonNull
  public final View vysbh;

  @NonNull
  public final View vysgbh;

  @NonNull
  public final View vysnum;

  @NonNull
  public final AppCompatCheckBox xgysxx;

  /**
   * Only stores its arguments; bind has already checked each one for null. Many parameters share a
   * type, so swapping two TextView arguments here or at the call in bind would still compile but
   * would wire views to the wrong fields.
   */
  private ActivityReportKeyBinding(@NonNull LinearLayout rootView, @NonNull EditText bc,
      @NonNull TextView bcnum, @NonNull TextView bcxing, @NonNull EditText bz,
      @NonNull EditText bz1, @NonNull TextView bznum, @NonNull TextView bznum1,
      @NonNull TextView bzxing, @NonNull TextView bzxing1, @NonNull TextView communityinfo,
      @NonNull TextView communityname, @NonNull TextView communitynum, @NonNull ImageView copy,
      @NonNull TextView cyy, @NonNull TextView cyy1, @NonNull TextView cyybc,
      @NonNull EditText ekeybh, @NonNull EditText ekeygbh, @NonNull EditText ekeymm,
      @NonNull EditText ekeymms, @NonNull EditText ekeynum, @NonNull TextView fjxing,
      @NonNull NoScrollGridView gridview, @NonNull AppCompatCheckBox jixiesuo,
      @NonNull TextView keyType, @NonNull TextView keyTypeXing, @NonNull TextView keygnumxing,
      @NonNull TextView keynumxing, @NonNull TextView keyr, @NonNull TextView keytime,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout linemain1,
      @NonNull LinearLayout linemain2, @NonNull LinearLayout linenum,
      @NonNull LinearLayout llKeyType, @NonNull LinearLayout llKeybh,
      @NonNull LinearLayout llKeygbh, @NonNull LinearLayout llKeynum, @NonNull LinearLayout llKeyr,
      @NonNull LinearLayout llKeystore, @NonNull LinearLayout llKeytime,
      @NonNull AppCompatCheckBox mimasuo, @NonNull AppCompatCheckBox qxys, @NonNull ImageView shengcheng,
      @NonNull TextView store, @NonNull TextView submit, @NonNull TextView txtbc,
      @NonNull TextView txtbz, @NonNull TextView txtbz1, @NonNull TextView txtyssj,
      @NonNull View vmendian, @NonNull View vmima1, @NonNull View vmima2, @NonNull View vysbh,
      @NonNull View vysgbh, @NonNull View vysnum, @NonNull AppCompatCheckBox xgysxx) {
    this.rootView = rootView;
    this.bc = bc;
    this.bcnum = bcnum;
    this.bcxing = bcxing;
    this.bz = bz;
    this.bz1 = bz1;
    this.bznum = bznum;
    this.bznum1 = bznum1;
    this.bzxing = bzxing;
    this.bzxing1 = bzxing1;
    this.communityinfo = communityinfo;
    this.communityname = communityname;
    this.communitynum = communitynum;
    this.copy = copy;
    this.cyy = cyy;
    this.cyy1 = cyy1;
    this.cyybc = cyybc;
    this.ekeybh = ekeybh;
    this.ekeygbh = ekeygbh;
    this.ekeymm = ekeymm;
    this.ekeymms = ekeymms;
    this.ekeynum = ekeynum;
    this.fjxing = fjxing;
    this.gridview = gridview;
    this.jixiesuo = jixiesuo;
    this.keyType = keyType;
    this.keyTypeXing = keyTypeXing;
    this.keygnumxing = keygnumxing;
    this.keynumxing = keynumxing;
    this.keyr = keyr;
    this.keytime = keytime;
    this.line1 = line1;
    this.line2 = line2;
    this.linemain1 = linemain1;
    this.linemain2 = linemain2;
    this.linenum = linenum;
    this.llKeyType = llKeyType;
    this.llKeybh = llKeybh;
    this.llKeygbh = llKeygbh;
    this.llKeynum = llKeynum;
    this.llKeyr = llKeyr;
    this.llKeystore = llKeystore;
    this.llKeytime = llKeytime;
    this.mimasuo = mimasuo;
    this.qxys = qxys;
    this.shengcheng = shengcheng;
    this.store = store;
    this.submit = submit;
    this.txtbc = txtbc;
    this.txtbz = txtbz;
    this.txtbz1 = txtbz1;
    this.txtyssj = txtyssj;
    this.vmendian = vmendian;
    this.vmima1 = vmima1;
    this.vmima2 = vmima2;
    this.vysbh = vysbh;
    this.vysgbh = vysgbh;
    this.vysnum = vysnum;
    this.xgysxx = xgysxx;
  }

  /**
   * Returns the same LinearLayout on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the layout_ attributes on the
   * root are not turned into layout params, and the caller must put the root into a hierarchy
   * itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityReportKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root; with false, parent may be null and is only used for layout params.
   */
  @NonNull
  public static ActivityReportKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still lets the root's layout params be built from the XML; attaching is then
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_report_key, parent, false);
    // addView with a single argument appends the root after any existing children of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been attached, so if a required view is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from a matching layout. It requires that rootView is a
   * LinearLayout and that every id below exists under it with a compatible class; it fails on the
   * first violation rather than returning a partial holder.
   */
  @NonNull
  public static ActivityReportKeyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // Each break leaves this block and skips the return at its end, so control reaches the error
    // code below exactly when some lookup returned null.
    missingId: {
      // Example: if the layout lacks bz1, the lookups for bc, bcnum, bcxing and bz succeed, id is
      // then set to R.id.bz1, the lookup returns null and the break leaves id holding R.id.bz1;
      // the remaining ids are never looked up.
      id = R.id.bc;
      // findChildViewById searches the children of rootView and returns a generic type, so the
      // cast happens at this assignment; a view with this id but of an incompatible class fails
      // here with a ClassCastException, not with the missing-view error.
      EditText bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.bcnum;
      TextView bcnum = ViewBindings.findChildViewById(rootView, id);
      if (bcnum == null) {
        break missingId;
      }

      id = R.id.bcxing;
      TextView bcxing = ViewBindings.findChildViewById(rootView, id);
      if (bcxing == null) {
        break missingId;
      }

      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bz1;
      EditText bz1 = ViewBindings.findChildViewById(rootView, id);
      if (bz1 == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.bznum1;
      TextView bznum1 = ViewBindings.findChildViewById(rootView, id);
      if (bznum1 == null) {
        break missingId;
      }

      id = R.id.bzxing;
      TextView bzxing = ViewBindings.findChildViewById(rootView, id);
      if (bzxing == null) {
        break missingId;
      }

      id = R.id.bzxing1;
      TextView bzxing1 = ViewBindings.findChildViewById(rootView, id);
      if (bzxing1 == null) {
        break missingId;
      }

      id = R.id.communityinfo;
      TextView communityinfo = ViewBindings.findChildViewById(rootView, id);
      if (communityinfo == null) {
        break missingId;
      }

      id = R.id.communityname;
      TextView communityname = ViewBindings.findChildViewById(rootView, id);
      if (communityname == null) {
        break missingId;
      }

      id = R.id.communitynum;
      TextView communitynum = ViewBindings.findChildViewById(rootView, id);
      if (communitynum == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.cyy1;
      TextView cyy1 = ViewBindings.findChildViewById(rootView, id);
      if (cyy1 == null) {
        break missingId;
      }

      id = R.id.cyybc;
      TextView cyybc = ViewBindings.findChildViewById(rootView, id);
      if (cyybc == null) {
        break missingId;
      }

      id = R.id.ekeybh;
      EditText ekeybh = ViewBindings.findChildViewById(rootView, id);
      if (ekeybh == null) {
        break missingId;
      }

      id = R.id.ekeygbh;
      EditText ekeygbh = ViewBindings.findChildViewById(rootView, id);
      if (ekeygbh == null) {
        break missingId;
      }

      id = R.id.ekeymm;
      EditText ekeymm = ViewBindings.findChildViewById(rootView, id);
      if (ekeymm == null) {
        break missingId;
      }

      id = R.id.ekeymms;
      EditText ekeymms = ViewBindings.findChildViewById(rootView, id);
      if (ekeymms == null) {
        break missingId;
      }

      id = R.id.ekeynum;
      EditText ekeynum = ViewBindings.findChildViewById(rootView, id);
      if (ekeynum == null) {
        break missingId;
      }

      id = R.id.fjxing;
      TextView fjxing = ViewBindings.findChildViewById(rootView, id);
      if (fjxing == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.jixiesuo;
      AppCompatCheckBox jixiesuo = ViewBindings.findChildViewById(rootView, id);
      if (jixiesuo == null) {
        break missingId;
      }

      id = R.id.keyType;
      TextView keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
        break missingId;
      }

      id = R.id.keyTypeXing;
      TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeXing == null) {
        break missingId;
      }

      id = R.id.keygnumxing;
      TextView keygnumxing = ViewBindings.findChildViewById(rootView, id);
      if (keygnumxing == null) {
        break missingId;
      }

      id = R.id.keynumxing;
      TextView keynumxing = ViewBindings.findChildViewById(rootView, id);
      if (keynumxing == null) {
        break missingId;
      }

      id = R.id.keyr;
      TextView keyr = ViewBindings.findChildViewById(rootView, id);
      if (keyr == null) {
        break missingId;
      }

      id = R.id.keytime;
      TextView keytime = ViewBindings.findChildViewById(rootView, id);
      if (keytime == null) {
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

      id = R.id.linemain1;
      LinearLayout linemain1 = ViewBindings.findChildViewById(rootView, id);
      if (linemain1 == null) {
        break missingId;
      }

      id = R.id.linemain2;
      LinearLayout linemain2 = ViewBindings.findChildViewById(rootView, id);
      if (linemain2 == null) {
        break missingId;
      }

      id = R.id.linenum;
      LinearLayout linenum = ViewBindings.findChildViewById(rootView, id);
      if (linenum == null) {
        break missingId;
      }

      // The resource ids with underscores map to camelCase fields here; renaming such an id in the
      // layout removes the R.id constant this line uses, so the mismatch shows at compile time.
      id = R.id.ll_keyType;
      LinearLayout llKeyType = ViewBindings.findChildViewById(rootView, id);
      if (llKeyType == null) {
        break missingId;
      }

      id = R.id.ll_keybh;
      LinearLayout llKeybh = ViewBindings.findChildViewById(rootView, id);
      if (llKeybh == null) {
        break missingId;
      }

      id = R.id.ll_keygbh;
      LinearLayout llKeygbh = ViewBindings.findChildViewById(rootView, id);
      if (llKeygbh == null) {
        break missingId;
      }

      id = R.id.ll_keynum;
      LinearLayout llKeynum = ViewBindings.findChildViewById(rootView, id);
      if (llKeynum == null) {
        break missingId;
      }

      id = R.id.ll_keyr;
      LinearLayout llKeyr = ViewBindings.findChildViewById(rootView, id);
      if (llKeyr == null) {
        break missingId;
      }

      id = R.id.ll_keystore;
      LinearLayout llKeystore = ViewBindings.findChildViewById(rootView, id);
      if (llKeystore == null) {
        break missingId;
      }

      id = R.id.ll_keytime;
      LinearLayout llKeytime = ViewBindings.findChildViewById(rootView, id);
      if (llKeytime == null) {
        break missingId;
      }

      id = R.id.mimasuo;
      AppCompatCheckBox mimasuo = ViewBindings.findChildViewById(rootView, id);
      if (mimasuo == null) {
        break missingId;
      }

      id = R.id.qxys;
      AppCompatCheckBox qxys = ViewBindings.findChildViewById(rootView, id);
      if (qxys == null) {
        break missingId;
      }

      id = R.id.shengcheng;
      ImageView shengcheng = ViewBindings.findChildViewById(rootView, id);
      if (shengcheng == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txtbc;
      TextView txtbc = ViewBindings.findChildViewById(rootView, id);
      if (txtbc == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtbz1;
      TextView txtbz1 = ViewBindings.findChildViewById(rootView, id);
      if (txtbz1 == null) {
        break missingId;
      }

      id = R.id.txtyssj;
      TextView txtyssj = ViewBindings.findChildViewById(rootView, id);
      if (txtyssj == null) {
        break missingId;
      }

      // Assigned as plain View, so any view found with this id is accepted and no cast can fail.
      id = R.id.vmendian;
      View vmendian = ViewBindings.findChildViewById(rootView, id);
      if (vmendian == null) {
        break missingId;
      }

      id = R.id.vmima1;
      View vmima1 = ViewBindings.findChildViewById(rootView, id);
      if (vmima1 == null) {
        break missingId;
      }

      id = R.id.vmima2;
      View vmima2 = ViewBindings.findChildViewById(rootView, id);
      if (vmima2 == null) {
        break missingId;
      }

      id = R.id.vysbh;
      View vysbh = ViewBindings.findChildViewById(rootView, id);
      if (vysbh == null) {
        break missingId;
      }

      id = R.id.vysgbh;
      View vysgbh = ViewBindings.findChildViewById(rootView, id);
      if (vysgbh == null) {
        break missingId;
      }

      id = R.id.vysnum;
      View vysnum = ViewBindings.findChildViewById(rootView, id);
      if (vysnum == null) {
        break missingId;
      }

      // Last lookup in the chain; because the ids are checked in this order, when several views
      // are missing only the first one in this order is named in the error.
      id = R.id.xgysxx;
      AppCompatCheckBox xgysxx = ViewBindings.findChildViewById(rootView, id);
      if (xgysxx == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout. The views are
      // passed in the same order as the constructor parameters, which is the order the fields are
      // declared in.
      return new ActivityReportKeyBinding((LinearLayout) rootView, bc, bcnum, bcxing, bz, bz1,
          bznum, bznum1, bzxing, bzxing1, communityinfo, communityname, communitynum, copy, cyy,
          cyy1, cyybc, ekeybh, ekeygbh, ekeymm, ekeymms, ekeynum, fjxing, gridview, jixiesuo,
          keyType, keyTypeXing, keygnumxing, keynumxing, keyr, keytime, line1, line2, linemain1,
          linemain2, linenum, llKeyType, llKeybh, llKeygbh, llKeynum, llKeyr, llKeystore, llKeytime,
          mimasuo, qxys, shengcheng, store, submit, txtbc, txtbz, txtbz1, txtyssj, vmendian, vmima1,
          vmima2, vysbh, vysgbh, vysnum, xgysxx);
    }
    // Resolves the numeric id to its full resource name, in the form package:type/entry (e.g.
    // com.melmerio.agent:id/bc), so the error names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String and the block label are both named missingId without clashing, because Java
    // keeps labels in a separate namespace. The exception is unchecked and also propagates out of
    // both inflate overloads, with a message such as "Missing required view with ID:
    // com.melmerio.agent:id/bz1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
