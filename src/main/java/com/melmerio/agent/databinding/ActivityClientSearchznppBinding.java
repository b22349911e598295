/*
 * Binds the activity_client_searchznpp layout to three NoScrollGridView fields and three TextView
 * fields under a LinearLayout root. inflate creates the view tree and passes its root to bind.
 * bind looks up the six ids in order and, if any is absent, throws a NullPointerException naming
 * the first one missing. A successful bind yields an instance whose fields are all non-null.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityClientSearchznppBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three grid fields share the type NoScrollGridView, so their order in the constructor call
   * must match its parameters; a swap would still compile.
   */
  @NonNull
  public final NoScrollGridView gvkhxq;

  @NonNull
  public final NoScrollGridView gvmrxx;

  @NonNull
  public final NoScrollGridView gvyear;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtPriceTitle;

  @NonNull
  public final TextView txtReset;

  /**
   * Private; bind is the only caller and calls it only after every view was found.
   */
  private ActivityClientSearchznppBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvkhxq, @NonNull NoScrollGridView gvmrxx,
      @NonNull NoScrollGridView gvyear, @NonNull TextView txtConfirm,
      @NonNull TextView txtPriceTitle, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.gvkhxq = gvkhxq;
    this.gvmrxx = gvmrxx;
    this.gvyear = gvyear;
    this.txtConfirm = txtConfirm;
    this.txtPriceTitle = txtPriceTitle;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientSearchznppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientSearchznppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when attachToParent is true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_client_searchznpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientSearchznppBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view for the
    // message.
    int id;
    // A null lookup breaks out of this block at once; e.g. if gvkhxq and gvmrxx exist but gvyear
    // does not, id remains R.id.gvyear and the three text ids are never looked up.
    missingId: {
      id = R.id.gvkhxq;
      NoScrollGridView gvkhxq = ViewBindings.findChildViewById(rootView, id);
      if (gvkhxq == null) {
        break missingId;
      }

      id = R.id.gvmrxx;
      NoScrollGridView gvmrxx = ViewBindings.findChildViewById(rootView, id);
      if (gvmrxx == null) {
        break missingId;
      }

      id = R.id.gvyear;
      NoScrollGridView gvyear = ViewBindings.findChildViewById(rootView, id);
      if (gvyear == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_price_title;
      TextView txtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityClientSearchznppBinding((LinearLayout) rootView, gvkhxq, gvmrxx, gvyear,
          txtConfirm, txtPriceTitle, txtReset);
    }
    // getResourceName gives the full resource name of the failing id, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
