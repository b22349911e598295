/*
 * Adds string filters and a page size, defaulting to 10, to the inherited organization list
 * parameters.
 */
package com.melmerio.agent.entity;

public class EntrustMoneySearchParam extends BaseListOrgParamer {
    public String type;
    public String lease;
    public String only_type;
    public String uuid;
    public String verify_status;
    public String date_type;
    public String start_at;
    public String end_at;
    public String new_status;
    public String code_type;
    public String decorate_status;

    public int page_size = 10;
}
