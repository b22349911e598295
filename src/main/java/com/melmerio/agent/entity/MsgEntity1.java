/*
 * Same layout as MsgEntity with more fields, but the nested Data and Cutomer are separate types
 * and some value types differ: agent_unread is an Integer and is_read a String.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class MsgEntity1 extends BaseEntity {

	public List<Data> data;


	public static class Data {
		public String id;
		public String body;
		public String message;
		public String content;
		public String customer_uuid;
		public String updated_at;
		public String created_at;
		public String updated_at_str;
		/**
		 * agent_unread is a boxed Integer that can be null; unboxing it in arithmetic throws
		 * NullPointerException when it is null.
		 */
		public Integer agent_unread;
		public String is_read;
		public Cutomer customer;
		public String emp_id; //信息所属客户经理 id
		public String customer_id; //信息所属的客户id
		public String type; //1  新线索
		public String title; //消息标题

		public static class Cutomer {


			public String id;
			public String uuid;
			public String avatar;
			public String nickname;
			public int relation_wx; //1=委托人, 0=非委托人
			public String date;
			public String sex;
			public String mobile;
			public String birthday;
			public String city;
			public String chat_num;
			public String marked_num;
			public String followed_num;

		}
	}
}
