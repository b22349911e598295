/*
 * Response list of category/ratio pairs, with ratio kept as the string received.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PjglFcyyEntity extends BaseEntity {
    public List<Data> data;

    public static class Data {
        public String category;
        public String ratio;
    }
}
