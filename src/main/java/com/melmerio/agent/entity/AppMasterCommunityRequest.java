/*
 * Request parameters carrying a single community_id on top of BaseParam.
 */
package com.melmerio.agent.entity;

public class AppMasterCommunityRequest extends BaseParam{
    public String community_id ;
}
