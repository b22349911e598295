/*
 * Binds the popwindow_tag layout, whose LinearLayout root also serves as the background field, to
 * a confirm button and three NoScrollGridView grids. inflate builds the tree and hands its root to
 * bind. bind checks the four child ids in order and returns an instance only when all are present;
 * otherwise it throws, naming the first missing id. Callers use the public fields directly and
 * getRoot to place the root in a window or parent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class PopwindowTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final Button confirm;

  @NonNull
  public final NoScrollGridView houseSupportGridview;

  @NonNull
  public final NoScrollGridView houseTagGridview;

  @NonNull
  public final NoScrollGridView noChangeTag;

  private PopwindowTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull Button confirm, @NonNull NoScrollGridView houseSupportGridview,
      @NonNull NoScrollGridView houseTagGridview, @NonNull NoScrollGridView noChangeTag) {
    this.rootView = rootView;
    this.background = background;
    this.confirm = confirm;
    this.houseSupportGridview = houseSupportGridview;
    this.houseTagGridview = houseTagGridview;
    this.noChangeTag = noChangeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately by addView, so
    // the method returns the layout root and not the parent, and a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.popwindow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTagBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      // Taken straight from the root with no lookup, so it can never be the missing view; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.confirm;
      // findChildViewById is generic, so a view with this id that is not a Button fails with
      // ClassCastException at this assignment rather than being treated as missing.
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.houseSupportGridview;
      NoScrollGridView houseSupportGridview = ViewBindings.findChildViewById(rootView, id);
      if (houseSupportGridview == null) {
        break missingId;
      }

      id = R.id.houseTagGridview;
      NoScrollGridView houseTagGridview = ViewBindings.findChildViewById(rootView, id);
      if (houseTagGridview == null) {
        break missingId;
      }

      id = R.id.no_change_tag;
      NoScrollGridView noChangeTag = ViewBindings.findChildViewById(rootView, id);
      if (noChangeTag == null) {
        break missingId;
      }

      return new PopwindowTagBinding((LinearLayout) rootView, background, confirm,
          houseSupportGridview, houseTagGridview, noChangeTag);
    }
    // getResourceName returns the full package:type/entry name, so a missing third grid gives a
    // message ending in id/houseTagGridview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
