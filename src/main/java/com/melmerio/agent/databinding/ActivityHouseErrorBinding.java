/*
 * Binds the activity_house_error layout to typed fields for an EditText, four LinearLayout rows,
 * four TextViews and a nested CommonTitleBinding. inflate builds the view tree and delegates to
 * bind, which finds each child by id in declaration order. If an id is not found, bind throws
 * NullPointerException with the resource name of the first missing one. The title bar differs from
 * the others: its view is found like the rest, then passed to CommonTitleBinding.bind, and the
 * field stores that nested binding rather than the raw view.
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

public final class ActivityHouseErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edBz;

  @NonNull
  public final LinearLayout lineHouse;

  @NonNull
  public final LinearLayout lineReceiver;

  @NonNull
  public final LinearLayout lineSender;

  @NonNull
  public final LinearLayout lineType;

  /**
   * Nested binding for the title bar; reach its child views through this object instead of looking
   * them up on the root.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final TextView txtHousenum;

  @NonNull
  public final TextView txtReceiver;

  @NonNull
  public final TextView txtSender;

  @NonNull
  public final TextView txtType;

  private ActivityHouseErrorBinding(@NonNull LinearLayout rootView, @NonNull EditText edBz,
      @NonNull LinearLayout lineHouse, @NonNull LinearLayout lineReceiver,
      @NonNull LinearLayout lineSender, @NonNull LinearLayout lineType,
      @NonNull CommonTitleBinding titleBar, @NonNull TextView txtHousenum,
      @NonNull TextView txtReceiver, @NonNull TextView txtSender, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.edBz = edBz;
    this.lineHouse = lineHouse;
    this.lineReceiver = lineReceiver;
    this.lineSender = lineSender;
    this.lineType = lineType;
    this.titleBar = titleBar;
    this.txtHousenum = txtHousenum;
    this.txtReceiver = txtReceiver;
    this.txtSender = txtSender;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent, while the root stays detached until the addView below,
   * which needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityHouseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because the constructor call casts it, and every child listed
   * below must exist under it.
   */
  @NonNull
  public static ActivityHouseErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_bz;
      EditText edBz = ViewBindings.findChildViewById(rootView, id);
      if (edBz == null) {
        break missingId;
      }

      id = R.id.line_house;
      LinearLayout lineHouse = ViewBindings.findChildViewById(rootView, id);
      if (lineHouse == null) {
        break missingId;
      }

      id = R.id.line_receiver;
      LinearLayout lineReceiver = ViewBindings.findChildViewById(rootView, id);
      if (lineReceiver == null) {
        break missingId;
      }

      id = R.id.line_sender;
      LinearLayout lineSender = ViewBindings.findChildViewById(rootView, id);
      if (lineSender == null) {
        break missingId;
      }

      id = R.id.line_type;
      LinearLayout lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      // The title bar lookup only requires some View with this id; its contents are handled by
      // CommonTitleBinding.bind in the next step.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before txt_housenum and the later views are checked, so this call happens even if a
      // later lookup then fails.
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.txt_housenum;
      TextView txtHousenum = ViewBindings.findChildViewById(rootView, id);
      if (txtHousenum == null) {
        break missingId;
      }

      id = R.id.txt_receiver;
      TextView txtReceiver = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiver == null) {
        break missingId;
      }

      id = R.id.txt_sender;
      TextView txtSender = ViewBindings.findChildViewById(rootView, id);
      if (txtSender == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ActivityHouseErrorBinding((LinearLayout) rootView, edBz, lineHouse, lineReceiver,
          lineSender, lineType, binding_titleBar, txtHousenum, txtReceiver, txtSender, txtType);
    }
    // id still holds the lookup that failed. For example, if the three rows before line_sender
    // were found and line_sender was not, id is R.id.line_sender and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
