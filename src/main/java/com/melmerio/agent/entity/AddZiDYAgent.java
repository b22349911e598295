/*
 * Request parameters naming an agent id, a category and an organisation id.
 */
package com.melmerio.agent.entity;

public class AddZiDYAgent extends BaseParam {

    /**
     * category : able
     * org_id : 216
     */

    public String agent_id;
    public String category;
    public String org_id;

}
