/*
 * Gives typed, null-checked references to the twenty-two child views of the dialog_house_tiaojia
 * layout and to its LinearLayout root. Both inflate overloads inflate that layout and pass the
 * result to bind. bind searches for each child in a fixed order and only then calls the private
 * constructor, so a binding exists only when every view was found. If any one is absent, bind
 * throws instead of returning a partial binding. All fields are final and assigned once, tying
 * each instance to a single inflated view tree.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogHouseTiaojiaBinding implements ViewBinding {
  /**
   * The root of the tree given to bind, cast to LinearLayout; getRoot hands out this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and filled only through bind, so none is null or can be
   * pointed at another view after construction.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView danjia;

  @NonNull
  public final TextView danjiaunit;

  @NonNull
  public final TextView dijiaunit;

  @NonNull
  public final EditText edijia;

  @NonNull
  public final EditText eprice;

  @NonNull
  public final TextView houseOwnerGender;

  @NonNull
  public final LinearLayout linetianjin;

  @NonNull
  public final TextView pricetype;

  @NonNull
  public final TextView priceunit;

  @NonNull
  public final TextView qd;

  @NonNull
  public final TextView qx;

  @NonNull
  public final RadioButton rbrent;

  @NonNull
  public final RadioButton rbsale;

  @NonNull
  public final RadioGroup rgtype;

  @NonNull
  public final EditText tjyy;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtprice;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView warn;

  @NonNull
  public final TextView xingbieXing;

  /**
   * Private, so bind is the only way to build a binding; it stores its arguments without checks
   * because bind has already rejected each null lookup.
   */
  private DialogHouseTiaojiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView danjia, @NonNull TextView danjiaunit, @NonNull TextView dijiaunit,
      @NonNull EditText edijia, @NonNull EditText eprice, @NonNull TextView houseOwnerGender,
      @NonNull LinearLayout linetianjin, @NonNull TextView pricetype, @NonNull TextView priceunit,
      @NonNull TextView qd, @NonNull TextView qx, @NonNull RadioButton rbrent,
      @NonNull RadioButton rbsale, @NonNull RadioGroup rgtype, @NonNull EditText tjyy,
      @NonNull TextView txt, @NonNull TextView txtprice, @NonNull View viewBlank,
      @NonNull View viewBlank1, @NonNull TextView warn, @NonNull TextView xingbieXing) {
    this.rootView = rootView;
    this.close = close;
    this.danjia = danjia;
    this.danjiaunit = danjiaunit;
    this.dijiaunit = dijiaunit;
    this.edijia = edijia;
    this.eprice = eprice;
    this.houseOwnerGender = houseOwnerGender;
    this.linetianjin = linetianjin;
    this.pricetype = pricetype;
    this.priceunit = priceunit;
    this.qd = qd;
    this.qx = qx;
    this.rbrent = rbrent;
    this.rbsale = rbsale;
    this.rgtype = rgtype;
    this.tjyy = tjyy;
    this.txt = txt;
    this.txtprice = txtprice;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.warn = warn;
    this.xingbieXing = xingbieXing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the layout's root are not
   * turned into layout params, and the caller must add the root wherever it is needed.
   */
  @NonNull
  public static DialogHouseTiaojiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseTiaojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_house_tiaojia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseTiaojiaBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block id still
    // holds the ID that was not found. For example, if close is found but danjia is not, the break
    // after the danjia lookup leaves id equal to R.id.danjia, and only that ID is reported even if
    // later views are absent too.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the ID or rootView is not a ViewGroup; a found view of another type
      // fails this assignment with ClassCastException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.danjia;
      TextView danjia = ViewBindings.findChildViewById(rootView, id);
      if (danjia == null) {
        break missingId;
      }

      id = R.id.danjiaunit;
      TextView danjiaunit = ViewBindings.findChildViewById(rootView, id);
      if (danjiaunit == null) {
        break missingId;
      }

      id = R.id.dijiaunit;
      TextView dijiaunit = ViewBindings.findChildViewById(rootView, id);
      if (dijiaunit == null) {
        break missingId;
      }

      id = R.id.edijia;
      EditText edijia = ViewBindings.findChildViewById(rootView, id);
      if (edijia == null) {
        break missingId;
      }

      id = R.id.eprice;
      EditText eprice = ViewBindings.findChildViewById(rootView, id);
      if (eprice == null) {
        break missingId;
      }

      id = R.id.houseOwnerGender;
      TextView houseOwnerGender = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerGender == null) {
        break missingId;
      }

      id = R.id.linetianjin;
      LinearLayout linetianjin = ViewBindings.findChildViewById(rootView, id);
      if (linetianjin == null) {
        break missingId;
      }

      id = R.id.pricetype;
      TextView pricetype = ViewBindings.findChildViewById(rootView, id);
      if (pricetype == null) {
        break missingId;
      }

      id = R.id.priceunit;
      TextView priceunit = ViewBindings.findChildViewById(rootView, id);
      if (priceunit == null) {
        break missingId;
      }

      id = R.id.qd;
      TextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.rbrent;
      RadioButton rbrent = ViewBindings.findChildViewById(rootView, id);
      if (rbrent == null) {
        break missingId;
      }

      id = R.id.rbsale;
      RadioButton rbsale = ViewBindings.findChildViewById(rootView, id);
      if (rbsale == null) {
        break missingId;
      }

      // rgtype, rbrent and rbsale are each searched from rootView like every other view, so bind
      // does not check that the buttons sit inside rgtype.
      id = R.id.rgtype;
      RadioGroup rgtype = ViewBindings.findChildViewById(rootView, id);
      if (rgtype == null) {
        break missingId;
      }

      id = R.id.tjyy;
      EditText tjyy = ViewBindings.findChildViewById(rootView, id);
      if (tjyy == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextView txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      // Snake-case layout IDs map to camel-case fields, so view_blank fills viewBlank and
      // view_blank1 fills viewBlank1.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.xingbieXing;
      TextView xingbieXing = ViewBindings.findChildViewById(rootView, id);
      if (xingbieXing == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast assumes the layout's root is
      // a LinearLayout and throws ClassCastException otherwise, even though every child was found.
      return new DialogHouseTiaojiaBinding((LinearLayout) rootView, close, danjia, danjiaunit,
          dijiaunit, edijia, eprice, houseOwnerGender, linetianjin, pricetype, priceunit, qd, qx,
          rbrent, rbsale, rgtype, tjyy, txt, txtprice, viewBlank, viewBlank1, warn, xingbieXing);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its readable resource
    // name of the form package:id/entry, so the message names the layout ID that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
