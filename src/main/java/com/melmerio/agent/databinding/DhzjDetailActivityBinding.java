/*
 * Binds the dhzj_detail_activity tree: three TextViews and one MyPullUpListView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which looks each child up by
 * ID in a fixed order. A successful bind returns all four children with the root, and otherwise it
 * throws naming the first one absent.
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
import com.melmerio.agent.widget.MyPullUpListView;

public final class DhzjDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jb;

  @NonNull
  public final TextView jc;

  /**
   * This app's MyPullUpListView. The view with the ID list must be that class or a subclass, or
   * the typed assignment after its lookup throws ClassCastException.
   */
  @NonNull
  public final MyPullUpListView list;

  @NonNull
  public final TextView yq;

  /**
   * jb, jc and yq are all TextViews, so their order here must match the call in bind. A swap
   * compiles without error.
   */
  private DhzjDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView jb,
      @NonNull TextView jc, @NonNull MyPullUpListView list, @NonNull TextView yq) {
    this.rootView = rootView;
    this.jb = jb;
    this.jc = jc;
    this.list = list;
    this.yq = yq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this step. Attachment happens through addView when
    // attachToParent is true, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dhzj_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups go jb, jc, list, yq. The first null breaks out with id still set to that view's ID,
    // which the code after the block reports.
    missingId: {
      id = R.id.jb;
      TextView jb = ViewBindings.findChildViewById(rootView, id);
      if (jb == null) {
        break missingId;
      }

      id = R.id.jc;
      TextView jc = ViewBindings.findChildViewById(rootView, id);
      if (jc == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.yq;
      TextView yq = ViewBindings.findChildViewById(rootView, id);
      if (yq == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must still be a LinearLayout for
      // the cast.
      return new DhzjDetailActivityBinding((LinearLayout) rootView, jb, jc, list, yq);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
