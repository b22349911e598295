/*
 * Wraps the item_hkbn_chat_cyy layout, a LinearLayout root with three required children. inflate
 * builds the tree, and bind looks up line1, sl and txt in that order. bind throws for the first
 * one absent and otherwise passes all three to the private constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemHkbnChatCyyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final ImageView sl;

  @NonNull
  public final TextView txt;

  private ItemHkbnChatCyyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull ImageView sl, @NonNull TextView txt) {
    this.rootView = rootView;
    this.line1 = line1;
    this.sl = sl;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbnChatCyyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbnChatCyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_hkbn_chat_cyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbnChatCyyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sl;
      ImageView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the bound view to be a
      // LinearLayout.
      return new ItemHkbnChatCyyBinding((LinearLayout) rootView, line1, sl, txt);
    }
    // If sl were missing, id would still hold R.id.sl, so the message names sl and txt is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
