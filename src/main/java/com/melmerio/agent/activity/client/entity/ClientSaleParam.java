/*
 * Sale search criteria that extend BaseParam. Numeric bounds such as area, price, age, floor and
 * room counts are Range objects, multi-choice options are string lists, and single choices,
 * including the payment amounts, are strings.
 */
package com.melmerio.agent.activity.client.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.Range;

import java.util.List;

public class ClientSaleParam extends BaseParam{
	public String urgency;
	public String type;
	public Range archsqure_range;
	public Range price_range;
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
	public String down_pay;
	public String month_pay;
	public String education;
	public List<String> arch_type;
	public List<String> direction;
	public List<String> decoration_level;
	public List<String> pay_way;
	public List<String> supporting;
	public List<Tag> custom_tags;
	
	/**
	 * One custom tag: a string key plus whether it is selected; ClientRentParam.custom_tags uses
	 * this same type.
	 */
	public static class Tag{
		public String key;
		public boolean selected;
	}
}
