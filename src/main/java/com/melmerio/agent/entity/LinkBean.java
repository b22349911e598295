/*
 * Response carrying one link string besides the BaseEntity fields.
 */
package com.melmerio.agent.entity;

public class LinkBean extends BaseEntity {
    public String link;
}
