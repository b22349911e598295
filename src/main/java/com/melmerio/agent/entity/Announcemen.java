/*
 * Holds one announcement-related response as plain public fields on top of BaseEntity: system
 * reminders, schedule reminds, announcement rows, unread birthdays, mobile alerts and popup
 * announcements, each described by a static nested type. Every list and object field starts null,
 * so callers must check a section before iterating it.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class Announcemen extends BaseEntity {

    public UnreadSystemEntryRemind unreadSystemEntryRemind;
    public Schedule schedule;
    public List<Data> data;
    public List<UnreadBirthday> unreadBirthday;
    public List<AlterPopup> view_mobile_alerts;
    public List<AnnouncementsPopup> announcements_popup;

    public static class Schedule {
        public List<Remind> reminds;

        public static class Remind {
            public String id;
            public String uuid;
            public String title;
            public String handler_org_agent_name;
            public boolean custom_reminds;
        }
    }

    public static class UnreadSystemEntryRemind {
        public String published_at;
        public String agent_id;
        /**
         * Refers to the outer Agent (id, name, url, gende), not the different Agent nested inside
         * UnreadBirthday.
         */
        public Agent agent;
        public String description;
        public int id;
    }

    public static class Agent {
        public String id;
        public String name;
        public String url;
        public String gende;
    }

    public static class Data {
        public int agent_id;
        public String avatar;
        public int id;
        public String title;
        public String description;
        public List<CommionInfo> commission_info;
        public boolean is_popup;

        /**
         * Separate from AnnouncementDetail.CommionInfo despite identical fields, so the two are
         * not assignable to each other.
         */
        public static class CommionInfo {
            public String type;
            public String person;
        }
    }

    public static class UnreadBirthday {
        /**
         * Inside UnreadBirthday this resolves to the nested UnreadBirthday.Agent, which carries
         * avatar and org_names instead of id and url.
         */
        public Agent agent;
        public String type;
        public String org_name;
        public String description;
        public int id;

        public static class Agent {
            public String name;
            public String avatar;
            public String org_names;
        }
    }

    public static class AlterPopup {
        public int id;
        public String agent_info;
        public String created_at;
        public String content;
    }

    public static class AnnouncementsPopup {
        public int agent_id;
        public int id;
        public String title;
        public String description;
        public String created_at;
        public boolean is_popup;
    }
}
