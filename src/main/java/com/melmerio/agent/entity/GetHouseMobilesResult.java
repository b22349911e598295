/*
 * Holds a house's phone numbers and contacts parsed by Gson, with caller groups, a scope message
 * and an is_call_owner flag.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetHouseMobilesResult extends BaseEntity {

    public List<Mobile> data;

    public List<Mobile> contacts;

    public class CallBean {
        public String title;
        public List<HouseInfo.CallersBean> callers;
    }

    public HouseInfo.CallBean callers;

    public String community_scope_message;

    public boolean is_call_owner;
}
