/*
 * Response carrying an online-college flag and name; a missing flag reads as false.
 */
package com.melmerio.agent.entity;

public class CollegeEntity extends BaseEntity{

    //是否有在线学院
    public boolean if_open_college;
    public String college_name;
}
