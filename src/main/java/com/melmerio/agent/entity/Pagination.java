/*
 * Page metadata; the annotations map snake_case keys onto camelCase fields, while total and count
 * keep their own names.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    /**
     * total : 52
     * count : 17
     * per_page : 20
     * current_page : 1
     * total_pages : 3
     */

    public int total;
    public int count;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("current_page")
    public int currentPage;
    /**
     * In the sample, total_pages 3 matches 52 items at 20 per page, rounded up.
     */
    @SerializedName("total_pages")
    public int totalPages;
}
