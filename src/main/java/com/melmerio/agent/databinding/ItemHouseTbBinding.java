/*
 * Exposes the views of the item_house_tb layout as typed fields: an image view, four linear
 * layouts, two text views and three check boxes. Callers inflate through either inflate overload,
 * which passes the new root to bind, or call bind on an existing root. bind resolves each child by
 * id in a fixed order. It either builds the holder or throws, naming the first missing child.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemHouseTbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bz;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linerent;

  @NonNull
  public final LinearLayout linesale;

  @NonNull
  public final LinearLayout linevr;

  @NonNull
  public final TextView name;

  /**
   * renttb, saletb and vrtb must be CheckBox instances in the layout; any other class under these
   * ids fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CheckBox renttb;

  @NonNull
  public final CheckBox saletb;

  @NonNull
  public final CheckBox vrtb;

  @NonNull
  public final TextView zw;

  private ItemHouseTbBinding(@NonNull LinearLayout rootView, @NonNull ImageView bz,
      @NonNull LinearLayout line, @NonNull LinearLayout linerent, @NonNull LinearLayout linesale,
      @NonNull LinearLayout linevr, @NonNull TextView name, @NonNull CheckBox renttb,
      @NonNull CheckBox saletb, @NonNull CheckBox vrtb, @NonNull TextView zw) {
    this.rootView = rootView;
    this.bz = bz;
    this.line = line;
    this.linerent = linerent;
    this.linesale = linesale;
    this.linevr = linevr;
    this.name = name;
    this.renttb = renttb;
    this.saletb = saletb;
    this.vrtb = vrtb;
    this.zw = zw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseTbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is what bind receives; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_house_tb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseTbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is bz, line, linerent, linesale, linevr, name, renttb, saletb, vrtb, zw. If saletb is
    // missing, seven lookups succeed, id is R.id.saletb at exit, and vrtb and zw are not checked.
    missingId: {
      id = R.id.bz;
      ImageView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linerent;
      LinearLayout linerent = ViewBindings.findChildViewById(rootView, id);
      if (linerent == null) {
        break missingId;
      }

      id = R.id.linesale;
      LinearLayout linesale = ViewBindings.findChildViewById(rootView, id);
      if (linesale == null) {
        break missingId;
      }

      id = R.id.linevr;
      LinearLayout linevr = ViewBindings.findChildViewById(rootView, id);
      if (linevr == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.renttb;
      CheckBox renttb = ViewBindings.findChildViewById(rootView, id);
      if (renttb == null) {
        break missingId;
      }

      id = R.id.saletb;
      CheckBox saletb = ViewBindings.findChildViewById(rootView, id);
      if (saletb == null) {
        break missingId;
      }

      id = R.id.vrtb;
      CheckBox vrtb = ViewBindings.findChildViewById(rootView, id);
      if (vrtb == null) {
        break missingId;
      }

      id = R.id.zw;
      TextView zw = ViewBindings.findChildViewById(rootView, id);
      if (zw == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root must itself be a
      // LinearLayout for the cast.
      return new ItemHouseTbBinding((LinearLayout) rootView, bz, line, linerent, linesale, linevr,
          name, renttb, saletb, vrtb, zw);
    }
    // e.g. "com.melmerio.agent:id/zw".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per failure, so fixing the layout may reveal the next missing view
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
