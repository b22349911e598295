package com.melmerio.agent.widget;

/**
 * The message screens and adapters declare a field of this type but never create or use one.
 */
public class GuideView {
}
