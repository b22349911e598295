/*
 * Wraps a list of CommunityDetail.AroundInfo items, reusing that nested type instead of declaring
 * one here.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class LpAroundListEntity extends BaseEntity {

    public List<CommunityDetail.AroundInfo> data;
}
