/*
 * Binds the fragment_feiyong_bargain layout to thirty-one typed fields under a LinearLayout root:
 * seven NoScrollListView lists, twenty-one TextViews, one PullToRefreshLayout, one ScrollView and
 * one LinearLayout. inflate creates the tree from that layout and passes it to bind, which fetches
 * every view by id in field order and stops at the first one that is absent; only when all are
 * found does it call the private constructor. The resulting object is immutable and holds no state
 * besides these references.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class FragmentFeiyongBargainBinding implements // NOPMD
        ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; getRoot is its only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names follow the R.id names with each underscore dropped and the next letter
     * capitalised, so basic_swipeRefreshLayout becomes basicSwipeRefreshLayout and
     * line_perfermance becomes linePerfermance; changing an id in the layout means changing the
     * field, the constructor parameter and the lookup together.
     */
    @NonNull
    public final PullToRefreshLayout basicSwipeRefreshLayout;

    @NonNull
    public final TextView distribution2;

    @NonNull
    public final TextView distribution3;

    /**
     * First of seven NoScrollListView fields; these are looked up and checked exactly like the
     * text views, so a layout lacking any one of them fails to bind.
     */
    @NonNull
    public final NoScrollListView gffykjx;

    @NonNull
    public final NoScrollListView gfymx;

    @NonNull
    public final TextView gldsdf;

    @NonNull
    public final TextView glffykjx;

    @NonNull
    public final TextView glfymx;

    @NonNull
    public final TextView glyfsf;

    @NonNull
    public final TextView glyjfc;

    @NonNull
    public final TextView glysss;

    @NonNull
    public final NoScrollListView ldydf;

    @NonNull
    public final LinearLayout linePerfermance;

    @NonNull
    public final NoScrollListView lqtyj;

    @NonNull
    public final NoScrollListView lyfsf;

    @NonNull
    public final NoScrollListView lyjbl;

    @NonNull
    public final NoScrollListView lysss;

    /**
     * no0, no1, no2, no4 and no5 are independent TextViews, each fetched under its own R.id
     * constant; nothing in this class links them beyond their names.
     */
    @NonNull
    public final TextView no0;

    @NonNull
    public final TextView no1;

    @NonNull
    public final TextView no2;

    @NonNull
    public final TextView no4;

    @NonNull
    public final TextView no5;

    @NonNull
    public final TextView ototalpropotion;

    @NonNull
    public final TextView ototoalperfermance;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView totalpropotion;

    @NonNull
    public final TextView totoalperfermance;

    @NonNull
    public final TextView yjfc;

    @NonNull
    public final TextView yjyj;

    @NonNull
    public final TextView ysyj;

    @NonNull
    public final TextView zyj;

    /**
     * Parameters come in the same order as the fields, sorted by name. Many neighbours share a
     * type, for example glffykjx, glfymx and glyfsf are all TextViews, so passing two of them in
     * swapped positions would still compile and leave each field pointing at the other's view; the
     * call in bind has to keep exactly this order.
     */
    private FragmentFeiyongBargainBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshLayout basicSwipeRefreshLayout, @NonNull TextView distribution2,
            @NonNull TextView distribution3, @NonNull NoScrollListView gffykjx,
            @NonNull NoScrollListView gfymx, @NonNull TextView gldsdf,
            @NonNull TextView glffykjx, @NonNull TextView glfymx, @NonNull TextView glyfsf,
            @NonNull TextView glyjfc, @NonNull TextView glysss, @NonNull NoScrollListView ldydf,
            @NonNull LinearLayout linePerfermance, @NonNull NoScrollListView lqtyj,
            @NonNull NoScrollListView lyfsf, @NonNull NoScrollListView lyjbl,
            @NonNull NoScrollListView lysss, @NonNull TextView no0, @NonNull TextView no1,
            @NonNull TextView no2, @NonNull TextView no4, @NonNull TextView no5,
            @NonNull TextView ototalpropotion, @NonNull TextView ototoalperfermance,
            @NonNull ScrollView scrollView, @NonNull TextView totalpropotion,
            @NonNull TextView totoalperfermance, @NonNull TextView yjfc, @NonNull TextView yjyj,
            @NonNull TextView ysyj, @NonNull TextView zyj) {
        this.rootView = rootView;
        this.basicSwipeRefreshLayout = basicSwipeRefreshLayout;
        this.distribution2 = distribution2;
        this.distribution3 = distribution3;
        this.gffykjx = gffykjx;
        this.gfymx = gfymx;
        this.gldsdf = gldsdf;
        this.glffykjx = glffykjx;
        this.glfymx = glfymx;
        this.glyfsf = glyfsf;
        this.glyjfc = glyjfc;
        this.glysss = glysss;
        this.ldydf = ldydf;
        this.linePerfermance = linePerfermance;
        this.lqtyj = lqtyj;
        this.lyfsf = lyfsf;
        this.lyjbl = lyjbl;
        this.lysss = lysss;
        this.no0 = no0;
        this.no1 = no1;
        this.no2 = no2;
        this.no4 = no4;
        this.no5 = no5;
        this.ototalpropotion = ototalpropotion;
        this.ototoalperfermance = ototoalperfermance;
        this.scrollView = scrollView;
        this.totalpropotion = totalpropotion;
        this.totoalperfermance = totoalperfermance;
        this.yjfc = yjfc;
        this.yjyj = yjyj;
        this.ysyj = ysyj;
        this.zyj = zyj;
    }

    /**
     * Returns the LinearLayout root that bind received, satisfying ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is returned
     * unattached.
     */
    @NonNull
    public static FragmentFeiyongBargainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeiyongBargainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent only supplies layout
        // params, and the manual addView below lets bind receive the inflated root, which inflate
        // would not return if it attached the view itself.
        View root = inflater.inflate(R.layout.fragment_feiyong_bargain, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere; rootView must be a LinearLayout, and each found
     * view must be of its variable's type, otherwise a ClassCastException is thrown.
     */
    @NonNull
    public static FragmentFeiyongBargainBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        missingId: {
            // Lookups run in field order and the block is left at the first null, so the thrown
            // message names only that id; if distribution2 and zyj were both absent, the error
            // would mention distribution2 and zyj would never be searched.
            id = R.id.basic_swipeRefreshLayout;
            PullToRefreshLayout basicSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (basicSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.distribution2;
            TextView distribution2 = ViewBindings.findChildViewById(rootView, id);
            if (distribution2 == null) {
                break missingId;
            }

            id = R.id.distribution3;
            TextView distribution3 = ViewBindings.findChildViewById(rootView, id);
            if (distribution3 == null) {
                break missingId;
            }

            id = R.id.gffykjx;
            NoScrollListView gffykjx = ViewBindings.findChildViewById(rootView, id);
            if (gffykjx == null) {
                break missingId;
            }

            id = R.id.gfymx;
            NoScrollListView gfymx = ViewBindings.findChildViewById(rootView, id);
            if (gfymx == null) {
                break missingId;
            }

            id = R.id.gldsdf;
            TextView gldsdf = ViewBindings.findChildViewById(rootView, id);
            if (gldsdf == null) {
                break missingId;
            }

            id = R.id.glffykjx;
            TextView glffykjx = ViewBindings.findChildViewById(rootView, id);
            if (glffykjx == null) {
                break missingId;
            }

            id = R.id.glfymx;
            TextView glfymx = ViewBindings.findChildViewById(rootView, id);
            if (glfymx == null) {
                break missingId;
            }

            id = R.id.glyfsf;
            TextView glyfsf = ViewBindings.findChildViewById(rootView, id);
            if (glyfsf == null) {
                break missingId;
            }

            id = R.id.glyjfc;
            TextView glyjfc = ViewBindings.findChildViewById(rootView, id);
            if (glyjfc == null) {
                break missingId;
            }

            id = R.id.glysss;
            TextView glysss = ViewBindings.findChildViewById(rootView, id);
            if (glysss == null) {
                break missingId;
            }

            id = R.id.ldydf;
            NoScrollListView ldydf = ViewBindings.findChildViewById(rootView, id);
            if (ldydf == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so line_perfermance must be a
            // descendant, not the root itself; if two descendants share an id, the one under the
            // earliest child of rootView is returned.
            id = R.id.line_perfermance;
            LinearLayout linePerfermance = ViewBindings.findChildViewById(rootView, id);
            if (linePerfermance == null) {
                break missingId;
            }

            id = R.id.lqtyj;
            NoScrollListView lqtyj = ViewBindings.findChildViewById(rootView, id);
            if (lqtyj == null) {
                break missingId;
            }

            id = R.id.lyfsf;
            NoScrollListView lyfsf = ViewBindings.findChildViewById(rootView, id);
            if (lyfsf == null) {
                break missingId;
            }

            id = R.id.lyjbl;
            NoScrollListView lyjbl = ViewBindings.findChildViewById(rootView, id);
            if (lyjbl == null) {
                break missingId;
            }

            id = R.id.lysss;
            NoScrollListView lysss = ViewBindings.findChildViewById(rootView, id);
            if (lysss == null) {
                break missingId;
            }

            id = R.id.no0;
            TextView no0 = ViewBindings.findChildViewById(rootView, id);
            if (no0 == null) {
                break missingId;
            }

            id = R.id.no1;
            TextView no1 = ViewBindings.findChildViewById(rootView, id);
            if (no1 == null) {
                break missingId;
            }

            id = R.id.no2;
            TextView no2 = ViewBindings.findChildViewById(rootView, id);
            if (no2 == null) {
                break missingId;
            }

            id = R.id.no4;
            TextView no4 = ViewBindings.findChildViewById(rootView, id);
            if (no4 == null) {
                break missingId;
            }

            id = R.id.no5;
            TextView no5 = ViewBindings.findChildViewById(rootView, id);
            if (no5 == null) {
                break missingId;
            }

            id = R.id.ototalpropotion;
            TextView ototalpropotion = ViewBindings.findChildViewById(rootView, id);
            if (ototalpropotion == null) {
                break missingId;
            }

            id = R.id.ototoalperfermance;
            TextView ototoalperfermance = ViewBindings.findChildViewById(rootView, id);
            if (ototoalperfermance == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.totalpropotion;
            TextView totalpropotion = ViewBindings.findChildViewById(rootView, id);
            if (totalpropotion == null) {
                break missingId;
            }

            id = R.id.totoalperfermance;
            TextView totoalperfermance = ViewBindings.findChildViewById(rootView, id);
            if (totoalperfermance == null) {
                break missingId;
            }

            id = R.id.yjfc;
            TextView yjfc = ViewBindings.findChildViewById(rootView, id);
            if (yjfc == null) {
                break missingId;
            }

            id = R.id.yjyj;
            TextView yjyj = ViewBindings.findChildViewById(rootView, id);
            if (yjyj == null) {
                break missingId;
            }

            id = R.id.ysyj;
            TextView ysyj = ViewBindings.findChildViewById(rootView, id);
            if (ysyj == null) {
                break missingId;
            }

            id = R.id.zyj;
            TextView zyj = ViewBindings.findChildViewById(rootView, id);
            if (zyj == null) {
                break missingId;
            }

            // Reached only after all thirty-one lookups found a view; this cast of rootView is
            // what requires the layout's root element to be a LinearLayout.
            return new FragmentFeiyongBargainBinding((LinearLayout) rootView,
                    basicSwipeRefreshLayout, distribution2, distribution3, gffykjx, gfymx,
                    gldsdf, glffykjx, glfymx, glyfsf, glyjfc, glysss, ldydf, linePerfermance,
                    lqtyj, lyfsf, lyjbl, lysss, no0, no1, no2, no4, no5, ototalpropotion,
                    ototoalperfermance, scrollView, totalpropotion, totoalperfermance, yjfc, yjyj,
                    ysyj, zyj);
        }
        // id still holds the constant whose lookup returned null; getResourceName converts it to a
        // package:type/entry string, so the message reads as the id name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning keeps any binding from having a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
