/*
 * Gives typed access to the punchcard_foot layout: a LinearLayout root holding the etBeizhu edit
 * field and a NoScrollGridView named gridview. inflate creates the tree and passes the root to
 * bind. bind finds both children by id and returns a binding, or throws if either is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class PunchcardFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBeizhu;

  @NonNull
  public final NoScrollGridView gridview;

  private PunchcardFootBinding(@NonNull LinearLayout rootView, @NonNull EditText etBeizhu,
      @NonNull NoScrollGridView gridview) {
    this.rootView = rootView;
    this.etBeizhu = etBeizhu;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchcardFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchcardFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so root is the layout itself. parent, if given, only
    // supplies layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.punchcard_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchcardFootBinding bind(@NonNull View rootView) {
    int id;
    // etBeizhu is checked before gridview, so if both are missing the exception names et_beizhu.
    missingId: {
      id = R.id.et_beizhu;
      EditText etBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (etBeizhu == null) {
        break missingId;
      }

      id = R.id.gridview;
      // The view under gridview must be a NoScrollGridView or a subclass of it. A plain view under
      // this id fails with ClassCastException at this assignment.
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      return new PunchcardFootBinding((LinearLayout) rootView, etBeizhu, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
