/*
 * Response with client and source keyword lists that share the Common shape, plus a plain list of
 * card type strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class KqEntity extends BaseEntity {

    public List<Common> client_keywords;

    public List<Common> source_keywords;

    public List<String> card_types;

    public static class Common{
        public String id;
        public String type;
        public String name;
        public String category;
        public String keyword;
        public String contract_setting_id;
        public String created_at;
        public String updated_at;
    }
}
