/*
 * Paged client list: data is read into clientList, alongside a Meta object and a list of key/value
 * Type pairs.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetClientListResult extends BaseEntity{
	@SerializedName("data")
	public List<ClientInfo> clientList;
	public Meta meta;
	public List<Type> types;
	
	public static class Type {
		public String key;
		public String value;
	}
}
