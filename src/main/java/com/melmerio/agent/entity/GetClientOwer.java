/*
 * Response holding data and data_reverse as two plain strings.
 */
package com.melmerio.agent.entity;

public class GetClientOwer extends BaseEntity {

	public String data_reverse;
	/**
	 * 客户归属
	 */
	public String data;
}
