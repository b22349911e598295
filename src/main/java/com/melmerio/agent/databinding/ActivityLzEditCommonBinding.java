/*
 * Gives typed access to the views of the activity_lz_edit_common layout so callers can skip
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by ID and stops at the first one that is absent. Only when every
 * child is found does it build an instance through the private constructor. An instance holds
 * nothing but final view references, so it shares its views with the hierarchy it was bound from,
 * and binding the same root twice yields two objects pointing at the same views.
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
 * Implements ViewBinding only through getRoot; every other member is either a view reference or a
 * factory that leads to bind.
 */
public final class ActivityLzEditCommonBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its LinearLayout type comes from the cast in bind,
   * so the layout's top-level element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once from a lookup in bind that was already checked
   * for null, so callers need no null checks. Each declared type must match the class of the
   * layout element with the same ID.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView dataXing;

  @NonNull
  public final EditText dh;

  @NonNull
  public final EditText fh;

  @NonNull
  public final TextView fjxing;

  /**
   * Typed as the project's NoScrollGridView; if the layout element with this ID is of another
   * class, the assignment in bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final EditText je;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout lineremindtime;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final TextView lp;

  @NonNull
  public final TextView remindtime;

  @NonNull
  public final TextView ren;

  @NonNull
  public final EditText ren1;

  @NonNull
  public final TextView sj;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtdh;

  @NonNull
  public final TextView txtfh;

  @NonNull
  public final TextView txtfj;

  @NonNull
  public final TextView txtje;

  @NonNull
  public final TextView txtlp;

  @NonNull
  public final TextView txtren;

  @NonNull
  public final TextView txtren1;

  @NonNull
  public final TextView txtsj;

  /**
   * This field and the three after it are typed as plain View, so only base View methods can be
   * called on them without a cast.
   */
  @NonNull
  public final View vlp;

  @NonNull
  public final View vren;

  @NonNull
  public final View vrqtx;

  @NonNull
  public final View vsj;

  /**
   * Private, so bind is the only way to obtain an instance, which means every argument has passed
   * its null check. Many parameters share a type, so the argument order in bind must match this
   * list exactly; a swap would compile and silently bind the wrong view.
   */
  private ActivityLzEditCommonBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView dataXing, @NonNull EditText dh,
      @NonNull EditText fh, @NonNull TextView fjxing, @NonNull NoScrollGridView gridview,
      @NonNull EditText je, @NonNull LinearLayout line, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout lineremindtime,
      @NonNull LinearLayout llData, @NonNull LinearLayout llHouse, @NonNull TextView lp,
      @NonNull TextView remindtime, @NonNull TextView ren, @NonNull EditText ren1,
      @NonNull TextView sj, @NonNull TextView tijiao, @NonNull TextView txtbz,
      @NonNull TextView txtdh, @NonNull TextView txtfh, @NonNull TextView txtfj,
      @NonNull TextView txtje, @NonNull TextView txtlp, @NonNull TextView txtren,
      @NonNull TextView txtren1, @NonNull TextView txtsj, @NonNull View vlp, @NonNull View vren,
      @NonNull View vrqtx, @NonNull View vsj) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.dataXing = dataXing;
    this.dh = dh;
    this.fh = fh;
    this.fjxing = fjxing;
    this.gridview = gridview;
    this.je = je;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.lineremindtime = lineremindtime;
    this.llData = llData;
    this.llHouse = llHouse;
    this.lp = lp;
    this.remindtime = remindtime;
    this.ren = ren;
    this.ren1 = ren1;
    this.sj = sj;
    this.tijiao = tijiao;
    this.txtbz = txtbz;
    this.txtdh = txtdh;
    this.txtfh = txtfh;
    this.txtfj = txtfj;
    this.txtje = txtje;
    this.txtlp = txtlp;
    this.txtren = txtren;
    this.txtren1 = txtren1;
    this.txtsj = txtsj;
    this.vlp = vlp;
    this.vren = vren;
    this.vrqtx = vrqtx;
    this.vsj = vsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was handed to bind, so adding it to or removing it from a
    // parent moves the very views the fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityLzEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no parent to build LayoutParams from
    // and the root's layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when the caller asked to attach. The inflater still gets the
    // parent so it can build LayoutParams for the root. Because of this, the call returns the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_lz_edit_common, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLzEditCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID being looked up. A full success returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.bz;
      // findChildViewById searches only the descendants of rootView, never rootView itself. Its
      // generic result is cast to the local's type at this assignment, so a wrong element class
      // throws here instead of returning null.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.dataXing;
      TextView dataXing = ViewBindings.findChildViewById(rootView, id);
      if (dataXing == null) {
        break missingId;
      }

      id = R.id.dh;
      EditText dh = ViewBindings.findChildViewById(rootView, id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.fh;
      EditText fh = ViewBindings.findChildViewById(rootView, id);
      if (fh == null) {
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

      id = R.id.je;
      EditText je = ViewBindings.findChildViewById(rootView, id);
      if (je == null) {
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

      id = R.id.lineremindtime;
      LinearLayout lineremindtime = ViewBindings.findChildViewById(rootView, id);
      if (lineremindtime == null) {
        break missingId;
      }

      // The resource ID is ll_data while the field is llData; renaming the ID in the layout
      // removes R.id.ll_data and this line stops compiling.
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_house;
      LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
      if (llHouse == null) {
        break missingId;
      }

      id = R.id.lp;
      TextView lp = ViewBindings.findChildViewById(rootView, id);
      if (lp == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

      id = R.id.ren;
      TextView ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.ren1;
      EditText ren1 = ViewBindings.findChildViewById(rootView, id);
      if (ren1 == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView sj = ViewBindings.findChildViewById(rootView, id);
      if (sj == null) {
        break missingId;
      }

      id = R.id.tijiao;
      TextView tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtdh;
      TextView txtdh = ViewBindings.findChildViewById(rootView, id);
      if (txtdh == null) {
        break missingId;
      }

      id = R.id.txtfh;
      TextView txtfh = ViewBindings.findChildViewById(rootView, id);
      if (txtfh == null) {
        break missingId;
      }

      id = R.id.txtfj;
      TextView txtfj = ViewBindings.findChildViewById(rootView, id);
      if (txtfj == null) {
        break missingId;
      }

      id = R.id.txtje;
      TextView txtje = ViewBindings.findChildViewById(rootView, id);
      if (txtje == null) {
        break missingId;
      }

      id = R.id.txtlp;
      TextView txtlp = ViewBindings.findChildViewById(rootView, id);
      if (txtlp == null) {
        break missingId;
      }

      id = R.id.txtren;
      TextView txtren = ViewBindings.findChildViewById(rootView, id);
      if (txtren == null) {
        break missingId;
      }

      id = R.id.txtren1;
      TextView txtren1 = ViewBindings.findChildViewById(rootView, id);
      if (txtren1 == null) {
        break missingId;
      }

      id = R.id.txtsj;
      TextView txtsj = ViewBindings.findChildViewById(rootView, id);
      if (txtsj == null) {
        break missingId;
      }

      id = R.id.vlp;
      View vlp = ViewBindings.findChildViewById(rootView, id);
      if (vlp == null) {
        break missingId;
      }

      id = R.id.vren;
      View vren = ViewBindings.findChildViewById(rootView, id);
      if (vren == null) {
        break missingId;
      }

      id = R.id.vrqtx;
      View vrqtx = ViewBindings.findChildViewById(rootView, id);
      if (vrqtx == null) {
        break missingId;
      }

      id = R.id.vsj;
      View vsj = ViewBindings.findChildViewById(rootView, id);
      if (vsj == null) {
        break missingId;
      }

      // Reached only after all thirty-three children were found. The cast of rootView comes last,
      // so a root that is not a LinearLayout throws ClassCastException even though every child
      // exists.
      return new ActivityLzEditCommonBinding((LinearLayout) rootView, bz, bznum, dataXing, dh, fh,
          fjxing, gridview, je, line, line1, line2, lineremindtime, llData, llHouse, lp, remindtime,
          ren, ren1, sj, tijiao, txtbz, txtdh, txtfh, txtfj, txtje, txtlp, txtren, txtren1, txtsj,
          vlp, vren, vrqtx, vsj);
    }
    // Only the first missing ID in lookup order is reported. For example, if bz is found but bznum
    // is not, id equals R.id.bznum here and getResourceName gives its full package:id/bznum name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: an incomplete layout always surfaces as this NullPointerException
    // naming the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
