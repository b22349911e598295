package com.melmerio.agent.activity.hkbn.entity;

/**
 * One automatic reply (自动回复) of the agent's shop.
 */
public class Answer {
}
