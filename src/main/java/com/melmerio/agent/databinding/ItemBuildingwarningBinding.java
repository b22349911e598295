/*
 * Binds the item_buildingwarning layout, a LinearLayout root holding five TextViews and a
 * ProgressBar. bind resolves the six children in a fixed order and constructs the binding only
 * after all are found, and both inflate overloads route through it. The fields are final and set
 * once in the private constructor, so they point at the same views for the binding's lifetime.
 * Callers update text or progress through these fields.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

@SuppressWarnings("ALL")
public final class ItemBuildingwarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doorCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarPercent;

  @NonNull
  public final TextView progressName;

  @NonNull
  public final TextView ridgeCount;

  private ItemBuildingwarningBinding(@NonNull LinearLayout rootView, @NonNull TextView doorCount,
      @NonNull TextView name, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarPercent, @NonNull TextView progressName,
      @NonNull TextView ridgeCount) {
    this.rootView = rootView;
    this.doorCount = doorCount;
    this.name = name;
    this.progressBar = progressBar;
    this.progressBarPercent = progressBarPercent;
    this.progressName = progressName;
    this.ridgeCount = ridgeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingwarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingwarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buildingwarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingwarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null. If doorCount and name exist but progressBar does not, id is
    // left at R.id.progressBar, the remaining three ids are never searched, and the exception
    // names progressBar.
    missingId: {
      id = R.id.doorCount;
      TextView doorCount = ViewBindings.findChildViewById(rootView, id);
      if (doorCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById returns whatever type the local is declared as. If the view with this id
      // is not a ProgressBar, this assignment throws a ClassCastException rather than taking the
      // missing-view path.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarPercent;
      TextView progressBarPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPercent == null) {
        break missingId;
      }

      id = R.id.progressName;
      TextView progressName = ViewBindings.findChildViewById(rootView, id);
      if (progressName == null) {
        break missingId;
      }

      id = R.id.ridgeCount;
      TextView ridgeCount = ViewBindings.findChildViewById(rootView, id);
      if (ridgeCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must stay a LinearLayout
      // for bind to succeed.
      return new ItemBuildingwarningBinding((LinearLayout) rootView, doorCount, name, progressBar,
          progressBarPercent, progressName, ridgeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
