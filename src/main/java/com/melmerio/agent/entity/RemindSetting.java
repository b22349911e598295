/*
 * Same option lists as RemindGetSetting, except that Position.id is an int here and the repetition
 * class is named RepetitionType.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RemindSetting extends BaseEntity{
    public List<RepetitionType> repetitionType;
    public List<Position> position;
    public List<BeforeTime> beforeTime;
    public class RepetitionType {
      public String value;
        public String key;
    }
    public class Position {
        public String name;
        public int id;
        public String type;
    }
    public class BeforeTime{
        public String value;
        public String key;
    }
}
