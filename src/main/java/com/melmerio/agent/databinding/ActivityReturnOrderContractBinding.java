/*
 * Wraps an inflated R.layout.activity_return_order_contract view tree in one object whose public
 * final fields point straight at its child views. Callers can use inflate, which inflates the
 * layout and hands the root to bind, or they can call bind directly on a root that is already
 * inflated. bind resolves every child by ID in a fixed order and wraps the included title view in
 * a CommonTitleBinding. Only then does it run the private constructor, so a returned instance
 * never holds an unset reference.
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

public final class ActivityReturnOrderContractBinding implements ViewBinding {
  /**
   * This is the root passed to bind. The cast to LinearLayout happens only after every child
   * lookup succeeds, so a missing child is reported before a root of the wrong type would fail
   * with a ClassCastException.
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
   * Keeps a binding for the included title layout rather than the included View itself, so the
   * title's own children are reached through this wrapper.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final LinearLayout yline1;

  @NonNull
  public final LinearLayout yline2;

  private ActivityReturnOrderContractBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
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
   * With no parent, the inflater has nothing to resolve the root's own layout attributes against.
   * The caller must place getRoot() into a container itself.
   */
  @NonNull
  public static ActivityReturnOrderContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnOrderContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means parent only supplies layout parameters
    // during inflation. When attachToParent is true, parent must not be null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_return_order_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOrderContractBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, and id still holds the ID that failed.
    // For example, if add is found but cjdx is not, the break leaves id = R.id.cjdx and the
    // message ends with a name of the form package:id/cjdx.
    missingId: {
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
      // The included title is fetched as a plain View, and CommonTitleBinding.bind is called only
      // once that view is known to exist.
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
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

      // This line is reached only when every lookup above returned non-null.
      return new ActivityReturnOrderContractBinding((LinearLayout) rootView, add, cjdx, cjxx, htlx,
          line, lineother, lineqyfs, lineqylx, listview, llBottom1, llqybb, moban, qybb, qyfs, qylx,
          binding_stausTitle, yline1, yline2);
    }
    // Reached only through one of the breaks above; getResourceName turns the numeric ID into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
