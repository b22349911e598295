/*
 * Holds the option lists that the warrant screens offer, all read from one settings response. Each
 * list is reached through a getter, except financial_institution, which is read as a public field.
 * Options that carry a value besides their label keep it next to the name: id for a transfer type,
 * code_type for a search field and date_type for a date field. Statuses, bank names and
 * institutions are plain strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * Options of the warrant (权证) screens: transfer types, statuses, search fields, date fields,
 * banks and financial institutions.
 */
public class WarrantSettingBean extends BaseEntity {

    private List<TransferTypeBean> transfer_type;
    private List<String> warrant_status;
    private List<WarrantSearchBean> warrant_search;
    private List<WarrantDateSearchBean> warrant_date_search;
    private List<String> bank_name;
    public List<String> financial_institution;

    public List<TransferTypeBean> getTransfer_type() {
        return transfer_type;
    }

    public List<String> getWarrant_status() {
        return warrant_status;
    }

    public List<WarrantSearchBean> getWarrant_search() {
        return warrant_search;
    }

    public List<WarrantDateSearchBean> getWarrant_date_search() {
        return warrant_date_search;
    }

    public List<String> getBank_name() {
        return bank_name;
    }

    public static class TransferTypeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class WarrantSearchBean {
        private String name;
        private String code_type;

        public String getName() {
            return name;
        }

        public String getCode_type() {
            return code_type;
        }
    }

    public static class WarrantDateSearchBean {
        private String name;
        private String date_type;

        public String getName() {
            return name;
        }

        public String getDate_type() {
            return date_type;
        }
    }
}
