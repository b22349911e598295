/*
 * Plain holder for a request body made of free text plus a list of file link strings.
 */
package com.melmerio.agent.activity.kaoqin.entity;

import java.util.List;

public class BkParam {
    public String apply_content;
    public List<String> file_links;
}
