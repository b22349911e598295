/*
 * Wraps the activity_refund layout in an object that holds its LinearLayout root and seven child
 * views: four TextViews, two EditTexts (refund_reason and refundprice) and a NoScrollGridView
 * under grid_table_photo. inflate builds the view tree from the layout resource and hands it to
 * bind, and bind can also be called directly on a view tree inflated elsewhere. A binding exists
 * only once bind has found all seven children, so field access after construction needs no null
 * checks.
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

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bargainpricetype;

  @NonNull
  public final TextView barginpricexing;

  @NonNull
  public final NoScrollGridView gridTablePhoto;

  @NonNull
  public final TextView ownerAddressxing;

  @NonNull
  public final EditText refundReason;

  @NonNull
  public final EditText refundprice;

  @NonNull
  public final TextView save;

  /**
   * The constructor is private so that every instance comes through bind, and all eight
   * references, root included, are set once and never reassigned.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bargainpricetype, @NonNull TextView barginpricexing,
      @NonNull NoScrollGridView gridTablePhoto, @NonNull TextView ownerAddressxing,
      @NonNull EditText refundReason, @NonNull EditText refundprice, @NonNull TextView save) {
    this.rootView = rootView;
    this.bargainpricetype = bargainpricetype;
    this.barginpricexing = barginpricexing;
    this.gridTablePhoto = gridTablePhoto;
    this.ownerAddressxing = ownerAddressxing;
    this.refundReason = refundReason;
    this.refundprice = refundprice;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and stop at the first miss; for example, if both
    // refund_reason and save were absent, id would hold R.id.refund_reason and only that name
    // would appear in the exception.
    missingId: {
      id = R.id.bargainpricetype;
      TextView bargainpricetype = ViewBindings.findChildViewById(rootView, id);
      if (bargainpricetype == null) {
        break missingId;
      }

      id = R.id.barginpricexing;
      TextView barginpricexing = ViewBindings.findChildViewById(rootView, id);
      if (barginpricexing == null) {
        break missingId;
      }

      id = R.id.grid_table_photo;
      NoScrollGridView gridTablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridTablePhoto == null) {
        break missingId;
      }

      id = R.id.ownerAddressxing;
      TextView ownerAddressxing = ViewBindings.findChildViewById(rootView, id);
      if (ownerAddressxing == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      EditText refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refundprice;
      EditText refundprice = ViewBindings.findChildViewById(rootView, id);
      if (refundprice == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view error.
      return new ActivityRefundBinding((LinearLayout) rootView, bargainpricetype, barginpricexing,
          gridTablePhoto, ownerAddressxing, refundReason, refundprice, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
