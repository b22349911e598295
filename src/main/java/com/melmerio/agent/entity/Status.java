/*
 * Request parameter carrying only a status string, set through the constructor.
 */
package com.melmerio.agent.entity;

public class Status extends BaseParam {
    public String status;

    public Status(String status) {
        this.status = status;
    }
}
