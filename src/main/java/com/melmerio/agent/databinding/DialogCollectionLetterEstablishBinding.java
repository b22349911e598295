/*
 * Wraps the dialog_collection_letter_establish layout, exposing its cancel text, title row, blank
 * text and the performance and recovery letter texts as final fields. Each inflate overload builds
 * the tree and then calls bind, which resolves all five children and either returns a complete
 * binding or throws, never a partial one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogCollectionLetterEstablishBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; a layout whose top element is another
   * type fails that cast.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView cancel;

  @NonNull public final LinearLayout reTitle;

  @NonNull public final TextView tvBlank;

  @NonNull public final TextView tvPerformanceLetter;

  @NonNull public final TextView tvRecoveryLetter;

  private DialogCollectionLetterEstablishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout reTitle, @NonNull TextView tvBlank,
      @NonNull TextView tvPerformanceLetter, @NonNull TextView tvRecoveryLetter) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.reTitle = reTitle;
    this.tvBlank = tvBlank;
    this.tvPerformanceLetter = tvPerformanceLetter;
    this.tvRecoveryLetter = tvRecoveryLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is created without a container's layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogCollectionLetterEstablishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added with
   * parent.addView afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static DialogCollectionLetterEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_collection_letter_establish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionLetterEstablishBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id holding the missing view's id,
    // and only full success reaches the return inside it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.re_title;
      LinearLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tv_performance_letter;
      TextView tvPerformanceLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLetter == null) {
        break missingId;
      }

      id = R.id.tv_recovery_letter;
      TextView tvRecoveryLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryLetter == null) {
        break missingId;
      }

      return new DialogCollectionLetterEstablishBinding((RelativeLayout) rootView, cancel, reTitle,
          tvBlank, tvPerformanceLetter, tvRecoveryLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
