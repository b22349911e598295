/*
 * Response listing cities with int id, name and pinyin.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class City extends BaseEntity {
    public List<Data> data;

    public static class Data {

        public int id;
        public String name;
        public String pinyin;

    }

}
