/*
 * Gives typed access to the 29 views with ids in the activity_lz_bbgxjd layout, so callers read
 * fields instead of repeating findViewById calls. Instances come from the inflate overloads, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a view that is
 * already inflated. bind looks up each id in a fixed order and builds the object only when every
 * lookup succeeds. The first id that is absent stops the process with an exception that names it.
 * Every field is final, so an instance keeps pointing at the same views for its whole life.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityLzBbgxjdBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout; bind requires it to be a LinearLayout and getRoot
   * returns it, while every public field below is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final EditText dh;

  @NonNull
  public final EditText fh;

  /**
   * The field is declared with the project's NoScrollGridView class, so the lookup result is cast
   * to that class and a view of a different class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final EditText je;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final EditText lp;

  @NonNull
  public final TextView remindtime;

  @NonNull
  public final TextView ren;

  @NonNull
  public final EditText ren1;

  @NonNull
  public final TextView sj;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtdh;

  @NonNull
  public final TextView txtfh;

  @NonNull
  public final TextView txtfj;

  @NonNull
  public final TextView txtje;

  @NonNull
  public final TextView txtlp;

  @NonNull
  public final TextView txtren;

  @NonNull
  public final TextView txtren1;

  @NonNull
  public final TextView txtsj;

  /**
   * This is typed only as View, like vren, vsj and vywjd, so bind accepts any view class under
   * this id.
   */
  @NonNull
  public final View vlp;

  @NonNull
  public final View vren;

  @NonNull
  public final View vsj;

  @NonNull
  public final View vywjd;

  @NonNull
  public final TextView ywjd;

  /**
   * The constructor is private, so the only path to an instance is bind, which passes views that
   * are all non-null and in parameter order; the constructor just stores them.
   */
  private ActivityLzBbgxjdBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull EditText dh, @NonNull EditText fh,
      @NonNull NoScrollGridView gridview, @NonNull EditText je, @NonNull LinearLayout line,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull EditText lp,
      @NonNull TextView remindtime, @NonNull TextView ren, @NonNull EditText ren1,
      @NonNull TextView sj, @NonNull TextView submit, @NonNull TextView txtbz,
      @NonNull TextView txtdh, @NonNull TextView txtfh, @NonNull TextView txtfj,
      @NonNull TextView txtje, @NonNull TextView txtlp, @NonNull TextView txtren,
      @NonNull TextView txtren1, @NonNull TextView txtsj, @NonNull View vlp, @NonNull View vren,
      @NonNull View vsj, @NonNull View vywjd, @NonNull TextView ywjd) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.dh = dh;
    this.fh = fh;
    this.gridview = gridview;
    this.je = je;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.lp = lp;
    this.remindtime = remindtime;
    this.ren = ren;
    this.ren1 = ren1;
    this.sj = sj;
    this.submit = submit;
    this.txtbz = txtbz;
    this.txtdh = txtdh;
    this.txtfh = txtfh;
    this.txtfj = txtfj;
    this.txtje = txtje;
    this.txtlp = txtlp;
    this.txtren = txtren;
    this.txtren1 = txtren1;
    this.txtsj = txtsj;
    this.vlp = vlp;
    this.vren = vren;
    this.vsj = vsj;
    this.vywjd = vywjd;
    this.ywjd = ywjd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLzBbgxjdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes have no container to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzBbgxjdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, and false stops it from
    // attaching; with true it would return parent instead of the layout root, and bind would then
    // be searching the wrong view.
    View root = inflater.inflate(R.layout.activity_lz_bbgxjd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzBbgxjdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // break missingId leaves this block and skips the return, so control reaches the throw below
    // only when some lookup returned null.
    missingId: {
      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.dh;
      EditText dh = ViewBindings.findChildViewById(rootView, id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.fh;
      EditText fh = ViewBindings.findChildViewById(rootView, id);
      if (fh == null) {
        break missingId;
      }

      id = R.id.gridview;
      // The generic lookup is checked against NoScrollGridView at this assignment, so a plain
      // GridView under this id fails here with ClassCastException rather than returning null.
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.je;
      EditText je = ViewBindings.findChildViewById(rootView, id);
      if (je == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lp;
      EditText lp = ViewBindings.findChildViewById(rootView, id);
      if (lp == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

      id = R.id.ren;
      TextView ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.ren1;
      EditText ren1 = ViewBindings.findChildViewById(rootView, id);
      if (ren1 == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView sj = ViewBindings.findChildViewById(rootView, id);
      if (sj == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtdh;
      TextView txtdh = ViewBindings.findChildViewById(rootView, id);
      if (txtdh == null) {
        break missingId;
      }

      id = R.id.txtfh;
      TextView txtfh = ViewBindings.findChildViewById(rootView, id);
      if (txtfh == null) {
        break missingId;
      }

      id = R.id.txtfj;
      TextView txtfj = ViewBindings.findChildViewById(rootView, id);
      if (txtfj == null) {
        break missingId;
      }

      id = R.id.txtje;
      TextView txtje = ViewBindings.findChildViewById(rootView, id);
      if (txtje == null) {
        break missingId;
      }

      id = R.id.txtlp;
      TextView txtlp = ViewBindings.findChildViewById(rootView, id);
      if (txtlp == null) {
        break missingId;
      }

      id = R.id.txtren;
      TextView txtren = ViewBindings.findChildViewById(rootView, id);
      if (txtren == null) {
        break missingId;
      }

      id = R.id.txtren1;
      TextView txtren1 = ViewBindings.findChildViewById(rootView, id);
      if (txtren1 == null) {
        break missingId;
      }

      id = R.id.txtsj;
      TextView txtsj = ViewBindings.findChildViewById(rootView, id);
      if (txtsj == null) {
        break missingId;
      }

      id = R.id.vlp;
      View vlp = ViewBindings.findChildViewById(rootView, id);
      if (vlp == null) {
        break missingId;
      }

      id = R.id.vren;
      View vren = ViewBindings.findChildViewById(rootView, id);
      if (vren == null) {
        break missingId;
      }

      id = R.id.vsj;
      View vsj = ViewBindings.findChildViewById(rootView, id);
      if (vsj == null) {
        break missingId;
      }

      id = R.id.vywjd;
      View vywjd = ViewBindings.findChildViewById(rootView, id);
      if (vywjd == null) {
        break missingId;
      }

      id = R.id.ywjd;
      TextView ywjd = ViewBindings.findChildViewById(rootView, id);
      if (ywjd == null) {
        break missingId;
      }

      // This point is reached only after all 29 lookups succeed; the cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityLzBbgxjdBinding((LinearLayout) rootView, bz, bznum, dh, fh, gridview, je,
          line, line1, line2, lp, remindtime, ren, ren1, sj, submit, txtbz, txtdh, txtfh, txtfj,
          txtje, txtlp, txtren, txtren1, txtsj, vlp, vren, vsj, vywjd, ywjd);
    }
    // id still holds the last lookup attempted. For example, if bz and bznum resolve but dh does
    // not, id is R.id.dh and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the full resource
    // name, so a layout missing this id fails at bind time rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
