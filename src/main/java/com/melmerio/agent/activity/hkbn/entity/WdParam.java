/*
 * Saves a named, described condition set together with its list of Answer entries.
 */
package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * @desc: 委托条件配置保存入参
 */

public class WdParam extends BaseParam {
    public List<Answer> auto_res;
    public String name;//委托条件问答名称
    public String desc;//	委托条件描述
}
