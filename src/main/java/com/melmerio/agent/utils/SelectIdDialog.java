package com.melmerio.agent.utils;

/**
 * The call record screen declares a field of this type but never creates or uses one.
 */
public class SelectIdDialog {
}
