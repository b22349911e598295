/*
 * Gives typed access to the twelve required children of the layout_hkbn_fangwu resource: three
 * NoScrollGridView grids, four EditText inputs, four TextViews and one plain View. The two inflate
 * overloads create the tree and pass its root to bind. bind finds each child by id under that root
 * and hands them all to the private constructor. The first absent id ends bind with a
 * NullPointerException naming that resource. The layout must declare NoScrollGridView (or a
 * subclass) at the grid ids for the cast on lookup to pass.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Fields are final and set only by the constructor, so a binding keeps the same view references
 * for its whole life, even if the tree is changed later.
 */
public final class LayoutHkbnFangwuBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final NoScrollGridView gvhuxing;

   @NonNull
   public final NoScrollGridView gvmianji;

   @NonNull
   public final NoScrollGridView gvprice;

   /**
    * The four EditText fields are distinct children. The binding holds the views themselves and
    * reads no text, so any reading of their contents is up to callers.
    */
   @NonNull
   public final EditText highArea;

   @NonNull
   public final EditText highPrice;

   @NonNull
   public final EditText lowArea;

   @NonNull
   public final EditText lowPrice;

   @NonNull
   public final TextView txtConfirm;

   @NonNull
   public final TextView txtReset;

   @NonNull
   public final TextView txtUnit;

   @NonNull
   public final TextView txtprice;

   @NonNull
   public final View viewBlank;

   /**
    * Parameter order must match the argument list in bind. Four EditText and four TextView
    * parameters sit next to each other, and swapping two would compile and quietly cross the
    * fields.
    */
   private LayoutHkbnFangwuBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvhuxing,
         @NonNull NoScrollGridView gvmianji, @NonNull NoScrollGridView gvprice, @NonNull EditText highArea,
         @NonNull EditText highPrice, @NonNull EditText lowArea, @NonNull EditText lowPrice,
         @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull TextView txtUnit,
         @NonNull TextView txtprice, @NonNull View viewBlank) {
      this.rootView = rootView;
      this.gvhuxing = gvhuxing;
      this.gvmianji = gvmianji;
      this.gvprice = gvprice;
      this.highArea = highArea;
      this.highPrice = highPrice;
      this.lowArea = lowArea;
      this.lowPrice = lowPrice;
      this.txtConfirm = txtConfirm;
      this.txtReset = txtReset;
      this.txtUnit = txtUnit;
      this.txtprice = txtprice;
      this.viewBlank = viewBlank;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutHkbnFangwuBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutHkbnFangwuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing parent with attach set to false gives the root layout params for parent while
      // still returning the root itself. The manual addView then attaches it only when asked, and
      // throws if parent is null.
      View root = inflater.inflate(R.layout.layout_hkbn_fangwu, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Works on any view whose children carry these ids. For example, a FrameLayout root that holds
    * all twelve ids passes every lookup and then fails the LinearLayout cast at the return.
    */
   @NonNull
   public static LayoutHkbnFangwuBinding bind(@NonNull View rootView) {
      // Each lookup leaves the block with the id of the first missing view.
      int id;
      // The order of checks decides the message: if both gvprice and txt_reset are missing,
      // gvprice is reported because it is checked third.
      missingId: {
         id = R.id.gvhuxing;
         NoScrollGridView gvhuxing = ViewBindings.findChildViewById(rootView, id);
         if (gvhuxing == null) {
            break missingId;
         }

         id = R.id.gvmianji;
         NoScrollGridView gvmianji = ViewBindings.findChildViewById(rootView, id);
         if (gvmianji == null) {
            break missingId;
         }

         id = R.id.gvprice;
         NoScrollGridView gvprice = ViewBindings.findChildViewById(rootView, id);
         if (gvprice == null) {
            break missingId;
         }

         id = R.id.highArea;
         EditText highArea = ViewBindings.findChildViewById(rootView, id);
         if (highArea == null) {
            break missingId;
         }

         id = R.id.highPrice;
         EditText highPrice = ViewBindings.findChildViewById(rootView, id);
         if (highPrice == null) {
            break missingId;
         }

         id = R.id.lowArea;
         EditText lowArea = ViewBindings.findChildViewById(rootView, id);
         if (lowArea == null) {
            break missingId;
         }

         id = R.id.lowPrice;
         EditText lowPrice = ViewBindings.findChildViewById(rootView, id);
         if (lowPrice == null) {
            break missingId;
         }

         id = R.id.txt_confirm;
         TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
         if (txtConfirm == null) {
            break missingId;
         }

         id = R.id.txt_reset;
         TextView txtReset = ViewBindings.findChildViewById(rootView, id);
         if (txtReset == null) {
            break missingId;
         }

         id = R.id.txt_unit;
         TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
         if (txtUnit == null) {
            break missingId;
         }

         id = R.id.txtprice;
         TextView txtprice = ViewBindings.findChildViewById(rootView, id);
         if (txtprice == null) {
            break missingId;
         }

         id = R.id.view_blank;
         View viewBlank = ViewBindings.findChildViewById(rootView, id);
         if (viewBlank == null) {
            break missingId;
         }

         return new LayoutHkbnFangwuBinding((LinearLayout) rootView, gvhuxing, gvmianji, gvprice, highArea, highPrice,
               lowArea, lowPrice, txtConfirm, txtReset, txtUnit, txtprice, viewBlank);
      }
      // id still holds the value set just before the failed lookup, which is why every lookup
      // assigns id before searching.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
