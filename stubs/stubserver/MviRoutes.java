// Stand-in for the app's backend (not the real server): what the mvi screens ask through MVIApi
// (and CommonRequest.relationSourceReport): a deal's collection letters with their send state, seal
// attachments and approval; return orders; contract changes and their approval; discount approvals
// and the deal contract they relate to; house and client leads; the supplier lookup; the 精耕图
// buildings and doors; the agent's calling-line switch. MVIApi posts JSON bodies to base_url;
// detail answers sit beside the envelope, as the app's models read them. Approval itself happens
// outside the app: launching one only marks the record 审批中. Actions and buttons follow the
// stored state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class MviRoutes {
    /** Keys every MVIApi body carries besides its own (BaseParam, and the BaseEntity envelope of
     *  SaveBargainCollectionLetterSendInfo) and the ids that name the record; never stored. */
    private static final List<String> NOT_STORED = List.of("current_version", "current_system", "device_category",
            "code", "status_code", "message", "letter_id", "back_id", "change_info_id", "apply_id");
    /** Lead mark_status codes (HouseClueFragment, LeadSourceFragment). */
    private static final Map<String, String> MARK = Map.of("1", "待受理", "2", "已受理", "3", "已录入");
    /** Letter kinds CollectionLetterEstablishDialog offers (the "from" of the letter form). */
    private static final Map<String, String> LETTER_TYPE = Map.of("bargain_collection", "回款函", "bargain_agreement", "履约函");
    private static final String NOT_LAUNCHED = "待发起", RUNNING = "审批中";

    private MviRoutes() { }

    static void register() {
        String bargain = "tracking/bargain/", back = "tracking/bargain/bargainBack/";
        // collection letters (CollectionLetterActivity, LetterDetailsActivity and the screens it opens)
        erp("POST", bargain + "getAppBargainCollectionLetterHistory", q -> ok(Store.array(rows(q, "bargain_letters"))));
        erp("POST", bargain + "getAppBargainCollectionLetterDetail", MviRoutes::letter);
        erp("POST", bargain + "getAppBargainCollectionLetterDocumentUrl", q -> url("bargain_letters", q.p("letter_id")));
        erp("POST", bargain + "getAppBargainCollectionLetterDocumentDownloadUrl", q -> url("bargain_letters", q.p("letter_id")));
        erp("POST", bargain + "appLaunchBargainCollectionLetter", q -> launch("bargain_letters", q.p("letter_id"), body(q), "HJ"));
        erp("POST", bargain + "appSaveBargainCollectionLetterSendInfo", q -> save("bargain_letters", q.p("letter_id"), body(q)));
        erp("POST", bargain + "appSaveBargainCollectionLetterSealAttachment", q -> {
            JsonObject f = new JsonObject();
            f.add("seal_attachment_urls", q.params.has("img_url") ? q.params.get("img_url") : new JsonArray());
            return save("bargain_letters", q.p("letter_id"), f);
        });
        erp("POST", bargain + "appDeleteBargainCollectionLetter", q -> remove("bargain_letters", q.p("letter_id")));
        // return orders (ReturnOrderManagementActivity, ReturnOrderDetailsActivity)
        erp("POST", back + "getAppBargainBackHistory", q -> ok(Store.array(rows(q, "bargain_backs"))));
        erp("POST", back + "getAppBargainBackDetail", q -> {
            JsonObject r = STORE.find("bargain_backs", q.p("back_id"));
            return r == null ? fail("记录不存在") : flat(withActions(r, backActions(r)));
        });
        erp("POST", back + "getAppBargainBackDocumentUrl", q -> url("bargain_backs", q.p("back_id")));
        erp("POST", back + "launchAppBargainBack", q -> launch("bargain_backs", q.p("back_id"), body(q), "TD"));
        erp("POST", back + "deleteAppBargainBack", q -> remove("bargain_backs", q.p("back_id")));
        // contract changes (ModificationContractActivity, ModificationContractAuditActivity)
        erp("POST", bargain + "getAppBargainChangeInfoHistory", q -> {
            List<JsonObject> rs = rows(q, "bargain_change_infos");
            rs.forEach(r -> withActions(r, launched(r) ? List.of("查看合同", "审批详情") : List.of("删除", "查看合同", "发起变更审批")));
            return ok(Store.array(rs));
        });
        erp("POST", bargain + "getAppBargainChangeInfoDocumentUrl", q -> url("bargain_change_infos", q.p("change_info_id")));
        erp("POST", bargain + "appLaunchBargainChangeInfo", q -> {
            JsonObject f = body(q);
            f.remove("is_change_format");
            f.addProperty("is_change_format_zh", "true".equals(q.p("is_change_format")) ? "变更格式条款" : "不变更格式条款");
            return launch("bargain_change_infos", q.p("change_info_id"), f, "BG");
        });
        erp("POST", bargain + "appDeleteBargainChangeInfo", q -> remove("bargain_change_infos", q.p("change_info_id")));
        // discount approvals (DiscountApprovalActivity, InitiateDiscountApprovalActivity, DetailsDiscountApprovalActivity)
        erp("POST", "discountApprove/getApplySetting", doc("discount_apply_settings"));
        erp("POST", "discountApprove/createApply", MviRoutes::createApply);
        erp("POST", "discountApprove/getApplyList", MviRoutes::applyList);
        erp("POST", "discountApprove/getApplyDetail", q -> {
            JsonObject r = STORE.find("discount_applies", q.p("apply_id"));
            if (r == null) return fail("记录不存在");
            return flat(withActions(r, List.of("审批详情", has(r, "bargain_no") ? "修改关联" : "关联成交")));
        });
        // RelatedTransactionActivity: the deal contracts a discount approval can be linked to
        erp("POST", "discountApprove/agreementNoSearch", q -> {
            String k = String.valueOf(q.p("keywords") == null ? "" : q.p("keywords"));
            return ok(Store.array(STORE.list("agreements", r -> contains(r, k, "agreement_no", "agent_name"))));
        });
        erp("POST", "discountApprove/applyRationBargain", q -> {
            if (STORE.first("agreements", r -> String.valueOf(q.p("agreement_no")).equals(Store.str(r, "agreement_no"))) == null) {
                return fail("协议编号不存在");
            }
            JsonObject f = new JsonObject();
            f.addProperty("bargain_no", q.p("agreement_no"));
            return save("discount_applies", q.p("apply_id"), f);
        });
        // house leads and client leads (GuestLeadActivity tabs, DetailsHousingLeadsActivity, LeadDetailsActivity)
        erp("POST", "tool/client-source-report", MviRoutes::leads);
        erp("GET", "tool/client-source-report/{id}", MviRoutes::lead);
        erp("POST", "tool/client-source-report/acceptSourceReport", MviRoutes::accept);
        erp("POST", "tool/client-source-report/relationSourceReport", q -> {   // RelatedPropertiesActivity (关联房源)
            JsonObject f = new JsonObject();
            f.addProperty("door_id", q.p("door_id"));
            f.addProperty("current_status", "1");
            f.addProperty("mark_status", "3");
            return save("source_reports", q.p("client_source_report_id"), f);
        });
        // QueryEnterpriseInformationActivity: suppliers whose name holds company_name
        erp("POST", "tool/getSupplierSimpleData", q -> {
            String k = q.p("company_name") == null ? "" : q.p("company_name").trim();
            List<JsonObject> rs = STORE.list("suppliers", r -> contains(r, k, "name"));
            Reply r = ok(Store.array(rs));
            for (String[] kv : new String[][] {{"current_page", "1"}, {"from", rs.isEmpty() ? "" : "1"},
                    {"to", String.valueOf(rs.size())}, {"per_page", String.valueOf(Math.max(1, rs.size()))},
                    {"path", LINK + "/tool/getSupplierSimpleData"}, {"next_page_url", ""}}) {
                r.body().addProperty(kv[0], kv[1]);
            }
            return r;
        });
        // IntensiveCultivationMapActivity (精耕图): a community's buildings, a building's units/floors/doors
        erp("GET", "community/{id}/GetAppRidgepoleByCommunity",
                q -> ok(Store.array(STORE.list("ridgepoles", r -> q.p("id").equals(Store.str(r, "community_id"))))));
        erp("GET", "community/{id}/getRidgepoleDoors",
                q -> ok(Store.array(STORE.list("ridgepole_units", r -> q.p("id").equals(Store.str(r, "ridgepole_id"))))));
        // MakingCallDialog: the agent switches the line the privacy-number calls go out on
        erp("POST", "callMobile/agentSelfChangeMobile", q -> {
            JsonObject c = new JsonObject();
            c.addProperty("agent_id", Store.str(q.user, "id"));
            STORE.insert("call_line_changes", c);
            return ok(null);
        });
    }

    // ---- helpers ----

    /** The request's own fields (JSON body), without the transport keys and the envelope. */
    private static JsonObject body(Req q) {
        JsonObject f = q.params.deepCopy();
        NOT_STORED.forEach(f::remove);
        return f;
    }

    /** The record's fields beside the envelope (the detail models read them there). */
    private static Reply flat(JsonObject rec) {
        Reply r = ok(null);
        rec.entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
        return r;
    }

    private static JsonObject withActions(JsonObject r, List<String> actions) {
        JsonArray a = new JsonArray();
        actions.forEach(a::add);
        r.add("actions", a);
        return r;
    }

    private static boolean launched(JsonObject r) {
        String s = Store.str(r, "approve_status");
        return s != null && !s.isEmpty() && !NOT_LAUNCHED.equals(s);
    }

    private static boolean has(JsonObject r, String key) {
        return Store.str(r, key) != null && !Store.str(r, key).isEmpty();
    }

    /** Case-insensitive substring of any of the keys; an empty k matches every record. */
    private static boolean contains(JsonObject r, String k, String... keys) {
        if (k == null || k.isEmpty()) return true;
        for (String key : keys) {
            String v = Store.str(r, key);
            if (v != null && v.toLowerCase().contains(k.toLowerCase())) return true;
        }
        return false;
    }

    /** A date (its first 10 characters) within from..to; empty or "0" bounds are open. */
    private static boolean within(String v, String from, String to) {
        String d = v == null ? "" : v.substring(0, Math.min(10, v.length()));
        boolean noFrom = from == null || from.isEmpty() || "0".equals(from), noTo = to == null || to.isEmpty() || "0".equals(to);
        if (noFrom && noTo) return true;
        if (d.isEmpty()) return false;
        return (noFrom || d.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (noTo || d.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    /** Records newest first, one page of them (page, pageSize as the list screens send them). */
    private static List<JsonObject> page(Req q, List<JsonObject> all) {
        Collections.reverse(all);
        int per = Math.max(1, q.num("pageSize", 10)), page = Math.max(1, q.num("page", 1));
        return all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
    }

    /** A deal's records (bargain_id); what the deal's forms stored without an approval state has none
     *  launched, and letters get the defaults a new letter starts with. */
    private static List<JsonObject> rows(Req q, String coll) {
        String id = String.valueOf(q.p("bargain_id"));
        List<JsonObject> rs = STORE.list(coll, r -> id.equals(Store.str(r, "bargain_id")));
        if (coll.equals("bargain_letters")) rs.forEach(MviRoutes::letterDefaults);
        else rs.forEach(r -> { if (!has(r, "approve_status")) r.addProperty("approve_status", NOT_LAUNCHED); });
        return rs;
    }

    /** A letter stored by the letter form (CollectionContractActivity) carries its kind in "from". */
    private static JsonObject letterDefaults(JsonObject r) {
        if (!has(r, "letter_type") && LETTER_TYPE.containsKey(String.valueOf(Store.str(r, "from")))) {
            r.addProperty("letter_type", LETTER_TYPE.get(Store.str(r, "from")));
        }
        if (!has(r, "uuid")) r.addProperty("uuid", "HJ" + String.format("%04d", Long.parseLong(Store.str(r, "id"))));
        if (!has(r, "approve_status")) r.addProperty("approve_status", NOT_LAUNCHED);
        if (!has(r, "send_status")) r.addProperty("send_status", "未发送");
        if (!r.has("seal_attachment_urls")) r.add("seal_attachment_urls", new JsonArray());
        return r;
    }

    private static Reply letter(Req q) {
        JsonObject r = STORE.find("bargain_letters", q.p("letter_id"));
        if (r == null) return fail("记录不存在");
        letterDefaults(r);
        JsonArray select = new JsonArray();
        STORE.list("letter_send_statuses", s -> true).forEach(select::add);
        r.add("send_status_select", select);
        List<String> actions = new java.util.ArrayList<>(List.of("查看", "下载", "发送状态", "用章附件"));
        actions.addAll(launched(r) ? List.of("审批详情") : List.of("发起审批", "删除"));
        return flat(withActions(r, actions));
    }

    private static List<String> backActions(JsonObject r) {
        List<String> a = new java.util.ArrayList<>();
        if (!launched(r)) a.addAll(List.of("删除", "提交审批"));
        else a.add("审批详情");
        if (has(r, "document_url")) a.add("查看解除合同");
        else if (!launched(r)) a.add("创建解除合同");
        return a;
    }

    /** The record's document (url beside the envelope); a refusal while it has none. */
    private static Reply url(String coll, String id) {
        JsonObject r = STORE.find(coll, id);
        if (r == null) return fail("记录不存在");
        if (!has(r, "document_url")) return fail("暂无合同文件");
        Reply a = ok(null);
        a.body().addProperty("url", Store.str(r, "document_url"));
        return a;
    }

    /** Starts the approval of a record with the form's fields (reason, attachments): 审批中, with an
     *  approval number and the page that shows it. */
    private static Reply launch(String coll, String id, JsonObject f, String prefix) {
        JsonObject r = STORE.find(coll, id);
        if (r == null) return fail("记录不存在");
        if (launched(r)) return fail("已发起审批，请勿重复提交");
        String no = prefix + Store.now().replaceAll("\\D", "").substring(0, 8) + String.format("%03d", Long.parseLong(id));
        f.addProperty("approve_status", RUNNING);
        f.addProperty("approve_id", id);
        f.addProperty("approve_no", no);
        f.addProperty("approve_detail_url", "https://erp.example/approve/" + no);
        return save(coll, id, f);
    }

    private static Reply save(String coll, String id, JsonObject fields) {
        return STORE.update(coll, id, fields) == null ? fail("记录不存在") : ok(null);
    }

    private static Reply remove(String coll, String id) {
        return STORE.delete(coll, id) ? ok(null) : fail("记录不存在");
    }

    // ---- discount approvals ----

    /** CreateApplyParameters: bargain_type is the id of one approve_selects entry, approve_setting_id
     *  one of its children; stored under the names the list filters and the detail show. */
    private static Reply createApply(Req q) {
        JsonObject setting = STORE.first("discount_apply_settings", x -> true), select = null, child = null;
        for (JsonElement s : setting.getAsJsonArray("approve_selects")) {
            if (String.valueOf(q.p("bargain_type")).equals(Store.str(s.getAsJsonObject(), "id"))) select = s.getAsJsonObject();
        }
        if (select == null) return fail("请选择业务类型");
        for (JsonElement c : select.getAsJsonArray("children")) {
            if (String.valueOf(q.p("approve_setting_id")).equals(Store.str(c.getAsJsonObject(), "id"))) child = c.getAsJsonObject();
        }
        if (child == null) return fail("请选择折扣范围");
        JsonElement imgs = q.params.get("img_url");
        if ("1".equals(Store.str(child, "file_is_required")) && (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().isEmpty())) {
            return fail("请上传附件");
        }
        String agentId = q.p("agent_id");
        JsonObject agent = agentId == null || agentId.isEmpty() ? q.user : STORE.find("users", agentId);
        JsonObject a = body(q);
        a.addProperty("bargain_type", Store.str(select, "name"));
        a.addProperty("approve_setting_name", Store.str(child, "name"));
        a.addProperty("discount_range", Store.str(child, "range_text"));
        a.addProperty("applicant_name", agent == null ? "" : Store.str(agent.getAsJsonObject("user_info"), "name"));
        a.addProperty("creator_name", Store.str(q.user.getAsJsonObject("user_info"), "name"));
        a.addProperty("status", RUNNING);
        a.addProperty("bargain_no", "");
        JsonObject saved = STORE.insert("discount_applies", a);
        String no = "ZK" + Store.now().replaceAll("\\D", "").substring(0, 8) + String.format("%03d", saved.get("id").getAsLong());
        JsonObject f = new JsonObject();
        f.addProperty("approve_no", no);
        f.addProperty("approve_detail_url", "https://erp.example/approve/" + no);
        STORE.update("discount_applies", Store.str(saved, "id"), f);
        Reply r = ok(null);
        JsonObject d = new JsonObject();
        d.add("id", saved.get("id"));
        r.body().add("data", d);
        r.body().addProperty("status", "true");
        return r;
    }

    /** ApplyList filters: bargain_type and status (names), is_relation (1 linked, 2 not), the agent or
     *  org, keywords (applicant or approval number) and the date range on date_type. */
    private static Reply applyList(Req q) {
        String type = q.p("bargain_type"), status = q.p("status"), rel = q.p("is_relation"), agent = q.p("agent_id"),
                org = q.p("org_id"), k = q.p("keywords"), dateKey = "created_at".equals(q.p("date_type")) ? "created_at" : "apply_time";
        List<JsonObject> all = STORE.list("discount_applies", r ->
                (type == null || type.isEmpty() || type.equals(Store.str(r, "bargain_type")))
                && (status == null || status.isEmpty() || status.equals(Store.str(r, "status")))
                && (rel == null || rel.isEmpty() || rel.equals(has(r, "bargain_no") ? "1" : "2"))
                && (agent == null || agent.isEmpty() || agent.equals(Store.str(r, "agent_id")))
                && (org == null || org.isEmpty() || org.equals(Store.str(r, "org_id")))
                && contains(r, k, "applicant_name", "approve_no")
                && within(Store.str(r, dateKey), q.p("min_date"), q.p("max_date")));
        return ok(Store.array(page(q, all)));
    }

    // ---- leads ----

    /** ClientSourceReport filters: resource_type (source_data: house leads, client_data: client leads),
     *  report_source_type (出租/出售) or client_type (求购/求租), mark_status, current_status, the accepting
     *  agent or org, keywords in the search_keyword_type field, the date range on date_type. */
    private static Reply leads(Req q) {
        String kind = q.p("resource_type"), k = q.p("keywords"), by = q.p("search_keyword_type");
        String[] fields = by == null || by.isEmpty() || "keywords".equals(by)
                ? new String[] {"name", "mobile", "community_title", "address"}
                : new String[] {"username".equals(by) ? "name" : "phone".equals(by) ? "mobile" : by};
        String dateKey = "accept_time".equals(q.p("date_type")) ? "accept_time" : "created_at";
        List<JsonObject> all = STORE.list("source_reports", r ->
                (kind == null || kind.isEmpty() || kind.equals(Store.str(r, "resource_type")))
                && same(q, "report_source_type", r, "report_source_type") && same(q, "client_type", r, "type")
                && same(q, "mark_status", r, "mark_status") && same(q, "current_status", r, "current_status")
                && same(q, "agent_id", r, "agent_id") && same(q, "org_id", r, "org_id")
                && contains(r, k, fields)
                && within(Store.str(r, dateKey), q.p("start_at"), q.p("end_at")));
        List<JsonObject> rows = page(q, all);
        rows.forEach(r -> r.addProperty("mark_status_zh", MARK.getOrDefault(Store.str(r, "mark_status"), "")));
        return ok(Store.array(rows));
    }

    private static boolean same(Req q, String param, JsonObject r, String key) {
        String v = q.p(param);
        return v == null || v.isEmpty() || v.equals(Store.str(r, key));
    }

    /** One lead under the names both detail models read (house: username/sex/mobile, client:
     *  name/gender_zh/phone), with the buttons its state allows the asking agent. */
    private static Reply lead(Req q) {
        JsonObject r = STORE.find("source_reports", q.p("id"));
        if (r == null) return fail("记录不存在");
        boolean self = Store.str(q.user, "id").equals(Store.str(r, "agent_id")), house = "source_data".equals(Store.str(r, "resource_type"));
        String mark = Store.str(r, "mark_status");
        r.addProperty("mark_status_zh", MARK.getOrDefault(mark, ""));
        r.addProperty("is_self", self ? "1" : "0");
        r.add("username", r.get("name"));
        r.add("sex", r.get("gender_zh"));
        r.add("phone", r.get("mobile"));
        JsonArray buttons = new JsonArray();
        if ("1".equals(mark)) buttons.add("我要受理");
        else if ("2".equals(mark) && self && house) { buttons.add("录入房源"); buttons.add("关联房源"); }
        else if ("2".equals(mark) && self) buttons.add("新增客源");
        r.add("buttons", buttons);
        return flat(r);
    }

    /** 我要受理: the asking agent becomes the lead's acceptor; a lead someone has accepted is refused. */
    private static Reply accept(Req q) {
        JsonObject r = STORE.find("source_reports", q.p("client_source_report_id"));
        if (r == null) return fail("记录不存在");
        if (!"1".equals(Store.str(r, "mark_status"))) return fail("该线索已被受理");
        JsonObject info = q.user.getAsJsonObject("user_info"), f = new JsonObject();
        f.addProperty("mark_status", "2");
        f.addProperty("agent_id", Store.str(q.user, "id"));
        f.addProperty("agent_name", Store.str(info, "name"));
        f.addProperty("org_id", Store.str(info, "org_id"));
        f.addProperty("accept_time", Store.now());
        return save("source_reports", Store.str(r, "id"), f);
    }
}
