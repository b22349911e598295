/*
 * Holds a user profile parsed from JSON and kept as a Java-serializable object. Annotated private
 * fields take snake_case keys, and unannotated ones match their own names. Gson writes private
 * fields directly by reflection, so the getters and setters serve only other Java code. A few
 * fields, the nested SIP and organisation objects, and two URL strings are public and have no
 * accessors.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Public and without accessors, unlike most profile fields; code reads and assigns it
     * directly.
     */
    public String uuid;
    public String org_id;
    private String name;
    public String avatar;
    private String mobile;
    private String gender;
    private String birthday;
    /**
     * These int counters stay 0 when their key is absent from the JSON.
     */
    @SerializedName("bargain_amount")
    private int bargainAmount;
    @SerializedName("look_amount")
    private int lookAmount;
    @SerializedName("check_amount")
    private int checkAmount;
    @SerializedName("deal_amount")
    private int dealAmount;
    private String star;
    private String intro;
    @SerializedName("company_id")
    private int companyId;
    private String address;
    private String education;
    @SerializedName("graduated_from")
    private String graduatedFrom;
    /**
     * Kept as a plain string with no format checking.
     */
    @SerializedName("id_card")
    private String idCard;
    @SerializedName("card_picture")
    private String cardPicture;
    @SerializedName("approval_status")
    private boolean approvalStatus;
    @SerializedName("approved_at")
    private String approvedAt;
    @SerializedName("worked_at")
    private String workedAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("head_office_id")
    private int headOfficeId;
    /**
     * Numeric id, separate from the string uuid field.
     */
    private int id;

    /**
     * The accessors below are plain pass-throughs with no validation; a setter changes only this
     * in-memory object.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setApprovalStatus(boolean approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Uses a get prefix rather than is, so lookups for an isApprovalStatus accessor will not find
     * it.
     */
    public boolean getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovedAt(String approvedAt) {
        this.approvedAt = approvedAt;
    }

    public String getApprovedAt() {
        return approvedAt;
    }

    public void setBargainAmount(int bargainAmount) {
        this.bargainAmount = bargainAmount;
    }

    public int getBargainAmount() {
        return bargainAmount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setCardPicture(String cardPicture) {
        this.cardPicture = cardPicture;
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public void setCheckAmount(int checkAmount) {
        this.checkAmount = checkAmount;
    }

    public int getCheckAmount() {
        return checkAmount;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setDealAmount(int dealAmount) {
        this.dealAmount = dealAmount;
    }

    public int getDealAmount() {
        return dealAmount;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation() {
        return education;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setGraduatedFrom(String graduatedFrom) {
        this.graduatedFrom = graduatedFrom;
    }

    public String getGraduatedFrom() {
        return graduatedFrom;
    }

    public void setHeadOfficeId(int headOfficeId) {
        this.headOfficeId = headOfficeId;
    }

    public int getHeadOfficeId() {
        return headOfficeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    public void setLookAmount(int lookAmount) {
        this.lookAmount = lookAmount;
    }

    public int getLookAmount() {
        return lookAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStar() {
        return star;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setWorkedAt(String workedAt) {
        this.workedAt = workedAt;
    }

    public String getWorkedAt() {
        return workedAt;
    }

    /**
     * Public nested objects parsed from the keys sipinfo and org; each stays null when the JSON
     * leaves it out.
     */
    public SipInfo sipinfo;
    public Org org;
    /**
     * store_url and my_url are plain strings and are never parsed as URLs here.
     */
    public String store_url;
    public String my_url;

    /**
     * Non-static inner class. Each Org holds a hidden reference to its enclosing UserInfo, so code
     * outside the class needs userInfo.new Org() to build one.
     */
    public class Org implements Serializable {
        public String id;
        public String name;
    }

    /**
     * Also a non-static inner class, so Java-serializing a SipInfo writes its enclosing UserInfo
     * as well; UserInfo is Serializable, which allows that.
     */
    public class SipInfo implements Serializable {
        public String host;
        public String port;
        public String username;
        public String password;
        public String realm;
    }
}
