/*
 * List of entries, each holding a category string and a content string.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class CygjEntity extends BaseEntity {
    public List<Data> data;

    public class Data {
        public String category;//cylb 	cyjy
        public String content;
    }

}
