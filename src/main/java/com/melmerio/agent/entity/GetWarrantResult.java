package com.melmerio.agent.entity;

import java.util.List;

/**
 * One page of the warrant (权证) list.
 */
public class GetWarrantResult extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String agreement_no;
        public String deal_name;
        public String owner_name;
        public String client_name;
        public String transfer_type;
        /** 待启动, 办理中, 完成过户 ... */
        public String status;
        public String created_at;
    }
}
