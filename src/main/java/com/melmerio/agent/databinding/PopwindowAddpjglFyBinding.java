/*
 * Binds the popwindow_addpjgl_fy layout, a LinearLayout root holding a plain View, an ImageView,
 * an EditText, four TextViews and a Button, each held in a final field. The inflate overloads pass
 * the root to bind, which checks the eight ids in declaration order. Bind builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowAddpjglFyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * Typed as ImageView, so the layout must declare this id on an ImageView or the implicit cast in
   * bind fails.
   */
  @NonNull
  public final ImageView cancle;

  /**
   * The one editable field in this binding; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText fcyj;

  @NonNull
  public final TextView fcyy;

  @NonNull
  public final TextView fyry;

  @NonNull
  public final TextView kfyje;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView type;

  /**
   * Private; only bind creates instances, after confirming all eight views exist.
   */
  private PopwindowAddpjglFyBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull EditText fcyj, @NonNull TextView fcyy,
      @NonNull TextView fyry, @NonNull TextView kfyje, @NonNull Button save,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.fcyj = fcyj;
    this.fcyy = fcyy;
    this.fyry = fyry;
    this.kfyje = kfyje;
    this.save = save;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAddpjglFyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddpjglFyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root unattached and returns it; when attachToParent is true the root is added
    // with addView, so parent must not be null.
    View root = inflater.inflate(R.layout.popwindow_addpjgl_fy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAddpjglFyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup exits with id set to that lookup. For example, if blank through fyry resolve
    // but kfyje does not, id stays at R.id.kfyje and the message names it.
    missingId: {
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

      id = R.id.fcyj;
      EditText fcyj = ViewBindings.findChildViewById(rootView, id);
      if (fcyj == null) {
        break missingId;
      }

      id = R.id.fcyy;
      TextView fcyy = ViewBindings.findChildViewById(rootView, id);
      if (fcyy == null) {
        break missingId;
      }

      id = R.id.fyry;
      TextView fyry = ViewBindings.findChildViewById(rootView, id);
      if (fyry == null) {
        break missingId;
      }

      id = R.id.kfyje;
      TextView kfyje = ViewBindings.findChildViewById(rootView, id);
      if (kfyje == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Runs only after all eight views are found; the cast assumes the layout's root is a
      // LinearLayout.
      return new PopwindowAddpjglFyBinding((LinearLayout) rootView, blank, cancle, fcyj, fcyy, fyry,
          kfyje, save, type);
    }
    // Resolves the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
