package com.melmerio.agent.activity;

/**
 * Org picker that the listing screens open to move a listing to the public pool (公盘): the same
 * tree and result (code 1, org_id, org_name) as DepartmentActivity.
 */
public class DepartmentPUActivity extends DepartmentActivity {
}
