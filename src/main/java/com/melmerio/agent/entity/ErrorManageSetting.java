/*
 * Holds a list of keys, each with values that carry a title and a list of type strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 错案管理初始化参数
 */

public class ErrorManageSetting extends BaseEntity {


    public List<Data> data;

    public static class Data {

        public String key;//类型
        public List<Value> value;

        public static class Value {

            public String title;//标题
            public List<String> types;
        }
    }
}
