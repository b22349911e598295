/*
 * Inflates fragment_hkbn_client_history and binds four views under a FrameLayout root: a
 * RecyclerView, an image and two linear layouts. Both inflate overloads delegate to bind. bind
 * requires all four IDs and throws a NullPointerException naming the first one it cannot find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class FragmentHkbnClientHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A RecyclerView here, whereas the history1 binding uses a NoScrollListView under the same ID,
     * so the two bindings are not interchangeable.
     */
    @NonNull
    public final RecyclerView historylist;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout linemain;

    @NonNull
    public final LinearLayout linetp;

    private FragmentHkbnClientHistoryBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView historylist, @NonNull ImageView img,
            @NonNull LinearLayout linemain, @NonNull LinearLayout linetp) {
        this.rootView = rootView;
        this.historylist = historylist;
        this.img = img;
        this.linemain = linemain;
        this.linetp = linetp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHkbnClientHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the caller to place getRoot()
        // in the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHkbnClientHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params while the
        // inflater still returns the root itself rather than parent.
        View root = inflater.inflate(R.layout.fragment_hkbn_client_history, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHkbnClientHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before each search means a break leaves the ID of the first missing view for
        // the error message below. historylist is checked first and linetp last.
        missingId: {
            id = R.id.historylist;
            RecyclerView historylist = ViewBindings.findChildViewById(rootView, id);
            if (historylist == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linemain;
            LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
            if (linemain == null) {
                break missingId;
            }

            id = R.id.linetp;
            LinearLayout linetp = ViewBindings.findChildViewById(rootView, id);
            if (linetp == null) {
                break missingId;
            }

            // Reached only once all four views are found. Casting rootView requires it to be a
            // FrameLayout.
            return new FragmentHkbnClientHistoryBinding((FrameLayout) rootView, historylist, img,
                    linemain, linetp);
        }
        // Converts the numeric ID into its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
