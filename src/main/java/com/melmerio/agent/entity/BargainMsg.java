package com.melmerio.agent.entity;

import java.io.Serializable;

/**
 * Serializable message filter. Every field is a string and stays null unless set.
 */
public class BargainMsg extends BaseParam implements Serializable {
    public String box_type;

    public String type;  //消息类型  审批： receive_approve   客户： receive_customer_bargain   谈单： transactions_confirmed   系统消息：xm_transactions    金账本：cp_commisions （晋升的时候，系统消息：receive_trans redis  客户：receive_merge   谈单：receive_shrinkage   审批：receive_sharing  金账本：commission_statements ）
    public String keyword;
    public String status ;
    public String relation_type;
    public String start_at;
    public String end_at;

}
