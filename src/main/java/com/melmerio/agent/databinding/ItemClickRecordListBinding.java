/*
 * Holds references to the fifteen child views of the item_click_record_list layout: thirteen
 * TextViews, the layoutSupplyStatus LinearLayout, and vline, which is typed as a plain View. bind
 * resolves them in declaration order and constructs the binding only when every one is present.
 * The first missing id stops the remaining lookups and is reported in a NullPointerException.
 * Either inflate overload creates the tree from the layout and hands it to bind. Every field is
 * final and assigned once in the private constructor, so a binding keeps pointing at the same
 * views while it is held.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

@SuppressWarnings("ALL")
public final class ItemClickRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutSupplyStatus is a container inside the root, not a leaf. Views it holds are still found
   * by bind, because its searches cover every descendant below the root.
   */
  @NonNull
  public final LinearLayout layoutSupplyStatus;

  @NonNull
  public final TextView txtApplySupply;

  @NonNull
  public final TextView txtAttendanceUnusual;

  @NonNull
  public final TextView txtAttendanceUnusualTime;

  @NonNull
  public final TextView txtClickAddress;

  @NonNull
  public final TextView txtClickTime;

  @NonNull
  public final TextView txtClickType;

  @NonNull
  public final TextView txtLack;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSupplyStatus;

  @NonNull
  public final TextView txtSupplyStatusTitle;

  @NonNull
  public final TextView txtWaiqin;

  @NonNull
  public final TextView txtWorkTime;

  /**
   * vline is declared as View, so bind accepts any view class under that id without a cast
   * failure. Callers get only the View methods on it.
   */
  @NonNull
  public final View vline;

  /**
   * The sixteen parameters follow the field order, and the constructor performs no checks. It is
   * reached only from bind, after every lookup has succeeded.
   */
  private ItemClickRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSupplyStatus, @NonNull TextView txtApplySupply,
      @NonNull TextView txtAttendanceUnusual, @NonNull TextView txtAttendanceUnusualTime,
      @NonNull TextView txtClickAddress, @NonNull TextView txtClickTime,
      @NonNull TextView txtClickType, @NonNull TextView txtLack, @NonNull TextView txtLine,
      @NonNull TextView txtStatus, @NonNull TextView txtSupplyStatus,
      @NonNull TextView txtSupplyStatusTitle, @NonNull TextView txtWaiqin,
      @NonNull TextView txtWorkTime, @NonNull View vline) {
    this.rootView = rootView;
    this.layoutSupplyStatus = layoutSupplyStatus;
    this.txtApplySupply = txtApplySupply;
    this.txtAttendanceUnusual = txtAttendanceUnusual;
    this.txtAttendanceUnusualTime = txtAttendanceUnusualTime;
    this.txtClickAddress = txtClickAddress;
    this.txtClickTime = txtClickTime;
    this.txtClickType = txtClickType;
    this.txtLack = txtLack;
    this.txtLine = txtLine;
    this.txtStatus = txtStatus;
    this.txtSupplyStatus = txtSupplyStatus;
    this.txtSupplyStatusTitle = txtSupplyStatusTitle;
    this.txtWaiqin = txtWaiqin;
    this.txtWorkTime = txtWorkTime;
    this.vline = vline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClickRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes on the layout's root element are ignored. The
    // container that later receives the row decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClickRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. When attachToParent is true it must be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_click_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClickRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups run in field order. For example, if txt_lack is the first id not found, id
    // stays R.id.txt_lack, the seven lookups after it are skipped, and the exception names
    // txt_lack.
    missingId: {
      id = R.id.layout_supply_status;
      LinearLayout layoutSupplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupplyStatus == null) {
        break missingId;
      }

      id = R.id.txt_apply_supply;
      TextView txtApplySupply = ViewBindings.findChildViewById(rootView, id);
      if (txtApplySupply == null) {
        break missingId;
      }

      id = R.id.txt_attendance_unusual;
      TextView txtAttendanceUnusual = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceUnusual == null) {
        break missingId;
      }

      id = R.id.txt_attendance_unusual_time;
      TextView txtAttendanceUnusualTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceUnusualTime == null) {
        break missingId;
      }

      id = R.id.txt_click_address;
      TextView txtClickAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtClickAddress == null) {
        break missingId;
      }

      id = R.id.txt_click_time;
      TextView txtClickTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClickTime == null) {
        break missingId;
      }

      id = R.id.txt_click_type;
      TextView txtClickType = ViewBindings.findChildViewById(rootView, id);
      if (txtClickType == null) {
        break missingId;
      }

      id = R.id.txt_lack;
      TextView txtLack = ViewBindings.findChildViewById(rootView, id);
      if (txtLack == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_supply_status;
      TextView txtSupplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplyStatus == null) {
        break missingId;
      }

      id = R.id.txt_supply_status_title;
      TextView txtSupplyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplyStatusTitle == null) {
        break missingId;
      }

      id = R.id.txt_waiqin;
      TextView txtWaiqin = ViewBindings.findChildViewById(rootView, id);
      if (txtWaiqin == null) {
        break missingId;
      }

      id = R.id.txt_work_time;
      TextView txtWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkTime == null) {
        break missingId;
      }

      id = R.id.vline;
      // Because this local is a plain View, this lookup can fail only by returning null, never by
      // a type mismatch, unlike the typed lookups above.
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // The cast requires item_click_record_list to have a LinearLayout root. All fifteen children
      // are passed in constructor order.
      return new ItemClickRecordListBinding((LinearLayout) rootView, layoutSupplyStatus,
          txtApplySupply, txtAttendanceUnusual, txtAttendanceUnusualTime, txtClickAddress,
          txtClickTime, txtClickType, txtLack, txtLine, txtStatus, txtSupplyStatus,
          txtSupplyStatusTitle, txtWaiqin, txtWorkTime, vline);
    }
    // This line is reached only through a break, so id holds the one lookup that returned null.
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
