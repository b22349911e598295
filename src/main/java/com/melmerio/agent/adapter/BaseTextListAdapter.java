/*
 * Adds a text color and size to the list adapter base, defaulting to 0 and 15 unless they are
 * given; the no-argument constructor leaves both at 0 and mDatas null.
 */
package com.melmerio.agent.adapter;

import android.content.Context;

import java.util.List;

public abstract class BaseTextListAdapter<T> extends BaseListAdapter<T> {
  protected static final int DEFAULT_TEXT_COLOR = 0;
  protected static final int DEFAULT_TEXT_SIZE = 15;

  protected int mTextColor;
  protected int mTextSize;

  public BaseTextListAdapter() {
  }

  public BaseTextListAdapter(Context context, List<T> data) {
    super(context, data);

    mTextColor = DEFAULT_TEXT_COLOR;
    mTextSize = DEFAULT_TEXT_SIZE;
  }

  public BaseTextListAdapter(Context context, List<T> data, int color, int size) {
    super(context, data);

    mTextColor = color;
    mTextSize = size;
  }
}
