/*
 * Parameter with a log description; status starts as "invalid" unless reassigned.
 */
package com.melmerio.agent.entity;

public class TrackExcuse extends BaseParam {
    public Log log;
    public String status="invalid";
    public static class Log{
        public String description;
    }
}
