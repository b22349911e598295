/*
 * Reply to starting a contract: status flag, app id, share url and a data string.
 */
package com.melmerio.agent.entity;

public class StartContract extends BaseEntity {

    public boolean status;
    public String app_id;
    public String mnp_share_url;
    public String data;
}
