/*
 * Shows a list of department entries as single-line text rows and highlights the selected one. The
 * selection is the base class's mPosition: updateUI sets it by index, updateUIName sets it by
 * matching a name, and setDataSource clears it to -1. getView colours the row at mPosition with
 * the theme colour and every other row with the normal colour, and getSelectedObject returns the
 * entry at that index. Apart from this, the adapter keeps one list for each depth from 3 to 11,
 * written with setDep and read with getDep. getView never reads these lists.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.OrganizationResult;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门列表
 */
public class ChildrenListAdapter extends BaseListAdapter<OrganizationResult.Orgs.Children> {

    public ChildrenListAdapter(Context context, List<OrganizationResult.Orgs.Children> datas) {
        super(context, datas);
    }

    /**
     * Returns null when nothing is selected or the data is missing or empty, which is always true
     * right after setDataSource. Otherwise it returns the entry at the selected index.
     */
    public OrganizationResult.Orgs.Children getSelectedObject() {
        if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
            return null;
        }
        return mDatas.get(mPosition);
    }
    /**
     * One stored list for each depth value from 3 through 11. Each stays null until setDep is
     * first called for that depth.
     */
    private List<OrganizationResult.Orgs.Children> dep3;
    private List<OrganizationResult.Orgs.Children> dep4;
    private List<OrganizationResult.Orgs.Children> dep5;
    private List<OrganizationResult.Orgs.Children> dep6;
    private List<OrganizationResult.Orgs.Children> dep7;
    private List<OrganizationResult.Orgs.Children> dep8;
    private List<OrganizationResult.Orgs.Children> dep9;
    private List<OrganizationResult.Orgs.Children> dep10;
    private List<OrganizationResult.Orgs.Children> dep11;

    /**
     * The first call for a depth copies d into a new ArrayList, so d must not be null then,
     * because addAll is called on it. Any later call for the same depth stores d itself, so later
     * changes to the caller's list are visible through getDep. Depth values outside 3..11 are
     * ignored.
     */
    public void setDep(int dep, List<OrganizationResult.Orgs.Children> d) {
        switch (dep) {
            case 3:
                if (dep3 == null) {
                    dep3 = new ArrayList<>();
                    dep3.addAll(d);
                } else {
                    dep3 = d;
                }
                break;
            case 4:
                if (dep4 == null) {
                    dep4 = new ArrayList<>();
                    dep4.addAll(d);
                } else {
                    dep4 = d;
                }
                break;
            case 5:
                if (dep5 == null) {
                    dep5 = new ArrayList<>();
                    dep5.addAll(d);
                } else {
                    dep5 = d;
                }
                break;
            case 6:
                if (dep6 == null) {
                    dep6 = new ArrayList<>();
                    dep6.addAll(d);
                } else {
                    dep6 = d;
                }
                break;
            case 7:
                if (dep7 == null) {
                    dep7 = new ArrayList<>();
                    dep7.addAll(d);
                } else {
                    dep7 = d;
                }
                break;
            case 8:
                if (dep8 == null) {
                    dep8 = new ArrayList<>();
                    dep8.addAll(d);
                } else {
                    dep8 = d;
                }
                break;
            case 9:
                if (dep9 == null) {
                    dep9 = new ArrayList<>();
                    dep9.addAll(d);
                } else {
                    dep9 = d;
                }
                break;
            case 10:
                if (dep10 == null) {
                    dep10 = new ArrayList<>();
                    dep10.addAll(d);
                } else {
                    dep10 = d;
                }
                break;
            case 11:
                if (dep11 == null) {
                    dep11 = new ArrayList<>();
                    dep11.addAll(d);
                } else {
                    dep11 = d;
                }
                break;
        }
    }

    /**
     * Returns the list stored for depth 3..11, or null if that depth was never set or lies outside
     * the range.
     */
    public List<OrganizationResult.Orgs.Children> getDep(int dep) {
        if (dep == 3) {
            return dep3;
        }
        if (dep == 4) {
            return dep4;
        }
        if (dep == 5) {
            return dep5;
        }
        if (dep == 6) {
            return dep6;
        }
        if (dep == 7) {
            return dep7;
        }
        if (dep == 8) {
            return dep8;
        }
        if (dep == 9) {
            return dep9;
        }
        if (dep == 10) {
            return dep10;
        }
        if (dep == 11) {
            return dep11;
        }
        return null;
    }

    @Override
    public void updateUI(int position) {
        // Redrawing makes getView apply the highlight colour to the new row and the normal colour
        // to the old one.
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Picks the first entry whose name equals the argument. For example, names [A, B, B] with "B"
     * give index 1. If nothing matches, the previous selection stays. name must not be null,
     * because equals is called on it.
     */
    public void updateUIName(String name) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (name.equals(mDatas.get(i).name)) {
                mPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<OrganizationResult.Orgs.Children> datas) {
        // The selection is cleared before the new data arrives, so an index from the old list
        // cannot highlight an unrelated row in the new one.
        mPosition = -1;
        super.setDataSource(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Styling is applied only when a new TextView is created. Recycled views keep it, so only
        // the text and the colour are set on every call.
        if (convertView == null) {
            convertView = new TextView(mContext);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            ((TextView) convertView).setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            convertView.setBackgroundResource(R.color.white);
            ((TextView) convertView).setTextSize(15f);
            DisplayUtil.dip2px(mContext, 10);
            // Padding is 15dp at the start and 10dp on the other sides, each converted to pixels
            // for the screen density.
            convertView.setPadding(DisplayUtil.dip2px(mContext, 15), DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 10));
            ((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go, 0);
        }

        ((TextView) convertView).setText(mDatas.get(position).name);

        // Both branches set a colour because a recycled view may still carry the highlight colour
        // from a row it showed before.
        if (position == mPosition) {
            ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.neirong));
        }


        return convertView;
    }
}
