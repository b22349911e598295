/*
 * Binds an inflated item_searchhouse layout, a LinearLayout root with four required children, to
 * typed fields. inflate builds the views and passes the root to bind, which looks up imgDel, time,
 * tvHousenum and uuid in that order. It throws on the first one it cannot find.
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

/**
 * Built only through bind, so all four public fields are non-null once an instance exists.
 */
public final class ItemSearchhouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvHousenum;

  @NonNull
  public final TextView uuid;

  private ItemSearchhouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView time, @NonNull TextView tvHousenum, @NonNull TextView uuid) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.time = time;
    this.tvHousenum = tvHousenum;
    this.uuid = uuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_searchhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchhouseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Breaking out leaves id at the failed lookup. For example, if tv_housenum is absent, the
    // error names tv_housenum, and imgDel and time are discarded.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_housenum;
      TextView tvHousenum = ViewBindings.findChildViewById(rootView, id);
      if (tvHousenum == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's LinearLayout root.
      return new ItemSearchhouseBinding((LinearLayout) rootView, imgDel, time, tvHousenum, uuid);
    }
    // The numeric id is turned into its resource name so the failure shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
