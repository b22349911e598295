/*
 * Holds a contract detail under data: parties, address, sign type, seal and face flags, related
 * ids and links, lists of nodes, button names, params and pictures, and a NewParam set of
 * uppercase fields. All classes are Serializable for Java serialization.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class ElContractDetail extends BaseEntity implements Serializable{

    public Data data;

    public static class Data implements Serializable{
        public String client_name;
        public String contract_sign_type;
        public String owner_name;
        public String agreement_no;
        public String address;
        /**
         * sign_type alone is an int; the other codes and ids in Data are strings.
         */
        public int sign_type;
        public String client_uuid;
        public String source_uuid;
        public String source_id;
        public String template_name;
        public boolean has_seal;
        public boolean flag;
        public String id;
        /**
         * is_new is a String here, while flags such as has_seal and is_share are booleans.
         */
        public String is_new;
        public String client_come_from;
        public String bargain_type;
        public String client_require;
        public String store_org_id;
        public boolean can_update_bargain_agent;
        public boolean not_open_face;
        public String org_name;
        public String store_agent;
        public boolean if_view_pics;
        public String contract_org_id;
        public String contract_agent_id;
        public String org_id;
        public String store_org_name;
        public String client_id;
        public String signed_contract_link;
        public String sale_price;
        public String bargain_id;
        public String source_come_from;
        public String agent_id;
        public String contract_id;
        public String download_link;
        public String fadada_link;
        public boolean is_share;
        public boolean can_edit;
        public String contract_setting_id;
        public String type_class;
        /**
         * NewParam is a static class of the outer type, not of Data, so it is written
         * ElContractDetail.NewParam.
         */
        public NewParam new_params;
        /**
         * Java serialization of Data needs Node, Param and Pic elements to be Serializable too
         * when their lists are non-empty; Pic already is.
         */
        public List<Node> finalNode;
        public List<String> button;
        public List<Param> params;
        public List<Pic> pics;

        public static class Pic implements Serializable{
            public String name;
            public String suffix;
            public String category;
            public String agent_id;
            public String id;
            public String link;
        }
    }
    public static class NewParam  implements Serializable{

        /**
         * Each field is a plain string named in uppercase letters, used as it stands.
         */
        public String ZLQSR;
        public String FKFS;
        public String WYDZ;
        public String KHXM;
        public String YZXM;
        public String YZDH;
        public String ZLJZR;
        public String CQZH;
        public String FWMJ;
        public String FZFS;
        public String QYRQ;
        public String YZJXX;
        public String CJXX;
        public String FWJZMJ;
        public String ZLQZR;
        public String KHDH;
        public String FWZL;

    }
}
