/*
 * Gives typed access to the views of the actvity_orderfollow layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind, which finds each child by id in a
 * fixed order and throws NullPointerException naming the first one absent. The commn_title child
 * is found as a plain View and passed to CommonTitleBinding.bind, and that nested binding is
 * stored in place of the raw view. The root appears twice: rootView_ backs getRoot, and the public
 * rootView field holds the same RelativeLayout.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.AbSwipeMenuListView;

public final class ActvityOrderfollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btOrber;

  @NonNull
  public final TextView clintName;

  /**
   * A nested binding rather than a view; callers reach the title's own views through it.
   */
  @NonNull
  public final CommonTitleBinding commnTitle;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView customid;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView dataXing;

  @NonNull
  public final TextView dkr;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final AbSwipeMenuListView listview;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView num;

  /**
   * Set from the same root passed to bind as rootView_, so both fields always refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView selecthouse;

  @NonNull
  public final TextView txthouse;

  private ActvityOrderfollowBinding(@NonNull RelativeLayout rootView_, @NonNull Button btOrber,
      @NonNull TextView clintName, @NonNull CommonTitleBinding commnTitle,
      @NonNull ImageView copy, @NonNull TextView customid, @NonNull TextView cyy,
      @NonNull TextView dataXing, @NonNull TextView dkr, @NonNull EditText etRemark,
      @NonNull AbSwipeMenuListView listview, @NonNull LinearLayout llData, @NonNull TextView num,
      @NonNull RelativeLayout rootView, @NonNull TextView selecthouse,
      @NonNull TextView txthouse) {
    this.rootView_ = rootView_;
    this.btOrber = btOrber;
    this.clintName = clintName;
    this.commnTitle = commnTitle;
    this.copy = copy;
    this.customid = customid;
    this.cyy = cyy;
    this.dataXing = dataXing;
    this.dkr = dkr;
    this.etRemark = etRemark;
    this.listview = listview;
    this.llData = llData;
    this.num = num;
    this.rootView = rootView;
    this.selecthouse = selecthouse;
    this.txthouse = txthouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActvityOrderfollowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityOrderfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The explicit addView below attaches the view, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.actvity_orderfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityOrderfollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every search first stores its id, so after a break id names the missing view. The first
    // absent id in this order is the one reported.
    missingId: {
      id = R.id.bt_orber;
      Button btOrber = ViewBindings.findChildViewById(rootView, id);
      if (btOrber == null) {
        break missingId;
      }

      id = R.id.clint_name;
      TextView clintName = ViewBindings.findChildViewById(rootView, id);
      if (clintName == null) {
        break missingId;
      }

      id = R.id.commn_title;
      // Typed as plain View because only the nested binding built from it is kept.
      View commnTitle = ViewBindings.findChildViewById(rootView, id);
      if (commnTitle == null) {
        break missingId;
      }
      // Built right after its null check and before the later children are searched. If a later
      // child is absent, this nested binding is dropped when the exception is thrown.
      CommonTitleBinding binding_commnTitle = CommonTitleBinding.bind(commnTitle);

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.customid;
      TextView customid = ViewBindings.findChildViewById(rootView, id);
      if (customid == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.dataXing;
      TextView dataXing = ViewBindings.findChildViewById(rootView, id);
      if (dataXing == null) {
        break missingId;
      }

      id = R.id.dkr;
      TextView dkr = ViewBindings.findChildViewById(rootView, id);
      if (dkr == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.listview;
      AbSwipeMenuListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // Cast without a lookup, so id still holds R.id.num here. A root that is not a
      // RelativeLayout fails with ClassCastException rather than with the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.selecthouse;
      TextView selecthouse = ViewBindings.findChildViewById(rootView, id);
      if (selecthouse == null) {
        break missingId;
      }

      id = R.id.txthouse;
      TextView txthouse = ViewBindings.findChildViewById(rootView, id);
      if (txthouse == null) {
        break missingId;
      }

      // The root is passed twice: as rootView_ for getRoot, and as rootLayout for the public
      // rootView field.
      return new ActvityOrderfollowBinding((RelativeLayout) rootView, btOrber, clintName,
          binding_commnTitle, copy, customid, cyy, dataXing, dkr, etRemark, listview, llData, num,
          rootLayout, selecthouse, txthouse);
    }
    // id holds the value set just before the failed search. If etRemark is absent, for example,
    // the message carries the full resource name for et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
