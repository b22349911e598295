/*
 * Response wrapper adding a single status string.
 */
package com.melmerio.agent.entity;

public class PanoramaStatus extends BaseEntity {

    public String status;
}
