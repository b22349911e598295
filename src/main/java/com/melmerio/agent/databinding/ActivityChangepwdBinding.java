/*
 * Binds the activity_changepwd layout and keeps typed references to its root LinearLayout and
 * fifteen child views: text views, check boxes, edit texts and linear layouts. Either inflate
 * overload creates the view tree and passes it to bind. bind checks every id in declaration order
 * and calls the private constructor only after all of them are found; the first absent id aborts
 * with a NullPointerException that names it. The object adds no listeners or state beyond these
 * final references.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityChangepwdBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to LinearLayout, so a layout whose
   * root has another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final CheckBox eyenew1;

  @NonNull
  public final CheckBox eyenew2;

  @NonNull
  public final CheckBox eyeold;

  @NonNull
  public final TextView forget;

  @NonNull
  public final LinearLayout layoutOldpwd;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final EditText newpwd1;

  @NonNull
  public final EditText newpwd2;

  @NonNull
  public final EditText oldpwd;

  @NonNull
  public final TextView title1;

  @NonNull
  public final EditText uid;

  @NonNull
  public final TextView yanzheng;

  @NonNull
  public final EditText yanzhengma;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so none of
   * these assignments stores null.
   */
  private ActivityChangepwdBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull CheckBox eyenew1, @NonNull CheckBox eyenew2, @NonNull CheckBox eyeold,
      @NonNull TextView forget, @NonNull LinearLayout layoutOldpwd, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull EditText newpwd1, @NonNull EditText newpwd2,
      @NonNull EditText oldpwd, @NonNull TextView title1, @NonNull EditText uid,
      @NonNull TextView yanzheng, @NonNull EditText yanzhengma) {
    this.rootView = rootView;
    this.commit = commit;
    this.eyenew1 = eyenew1;
    this.eyenew2 = eyenew2;
    this.eyeold = eyeold;
    this.forget = forget;
    this.layoutOldpwd = layoutOldpwd;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.newpwd1 = newpwd1;
    this.newpwd2 = newpwd2;
    this.oldpwd = oldpwd;
    this.title1 = title1;
    this.uid = uid;
    this.yanzheng = yanzheng;
    this.yanzhengma = yanzhengma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attach. The returned root
   * has no parent layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at parent.addView, so the two arguments must
   * be consistent.
   */
  @NonNull
  public static ActivityChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent.
    // That root is what bind expects, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_changepwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is required. There is no optional view, so the layout must contain all fifteen
   * or binding fails.
   */
  @NonNull
  public static ActivityChangepwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both eyenew2
      // and oldpwd were absent, the message would name eyenew2, because it is checked first and
      // the block is left at once.
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.eyenew1;
      CheckBox eyenew1 = ViewBindings.findChildViewById(rootView, id);
      if (eyenew1 == null) {
        break missingId;
      }

      id = R.id.eyenew2;
      CheckBox eyenew2 = ViewBindings.findChildViewById(rootView, id);
      if (eyenew2 == null) {
        break missingId;
      }

      id = R.id.eyeold;
      CheckBox eyeold = ViewBindings.findChildViewById(rootView, id);
      if (eyeold == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.layout_oldpwd;
      LinearLayout layoutOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldpwd == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.newpwd1;
      EditText newpwd1 = ViewBindings.findChildViewById(rootView, id);
      if (newpwd1 == null) {
        break missingId;
      }

      id = R.id.newpwd2;
      EditText newpwd2 = ViewBindings.findChildViewById(rootView, id);
      if (newpwd2 == null) {
        break missingId;
      }

      id = R.id.oldpwd;
      EditText oldpwd = ViewBindings.findChildViewById(rootView, id);
      if (oldpwd == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.uid;
      EditText uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.yanzheng;
      TextView yanzheng = ViewBindings.findChildViewById(rootView, id);
      if (yanzheng == null) {
        break missingId;
      }

      id = R.id.yanzhengma;
      EditText yanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (yanzhengma == null) {
        break missingId;
      }

      // Only reached after all fifteen checks pass.
      return new ActivityChangepwdBinding((LinearLayout) rootView, commit, eyenew1, eyenew2, eyeold,
          forget, layoutOldpwd, llCode, llPhone, newpwd1, newpwd2, oldpwd, title1, uid, yanzheng,
          yanzhengma);
    }
    // Converts the int id kept from the failed step into its resource name, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
