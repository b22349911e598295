/*
 * Binds item_awrrantitem: a LinearLayout root whose eight required children include the
 * gvItemwarrant NoScrollGridView, the llEditDelete container, the tvEdit and tvDelete text views,
 * the more image, and the gjr, note and tvTrackperson text views. Both inflate overloads inflate
 * the layout and delegate to bind, which resolves every child by ID before the private constructor
 * stores them. Lookup stops at the first absent child and a NullPointerException reports its ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ItemAwrrantitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gjr;

  /**
   * Found through the same ID lookup as the plain views; the assignment casts the result to
   * NoScrollGridView, so another view class at gv_itemwarrant throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvItemwarrant;

  @NonNull
  public final LinearLayout llEditDelete;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTrackperson;

  private ItemAwrrantitemBinding(@NonNull LinearLayout rootView, @NonNull TextView gjr,
      @NonNull NoScrollGridView gvItemwarrant, @NonNull LinearLayout llEditDelete,
      @NonNull ImageView more, @NonNull TextView note, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvTrackperson) {
    this.rootView = rootView;
    this.gjr = gjr;
    this.gvItemwarrant = gvItemwarrant;
    this.llEditDelete = llEditDelete;
    this.more = more;
    this.note = note;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvTrackperson = tvTrackperson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwrrantitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwrrantitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_awrrantitem, parent, false);
    // parent is dereferenced here, so passing null with attachToParent true throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwrrantitemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break; each step overwrites it
    // before its lookup.
    int id;
    missingId: {
      // Children are checked in a fixed order and only the first absent one is reported: if more
      // and tv_edit are both missing, id is R.id.more at the break and tv_edit is never checked.
      id = R.id.gjr;
      TextView gjr = ViewBindings.findChildViewById(rootView, id);
      if (gjr == null) {
        break missingId;
      }

      id = R.id.gv_itemwarrant;
      NoScrollGridView gvItemwarrant = ViewBindings.findChildViewById(rootView, id);
      if (gvItemwarrant == null) {
        break missingId;
      }

      id = R.id.ll_edit_delete;
      LinearLayout llEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_trackperson;
      TextView tvTrackperson = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackperson == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout, which throws ClassCastException
      // for any other root type.
      return new ItemAwrrantitemBinding((LinearLayout) rootView, gjr, gvItemwarrant, llEditDelete,
          more, note, tvDelete, tvEdit, tvTrackperson);
    }
    // Gives the ID's resource name, e.g. "com.melmerio.agent:id/tv_edit", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
