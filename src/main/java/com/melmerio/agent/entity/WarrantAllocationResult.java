/*
 * Parses a list of Data entries. Each entry names its required papers and an ordered list of steps
 * with their receiver flags. Two top-level lists use element types declared inside Data, but only
 * those lists refer to those types.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class WarrantAllocationResult extends BaseEntity {

    public List<Data> data;
    public List<Data.Hetong_modle> hetong_setting;
    public List<Data.Approve_modle> approve_module_setting;

    /**
     * Builds a new Gson per call; malformed JSON throws JsonSyntaxException.
     */
    public static WarrantAllocationResult objectFromData(String str) {

        return new Gson().fromJson(str, WarrantAllocationResult.class);
    }

    public static class Data {

        public int id;
        public int company_id;
        public String name;
        public String status;
        public int is_fill;
        public int deal_type;
        public String created_at;
        public String updated_at;
        /**
         * Starts false; Gson changes it only when the JSON carries an is_check key.
         */
        public boolean is_check = false;
        /**
         * Each paper kind has two fields, filled from separate JSON keys: a *_pape list of named
         * objects, each with its own isCheck flag, and a *_paper list of plain strings.
         */
        public List<Client_detail_pape> client_detail_pape;
        public List<String> client_detail_paper;
        public List<Owner_detail_pape> owner_detail_pape;
        public List<String> owner_detail_paper;
        public List<Other_detail_pape> other_detail_pape;
        public List<String> other_detail_paper;
        public List<StepCategory> stepCategory;

        public static class Client_detail_pape {
            public String name;
            public boolean isCheck = false;
        }

        public static class Owner_detail_pape {
            public String name;
            public boolean isCheck = false;
        }

        public static class Other_detail_pape {
            public String name;
            public boolean isCheck = false;
        }

        /**
         * Non-static inner class. Each StepCategory refers to an enclosing Data, and Receiver_type
         * in turn refers to a StepCategory, so building them by hand needs those outer instances.
         */
        public class StepCategory {

            public int id;
            public String name;
            public int transfer_type_id;
            public String step_num;
            public String message;
            public String status;
            public int is_sent;

            public Receiver_type receiver_type;

            public class Receiver_type{

                public boolean client;
                public boolean source;
                public boolean owner;
                public boolean clientb;
            }

        }

        public static class Hetong_modle {
            public int id;
            public String name;
        }

        public static class Approve_modle {
            public String category;
            public String node;
            public String approve_setting_id;
            public Approve_setting approve_setting;

            public static class Approve_setting {
                public String id;
                public String name;
                public String type;
            }
        }
    }
}
