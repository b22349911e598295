/*
 * Request parameter with a category and a page_size preset to the string "15".
 */
package com.melmerio.agent.entity;

/**
 * 经纪人加载数据类
 */
public class TrainParam {
    public String category;
    public String page_size = "15";
}
