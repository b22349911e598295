/*
 * Inflates fragment_hkbn_client_relation and holds ten of its views under a FrameLayout root,
 * among them two CircleImageView, two TextView and three RecyclerView fields. The inflate
 * overloads feed the inflated root into bind, which resolves every ID in order. bind throws a
 * NullPointerException naming the first ID not found, and otherwise passes all views to the
 * private constructor. The fields are final and set once, so a binding reflects exactly the tree
 * it was built from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;

public final class FragmentHkbnClientRelationBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as the app's CircleImageView, so the layout element with this ID must be of that class
     * for bind's assignment to succeed. The same holds for avator2.
     */
    @NonNull
    public final CircleImageView avator1;

    @NonNull
    public final CircleImageView avator2;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout linemain;

    @NonNull
    public final LinearLayout linetp;

    @NonNull
    public final TextView p1;

    @NonNull
    public final TextView p2;

    /**
     * recy1, recy2 and recy3 are three distinct RecyclerView fields, each found under its own ID,
     * and bind requires all three.
     */
    @NonNull
    public final RecyclerView recy1;

    @NonNull
    public final RecyclerView recy2;

    @NonNull
    public final RecyclerView recy3;

    /**
     * Called only from bind, once every lookup has succeeded.
     */
    private FragmentHkbnClientRelationBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView avator1, @NonNull CircleImageView avator2,
            @NonNull ImageView img, @NonNull LinearLayout linemain, @NonNull LinearLayout linetp,
            @NonNull TextView p1, @NonNull TextView p2, @NonNull RecyclerView recy1,
            @NonNull RecyclerView recy2, @NonNull RecyclerView recy3) {
        this.rootView = rootView;
        this.avator1 = avator1;
        this.avator2 = avator2;
        this.img = img;
        this.linemain = linemain;
        this.linetp = linetp;
        this.p1 = p1;
        this.p2 = p2;
        this.recy1 = recy1;
        this.recy2 = recy2;
        this.recy3 = recy3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHkbnClientRelationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHkbnClientRelationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done below so that bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_hkbn_client_relation, parent, false);
        // attachToParent true with a null parent dereferences null here, so attaching callers must
        // pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHkbnClientRelationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so when a lookup returns null the break leaves id set
        // to that missing ID. avator1 is checked first and recy3 last.
        missingId: {
            id = R.id.avator1;
            CircleImageView avator1 = ViewBindings.findChildViewById(rootView, id);
            if (avator1 == null) {
                break missingId;
            }

            id = R.id.avator2;
            CircleImageView avator2 = ViewBindings.findChildViewById(rootView, id);
            if (avator2 == null) {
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

            id = R.id.p1;
            TextView p1 = ViewBindings.findChildViewById(rootView, id);
            if (p1 == null) {
                break missingId;
            }

            id = R.id.p2;
            TextView p2 = ViewBindings.findChildViewById(rootView, id);
            if (p2 == null) {
                break missingId;
            }

            id = R.id.recy1;
            RecyclerView recy1 = ViewBindings.findChildViewById(rootView, id);
            if (recy1 == null) {
                break missingId;
            }

            id = R.id.recy2;
            RecyclerView recy2 = ViewBindings.findChildViewById(rootView, id);
            if (recy2 == null) {
                break missingId;
            }

            id = R.id.recy3;
            RecyclerView recy3 = ViewBindings.findChildViewById(rootView, id);
            if (recy3 == null) {
                break missingId;
            }

            // Reached only when all ten views were found. Any root other than a FrameLayout makes
            // this cast throw.
            return new FragmentHkbnClientRelationBinding((FrameLayout) rootView, avator1, avator2,
                    img, linemain, linetp, p1, p2, recy1, recy2, recy3);
        }
        // Converts the failing ID to its resource name so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
