/*
 * Response whose data key is read into a single ClientSource object.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetClientSourceResult extends BaseEntity {
	
	@SerializedName("data")
	public ClientSource clientSource;
	
}
