/*
 * Gives typed access to the pop_sounder layout, whose LinearLayout root doubles as the background
 * field. The root holds the ImageViews close, pause, resume and start, the TextViews currenttime,
 * jssj, kssj and totaltime, and a SeekBar seekbar. inflate creates the views and delegates to
 * bind. bind casts the root, then finds the nine children by id, and returns a binding only when
 * all are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopSounderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes to it affect the whole popup root.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currenttime;

  @NonNull
  public final TextView jssj;

  @NonNull
  public final TextView kssj;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView resume;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView totaltime;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as background.
   */
  private PopSounderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageView close, @NonNull TextView currenttime, @NonNull TextView jssj,
      @NonNull TextView kssj, @NonNull ImageView pause, @NonNull ImageView resume,
      @NonNull SeekBar seekbar, @NonNull ImageView start, @NonNull TextView totaltime) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.currenttime = currenttime;
    this.jssj = jssj;
    this.kssj = kssj;
    this.pause = pause;
    this.resume = resume;
    this.seekbar = seekbar;
    this.start = start;
    this.totaltime = totaltime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSounderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSounderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so addView below is the single place the view is attached; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.pop_sounder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSounderBinding bind(@NonNull View rootView) {
    // The root view itself is the "background" view.
    LinearLayout background = (LinearLayout) rootView;

    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // The background cast above runs before any lookup, so a root that is not a LinearLayout
    // throws ClassCastException even if all children exist. Lookups then go close, currenttime,
    // jssj, kssj, pause, resume, seekbar, start, totaltime, and stop at the first null.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currenttime;
      TextView currenttime = ViewBindings.findChildViewById(rootView, id);
      if (currenttime == null) {
        break missingId;
      }

      id = R.id.jssj;
      TextView jssj = ViewBindings.findChildViewById(rootView, id);
      if (jssj == null) {
        break missingId;
      }

      id = R.id.kssj;
      TextView kssj = ViewBindings.findChildViewById(rootView, id);
      if (kssj == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.resume;
      ImageView resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      // rootView and background are the same object, so this second cast cannot fail once the
      // first one has succeeded.
      return new PopSounderBinding((LinearLayout) rootView, background, close, currenttime, jssj,
          kssj, pause, resume, seekbar, start, totaltime);
    }
    // The message carries the package:type/entry resource name of the first missing child, for
    // example one ending in id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
