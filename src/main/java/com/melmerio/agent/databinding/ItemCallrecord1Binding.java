/*
 * Exposes the thirteen child views of the item_callrecord1 layout under a LinearLayout root: three
 * ImageViews, eight TextViews and two nested LinearLayouts. bind looks them up in declaration
 * order and stops at the first absent id, which it reports through a NullPointerException. The
 * binding is constructed only when all thirteen are present. The nested LinearLayouts line and
 * main are handed to callers as containers, not as leaf views.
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

@SuppressWarnings("ALL")
public final class ItemCallrecord1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView called;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView data3;

  @NonNull
  public final TextView data4;

  @NonNull
  public final TextView data5;

  @NonNull
  public final TextView data6;

  @NonNull
  public final ImageView imRecord;

  @NonNull
  public final ImageView imType;

  /**
   * line is a LinearLayout inside the root. Views nested within it are still reachable by bind's
   * searches, which cover every descendant below the root.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView lrgj;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor only stores references, and all checking happens in bind. Every instance
   * therefore comes from bind after all thirteen lookups succeeded.
   */
  private ItemCallrecord1Binding(@NonNull LinearLayout rootView, @NonNull ImageView called,
      @NonNull TextView data2, @NonNull TextView data3, @NonNull TextView data4,
      @NonNull TextView data5, @NonNull TextView data6, @NonNull ImageView imRecord,
      @NonNull ImageView imType, @NonNull LinearLayout line, @NonNull TextView lrgj,
      @NonNull LinearLayout main, @NonNull TextView name, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.called = called;
    this.data2 = data2;
    this.data3 = data3;
    this.data4 = data4;
    this.data5 = data5;
    this.data6 = data6;
    this.imRecord = imRecord;
    this.imType = imType;
    this.line = line;
    this.lrgj = lrgj;
    this.main = main;
    this.name = name;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallrecord1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallrecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_callrecord1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallrecord1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.called;
      // findChildViewById is generic, so the declared local type decides the cast. If the view
      // with id called is not an ImageView, this line throws a ClassCastException instead of
      // reaching the missing-view path.
      ImageView called = ViewBindings.findChildViewById(rootView, id);
      if (called == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      TextView data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      id = R.id.data4;
      TextView data4 = ViewBindings.findChildViewById(rootView, id);
      if (data4 == null) {
        break missingId;
      }

      id = R.id.data5;
      TextView data5 = ViewBindings.findChildViewById(rootView, id);
      if (data5 == null) {
        break missingId;
      }

      id = R.id.data6;
      TextView data6 = ViewBindings.findChildViewById(rootView, id);
      if (data6 == null) {
        break missingId;
      }

      id = R.id.im_record;
      ImageView imRecord = ViewBindings.findChildViewById(rootView, id);
      if (imRecord == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView imType = ViewBindings.findChildViewById(rootView, id);
      if (imType == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lrgj;
      TextView lrgj = ViewBindings.findChildViewById(rootView, id);
      if (lrgj == null) {
        break missingId;
      }

      // For example, if every lookup up to lrgj succeeds and main is absent, id stays R.id.main.
      // The name and tv_time lookups are then never run, and the exception names main.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. The thirteen children are passed in the same
      // order as the constructor's parameters.
      return new ItemCallrecord1Binding((LinearLayout) rootView, called, data2, data3, data4, data5,
          data6, imRecord, imType, line, lrgj, main, name, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
