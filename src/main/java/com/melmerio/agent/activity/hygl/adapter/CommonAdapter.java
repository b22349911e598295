/*
 * List adapter that draws each BaseObject as a name/value row, showing alias as the value or a
 * placeholder when alias is empty. Rows are inflated once and then reused through a ViewHolder
 * whose views xUtils injects by annotation. updateUI stores one selected position and refreshes
 * the list, and getSelect returns the item at that position, so getSelect yields null until
 * updateUI has been called. Only the row whose name matches the fixed 核验编号 label shows a copy
 * button.
 */
package com.melmerio.agent.activity.hygl.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述: 通用 adapter
 */
public class CommonAdapter extends BaseListAdapter<BaseObject> {

    /**
     * A shared field reassigned on every getView call, so it only refers to the holder of the row
     * bound most recently.
     */
    ViewHolder viewHolder;
    /**
     * -1 means no selection, and getSelect returns null in that state.
     */
    private int mUpdatePos = -1;

    public CommonAdapter(Context context, List<BaseObject> listDatas) {
        super(context, listDatas);
    }

    @Override
    public void updateUI(int pos) {
        // The position is stored as given, with no range check.
        mUpdatePos = pos;
        notifyDataSetChanged();
    }

    public BaseObject getSelect() {
        // Example: after updateUI(2) this returns mDatas.get(2); before any updateUI call it
        // returns null.
        if (mUpdatePos == -1) {
            return null;
        }
        return mDatas.get(mUpdatePos);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A null view means there is no recycled row, so the layout is inflated and a new holder
        // is injected and kept as the view's tag. Otherwise the holder stored on the recycled view
        // is reused.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lz_common, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final BaseObject baseObject = mDatas.get(i);
        viewHolder.type.setText(baseObject.name);
        viewHolder.type.setTextColor(mContext.getResources().getColor(R.color.black));
        viewHolder.type.setTextSize(16);
        viewHolder.value.setTextColor(mContext.getResources().getColor(R.color.black));
        viewHolder.value.setTextSize(16);
        // TextUtils.isEmpty treats a null alias and a zero-length alias alike, so both show 暂无.
        if (!TextUtils.isEmpty(baseObject.alias)) {
            viewHolder.value.setText(baseObject.alias);
        } else {
            viewHolder.value.setText("暂无");
        }
        //只有核验编号项显示复制按钮
        if ("核验编号".equals(baseObject.name)) {
            // Both branches set visibility because a recycled row may have been made visible for a
            // different item.
            viewHolder.copy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.copy.setVisibility(View.GONE);
        }
        // Each bind attaches a new listener that replaces the recycled row's old one, so a click
        // copies the alias of the item now shown.
        viewHolder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mContext) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard receives baseObject.alias, while Label is only the clip's
                    // description.
                    ClipData clipData = ClipData.newPlainText("Label", baseObject.alias);
                    clipboardManager.setPrimaryClip(clipData);
                    AlertToast("复制成功");
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.type)
        TextView type;

        @ViewInject(R.id.value)
        TextView value;

        @ViewInject(R.id.copy)
        ImageView copy;
    }

}
