package com.melmerio.agent.adapter;

/**
 * Adapter type of NhClientDetailActivity's supporting-facility grid field. That screen declares the
 * field but never creates or calls it, so the type carries no members.
 */
public class SupportGridviewApapter {
}
