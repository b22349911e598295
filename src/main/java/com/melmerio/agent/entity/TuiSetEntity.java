/*
 * Settings options response. It holds option lists, several as value/name Comm pairs, plus three
 * nested beans whose boolean fields each switch one item of the new offer, look and report
 * selections.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TuiSetEntity extends BaseEntity {
    public String uuid;
    public String org_id;
    public String org_name;
    public boolean can_select_main;     //true：可手动切换主卖和参卖房源   false：无法手动切换
    public List<String> agency_fee_type;
    public List<String> num_type;
    public List<Comm> arch;
    public List<Comm> floors;
    public List<Comm> room;
    public List<Comm> allPrice;
    public List<Comm> sign_status;
    public List<Comm> is_flow;
    public List<Comm> status;
    public List<String> date_type;
    public List<String> payment_methods;
    public List<String> tags;
    public NewOffer new_source_offer_select;
    public NewLook new_source_look_select;
    public NewReport new_source_report_select;
    /**
     * value/name pair shared by seven lists: arch, floors, room, allPrice, sign_status, is_flow
     * and status.
     */
    public static class Comm{
        public String value;
        public String name;
    }
    /**
     * Each flag stays false, Java's default, when never set; NewLook and NewReport follow the same
     * rule.
     */
    public static class NewOffer{
        public boolean expected_at ;
        public boolean door_name  ;
        public boolean community_name  ;
        public boolean remark  ;
        public boolean agent_id  ;
        public boolean confirm_price ;
        public boolean confirmed_at ;
        public boolean links  ;   //true：启用该种类型的推送   false:不启用该种类型推送
    }
    /**
     * agent_id, community_id and description each appear in more than one of these beans, but the
     * beans are separate objects, so setting one never changes another.
     */
    public static class NewLook{
        public boolean new_look_at  ;
        public boolean description ;
        public boolean out_num ;
        public boolean house_type ;
        public boolean community_id;
        public boolean agent_id  ;
        public boolean reminder_time  ;
        public boolean links ;   //true：启用该种类型的推送   false:不启用该种类型推送
    }
    public static class NewReport{
        public boolean client_id  ;
        public boolean previewed_at ;
        public boolean follower_num  ;
        public boolean community_id ;
        public boolean description  ;
        public boolean links  ;   //true：启用该种类型的推送   false:不启用该种类型推送
    }
}
