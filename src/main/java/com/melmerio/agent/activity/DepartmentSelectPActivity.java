package com.melmerio.agent.activity;

/**
 * Org picker for scopes: unless the "index" extra is "1" (department only), the opened org also
 * lists its agents. An org comes back with result code 1 and org_id, org_name; an agent adds its
 * id and name.
 */
public class DepartmentSelectPActivity extends DepartmentActivity {
    @Override
    protected boolean withAgents() {
        return !"1".equals(getIntent().getStringExtra("index"));
    }
}
