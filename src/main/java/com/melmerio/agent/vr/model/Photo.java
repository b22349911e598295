package com.melmerio.agent.vr.model;

/**
 * A photo taken with the 360 camera (VRLookActivity keeps one as its thumbnail).
 */
public class Photo {
}
