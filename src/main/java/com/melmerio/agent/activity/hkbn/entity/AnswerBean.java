package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseEntity;

/**
 * Answer of the automatic reply (自动回复) request.
 */
public class AnswerBean extends BaseEntity {
}
