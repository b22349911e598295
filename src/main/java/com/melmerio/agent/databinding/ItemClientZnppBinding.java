/*
 * Wraps one inflated item_client_znpp layout and holds direct references to six named descendant
 * views under a LinearLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves every reference once and throws if any view is absent, so callers never
 * receive a partly filled holder.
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

public final class ItemClientZnppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fyxx;

  @NonNull
  public final ImageView imgcheck;

  @NonNull
  public final TextView jiage;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ItemClientZnppBinding(@NonNull LinearLayout rootView, @NonNull TextView fyxx,
      @NonNull ImageView imgcheck, @NonNull TextView jiage, @NonNull LinearLayout line,
      @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.fyxx = fyxx;
    this.imgcheck = imgcheck;
    this.jiage = jiage;
    this.line = line;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientZnppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientZnppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false lets the inflater give the root the parent's
    // layout params. The inflater still returns the item root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_client_znpp, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientZnppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the first
    // absent view. fyxx is checked first and type last.
    missingId: {
      id = R.id.fyxx;
      TextView fyxx = ViewBindings.findChildViewById(rootView, id);
      if (fyxx == null) {
        break missingId;
      }

      id = R.id.imgcheck;
      ImageView imgcheck = ViewBindings.findChildViewById(rootView, id);
      if (imgcheck == null) {
        break missingId;
      }

      id = R.id.jiage;
      TextView jiage = ViewBindings.findChildViewById(rootView, id);
      if (jiage == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemClientZnppBinding((LinearLayout) rootView, fyxx, imgcheck, jiage, line, title,
          type);
    }
    // Turns the integer ID into its resource name, in package:type/entry form ending in id/ and
    // the missing entry, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
