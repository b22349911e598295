/*
 * Holds one community's details, which the data key fills into CommunityInfo through Gson
 * SerializedName mappings. CommunityInfo and Pic implement Serializable, so an instance with its
 * image list can go through Java serialization as a whole. Besides the pics list of Pic records,
 * CommunityInfo carries a second image list, photo, of NewHouseImage.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCommunityInfoResult extends BaseEntity {
	@SerializedName("data")
	public CommunityInfo communityInfo;

	public static class CommunityInfo implements Serializable{

		/**
		 * id : 31
		 * title : 颐海汇金融中心
		 * description :
		 * lvhulv : 200
		 * tingchewei : 1100
		 * wuyegongsi : 青岛地铁物业
		 * lat :
		 * pos_coy : 22
		 * pos_cox : 33
		 * address : 黄岛区东海西路
		 * rongjilv : 3.20
		 * wuyefei : 3.20
		 * district : 市南区
		 * jungong : 2012
		 */

		@SerializedName("id") public int id;
		@SerializedName("title") public String title;
		@SerializedName("description") public String description;
		@SerializedName("lvhulv") public String lvhulv;
		@SerializedName("tingchewei") public String tingchewei;
		@SerializedName("wuyegongsi") public String wuyegongsi;
		/**
		 * lat, lng and wuyedianhua have no SerializedName, so by default their keys are the field
		 * names; the sample shows lat empty.
		 */
		public String lat;
		public String lng;
		/**
		 * pos_coy and pos_cox map to posCoy and posCox as strings, 22 and 33 in the sample, so
		 * parse them before numeric use.
		 */
		@SerializedName("pos_coy") public String posCoy;
		@SerializedName("pos_cox") public String posCox;
		@SerializedName("address") public String address;
		/**
		 * rongjilv and wuyefei stay strings, so a value such as 3.20 keeps its trailing zero.
		 */
		@SerializedName("rongjilv") public String rongjilv;
		@SerializedName("wuyefei") public String wuyefei;
		@SerializedName("district") public String district;
		@SerializedName("jungong") public String jungong;
		/**
		 * lease_house_num and sale_house_num are ints and read as 0 when the keys are absent.
		 */
		@SerializedName("lease_house_num") public int leaseHouseNum;
		@SerializedName("sale_house_num") public int saleHouseNum;
		public String wuyedianhua;
		@SerializedName("kaifashang") public String kaifashang;
		@SerializedName("room_num") public String roomNum;
		@SerializedName("community_type") public List<String> communityType;
		@SerializedName("pics")
		public List<Pic> pics;

		/**
		 * photo has no SerializedName and reads the photo key by default.
		 */
		public List<NewHouseImage> photo;
	}


	/**
	 * One image record; link is a relative path under pics/ in the sample, and created_at and
	 * updated_at are date-time strings.
	 */
	public static class Pic implements Serializable {

		/**
		 * id : 34
		 * imageable_id : 12
		 * imageable_type : Hyb\Community
		 * link : pics/20190154070.xPkapA.png
		 * name :
		 * created_at : 2019-01-16 10:30:49
		 * updated_at : 2019-01-16 10:31:03
		 * album_id : 1
		 * order : 0
		 */

		@SerializedName("id") public int id;
		@SerializedName("imageable_id") public int imageableId;
		@SerializedName("imageable_type") public String imageableType;
		@SerializedName( "link") public String link;
		@SerializedName( "name") public String name;
		@SerializedName( "created_at") public String createdAt;
		@SerializedName( "updated_at") public String updatedAt;
		/**
		 * album_id and order are ints, so absent values read as 0.
		 */
		@SerializedName( "album_id") public int albumId;
		@SerializedName( "order") public int order;
	}
}
