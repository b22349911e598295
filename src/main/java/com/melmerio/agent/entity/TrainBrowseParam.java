/*
 * Request parameter with a training id and a page_size preset to the string "20".
 */
package com.melmerio.agent.entity;

public class TrainBrowseParam {
    public String training_id;
    public String page_size = "20";
}
