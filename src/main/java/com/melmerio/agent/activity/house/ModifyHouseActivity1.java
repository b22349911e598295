package com.melmerio.agent.activity.house;

/**
 * Edit screen that the house list and detail open for location "tianjin" (extras "id", "uuid";
 * result under the caller's request code). It edits the house the same way as
 * HouseAddEditInfoActivity.
 */
public class ModifyHouseActivity1 extends HouseAddEditInfoActivity {
}
