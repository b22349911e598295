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

public final class ItemReminddayTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imNotread;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView todo;

  private ItemReminddayTodoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imNotread,
      @NonNull TextView time, @NonNull TextView todo) {
    this.rootView = rootView;
    this.imNotread = imNotread;
    this.time = time;
    this.todo = todo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminddayTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminddayTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remindday_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminddayTodoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids im_notread and time also appear in ItemReportBinding. This causes no clash,
      // because each lookup is limited to the descendants of the rootView passed in.
      id = R.id.im_notread;
      // The result is assigned to ImageView without an explicit cast, so a view of another type
      // under this id fails with ClassCastException rather than the missing-view exception.
      ImageView imNotread = ViewBindings.findChildViewById(rootView, id);
      if (imNotread == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.todo;
      TextView todo = ViewBindings.findChildViewById(rootView, id);
      if (todo == null) {
        break missingId;
      }

      return new ItemReminddayTodoBinding((LinearLayout) rootView, imNotread, time, todo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
