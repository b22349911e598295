/*
 * Option lists for the screen, each a list of id/name pairs, plus an add flag and a mobile string.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 装修下拉列表
 */
public class ZxOptionEntity extends BaseEntity {
    public List<Data> category; // 客户类型
    public List<Data> step;//"配置信息"
    public List<Data> status;//下拉列表
    public List<Data> type;//表格信息
    public List<Data> style;
    public boolean can_add;
    public String mobile;


    public static class Data {
        public String id;
        public String name;
    }
}
