/*
 * Binds the activity_wx_share layout to fourteen typed references: the LinearLayout root plus
 * thirteen children, including the editable title3 and the image img. inflate builds the view tree
 * and hands it to bind, which resolves the children one by one in declaration order and stops at
 * the first absent id. Every field of a returned instance is therefore non-null, and because the
 * fields are final, the same view objects stay bound for the life of the instance.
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

public final class ActivityWxShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the camel-cased id each view was found under, so tvRoomType comes from
   * R.id.tv_room_type and copyfx from R.id.copyfx.
   */
  @NonNull
  public final TextView copyfx;

  @NonNull
  public final TextView fx;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Typed as EditText rather than TextView, so callers get its editable-text API without a cast.
   */
  @NonNull
  public final EditText title3;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView warn;

  @NonNull
  public final TextView wz;

  /**
   * Private, so instances come only from bind, which checks each argument first.
   */
  private ActivityWxShareBinding(@NonNull LinearLayout rootView, @NonNull TextView copyfx,
      @NonNull TextView fx, @NonNull ImageView img, @NonNull LinearLayout line,
      @NonNull LinearLayout line1, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull EditText title3, @NonNull TextView tvArea, @NonNull TextView tvPrice,
      @NonNull TextView tvRoomType, @NonNull TextView warn, @NonNull TextView wz) {
    this.rootView = rootView;
    this.copyfx = copyfx;
    this.fx = fx;
    this.img = img;
    this.line = line;
    this.line1 = line1;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.tvArea = tvArea;
    this.tvPrice = tvPrice;
    this.tvRoomType = tvRoomType;
    this.warn = warn;
    this.wz = wz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; it is attached below only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wx_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxShareBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.copyfx;
      // The generic lookup is assigned to a TextView, so a view of an incompatible type under this
      // id fails with ClassCastException rather than returning null.
      TextView copyfx = ViewBindings.findChildViewById(rootView, id);
      if (copyfx == null) {
        break missingId;
      }

      id = R.id.fx;
      TextView fx = ViewBindings.findChildViewById(rootView, id);
      if (fx == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      EditText title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.wz;
      TextView wz = ViewBindings.findChildViewById(rootView, id);
      if (wz == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityWxShareBinding((LinearLayout) rootView, copyfx, fx, img, line, line1,
          title1, title2, title3, tvArea, tvPrice, tvRoomType, warn, wz);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing warn yields a
    // message ending in id/warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
