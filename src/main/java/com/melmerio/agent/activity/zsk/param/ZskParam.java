/*
 * Holds list-query filters (type, category, keywords, status) and paging, twenty items per page by
 * default.
 */
package com.melmerio.agent.activity.zsk.param;

public class ZskParam {

	public String type;
	public String category;//类别
	public String keywords;//关键词
	public String status;
	public String page;
	public String page_size = "20";
}
