/*
 * Configuration in data: types is a plain list of names, and types_config holds four blocks, one
 * per TypesConfig field. The four blocks have identical fields but are distinct classes, so a
 * value of one cannot be passed where another is declared.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClientErrorSetting extends BaseEntity {

    public Data data;

    public static class Data {
        public TypesConfig types_config;
        public List<String> types;

        public static class TypesConfig {
            public EditBasicInfo 修改基本信息;
            public EditMobile 修改电话;
            public EditStatus 修改状态;
            public EditAgent 修改维护人;

            public static class EditBasicInfo {
                public SettingStatus setting_status;
                public boolean is_org;
                public boolean is_select;
                public boolean is_text;
                public List<String> setting_types;
                public boolean is_mobile;
            }

            public static class EditMobile {
                public SettingStatus setting_status;
                public boolean is_org;
                public boolean is_select;
                public boolean is_text;
                public List<String> setting_types;
                public boolean is_mobile;
            }

            public static class EditStatus {
                public SettingStatus setting_status;
                public boolean is_org;
                public boolean is_select;
                public boolean is_text;
                public List<String> setting_types;
                public boolean is_mobile;
            }

            public static class EditAgent {
                public SettingStatus setting_status;
                public boolean is_org;
                public boolean is_select;
                public boolean is_text;
                public List<String> setting_types;
                public boolean is_mobile;


            }

            /**
             * Each list here is keyed the same way, by its Chinese field name, and stays null when
             * that key is absent.
             */
            public static class SettingStatus {
                public List<String> 等级;
                public List<String> 用途;
                public List<String> 状态;
                public List<String> 交易;
                public List<String> 来源;
            }
        }
    }
}
