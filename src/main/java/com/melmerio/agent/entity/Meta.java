/*
 * Wrapper whose only member is a Pagination object.
 */
package com.melmerio.agent.entity;

public class Meta {

    /**
     * pagination : {"total":4,"count":4,"per_page":15,"current_page":1,"total_pages":1,"links":[]}
     */

    public Pagination pagination;

}
