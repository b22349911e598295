/*
 * Wrapper that holds one VrImage in a public field, with no behaviour.
 */
package com.melmerio.agent.activity.newhouselz.entity;

import com.melmerio.agent.entity.VrImage;

/**
 * 获取VR信息
 */
public class LzGetVrImage {
    public VrImage vrImage;
}
