/*
 * Connects the view_add_download layout to six typed child views under a ScrollView root. These
 * are a button, two images, a radio group and two text views. inflate builds the tree from the
 * resource, optionally attaches it, and passes the root to bind. bind looks up each id in order
 * and builds the holder only when all six are present. Otherwise it throws with the first id it
 * could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ViewAddDownloadBinding implements ViewBinding {

    /**
     * The root is a ScrollView rather than a LinearLayout, so getRoot returns that type and bind
     * casts to it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button download;

    @NonNull
    public final ImageView ivDownloadDialogClose;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final RadioGroup rgQualityList;

    @NonNull
    public final TextView tvAddDownloadViewSize;

    @NonNull
    public final TextView tvAddDownloadViewTitle;

    /**
     * The two ImageViews and the two TextViews share types, so swapping arguments within either
     * pair would still compile and silently bind the wrong views.
     */
    private ViewAddDownloadBinding(@NonNull ScrollView rootView, @NonNull Button download,
            @NonNull ImageView ivDownloadDialogClose, @NonNull ImageView ivVideoCover,
            @NonNull RadioGroup rgQualityList, @NonNull TextView tvAddDownloadViewSize,
            @NonNull TextView tvAddDownloadViewTitle) {
        this.rootView = rootView;
        this.download = download;
        this.ivDownloadDialogClose = ivDownloadDialogClose;
        this.ivVideoCover = ivVideoCover;
        this.rgQualityList = rgQualityList;
        this.tvAddDownloadViewSize = tvAddDownloadViewSize;
        this.tvAddDownloadViewTitle = tvAddDownloadViewTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the ScrollView root itself rather than the parent, while
        // parent still provides layout parameters. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.view_add_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the search, and a null result breaks out of this block
        // without constructing. Example: if download is found but iv_download_dialog_close is
        // missing, id stays R.id.iv_download_dialog_close.
        missingId: {
            id = R.id.download;
            Button download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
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

            // The root cast throws ClassCastException if the layout's top element is not a
            // ScrollView.
            return new ViewAddDownloadBinding((ScrollView) rootView, download, ivDownloadDialogClose,
                    ivVideoCover, rgQualityList, tvAddDownloadViewSize, tvAddDownloadViewTitle);
        }
        // getResourceName gives the package:type/entry form of the first missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
