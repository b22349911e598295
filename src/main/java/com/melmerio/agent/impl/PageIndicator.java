package com.melmerio.agent.impl;

import androidx.viewpager.widget.ViewPager;

/**
 * Extends OnPageChangeListener so the bound ViewPager can send page events to it. Events can then
 * be passed on to another listener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Bind the indicator to a ViewPager.
	 */
	void setViewPager(ViewPager view);

	/**
	 * Bind the indicator to a ViewPager.
	 */
	void setViewPager(ViewPager view, int initialPosition);

	/**
	 * <p>设置显示第几个item（即：选中第几个）</p>
	 * 
	 * @param item
	 *          要选中的item下标
	 */
	void setCurrentItem(int item);

	/**
	 * <p>当pagerAdapter中的count发生变化时，调用此方法更新视图</p>
	 */
	void notifyDataSetChanged();

	/**
	 * Set a page change listener which will receive forwarded events.
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
