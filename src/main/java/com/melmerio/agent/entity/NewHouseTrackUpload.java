package com.melmerio.agent.entity;

/**
 * Body of the new-house look (带看) upload request; carries the common client fields of BaseParam.
 */
public class NewHouseTrackUpload extends BaseParam {
}
