/*
 * Holds a single url string besides the fields inherited from BaseEntity.
 */
package com.melmerio.agent.entity;

public class GetAppIconLink extends BaseEntity {

    public String url;
}
