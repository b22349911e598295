/*
 * Three String fields plus a list of Link entries, each a name and url pair.
 */
package com.melmerio.agent.activity.newhouse.entity;

import java.util.List;

public class JinduParam {
    public String progress_zh;
    public String buy_num;
    public String remarks;
    public List<Link> links;
    public static class Link {
        public String name;
        public String url;
    }
}
