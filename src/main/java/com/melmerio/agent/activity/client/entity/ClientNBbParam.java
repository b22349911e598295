/*
 * Serializable holder tying an agent and follower count to a client and client phone, with a
 * description, a preview time and two nested lists of links and communities. The nested Link and
 * Community classes implement Serializable too, because Java serialization needs every object
 * reached from the root to be serializable.
 */
package com.melmerio.agent.activity.client.entity;

import com.melmerio.agent.entity.Param1;

import java.io.Serializable;
import java.util.List;

public class ClientNBbParam implements Serializable{
	public String agent_id;
	public String follower_num;
	public String description;
	public String client_id;
	public String client_phone_id;
	public List<Link> links;
	public List<Community> communitys;
	public String previewed_at;

	public static class Link implements Serializable{
		public String link;
		public String name;
	}

	public static class Community implements Serializable{
		public String id;
		public String address;
		public String title;
		public String url;
		/**
		 * Each community carries its own list of Param1 custom fields.
		 */
		public List<Param1> custom_field;
	}

}
