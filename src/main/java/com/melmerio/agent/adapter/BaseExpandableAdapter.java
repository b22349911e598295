/*
 * Base adapter for a two-level expandable list: groups come from a list, and each group's children
 * come from a sparse array keyed by the group's position. Subclasses supply the group and child
 * views and read mGroupPosition and mChildPosition. The methods update, updateChild, setData and
 * setChildData change those fields and then call notifyDataSetChanged, so the list redraws with
 * the new highlight. The count and item lookups check their indexes and return 0 or null instead
 * of throwing, so a group with no entry in the sparse array shows no children.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter<G, C> extends BaseExpandableListAdapter {

  protected List<G> mGroupData;
  /**
   * The key is the group's index in mGroupData, so reordering the groups means rebuilding this
   * array too.
   */
  protected SparseArray<List<C>> mChildData;
  protected Context mContext;

  //位置记录器
  protected int mGroupPosition = -1;        //选中时组的位置
  /**
   * -1 means nothing is selected; setData clears both indexes, and setChildData clears the child
   * index.
   */
  protected int mChildPosition = -1;        //选中时子类的位置

  /**
   * 构造函数
   */
  public BaseExpandableAdapter(Context context, List<G> groupData, SparseArray<List<C>> childData) {
    mContext = context;
    mGroupData = groupData;
    mChildData = childData;

    // Null inputs become empty containers, so the later methods can call size() and get() without
    // null checks.
    if (mGroupData == null) {
      mGroupData = new ArrayList<G>();
    }
    if (mChildData == null) {
      mChildData = new SparseArray<List<C>>();
    }
  }

  /**
   * 更新选中项的UI
   */
  public void update(int groupPosition, int childPosition) {
    // Both indexes are set before a single notifyDataSetChanged, so the list redraws once with the
    // new highlight.
    mGroupPosition = groupPosition;
    mChildPosition = childPosition;
    notifyDataSetChanged();
  }

  /**
   * 重置所有数据
   */
  public void setData(List<G> groupData, SparseArray<List<C>> childData) {
    mGroupData = groupData;
    mChildData = childData;

    if (mGroupData == null) {
      mGroupData = new ArrayList<G>();
    }
    if (mChildData == null) {
      mChildData = new SparseArray<List<C>>();
    }

    // Old indexes mean nothing for new data, so the selection is cleared and the list redrawn.
    update(-1, -1);
  }

  /**
   * 更新选中的子项
   */
  public void updateChild(int childPosition) {
    // Keeps the selected group and changes only the child index.
    mChildPosition = childPosition;
    notifyDataSetChanged();
  }

  /**
   * 更新某一分组的子级别数据
   */
  public void setChildData(int groupPosition, List<C> cData) {
    // Positions outside the current groups are ignored, so no child list is stored under a key
    // that getChildrenCount would never read.
    if (groupPosition < 0 || groupPosition >= mGroupData.size()) {
      return;
    }

    mChildData.put(groupPosition, cData);
    // Selects the updated group with no child; for example, setChildData(2, list) leaves group 2
    // highlighted and mChildPosition at -1.
    update(groupPosition, -1);
  }

  /**
   * 获取选中组索引号
   */
  public int getCheckedGroupPosition() {
    return mGroupPosition;
  }

  /**
   * 获取选中子项的索引号
   */
  public int getCheckedChildPosition() {
    return mChildPosition;
  }

  /*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroupCount()
	 */
  @Override
  public int getGroupCount() {
    return mGroupData.size();
  }

  /*
   * (non-Javadoc)
   * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
   */
  @Override
  public int getChildrenCount(int groupPosition) {
    if (groupPosition < 0 || groupPosition >= mGroupData.size()) {
      return 0;
    }

    // A group whose key is absent reports 0 children, so the list never asks for its child views.
    return mChildData.get(groupPosition) == null ? 0 : mChildData
        .get(groupPosition).size();
  }

  /*
   * (non-Javadoc)
   * @see android.widget.ExpandableListAdapter#getGroup(int)
   */
  @Override
  public G getGroup(int groupPosition) {
    if (groupPosition < 0 || groupPosition >= mGroupData.size()) {
      return null;
    }

    return mGroupData.get(groupPosition);
  }

  /*
   * (non-Javadoc)
   * @see android.widget.ExpandableListAdapter#getChild(int, int)
   */
  @Override
  public C getChild(int groupPosition, int childPosition) {
    if (groupPosition < 0 || groupPosition >= mGroupData.size()) {
      return null;
    }

    if (mChildData.get(groupPosition) == null) {
      return null;
    }

    if (childPosition < 0 || childPosition >= mChildData.get(groupPosition).size()) {
      return null;
    }

    return mChildData.get(groupPosition).get(childPosition);
  }

  /*
   * (non-Javadoc)
   * @see android.widget.ExpandableListAdapter#getGroupId(int)
   */
  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  /*
   * (non-Javadoc)
   * @see android.widget.ExpandableListAdapter#getChildId(int, int)
   */
  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // A child's id is its index within its own group.
    return childPosition;
  }

  /*
   * (non-Javadoc)
   * @see android.widget.ExpandableListAdapter#hasStableIds()
   */
  @Override
  public boolean hasStableIds() {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see
   * android.widget.ExpandableListAdapter#getGroupView(int, boolean,
   * android.view.View, android.view.ViewGroup)
   */
  public abstract View getGroupView(int groupPosition, boolean isExpanded,
                                    View convertView, ViewGroup parent);

  /**
   * 设置Group的样式
   */
  TextView getTextView(String groupName) {
    // Rows of an AbsListView need AbsListView.LayoutParams; these fill the width and fit the
    // height to the text.
    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView textView = new TextView(mContext);
    textView.setLayoutParams(lp);
    // Center the text vertically
    textView.setGravity(Gravity.CENTER_VERTICAL);
    // Set the text starting position
    textView.setPadding(36, 0, 0, 0);
    // The 36 given to setPadding is in pixels, while the 20 given to setTextSize is in scaled
    // pixels.
    textView.setTextSize(20);
    textView.setTextColor(Color.BLACK);
    textView.setText(groupName);

    return textView;
  }

  /*
   * (non-Javadoc)
   * @see
   * android.widget.ExpandableListAdapter#getChildView(int, int, boolean,
   * android.view.View, android.view.ViewGroup)
   */
  public abstract View getChildView(int groupPosition, int childPosition,
                                    boolean isLastChild, View convertView, ViewGroup parent);

  /*
   * (non-Javadoc)
   * @see
   * android.widget.ExpandableListAdapter#isChildSelectable(int,
   * int)
   */
  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Returning true lets the list deliver click events for child rows.
    return true;
  }
}
