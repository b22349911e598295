/*
 * Response wrapper whose data is a single SheysTime day.
 */
package com.melmerio.agent.entity;

public class SheysTimeEntity extends BaseEntity{
   public SheysTime data;
}
