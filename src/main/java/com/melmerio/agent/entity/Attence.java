/*
 * One message row shown in a list, linking to a schedule, announcement, client or bargain through
 * its id fields.
 */
package com.melmerio.agent.entity;

public class Attence {

    public String id;
    public String uuid;
    public String agent_name;
    public String source_id;
    public String source_uuid;
    public String schedule_id; //用来获取schedule详情
    public String avatar;
    public String title;
    public String content; //详情
    public String count; // 未读数
    /**
     * index and announcement_id are ints, so they read 0 when unset rather than null, unlike the
     * String fields.
     */
    public int index;
    public int announcement_id; // 用来获取已读未读
    public String client_uuid; //客源标题 带看跳转的判断
    public String client_id; //客源标题 带看跳转的判断
    public String bargain_id; //用来判断是否显示协作按钮
    public String sponsor;
    public boolean is_custom; //true带有协作
}
