/*
 * Serializable record of one attached file: its name, suffix, link and creation time string.
 */
package com.melmerio.agent.activity.newhouselz.entity;

import java.io.Serializable;

public class PhotoLink implements Serializable{
    public String create_at;
    public String name;
    public String suffix;
    public String link;
}
