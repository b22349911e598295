/*
 * Wraps the activity_warrant_detail2 layout. bind looks up a ListView and a TextView by ID and
 * reuses the root itself as the lline field, so getRoot and lline return the same LinearLayout.
 * The private constructor receives the root, the two found views and lline.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityWarrantDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewWarrantdetail;

  /**
   * Always the same object as rootView, since bind assigns it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout lline;

  @NonNull
  public final TextView start;

  private ActivityWarrantDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewWarrantdetail, @NonNull LinearLayout lline,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.listviewWarrantdetail = listviewWarrantdetail;
    this.lline = lline;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's own root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_warrant_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantDetail2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.listview_warrantdetail;
      ListView listviewWarrantdetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewWarrantdetail == null) {
        break missingId;
      }

      // The root layout itself is the lline view.
      LinearLayout lline = (LinearLayout) rootView;

      // The lline step does not assign id, so if start is missing, id moves directly from
      // R.id.listview_warrantdetail to R.id.start.
      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as lline. A root that is
      // not a LinearLayout has already thrown ClassCastException at the earlier lline cast.
      return new ActivityWarrantDetail2Binding((LinearLayout) rootView, listviewWarrantdetail,
          lline, start);
    }
    // If listview_warrantdetail is found but start is not, id holds R.id.start and the message
    // ends in ":id/start".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
