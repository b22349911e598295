/*
 * Contract setting object. data lists each setting with its params, open is a single flag,
 * sign_way lists key/value pairs, and company_info holds one block of company strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ContractSetting1 extends BaseEntity {
    public List<Setting> data;
    public boolean open;

    public List<SignWay> sign_way;
    public CompanyInfo company_info;

    public class Setting {
        public String id;
        public String category;
        public String name;
        public String link;
        public List<Param> params;
        public String client_require;
    }

    public class SignWay {
        public String key;
        public String value;
    }


    public class CompanyInfo {
        public String code;
        public String name;
        public String cert_number;
        public String public_account;
        public String corporate_account;
        public String bank_name;
    }

}
