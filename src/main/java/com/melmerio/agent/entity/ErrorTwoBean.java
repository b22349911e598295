/*
 * Adds one circulation value of type TwoOpenBean.Circulation to the inherited parameters.
 */
package com.melmerio.agent.entity;

/**
 * 错案管理二级查询,继承父类
 */

public class ErrorTwoBean extends BaseParam {
    public TwoOpenBean.Circulation circulation;
}
