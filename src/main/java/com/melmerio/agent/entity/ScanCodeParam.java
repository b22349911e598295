/*
 * Pairs an agent_id with a uuid, both kept as strings.
 */
package com.melmerio.agent.entity;

public class ScanCodeParam extends BaseParam {

    /**
     * agent_id : 1
     * uuid : 202118714160f8b23718f7c
     */

    public String agent_id;
    public String uuid;
}
