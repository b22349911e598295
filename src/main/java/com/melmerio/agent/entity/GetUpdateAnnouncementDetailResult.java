/*
 * Wraps one AnnouncementDetail in data on top of BaseEntity.
 */
package com.melmerio.agent.entity;

public class GetUpdateAnnouncementDetailResult extends BaseEntity {

    public AnnouncementDetail data;
    
}
