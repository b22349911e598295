/*
 * Request parameters with a remark, a received_at time and an agent id.
 */
package com.melmerio.agent.entity;

public class NewHouseTrackConfirm extends BaseParam {

    public String remark;
    public String received_at;
    public String agent_id;


}
