/*
 * BaseParam subclass carrying a list of TpImage entries under source_pics.
 */
package com.melmerio.agent.activity.house.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.TpImage;

import java.util.List;

public class TpParam extends BaseParam {

    public List<TpImage> source_pics;
}
