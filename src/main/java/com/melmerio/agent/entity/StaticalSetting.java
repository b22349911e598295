/*
 * Holds three option lists (grades, positions and search data), each entry a key and id pair. The
 * entry classes are non-static inner classes.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class StaticalSetting extends BaseEntity {

    public List<Grade> grades;
    public List<Position> positions;
    public List<SearchData> search_data;

    public class SearchData {
        public String key;
        public String id;
    }

    public class Position {
        public String key;
        public String id;
    }

    public class Grade {
        public String key;
        public String id;
    }
}
