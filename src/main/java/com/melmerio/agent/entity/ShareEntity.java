/*
 * Share response whose data holds share links, mnp fields, other identifiers and the is_share_new
 * flag. Both classes are Serializable, which is required because the outer object holds a DataBean
 * field that Java serialization must also write.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class ShareEntity extends BaseEntity  implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String share_link;
        public String pic_share_link;
        public String mnp_share_url;
        public String jump_mnp_url;
        public String mnp_server_id;
        public String shareMnp;
        public String mnpImageCode;
        public String mnp_bind_url;
        public String hotTemp;

        public String app_id;
        public String mnp_openid;
        public String loushu_url;
        public String crm_source_id;
        public boolean is_share_new;
    }
}
