/*
 * Four boolean flags for one client, each false when its key is absent.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class ClientTags implements Serializable{

    public boolean a;
    public boolean e;
    public boolean s;
    public boolean u;
}
