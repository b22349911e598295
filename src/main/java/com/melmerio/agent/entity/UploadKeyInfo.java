/*
 * Request body for a key record with a list of picture links. Each objectFromData builds its type
 * from a JSON string using a fresh Gson instance and throws JsonSyntaxException on malformed
 * input.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class UploadKeyInfo extends BaseParam {

  public String key_store_id;
  public String agent_id;
  public int source_id;
  public String source_uuid;
  public String key_date;
  public String remark;
  public String cupboard_number;
  public String key_number;
  public int id;
  public List<String> org_id;
  public List<PicLinks> pic_links;

  public static UploadKeyInfo objectFromData(String str) {

    return new Gson().fromJson(str, UploadKeyInfo.class);
  }

  public static class PicLinks {

    public String name;
    public String url;
    public boolean isNew;

    public static PicLinks objectFromData(String str) {

      return new Gson().fromJson(str, PicLinks.class);
    }
  }
}
