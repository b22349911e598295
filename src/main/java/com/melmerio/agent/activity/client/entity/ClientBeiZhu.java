/*
 * Extends BaseEntity with two description strings and the boolean can_look_edit.
 */
package com.melmerio.agent.activity.client.entity;

import com.melmerio.agent.entity.BaseEntity;

public class ClientBeiZhu extends BaseEntity {

	public String description;
	public boolean can_look_edit;
	public String description_private;
}
