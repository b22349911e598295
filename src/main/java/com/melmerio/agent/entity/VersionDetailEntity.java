/*
 * Holds one version's creation time, tag, link, content and feature text, all as strings.
 */
package com.melmerio.agent.entity;

public class VersionDetailEntity extends BaseEntity {

    public String created_at;
    public String tag;
    public String link;
    public String content;
    public String feature;
}
