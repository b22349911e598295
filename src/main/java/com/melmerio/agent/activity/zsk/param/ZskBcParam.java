/*
 * Plain holder for one entry's category, type, title, content, status and attached Access items.
 */
package com.melmerio.agent.activity.zsk.param;

import com.melmerio.agent.entity.Access;

import java.util.List;

public class ZskBcParam {

	public String category;
	public List<Access> accessories;
	public String type;
	public String title;
	public String content;
	public String status;
}
