/*
 * Pairs a source id with image entries; creating a VrFirstImage.Data needs a VrFirstImage
 * instance.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VrParam {

    public String source_id;
    public List<VrFirstImage.Data> datas;
}
