/*
 * Serializable name and link string pair, used for image entries.
 */
package com.melmerio.agent.activity.pjgl.entity;

import java.io.Serializable;

public class Link implements Serializable {
    public String name;
    public String link;
}
