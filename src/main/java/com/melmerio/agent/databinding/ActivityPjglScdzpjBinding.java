/*
 * Holds typed references to the views of the activity_pjgl_scdzpj layout, found once by bind and
 * kept in final fields. inflate creates the layout and passes its root to bind. bind checks each
 * required id in declaration order, wraps the staus_title view in a CommonTitleBinding, and throws
 * naming the first id it cannot find.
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

public final class ActivityPjglScdzpjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView bumen;

  @NonNull
  public final LinearLayout bumenline;

  @NonNull
  public final TextView housenum;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout lineyz;

  /**
   * listview is a NoScrollListView from the app's widget package, so the lookup in bind is typed
   * to that class rather than to ListView.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView moban;

  /**
   * A nested binding for the title view rather than the view itself; the title's children are
   * reached through this object.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final TextView txtmb;

  @NonNull
  public final EditText yzdh;

  @NonNull
  public final EditText yzxm;

  private ActivityPjglScdzpjBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView bumen, @NonNull LinearLayout bumenline, @NonNull TextView housenum,
      @NonNull LinearLayout line, @NonNull LinearLayout lineyz, @NonNull NoScrollListView listview,
      @NonNull TextView moban, @NonNull CommonTitleBinding stausTitle, @NonNull TextView txtmb,
      @NonNull EditText yzdh, @NonNull EditText yzxm) {
    this.rootView = rootView;
    this.add = add;
    this.bumen = bumen;
    this.bumenline = bumenline;
    this.housenum = housenum;
    this.line = line;
    this.lineyz = lineyz;
    this.listview = listview;
    this.moban = moban;
    this.stausTitle = stausTitle;
    this.txtmb = txtmb;
    this.yzdh = yzdh;
    this.yzxm = yzxm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPjglScdzpjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPjglScdzpjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The inflater never attaches, so root is always the
    // layout's own root view, and attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_pjgl_scdzpj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPjglScdzpjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's id; for example, if add, bumen and bumenline are found but housenum is not,
    // the message names housenum.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bumen;
      TextView bumen = ViewBindings.findChildViewById(rootView, id);
      if (bumen == null) {
        break missingId;
      }

      id = R.id.bumenline;
      LinearLayout bumenline = ViewBindings.findChildViewById(rootView, id);
      if (bumenline == null) {
        break missingId;
      }

      id = R.id.housenum;
      TextView housenum = ViewBindings.findChildViewById(rootView, id);
      if (housenum == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineyz;
      LinearLayout lineyz = ViewBindings.findChildViewById(rootView, id);
      if (lineyz == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.moban;
      TextView moban = ViewBindings.findChildViewById(rootView, id);
      if (moban == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      // Wraps the found title view in its own binding before the later lookups run, so txtmb, yzdh
      // and yzxm are checked only after that binding is built.
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      id = R.id.txtmb;
      TextView txtmb = ViewBindings.findChildViewById(rootView, id);
      if (txtmb == null) {
        break missingId;
      }

      id = R.id.yzdh;
      EditText yzdh = ViewBindings.findChildViewById(rootView, id);
      if (yzdh == null) {
        break missingId;
      }

      id = R.id.yzxm;
      EditText yzxm = ViewBindings.findChildViewById(rootView, id);
      if (yzxm == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityPjglScdzpjBinding((LinearLayout) rootView, add, bumen, bumenline,
          housenum, line, lineyz, listview, moban, binding_stausTitle, txtmb, yzdh, yzxm);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
