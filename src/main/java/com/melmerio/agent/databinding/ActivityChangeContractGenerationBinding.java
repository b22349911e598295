/*
 * Inflates or attaches to the activity_change_contract_generation layout and holds typed
 * references to its root LinearLayout and eighteen child views. Both inflate overloads end in
 * bind. bind looks up every required id in a fixed order, then either builds the holder through
 * the private constructor or throws with the name of the first id it could not find. The included
 * title view is wrapped in its own CommonTitleBinding before it is stored, so callers reach its
 * children through stausTitle rather than through a raw View. Once built, every field is final and
 * non-null, so callers can read them without null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityChangeContractGenerationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final EditText cjdx;

  @NonNull
  public final EditText cjxx;

  @NonNull
  public final TextView htlx;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout lineother;

  @NonNull
  public final LinearLayout lineqyfs;

  @NonNull
  public final LinearLayout lineqylx;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llqybb;

  @NonNull
  public final TextView moban;

  @NonNull
  public final TextView qybb;

  @NonNull
  public final TextView qyfs;

  @NonNull
  public final TextView qylx;

  /**
   * Holds a binding object rather than a View, because bind wraps the found title view with
   * CommonTitleBinding.bind before the constructor sees it.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final LinearLayout yline1;

  @NonNull
  public final LinearLayout yline2;

  /**
   * Private so that bind is the only way to create an instance, which means each argument was
   * found before it is stored. The fields are assigned one to one, with no other work.
   */
  private ActivityChangeContractGenerationBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull EditText cjdx, @NonNull EditText cjxx, @NonNull TextView htlx,
      @NonNull LinearLayout line, @NonNull LinearLayout lineother, @NonNull LinearLayout lineqyfs,
      @NonNull LinearLayout lineqylx, @NonNull NoScrollListView listview,
      @NonNull LinearLayout llBottom1, @NonNull LinearLayout llqybb, @NonNull TextView moban,
      @NonNull TextView qybb, @NonNull TextView qyfs, @NonNull TextView qylx,
      @NonNull CommonTitleBinding stausTitle, @NonNull LinearLayout yline1,
      @NonNull LinearLayout yline2) {
    this.rootView = rootView;
    this.add = add;
    this.cjdx = cjdx;
    this.cjxx = cjxx;
    this.htlx = htlx;
    this.line = line;
    this.lineother = lineother;
    this.lineqyfs = lineqyfs;
    this.lineqylx = lineqylx;
    this.listview = listview;
    this.llBottom1 = llBottom1;
    this.llqybb = llqybb;
    this.moban = moban;
    this.qybb = qybb;
    this.qyfs = qyfs;
    this.qylx = qylx;
    this.stausTitle = stausTitle;
    this.yline1 = yline1;
    this.yline2 = yline2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere. The caller must place getRoot itself.
   */
  @NonNull
  public static ActivityChangeContractGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly. With a null parent and false, this behaves exactly like the one-argument overload.
   */
  @NonNull
  public static ActivityChangeContractGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach. The inflater then uses
    // parent only to build the root's layout params and returns the layout root itself rather than
    // parent, and the addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_change_contract_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that holds every id looked up below. A different root
   * type ends in a ClassCastException at the constructor call, and any absent id ends in the
   * NullPointerException at the end.
   */
  @NonNull
  public static ActivityChangeContractGenerationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null the break leaves id
      // holding exactly that view's id. For example, if add is present but cjdx is not, the block
      // exits at the second check with id equal to R.id.cjdx, and the remaining lookups are
      // skipped.
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cjdx;
      EditText cjdx = ViewBindings.findChildViewById(rootView, id);
      if (cjdx == null) {
        break missingId;
      }

      id = R.id.cjxx;
      EditText cjxx = ViewBindings.findChildViewById(rootView, id);
      if (cjxx == null) {
        break missingId;
      }

      id = R.id.htlx;
      TextView htlx = ViewBindings.findChildViewById(rootView, id);
      if (htlx == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineother;
      LinearLayout lineother = ViewBindings.findChildViewById(rootView, id);
      if (lineother == null) {
        break missingId;
      }

      id = R.id.lineqyfs;
      LinearLayout lineqyfs = ViewBindings.findChildViewById(rootView, id);
      if (lineqyfs == null) {
        break missingId;
      }

      id = R.id.lineqylx;
      LinearLayout lineqylx = ViewBindings.findChildViewById(rootView, id);
      if (lineqylx == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.llqybb;
      LinearLayout llqybb = ViewBindings.findChildViewById(rootView, id);
      if (llqybb == null) {
        break missingId;
      }

      id = R.id.moban;
      TextView moban = ViewBindings.findChildViewById(rootView, id);
      if (moban == null) {
        break missingId;
      }

      id = R.id.qybb;
      TextView qybb = ViewBindings.findChildViewById(rootView, id);
      if (qybb == null) {
        break missingId;
      }

      id = R.id.qyfs;
      TextView qyfs = ViewBindings.findChildViewById(rootView, id);
      if (qyfs == null) {
        break missingId;
      }

      id = R.id.qylx;
      TextView qylx = ViewBindings.findChildViewById(rootView, id);
      if (qylx == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so CommonTitleBinding.bind always receives the
      // view found under R.id.staus_title.
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      id = R.id.yline1;
      LinearLayout yline1 = ViewBindings.findChildViewById(rootView, id);
      if (yline1 == null) {
        break missingId;
      }

      id = R.id.yline2;
      LinearLayout yline2 = ViewBindings.findChildViewById(rootView, id);
      if (yline2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityChangeContractGenerationBinding((LinearLayout) rootView, add, cjdx, cjxx,
          htlx, line, lineother, lineqyfs, lineqylx, listview, llBottom1, llqybb, moban, qybb,
          qyfs, qylx, binding_stausTitle, yline1, yline2);
    }
    // id still holds the value from the failed step. getResourceName turns it into the
    // package:type/entry form, so the message names the missing id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
