/*
 * Plain holder for a client's basic attributes (name, type, status, source, city, gender, level,
 * purpose), each kept as a public string field.
 */
package com.melmerio.agent.activity.client.entity;

public class ClientBaseParam {

	public String name;
	public String type;
	public String client_status;
	public String come_from;
	public String city_id;
	public String gender;
	public String client_level;
	public String purpose;
}
