package com.melmerio.agent.activity.hkb.modle;

/**
 * A message of the 获客宝 chat history.
 */
public class Message {
}
