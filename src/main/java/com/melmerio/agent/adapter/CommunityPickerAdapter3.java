/*
 * Lists communities in item_community1 rows with the rank number hidden. The first match of an
 * optional search keyword is colored inside both the title and the address. setKeyWord only stores
 * the keyword and does not redraw, so the new highlighting appears on the next refresh, such as
 * the one updateUI triggers. updateUI also records and shades the chosen row, and getSelect
 * returns that row, or null while mUpdatePos is -1.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Community;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CommunityPickerAdapter3 extends BaseListAdapter<Community> {

    private int mUpdatePos = -1;
    ViewHolder viewHolder;
    /**
     * A null or empty keyword turns highlighting off, and the title and the address then show as
     * plain text.
     */
    private String mKeyWord;

    class ViewHolder {
        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.address)
        TextView address;
        @ViewInject(R.id.num)
        TextView num;
        @ViewInject(R.id.price)
        TextView price;
        @ViewInject(R.id.line)
        LinearLayout line;
    }

    @Override
    public void updateUI(int pos) {
        mUpdatePos = pos;
        notifyDataSetChanged();
    }

    public void setKeyWord(String keyword){
        mKeyWord = keyword;
    }

    public Community getSelect() {
        if (mUpdatePos == -1) {
            return null;
        }
        return mDatas.get(mUpdatePos);
    }

    public CommunityPickerAdapter3(Context context, List<Community> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int pos, View root, ViewGroup parent) {
        if (root == null) {
            root = LayoutInflater.from(mContext).inflate(R.layout.item_community1, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, root);
            root.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) root.getTag();
        }
        Community community = mDatas.get(pos);
        // Only the first occurrence is colored because indexOf is called once: with the title
        // "ABCAB" and the keyword "AB", the span covers characters 0 to 2 and the second "AB"
        // stays plain.
        if (!TextUtils.isEmpty(mKeyWord)) {
            // Empty titles are written as "" rather than skipped, so a recycled row never keeps
            // the previous row's title.
            if (TextUtils.isEmpty(community.getTitle())) {
                viewHolder.name.setText("");
            } else {
                int index = community.getTitle().indexOf(mKeyWord);
                if (index >= 0) {
                    SpannableString spannableString = new SpannableString(community.getTitle());
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.redfont));
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                    // either edge of the span.
                    spannableString.setSpan(span, index, index + mKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.name.setText(spannableString);
                } else {
                    viewHolder.name.setText(community.getTitle());
                }
            }
        } else {
            if (!TextUtils.isEmpty(community.getTitle())) {
                viewHolder.name.setText(community.getTitle());
            } else {
                viewHolder.name.setText("");
            }
        }
        // The address follows the same rules as the title: empty becomes "", the first match is
        // colored redfont, and an address with no match is shown plain.
        if (!TextUtils.isEmpty(mKeyWord)) {
            if (TextUtils.isEmpty(community.address)) {
                viewHolder.address.setText("");
            } else {
                int index = community.address.indexOf(mKeyWord);
                if (index >= 0) {
                    SpannableString spannableString = new SpannableString(community.address);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.redfont));
                    spannableString.setSpan(span, index, index + mKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.address.setText(spannableString);
                } else {
                    viewHolder.address.setText(community.address);
                }
            }
        } else {
            if (!TextUtils.isEmpty(community.address)) {
                viewHolder.address.setText(community.address);
            } else {
                viewHolder.address.setText("");
            }
        }
        // Rank numbers are always hidden in this list.
        viewHolder.num.setVisibility(View.GONE);

        if (pos == mUpdatePos) {
            viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
        } else {
            viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // A null, empty or "0" price is made INVISIBLE rather than GONE, so the row keeps the
        // space the price would take. Any other value is shown with 元/m² and set VISIBLE again, in
        // case the recycled row was hidden before.
        if ("0".equals(community.community_unit_price) || TextUtils.isEmpty(community.community_unit_price)) {
            viewHolder.price.setText("暂无");
            viewHolder.price.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.price.setText(community.community_unit_price + "元/m²");
            viewHolder.price.setVisibility(View.VISIBLE);
        }
        return root;

    }

    /**
     * Returns at most the first 10 characters; null, empty or shorter strings come back unchanged.
     */
    private String initDate(String date) {
        if (!TextUtils.isEmpty(date) && date.length() > 10) {
            return date.substring(0, 10);
        } else {
            return date;
        }
    }


}
