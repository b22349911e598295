/*
 * Holds three strings: a value, its name and the category it belongs to.
 */
package com.melmerio.agent.activity.client.entity;

public class ClientZnppCategory {
	public String value;
	public String name;
	public String category;
}
