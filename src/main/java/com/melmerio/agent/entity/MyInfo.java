/*
 * Response wrapper whose data object holds a single UserInfo under user_info.
 */
package com.melmerio.agent.entity;

public class MyInfo extends BaseEntity {


    public Data data;

    public static class Data {

        public UserInfo user_info;

    }
}
