/*
 * Holds typed references to the eight TextViews of the item_bargin_ysss layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * every child by id and calls the private constructor only after all eight are found, so an
 * instance exists only when every view is present. Callers then read the public fields to set text
 * and use getRoot to place the tree in a container.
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

@SuppressWarnings("ALL")
public final class ItemBarginYsssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fyx;

  @NonNull
  public final TextView jiner;

  @NonNull
  public final TextView lx;

  @NonNull
  public final TextView ren;

  @NonNull
  public final TextView shzt;

  @NonNull
  public final TextView skr;

  @NonNull
  public final TextView skrq;

  @NonNull
  public final TextView time;

  private ItemBarginYsssBinding(@NonNull LinearLayout rootView, @NonNull TextView fyx,
      @NonNull TextView jiner, @NonNull TextView lx, @NonNull TextView ren,
      @NonNull TextView shzt, @NonNull TextView skr, @NonNull TextView skrq,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.fyx = fyx;
    this.jiner = jiner;
    this.lx = lx;
    this.ren = ren;
    this.shzt = shzt;
    this.skr = skr;
    this.skrq = skrq;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginYsssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarginYsssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from it, but attach is false so
    // any adding happens once, in the step below. parent must therefore be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_bargin_ysss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarginYsssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. When a lookup returns null and breaks out
    // of this block, id still names the first missing view. For example, if fyx and jiner are
    // found but lx is not, the message names lx and the five later views are never searched.
    missingId: {
      id = R.id.fyx;
      TextView fyx = ViewBindings.findChildViewById(rootView, id);
      if (fyx == null) {
        break missingId;
      }

      id = R.id.jiner;
      TextView jiner = ViewBindings.findChildViewById(rootView, id);
      if (jiner == null) {
        break missingId;
      }

      id = R.id.lx;
      TextView lx = ViewBindings.findChildViewById(rootView, id);
      if (lx == null) {
        break missingId;
      }

      id = R.id.ren;
      TextView ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.shzt;
      TextView shzt = ViewBindings.findChildViewById(rootView, id);
      if (shzt == null) {
        break missingId;
      }

      id = R.id.skr;
      TextView skr = ViewBindings.findChildViewById(rootView, id);
      if (skr == null) {
        break missingId;
      }

      id = R.id.skrq;
      TextView skrq = ViewBindings.findChildViewById(rootView, id);
      if (skrq == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with a ClassCastException rather than the missing-view exception.
      return new ItemBarginYsssBinding((LinearLayout) rootView, fyx, jiner, lx, ren, shzt, skr,
          skrq, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
