/*
 * Holds the discount approval filter: a date type, a keyword and a time window, with reset
 * restoring defaults.
 */
package com.melmerio.agent.entity;

/**
 * 优惠审批的筛选
 */

public class DiscounApprovalPopupWindowEntity {
    public String dateType;//申请时间 还是 审批时间
    public String keyword;//业主名称或手机号
    public String applicantStartTime;//开始
    public String applicantEndTime;//结束

    /**
     * Sets only dateType; keyword and both times stay null until reset runs.
     */
    public DiscounApprovalPopupWindowEntity(String dateType) {
        this.dateType = dateType;
    }

    /**
     * 筛选的条件重置
     */
    public void reset() {
        // reset ignores the constructor's value and always restores "apply_time", and leaves the
        // other three as empty strings rather than null.
        dateType = "apply_time";
        keyword = "";
        applicantStartTime = "";
        applicantEndTime = "";

    }
}
