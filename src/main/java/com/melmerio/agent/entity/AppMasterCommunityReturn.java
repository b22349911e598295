/*
 * Result pairing a master community id with its title; both start as empty strings.
 */
package com.melmerio.agent.entity;

public class AppMasterCommunityReturn extends BaseEntity{
    public String master_community_id = "";
    public String title = "";

    @Override
    public String toString() {
        return "AppMasterCommunityReturn{" +
                "master_community_id='" + master_community_id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
