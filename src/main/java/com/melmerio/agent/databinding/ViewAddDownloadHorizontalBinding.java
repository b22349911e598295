/*
 * Holds typed references to the views of the horizontal add-download layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads inflate the layout resource, optionally
 * add it to a parent, and then pass the root to bind. bind looks up nine child views by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ViewAddDownloadHorizontalBinding implements ViewBinding {
  /**
   * This is the top of the inflated hierarchy, returned by getRoot. bind casts the incoming root
   * to FrameLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields from here on hold children found under the root by id in bind. None can be
   * null in a constructed binding, because bind throws before calling the constructor if any
   * lookup returns null.
   */
  @NonNull
  public final TextView alivcCurrentDownload;

  @NonNull
  public final TextView alivcDownloadStart;

  @NonNull
  public final LinearLayout checkListViewLayout;

  @NonNull
  public final ImageView ivDownloadDialogClose;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RadioGroup rgQualityList;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvAddDownloadViewSize;

  @NonNull
  public final TextView tvAddDownloadViewTitle;

  private ViewAddDownloadHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alivcCurrentDownload, @NonNull TextView alivcDownloadStart,
      @NonNull LinearLayout checkListViewLayout, @NonNull ImageView ivDownloadDialogClose,
      @NonNull ImageView ivVideoCover, @NonNull RadioGroup rgQualityList,
      @NonNull TextView tvActionTitle, @NonNull TextView tvAddDownloadViewSize,
      @NonNull TextView tvAddDownloadViewTitle) {
    this.rootView = rootView;
    this.alivcCurrentDownload = alivcCurrentDownload;
    this.alivcDownloadStart = alivcDownloadStart;
    this.checkListViewLayout = checkListViewLayout;
    this.ivDownloadDialogClose = ivDownloadDialogClose;
    this.ivVideoCover = ivVideoCover;
    this.rgQualityList = rgQualityList;
    this.tvActionTitle = tvActionTitle;
    this.tvAddDownloadViewSize = tvAddDownloadViewSize;
    this.tvAddDownloadViewTitle = tvAddDownloadViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewAddDownloadHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDownloadHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Attaching is done by hand below, so the root itself is always what bind receives.
    View root = inflater.inflate(R.layout.view_add_download_horizontal, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDownloadHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id on the first missing
    // view. For example, if alivc_current_download is found but alivc_download_start is not, id is
    // R.id.alivc_download_start when control reaches the throw below.
    missingId: {
      id = R.id.alivc_current_download;
      TextView alivcCurrentDownload = ViewBindings.findChildViewById(rootView, id);
      if (alivcCurrentDownload == null) {
        break missingId;
      }

      id = R.id.alivc_download_start;
      TextView alivcDownloadStart = ViewBindings.findChildViewById(rootView, id);
      if (alivcDownloadStart == null) {
        break missingId;
      }

      id = R.id.check_list_view_layout;
      LinearLayout checkListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkListViewLayout == null) {
        break missingId;
      }

      id = R.id.iv_download_dialog_close;
      ImageView ivDownloadDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.rg_quality_list;
      RadioGroup rgQualityList = ViewBindings.findChildViewById(rootView, id);
      if (rgQualityList == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_download_view_size;
      TextView tvAddDownloadViewSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDownloadViewSize == null) {
        break missingId;
      }

      id = R.id.tv_add_download_view_title;
      TextView tvAddDownloadViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDownloadViewTitle == null) {
        break missingId;
      }

      return new ViewAddDownloadHorizontalBinding((FrameLayout) rootView, alivcCurrentDownload,
          alivcDownloadStart, checkListViewLayout, ivDownloadDialogClose, ivVideoCover,
          rgQualityList, tvActionTitle, tvAddDownloadViewSize, tvAddDownloadViewTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
