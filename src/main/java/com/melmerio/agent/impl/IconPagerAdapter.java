package com.melmerio.agent.impl;

/**
 * Supplies an icon resource for each page, and getCount gives the number of pages.
 */
public interface IconPagerAdapter {
	/**
	 * Get icon representing the page at {@code index} in the adapter.
	 */
	int getIconResId(int index);

	int getCount();

}
