/*
 * Base for single-level list adapters: it holds the backing list, a selected position and a
 * small-screen flag for subclasses, which supply getView and updateUI. setDataSource swaps the
 * list and clears the selection before notifying, while setPosition only records the index and
 * leaves redrawing to the caller.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.melmerio.agent.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
  public Context mContext;
  protected boolean smallScreen;
  public List<T> mDatas;
  protected int mPosition = -1;              //指向当前的选中项

  /**
   * This constructor and the context-only one leave mDatas null until setDataSource is called;
   * getCount and getItem allow for that.
   */
  public BaseListAdapter() {
  }

  public BaseListAdapter(Context context) {
    mContext = context;
    if (context != null) {
      // The flag is true when ScreenUtils reports a width of 720 or less; with a null context it
      // stays false.
      smallScreen = ScreenUtils.getScreenWidth(context) <= 720 ? true : false;
    }
  }

  public BaseListAdapter(Context context, List<T> data) {
    mContext = context;
    if (context != null) {
      smallScreen = ScreenUtils.getScreenWidth(context) <= 720 ? true : false;
    }
    if (data == null) {
      mDatas = new ArrayList<T>();
    } else {
      mDatas = data;
    }

  }

  /**
   * 更新UI
   */
  public abstract void updateUI(int position);

  /**
   * 设置当前选中的Item
   */
  public void setPosition(int position) {
    // Records the index only; no redraw is triggered here.
    mPosition = position;
  }

  /**
   * 获取当前选中项的位置
   */
  public int getPosition() {
    return mPosition;
  }

  /**
   * 获取当前选中项
   */
  public T getPositionItem() {
    // Out-of-range indexes, including the initial -1, return null.
    if (mPosition < 0 || mPosition >= mDatas.size()) {
      return null;
    } else {
      return mDatas.get(mPosition);
    }
  }

  /**
   * 返回当前数据项的索引号
   */
  public int positionOf(T item) {
    // Matching uses equals, so this returns the first equal element's index, or -1 if none is
    // found.
    return mDatas.indexOf(item);
  }


  /**
   * 子类继承时，可向外层提供的静态函数
   * 用于实现列表中Item的位置更换
   */
  public static <T>void swap(List<T> data, int i, int j) {
    // Swaps in place through a temporary, so swap([a,b,c], 0, 2) gives [c,b,a]; the indexes are
    // not checked, so the list's get throws for a bad one.
    T tmp = data.get(i);
    data.set(i, data.get(j));
    data.set(j, tmp);
  }

  @Override
  public int getCount() {
    return mDatas == null ? 0 : mDatas.size();
  }

  @Override
  public T getItem(int position) {
    return mDatas == null ? null : mDatas.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }


  /**
   * 警示提示
   */
  public void AlertToast(String warning) {
    Toast toast = Toast.makeText(mContext, warning, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }


  /**
   * 为适配器设定新的数据源
   */
  public void setDataSource(List<T> ds) {
    if (ds != null) {
      mDatas = ds;
    } else {
      mDatas = new ArrayList<T>();
    }

    // The old index may point past the end of the new list, so the selection is cleared before the
    // redraw.
    mPosition = -1;
    notifyDataSetChanged();
  }

  /**
   * Returns the adapter's own list, not a copy.
   */
  public List<T> getDataSource() {
    return mDatas;
  }

  public void startFileBrowser(String path) {
    // The path is parsed as a Uri and opened with a view intent, so the system picks an app to
    // handle it.
    Uri data = Uri.parse(path);
    Intent intent = new Intent(Intent.ACTION_VIEW, data);
    mContext.startActivity(intent);
  }
}
