/*
 * Response holding four lists of strings, each under a Chinese field name.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class JifenEntity extends BaseEntity{
    public List<String> 房源积分;
    public List<String> 拓展积分;
    public List<String> 客源积分;
    public List<String> 新房积分;
}
