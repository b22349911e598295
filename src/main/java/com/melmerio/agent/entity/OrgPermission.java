/*
 * Per-organisation permission tree. Beside the org id and name, each *_permission field holds a
 * small wrapper whose list object carries view and select flags and, optionally, a view_org scope.
 * All wrappers but one share the nested List class; trace permission uses TraceList instead, and
 * client and source permission add an Edit block. Some wrapper types serve several fields: key,
 * warrant and sk permissions are all KeyPermission, and source and expand doing permissions are
 * both SourceDoingPermission.
 */
package com.melmerio.agent.entity;

public class OrgPermission {

    public String org_id;
    public String current_org_name;

    public KeyPermission key_permission;
    public KeyPermission warrant_permission;
    public StatisticRadarPermission statistic_radar_permission;
    public TrackingCallPermission tracking_call_permission;
    public AttendancePermission attendance_apply_permission;
    public ClientDoingPermission client_doing_permission;
    public SourceDoingPermission source_doing_permission;
    public SourceDoingPermission expand_doing_permission;
    public TrailPermission trail_permission;
    public SubscribePermission subscribe_permission;
    public SchedulePermission schedule_permission;
    public OnlyPermission only_permission;
    public ContactPermission contact_permission;
    public TracePermission trace_permission;
    public ClientPermission client_permission;
    public SourcePermission source_permission;

    public KeyPermission sk_permission;
    public ReportErrorMessagePermission report_error_message_permission;


    /**
     * Inside OrgPermission the simple name List means the nested class declared below, not
     * java.util.List, so each list field in these wrappers is a single flag object, not a
     * collection.
     */
    public static class ReportErrorMessagePermission {
        /**
         * list : {"view_agent":true,"view_department":true,"select_department":true,"select_agent":true,"agent_position":true}
         */

        public List list;
    }

    public static class TrailPermission {
        /**
         * list : {"view_agent":true,"view_department":true,"select_department":true,"select_agent":true,"agent_position":true}
         */

        public List list;
    }

    public static class SubscribePermission {
        /**
         * list : {"view_agent":true,"view_department":true,"select_department":true,"select_agent":true,"agent_position":true}
         */

        public List list;
    }

    public static class SchedulePermission {
        /**
         * list : {"view_agent":true,"view_department":true,"select_department":true,"select_agent":true,"agent_position":true}
         */

        public List list;
    }

    public static class TrackingCallPermission {
        /**
         * list : {"view_agent":true,"view_department":true,"select_department":true,"select_agent":true,"agent_position":true}
         */

        public List list;
    }

    public static class AttendancePermission {
        /**
         * list : {"view_agent":true,"view_department":true,"select_department":true,"select_agent":true,"agent_position":true}
         */

        public List list;
    }

    public static class StatisticRadarPermission {
        public List list;
    }

    public static class KeyPermission {
        /**
         * list : {"view_agent":true,"view_department":true,"select_department":true,"select_agent":true,"agent_position":true}
         */

        public List list;
    }

    public static class ContactPermission {
        public List list;
    }

    public static class OnlyPermission {
        public List list;
    }

    /**
     * TracePermission is the one wrapper whose list is a TraceList rather than the shared List
     * class.
     */
    public static class TracePermission {
        public TraceList list;
    }

    public static class ClientPermission {
        /**
         * list : {"view_department":true,"view_agent":true,"select_department":true,"select_agent":true,"agent_position":true}
         * edit : {"edit_key":true,"edit_verify":true,"edit_only":true,"edit_open":true,"edit_agent":true}
         */

        public List list;
        /**
         * Only ClientPermission and SourcePermission carry an edit block.
         */
        public Edit edit;
    }

    public static class SourcePermission {
        /**
         * list : {"view_department":true,"view_agent":true,"select_department":true,"select_agent":true,"agent_position":true}
         * edit : {"edit_key":true,"edit_verify":true,"edit_only":true,"edit_open":true,"edit_agent":true}
         */

        public List list;
        public Edit edit;
    }

    public static class ClientDoingPermission {
        /**
         * list : {"view_agent":false,"view_department":false,"select_department":false,"select_agent":false,"agent_position":false}
         */

        public List list;
    }

    public static class SourceDoingPermission {
        /**
         * list : {"view_agent":false,"view_department":false,"select_department":false,"select_agent":false,"agent_position":false}
         */

        public List list;
    }

    /**
     * ViewOrg describes a visible organisation scope; the sample shows empty id lists,
     * current_org_id 0 and if_agent true, though current_org_id is declared as a String.
     */
    public static class ViewOrg {
        /**
         * org_name : 同级可见
         * org_ids : []
         * default_org_ids : []
         * current_org_id : 0
         * if_agent : true
         */

        public String org_name;
        public String view_org_name;
        /**
         * Written as java.util.List because plain List here resolves to OrgPermission.List, which
         * takes no type parameter, so List<String> would not compile.
         */
        public java.util.List<String> org_ids;
        public java.util.List<String> default_org_ids;
        public String current_org_id;
        public boolean if_agent;
    }

    public static class TraceList {

        /**
         * view_org here is a ViewOrgTrace, with separate client and source scopes, while
         * from_source_org is a plain ViewOrg.
         */
        public ViewOrgTrace view_org;
        public ViewOrg from_source_org;
        public boolean view_department;
        public boolean view_agent;
        /**
         * The client_* flags sit alongside the plain flags as independent booleans; any flag
         * missing from the data stays at Java's default of false.
         */
        public boolean client_view_department;
        public boolean client_view_agent;
        public boolean select_department;
        public boolean select_agent;
        public boolean agent_position;
        public boolean client_agent_position;
        public boolean client_select_department;
        public boolean client_select_agent;
    }

    /**
     * Edit also has view_department, which the sample comment above it does not list.
     */
    public static class Edit {
        /**
         * edit_key : true
         * edit_verify : true
         * edit_only : true
         * edit_open : true
         * edit_agent : true
         */

        public boolean view_department;
        public boolean edit_key;
        public boolean edit_verify;
        public boolean edit_only;
        public boolean edit_open;
        public boolean edit_agent;
    }

    /**
     * The shared flag object: five booleans plus view_org and a view_org_x string; the samples
     * show all five true in most wrappers and all false in the two doing permissions.
     */
    public static class List {
        /**
         * view_agent : true
         * view_department : true
         * select_department : true
         * select_agent : true
         * agent_position : true
         */

        public String view_org_x;
        public ViewOrg view_org;
        public boolean view_agent;
        public boolean view_department;
        public boolean select_department;
        public boolean select_agent;
        public boolean agent_position;
    }

    /**
     * ViewOrgTrace gives client and source their own ViewOrg scope; the sample sets only if_agent
     * in each.
     */
    public static class ViewOrgTrace {
        /**
         * client : {"if_agent":true}
         * source : {"if_agent":true}
         */

        public ViewOrg client;
        public ViewOrg source;
    }
}
