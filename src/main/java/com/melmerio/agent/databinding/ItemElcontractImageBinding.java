/*
 * Binds the item_elcontract_image layout, a FrameLayout root holding the delete image, the
 * imgView_photo image and the txt_cover text. inflate creates the tree and passes the root to
 * bind. bind requires all three children and casts the root to FrameLayout when building the
 * instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * ViewBinding implementation for item_elcontract_image.xml layout
 */
public final class ItemElcontractImageBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final FrameLayout rootView;

    // ==================== 业务数据 ====================
    public final ImageView delete;  // R.id.delete
    /**
     * delete and imgViewPhoto are both ImageView, and the constructor takes them in that order.
     * Swapping the arguments would compile and exchange the two views.
     */
    public final ImageView imgViewPhoto;  // R.id.imgView_photo
    public final TextView txtCover;  // R.id.txt_cover

    private ItemElcontractImageBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView delete,
            @NonNull ImageView imgViewPhoto,
            @NonNull TextView txtCover
    ) {
        this.rootView = rootView;
        this.delete = delete;
        this.imgViewPhoto = imgViewPhoto;
        this.txtCover = txtCover;
    }

    /**
     * Returns FrameLayout, the type the root is cast to in bind.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemElcontractImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemElcontractImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so that the FrameLayout item root, not the parent, is returned
        // for bind; attaching happens below through addView.
        View view = inflater.inflate(R.layout.item_elcontract_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is delete, imgView_photo, txt_cover, and the first absent view ends the call
     * with NullPointerException. The FrameLayout cast runs only after all three are found.
     */
    @NonNull
    public static ItemElcontractImageBinding bind(@NonNull View rootView) {
        // 绑定业务视图
        ImageView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
        if (delete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.delete)));
        }

        ImageView imgViewPhoto = ViewBindings.findChildViewById(rootView, R.id.imgView_photo);
        if (imgViewPhoto == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.imgView_photo)));
        }

        TextView txtCover = ViewBindings.findChildViewById(rootView, R.id.txt_cover);
        if (txtCover == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.txt_cover)));
        }

        return new ItemElcontractImageBinding((FrameLayout) rootView, delete, imgViewPhoto, txtCover);
    }
}
