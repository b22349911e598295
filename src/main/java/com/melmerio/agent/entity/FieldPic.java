/*
 * Wraps a list of picture items whose element type is declared inside FieldClickActivity.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.kaoqin.FieldClickActivity;

import java.util.List;

public class FieldPic extends BaseEntity {
    public List<FieldClickActivity.PicBean> data;
}
