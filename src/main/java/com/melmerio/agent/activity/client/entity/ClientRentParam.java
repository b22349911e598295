/*
 * Rental search criteria that mirror ClientSaleParam field for field, except rent_price_range
 * replaces price_range and lease_pay_way replaces pay_way. There is no down_pay or month_pay, and
 * the class does not extend BaseParam. Numeric bounds are Range objects, multi-choice options are
 * string lists, and single choices are strings.
 */
package com.melmerio.agent.activity.client.entity;

import com.melmerio.agent.entity.Range;

import java.util.List;

public class ClientRentParam {
	public String urgency;
	public String type;
	public Range archsqure_range;
	public Range rent_price_range;
	public Range age_range;
	public Range floor_range;
	public Range room;
	public Range hall;
	public Range toilet;
	public String subway;
	public String city_id;
	public List<String> district_id;
	public String community_type;
	public List<String> community_id;
	public List<String> business_id;
	public String allPay;
	public String education;
	public List<String> arch_type;
	public List<String> direction;
	public List<String> decoration_level;
	public List<String> lease_pay_way;
	public List<String> supporting;
	/**
	 * Reuses ClientSaleParam.Tag, so a change to that nested class affects both the sale and the
	 * rent criteria.
	 */
	public List<ClientSaleParam.Tag> custom_tags;
}
