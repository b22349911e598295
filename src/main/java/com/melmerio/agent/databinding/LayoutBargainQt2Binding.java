/*
 * Wraps a form layout whose root is a LinearLayout and holds direct references to its required
 * child views, so callers read them as fields instead of looking them up by id. An instance comes
 * from one of the inflate methods, which inflate the layout resource and pass the root to bind, or
 * from calling bind directly on a root that is already inflated. bind resolves every view id in a
 * fixed order and passes all of them to the private constructor, so an instance exists only when
 * every view was found. A missing view ends binding with a NullPointerException that names the
 * resource id. Nothing is cached between calls, and each call builds a new instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this concrete layout type. The class is final and has no setters, so the set of
 * views it holds is fixed once bind returns.
 */
public final class LayoutBargainQt2Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it is given to LinearLayout before storing it
   * here, so a root of any other ViewGroup type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from bind's lookups. The
   * references are never refreshed, so if a view is later removed or replaced in the hierarchy,
   * the field still points at the old object.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final TextView addressXing;

  @NonNull
  public final TextView bargainOwnerNature;

  @NonNull
  public final TextView bargainOwnerSupplierCode;

  @NonNull
  public final TextView comefrom;

  @NonNull
  public final TextView comefromXing;

  @NonNull
  public final EditText fytjr;

  /**
   * bind assigns the looked-up view to a variable of this type, so the layout must give this id a
   * RelativeLayout or a subclass. Any other view class fails binding with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout gyrcheck;

  /**
   * gyrcheckbox and gyrcheck are looked up separately by their own ids, so both must be present.
   * Nothing in this class ties the two together beyond both being found under the same root.
   */
  @NonNull
  public final CheckBox gyrcheckbox;

  @NonNull
  public final EditText gyrname;

  @NonNull
  public final TextView gyrnameXing;

  @NonNull
  public final EditText gyrphone;

  @NonNull
  public final TextView gyrphoneXing;

  @NonNull
  public final EditText gyrsfz;

  @NonNull
  public final TextView gyrsfzXing;

  @NonNull
  public final EditText housearea;

  @NonNull
  public final TextView houseareaXing;

  @NonNull
  public final LinearLayout linecno;

  @NonNull
  public final LinearLayout linefytjr;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llComefrom;

  @NonNull
  public final LinearLayout llGyr;

  @NonNull
  public final LinearLayout llGyrname;

  @NonNull
  public final LinearLayout llGyrphone;

  @NonNull
  public final LinearLayout llGyrsfz;

  @NonNull
  public final LinearLayout llHousearea;

  @NonNull
  public final LinearLayout llOwnerNature;

  @NonNull
  public final LinearLayout llOwnerSupplierCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llProperty;

  @NonNull
  public final LinearLayout llSfnum;

  @NonNull
  public final LinearLayout llWtnum;

  @NonNull
  public final LinearLayout llWtr;

  @NonNull
  public final LinearLayout llWtrname;

  @NonNull
  public final LinearLayout llWtrphone;

  @NonNull
  public final LinearLayout llWtrsfz;

  @NonNull
  public final LinearLayout llYzname;

  @NonNull
  public final LinearLayout llzjlx;

  @NonNull
  public final TextView mjtxt;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneXing;

  @NonNull
  public final EditText property;

  @NonNull
  public final TextView propertyXing;

  /**
   * Held as ImageView, so image methods can be called directly without a cast at the use site.
   */
  @NonNull
  public final ImageView seeh;

  @NonNull
  public final EditText sfnum;

  @NonNull
  public final TextView sfnumXing;

  @NonNull
  public final TextView tvOwnerNature;

  @NonNull
  public final TextView tvOwnerSupplierCode;

  /**
   * Declared as plain View, so callers get only View methods such as visibility changes. Anything
   * more specific needs a cast where it is used.
   */
  @NonNull
  public final View vcqzh;

  @NonNull
  public final View vfwmj;

  @NonNull
  public final View vfyly;

  @NonNull
  public final View viewOwnerNature;

  @NonNull
  public final View viewOwnerSupplierCode;

  @NonNull
  public final View vsfzh;

  @NonNull
  public final View vwtbh;

  @NonNull
  public final View vwydz;

  @NonNull
  public final View vyzdh;

  @NonNull
  public final View vyzdz;

  @NonNull
  public final View vyzxm;

  @NonNull
  public final EditText wtnum;

  @NonNull
  public final TextView wtnumXing;

  @NonNull
  public final RelativeLayout wtrcheck;

  @NonNull
  public final CheckBox wtrcheckbox;

  @NonNull
  public final EditText wtrname;

  @NonNull
  public final TextView wtrnameXing;

  @NonNull
  public final EditText wtrphone;

  @NonNull
  public final TextView wtrphoneXing;

  @NonNull
  public final EditText wtrsfz;

  @NonNull
  public final TextView wtrsfzXing;

  @NonNull
  public final EditText yzdz;

  @NonNull
  public final TextView yzdzXing;

  @NonNull
  public final EditText yzname;

  @NonNull
  public final TextView yznameXing;

  @NonNull
  public final TextView zjlx;

  @NonNull
  public final TextView zjlxtxt;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a non-null reference
   * for every parameter. The constructor does no checks of its own and relies on that.
   */
  private LayoutBargainQt2Binding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull TextView addressXing, @NonNull TextView bargainOwnerNature,
      @NonNull TextView bargainOwnerSupplierCode, @NonNull TextView comefrom,
      @NonNull TextView comefromXing, @NonNull EditText fytjr, @NonNull RelativeLayout gyrcheck,
      @NonNull CheckBox gyrcheckbox, @NonNull EditText gyrname, @NonNull TextView gyrnameXing,
      @NonNull EditText gyrphone, @NonNull TextView gyrphoneXing, @NonNull EditText gyrsfz,
      @NonNull TextView gyrsfzXing, @NonNull EditText housearea,
      @NonNull TextView houseareaXing, @NonNull LinearLayout linecno,
      @NonNull LinearLayout linefytjr, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llComefrom, @NonNull LinearLayout llGyr,
      @NonNull LinearLayout llGyrname, @NonNull LinearLayout llGyrphone,
      @NonNull LinearLayout llGyrsfz, @NonNull LinearLayout llHousearea,
      @NonNull LinearLayout llOwnerNature, @NonNull LinearLayout llOwnerSupplierCode,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llProperty,
      @NonNull LinearLayout llSfnum, @NonNull LinearLayout llWtnum, @NonNull LinearLayout llWtr,
      @NonNull LinearLayout llWtrname, @NonNull LinearLayout llWtrphone,
      @NonNull LinearLayout llWtrsfz, @NonNull LinearLayout llYzname, @NonNull LinearLayout llzjlx,
      @NonNull TextView mjtxt, @NonNull EditText phone, @NonNull TextView phoneXing,
      @NonNull EditText property, @NonNull TextView propertyXing, @NonNull ImageView seeh,
      @NonNull EditText sfnum, @NonNull TextView sfnumXing, @NonNull TextView tvOwnerNature,
      @NonNull TextView tvOwnerSupplierCode, @NonNull View vcqzh, @NonNull View vfwmj,
      @NonNull View vfyly, @NonNull View viewOwnerNature, @NonNull View viewOwnerSupplierCode,
      @NonNull View vsfzh, @NonNull View vwtbh, @NonNull View vwydz, @NonNull View vyzdh,
      @NonNull View vyzdz, @NonNull View vyzxm, @NonNull EditText wtnum,
      @NonNull TextView wtnumXing, @NonNull RelativeLayout wtrcheck, @NonNull CheckBox wtrcheckbox,
      @NonNull EditText wtrname, @NonNull TextView wtrnameXing, @NonNull EditText wtrphone,
      @NonNull TextView wtrphoneXing, @NonNull EditText wtrsfz, @NonNull TextView wtrsfzXing,
      @NonNull EditText yzdz, @NonNull TextView yzdzXing, @NonNull EditText yzname,
      @NonNull TextView yznameXing, @NonNull TextView zjlx, @NonNull TextView zjlxtxt) {
    // Plain assignments. Their order does not matter, since no field is read during construction.
    this.rootView = rootView;
    this.address = address;
    this.addressXing = addressXing;
    this.bargainOwnerNature = bargainOwnerNature;
    this.bargainOwnerSupplierCode = bargainOwnerSupplierCode;
    this.comefrom = comefrom;
    this.comefromXing = comefromXing;
    this.fytjr = fytjr;
    this.gyrcheck = gyrcheck;
    this.gyrcheckbox = gyrcheckbox;
    this.gyrname = gyrname;
    this.gyrnameXing = gyrnameXing;
    this.gyrphone = gyrphone;
    this.gyrphoneXing = gyrphoneXing;
    this.gyrsfz = gyrsfz;
    this.gyrsfzXing = gyrsfzXing;
    this.housearea = housearea;
    this.houseareaXing = houseareaXing;
    this.linecno = linecno;
    this.linefytjr = linefytjr;
    this.llAddress = llAddress;
    this.llComefrom = llComefrom;
    this.llGyr = llGyr;
    this.llGyrname = llGyrname;
    this.llGyrphone = llGyrphone;
    this.llGyrsfz = llGyrsfz;
    this.llHousearea = llHousearea;
    this.llOwnerNature = llOwnerNature;
    this.llOwnerSupplierCode = llOwnerSupplierCode;
    this.llPhone = llPhone;
    this.llProperty = llProperty;
    this.llSfnum = llSfnum;
    this.llWtnum = llWtnum;
    this.llWtr = llWtr;
    this.llWtrname = llWtrname;
    this.llWtrphone = llWtrphone;
    this.llWtrsfz = llWtrsfz;
    this.llYzname = llYzname;
    this.llzjlx = llzjlx;
    this.mjtxt = mjtxt;
    this.phone = phone;
    this.phoneXing = phoneXing;
    this.property = property;
    this.propertyXing = propertyXing;
    this.seeh = seeh;
    this.sfnum = sfnum;
    this.sfnumXing = sfnumXing;
    this.tvOwnerNature = tvOwnerNature;
    this.tvOwnerSupplierCode = tvOwnerSupplierCode;
    this.vcqzh = vcqzh;
    this.vfwmj = vfwmj;
    this.vfyly = vfyly;
    this.viewOwnerNature = viewOwnerNature;
    this.viewOwnerSupplierCode = viewOwnerSupplierCode;
    this.vsfzh = vsfzh;
    this.vwtbh = vwtbh;
    this.vwydz = vwydz;
    this.vyzdh = vyzdh;
    this.vyzdz = vyzdz;
    this.vyzxm = vyzxm;
    this.wtnum = wtnum;
    this.wtnumXing = wtnumXing;
    this.wtrcheck = wtrcheck;
    this.wtrcheckbox = wtrcheckbox;
    this.wtrname = wtrname;
    this.wtrnameXing = wtrnameXing;
    this.wtrphone = wtrphone;
    this.wtrphoneXing = wtrphoneXing;
    this.wtrsfz = wtrsfz;
    this.wtrsfzXing = wtrsfzXing;
    this.yzdz = yzdz;
    this.yzdzXing = yzdzXing;
    this.yzname = yzname;
    this.yznameXing = yznameXing;
    this.zjlx = zjlx;
    this.zjlxtxt = zjlxtxt;
  }

  /**
   * Returns the view that was passed to bind, never a parent. After inflate with attachToParent
   * true, this root is a child of that parent, but the parent itself is not returned.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBargainQt2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBargainQt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, even when the caller asked to attach, so the
    // inflater returns the layout's own root rather than the parent. The parent is still passed so
    // the root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.layout_bargain_qt2, parent, false);
    // Attachment is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a view is missing, the root has already been
    // added to the parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutBargainQt2Binding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id still in "id".
    int id;
    // Labeled block used as a forward jump: any break lands after its closing brace and skips the
    // constructor call. The block cannot complete normally, because it ends in a return.
    missingId: {
      // id is assigned before each lookup so that, when a break fires, it still holds the id being
      // resolved. The code after the block turns that id into a name.
      id = R.id.address;
      // findChildViewById is generic in its return type, so this assignment to EditText carries an
      // implicit cast. A view of the wrong class under this id throws ClassCastException here
      // instead of reaching the missing-view path.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressXing;
      // A null result means no view below rootView carries this id. The search starts at the
      // root's children, so the root's own id never counts as a match.
      TextView addressXing = ViewBindings.findChildViewById(rootView, id);
      if (addressXing == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both bargain_owner_nature and comefrom
      // were missing, only bargain_owner_nature would appear in the message, because the first
      // break ends the search.
      id = R.id.bargain_owner_nature;
      TextView bargainOwnerNature = ViewBindings.findChildViewById(rootView, id);
      if (bargainOwnerNature == null) {
        break missingId;
      }

      id = R.id.bargain_owner_supplier_code;
      TextView bargainOwnerSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (bargainOwnerSupplierCode == null) {
        break missingId;
      }

      id = R.id.comefrom;
      TextView comefrom = ViewBindings.findChildViewById(rootView, id);
      if (comefrom == null) {
        break missingId;
      }

      id = R.id.comefromXing;
      TextView comefromXing = ViewBindings.findChildViewById(rootView, id);
      if (comefromXing == null) {
        break missingId;
      }

      id = R.id.fytjr;
      EditText fytjr = ViewBindings.findChildViewById(rootView, id);
      if (fytjr == null) {
        break missingId;
      }

      id = R.id.gyrcheck;
      RelativeLayout gyrcheck = ViewBindings.findChildViewById(rootView, id);
      if (gyrcheck == null) {
        break missingId;
      }

      // Only the view's presence is checked. Its checked state is not read here and stays whatever
      // the layout declares.
      id = R.id.gyrcheckbox;
      CheckBox gyrcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (gyrcheckbox == null) {
        break missingId;
      }

      id = R.id.gyrname;
      EditText gyrname = ViewBindings.findChildViewById(rootView, id);
      if (gyrname == null) {
        break missingId;
      }

      id = R.id.gyrnameXing;
      TextView gyrnameXing = ViewBindings.findChildViewById(rootView, id);
      if (gyrnameXing == null) {
        break missingId;
      }

      id = R.id.gyrphone;
      EditText gyrphone = ViewBindings.findChildViewById(rootView, id);
      if (gyrphone == null) {
        break missingId;
      }

      id = R.id.gyrphoneXing;
      TextView gyrphoneXing = ViewBindings.findChildViewById(rootView, id);
      if (gyrphoneXing == null) {
        break missingId;
      }

      id = R.id.gyrsfz;
      EditText gyrsfz = ViewBindings.findChildViewById(rootView, id);
      if (gyrsfz == null) {
        break missingId;
      }

      id = R.id.gyrsfzXing;
      TextView gyrsfzXing = ViewBindings.findChildViewById(rootView, id);
      if (gyrsfzXing == null) {
        break missingId;
      }

      id = R.id.housearea;
      EditText housearea = ViewBindings.findChildViewById(rootView, id);
      if (housearea == null) {
        break missingId;
      }

      id = R.id.houseareaXing;
      TextView houseareaXing = ViewBindings.findChildViewById(rootView, id);
      if (houseareaXing == null) {
        break missingId;
      }

      // Layout containers are required just as strictly as the input fields. A row missing from a
      // variant of this layout fails binding even if no caller ever touches that row.
      id = R.id.linecno;
      LinearLayout linecno = ViewBindings.findChildViewById(rootView, id);
      if (linecno == null) {
        break missingId;
      }

      id = R.id.linefytjr;
      LinearLayout linefytjr = ViewBindings.findChildViewById(rootView, id);
      if (linefytjr == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_comefrom;
      LinearLayout llComefrom = ViewBindings.findChildViewById(rootView, id);
      if (llComefrom == null) {
        break missingId;
      }

      id = R.id.ll_gyr;
      LinearLayout llGyr = ViewBindings.findChildViewById(rootView, id);
      if (llGyr == null) {
        break missingId;
      }

      id = R.id.ll_gyrname;
      LinearLayout llGyrname = ViewBindings.findChildViewById(rootView, id);
      if (llGyrname == null) {
        break missingId;
      }

      id = R.id.ll_gyrphone;
      LinearLayout llGyrphone = ViewBindings.findChildViewById(rootView, id);
      if (llGyrphone == null) {
        break missingId;
      }

      id = R.id.ll_gyrsfz;
      LinearLayout llGyrsfz = ViewBindings.findChildViewById(rootView, id);
      if (llGyrsfz == null) {
        break missingId;
      }

      id = R.id.ll_housearea;
      LinearLayout llHousearea = ViewBindings.findChildViewById(rootView, id);
      if (llHousearea == null) {
        break missingId;
      }

      id = R.id.ll_owner_nature;
      LinearLayout llOwnerNature = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerNature == null) {
        break missingId;
      }

      id = R.id.ll_owner_supplier_code;
      LinearLayout llOwnerSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerSupplierCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_property;
      LinearLayout llProperty = ViewBindings.findChildViewById(rootView, id);
      if (llProperty == null) {
        break missingId;
      }

      id = R.id.ll_sfnum;
      LinearLayout llSfnum = ViewBindings.findChildViewById(rootView, id);
      if (llSfnum == null) {
        break missingId;
      }

      id = R.id.ll_wtnum;
      LinearLayout llWtnum = ViewBindings.findChildViewById(rootView, id);
      if (llWtnum == null) {
        break missingId;
      }

      id = R.id.ll_wtr;
      LinearLayout llWtr = ViewBindings.findChildViewById(rootView, id);
      if (llWtr == null) {
        break missingId;
      }

      id = R.id.ll_wtrname;
      LinearLayout llWtrname = ViewBindings.findChildViewById(rootView, id);
      if (llWtrname == null) {
        break missingId;
      }

      id = R.id.ll_wtrphone;
      LinearLayout llWtrphone = ViewBindings.findChildViewById(rootView, id);
      if (llWtrphone == null) {
        break missingId;
      }

      id = R.id.ll_wtrsfz;
      LinearLayout llWtrsfz = ViewBindings.findChildViewById(rootView, id);
      if (llWtrsfz == null) {
        break missingId;
      }

      id = R.id.ll_yzname;
      LinearLayout llYzname = ViewBindings.findChildViewById(rootView, id);
      if (llYzname == null) {
        break missingId;
      }

      id = R.id.llzjlx;
      LinearLayout llzjlx = ViewBindings.findChildViewById(rootView, id);
      if (llzjlx == null) {
        break missingId;
      }

      id = R.id.mjtxt;
      TextView mjtxt = ViewBindings.findChildViewById(rootView, id);
      if (mjtxt == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneXing;
      TextView phoneXing = ViewBindings.findChildViewById(rootView, id);
      if (phoneXing == null) {
        break missingId;
      }

      id = R.id.property;
      EditText property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.propertyXing;
      TextView propertyXing = ViewBindings.findChildViewById(rootView, id);
      if (propertyXing == null) {
        break missingId;
      }

      // seeh is the only ImageView lookup, and it is required like the rest; bind has no optional
      // path for any view.
      id = R.id.seeh;
      ImageView seeh = ViewBindings.findChildViewById(rootView, id);
      if (seeh == null) {
        break missingId;
      }

      id = R.id.sfnum;
      EditText sfnum = ViewBindings.findChildViewById(rootView, id);
      if (sfnum == null) {
        break missingId;
      }

      id = R.id.sfnumXing;
      TextView sfnumXing = ViewBindings.findChildViewById(rootView, id);
      if (sfnumXing == null) {
        break missingId;
      }

      id = R.id.tv_owner_nature;
      TextView tvOwnerNature = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNature == null) {
        break missingId;
      }

      id = R.id.tv_owner_supplier_code;
      TextView tvOwnerSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerSupplierCode == null) {
        break missingId;
      }

      // Plain View lookups accept any view class, so these ids can point at any widget without a
      // ClassCastException. Only their absence fails binding.
      id = R.id.vcqzh;
      View vcqzh = ViewBindings.findChildViewById(rootView, id);
      if (vcqzh == null) {
        break missingId;
      }

      id = R.id.vfwmj;
      View vfwmj = ViewBindings.findChildViewById(rootView, id);
      if (vfwmj == null) {
        break missingId;
      }

      id = R.id.vfyly;
      View vfyly = ViewBindings.findChildViewById(rootView, id);
      if (vfyly == null) {
        break missingId;
      }

      id = R.id.view_owner_nature;
      View viewOwnerNature = ViewBindings.findChildViewById(rootView, id);
      if (viewOwnerNature == null) {
        break missingId;
      }

      id = R.id.view_owner_supplier_code;
      View viewOwnerSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (viewOwnerSupplierCode == null) {
        break missingId;
      }

      id = R.id.vsfzh;
      View vsfzh = ViewBindings.findChildViewById(rootView, id);
      if (vsfzh == null) {
        break missingId;
      }

      id = R.id.vwtbh;
      View vwtbh = ViewBindings.findChildViewById(rootView, id);
      if (vwtbh == null) {
        break missingId;
      }

      id = R.id.vwydz;
      View vwydz = ViewBindings.findChildViewById(rootView, id);
      if (vwydz == null) {
        break missingId;
      }

      id = R.id.vyzdh;
      View vyzdh = ViewBindings.findChildViewById(rootView, id);
      if (vyzdh == null) {
        break missingId;
      }

      id = R.id.vyzdz;
      View vyzdz = ViewBindings.findChildViewById(rootView, id);
      if (vyzdz == null) {
        break missingId;
      }

      id = R.id.vyzxm;
      View vyzxm = ViewBindings.findChildViewById(rootView, id);
      if (vyzxm == null) {
        break missingId;
      }

      id = R.id.wtnum;
      EditText wtnum = ViewBindings.findChildViewById(rootView, id);
      if (wtnum == null) {
        break missingId;
      }

      id = R.id.wtnumXing;
      TextView wtnumXing = ViewBindings.findChildViewById(rootView, id);
      if (wtnumXing == null) {
        break missingId;
      }

      // wtrcheck and wtrcheckbox follow the same pattern as the gyrcheck pair: a RelativeLayout
      // and a CheckBox resolved by their own ids, and both required.
      id = R.id.wtrcheck;
      RelativeLayout wtrcheck = ViewBindings.findChildViewById(rootView, id);
      if (wtrcheck == null) {
        break missingId;
      }

      id = R.id.wtrcheckbox;
      CheckBox wtrcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wtrcheckbox == null) {
        break missingId;
      }

      id = R.id.wtrname;
      EditText wtrname = ViewBindings.findChildViewById(rootView, id);
      if (wtrname == null) {
        break missingId;
      }

      id = R.id.wtrnameXing;
      TextView wtrnameXing = ViewBindings.findChildViewById(rootView, id);
      if (wtrnameXing == null) {
        break missingId;
      }

      id = R.id.wtrphone;
      EditText wtrphone = ViewBindings.findChildViewById(rootView, id);
      if (wtrphone == null) {
        break missingId;
      }

      id = R.id.wtrphoneXing;
      TextView wtrphoneXing = ViewBindings.findChildViewById(rootView, id);
      if (wtrphoneXing == null) {
        break missingId;
      }

      id = R.id.wtrsfz;
      EditText wtrsfz = ViewBindings.findChildViewById(rootView, id);
      if (wtrsfz == null) {
        break missingId;
      }

      id = R.id.wtrsfzXing;
      TextView wtrsfzXing = ViewBindings.findChildViewById(rootView, id);
      if (wtrsfzXing == null) {
        break missingId;
      }

      id = R.id.yzdz;
      EditText yzdz = ViewBindings.findChildViewById(rootView, id);
      if (yzdz == null) {
        break missingId;
      }

      id = R.id.yzdzXing;
      TextView yzdzXing = ViewBindings.findChildViewById(rootView, id);
      if (yzdzXing == null) {
        break missingId;
      }

      id = R.id.yzname;
      EditText yzname = ViewBindings.findChildViewById(rootView, id);
      if (yzname == null) {
        break missingId;
      }

      id = R.id.yznameXing;
      TextView yznameXing = ViewBindings.findChildViewById(rootView, id);
      if (yznameXing == null) {
        break missingId;
      }

      id = R.id.zjlx;
      TextView zjlx = ViewBindings.findChildViewById(rootView, id);
      if (zjlx == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means every id above resolved to a non-null view.
      id = R.id.zjlxtxt;
      TextView zjlxtxt = ViewBindings.findChildViewById(rootView, id);
      if (zjlxtxt == null) {
        break missingId;
      }

      // The only exit from the block that does not throw. The cast to LinearLayout happens here,
      // after all the lookups. So a ViewGroup root of the wrong type is reported only once every
      // child was found, while a root that is not a ViewGroup finds no children and fails on the
      // first lookup instead.
      return new LayoutBargainQt2Binding((LinearLayout) rootView, address, addressXing,
          bargainOwnerNature, bargainOwnerSupplierCode, comefrom, comefromXing, fytjr, gyrcheck,
          gyrcheckbox, gyrname, gyrnameXing, gyrphone, gyrphoneXing, gyrsfz, gyrsfzXing, housearea,
          houseareaXing, linecno, linefytjr, llAddress, llComefrom, llGyr, llGyrname, llGyrphone,
          llGyrsfz, llHousearea, llOwnerNature, llOwnerSupplierCode, llPhone, llProperty, llSfnum,
          llWtnum, llWtr, llWtrname, llWtrphone, llWtrsfz, llYzname, llzjlx, mjtxt, phone,
          phoneXing, property, propertyXing, seeh, sfnum, sfnumXing, tvOwnerNature,
          tvOwnerSupplierCode, vcqzh, vfwmj, vfyly, viewOwnerNature, viewOwnerSupplierCode, vsfzh,
          vwtbh, vwydz, vyzdh, vyzdz, vyzxm, wtnum, wtnumXing, wtrcheck, wtrcheckbox, wtrname,
          wtrnameXing, wtrphone, wtrphoneXing, wtrsfz, wtrsfzXing, yzdz, yzdzXing, yzname,
          yznameXing, zjlx, zjlxtxt);
    }
    // Reached only through a break. The local String reuses the label's name, which Java allows
    // because labels have their own namespace. getResourceName turns the int id into its full
    // package:type/entry form, so a missing address view yields "Missing required view with ID: "
    // followed by the package name and ":id/address".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate methods
    // get no compile-time signal. Code that must survive a layout without these views has to catch
    // it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
