/*
 * Carries the title, category, source ids and content of one record.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class KfdParam {
    public String title;
    public String category;
    public List<String> source_ids;
    public String content;
}
