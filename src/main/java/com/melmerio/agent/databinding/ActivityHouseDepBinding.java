/*
 * Binds the activity_house_dep layout to typed, non-null fields for its twenty-five child views.
 * Callers get an instance from one of the inflate methods, which inflate the layout and then call
 * bind, or by calling bind directly on an existing root view. bind looks up each child id in a
 * fixed order and stops at the first one that is absent, throwing NullPointerException with that
 * id's name. Otherwise it passes the root, cast to LinearLayout, and every found view to the
 * private constructor. The instance holds only final references, fixed at bind time.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityHouseDepBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root view to LinearLayout, so
   * a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null in any instance, because the private constructor is
   * reached only after bind has found each view.
   */
  @NonNull
  public final NoScrollListView alistview;

  @NonNull
  public final NoScrollListView dlistview;

  @NonNull
  public final ClearEditText edtSearchWord;

  @NonNull
  public final HorizontalScrollView hscroll;

  @NonNull
  public final LinearLayout line11;

  @NonNull
  public final LinearLayout line22;

  @NonNull
  public final LinearLayout lined;

  @NonNull
  public final LinearLayout linexb;

  @NonNull
  public final ListView list;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final NoScrollListView tlistview;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtNumType;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * does no checks of its own.
   */
  private ActivityHouseDepBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView alistview, @NonNull NoScrollListView dlistview,
      @NonNull ClearEditText edtSearchWord, @NonNull HorizontalScrollView hscroll,
      @NonNull LinearLayout line11, @NonNull LinearLayout line22, @NonNull LinearLayout lined,
      @NonNull LinearLayout linexb, @NonNull ListView list, @NonNull ScrollView scroll,
      @NonNull NoScrollListView tlistview, @NonNull TextView txt1, @NonNull TextView txt10,
      @NonNull TextView txt11, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9, @NonNull TextView txtNumType, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.alistview = alistview;
    this.dlistview = dlistview;
    this.edtSearchWord = edtSearchWord;
    this.hscroll = hscroll;
    this.line11 = line11;
    this.line22 = line22;
    this.lined = lined;
    this.linexb = linexb;
    this.list = list;
    this.scroll = scroll;
    this.tlistview = tlistview;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtNumType = txtNumType;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to set as an activity's
   * content or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the layout's root element
   * are not applied until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityHouseDepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout parameters, always with
   * attach false. It then adds the root itself when attachToParent is true, so attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityHouseDepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_dep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView; rootView must be the root of this layout, since
   * it is cast to LinearLayout at the end.
   */
  @NonNull
  public static ActivityHouseDepBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before the lookup, so when a lookup returns
    // null and the block is left, it still names the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the exception
    // below; the block's normal end is a return, so the exception is reached only by a break.
    missingId: {
      id = R.id.alistview;
      NoScrollListView alistview = ViewBindings.findChildViewById(rootView, id);
      if (alistview == null) {
        break missingId;
      }

      id = R.id.dlistview;
      NoScrollListView dlistview = ViewBindings.findChildViewById(rootView, id);
      if (dlistview == null) {
        break missingId;
      }

      id = R.id.edt_search_word;
      ClearEditText edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.hscroll;
      HorizontalScrollView hscroll = ViewBindings.findChildViewById(rootView, id);
      if (hscroll == null) {
        break missingId;
      }

      id = R.id.line11;
      LinearLayout line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line22;
      LinearLayout line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.lined;
      LinearLayout lined = ViewBindings.findChildViewById(rootView, id);
      if (lined == null) {
        break missingId;
      }

      id = R.id.linexb;
      LinearLayout linexb = ViewBindings.findChildViewById(rootView, id);
      if (linexb == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tlistview;
      NoScrollListView tlistview = ViewBindings.findChildViewById(rootView, id);
      if (tlistview == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // txt10 and txt11 are checked before txt2, so with txt2 and txt10 both absent the error
      // names txt10; only the first missing id in this order is reported.
      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_num_type;
      TextView txtNumType = ViewBindings.findChildViewById(rootView, id);
      if (txtNumType == null) {
        break missingId;
      }

      // view1 and view2 are only checked for presence; any View subtype with these ids satisfies
      // them.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the arguments are positional, so any
      // change to the constructor's parameter order must be matched here.
      return new ActivityHouseDepBinding((LinearLayout) rootView, alistview, dlistview,
          edtSearchWord, hscroll, line11, line22, lined, linexb, list, scroll, tlistview, txt1,
          txt10, txt11, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txtNumType, view1, view2);
    }
    // getResourceName turns the integer id into its full resource name in package:id/entry form,
    // so for a missing txt5 the message ends with the name of R.id.txt5 rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
