/*
 * Serializable criteria set. Unlike ClientSaleParam, every range and count here is a single string
 * rather than a Range; only community and business are lists.
 */
package com.melmerio.agent.activity.client.entity;

import java.io.Serializable;
import java.util.List;

public class ClientZnppParam implements Serializable{

	public List<String> community;
	public String hall;
	public String direction;
	public String floor_range;
	public String price_range;
	public String age_range;
	public String source_time_limit;
	public String arch_type;
	public String ownership_type;
	public String square;
	public String rent_price_range;
	public String decoration_level;
	public String toilet;
	public String room;
	public List<String> business;
}
