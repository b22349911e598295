/*
 * Inflates the activity_collection_contract layout into sixteen fields: text and input views,
 * several LinearLayout containers, a NoScrollListView, and a nested CommonTitleBinding for the
 * title view. inflate creates the root and passes it to bind. bind looks up each id in a fixed
 * order and wraps the title view with CommonTitleBinding.bind. It returns a complete instance or
 * throws, naming the first id not found.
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

public final class ActivityCollectionContractBinding implements ViewBinding {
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
  public final TextView qylx;

  /**
   * Unlike the other fields this holds a binding object rather than a view. It is built from the
   * view found at R.id.staus_title.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final LinearLayout yline1;

  @NonNull
  public final LinearLayout yline2;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only references
   * it has checked for null.
   */
  private ActivityCollectionContractBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull EditText cjdx, @NonNull EditText cjxx, @NonNull TextView htlx,
      @NonNull LinearLayout line, @NonNull LinearLayout lineother, @NonNull LinearLayout lineqylx,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llqybb, @NonNull TextView moban, @NonNull TextView qybb,
      @NonNull TextView qylx, @NonNull CommonTitleBinding stausTitle, @NonNull LinearLayout yline1,
      @NonNull LinearLayout yline2) {
    this.rootView = rootView;
    this.add = add;
    this.cjdx = cjdx;
    this.cjxx = cjxx;
    this.htlx = htlx;
    this.line = line;
    this.lineother = lineother;
    this.lineqylx = lineqylx;
    this.listview = listview;
    this.llBottom1 = llBottom1;
    this.llqybb = llqybb;
    this.moban = moban;
    this.qybb = qybb;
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

  @NonNull
  public static ActivityCollectionContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionContractBinding bind(@NonNull View rootView) {
    int id;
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

      // This lookup names R.id.ll_bottom1 directly, so renaming that id in the layout requires
      // changing it here too. The field it fills is llBottom1.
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

      id = R.id.qylx;
      TextView qylx = ViewBindings.findChildViewById(rootView, id);
      if (qylx == null) {
        break missingId;
      }

      id = R.id.staus_title;
      // Held as a plain View, since its only use is to be passed to CommonTitleBinding.bind below.
      View staus_title = ViewBindings.findChildViewById(rootView, id);
      if (staus_title == null) {
        break missingId;
      }
      // Called only after the null check, so CommonTitleBinding.bind never receives null. Any
      // exception it throws propagates out of this bind before yline1 and yline2 are searched.
      CommonTitleBinding stausTitle = CommonTitleBinding.bind(staus_title);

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

      // Seventeen constructor arguments in declaration order. Adjacent same-typed parameters, such
      // as cjdx and cjxx, or line, lineother and lineqylx, would still compile if swapped, so the
      // order must stay in step with the constructor.
      return new ActivityCollectionContractBinding((LinearLayout) rootView, add, cjdx, cjxx, htlx,
          line, lineother, lineqylx, listview, llBottom1, llqybb, moban, qybb, qylx, stausTitle,
          yline1, yline2);
    }
    // Resolves the failed id to its resource name for the message, for example the name of
    // R.id.staus_title when that view is absent. getResourceName throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
