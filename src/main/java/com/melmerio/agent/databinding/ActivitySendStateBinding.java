/*
 * Binds activity_send_state: a LinearLayout root with an included title section, an EditText, two
 * LinearLayout containers and three TextViews. inflate delegates to bind, which walks the seven
 * ids in field order. The included title is wrapped in a CommonTitleBinding as soon as it is
 * found, before the remaining lookups run. A binding is returned only when every lookup succeeds;
 * otherwise a NullPointerException naming the first missing id is thrown.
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

public final class ActivitySendStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etSendMethod;

  @NonNull
  public final LinearLayout liCommonSelect;

  @NonNull
  public final LinearLayout liTimeSelection;

  @NonNull
  public final TextView tvCommonSelects;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeSelection;

  private ActivitySendStateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etSendMethod,
      @NonNull LinearLayout liCommonSelect, @NonNull LinearLayout liTimeSelection,
      @NonNull TextView tvCommonSelects, @NonNull TextView tvSave,
      @NonNull TextView tvTimeSelection) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etSendMethod = etSendMethod;
    this.liCommonSelect = liCommonSelect;
    this.liTimeSelection = liTimeSelection;
    this.tvCommonSelects = tvCommonSelects;
    this.tvSave = tvSave;
    this.tvTimeSelection = tvTimeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. It is attached to only through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_send_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_title;
      // The include is fetched as a plain View because its concrete type is not needed here;
      // CommonTitleBinding.bind resolves its children.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // This wrapping runs before et_send_method is checked, so CommonTitleBinding.bind is called
      // even when a later required view turns out to be missing.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_send_method;
      EditText etSendMethod = ViewBindings.findChildViewById(rootView, id);
      if (etSendMethod == null) {
        break missingId;
      }

      id = R.id.li_common_select;
      LinearLayout liCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (liCommonSelect == null) {
        break missingId;
      }

      id = R.id.li_time_selection;
      LinearLayout liTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (liTimeSelection == null) {
        break missingId;
      }

      id = R.id.tv_common_selects;
      TextView tvCommonSelects = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSelects == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time_selection;
      TextView tvTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelection == null) {
        break missingId;
      }

      // All seven views were found, so every field of the new binding is non-null. The root must
      // be a LinearLayout for the cast to succeed.
      return new ActivitySendStateBinding((LinearLayout) rootView, binding_commonTitle,
          etSendMethod, liCommonSelect, liTimeSelection, tvCommonSelects, tvSave, tvTimeSelection);
    }
    // getResourceName yields a full name such as package:id/tv_save, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
