package com.melmerio.agent.activity.shangxie;

import com.melmerio.agent.activity.house.HouseAddEditInfoActivity;

/**
 * 商写房源基础信息: adds an office or shop listing (the "house" extra carries source_type "2") or
 * edits one by its "id" extra, with the same extras and form as a house.
 */
public class SxAddEditInfoActivity extends HouseAddEditInfoActivity {
}
