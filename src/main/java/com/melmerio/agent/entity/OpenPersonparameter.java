/*
 * Request parameters holding one agent id, a category string and a list of org ids.
 */
package com.melmerio.agent.entity;

import java.util.List;

//获取多门店下一级人
public class OpenPersonparameter extends BaseParam {
    public String agent_id;
    public String category;//值返回local
    public List<String> org_id;
}
