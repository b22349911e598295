/*
 * Wraps one inflated item_newhouselist3 layout, whose root is a LinearLayout, and keeps a typed
 * reference to each required child view so callers need not look views up by id again. Creation
 * always runs inflate, then bind, then the private constructor. bind looks up every child in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so an instance
 * only exists when every lookup succeeded. After that the object holds no state beyond its final
 * references, and getRoot hands back the root for attaching or reuse.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances are built only through the static inflate and bind methods, because the constructor is
 * private; every field is final and set once, so a binding always refers to the same view tree.
 */
public final class ItemNewhouselist3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cbCollect;

    @NonNull
    public final ImageView daikuan;

    @NonNull
    public final ImageView dijia;

    @NonNull
    public final ImageView error;

    @NonNull
    public final ImageView fine;

    @NonNull
    public final ImageView five;

    /**
     * Declared as LinearLayout, so the view with this id in the layout must be a LinearLayout;
     * bind assigns the generic lookup result to this type and would fail with a ClassCastException
     * otherwise.
     */
    @NonNull
    public final LinearLayout fxhk;

    @NonNull
    public final ImageView heyan;

    @NonNull
    public final TextView houseAgent;

    @NonNull
    public final TextView houseDetail;

    @NonNull
    public final TextView houseDetail1;

    @NonNull
    public final TextView housePrice;

    @NonNull
    public final TextView housePriceUnit;

    @NonNull
    public final TextView houseRentAgent;

    @NonNull
    public final TextView houseSaleAgent;

    @NonNull
    public final TextView houseStatue;

    @NonNull
    public final TextView houseTitle;

    @NonNull
    public final TextView houseTraceDate;

    @NonNull
    public final TextView houseUnitPriceOrArea;

    @NonNull
    public final ImageView imCollect;

    @NonNull
    public final ImageView imgvideo;

    @NonNull
    public final ImageView imgvr;

    @NonNull
    public final ImageView isFsf;

    @NonNull
    public final ImageView isImg;

    @NonNull
    public final ImageView isIntrust;

    @NonNull
    public final ImageView isKey;

    @NonNull
    public final ImageView isLocked;

    @NonNull
    public final ImageView isSchoolDistrict;

    @NonNull
    public final ImageView isSingle;

    @NonNull
    public final ImageView isSp;

    @NonNull
    public final ImageView isSubway;

    @NonNull
    public final ImageView isVr;

    @NonNull
    public final ImageView ishot;

    @NonNull
    public final ImageView isshikan;

    /**
     * Like fxhk, typed as LinearLayout, so the layout's view with this id must be a LinearLayout
     * for bind to succeed.
     */
    @NonNull
    public final LinearLayout linecollect;

    @NonNull
    public final LinearLayout llContent;

    /**
     * A FlexboxLayout from the flexbox library, which wraps its children onto new lines when a row
     * runs out of width; the view with id ll_tags must be this type.
     */
    @NonNull
    public final FlexboxLayout llTags;

    @NonNull
    public final ImageView only;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView top;

    @NonNull
    public final ImageView two;

    @NonNull
    public final ImageView zhen;

    @NonNull
    public final ImageView zhuying;

    /**
     * Takes the root plus one argument per field, in the same order as the call in bind; two
     * arguments of the same view type swapped here or there would still compile but wire the wrong
     * views.
     */
    private ItemNewhouselist3Binding(@NonNull LinearLayout rootView, @NonNull ImageView cbCollect,
            @NonNull ImageView daikuan, @NonNull ImageView dijia, @NonNull ImageView error,
            @NonNull ImageView fine, @NonNull ImageView five, @NonNull LinearLayout fxhk,
            @NonNull ImageView heyan, @NonNull TextView houseAgent, @NonNull TextView houseDetail,
            @NonNull TextView houseDetail1, @NonNull TextView housePrice,
            @NonNull TextView housePriceUnit, @NonNull TextView houseRentAgent,
            @NonNull TextView houseSaleAgent, @NonNull TextView houseStatue,
            @NonNull TextView houseTitle, @NonNull TextView houseTraceDate,
            @NonNull TextView houseUnitPriceOrArea, @NonNull ImageView imCollect,
            @NonNull ImageView imgvideo, @NonNull ImageView imgvr, @NonNull ImageView isFsf,
            @NonNull ImageView isImg, @NonNull ImageView isIntrust, @NonNull ImageView isKey,
            @NonNull ImageView isLocked, @NonNull ImageView isSchoolDistrict,
            @NonNull ImageView isSingle, @NonNull ImageView isSp, @NonNull ImageView isSubway,
            @NonNull ImageView isVr, @NonNull ImageView ishot, @NonNull ImageView isshikan,
            @NonNull LinearLayout linecollect, @NonNull LinearLayout llContent,
            @NonNull FlexboxLayout llTags, @NonNull ImageView only, @NonNull ImageView photo,
            @NonNull ImageView top, @NonNull ImageView two, @NonNull ImageView zhen,
            @NonNull ImageView zhuying) {
        // Plain assignments with no null checks; non-null values are guaranteed only because bind
        // checks each one before calling this constructor.
        this.rootView = rootView;
        this.cbCollect = cbCollect;
        this.daikuan = daikuan;
        this.dijia = dijia;
        this.error = error;
        this.fine = fine;
        this.five = five;
        this.fxhk = fxhk;
        this.heyan = heyan;
        this.houseAgent = houseAgent;
        this.houseDetail = houseDetail;
        this.houseDetail1 = houseDetail1;
        this.housePrice = housePrice;
        this.housePriceUnit = housePriceUnit;
        this.houseRentAgent = houseRentAgent;
        this.houseSaleAgent = houseSaleAgent;
        this.houseStatue = houseStatue;
        this.houseTitle = houseTitle;
        this.houseTraceDate = houseTraceDate;
        this.houseUnitPriceOrArea = houseUnitPriceOrArea;
        this.imCollect = imCollect;
        this.imgvideo = imgvideo;
        this.imgvr = imgvr;
        this.isFsf = isFsf;
        this.isImg = isImg;
        this.isIntrust = isIntrust;
        this.isKey = isKey;
        this.isLocked = isLocked;
        this.isSchoolDistrict = isSchoolDistrict;
        this.isSingle = isSingle;
        this.isSp = isSp;
        this.isSubway = isSubway;
        this.isVr = isVr;
        this.ishot = ishot;
        this.isshikan = isshikan;
        this.linecollect = linecollect;
        this.llContent = llContent;
        this.llTags = llTags;
        this.only = only;
        this.photo = photo;
        this.top = top;
        this.two = two;
        this.zhen = zhen;
        this.zhuying = zhuying;
    }

    /**
     * Fulfils the ViewBinding contract and narrows the return type from View to LinearLayout, so
     * callers can use the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so layout parameters on the layout's root
     * element are not resolved against any container; the caller must attach the result itself.
     */
    @NonNull
    public static ItemNewhouselist3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since addView is called
     * on it directly; when false, parent may be null and is used only to build the root's layout
     * parameters.
     */
    @NonNull
    public static ItemNewhouselist3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the inflated LinearLayout itself rather than
        // the parent, which bind needs for its cast to LinearLayout.
        View root = inflater.inflate(R.layout.item_newhouselist3, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, after the layout parameters were already
            // built from parent during inflation.
            parent.addView(root);
        }
        // Shared with the single-argument inflate: both paths end here, so an inflated layout
        // missing any required child throws instead of returning a binding.
        return bind(root);
    }

    /**
     * Resolves 43 child views in fixed order, each through ViewBindings.findChildViewById, which
     * searches the descendants of rootView; on success it returns a new binding, otherwise it
     * throws a NullPointerException carrying the resource name of the first id that was not found.
     */
    @NonNull
    public static ItemNewhouselist3Binding bind(@NonNull View rootView) {
        // The first child that cannot be found leaves the block with its id for the error message.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the error
        // path below; only the first missing id is reported even if several are absent, because
        // the jump happens at once.
        missingId: {
            // The id is stored before the lookup so that, if the lookup returns null, id still
            // names the view that was not found when control reaches the message.
            id = R.id.cb_collect;
            ImageView cbCollect = ViewBindings.findChildViewById(rootView, id);
            if (cbCollect == null) {
                break missingId;
            }

            id = R.id.daikuan;
            ImageView daikuan = ViewBindings.findChildViewById(rootView, id);
            if (daikuan == null) {
                break missingId;
            }

            id = R.id.dijia;
            ImageView dijia = ViewBindings.findChildViewById(rootView, id);
            if (dijia == null) {
                break missingId;
            }

            id = R.id.error;
            ImageView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.fine;
            ImageView fine = ViewBindings.findChildViewById(rootView, id);
            if (fine == null) {
                break missingId;
            }

            id = R.id.five;
            ImageView five = ViewBindings.findChildViewById(rootView, id);
            if (five == null) {
                break missingId;
            }

            id = R.id.fxhk;
            // The generic lookup infers LinearLayout from this assignment, so a view with this id
            // of another type fails here with a ClassCastException rather than as a null.
            LinearLayout fxhk = ViewBindings.findChildViewById(rootView, id);
            if (fxhk == null) {
                break missingId;
            }

            id = R.id.heyan;
            ImageView heyan = ViewBindings.findChildViewById(rootView, id);
            if (heyan == null) {
                break missingId;
            }

            id = R.id.houseAgent;
            TextView houseAgent = ViewBindings.findChildViewById(rootView, id);
            if (houseAgent == null) {
                break missingId;
            }

            id = R.id.houseDetail;
            TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
            if (houseDetail == null) {
                break missingId;
            }

            id = R.id.houseDetail1;
            TextView houseDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (houseDetail1 == null) {
                break missingId;
            }

            id = R.id.housePrice;
            TextView housePrice = ViewBindings.findChildViewById(rootView, id);
            if (housePrice == null) {
                break missingId;
            }

            id = R.id.housePriceUnit;
            TextView housePriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (housePriceUnit == null) {
                break missingId;
            }

            id = R.id.houseRentAgent;
            TextView houseRentAgent = ViewBindings.findChildViewById(rootView, id);
            if (houseRentAgent == null) {
                break missingId;
            }

            id = R.id.houseSaleAgent;
            TextView houseSaleAgent = ViewBindings.findChildViewById(rootView, id);
            if (houseSaleAgent == null) {
                break missingId;
            }

            id = R.id.houseStatue;
            TextView houseStatue = ViewBindings.findChildViewById(rootView, id);
            if (houseStatue == null) {
                break missingId;
            }

            id = R.id.houseTitle;
            TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
            if (houseTitle == null) {
                break missingId;
            }

            id = R.id.houseTraceDate;
            TextView houseTraceDate = ViewBindings.findChildViewById(rootView, id);
            if (houseTraceDate == null) {
                break missingId;
            }

            id = R.id.houseUnitPriceOrArea;
            TextView houseUnitPriceOrArea = ViewBindings.findChildViewById(rootView, id);
            if (houseUnitPriceOrArea == null) {
                break missingId;
            }

            // The lookups keep the field order, so for example a layout lacking both im_collect
            // and photo reports only im_collect, which is checked 20th, ahead of photo at 39th.
            id = R.id.im_collect;
            ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
            if (imCollect == null) {
                break missingId;
            }

            id = R.id.imgvideo;
            ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
            if (imgvideo == null) {
                break missingId;
            }

            id = R.id.imgvr;
            ImageView imgvr = ViewBindings.findChildViewById(rootView, id);
            if (imgvr == null) {
                break missingId;
            }

            id = R.id.isFsf;
            ImageView isFsf = ViewBindings.findChildViewById(rootView, id);
            if (isFsf == null) {
                break missingId;
            }

            id = R.id.isImg;
            ImageView isImg = ViewBindings.findChildViewById(rootView, id);
            if (isImg == null) {
                break missingId;
            }

            id = R.id.isIntrust;
            ImageView isIntrust = ViewBindings.findChildViewById(rootView, id);
            if (isIntrust == null) {
                break missingId;
            }

            id = R.id.isKey;
            ImageView isKey = ViewBindings.findChildViewById(rootView, id);
            if (isKey == null) {
                break missingId;
            }

            id = R.id.isLocked;
            ImageView isLocked = ViewBindings.findChildViewById(rootView, id);
            if (isLocked == null) {
                break missingId;
            }

            id = R.id.isSchoolDistrict;
            ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
            if (isSchoolDistrict == null) {
                break missingId;
            }

            id = R.id.isSingle;
            ImageView isSingle = ViewBindings.findChildViewById(rootView, id);
            if (isSingle == null) {
                break missingId;
            }

            id = R.id.isSp;
            ImageView isSp = ViewBindings.findChildViewById(rootView, id);
            if (isSp == null) {
                break missingId;
            }

            id = R.id.isSubway;
            ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
            if (isSubway == null) {
                break missingId;
            }

            id = R.id.isVr;
            ImageView isVr = ViewBindings.findChildViewById(rootView, id);
            if (isVr == null) {
                break missingId;
            }

            id = R.id.ishot;
            ImageView ishot = ViewBindings.findChildViewById(rootView, id);
            if (ishot == null) {
                break missingId;
            }

            id = R.id.isshikan;
            ImageView isshikan = ViewBindings.findChildViewById(rootView, id);
            if (isshikan == null) {
                break missingId;
            }

            id = R.id.linecollect;
            LinearLayout linecollect = ViewBindings.findChildViewById(rootView, id);
            if (linecollect == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            // Same pattern for the FlexboxLayout; if the layout holds a plain LinearLayout under
            // ll_tags, the inferred cast fails here.
            FlexboxLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.only;
            ImageView only = ViewBindings.findChildViewById(rootView, id);
            if (only == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.top;
            ImageView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.two;
            ImageView two = ViewBindings.findChildViewById(rootView, id);
            if (two == null) {
                break missingId;
            }

            id = R.id.zhen;
            ImageView zhen = ViewBindings.findChildViewById(rootView, id);
            if (zhen == null) {
                break missingId;
            }

            // Last of the 43 checks; reaching the return below means every lookup produced a
            // non-null view.
            id = R.id.zhuying;
            ImageView zhuying = ViewBindings.findChildViewById(rootView, id);
            if (zhuying == null) {
                break missingId;
            }

            // Casts rootView to LinearLayout here, so a root of another type throws a
            // ClassCastException even when every child was found; the argument order mirrors the
            // constructor's parameters.
            return new ItemNewhouselist3Binding((LinearLayout) rootView, cbCollect, daikuan, dijia,
                    error, fine, five, fxhk, heyan, houseAgent, houseDetail, houseDetail1,
                    housePrice, housePriceUnit, houseRentAgent, houseSaleAgent, houseStatue,
                    houseTitle, houseTraceDate, houseUnitPriceOrArea, imCollect, imgvideo, imgvr,
                    isFsf, isImg, isIntrust, isKey, isLocked, isSchoolDistrict, isSingle, isSp,
                    isSubway, isVr, ishot, isshikan, linecollect, llContent, llTags, only, photo,
                    top, two, zhen, zhuying);
        }
        // Turns the numeric id into its full resource name for the message. For example, a missing
        // cb_collect gives "com.melmerio.agent:id/cb_collect".
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing rather than by returning null, so callers never receive
        // a partly bound object and need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
