/*
 * Pager adapter over a list in which each page is represented by its own View. isViewFromObject
 * compares identities and destroyItem removes that object from the container, so a subclass's
 * instantiateItem must add the page View and return it.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasePagerAdapter<T> extends PagerAdapter {
  protected Context mContext;
  protected List<T> mDataList;

  public BasePagerAdapter(Context context, List<T> data) {
    mContext = context;

    if (data == null) {
      mDataList = new ArrayList<T>();
    } else {
      mDataList = data;
    }
  }

  /**
   * 获取某一位置上的数据
   */
  public T getItem(int position) {
    // Equivalent to position >= size; pages out of range return null.
    if (position < 0 || position > mDataList.size() - 1) {
      return null;
    }
    return mDataList.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mDataList.size();
  }

  /**
   * 获取数据源
   */
  public List<T> getDataSource() {
    return mDataList;
  }

}
