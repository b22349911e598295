/*
 * Plain holder for one error log entry: start and error times, parameters, log text, URL and user
 * id. Each field starts as an empty string rather than null.
 */
package com.melmerio.agent.entity;

public class VersionUpgradeLog {
    /**
     * 当前时间
     */
    public String startTime = "";
    /**
     * 异常时间
     */
    public String abnormalTime = "";
    /**
     * 请求参数
     */
    public String parameters = "";
    /**
     * 异常 日志
     */
    public String abnormalLog = "";
    /**
     * 接口url;
     */
    public String url = "";
    /**
     * 用户ID
     */
    public String userID = "";

}
