/*
 * Gives typed access to the seven views of the dialog_edittext1 layout: an EditText, two Buttons
 * and four TextViews. The inflate overloads build the layout and call bind, which looks up each id
 * in order. bind returns a binding only when every lookup succeeds, and otherwise throws with the
 * name of the first missing id. Fields are final and fixed at construction.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogEdittext1Binding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView cygj;

  /**
   * Looked up from et_reason, so the layout must declare an EditText, or a subclass of it, under
   * that id.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTag;

  /**
   * Only bind calls this, and only after all seven lookups are non-null.
   */
  private DialogEdittext1Binding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull TextView cygj, @NonNull EditText etReason, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView title, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.cygj = cygj;
    this.etReason = etReason;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittext1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittext1Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_edittext1, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittext1Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bznum, cygj, et_reason, negativeButton, positiveButton, title, tv_tag. The
    // first null breaks out with id still set to the failing one.
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.cygj;
      TextView cygj = ViewBindings.findChildViewById(rootView, id);
      if (cygj == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogEdittext1Binding((LinearLayout) rootView, bznum, cygj, etReason,
          negativeButton, positiveButton, title, tvTag);
    }
    // The message reports the resource name, such as "com.melmerio.agent:id/et_reason", for the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
