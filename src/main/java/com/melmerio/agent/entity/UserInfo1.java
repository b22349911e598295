/*
 * Carries a list of org_ids strings and is Java-serializable.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo1 implements Serializable {
    public List<String> org_ids;
}
