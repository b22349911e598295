/*
 * Holds typed references to the two required children of the activity_warrants layout, an
 * ImageView and a WebView, under a LinearLayout root. Either inflate overload builds the tree and
 * calls bind. bind returns a binding only if both ids are found and otherwise throws naming the
 * missing one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityWarrantsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loadFail;

    @NonNull
    public final WebView webView;

    private ActivityWarrantsBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadFail,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.loadFail = loadFail;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWarrantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWarrantsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own view; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_warrants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWarrantsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // loadFail is checked before webView, so if both are absent the message names loadFail.
        missingId: {
            id = R.id.loadFail;
            ImageView loadFail = ViewBindings.findChildViewById(rootView, id);
            if (loadFail == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root element must be a LinearLayout; otherwise ClassCastException is thrown here
            // instead of the missing-view error.
            return new ActivityWarrantsBinding((LinearLayout) rootView, loadFail, webView);
        }
        // Reached only through a break, with id holding whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
