/*
 * Maps the settings for each correction type from a JSON response. Data holds lists of owner
 * genders, types and owner types, and a TypesConfig whose fields are named after the JSON keys,
 * each key a type name written in Chinese. Each config object has the same four flags (is_text,
 * is_select, is_mobile, is_org) and a setting_types list. Some add setting_low_type, a
 * SettingStatus, or setting_usernames. Gson fills fields by name, so a key that is missing from
 * the response leaves its field null.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseErrorSetting extends BaseEntity {


    public Data data;

    public static class Data {


        /**
         * Looked up per type. A name in types is expected to match a TypesConfig field name, which
         * is how the keys line up; this class does not check that.
         */
        public TypesConfig types_config;


        public List<String> owner_genders;
        public List<String> types;
        public List<String> owner_types;

        public static class TypesConfig {

            public EditBasicInfo 封盘;
            public EditKey 修改钥匙;
            public EditRentAgent 修改出租开盘人;
            public EditRentPrice 修改租金;
            /**
             * 修改等级 and 修改出租状态 both use EditRentStatus, so they read the same shape.
             */
            public EditRentStatus 修改等级;
            public EditRentStatus 修改出租状态;
            public EditOnly 修改独家;
            public EditRentOnly 修改出租委托人;
            @SerializedName(value = "修改核盘[电话]")
            public EditVerifyMobile 修改核盘电话;
            @SerializedName(value = "修改录入[电话]")
            public EditVerifyMobile 修改录入电话;
            public EditSalePrice 修改售价;
            /**
             * 修改维护人 and 修改出售开盘人 both use EditSaleAgent.
             */
            public EditSaleAgent 修改维护人;
            public EditSaleOnly 修改出售委托人;
            public EditSaleAgent 修改出售开盘人;
            public EditSaleStatus 修改出售状态;
            public EditBasicInfo 修改基本信息;


            /**
             * Lists keyed by Chinese names, each holding a list of strings. EditBasicInfo,
             * EditSaleStatus and EditRentStatus hold a SettingStatus; a key that is absent leaves
             * its list null.
             */
            public static class SettingStatus {
                public List<String> 产权年限;
                public List<String> 出售状态;
                public List<String> 出租状态;
                public List<String> 契税日期;
                public List<String> 朝向;
                public List<String> 物业类型;
                public List<String> 等级;
                public List<String> 装修;
                public List<String> 有无电梯;
                public List<String> 封盘;
                public List<String> 有无抵押;
            }

            /**
             * The only config type with both setting_status and setting_types alongside the four
             * flags.
             */
            public static class EditBasicInfo {


                public SettingStatus setting_status;
                public List<String> setting_types;
                public boolean is_org;
                public boolean is_text;
                public boolean is_mobile;
                public boolean is_select;
            }

            public static class EditSaleAgent {
                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
            }

            /**
             * EditSalePrice, EditRentPrice and EditRentAgent add a setting_low_type list to the
             * common shape. In HouseErrorParam1 it sits beside the setting_low_type String that a
             * request sends.
             */
            public static class EditSalePrice {
                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
                public List<String> setting_low_type;
            }

            public static class EditSaleStatus {
                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
                public SettingStatus setting_status;
            }

            /**
             * EditSaleOnly, EditRentOnly, EditOnly and EditKey have the same five fields but stay
             * separate types.
             */
            public static class EditSaleOnly {
                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
            }

            public static class EditRentOnly {
                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
            }

            public static class EditOnly {

                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
            }

            public static class EditRentStatus {

                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
                public SettingStatus setting_status;
            }

            public static class EditRentPrice {

                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
                public List<String> setting_low_type;
            }

            public static class EditRentAgent {


                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
                public List<String> setting_low_type;

            }

            public static class EditKey {
                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;


            }

            /**
             * Adds setting_usernames, a list of strings, to the common flags and setting_types.
             */
            public static class EditVerifyMobile {

                public boolean is_text;
                public boolean is_select;
                public boolean is_mobile;
                public boolean is_org;
                public List<String> setting_types;
                public List<String> setting_usernames;
            }
        }
    }

}
