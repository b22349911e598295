/*
 * Status request with an optional log description; log stays null unless assigned.
 */
package com.melmerio.agent.entity;

public class Status1 extends BaseParam {
    public String status;

    public Log log;

    public Status1(String status) {
        this.status = status;
    }

    public static class Log{
        public String description;
    }
}
