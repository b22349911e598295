/*
 * Holds typed references to the root and eleven required children of the
 * popwindow_share_operation1 layout. Every instance comes from bind, called either directly on an
 * inflated root or through the inflate overloads, which inflate the layout first. bind collects
 * each child by id and passes them to the private constructor, so the object exists only when all
 * eleven were found. A missing child stops the lookup and yields a NullPointerException that names
 * its resource id.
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

public final class PopwindowShareOperation1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ai;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView douyin;

  @NonNull
  public final TextView fzwa;

  @NonNull
  public final TextView hbfx;

  @NonNull
  public final TextView jrkfd;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout lineai;

  @NonNull
  public final TextView pyq;

  @NonNull
  public final TextView wx;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that no
   * argument is null.
   */
  private PopwindowShareOperation1Binding(@NonNull LinearLayout rootView, @NonNull TextView ai,
      @NonNull View blank, @NonNull ImageView cancle, @NonNull TextView douyin,
      @NonNull TextView fzwa, @NonNull TextView hbfx, @NonNull TextView jrkfd,
      @NonNull LinearLayout line, @NonNull LinearLayout lineai, @NonNull TextView pyq,
      @NonNull TextView wx) {
    this.rootView = rootView;
    this.ai = ai;
    this.blank = blank;
    this.cancle = cancle;
    this.douyin = douyin;
    this.fzwa = fzwa;
    this.hbfx = hbfx;
    this.jrkfd = jrkfd;
    this.line = line;
    this.lineai = lineai;
    this.pyq = pyq;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowShareOperation1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowShareOperation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself while still using parent,
    // if any, to build its layout params.
    View root = inflater.inflate(R.layout.popwindow_share_operation1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowShareOperation1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The id variable is updated before each lookup, so a break out of this labeled block names
    // the child that was null. Lookups run in the order listed, so if both ai and wx are missing,
    // ai is the one reported.
    missingId: {
      id = R.id.ai;
      TextView ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.douyin;
      TextView douyin = ViewBindings.findChildViewById(rootView, id);
      if (douyin == null) {
        break missingId;
      }

      id = R.id.fzwa;
      TextView fzwa = ViewBindings.findChildViewById(rootView, id);
      if (fzwa == null) {
        break missingId;
      }

      id = R.id.hbfx;
      TextView hbfx = ViewBindings.findChildViewById(rootView, id);
      if (hbfx == null) {
        break missingId;
      }

      id = R.id.jrkfd;
      TextView jrkfd = ViewBindings.findChildViewById(rootView, id);
      if (jrkfd == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineai;
      LinearLayout lineai = ViewBindings.findChildViewById(rootView, id);
      if (lineai == null) {
        break missingId;
      }

      id = R.id.pyq;
      TextView pyq = ViewBindings.findChildViewById(rootView, id);
      if (pyq == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast to LinearLayout fails with
      // ClassCastException if the root is of another type.
      return new PopwindowShareOperation1Binding((LinearLayout) rootView, ai, blank, cancle, douyin,
          fzwa, hbfx, jrkfd, line, lineai, pyq, wx);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
