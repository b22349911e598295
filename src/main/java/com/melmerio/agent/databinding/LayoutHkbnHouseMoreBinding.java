/*
 * Gives typed access to the sixteen required children of the layout_hkbn_house_more resource,
 * including four ClearEditText fields, three NoScrollGridView grids and a ListView. inflate builds
 * the tree from the layout and passes its root to bind; bind may also be called on an existing
 * tree. bind looks up each id under the root in field order. It either returns a binding holding
 * all sixteen children, with the root as a LinearLayout, or throws a NullPointerException naming
 * the first id it could not find. No state exists beyond these final references.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Each instance belongs to one inflated tree. Inflating the same layout twice needs two bindings,
 * because the fields cannot be reassigned.
 */
public final class LayoutHkbnHouseMoreBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * The field type is the exact class the lookup result is cast to. A layout using a plain
    * EditText or GridView at a ClearEditText or NoScrollGridView id therefore fails bind with
    * ClassCastException.
    */
   @NonNull
   public final ClearEditText edtDoor;

   @NonNull
   public final ClearEditText edtRidgepole;

   @NonNull
   public final ClearEditText edtUnit;

   @NonNull
   public final NoScrollGridView gvdzyx;

   @NonNull
   public final NoScrollGridView gvjjryx;

   @NonNull
   public final NoScrollGridView gvtjzsy;

   @NonNull
   public final LinearLayout layoutDoor;

   /**
    * line and linelist are LinearLayout containers looked up like any other child. The binding
    * only exposes them and does not change their visibility or content.
    */
   @NonNull
   public final LinearLayout line;

   @NonNull
   public final LinearLayout linelist;

   /**
    * Held as found. bind neither sets nor checks an adapter, so the list shows items only after a
    * caller supplies one.
    */
   @NonNull
   public final ListView listCommunity;

   @NonNull
   public final TextView numtype;

   @NonNull
   public final ClearEditText numword;

   @NonNull
   public final TextView txtConfirm;

   @NonNull
   public final TextView txtReset;

   @NonNull
   public final View viewBlank;

   @NonNull
   public final View viewBlanks;

   /**
    * Argument order must mirror the return statement in bind. Among the four ClearEditText
    * parameters and the neighbouring TextView and View pairs, a swap would compile and silently
    * misassign views.
    */
   private LayoutHkbnHouseMoreBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edtDoor,
         @NonNull ClearEditText edtRidgepole, @NonNull ClearEditText edtUnit, @NonNull NoScrollGridView gvdzyx,
         @NonNull NoScrollGridView gvjjryx, @NonNull NoScrollGridView gvtjzsy, @NonNull LinearLayout layoutDoor,
         @NonNull LinearLayout line, @NonNull LinearLayout linelist, @NonNull ListView listCommunity,
         @NonNull TextView numtype, @NonNull ClearEditText numword, @NonNull TextView txtConfirm,
         @NonNull TextView txtReset, @NonNull View viewBlank, @NonNull View viewBlanks) {
      this.rootView = rootView;
      this.edtDoor = edtDoor;
      this.edtRidgepole = edtRidgepole;
      this.edtUnit = edtUnit;
      this.gvdzyx = gvdzyx;
      this.gvjjryx = gvjjryx;
      this.gvtjzsy = gvtjzsy;
      this.layoutDoor = layoutDoor;
      this.line = line;
      this.linelist = linelist;
      this.listCommunity = listCommunity;
      this.numtype = numtype;
      this.numword = numword;
      this.txtConfirm = txtConfirm;
      this.txtReset = txtReset;
      this.viewBlank = viewBlank;
      this.viewBlanks = viewBlanks;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutHkbnHouseMoreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutHkbnHouseMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The root is added to parent by hand after inflation, so inflate always binds and returns
      // the layout's own root view, never parent.
      View root = inflater.inflate(R.layout.layout_hkbn_house_more, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Fails fast, so a partly filled binding is never returned. findChildViewById searches only
    * below rootView, so giving the root itself the id edt_door would not satisfy the first lookup.
    */
   @NonNull
   public static LayoutHkbnHouseMoreBinding bind(@NonNull View rootView) {
      // Each lookup leaves the block with the id of the first missing view.
      int id;
      // If edt_unit and view_blanks are both absent, the lookup for edt_unit (third of sixteen)
      // breaks first. The exception names edt_unit, and view_blanks goes unreported.
      missingId: {
         id = R.id.edt_door;
         ClearEditText edtDoor = ViewBindings.findChildViewById(rootView, id);
         if (edtDoor == null) {
            break missingId;
         }

         id = R.id.edt_ridgepole;
         ClearEditText edtRidgepole = ViewBindings.findChildViewById(rootView, id);
         if (edtRidgepole == null) {
            break missingId;
         }

         id = R.id.edt_unit;
         ClearEditText edtUnit = ViewBindings.findChildViewById(rootView, id);
         if (edtUnit == null) {
            break missingId;
         }

         id = R.id.gvdzyx;
         NoScrollGridView gvdzyx = ViewBindings.findChildViewById(rootView, id);
         if (gvdzyx == null) {
            break missingId;
         }

         id = R.id.gvjjryx;
         NoScrollGridView gvjjryx = ViewBindings.findChildViewById(rootView, id);
         if (gvjjryx == null) {
            break missingId;
         }

         id = R.id.gvtjzsy;
         NoScrollGridView gvtjzsy = ViewBindings.findChildViewById(rootView, id);
         if (gvtjzsy == null) {
            break missingId;
         }

         id = R.id.layout_door;
         LinearLayout layoutDoor = ViewBindings.findChildViewById(rootView, id);
         if (layoutDoor == null) {
            break missingId;
         }

         id = R.id.line;
         LinearLayout line = ViewBindings.findChildViewById(rootView, id);
         if (line == null) {
            break missingId;
         }

         id = R.id.linelist;
         LinearLayout linelist = ViewBindings.findChildViewById(rootView, id);
         if (linelist == null) {
            break missingId;
         }

         id = R.id.list_community;
         ListView listCommunity = ViewBindings.findChildViewById(rootView, id);
         if (listCommunity == null) {
            break missingId;
         }

         id = R.id.numtype;
         TextView numtype = ViewBindings.findChildViewById(rootView, id);
         if (numtype == null) {
            break missingId;
         }

         id = R.id.numword;
         ClearEditText numword = ViewBindings.findChildViewById(rootView, id);
         if (numword == null) {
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

         id = R.id.view_blank;
         View viewBlank = ViewBindings.findChildViewById(rootView, id);
         if (viewBlank == null) {
            break missingId;
         }

         id = R.id.view_blanks;
         View viewBlanks = ViewBindings.findChildViewById(rootView, id);
         if (viewBlanks == null) {
            break missingId;
         }

         // The cast to LinearLayout comes after every lookup. A root of another type therefore
         // fails only here, with ClassCastException, and only once all sixteen children have been
         // found.
         return new LayoutHkbnHouseMoreBinding((LinearLayout) rootView, edtDoor, edtRidgepole, edtUnit, gvdzyx,
               gvjjryx, gvtjzsy, layoutDoor, line, linelist, listCommunity, numtype, numword, txtConfirm, txtReset,
               viewBlank, viewBlanks);
      }
      // getResourceName gives the package-qualified resource name for id, which says more in the
      // message than the bare integer would.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
