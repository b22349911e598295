/*
 * Binds the children of the activity_add_key layout to typed final fields, so callers reach each
 * view without their own id lookups. A binding comes from inflate, which inflates the layout and
 * may attach it to a parent, or from bind on a root that is already inflated. Both paths end in
 * bind, which finds every required child by id and passes them all to the private constructor.
 * bind fails with a NullPointerException naming the first id it cannot find, so a layout edit that
 * drops or renames one of these ids shows up at binding time. The root must be a LinearLayout, and
 * each child must match its field's type.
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
 * Holds the bound views of one inflated layout; every field is final and set once by the
 * constructor, so a binding never changes which views it refers to.
 */
public final class ActivityAddKeyBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once construction succeeds, because bind returns a binding
   * only after each lookup has found its view.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView bzxing;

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
   * Declared with the NoScrollGridView type, so the view with id gridview in the layout must be
   * that class or a subclass of it.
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
  public final ImageView shengcheng;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtyssj;

  /**
   * vmendian through vysnum are typed as plain View, so any widget carrying these ids satisfies
   * the binding.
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

  /**
   * Private, so instances come only from bind, which supplies every argument already checked for
   * null.
   */
  private ActivityAddKeyBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView bzxing, @NonNull TextView communityinfo,
      @NonNull TextView communityname, @NonNull TextView communitynum, @NonNull ImageView copy,
      @NonNull TextView cyy, @NonNull EditText ekeybh, @NonNull EditText ekeygbh,
      @NonNull EditText ekeymm, @NonNull EditText ekeymms, @NonNull EditText ekeynum,
      @NonNull TextView fjxing, @NonNull NoScrollGridView gridview,
      @NonNull AppCompatCheckBox jixiesuo, @NonNull TextView keyType, @NonNull TextView keyTypeXing,
      @NonNull TextView keygnumxing, @NonNull TextView keynumxing, @NonNull TextView keyr,
      @NonNull TextView keytime, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout llKeyType, @NonNull LinearLayout llKeybh, @NonNull LinearLayout llKeygbh,
      @NonNull LinearLayout llKeynum, @NonNull LinearLayout llKeyr, @NonNull LinearLayout llKeystore,
      @NonNull LinearLayout llKeytime, @NonNull AppCompatCheckBox mimasuo, @NonNull ImageView shengcheng,
      @NonNull TextView store, @NonNull TextView submit, @NonNull TextView txtbz,
      @NonNull TextView txtyssj, @NonNull View vmendian, @NonNull View vmima1, @NonNull View vmima2,
      @NonNull View vysbh, @NonNull View vysgbh, @NonNull View vysnum) {
    // Fields are assigned in declaration order; adding a view to the binding needs a field, a
    // parameter here and a matching lookup in bind.
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.bzxing = bzxing;
    this.communityinfo = communityinfo;
    this.communityname = communityname;
    this.communitynum = communitynum;
    this.copy = copy;
    this.cyy = cyy;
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
    this.llKeyType = llKeyType;
    this.llKeybh = llKeybh;
    this.llKeygbh = llKeygbh;
    this.llKeynum = llKeynum;
    this.llKeyr = llKeyr;
    this.llKeystore = llKeystore;
    this.llKeytime = llKeytime;
    this.mimasuo = mimasuo;
    this.shengcheng = shengcheng;
    this.store = store;
    this.submit = submit;
    this.txtbz = txtbz;
    this.txtyssj = txtyssj;
    this.vmendian = vmendian;
    this.vmima1 = vmima1;
    this.vmima2 = vmima2;
    this.vysbh = vysbh;
    this.vysgbh = vysgbh;
    this.vysnum = vysnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent while leaving the adding to the step below, so bind receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_add_key, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddKeyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labelled block: a failed lookup breaks out of it and skips the return, so control reaches
    // the throw with id still holding the id tried last.
    missingId: {
      id = R.id.bz;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // result is cast to the declared type at assignment, so a view of the wrong class throws
      // ClassCastException here instead of breaking out.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      // Example: if bz and bznum are found but bzxing is not, id equals R.id.bzxing when the break
      // fires, and that is the name reported after the block.
      id = R.id.bzxing;
      TextView bzxing = ViewBindings.findChildViewById(rootView, id);
      if (bzxing == null) {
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

      // The same lookup works for the NoScrollGridView field; only the declared type of the local
      // variable changes.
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

      // Field names use camel case while ids such as ll_keyType keep underscores; renaming an id
      // in the layout means changing this R.id reference, not only the field.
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

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtyssj;
      TextView txtyssj = ViewBindings.findChildViewById(rootView, id);
      if (txtyssj == null) {
        break missingId;
      }

      // For the plain View fields these lookups only test presence, since any view type is
      // accepted.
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

      // Reached only when all lookups succeeded. Arguments must stay in the constructor's
      // parameter order: many share a type, so a swap would still compile but bind views to the
      // wrong fields.
      return new ActivityAddKeyBinding((LinearLayout) rootView, bz, bznum, bzxing, communityinfo,
          communityname, communitynum, copy, cyy, ekeybh, ekeygbh, ekeymm, ekeymms, ekeynum, fjxing,
          gridview, jixiesuo, keyType, keyTypeXing, keygnumxing, keynumxing, keyr, keytime, line1,
          line2, llKeyType, llKeybh, llKeygbh, llKeynum, llKeyr, llKeystore, llKeytime, mimasuo,
          shengcheng, store, submit, txtbz, txtyssj, vmendian, vmima1, vmima2, vysbh, vysgbh,
          vysnum);
    }
    // getResourceName gives the full package:type/entry form, such as package:id/bzxing for the
    // case above, which reads more clearly in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches binding failures must catch that
    // type; only one id is named even when several are missing, because the search stops at the
    // first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
