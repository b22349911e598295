/*
 * Holds amounts per expense type, total, refunded, refundable and imported refunded, all as
 * strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetAppBargainBackExpenseTypeInfo extends BaseEntity {

    public List<GetAppBargainBackExpenseTypeInfoDataDTO> data;

    public static class GetAppBargainBackExpenseTypeInfoDataDTO {

        /**
         * Starts as an empty string, so an unassigned field reads as empty text, not null.
         */
        public String expense_type = "";

        public String total_amount ="";

        public String refunded_amount="";

        public String refundable_amount="";

        public String import_refunded_amount = "";
    }
}
