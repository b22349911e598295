/*
 * Response with one client, read from the data key into clientInfo or from the client key into
 * client, plus a ClientSource.Error holder.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetClientInfoResult extends BaseEntity {

	@SerializedName("data")
	public ClientInfo clientInfo;
	
	public ClientSource.Error errors;

	public ClientInfo client;
}
