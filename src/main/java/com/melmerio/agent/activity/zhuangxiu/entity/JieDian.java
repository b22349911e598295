/*
 * Plain pair of a progress stage label and its selection flag.
 */
package com.melmerio.agent.activity.zhuangxiu.entity;

public class JieDian {
    public String jieduan;//进度名字
    public boolean isSelected;//是否选中
}
