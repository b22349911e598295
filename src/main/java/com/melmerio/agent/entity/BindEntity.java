/*
 * Binding-status response with a path, a boolean flag and a nested Crm record.
 */
package com.melmerio.agent.entity;

public class BindEntity extends BaseEntity {

    public String path;
    public boolean wechat_official_account_is_bind;
    public Crm crm;

    /**
     * Crm is an inner class, so each instance belongs to an enclosing BindEntity.
     */
    public class Crm {
        public boolean is_bind;
        public String mnp_bind_url;
        public String bind_status;
        public String title;
    }
}
