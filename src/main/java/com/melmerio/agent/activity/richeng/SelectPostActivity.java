/*
 * Lets the user pick one or more positions from a grid and returns them to the calling screen. The
 * options arrive as a parcelable list under the "name" extra and are shown by an inner adapter
 * that keeps its own selection list. Each grid tap toggles an item through updateUI, which also
 * treats the "不限" entry as exclusive. The confirm button in the title bar sends the adapter's
 * selection back under the same "name" extra with result code 1 and closes the activity. With
 * nothing selected, the confirm button does nothing.
 */
package com.melmerio.agent.activity.richeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject1;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SelectPostActivity extends BaseActivity{

    @ViewInject(R.id.gv_position)
    private NoScrollGridView gridView;

    @ViewInject(R.id.right)
    private TextView right;

    private List<BaseObject1> lists;
    private ObjectMutiListAdapter1 mPostListAdapter;
    private List<String> mPosts;

    String[] strings = {"经纪人","店秘","组长","店长","区域经理","大区经理","分公司经理","总经理"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_post);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("选择职位");
        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        lists = getIntent().getParcelableArrayListExtra("name");

        mStrings = new ArrayList<>();
        mStrings = Arrays.asList(strings);
        mPostListAdapter = new ObjectMutiListAdapter1(this, lists);

        gridView.setAdapter(mPostListAdapter);
    }

    private List<String> mStrings;

    @Override
    public void registerEvents() {
        super.registerEvents();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each tap passes the grid position to updateUI, which toggles that item and redraws
            // every cell.
            mPostListAdapter.updateUI(position);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<BaseObject1> selectedOptions = mPostListAdapter.getmSelectedOptions();
                if (selectedOptions!=null && selectedOptions.size()>0){
                    Intent intent = new Intent();
                    // The cast holds because the adapter creates its selection list as an
                    // ArrayList, and setmSelectedOptions only refills that list rather than
                    // replacing it.
                    intent.putParcelableArrayListExtra("name", (ArrayList<? extends Parcelable>) selectedOptions);
                    setResult(1,intent);
                    finish();
                }
            }
        });
    }

    /**
     * Grid adapter with multiple selection. The selection is kept in mSelectedOptions and matched
     * to rows by name, not by position, so both the highlighting in getView and the toggling in
     * updateUI go through getSelectedName.
     */
    public class ObjectMutiListAdapter1 extends BaseListAdapter<BaseObject1>
    {

        private List<BaseObject1> mSelectedOptions = new ArrayList<>();

        /**
         * Starts at -1 and is reset to -1 by setDataSource; getSelectedObject returns null while
         * it is negative.
         */
        private int mPosition = -1;

        public ObjectMutiListAdapter1(Context context, List<BaseObject1> objects)
        {
            super(context, objects);
        }

        public BaseObject1 getSelectedObject()
        {
            if (mPosition >= 0 && mDatas != null && mDatas.size() != 0)
            {
                return mDatas.get(mPosition);
            }
            return null;
        }


        /**
         * Builds a fresh list of names on every call, so each membership check in updateUI and
         * getView walks the whole selection.
         */
        private List<String> getSelectedName() {
            List<String> list = new ArrayList<>();
            for (BaseObject1 baseObject1 : mSelectedOptions) {
                list.add(baseObject1.name);
            }
            return list;
        }

        private List<BaseObject1> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Copies the given items into the existing list instead of swapping the reference, which
         * keeps the same ArrayList that the confirm button casts, then redraws the grid.
         */
        private void setmSelectedOptions(List<BaseObject1> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // Positions past the end are ignored, while -1 clears the whole selection.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1)
            {
                mSelectedOptions.clear();
            }
            else
            {
                final BaseObject1 baseObject1 = mDatas.get(position);
                // "不限" is exclusive: selecting it clears the rest, selecting anything else drops it
                if ("不限".contains(baseObject1.name)){
                    LogUtil.e("---","===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(baseObject1);
                }else {
                    // Example: with only "不限" selected, tapping 店长 clears the list, finds no 店长
                    // and adds it, leaving just that item; tapping 店长 again removes it, leaving
                    // nothing selected.
                    if (getSelectedName().contains("不限")){
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(baseObject1.name)) {
                        mSelectedOptions.add(baseObject1);
                    }else {
                        mSelectedOptions.remove(baseObject1);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject1> sources)
        {
            // Clears the single-position marker before new data arrives, so getSelectedObject
            // cannot index the new list with a stale position.
            mPosition = -1;
            super.setDataSource(sources);
        }


        class ViewHolder
        {
            TextView tv_name;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(SelectPostActivity.this).inflate(R.layout.item_post,
                        parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            final BaseObject1 baseObject1 = mDatas.get(position);


            // Selected cells get the theme colour and a filled green border, and others get the
            // content colour and a grey border. Both branches set both properties, so a recycled
            // view never keeps its previous look.
            if (getSelectedName().contains(baseObject1.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_name.setBackgroundResource(R.drawable.rect_green_border_fill);
            }else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.neirong));
                holder.tv_name.setBackgroundResource(R.drawable.rect_gray_border);
            }


            holder.tv_name.setText(baseObject1.name);
            return convertView;
        }
    }
}
