/*
 * Binds an inflated item_share_imge layout, a LinearLayout root, to its single ImageView imge.
 * inflate creates the views and calls bind, which throws when that one child cannot be found.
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

public final class ItemShareImgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imge;

  private ItemShareImgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imge) {
    this.rootView = rootView;
    this.imge = imge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_imge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImgeBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the check and the error stay inline.
    int id = R.id.imge;
    ImageView imge = ViewBindings.findChildViewById(rootView, id);
    if (imge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemShareImgeBinding((LinearLayout) rootView, imge);
  }
}
