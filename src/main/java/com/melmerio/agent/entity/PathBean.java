/*
 * Wraps one path string, set only through the constructor and read through getPath.
 */
package com.melmerio.agent.entity;

public class PathBean {
    private String path;
public PathBean(){}
    public PathBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

}
