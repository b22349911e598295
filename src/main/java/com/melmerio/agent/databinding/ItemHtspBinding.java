/*
 * Binds the item_htsp layout: its LinearLayout root, a CircleImageView avator, three LinearLayout
 * containers and six text views. inflate builds the tree from R.layout.item_htsp and hands the
 * root to bind. bind looks up each child by id in a fixed order inside a labeled block and either
 * returns a fully populated binding or throws. Fields are final and set once in the private
 * constructor, so a binding never changes which views it points at.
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
import com.melmerio.agent.widget.CircleImageView;

public final class ItemHtspBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose LinearLayout return type narrows the View declared
   * by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avator;

  @NonNull
  public final TextView cjr;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yybh;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private ItemHtspBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avator,
      @NonNull TextView cjr, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView content3, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull TextView title, @NonNull TextView yybh) {
    this.rootView = rootView;
    this.avator = avator;
    this.cjr = cjr;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.title = title;
    this.yybh = yybh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHtspBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHtspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_htsp, parent, false);
    if (attachToParent) {
      // Called on the nullable parent, so attachToParent=true needs a real parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHtspBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight out of this block, skipping the remaining lookups and the
    // constructor. Control resumes at the resource-name lookup below, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.avator;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; the check after it relies on that null.
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.cjr;
      TextView cjr = ViewBindings.findChildViewById(rootView, id);
      if (cjr == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yybh;
      TextView yybh = ViewBindings.findChildViewById(rootView, id);
      if (yybh == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ItemHtspBinding((LinearLayout) rootView, avator, cjr, content1, content2, content3,
          line1, line2, line3, title, yybh);
    }
    // The message carries the full resource name of the missing view, for example
    // com.melmerio.agent:id/yybh.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to handle a layout that lacks
    // one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
