/*
 * Maps a payment response: a PaymentsBean list plus three totals kept as strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BarginPaymentDetail extends BaseEntity{
    public String all_diff_commission;
    public String all_paid_commission;
    public String all_receivable_commission;
    public List<PaymentsBean> data;
}
