/*
 * Reminder setting options: repetition types and lead times as value/key pairs, and positions as
 * id/name/type entries, all strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RemindGetSetting extends BaseEntity {
    public List<relationType> repetitionType;
    public List<Position> position;
    public List<BeforeTime> beforeTime;
    public class Position {

        public String id;
        public String name;
        public String type;
    }
    public class relationType {
      public String value;
        public String key;
    }
    public class BeforeTime{
        public String value;
        public String key;
    }
}
