/*
 * Groups a list of Mobile entries with three booleans and a callers value typed
 * HouseSource.CallBean. CallBean and CallersBean here are inner, not static, classes, so building
 * one with new needs an enclosing HouseMobile.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseMobile extends BaseEntity {

    /**
     * 参考价格
     */
    public List<Mobile> data;
    /**
     * 获取号码类型
     */
    public boolean is_call_owner;
    /**
     * 降低高低价
     */
    public boolean if_source_client_return;
    /**
     *录屏是否弹窗
     */
    public boolean if_ckdh_trace_config;
    public HouseSource.CallBean callers;


    /**
     * 业主 未验证
     */
    public class CallBean {

        public String title ;
        /**
         * 业主 未验证
         */
        public List<HouseSource.CallersBean> callers;


    }
    public class CallersBean {
        public String name;
        public String type;
        public int value;
    }


}
