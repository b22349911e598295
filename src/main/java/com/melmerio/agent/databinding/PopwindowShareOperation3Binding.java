/*
 * Exposes the root and eleven required children of the popwindow_share_operation3 layout as typed
 * fields. inflate produces the view tree and calls bind, which also accepts a root inflated
 * elsewhere. bind finds each child by id in a fixed order and either passes them all to the
 * private constructor or throws a NullPointerException naming the first one it could not find.
 * Nothing is stored until every lookup has succeeded, so a binding never holds a null view.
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

public final class PopwindowShareOperation3Binding implements ViewBinding {
  /**
   * The top view that getRoot returns and that bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView douyin;

  @NonNull
  public final TextView hbfx;

  @NonNull
  public final TextView kuaishou;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linewd;

  @NonNull
  public final TextView lj;

  @NonNull
  public final TextView pyq;

  @NonNull
  public final TextView wd;

  @NonNull
  public final TextView wx;

  private PopwindowShareOperation3Binding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull TextView douyin, @NonNull TextView hbfx,
      @NonNull TextView kuaishou, @NonNull LinearLayout line, @NonNull LinearLayout linewd,
      @NonNull TextView lj, @NonNull TextView pyq, @NonNull TextView wd, @NonNull TextView wx) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.douyin = douyin;
    this.hbfx = hbfx;
    this.kuaishou = kuaishou;
    this.line = line;
    this.linewd = linewd;
    this.lj = lj;
    this.pyq = pyq;
    this.wd = wd;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowShareOperation3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false; the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowShareOperation3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; when the caller asks to
    // attach, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.popwindow_share_operation3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowShareOperation3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each null result breaks out of this labeled block with id still set, so the code after it
    // knows which child was missing. For example, if lj is missing, id equals R.id.lj and pyq, wd
    // and wx are never searched.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.douyin;
      TextView douyin = ViewBindings.findChildViewById(rootView, id);
      if (douyin == null) {
        break missingId;
      }

      id = R.id.hbfx;
      TextView hbfx = ViewBindings.findChildViewById(rootView, id);
      if (hbfx == null) {
        break missingId;
      }

      id = R.id.kuaishou;
      TextView kuaishou = ViewBindings.findChildViewById(rootView, id);
      if (kuaishou == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linewd;
      LinearLayout linewd = ViewBindings.findChildViewById(rootView, id);
      if (linewd == null) {
        break missingId;
      }

      id = R.id.lj;
      TextView lj = ViewBindings.findChildViewById(rootView, id);
      if (lj == null) {
        break missingId;
      }

      id = R.id.pyq;
      TextView pyq = ViewBindings.findChildViewById(rootView, id);
      if (pyq == null) {
        break missingId;
      }

      id = R.id.wd;
      TextView wd = ViewBindings.findChildViewById(rootView, id);
      if (wd == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // All eleven lookups passed; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new PopwindowShareOperation3Binding((LinearLayout) rootView, blank, cancle, douyin,
          hbfx, kuaishou, line, linewd, lj, pyq, wd, wx);
    }
    // getResourceName gives the id's resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
