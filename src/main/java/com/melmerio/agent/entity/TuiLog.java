/*
 * Response whose out_web_source_logs list holds entries with content, a creation time and an agent
 * carrying only a name.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TuiLog extends BaseEntity {
    public List<Log> out_web_source_logs;
    public static class Log{
      public String content;
      public String created_at;
      public Agent agent;
      public static class Agent{
          public String name;
      }
    }
}
