/*
 * Binds the activity_newhouse_bbqt layout, a LinearLayout root that holds seven required child
 * views: three TextViews, two LinearLayouts, a NoScrollListView and one EditText. inflate creates
 * the tree and passes it to bind, or a caller binds an existing view directly. bind checks each id
 * in declaration order, and only a complete set reaches the private constructor. getRoot then
 * returns the same root the fields were found in.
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

public final class ActivityNewhouseBbqtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView house;

  @NonNull
  public final TextView houseTypeXing;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final NoScrollListView listview;

  /**
   * The resource id is ll_houseType; error messages report that form, not this field name.
   */
  @NonNull
  public final LinearLayout llHouseType;

  /**
   * The only editable field in this binding.
   */
  @NonNull
  public final EditText num;

  @NonNull
  public final TextView time;

  private ActivityNewhouseBbqtBinding(@NonNull LinearLayout rootView, @NonNull TextView house,
      @NonNull TextView houseTypeXing, @NonNull LinearLayout line,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llHouseType,
      @NonNull EditText num, @NonNull TextView time) {
    this.rootView = rootView;
    this.house = house;
    this.houseTypeXing = houseTypeXing;
    this.line = line;
    this.listview = listview;
    this.llHouseType = llHouseType;
    this.num = num;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseBbqtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseBbqtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching waits for the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_newhouse_bbqt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseBbqtBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run house, houseTypeXing, line, listview, ll_houseType, num, time; with the first
      // three present and listview absent, id holds R.id.listview at the break and the message
      // names it.
      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.houseTypeXing;
      TextView houseTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeXing == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      // If the view under this id is not a NoScrollListView, the implied cast throws a
      // ClassCastException instead of reporting the view as missing.
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_houseType;
      LinearLayout llHouseType = ViewBindings.findChildViewById(rootView, id);
      if (llHouseType == null) {
        break missingId;
      }

      id = R.id.num;
      EditText num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivityNewhouseBbqtBinding((LinearLayout) rootView, house, houseTypeXing, line,
          listview, llHouseType, num, time);
    }
    // The name is resolved only on failure, so a successful bind never touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
