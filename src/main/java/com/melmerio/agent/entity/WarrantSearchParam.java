/*
 * Search filters: a date range with its date type, bank, status, code fields and an org id list.
 * The page size is 10 unless the caller changes it.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WarrantSearchParam extends BaseParam {


    public String date_type_min;
    public String date_type_max;
    public String date_type;
    public String type;
    public String bank;
    public String status;
    public String code;
    public String code_type;
    public String deal_id;
    public List<String> org_id;
    public int page_size=10;
}
