/*
 * Holds one detail response as plain data and runs no logic of its own: every getter returns its
 * field and every setter replaces it. The top level carries deal and phone fields plus three
 * nested parts: a BargainBean with the deal's parties, amounts, approval fields and a
 * CrossOrgBean; a TransferTypeBean with its paper lists; and a list of StepsBean, each holding
 * ContentBean items that can carry SendTo flags and Voher_img_urls entries. When parsed with Gson,
 * each JSON key fills the field of the same name, or the key given in @SerializedName. Getters
 * hand out the stored list and object references, so a caller that edits one changes this object
 * too. Voher_img_urls, SendTo and ContentBean implement Parcelable, each with a fixed order of
 * writes and reads.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response. When parsed with Gson, fields declared in BaseEntity are filled along with
 * the ones here. Gson rejects a class in which a field here and a field in BaseEntity map to the
 * same JSON name, so a new field must not reuse a name from the base class.
 */
public class WarrantDetailResult extends BaseEntity {

    /**
     * 控制代理人的权限是否显示，不和具体的有关
     */
    public String agent_status;

    /**
     * Public and typed String, while StepsBean and ContentBean hold deal_id as int. With Gson a
     * JSON number still fits here, because Gson reads a number into a String field as its text, so
     * 42 becomes "42".
     */
    public String deal_id;

    /**
     * Primitive int, so an absent or null key leaves 0, since Gson skips a null for a primitive
     * field. Callers cannot tell a missing id from a real id of 0.
     */
    private int id;
    /**
     * Unlike the int fields, this stays null when the key is absent, so compare it with the
     * constant first, as in "x".equals(getStatus()), to avoid a NullPointerException.
     */
    private String status;
    /**
     * Null when the response has no bargain object, so every read through getBargain() needs a
     * null check first. The getter returns the same instance, so changes made through it show up
     * here.
     */
    private BargainBean bargain;
    private String org_name; // 组织机构
    private String deal_name;
    private String bank_name; // 银行名称

    /**
     * Primitive, defaulting to 0 when absent. TransferTypeBean has its own deal_type, and nothing
     * here keeps the two values in step.
     */
    private int deal_type;

    /**
     * 控制电话的是否能被拨打
     */
    private boolean phone_access;
    /**
     * Null when the key is missing. Its paper lists are separate from the ones each StepsBean
     * carries, and nothing copies one into the other.
     */
    private TransferTypeBean transfer_type;
    /**
     * Kept in the order the JSON array gives, with no sorting here; StepsBean.step_num is a
     * separate value and is not checked against this position. The field is null, not an empty
     * list, when the key is missing.
     */
    private List<StepsBean> steps;

    /**
     * Returns false both when the response says false and when the key is absent, because a
     * primitive boolean defaults to false.
     */
    public boolean isPhone_access() {
        return phone_access;
    }

    public void setPhone_access(boolean phone_access) {
        this.phone_access = phone_access;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BargainBean getBargain() {
        return bargain;
    }

    public void setBargain(BargainBean bargain) {
        this.bargain = bargain;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getDeal_name() {
        return deal_name;
    }

    public void setDeal_name(String deal_name) {
        this.deal_name = deal_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(int deal_type) {
        this.deal_type = deal_type;
    }

    public TransferTypeBean getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(TransferTypeBean transfer_type) {
        this.transfer_type = transfer_type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing steps through it changes
     * this object, and a null return means no list was set.
     */
    public List<StepsBean> getSteps() {
        return steps;
    }

    /**
     * Stores the reference as given; a later change to the caller's list is seen here, and passing
     * null clears the steps.
     */
    public void setSteps(List<StepsBean> steps) {
        this.steps = steps;
    }

    /**
     * One image entry, used as the element type of ContentBean's voucher_img_urls list. All three
     * fields are public Strings with no accessors, and its parcel form is just these three strings
     * in a fixed order.
     */
    public static class Voher_img_urls implements Parcelable {
        public String name;
        public String link;
        public String agent_id;

        /**
         * Reads in the order writeToParcel writes: name, link, agent_id. Swapping two reads would
         * put link's text into name. A null written by writeString comes back as null. The
         * constructor is protected, so code outside this package and its subclasses gets instances
         * through CREATOR.
         */
        protected Voher_img_urls(Parcel in) {
            name = in.readString();
            link = in.readString();
            agent_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order name, link, agent_id must match the constructor. Adding a field means
            // adding a write here and a read there at the same position.
            dest.writeString(name);
            dest.writeString(link);
            dest.writeString(agent_id);
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing written here is a file descriptor.
            return 0;
        }

        /**
         * Android looks up a public static field named CREATOR when it rebuilds a Parcelable, so
         * this field must keep its name and must not be null.
         */
        public static final Creator<Voher_img_urls> CREATOR = new Creator<Voher_img_urls>() {
            @Override
            public Voher_img_urls createFromParcel(Parcel in) {
                return new Voher_img_urls(in);
            }

            @Override
            public Voher_img_urls[] newArray(int size) {
                // Returns an array of the given size whose slots are all null; the framework fills
                // them.
                return new Voher_img_urls[size];
            }
        };
    }

    /**
     * The deal record: ids for organization, company, agent, dealer, source and client; identity
     * and contact fields for owner, co-owner, consignors and client; price and commission text;
     * approval, refusal and confirmation fields; and timestamps. Amounts and dates are Strings or
     * Objects and none are parsed or checked here, so any arithmetic or date handling is up to the
     * caller.
     */
    public static class BargainBean {

        /**
         * Null when the response has no agent object. Its relation to agent_id below is not
         * checked here.
         */
        private Agent agent;
        private int id;
        private int org_id;
        /**
         * Typed Object, so with Gson its runtime type follows the JSON. A string stays a String, a
         * number such as 7 becomes the Double 7.0, an object becomes a Map, an array a List, and
         * null stays null. The same holds for every Object field in this file, so callers must
         * check the type before casting.
         */
        private Object uuid;
        private Object bargain_contract_id;
        private Object contract_id;
        /**
         * These ids are int, so each absent or null key reads as 0. A value too large for int,
         * such as 3000000000, makes Gson fail the whole parse rather than truncate it.
         */
        private int company_id;
        private int agent_id;
        private int dealer_id;
        private int source_id;
        private int client_id;
        /**
         * type and type_class are free text here; no set of allowed values is enforced in this
         * class.
         */
        private String type;
        private String type_class;
        /**
         * An int flag, not a boolean. A JSON true under this key would make Gson fail the parse,
         * and an absent key gives 0.
         */
        private int is_new;
        private Object new_source_look_id;
        private Object new_source_report_id;
        private Object door_id;
        /**
         * Dates in this class are stored as the raw text of the response. No parsing, time-zone
         * handling or format check happens here, so a consumer that compares dates must parse them
         * first.
         */
        private String fixtured_at; // 定盘日期
        private String closed_at; // 成交时间
        /**
         * start_at and stop_at are Object while fixtured_at and closed_at are String. With Gson a
         * numeric JSON timestamp here arrives as a Double, such as 1.0E9, not as text.
         */
        private Object start_at;
        private Object stop_at; // 到期时间（租房）
        private Object source_consignor_code;
        private String property_address; // 带看房源物业地址
        private String source_area; // 片区
        /**
         * Amounts such as unit_price, price, rated_price and the commission fields are Strings, so
         * a caller that computes with them must parse first, for example new
         * BigDecimal(getPrice()). A null value makes that call throw, and so does text that is not
         * a number.
         */
        private String unit_price; // 成交单价
        private String source_come_from;
        private String owner_name; // 业主姓名
        private String owner_phone; // 业主电话
        /**
         * The owner group mixes types: name, phone and idcard_type are String, while idcard,
         * nationality, zipcode and address are Object. Each getter returns exactly the declared
         * type.
         */
        private Object owner_idcard;
        private String owner_idcard_type;
        private Object owner_nationality;
        private Object owner_zipcode;
        private Object owner_address;
        /**
         * The source_public group repeats the owner group field for field, but here name and phone
         * are Object too. Only source_public_idcard_type is a String.
         */
        private Object source_public_name; // 共有人姓名
        private Object source_public_phone; // 共有人电话
        private Object source_public_idcard;
        private String source_public_idcard_type;
        private Object source_public_nationality;
        private Object source_public_zipcode;
        private Object source_public_address;
        /**
         * The source consignor group is four Object fields, source_consignor_code above plus name,
         * phone and idcard. Each one is null unless the response supplies it.
         */
        private Object source_consignor_name; // 委托人姓名
        private Object source_consignor_phone; // 委托人电话
        private Object source_consignor_idcard;
        /**
         * Belongs with the client consignor fields further down, even though it sits before the
         * client fields. Its position in the class has no effect on Gson.
         */
        private Object client_consignor_code;
        /**
         * The client group follows the owner group's layout: come_from, name, phone and
         * idcard_type are String, and idcard, nationality, zipcode and address are Object.
         */
        private String client_come_from; // 客户来源
        private String client_name; // 客户名字
        private String client_phone; // 客户电话
        private Object client_idcard;
        private String client_idcard_type;
        private Object client_nationality;
        private Object client_zipcode;
        private Object client_address;
        private Object client_consignor_name;
        private Object client_consignor_phone;
        private Object client_consignor_idcard;
        private String commission;
        private String total_commission;
        /**
         * A primitive boolean, so an absent key and an explicit false both read as false through
         * isIs_loan().
         */
        private boolean is_loan;
        private String price; // 总价
        private String rated_price;
        private String paid_commission;
        private String receivable_commission; // 应收佣金
        /**
         * Object rather than String like the other amounts, so the value may arrive as a Double, a
         * String or null depending on the JSON.
         */
        private Object deposit; // 诚意金（租房）
        private String payment;
        private String agreement_no;
        private String property_no;
        private Object links;
        private Object description;
        /**
         * sources and clients are typed String despite their plural names. With Gson a JSON array
         * or object under either key makes parsing the whole response fail, while a number is kept
         * as its text.
         */
        private String sources;
        private String clients;
        /**
         * approved_id and refuted_id are int, so 0 is what an absent approver or refuter reads as.
         * The matching _at and status strings stay null in that case.
         */
        private int approved_id;
        private String approved_at; // 住建局备案日期（商品房）
        private String approved_status; // 住建局备案状态（商品房）
        private Object approved_description;
        private int refuted_id;
        private String refuted_at;
        private String refuted_reason;
        private String confirmed_at;
        private String status; // 状态
        /**
         * A primitive boolean, giving false when the key is absent.
         */
        private boolean is_pass;
        private String created_at;
        private String updated_at;
        private int community_id; // 楼盘id
        private Object ridgepole_id;
        private Object agency_fee;
        private Object other_fee;
        private Object other_type;
        private Object transfer_at;
        private String source_uuid;
        private String client_uuid;
        /**
         * Text like the other amounts, and never turned into a number in this class.
         */
        private String discount;
        /**
         * Null when the key is missing. When present, it is filled from an object keyed by numeric
         * strings; see CrossOrgBean.
         */
        private CrossOrgBean cross_org;
        /**
         * The commission close and status fields are all Object, so their runtime types follow the
         * JSON as described for uuid.
         */
        private Object close_commission_at; // 关闭佣金日程时间
        private Object close_commission_status; // 关闭佣金状态
        private Object commission_at;
        private Object commission_status; // 佣金状态
        private Object commission_compute_month;
        /**
         * month_sign and is_only are int flags that default to 0. No allowed values are checked
         * here.
         */
        private int month_sign;
        private Object payment_method; // 收款方式（租房）
        private Object payment_amount; // 收款金额（租房）
        private String receivable_status; // 应收状态
        private int is_only;
        /**
         * Object, so a date string arrives as a String and a number as a Double.
         */
        private Object lease_date;

        /**
         * Returns the stored Agent instance, or null if none was set.
         */
        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrg_id() {
            return org_id;
        }

        public void setOrg_id(int org_id) {
            this.org_id = org_id;
        }

        /**
         * Returns the raw Object with no conversion. A numeric uuid comes back as a Double, so a
         * string comparison needs String.valueOf first.
         */
        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public Object getBargain_contract_id() {
            return bargain_contract_id;
        }

        public void setBargain_contract_id(Object bargain_contract_id) {
            this.bargain_contract_id = bargain_contract_id;
        }

        public Object getContract_id() {
            return contract_id;
        }

        public void setContract_id(Object contract_id) {
            this.contract_id = contract_id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public int getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(int dealer_id) {
            this.dealer_id = dealer_id;
        }

        public int getSource_id() {
            return source_id;
        }

        public void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_class() {
            return type_class;
        }

        public void setType_class(String type_class) {
            this.type_class = type_class;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public Object getNew_source_look_id() {
            return new_source_look_id;
        }

        public void setNew_source_look_id(Object new_source_look_id) {
            this.new_source_look_id = new_source_look_id;
        }

        public Object getNew_source_report_id() {
            return new_source_report_id;
        }

        public void setNew_source_report_id(Object new_source_report_id) {
            this.new_source_report_id = new_source_report_id;
        }

        public Object getDoor_id() {
            return door_id;
        }

        public void setDoor_id(Object door_id) {
            this.door_id = door_id;
        }

        public String getFixtured_at() {
            return fixtured_at;
        }

        public void setFixtured_at(String fixtured_at) {
            this.fixtured_at = fixtured_at;
        }

        public String getClosed_at() {
            return closed_at;
        }

        public void setClosed_at(String closed_at) {
            this.closed_at = closed_at;
        }

        public Object getStart_at() {
            return start_at;
        }

        public void setStart_at(Object start_at) {
            this.start_at = start_at;
        }

        public Object getStop_at() {
            return stop_at;
        }

        public void setStop_at(Object stop_at) {
            this.stop_at = stop_at;
        }

        public Object getSource_consignor_code() {
            return source_consignor_code;
        }

        public void setSource_consignor_code(Object source_consignor_code) {
            this.source_consignor_code = source_consignor_code;
        }

        public String getProperty_address() {
            return property_address;
        }

        public void setProperty_address(String property_address) {
            this.property_address = property_address;
        }

        public String getSource_area() {
            return source_area;
        }

        public void setSource_area(String source_area) {
            this.source_area = source_area;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getSource_come_from() {
            return source_come_from;
        }

        public void setSource_come_from(String source_come_from) {
            this.source_come_from = source_come_from;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public Object getOwner_idcard() {
            return owner_idcard;
        }

        public void setOwner_idcard(Object owner_idcard) {
            this.owner_idcard = owner_idcard;
        }

        public String getOwner_idcard_type() {
            return owner_idcard_type;
        }

        public void setOwner_idcard_type(String owner_idcard_type) {
            this.owner_idcard_type = owner_idcard_type;
        }

        public Object getOwner_nationality() {
            return owner_nationality;
        }

        public void setOwner_nationality(Object owner_nationality) {
            this.owner_nationality = owner_nationality;
        }

        public Object getOwner_zipcode() {
            return owner_zipcode;
        }

        public void setOwner_zipcode(Object owner_zipcode) {
            this.owner_zipcode = owner_zipcode;
        }

        public Object getOwner_address() {
            return owner_address;
        }

        public void setOwner_address(Object owner_address) {
            this.owner_address = owner_address;
        }

        public Object getSource_public_name() {
            return source_public_name;
        }

        public void setSource_public_name(Object source_public_name) {
            this.source_public_name = source_public_name;
        }

        public Object getSource_public_phone() {
            return source_public_phone;
        }

        public void setSource_public_phone(Object source_public_phone) {
            this.source_public_phone = source_public_phone;
        }

        public Object getSource_public_idcard() {
            return source_public_idcard;
        }

        public void setSource_public_idcard(Object source_public_idcard) {
            this.source_public_idcard = source_public_idcard;
        }

        public String getSource_public_idcard_type() {
            return source_public_idcard_type;
        }

        public void setSource_public_idcard_type(String source_public_idcard_type) {
            this.source_public_idcard_type = source_public_idcard_type;
        }

        public Object getSource_public_nationality() {
            return source_public_nationality;
        }

        public void setSource_public_nationality(Object source_public_nationality) {
            this.source_public_nationality = source_public_nationality;
        }

        public Object getSource_public_zipcode() {
            return source_public_zipcode;
        }

        public void setSource_public_zipcode(Object source_public_zipcode) {
            this.source_public_zipcode = source_public_zipcode;
        }

        public Object getSource_public_address() {
            return source_public_address;
        }

        public void setSource_public_address(Object source_public_address) {
            this.source_public_address = source_public_address;
        }

        public Object getSource_consignor_name() {
            return source_consignor_name;
        }

        public void setSource_consignor_name(Object source_consignor_name) {
            this.source_consignor_name = source_consignor_name;
        }

        public Object getSource_consignor_phone() {
            return source_consignor_phone;
        }

        public void setSource_consignor_phone(Object source_consignor_phone) {
            this.source_consignor_phone = source_consignor_phone;
        }

        public Object getSource_consignor_idcard() {
            return source_consignor_idcard;
        }

        public void setSource_consignor_idcard(Object source_consignor_idcard) {
            this.source_consignor_idcard = source_consignor_idcard;
        }

        public Object getClient_consignor_code() {
            return client_consignor_code;
        }

        public void setClient_consignor_code(Object client_consignor_code) {
            this.client_consignor_code = client_consignor_code;
        }

        public String getClient_come_from() {
            return client_come_from;
        }

        public void setClient_come_from(String client_come_from) {
            this.client_come_from = client_come_from;
        }

        public String getClient_name() {
            return client_name;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public String getClient_phone() {
            return client_phone;
        }

        public void setClient_phone(String client_phone) {
            this.client_phone = client_phone;
        }

        public Object getClient_idcard() {
            return client_idcard;
        }

        public void setClient_idcard(Object client_idcard) {
            this.client_idcard = client_idcard;
        }

        public String getClient_idcard_type() {
            return client_idcard_type;
        }

        public void setClient_idcard_type(String client_idcard_type) {
            this.client_idcard_type = client_idcard_type;
        }

        public Object getClient_nationality() {
            return client_nationality;
        }

        public void setClient_nationality(Object client_nationality) {
            this.client_nationality = client_nationality;
        }

        public Object getClient_zipcode() {
            return client_zipcode;
        }

        public void setClient_zipcode(Object client_zipcode) {
            this.client_zipcode = client_zipcode;
        }

        public Object getClient_address() {
            return client_address;
        }

        public void setClient_address(Object client_address) {
            this.client_address = client_address;
        }

        public Object getClient_consignor_name() {
            return client_consignor_name;
        }

        public void setClient_consignor_name(Object client_consignor_name) {
            this.client_consignor_name = client_consignor_name;
        }

        public Object getClient_consignor_phone() {
            return client_consignor_phone;
        }

        public void setClient_consignor_phone(Object client_consignor_phone) {
            this.client_consignor_phone = client_consignor_phone;
        }

        public Object getClient_consignor_idcard() {
            return client_consignor_idcard;
        }

        public void setClient_consignor_idcard(Object client_consignor_idcard) {
            this.client_consignor_idcard = client_consignor_idcard;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getTotal_commission() {
            return total_commission;
        }

        public void setTotal_commission(String total_commission) {
            this.total_commission = total_commission;
        }

        /**
         * Boolean getters here put "is" in front of the full field name, so the field is_loan gets
         * isIs_loan and is_pass gets isIs_pass.
         */
        public boolean isIs_loan() {
            return is_loan;
        }

        public void setIs_loan(boolean is_loan) {
            this.is_loan = is_loan;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRated_price() {
            return rated_price;
        }

        public void setRated_price(String rated_price) {
            this.rated_price = rated_price;
        }

        public String getPaid_commission() {
            return paid_commission;
        }

        public void setPaid_commission(String paid_commission) {
            this.paid_commission = paid_commission;
        }

        public String getReceivable_commission() {
            return receivable_commission;
        }

        public void setReceivable_commission(String receivable_commission) {
            this.receivable_commission = receivable_commission;
        }

        public Object getDeposit() {
            return deposit;
        }

        public void setDeposit(Object deposit) {
            this.deposit = deposit;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getAgreement_no() {
            return agreement_no;
        }

        public void setAgreement_no(String agreement_no) {
            this.agreement_no = agreement_no;
        }

        public String getProperty_no() {
            return property_no;
        }

        public void setProperty_no(String property_no) {
            this.property_no = property_no;
        }

        public Object getLinks() {
            return links;
        }

        public void setLinks(Object links) {
            this.links = links;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public String getSources() {
            return sources;
        }

        public void setSources(String sources) {
            this.sources = sources;
        }

        /**
         * Returns the text exactly as received; nothing here splits it into a list.
         */
        public String getClients() {
            return clients;
        }

        public void setClients(String clients) {
            this.clients = clients;
        }

        public int getApproved_id() {
            return approved_id;
        }

        public void setApproved_id(int approved_id) {
            this.approved_id = approved_id;
        }

        public String getApproved_at() {
            return approved_at;
        }

        public void setApproved_at(String approved_at) {
            this.approved_at = approved_at;
        }

        public String getApproved_status() {
            return approved_status;
        }

        public void setApproved_status(String approved_status) {
            this.approved_status = approved_status;
        }

        public Object getApproved_description() {
            return approved_description;
        }

        public void setApproved_description(Object approved_description) {
            this.approved_description = approved_description;
        }

        public int getRefuted_id() {
            return refuted_id;
        }

        public void setRefuted_id(int refuted_id) {
            this.refuted_id = refuted_id;
        }

        public String getRefuted_at() {
            return refuted_at;
        }

        public void setRefuted_at(String refuted_at) {
            this.refuted_at = refuted_at;
        }

        public String getRefuted_reason() {
            return refuted_reason;
        }

        public void setRefuted_reason(String refuted_reason) {
            this.refuted_reason = refuted_reason;
        }

        public String getConfirmed_at() {
            return confirmed_at;
        }

        public void setConfirmed_at(String confirmed_at) {
            this.confirmed_at = confirmed_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isIs_pass() {
            return is_pass;
        }

        public void setIs_pass(boolean is_pass) {
            this.is_pass = is_pass;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public Object getRidgepole_id() {
            return ridgepole_id;
        }

        public void setRidgepole_id(Object ridgepole_id) {
            this.ridgepole_id = ridgepole_id;
        }

        public Object getAgency_fee() {
            return agency_fee;
        }

        public void setAgency_fee(Object agency_fee) {
            this.agency_fee = agency_fee;
        }

        public Object getOther_fee() {
            return other_fee;
        }

        public void setOther_fee(Object other_fee) {
            this.other_fee = other_fee;
        }

        public Object getOther_type() {
            return other_type;
        }

        public void setOther_type(Object other_type) {
            this.other_type = other_type;
        }

        public Object getTransfer_at() {
            return transfer_at;
        }

        public void setTransfer_at(Object transfer_at) {
            this.transfer_at = transfer_at;
        }

        public String getSource_uuid() {
            return source_uuid;
        }

        public void setSource_uuid(String source_uuid) {
            this.source_uuid = source_uuid;
        }

        public String getClient_uuid() {
            return client_uuid;
        }

        public void setClient_uuid(String client_uuid) {
            this.client_uuid = client_uuid;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public CrossOrgBean getCross_org() {
            return cross_org;
        }

        public void setCross_org(CrossOrgBean cross_org) {
            this.cross_org = cross_org;
        }

        public Object getClose_commission_at() {
            return close_commission_at;
        }

        public void setClose_commission_at(Object close_commission_at) {
            this.close_commission_at = close_commission_at;
        }

        public Object getClose_commission_status() {
            return close_commission_status;
        }

        public void setClose_commission_status(Object close_commission_status) {
            this.close_commission_status = close_commission_status;
        }

        public Object getCommission_at() {
            return commission_at;
        }

        public void setCommission_at(Object commission_at) {
            this.commission_at = commission_at;
        }

        public Object getCommission_status() {
            return commission_status;
        }

        public void setCommission_status(Object commission_status) {
            this.commission_status = commission_status;
        }

        public Object getCommission_compute_month() {
            return commission_compute_month;
        }

        public void setCommission_compute_month(Object commission_compute_month) {
            this.commission_compute_month = commission_compute_month;
        }

        public int getMonth_sign() {
            return month_sign;
        }

        public void setMonth_sign(int month_sign) {
            this.month_sign = month_sign;
        }

        public Object getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(Object payment_method) {
            this.payment_method = payment_method;
        }

        public Object getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(Object payment_amount) {
            this.payment_amount = payment_amount;
        }

        public String getReceivable_status() {
            return receivable_status;
        }

        public void setReceivable_status(String receivable_status) {
            this.receivable_status = receivable_status;
        }

        public int getIs_only() {
            return is_only;
        }

        public void setIs_only(int is_only) {
            this.is_only = is_only;
        }

        public Object getLease_date() {
            return lease_date;
        }

        public void setLease_date(Object lease_date) {
            this.lease_date = lease_date;
        }

        public static class CrossOrgBean {
            /**
             * Only the annotation string decides which key is read. Renaming the Java field keeps
             * parsing the same, but changing "2" to something else changes the key this field
             * reads.
             */
            @SerializedName("2")
            private int crossOrgCount2;
            @SerializedName("3")
            private int crossOrgCount3;
            @SerializedName("4")
            private int crossOrgCount4;
            @SerializedName("5")
            private int crossOrgCount5;
            @SerializedName("11")
            private int crossOrgCount11;
            @SerializedName("12")
            private int crossOrgCount12;
            @SerializedName("13")
            private int crossOrgCount13;

            /**
             * Accessor names follow the Java field names, not the numeric JSON keys.
             */
            public int getCrossOrgCount2() {
                return crossOrgCount2;
            }

            public void setCrossOrgCount2(int crossOrgCount2) {
                this.crossOrgCount2 = crossOrgCount2;
            }

            public int getCrossOrgCount3() {
                return crossOrgCount3;
            }

            public void setCrossOrgCount3(int crossOrgCount3) {
                this.crossOrgCount3 = crossOrgCount3;
            }

            public int getCrossOrgCount4() {
                return crossOrgCount4;
            }

            public void setCrossOrgCount4(int crossOrgCount4) {
                this.crossOrgCount4 = crossOrgCount4;
            }

            public int getCrossOrgCount5() {
                return crossOrgCount5;
            }

            public void setCrossOrgCount5(int crossOrgCount5) {
                this.crossOrgCount5 = crossOrgCount5;
            }

            public int getCrossOrgCount11() {
                return crossOrgCount11;
            }

            public void setCrossOrgCount11(int crossOrgCount11) {
                this.crossOrgCount11 = crossOrgCount11;
            }

            public int getCrossOrgCount12() {
                return crossOrgCount12;
            }

            public void setCrossOrgCount12(int crossOrgCount12) {
                this.crossOrgCount12 = crossOrgCount12;
            }

            public int getCrossOrgCount13() {
                return crossOrgCount13;
            }

            public void setCrossOrgCount13(int crossOrgCount13) {
                this.crossOrgCount13 = crossOrgCount13;
            }
        }

    }

    /**
     * A transfer kind with its own id, company, name, status, is_fill flag, deal_type, timestamps
     * and three lists of required papers. Only getters and setters are defined, and no list is
     * copied on the way in or out.
     */
    public static class TransferTypeBean {

        private int id;
        private int company_id;
        private String name;
        private String status;
        /**
         * An int flag, not a boolean. Absent gives 0.
         */
        private int is_fill;
        private int deal_type;
        private String created_at;
        private String updated_at;
        /**
         * Owner and client paper lists hold Strings, and each is null rather than empty when the
         * key is missing.
         */
        private List<String> owner_detail_paper;
        private List<String> client_detail_paper;
        /**
         * Wildcard element type, so with Gson each element takes the type the JSON gives: a
         * String, a Double, a Map or a List. Callers can read elements only as Object.
         */
        private List<?> other_detail_paper;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIs_fill() {
            return is_fill;
        }

        public void setIs_fill(int is_fill) {
            this.is_fill = is_fill;
        }

        public int getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(int deal_type) {
            this.deal_type = deal_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public List<String> getOwner_detail_paper() {
            return owner_detail_paper;
        }

        public void setOwner_detail_paper(List<String> owner_detail_paper) {
            this.owner_detail_paper = owner_detail_paper;
        }

        public List<String> getClient_detail_paper() {
            return client_detail_paper;
        }

        public void setClient_detail_paper(List<String> client_detail_paper) {
            this.client_detail_paper = client_detail_paper;
        }

        /**
         * Returns List<?>, so callers can read elements but cannot add anything except null
         * without a cast.
         */
        public List<?> getOther_detail_paper() {
            return other_detail_paper;
        }

        public void setOther_detail_paper(List<?> other_detail_paper) {
            this.other_detail_paper = other_detail_paper;
        }
    }

    /**
     * One step of the process. It holds three access booleans, owner and client paper lists and
     * messages, the ContentBean list, ids linking it to its warrant, transfer type, category,
     * department and deal, examination fields, and step_num and step_total. Beyond the
     * examine_name note on getDeal_name, every accessor maps directly to its own field.
     */
    public static class StepsBean {

        /**
         * The three access flags are primitive booleans, so a step whose response omits them reads
         * as false for audit, rebut and record alike.
         */
        private boolean audit_access;
        private boolean rebut_access;
        private boolean record_access;
        /**
         * These step-level paper lists are separate objects from the ones in TransferTypeBean, and
         * nothing here keeps them in step.
         */
        private List<String> owner_detail_paper;
        private List<String> client_detail_paper;
        /**
         * Public as well as reachable through getContents and setContents, so a direct write and a
         * setter call change the same field. Null when the key is missing.
         */
        public List<ContentBean> contents; // 权证移交内容列表
        private String owner_message; // 业主准备信息
        private String client_message; // 客户准备信息
        private int id;
        private String status;
        private int warrant_id;
        private int transfer_type_id; // 权证移交类型 全款，贷款
        private int warrant_step_category_id;
        /**
         * department_id and department_name are Object, so a numeric id arrives as a Double such
         * as 12.0.
         */
        private Object department_id;
        private Object department_name;
        private String created_at;
        private String forecasted_at; // 下一步办理时间
        private String end_at;
        private String examine_status;
        private String examined_at;
        private int examine_id;
        /**
         * Has no accessor of its own; getDeal_name and setDeal_name read and write this field.
         */
        private String examine_name;
        private int company_id;
        private int must_approve;
        private String updated_at;
        /**
         * step_total and step_num are plain ints defaulting to 0. This class does not check that
         * step_num lies between 1 and step_total.
         */
        private int step_total;
        private int step_num; // 办理顺序
        private String step_name;
        private int deal_id;
        /**
         * Public with no accessor of its own, since getDeal_name reads examine_name instead. The
         * deal_name value from the JSON is reachable only through this field.
         */
        public String deal_name;

        public boolean isAudit_access() {
            return audit_access;
        }

        public void setAudit_access(boolean audit_access) {
            this.audit_access = audit_access;
        }

        public boolean isRebut_access() {
            return rebut_access;
        }

        public void setRebut_access(boolean rebut_access) {
            this.rebut_access = rebut_access;
        }

        public boolean isRecord_access() {
            return record_access;
        }

        public void setRecord_access(boolean record_access) {
            this.record_access = record_access;
        }

        public List<String> getOwner_detail_paper() {
            return owner_detail_paper;
        }

        public void setOwner_detail_paper(List<String> owner_detail_paper) {
            this.owner_detail_paper = owner_detail_paper;
        }

        public List<String> getClient_detail_paper() {
            return client_detail_paper;
        }

        public void setClient_detail_paper(List<String> client_detail_paper) {
            this.client_detail_paper = client_detail_paper;
        }

        public List<ContentBean> getContents() {
            return contents;
        }

        public void setContents(List<ContentBean> contents) {
            this.contents = contents;
        }

        public String getOwner_message() {
            return owner_message;
        }

        public void setOwner_message(String owner_message) {
            this.owner_message = owner_message;
        }

        public String getClient_message() {
            return client_message;
        }

        public void setClient_message(String client_message) {
            this.client_message = client_message;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public int getWarrant_id() {
            return warrant_id;
        }

        public void setWarrant_id(int warrant_id) {
            this.warrant_id = warrant_id;
        }

        public int getTransfer_type_id() {
            return transfer_type_id;
        }

        public void setTransfer_type_id(int transfer_type_id) {
            this.transfer_type_id = transfer_type_id;
        }

        public int getWarrant_step_category_id() {
            return warrant_step_category_id;
        }

        public void setWarrant_step_category_id(int warrant_step_category_id) {
            this.warrant_step_category_id = warrant_step_category_id;
        }

        public Object getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(Object department_id) {
            this.department_id = department_id;
        }

        public Object getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(Object department_name) {
            this.department_name = department_name;
        }

        /**
         * Returns the int id. Comparing it with the top-level deal_id, which is a String, needs a
         * conversion on one side.
         */
        public int getDeal_id() {
            return deal_id;
        }

        public void setDeal_id(int deal_id) {
            this.deal_id = deal_id;
        }

        // Backed by examine_name, not by the public deal_name field
        public String getDeal_name() {
            return examine_name;
        }

        /**
         * Writes examine_name, so a value set here is what getDeal_name returns. The public
         * deal_name field is left as it was.
         */
        public void setDeal_name(String examine_name) {
            this.examine_name = examine_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExamine_status() {
            return examine_status;
        }

        public void setExamine_status(String examine_status) {
            this.examine_status = examine_status;
        }

        public int getStep_total() {
            return step_total;
        }

        public void setStep_total(int step_total) {
            this.step_total = step_total;
        }

        public int getStep_num() {
            return step_num;
        }

        public void setStep_num(int step_num) {
            this.step_num = step_num;
        }

        public String getStep_name() {
            return step_name;
        }

        public void setStep_name(String step_name) {
            this.step_name = step_name;
        }

        public String getEnd_at() {
            return end_at;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getForecasted_at() {
            return forecasted_at;
        }

        public void setForecasted_at(String forecasted_at) {
            this.forecasted_at = forecasted_at;
        }

        public String getExamined_at() {
            return examined_at;
        }

        public void setExamined_at(String examined_at) {
            this.examined_at = examined_at;
        }

        public int getExamine_id() {
            return examine_id;
        }

        public void setExamine_id(int examine_id) {
            this.examine_id = examine_id;
        }

        /**
         * Returns the int exactly as stored; this class attaches no boolean meaning to it.
         */
        public int getMust_approve() {
            return must_approve;
        }

        public void setMust_approve(int must_approve) {
            this.must_approve = must_approve;
        }

        /**
         * Two recipient flags, sendClient and sendOwner. Each travels in a parcel as one byte, in
         * the order sendClient then sendOwner.
         */
        public static class SendTo implements Parcelable {
            public boolean sendClient;
            public boolean sendOwner;

            /**
             * Any non-zero byte reads as true. The reads must stay in the order writeToParcel
             * uses, or the two flags would swap.
             */
            protected SendTo(Parcel in) {
                sendClient = in.readByte() != 0;
                sendOwner = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes 1 for true and 0 for false. For sendClient true and sendOwner false the
                // bytes are 1 then 0, which the constructor reads back as true, false.
                dest.writeByte((byte) (sendClient ? 1 : 0));
                dest.writeByte((byte) (sendOwner ? 1 : 0));
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only bytes.
                return 0;
            }

            /**
             * Must stay public, static and named CREATOR for Android to rebuild a SendTo from a
             * parcel.
             */
            public static final Creator<SendTo> CREATOR = new Creator<SendTo>() {
                @Override
                public SendTo createFromParcel(Parcel in) {
                    return new SendTo(in);
                }

                @Override
                public SendTo[] newArray(int size) {
                    return new SendTo[size];
                }
            };
        }

        /**
         * One content item of a step, holding edit access, ids, deal name and status text,
         * timestamps, recipient flags, owner and client prepare lists and messages, and image
         * entries. It implements Parcelable for nine of these values; the rest exist only on the
         * in-memory object.
         */
        public static class ContentBean implements Parcelable {
            /**
             * A primitive boolean, so false when absent. It is carried in the parcel as one byte.
             */
            private boolean edit_access; // 是否有编辑权限

            private int id;
            private int step_id;
            private Object department_id;
            private Object department_name;
            private int deal_id;
            private String deal_name; // 权证移交内容
            private String status; // 权证移交状态
            private String description;
            private Object call_record_id;
            private String created_at;
            private String updated_at;
            private Object deleted_at;
            private Object who_born;
            /**
             * Null when the response has no send_to object. It is not written to the parcel, so a
             * ContentBean rebuilt from a parcel holds null here.
             */
            private SendTo send_to; // 内容发送给业主还是客户
            /**
             * owner_prepare and client_prepare are String lists, null when absent, and returned by
             * reference.
             */
            private List<String> owner_prepare; // 业主准备资料
            private List<String> client_prepare; // 客户准备资料
            private String owner_message; // 业主准备内容
            private String client_message; // 客户准备内容

            /**
             * Elements are Voher_img_urls, and this list is not part of ContentBean's own parcel
             * form. A ContentBean read from a parcel has null here.
             */
            private List<Voher_img_urls> voucher_img_urls;

            /**
             * Reads nine values in this fixed order: id, step_id, edit_access as a byte, deal_id,
             * deal_name, status, description, created_at, updated_at. Fields not read here, such
             * as the Object fields, lists, messages and send_to, stay null after unparceling.
             */
            protected ContentBean(Parcel in) {
                id = in.readInt();
                step_id = in.readInt();
                // edit_access sits between step_id and deal_id in the stream, and any non-zero
                // byte reads as true. Moving this read without moving the matching write would
                // shift every later value.
                edit_access = in.readByte() != 0;
                deal_id = in.readInt();
                deal_name = in.readString();
                status = in.readString();
                description = in.readString();
                created_at = in.readString();
                updated_at = in.readString();
            }

            public boolean isEdit_access() {
                return edit_access;
            }

            public void setEdit_access(boolean edit_access) {
                this.edit_access = edit_access;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStep_id() {
                return step_id;
            }

            public void setStep_id(int step_id) {
                this.step_id = step_id;
            }

            public Object getDepartment_id() {
                return department_id;
            }

            public void setDepartment_id(Object department_id) {
                this.department_id = department_id;
            }

            public Object getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(Object department_name) {
                this.department_name = department_name;
            }

            public int getDeal_id() {
                return deal_id;
            }

            public void setDeal_id(int deal_id) {
                this.deal_id = deal_id;
            }

            public String getDeal_name() {
                return deal_name;
            }

            public void setDeal_name(String deal_name) {
                this.deal_name = deal_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Object getCall_record_id() {
                return call_record_id;
            }

            public void setCall_record_id(Object call_record_id) {
                this.call_record_id = call_record_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public Object getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public Object getWho_born() {
                return who_born;
            }

            public void setWho_born(Object who_born) {
                this.who_born = who_born;
            }

            /**
             * Returns the stored SendTo, or null when none was set or the object came from a
             * parcel.
             */
            public SendTo getSend_to() {
                return send_to;
            }

            public void setSend_to(SendTo send_to) {
                this.send_to = send_to;
            }

            public List<String> getOwner_prepare() {
                return owner_prepare;
            }

            public void setOwner_prepare(List<String> owner_prepare) {
                this.owner_prepare = owner_prepare;
            }

            public List<String> getClient_prepare() {
                return client_prepare;
            }

            public void setClient_prepare(List<String> client_prepare) {
                this.client_prepare = client_prepare;
            }

            public String getOwner_message() {
                return owner_message;
            }

            public void setOwner_message(String owner_message) {
                this.owner_message = owner_message;
            }

            public String getClient_message() {
                return client_message;
            }

            public void setClient_message(String client_message) {
                this.client_message = client_message;
            }

            /**
             * Returns the stored list itself, so changes to it change this object.
             */
            public List<Voher_img_urls> getVoucher_img_urls() {
                return voucher_img_urls;
            }

            public void setVoucher_img_urls(List<Voher_img_urls> voucher_img_urls) {
                this.voucher_img_urls = voucher_img_urls;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only ints, a byte and strings.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must write exactly what the constructor reads, in the same order. A new field
                // needs a write here and a read there at the same position.
                dest.writeInt(id);
                dest.writeInt(step_id);
                // Writes the boolean as one byte, 1 or 0, which the constructor turns back into a
                // boolean with != 0.
                dest.writeByte((byte) (edit_access ? 1 : 0));
                dest.writeInt(deal_id);
                dest.writeString(deal_name);
                dest.writeString(status);
                dest.writeString(description);
                dest.writeString(created_at);
                dest.writeString(updated_at);
            }

            /**
             * Android finds this field by the name CREATOR when it rebuilds a ContentBean, so the
             * name and static modifier must stay.
             */
            public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
                @Override
                public ContentBean createFromParcel(Parcel in) {
                    return new ContentBean(in);
                }

                @Override
                public ContentBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null, for the framework
                    // to fill.
                    return new ContentBean[size];
                }
            };
        }
    }
}
