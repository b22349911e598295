/*
 * Binds an inflated item_share_imge2 layout, a LinearLayout root holding imge, line and vip, to
 * typed fields. Compared with the item_share_imge1 binding it adds the ImageView vip, found by id
 * after the other two. inflate passes the new root to bind, which throws naming the first id it
 * cannot find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemShareImge2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imge;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ImageView vip;

  private ItemShareImge2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imge,
      @NonNull LinearLayout line, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.imge = imge;
    this.line = line;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it gets layout params from the parent without being
    // added; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_imge2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImge2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups go imge, line, vip. If only vip is missing, id ends as R.id.vip, and the error
    // reports it after the first two succeeded.
    missingId: {
      id = R.id.imge;
      ImageView imge = ViewBindings.findChildViewById(rootView, id);
      if (imge == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for any root that is not this
      // layout's LinearLayout.
      return new ItemShareImge2Binding((LinearLayout) rootView, imge, line, vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
