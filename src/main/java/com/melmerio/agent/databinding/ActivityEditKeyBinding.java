/*
 * Builds a typed holder for the views of the activity_edit_key layout. An inflate call creates the
 * view tree and hands its root to bind. bind looks up thirty child views by id and passes them all
 * to the private constructor, so a binding exists only with every field filled. Callers reach the
 * root through getRoot and each child through the public final fields, which are never reassigned.
 * If any child id is absent from the tree, bind throws instead of returning a partial binding, and
 * it names the first absent id in lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * The class is final and its constructor private, so the static inflate and bind methods are the
 * only ways to get an instance.
 */
public final class ActivityEditKeyBinding implements ViewBinding {
  /**
   * Holds the top of the tree and is returned by getRoot. bind casts the root to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor to the view bind found
   * under the same-named id. Because only bind calls the constructor, and only after every lookup
   * succeeded, none of these fields is ever null.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bzxing;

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
   * The only field of the app's own widget type. findChildViewById infers its return type from
   * this variable, so a view of another class under R.id.gridview fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView imgmm;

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
  public final LinearLayout linephoto;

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
  public final ImageView shengcheng;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView submit;

  /**
   * Takes the root and the thirty children in the order bind collects them. It only stores them
   * and checks nothing, so the non-null guarantee rests entirely on bind's checks.
   */
  private ActivityEditKeyBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bzxing, @NonNull TextView cyy, @NonNull EditText ekeybh,
      @NonNull EditText ekeygbh, @NonNull EditText ekeymm, @NonNull EditText ekeymms,
      @NonNull EditText ekeynum, @NonNull TextView fjxing, @NonNull NoScrollGridView gridview,
      @NonNull ImageView imgmm, @NonNull TextView keyType, @NonNull TextView keyTypeXing,
      @NonNull TextView keygnumxing, @NonNull TextView keynumxing, @NonNull TextView keyr,
      @NonNull TextView keytime, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout linephoto, @NonNull LinearLayout llKeyType,
      @NonNull LinearLayout llKeybh, @NonNull LinearLayout llKeygbh, @NonNull LinearLayout llKeynum,
      @NonNull LinearLayout llKeyr, @NonNull LinearLayout llKeystore,
      @NonNull LinearLayout llKeytime, @NonNull ImageView shengcheng, @NonNull TextView store,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.bz = bz;
    this.bzxing = bzxing;
    this.cyy = cyy;
    this.ekeybh = ekeybh;
    this.ekeygbh = ekeygbh;
    this.ekeymm = ekeymm;
    this.ekeymms = ekeymms;
    this.ekeynum = ekeynum;
    this.fjxing = fjxing;
    this.gridview = gridview;
    this.imgmm = imgmm;
    this.keyType = keyType;
    this.keyTypeXing = keyTypeXing;
    this.keygnumxing = keygnumxing;
    this.keynumxing = keynumxing;
    this.keyr = keyr;
    this.keytime = keytime;
    this.line1 = line1;
    this.line2 = line2;
    this.linephoto = linephoto;
    this.llKeyType = llKeyType;
    this.llKeybh = llKeybh;
    this.llKeygbh = llKeygbh;
    this.llKeynum = llKeynum;
    this.llKeyr = llKeyr;
    this.llKeystore = llKeystore;
    this.llKeytime = llKeytime;
    this.shengcheng = shengcheng;
    this.store = store;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // is left false here and done by addView below, so bind receives the root the same way in both
    // cases.
    View root = inflater.inflate(R.layout.activity_edit_key, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break leaves the block with id still
    // holding the failing id, while the success path returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.bz;
      // Lookups run in field order. If bz and cyy were both absent, the message would name bz, the
      // first one tried.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bzxing;
      TextView bzxing = ViewBindings.findChildViewById(rootView, id);
      if (bzxing == null) {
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

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.imgmm;
      ImageView imgmm = ViewBindings.findChildViewById(rootView, id);
      if (imgmm == null) {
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

      id = R.id.linephoto;
      LinearLayout linephoto = ViewBindings.findChildViewById(rootView, id);
      if (linephoto == null) {
        break missingId;
      }

      // Ids containing underscores, such as ll_keyType, are bound to camel-case fields, such as
      // llKeyType.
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

      // Reached only when all thirty lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityEditKeyBinding((LinearLayout) rootView, bz, bzxing, cyy, ekeybh, ekeygbh,
          ekeymm, ekeymms, ekeynum, fjxing, gridview, imgmm, keyType, keyTypeXing, keygnumxing,
          keynumxing, keyr, keytime, line1, line2, linephoto, llKeyType, llKeybh, llKeygbh,
          llKeynum, llKeyr, llKeystore, llKeytime, shengcheng, store, submit);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. A layout that lacks a
    // required id fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
