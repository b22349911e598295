/*
 * Response whose data key is read into a private HouseInfo that only getHouseinfo exposes, plus a
 * HouseSource.Error holder.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetHouseInfoResult extends BaseEntity {

	@SerializedName("data")
	private HouseInfo houseinfo;
	public HouseSource.Error errors;

	public HouseInfo getHouseinfo() {
		return houseinfo;
	}

}
