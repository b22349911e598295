package com.melmerio.agent.entity;

import java.util.List;

public class AddSchedule extends BaseParam {

    /**
     * source_id : 关联私盘货源ID
     * trackable_type : 关联类型
     * trackable_id : 关联ID
     * type : 行程类型
     * sponsor_pos_coy : 纬度
     * sponsor_pos_cox : 经度
     * sponsor_address : 地址
     * due_at : 到期时间
     * photographer_id : 摄影人
     */

    public String source_id;
    public String source_uuid;
    public String trackable_type;
    public String trackable_id;
    public String type;// 行程类型 survey 踩盘、 video 约拍、 sign 签单、 report 交单
    public String sponsor;// 申请人
    public String sponsor_pos_coy;
    public String sponsor_pos_cox;
    public String sponsor_address;
    public String due_at;
    public String description;// 描述
    public String photographer_id;
    public String inviterable_type;
    public String inviterable_id;
    /**
     * The inviterable list and the single inviterable_type and inviterable_id pair are separate
     * fields, set independently.
     */
    public List<InviterableBean> inviterable;

    public static class InviterableBean {
        public String inviterable_id;
        public String due_at;
        public String uuid;


        /**
         * No-argument constructor, so all fields stay null.
         */
        public InviterableBean() {
        }

        /**
         * Leaves uuid null.
         */
        public InviterableBean(String inviterable_id, String due_at) {
            this.inviterable_id = inviterable_id;
            this.due_at = due_at;
        }

        public InviterableBean(String inviterable_id, String due_at, String uuid) {
            this.inviterable_id = inviterable_id;
            this.due_at = due_at;
            this.uuid = uuid;
        }
    }
}
