/*
 * Response whose data key is read into the nested HouseInfo type of GetHouseListResult.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetHouseListInfoResult extends BaseEntity {

	@SerializedName("data")
	public GetHouseListResult.HouseInfo houseinfo;

}
