/*
 * Plain holder for a name, a URL and an extension string.
 */
package com.melmerio.agent.entity;

public class Access {
    public String name;
    public String url;
    public String ext;
}
