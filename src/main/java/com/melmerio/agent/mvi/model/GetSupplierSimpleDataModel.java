/*
 * Holds one page of supplier rows with its paging fields, kept as strings.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetSupplierSimpleDataModel extends BaseEntity{


    public String current_page;
    public String from;
    /**
     * Typed Object, unlike next_page_url, so it accepts any value type, including null.
     */
    public Object prev_page_url;
    public String path;
    public String per_page;
    public String next_page_url;
    public String to;
    public List<GetSupplierSimpleDataModelDataDTO> data;


    public static class GetSupplierSimpleDataModelDataDTO {

        public String id;
        public String status;
        public String name;
        public String code;


    }
}
