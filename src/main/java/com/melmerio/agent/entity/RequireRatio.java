/*
 * Groups a type code, name and key with a list of choices and both single and list values.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RequireRatio {
    public int type;
    public String name;
    public List<String> select;
    public String value;
    public List<String> value1;
    public String key;
}
