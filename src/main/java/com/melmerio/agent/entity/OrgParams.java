/*
 * Request parameters pairing a keyword search with a list of org ids.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class OrgParams extends BaseParam {
    public String keywords;
    public List<String> org_id;
}
