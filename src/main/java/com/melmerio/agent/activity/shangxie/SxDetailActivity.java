package com.melmerio.agent.activity.shangxie;

import com.melmerio.agent.activity.house.HouseDetailActivity2;

/**
 * 商写房源详情: an office or shop listing (source_type "2") opened by its "id" and "category"
 * extras. Such listings are stored and served as houses, so the house detail screen shows them.
 */
public class SxDetailActivity extends HouseDetailActivity2 {
}
