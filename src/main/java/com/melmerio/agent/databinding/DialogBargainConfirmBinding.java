/*
 * Binds the dialog_bargain_confirm layout, rooted at a LinearLayout, to ten typed children: one
 * ImageView, four AppCompatCheckBox widgets, one TextView and four LinearLayouts. inflate builds
 * the views from the layout resource and passes the root to bind. bind resolves the children by ID
 * in a fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. When all ten are present, it passes them to the private constructor, which
 * stores them in final fields, so the binding stays tied to that one tree.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogBargainConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancels;

  @NonNull
  public final AppCompatCheckBox clientinfo;

  @NonNull
  public final AppCompatCheckBox clientstatus;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final AppCompatCheckBox houseinfo;

  @NonNull
  public final AppCompatCheckBox housestatus;

  @NonNull
  public final LinearLayout lfyxx;

  @NonNull
  public final LinearLayout lfyzt;

  @NonNull
  public final LinearLayout lkyxx;

  @NonNull
  public final LinearLayout lkyzt;

  /**
   * Arguments are matched by position. The four AppCompatCheckBox and the four LinearLayout
   * parameters share types, so an order mistake here or in bind's call would compile and silently
   * swap fields such as houseinfo and clientinfo.
   */
  private DialogBargainConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancels,
      @NonNull AppCompatCheckBox clientinfo, @NonNull AppCompatCheckBox clientstatus,
      @NonNull TextView confirm, @NonNull AppCompatCheckBox houseinfo,
      @NonNull AppCompatCheckBox housestatus, @NonNull LinearLayout lfyxx,
      @NonNull LinearLayout lfyzt, @NonNull LinearLayout lkyxx, @NonNull LinearLayout lkyzt) {
    this.rootView = rootView;
    this.cancels = cancels;
    this.clientinfo = clientinfo;
    this.clientstatus = clientstatus;
    this.confirm = confirm;
    this.houseinfo = houseinfo;
    this.housestatus = housestatus;
    this.lfyxx = lfyxx;
    this.lfyzt = lfyzt;
    this.lkyxx = lkyxx;
    this.lkyzt = lkyzt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBargainConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-specific LayoutParams until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBargainConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching is done afterwards by addView and
    // only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bargain_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBargainConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so after a break id names the failed lookup. The
    // steps run in declaration order: with housestatus and lkyzt both missing, the sixth lookup
    // fails first and housestatus is reported.
    missingId: {
      id = R.id.cancels;
      ImageView cancels = ViewBindings.findChildViewById(rootView, id);
      if (cancels == null) {
        break missingId;
      }

      id = R.id.clientinfo;
      // The generic return is cast to the declared type when assigned, so a view with this ID that
      // is not an AppCompatCheckBox throws ClassCastException rather than breaking out.
      AppCompatCheckBox clientinfo = ViewBindings.findChildViewById(rootView, id);
      if (clientinfo == null) {
        break missingId;
      }

      id = R.id.clientstatus;
      AppCompatCheckBox clientstatus = ViewBindings.findChildViewById(rootView, id);
      if (clientstatus == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.houseinfo;
      AppCompatCheckBox houseinfo = ViewBindings.findChildViewById(rootView, id);
      if (houseinfo == null) {
        break missingId;
      }

      id = R.id.housestatus;
      AppCompatCheckBox housestatus = ViewBindings.findChildViewById(rootView, id);
      if (housestatus == null) {
        break missingId;
      }

      id = R.id.lfyxx;
      LinearLayout lfyxx = ViewBindings.findChildViewById(rootView, id);
      if (lfyxx == null) {
        break missingId;
      }

      id = R.id.lfyzt;
      LinearLayout lfyzt = ViewBindings.findChildViewById(rootView, id);
      if (lfyzt == null) {
        break missingId;
      }

      id = R.id.lkyxx;
      LinearLayout lkyxx = ViewBindings.findChildViewById(rootView, id);
      if (lkyxx == null) {
        break missingId;
      }

      id = R.id.lkyzt;
      LinearLayout lkyzt = ViewBindings.findChildViewById(rootView, id);
      if (lkyzt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here even
      // after all ten lookups succeed.
      return new DialogBargainConfirmBinding((LinearLayout) rootView, cancels, clientinfo,
          clientstatus, confirm, houseinfo, housestatus, lfyxx, lfyzt, lkyxx, lkyzt);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
