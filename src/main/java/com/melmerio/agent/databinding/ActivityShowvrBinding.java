package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Binds activity_showvr. confirm, delete and lv_show_path are all required, and lv_show_path is
 * exposed as lvShowPath.
 */
public final class ActivityShowvrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ListView lvShowPath;

  private ActivityShowvrBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView delete, @NonNull ListView lvShowPath) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.delete = delete;
    this.lvShowPath = lvShowPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so bind receives the layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_showvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowvrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run confirm, then delete, then lv_show_path. The first absent view is the one named
    // in the exception.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.lv_show_path;
      ListView lvShowPath = ViewBindings.findChildViewById(rootView, id);
      if (lvShowPath == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, even after all three views were found.
      return new ActivityShowvrBinding((LinearLayout) rootView, confirm, delete, lvShowPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
