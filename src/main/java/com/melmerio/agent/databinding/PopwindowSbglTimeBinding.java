/*
 * Gives typed access to the views of the popwindow_sbgl_time layout. Either inflate overload
 * inflates that layout and passes its root to bind. bind finds each required child by id below the
 * root and hands them to the private constructor, and it can also be called on a root inflated
 * elsewhere. Every field is final and set once. When any required child is absent, no binding is
 * built and a NullPointerException naming that child's resource id is thrown instead.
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
import com.melmerio.agent.widget.ClearEditText;

public final class PopwindowSbglTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; since bind casts its argument to LinearLayout, the layout's top view must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ClearEditText date;

  @NonNull
  public final LinearLayout lined;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private PopwindowSbglTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ClearEditText date, @NonNull LinearLayout lined, @NonNull TextView msg,
      @NonNull TextView sure, @NonNull TextView title, @NonNull View viewBlank,
      @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.date = date;
    this.lined = lined;
    this.msg = msg;
    this.sure = sure;
    this.title = title;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSbglTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither gives a parent nor attaches, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSbglTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can make layout params for the root; attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, and bind gets
    // the view it needs to search.
    View root = inflater.inflate(R.layout.popwindow_sbgl_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSbglTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing child's id; only
    // when all eight children are found does the return below run.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date;
      ClearEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lined;
      LinearLayout lined = ViewBindings.findChildViewById(rootView, id);
      if (lined == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      return new PopwindowSbglTimeBinding((LinearLayout) rootView, cancel, date, lined, msg, sure,
          title, viewBlank, viewBlank1);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
