// Stand-in for the app's backend (not the real server): the deal side that activity.bargain, pjgl,
// dzht, yixiangjin, quanzheng, weituo and shenpi call: deals (成交) with their fee lines, payments,
// commission splits, deductions, follow-ups, received/paid flows and charge-backs; receipts (票据);
// contracts from templates (电子合同) with signers; intent deposits (意向金); warrants (权证);
// owner entrusts (委托); office approvals (办公审批). Settings documents are collections of one
// record (data/<name>.json). E-signing (法大大/e签宝) is a paid service: the company settings say it
// is not opened and its endpoints refuse, as payment state answers unpaid.
// The small helpers at the end serve NewHouseRoutes too.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class DealRoutes {
    private static final String TB = "tracking/bargain/";
    private static final String ESIGN = "未开通电子签章服务";
    private static final String REJECT = "全部退单";

    private DealRoutes() { }

    static void register() {
        bargains();
        flows();
        notes();
        contracts();
        deposits();
        warrants();
        entrusts();
        approvals();
        // e-signing: the company has not opened it (is_open_esign false); every signing call refuses
        for (String p : List.of("commission/econtract/sign/{id}", "commission/econtract/preview/{id}",
                "contract-relation/econtract/sign/{id}", "contract-relation/econtract/contract-sign/{id}",
                "n-only/econtract/sign/{id}", "n-only/econtract/preview/{id}", "econtract/sign-contract/{id}",
                "econtract/sign-record-contract/{id}", "econtract/contract-verify/{id}", "econtract/sign-only-source/{id}",
                "econtract/verify-only-source/{id}", "econtract/sign-fadada-record/{id}", "econtract/verify-fadada-record/{id}",
                "econtract/verify-client/{id}", "econtract/verify-source/{id}", "econtract/view-econtract/{id}",
                "econtract/download-signed-contract/{id}", "econtract/sign-econtract/{id}", "econtract/get-all-investors",
                "econtract/auto-get-department", "contract-relation/send-message/{id}", "commission/note/{id}/fadada-send-message")) {
            erp("GET", p, q -> fail(ESIGN));
        }
        for (String p : List.of("commission/commission-account-flow-bill-to-fadada/{id}", "commission/edit-esign-bill/{id}",
                "commission/note/{id}/action-fadada-bill", "commission/edit-esign-note/{id}", "contract-relation/create-fadada-contract/{id}",
                "contract-relation/create-fadada-bill/{id}", "contract-relation/cancel-fadada-bill/{id}", "n-only/update-sign-info/{id}",
                "only/start-confirm")) {
            erp("POST", p, q -> fail(ESIGN));
        }
        for (String p : List.of("commission/cancel-fadada-bill/{id}", "commission/note/{id}/cancel-fadada-note",
                "n-only/cancel-fadada-only/{id}", "tracking/contract/preview/{id}")) {
            erp("PUT", p, q -> fail(ESIGN));
        }
        erp("GET", "tracking/contracts/org", q -> {
            Reply r = ok(null);
            r.body().add("contract_sign_infos", new JsonArray());
            return r;
        });
    }

    // ---- deals ----

    private static void bargains() {
        erp("GET", "setting/bargain", doc("bargain_settings"));
        // the seeded deals are this month's, as a working company's are: the list opens on this month's 签约日期
        for (JsonObject b : STORE.list("bargains", r -> true)) STORE.update("bargains", s(b, "id"), kv("fixtured_at", Store.now().substring(0, 10)));
        erp("POST", TB + "index", q -> {   // newest first
            JsonArray status = q.params.has("status") && q.params.get("status").isJsonArray() ? q.params.getAsJsonArray("status") : null;
            JsonArray types = q.params.has("types") && q.params.get("types").isJsonArray() ? q.params.getAsJsonArray("types") : null;
            String day = Map.of("签约日期", "fixtured_at", "结单日期", "closed_at", "录入日期", "created_at").get(nz(q.p("date_type")));
            String[] code = Map.of("合同编号", new String[] {"agreement_no"}, "房源地址", new String[] {"property_address"}, "客户姓名", new String[] {"client_name"})
                    .getOrDefault(nz(q.p("code")), new String[] {"agreement_no", "property_address", "client_name"});   // 编号类型, the text in uuid
            String by = q.p("sponsor_type"), who = q.p("sponsor_value");   // 签约人 (agent) or 签约部门 (org)
            List<JsonObject> l = new ArrayList<>(STORE.list("bargains", r -> !"1".equals(s(r, "is_new"))
                    && (status == null || status.size() == 0 || status.contains(new JsonPrimitive(nz(s(r, "status")))))
                    && (types == null || types.size() == 0 || types.contains(new JsonPrimitive(nz(s(r, "type")))))
                    && eq(q, r, "community_id") && like(q.p("uuid"), r, code)
                    && (day == null || within(s(r, day), q.p("date_type_min"), q.p("date_type_max")))
                    && picked(q, "reject_status", rejectStatus(s(r, "id"))) && (blank(q.p("warrant_status")) || q.p("warrant_status").equals(warrantStatus(s(r, "id"))))
                    && (blank(q.p("bargain_type")) || q.p("bargain_type").equals(s(r, "type")))
                    && (blank(who) || like(who, "org".equals(by) ? r : r.get("agent_info") instanceof JsonObject a ? a : null, "org".equals(by) ? "org_name" : "name"))
                    && inOrgs(q, r) && eq(q, r, "agent_id") && (!"true".equals(q.p("is_commission")) || "1".equals(s(r, "commission_done")))
                    && (blank(q.p("come_from")) || List.of(nz(s(r, "client_come_from")), nz(s(r, "source_come_from"))).contains(q.p("come_from")))));   // 来源, as the form keeps it
            Collections.reverse(l);
            return page(q, l);
        });
        erp("POST", TB + "store", q -> {
            JsonObject f = body(q);
            if (blank(s(f, "type"))) return fail("请选择成交类型");
            if (blank(s(f, "agreement_no"))) return fail("请填写合同编号");
            if (blank(s(f, "client_id")) && !blank(s(f, "client_name"))) {   // 非系统客源: the deal's client becomes one of 客源
                JsonObject c = ClientRoutes.create(kv("name", s(f, "client_name"), "phone", blank(s(f, "client_phone")) ? null : s(f, "client_phone"),
                        "type", nz(s(f, "type")).contains("租赁") ? "求租" : "求购", "come_from", nz(s(f, "client_come_from"))), q.user);
                if (c == null) return fail("客户录入重复：该电话已登记，请选择系统客源");
                f.addProperty("client_id", s(c, "id"));
            }
            f = deal(f, q);
            return saved(STORE.insert("bargains", dealState(f, "待提交")));
        });
        erp("GET", TB + "search/bargain_source", q -> ok(Store.array(STORE.list("houses", r -> like(q.p("keyword"), r, "title", "property_address", "community_name"))
                .stream().map(h -> kv("id", s(h, "id"), "uuid", s(h, "uuid"), "category", s(h, "category"), "title", s(h, "title"),
                        "property_address", nz(s(h, "property_address"), s(h, "title")), "username", owner(h),
                        "usermobile", mobile(h, null), "usermobile1", mobile(h, null), "arch_square", s(h, "arch_square"),
                        "high_price", s(h, "price"), "lease_price", s(h, "price"), "come_from", s(h, "come_from"))).toList())));
        erp("GET", TB + "search/bargain_client", q -> ok(Store.array(STORE.list("clients", r -> like(q.p("keyword"), r, "name", "uuid")
                || mobile(r, null).contains(nz(q.p("keyword"), "\u0000")))
                .stream().map(c -> kv("id", s(c, "id"), "uuid", s(c, "uuid"), "name", s(c, "name"), "phone", mobile(c, null),
                        "phone1", mobile(c, null), "type", s(c, "type"), "gender", s(c, "gender"), "come_from", s(c, "come_from"),
                        "agent_id", s(c, "agent_id"), "org_id", s(c, "org_id"), "org_name", s(c, "org_name"), "can_change_bargain_agent", true)).toList())));
        erp("GET", TB + "search/bargain_no", q -> ok(Store.array(STORE.list("bargains", r -> like(q.p("keyword"), r, "agreement_no"))
                .stream().map(b -> kv("id", s(b, "id"), "uuid", s(b, "uuid"), "type", s(b, "type"), "agreement_no", s(b, "agreement_no"),
                        "status", s(b, "status"))).toList())));
        erp("POST", TB + "bargain_trace", q -> {
            List<JsonObject> rows = STORE.list("bargain_traces", r -> eq(q, r, "bargain_id"));
            Collections.reverse(rows);
            Reply r = page(q, rows);
            r.body().addProperty("current_page", q.num("page", 1));
            return r;
        });
        erp("POST", TB + "bargain_trace_store", q -> {
            JsonObject f = body(q);
            if (nz(s(f, "description")).length() < 8) return fail("跟进内容不能少于8个字");
            JsonObject u = me(q);
            f.addProperty("agent_info", s(u, "org_name") + " " + s(u, "agent_name"));
            f.addProperty("agent_id", s(u, "agent_id"));
            f.addProperty("trace_type", nz(s(f, "trace_type"), "手动录入"));
            return saved(STORE.insert("bargain_traces", f));
        });
        erp("POST", "tracking/trace/{id}/dk", q -> page(q, new ArrayList<>()));
        // the deal's own operations
        erp("GET", TB + "{id}", DealRoutes::dealDetail);
        erp("PUT", TB + "{id}/newUpdate", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            return saved(STORE.update("bargains", q.p("id"), NewHouseRoutes.log(b, deal(body(q), q), "修改成交", q)));
        });
        erp("PUT", TB + "{id}/submission", q -> dealTo(q, "待审核", "提报", "待提交", "已驳回"));
        erp("PUT", TB + "{id}/accept", q -> dealTo(q, "已审核", "审核", "待审核"));
        erp("PUT", TB + "{id}/reset", q -> dealTo(q, "待审核", "反审", "已审核", "已确认"));
        erp("PUT", TB + "{id}/rebut", q -> dealTo(q, "已驳回", "驳回：" + nz(q.p("reason")), "待审核"));
        erp("PUT", TB + "{id}/pass", q -> dealTo(q, "已确认", "确认", "已审核"));
        erp("PUT", TB + "{id}/reapprove", q -> dealTo(q, "待审核", "反审", "已审核", "已确认"));
        erp("PUT", TB + "{id}/cancel", q -> dealTo(q, "已驳回", "驳回", "待审核"));
        erp("PUT", TB + "{id}/reject", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            if (!List.of("待提交", "已驳回").contains(s(b, "status"))) return fail("只能删除待提交或已驳回的成交");
            return STORE.delete("bargains", q.p("id")) ? ok(null) : fail("记录不存在");
        });
        erp("GET", TB + "{id}/get-update-info", q -> {
            Reply r = ok(null);
            r.body().add("info", arr(kv("name", "同步房源状态", "show", true, "disabled", false, "model", "is_source"),
                    kv("name", "同步客源状态", "show", true, "disabled", false, "model", "is_client")));
            return r;
        });
        erp("GET", TB + "{id}/viewSourceClientPhone", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            Reply r = ok(null);
            boolean owner = "source".equals(q.p("type")) || "owner".equals(q.p("type"));
            r.body().addProperty("mobile", owner ? s(b, "owner_phone") : s(b, "client_phone"));
            r.body().addProperty("name", owner ? s(b, "owner_name") : s(b, "client_name"));
            return r;
        });
        erp("POST", TB + "{id}/upload", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            JsonArray pics = new JsonArray();
            int n = 0;
            for (JsonObject p : objects(q.params.get("pics"))) {
                p.addProperty("id", s(b, "id") + "-" + (++n));
                p.addProperty("bargain_id", s(b, "id"));
                pics.add(p);
            }
            return saved(STORE.update("bargains", q.p("id"), kv("pics", pics)));
        });
        // fee lines (费用明细), collect/pay on behalf (代收代付), deductions (非分佣扣减项)
        sub("get_agency", "update_agency", "delete_agency", "bargain_agencies");
        sub("get_payment", "update_payment", "delete_payment", "bargain_payments");
        sub("get_fee", "update_fee", "delete_fee", "bargain_fees");
        erp("POST", TB + "{id}/compute_by_setting", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            JsonObject set = STORE.first("bargain_settings", x -> true);
            double ratio = "租赁".equals(s(b, "type")) ? num(s(set, "lease_ratio")) : num(s(set, "buy_ratio"));
            Reply r = ok(null);
            r.body().addProperty("commission", money(num(s(b, "price")) * ratio / 100));
            r.body().addProperty("info", "成交价 × " + ratio + "%");
            return r;
        });
        // commission splits (业绩分成)
        erp("GET", TB + "{id}/get_assigner", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            Reply r = ok(null);
            assigners(b).entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
            return r;
        });
        erp("GET", TB + "{id}/get_assigner_category", q -> {
            JsonObject set = STORE.first("bargain_settings", x -> true);
            JsonArray out = new JsonArray();
            for (JsonObject c : objects(set.get("bargain_performance"))) {
                out.add(kv("category", s(c, "category"), "ratio", s(c, "ratio"), "lock_ratio", false, "is_wy", "0"));
            }
            return ok(out);
        });
        erp("POST", TB + "{id}/update_assigner", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            JsonObject f = body(q);
            f.addProperty("type", f.has("is_joined") ? "performance" : "other");   // YjfcParam (业绩分成) sends is_joined, XaYjfcParam (其他分成) not
            JsonObject agent = STORE.find("users", s(f, "agent_id"));
            if (agent != null) {
                JsonObject a = agentOf(agent);
                f.addProperty("agent_name", s(a, "agent_name"));
                f.addProperty("org_id", nz(s(f, "org_id"), s(a, "org_id")));
                f.addProperty("org_name", s(a, "org_name"));
            }
            f.addProperty("bargain_id", s(b, "id"));
            f.addProperty("if_delete", true);
            f.addProperty("if_edit", true);
            String line = s(f, "id");
            f.remove("id");
            return saved(blank(line) ? STORE.insert("bargain_assigners", f) : STORE.update("bargain_assigners", line, f));
        });
        erp("DELETE", TB + "{id}/delete_assigner", delete("bargain_assigners"));
        // receivable / total commission
        erp("POST", TB + "{id}/update_receivable_commission", q -> saved(STORE.update("bargains", q.p("id"),
                kv("receivable_commission", q.p("receivable_commission")))));
        erp("POST", TB + "{id}/update_all_receivable_commission", q -> saved(STORE.update("bargains", q.p("id"),
                kv("all_receivable_commission", q.p("all_receivable_commission")))));
        // charge-backs (退单)
        erp("GET", TB + "{id}/charge-back-index", q -> {
            Reply r = ok(new JsonArray());
            r.body().add("bargain_examine_charge_backs", Store.array(STORE.list("charge_backs", c -> q.p("id").equals(s(c, "bargain_id")))));
            return r;
        });
        erp("GET", TB + "{id}/get-commission-info", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            Reply r = ok(null);
            for (String k : List.of("agreement_no", "type")) r.body().addProperty(k, s(b, k));
            r.body().addProperty("bargain_id", s(b, "id"));
            r.body().addProperty("company_id", "1");
            r.body().addProperty("receipts", money(flowSum(s(b, "id"), "1")));
            r.body().addProperty("reject_type", REJECT);
            return r;
        });
        erp("GET", TB + "{id}/get-reject-assigner-detail", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            double total = num(nz(s(b, "receivable_commission"), "0")), back = num(q.p("commission_amount"));
            JsonArray out = new JsonArray();
            for (JsonObject a : STORE.list("bargain_assigners", x -> s(b, "id").equals(s(x, "bargain_id")))) {
                double share = total == 0 ? 0 : num(s(a, "commission")) / total;
                a.addProperty("reject_commission", money(back * share));
                a.addProperty("amount", money(back * share));
                out.add(a);
            }
            Reply r = ok(new JsonArray());
            r.body().add("bargain_assigners", out);
            return r;
        });
        erp("POST", TB + "{id}/charge-back", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            JsonObject f = body(q);
            if (blank(s(f, "commission_amount"))) return fail("请填写退单金额");
            f.addProperty("bargain_id", s(b, "id"));
            f.addProperty("bargain_no", s(b, "agreement_no"));
            f.addProperty("status", "审批中");
            f.addProperty("reject_type", REJECT);   // the type get-commission-info offered, which the 退单 list shows
            f.addProperty("bargain_status", s(b, "status"));
            JsonObject c = STORE.insert("charge_backs", f);
            c.add("approve", kv("id", s(c, "id"), "approvable_id", s(c, "id"), "status", "审批中"));
            return saved(STORE.update("charge_backs", s(c, "id"), c));
        });
        erp("GET", TB + "{id}/delete-charge-back-approve", q -> STORE.delete("charge_backs", q.p("approvable_id")) ? ok(null) : fail("记录不存在"));
        // replace the owner after approval (替换业主)
        erp("GET", TB + "{id}/getReplaceOwnerInfo", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            Reply r = ok(null);
            r.body().addProperty("can_cancel", false);
            r.body().addProperty("old_name", s(b, "owner_name"));
            r.body().addProperty("new_name", nz(s(b, "new_owner_name"), s(b, "owner_name")));
            return r;
        });
        erp("PUT", TB + "{id}/replace-owner", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            return saved(STORE.update("bargains", q.p("id"), NewHouseRoutes.log(b, kv("replace_owner_check", q.p("check")), "替换业主", q)));
        });
        // transfer application (申请过户) starts a warrant on the deal
        erp("POST", "tracking/warrant/apply-transfer", q -> {
            JsonObject f = body(q);
            JsonObject b = STORE.find("bargains", s(f, "bargain_id"));
            if (b == null) return fail("成交不存在");
            if (blank(s(f, "transfer_type_id"))) return fail("请选择过户类型");
            if (STORE.first("warrants", w -> s(b, "id").equals(s(w, "bargain_id"))) != null) return fail("该成交已申请过户");
            return saved(warrant(f, b, q));
        });
    }

    /** A fee-line family of a deal: list by deal, add or edit (body id), delete by line id. */
    private static void sub(String get, String update, String del, String coll) {
        erp("GET", TB + "{id}/" + get, q -> {
            List<JsonObject> rows = STORE.list(coll, r -> q.p("id").equals(s(r, "bargain_id")));
            Reply r = ok(Store.array(rows));
            if ("bargain_payments".equals(coll)) {
                for (String k : List.of("receivable_commission", "paid_commission", "diff_commission")) {
                    r.body().addProperty("all_" + k, money(rows.stream().mapToDouble(x -> num(s(x, k))).sum()));
                }
            }
            return r;
        });
        erp("POST", TB + "{id}/" + update, q -> {
            if (STORE.find("bargains", q.p("id")) == null) return fail("记录不存在");
            JsonObject f = body(q);
            if (blank(s(f, "type"))) return fail("请选择类型");
            String line = s(f, "id");
            f.remove("id");
            f.addProperty("bargain_id", q.p("id"));
            if ("bargain_payments".equals(coll)) {
                f.addProperty("diff_commission", money(num(s(f, "receivable_commission")) - num(s(f, "paid_commission"))));
            }
            Reply r = saved(blank(line) ? STORE.insert(coll, f) : STORE.update(coll, line, f));
            if ("bargain_agencies".equals(coll)) fed(q.p("id"));
            return r;
        });
        erp("DELETE", TB + "{id}/" + del, q -> {
            JsonObject l = STORE.find(coll, q.p("id"));
            Reply r = delete(coll).handle(q);
            if (l != null && "bargain_agencies".equals(coll)) fed(s(l, "bargain_id"));
            return r;
        });
    }

    /** 应收佣金 and 总佣金 of a deal: the sum of its fee lines (费用明细), set again whenever they change. */
    private static void fed(String deal) {
        String sum = money(STORE.list("bargain_agencies", r -> deal.equals(s(r, "bargain_id"))).stream().mapToDouble(x -> num(s(x, "commission"))).sum());
        STORE.update("bargains", deal, kv("receivable_commission", sum, "all_receivable_commission", sum));
    }

    /** The stored deal from an add/edit form: client, source and agent as the detail reads them. */
    private static JsonObject deal(JsonObject f, Req q) {
        JsonObject agent = STORE.find("users", s(f, "agent_id"));
        JsonObject a = agent == null ? me(q) : agentOf(agent);
        f.addProperty("agent_id", s(a, "agent_id"));
        f.addProperty("org_id", nz(s(f, "org_id"), s(a, "org_id")));
        f.addProperty("org_name", s(a, "org_name"));
        f.add("agent_info", kv("agent_id", s(a, "agent_id"), "name", s(a, "agent_name"), "org_id", s(a, "org_id"), "org_info", s(a, "org_name")));
        f.addProperty("community", nz(s(f, "property_address")));
        f.addProperty("rated_price", s(f, "price"));
        JsonObject nh = "新房".equals(s(f, "type")) && !blank(s(f, "community_id")) ? STORE.find("nh_communities", s(f, "community_id")) : null;
        if (nh != null) {   // the 楼盘 of a 新房 deal, named as NewHouseRoutes' newDeal names it
            f.addProperty("community_title", s(nh, "title"));
            f.addProperty("district_title", s(nh, "district_name"));
        }
        JsonObject cl = blank(s(f, "client_id")) ? null : STORE.find("clients", s(f, "client_id"));
        if (cl != null) f.addProperty("client_uuid", s(cl, "uuid"));   // the stored client's 客源编号
        JsonObject mobileC = kv("mobile", s(f, "client_phone"), "if_view_mobile", true);
        f.add("client", kv("id", id(s(f, "client_id")), "uuid", s(f, "client_uuid"), "client_name", s(f, "client_name"),
                "client_phone", s(f, "client_phone"), "idcard", s(f, "client_idcard"), "card_type", s(f, "client_idcard_type"),
                "address", s(f, "client_address"), "client_come_from", s(f, "client_come_from"), "if_view_mobile", true, "mobile", mobileC));
        f.add("source", kv("id", s(f, "source_id"), "uuid", s(f, "source_uuid"), "property_address", s(f, "property_address"),
                "address", s(f, "property_address"), "title", s(f, "property_address"), "property_no", s(f, "property_no"),
                "owner_name", s(f, "owner_name"), "owner_phone", s(f, "owner_phone"), "source_come_from", s(f, "source_come_from"),
                "source_area", s(f, "source_area"), "mobile", kv("mobile", s(f, "owner_phone"), "if_view_mobile", true)));
        f.add("bargain_source", kv("owner", kv("name", s(f, "owner_name"), "phone", s(f, "owner_phone"), "idcard", s(f, "owner_idcard"),
                "card_type", s(f, "owner_idcard_type"), "address", s(f, "owner_address"), "type", "业主"),
                "common", kv("name", s(f, "source_public_name"), "phone", s(f, "source_public_phone"), "idcard", s(f, "soure_public_idcard")),
                "consignor", kv("name", s(f, "source_consignor_name"), "phone", s(f, "source_consignor_phone"), "idcard", s(f, "source_consignor_idcard"))));
        f.add("bargain_client", kv("client", kv("name", s(f, "client_name"), "phone", s(f, "client_phone"), "idcard", s(f, "client_idcard"),
                "card_type", s(f, "client_idcard_type"), "address", s(f, "client_address"), "type", "客户"),
                "consignor", kv("name", s(f, "client_consignor_name"), "phone", s(f, "client_consignor_phone"), "idcard", s(f, "client_consignor_idcard"))));
        return f;
    }

    /** status, its buttons and permissions (deal detail), and the new-house detail's flags. */
    static JsonObject dealState(JsonObject f, String status) {
        boolean draft = List.of("待提交", "已驳回").contains(status), waiting = "待审核".equals(status),
                done = List.of("已审核", "已确认").contains(status);
        List<String> buttons = new ArrayList<>(List.of("录入跟进", "上传附件"));
        if (!blank(s(f, "new_source_report_id"))) buttons.add("查看报备");
        if (draft) buttons.addAll(List.of("删除", "编辑", "提报"));
        if (waiting) buttons.addAll(List.of("驳回", "审核"));
        if ("已审核".equals(status)) buttons.addAll(List.of("电子合同", "替换业主", "退单", "催收发函", "合同变更", "确认", "反审"));
        if ("已确认".equals(status)) buttons.addAll(List.of("电子合同", "退单", "催收发函", "合同变更", "反审"));
        f.addProperty("status", status);
        f.addProperty("agent_status", "在职");
        f.addProperty("is_pass", "已确认".equals(status) ? "1" : "0");
        f.add("buttons", arr(buttons.toArray()));
        JsonObject p = kv("if_view_pics", true, "if_upload_pic", true, "if_rebut", waiting, "if_edit", draft, "if_approve", waiting,
                "if_delete", draft, "if_reapprove", done, "if_submission", draft, "if_confirm", "已审核".equals(status), "if_pass", done,
                "if_view_mobile_message", "", "if_reset", done, "bargain_trace", true, "if_reject", waiting);
        f.add("permission", p);
        f.add("permissions", p);
        for (String[] k : new String[][] {{"confirm", "if_confirm"}, {"rebut", "if_rebut"}, {"submission", "if_submission"},
                {"approve", "if_approve"}, {"update", "if_edit"}, {"delete", "if_delete"}, {"upload_pic", "if_upload_pic"}}) {
            f.add(k[0], p.get(k[1]));
        }
        return f;
    }

    /** Moves a deal to status to when it is in one of from; logs the step. */
    private static Reply dealTo(Req q, String to, String step, String... from) {
        JsonObject b = STORE.find("bargains", q.p("id"));
        if (b == null) return fail("记录不存在");
        if (!List.of(from).contains(s(b, "status"))) return fail("当前状态为" + s(b, "status") + "，不能" + step.replaceFirst("：.*", ""));
        JsonObject f = dealState(b.deepCopy(), to);
        if ("已审核".equals(to)) f.addProperty("approved_at", Store.now());
        if ("已确认".equals(to)) f.addProperty("closed_at", nz(s(b, "closed_at"), Store.now().substring(0, 10)));
        if (q.p("reason") != null) f.addProperty("rebut_reason", q.p("reason"));
        return saved(STORE.update("bargains", q.p("id"), NewHouseRoutes.log(b, f, step, q)));
    }

    /** tracking/bargain/{id}: the deal with its lines, splits, flows and warrant. */
    private static Reply dealDetail(Req q) {
        JsonObject b = STORE.find("bargains", q.p("id"));
        if (b == null) return fail("记录不存在");
        String id = s(b, "id");
        for (String k : List.of("receivable_commission", "all_receivable_commission")) b.addProperty(k, nz(s(b, k), "0.00"));   // a deal without fee lines
        assigners(b).entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
        List<JsonObject> agencies = STORE.list("bargain_agencies", r -> id.equals(s(r, "bargain_id")));
        if (!agencies.isEmpty()) b.add("agencies", Store.array(agencies));   // 申请过户 reads the first line's deal (or the first split's)
        b.add("fees", Store.array(STORE.list("bargain_fees", r -> id.equals(s(r, "bargain_id")))));
        List<JsonObject> pays = STORE.list("bargain_payments", r -> id.equals(s(r, "bargain_id")));
        JsonObject payments = kv("data", Store.array(pays));
        for (String k : List.of("receivable_commission", "paid_commission", "diff_commission")) {
            payments.addProperty("all_" + k, money(pays.stream().mapToDouble(x -> num(s(x, k))).sum()));
        }
        b.add("payments", payments);
        // the fee tab lists flows under 应收实收 (received, flow_type 1) and receipts under 应付实付 (paid, 2)
        b.add("flows", Store.array(STORE.list("commission_flows", r -> id.equals(s(r, "bargain_id")) && "1".equals(s(r, "flow_type")))));
        b.add("receipts", Store.array(STORE.list("commission_flows", r -> id.equals(s(r, "bargain_id")) && "2".equals(s(r, "flow_type")))));
        if (blank(s(b, "paid_commission"))) b.addProperty("paid_commission", money(flowSum(id, "1")));   // 预计业绩 as entered (新房), else what was received
        JsonObject split = b.getAsJsonObject("distribution_commission");   // its 可分配金额 lines, as 业绩分成 shows them
        b.add("ratio_commission", split.get("ratio_commission"));
        b.add("rest_commission", split.get("rest_commission"));
        JsonObject w = STORE.first("warrants", x -> id.equals(s(x, "bargain_id")));
        boolean approved = List.of("已审核", "已确认").contains(s(b, "status"));   // an approved deal without a warrant may apply for one
        b.add("warrant", w == null ? kv("warrant_status", approved ? "未过户" : "待启动", "warrant_transfer_status", approved ? "申请过户" : "未过户", "warrant_end_at", "")
                : kv("basic_info", kv("id", id(s(w, "id")), "bargain_id", id(id), "deal_name", s(w, "deal_name"), "status", s(w, "status"),
                        "transfer_type_id", id(s(w, "transfer_type_id")), "created_at", s(w, "created_at")),
                "steps", new JsonArray(), "status", s(w, "status"), "warrant_status", s(w, "status"),
                "warrant_transfer_status", s(w, "status"), "warrant_end_at", nz(s(w, "end_at")), "transfer_type", s(w, "transfer_type")));
        b.addProperty("warrant_status", s(b.getAsJsonObject("warrant"), "warrant_status"));
        return ok(b);
    }

    /** YjfcDetail: the performance and the other splits of a deal, with their sums. */
    private static JsonObject assigners(JsonObject b) {
        List<JsonObject> all = STORE.list("bargain_assigners", r -> s(b, "id").equals(s(r, "bargain_id")));
        JsonObject out = new JsonObject();
        double total = num(s(b, "receivable_commission")), split = 0;
        for (String type : List.of("performance", "other")) {
            List<JsonObject> rows = all.stream().filter(r -> type.equals(s(r, "type"))).toList();
            double c = rows.stream().mapToDouble(r -> num(s(r, "commission"))).sum();
            double ratio = rows.stream().mapToDouble(r -> num(s(r, "ratio"))).sum();
            if ("performance".equals(type)) split = c;
            out.add("performance".equals(type) ? "assigners_info" : "other_assigners_info",
                    kv("all_commission", money(c), "all_ratio", money(ratio), "assigners", rows.isEmpty() ? null : Store.array(rows)));
        }
        out.add("distribution_commission", kv("distribution_commission", money(split), "ratio_commission", money(total),
                "rest_commission", money(total - split)));
        return out;
    }

    // ---- received / paid flows (实收 / 实付) ----

    private static void flows() {
        erp("GET", "commission/get-bargain-bill-no", q -> ok(new JsonPrimitive(billNo(q.p("type")))));
        erp("GET", "commission/update-bargain-bill-no-status", q -> ok(null));
        erp("GET", "commission/get-note-params", doc("note_params"));
        erp("GET", "commission/get-note-uuid", q -> {
            Reply r = ok(null);
            JsonObject u = me(q);
            r.body().addProperty("uuid", billNo("note"));
            r.body().addProperty("org_id", s(u, "org_id"));
            r.body().addProperty("org_name", s(u, "org_name"));
            // the receipt form (PjglAddActivity) takes its fee types and payment methods from this answer
            JsonObject params = STORE.first("note_params", x -> true);
            r.body().add("agency_fee_type", params.get("agency_fee_type"));
            r.body().add("payment_methods", params.get("payment_methods"));
            return r;
        });
        erp("GET", "commission/get-bargain-agencies", q -> {
            JsonObject b = blank(q.p("no")) ? STORE.find("bargains", q.p("bargain_id"))
                    : STORE.first("bargains", x -> q.p("no").equals(s(x, "agreement_no")));
            if (b == null) return fail("合同编号不存在");
            JsonArray ag = new JsonArray();
            STORE.list("bargain_agencies", r -> s(b, "id").equals(s(r, "bargain_id"))).forEach(a -> ag.add(kv("id", s(a, "id"), "type", s(a, "type"))));
            Reply r = ok(null);
            r.body().add("bargain", kv("id", s(b, "id"), "type", s(b, "type"), "source_id", s(b, "source_id"), "company_id", "1", "agencies", ag));
            r.body().add("agency_fee_types", STORE.first("note_params", x -> true).get("agency_fee_type"));
            return r;
        });
        erp("POST", "commission/get-multi-commission-amount", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement n : q.params.has("payment_names") ? q.params.getAsJsonArray("payment_names") : new JsonArray()) {
                out.add(kv("expense_type", n.getAsString(), "is_payment", "0", "amount", "0", "details", new JsonArray()));
            }
            return ok(out);
        });
        erp("GET", "commission/get-commission-allot", q -> ok(Store.array(STORE.list("bargain_assigners", r -> eq(q, r, "bargain_id"))
                .stream().map(a -> kv("id", s(a, "id"), "bargain_id", s(a, "bargain_id"), "amount", num(s(a, "commission")), "category", s(a, "category"),
                        "agent_id", s(a, "agent_id"), "agent_name", s(a, "agent_name"), "org_name", s(a, "org_name"), "org_id", s(a, "org_id"))).toList())));
        erp("GET", "commission/get-bargain-params/{id}", q -> {
            JsonObject set = STORE.first("bargain_settings", x -> true);
            return ok(Store.array(objects(set.get("bargain_performance"))));
        });
        erp("GET", "commission/get-agreement-nos", q -> ok(Store.array(STORE.list("bargains", r -> like(q.p("keywords"), r, "agreement_no"))
                .stream().map(b -> kv("id", s(b, "id"), "uuid", s(b, "uuid"), "type", s(b, "type"), "agreement_no", s(b, "agreement_no"),
                        "status", s(b, "status"))).toList())));
        erp("GET", "commission/commission-account-flow", q -> {
            JsonObject b = STORE.find("bargains", q.p("bargain_id"));
            if (b == null) return fail("成交不存在");
            String type = nz(q.p("flow_type"), "1");
            Reply r = ok(Store.array(STORE.list("commission_flows", x -> s(b, "id").equals(s(x, "bargain_id")) && type.equals(s(x, "flow_type")))));
            boolean closed = "1".equals(s(b, "close_commission")), commissioned = "1".equals(s(b, "commission_done")),
                    examining = STORE.first("commission_examines", x -> s(b, "id").equals(s(x, "bargain_id")) && "审批中".equals(s(x, "status"))) != null;
            r.body().add("access", kv("is_add", true, "commissioning", commissioned, "cancel_commissioning", false,
                    "can_commission", !commissioned, "can_cancel_commission", commissioned, "can_close_commission", !closed,
                    "can_cancel_close_commission", closed, "can_commission_approve", !commissioned && !examining, "can_cancel_commission_approve", examining));
            r.body().addProperty("open_commission", true);
            r.body().addProperty("all_flow_sum", money(flowSum(s(b, "id"), type)));
            r.body().addProperty("all_commission_sum", s(b, "receivable_commission"));
            r.body().addProperty("all_pay_sum", money(flowSum(s(b, "id"), "2")));
            JsonArray ag = new JsonArray(), feeTypes = new JsonArray();   // the fee items that flows are received or paid against
            for (JsonObject a : STORE.list("bargain_agencies", x -> s(b, "id").equals(s(x, "bargain_id")))) {
                if (s(a, "type") != null && !feeTypes.contains(new JsonPrimitive(s(a, "type")))) feeTypes.add(s(a, "type"));
                double got = STORE.list("commission_flows", x -> s(b, "id").equals(s(x, "bargain_id")) && type.equals(s(x, "flow_type"))
                        && s(a, "type") != null && s(a, "type").equals(s(x, "expense_type"))).stream().mapToDouble(x -> num(s(x, "amount"))).sum();
                ag.add(kv("type", s(a, "type"), "commission", s(a, "commission"), "amount", money(got), "diff", money(num(s(a, "commission")) - got)));
            }
            r.body().add("agencies", ag);
            r.body().add("all_pay_types", feeTypes);
            r.body().add("all_flow_types", feeTypes);
            r.body().add("bargain_assigners", Store.array(STORE.list("bargain_assigners", x -> s(b, "id").equals(s(x, "bargain_id")))));
            return r;
        });
        erp("POST", "commission/store-flow", q -> {
            List<JsonObject> rows = q.params.has("data") && q.params.get("data").isJsonArray() ? objects(q.params.get("data")) : List.of(body(q));
            if (rows.isEmpty()) return fail("请填写收付款信息");
            JsonArray made = new JsonArray();
            for (JsonObject f : rows) {
                if (blank(s(f, "amount"))) return fail("请填写金额");
                if (STORE.find("bargains", s(f, "bargain_id")) == null) return fail("成交不存在");
            }
            for (JsonObject f : rows) {
                flowFields(f, q);
                if (q.p("note_id") != null) {
                    f.addProperty("note_id", q.p("note_id"));
                    STORE.update("notes", q.p("note_id"), kv("is_flow", "1", "transfer_status", "已转入"));
                }
                made.add(STORE.insert("commission_flows", flowState(f, "待审核")));
            }
            return ok(made);
        });
        erp("POST", "commission/update-flow/{id}", q -> {
            JsonObject f = body(q);
            flowFields(f, q);
            return saved(STORE.update("commission_flows", q.p("id"), f));
        });
        erp("GET", "commission/commission-account-flow/{id}", show("commission_flows"));
        erp("DELETE", "commission/commission-account-flow/{id}", q -> {
            JsonObject f = STORE.find("commission_flows", q.p("id"));
            if (f == null) return fail("记录不存在");
            if ("已审核".equals(s(f, "status"))) return fail("已审核的记录不能删除");
            return STORE.delete("commission_flows", q.p("id")) ? ok(null) : fail("记录不存在");
        });
        erp("POST", "commission/approve/{id}", q -> {
            JsonObject f = STORE.find("commission_flows", q.p("id"));
            if (f == null) return fail("记录不存在");
            boolean cancel = q.p("reason") != null;
            JsonObject ch = flowState(kv("approved_at", cancel ? "" : nz(q.p("date"), Store.now()), "flow_type", s(f, "flow_type")), cancel ? "待审核" : "已审核");
            if (cancel) ch.addProperty("reject_reason", q.p("reason"));
            return saved(STORE.update("commission_flows", q.p("id"), ch));
        });
        erp("POST", "commission/close-commission/{id}", q -> saved(STORE.update("bargains", q.p("id"), kv("close_commission", "1", "close_commission_at", q.p("close_date")))));
        erp("POST", "commission/cancel-close-commission/{id}", q -> saved(STORE.update("bargains", q.p("id"), kv("close_commission", "0", "close_commission_at", ""))));
        erp("POST", "commission/direct-commission", q -> saved(STORE.update("bargains", q.p("bargain_id"), kv("commission_done", "1", "commission_at", q.p("approval_date")))));
        erp("POST", "commission/cancel-commission", q -> saved(STORE.update("bargains", q.p("bargain_id"), kv("commission_done", "0", "commission_at", ""))));
        erp("POST", "commission/commission-examine", q -> {
            JsonObject f = body(q);
            if (STORE.find("bargains", s(f, "bargain_id")) == null) return fail("成交不存在");
            f.addProperty("status", "审批中");
            return saved(STORE.insert("commission_examines", f));
        });
    }

    private static JsonObject flowFields(JsonObject f, Req q) {
        JsonObject b = STORE.find("bargains", s(f, "bargain_id"));
        if (b != null) {
            f.addProperty("bargain_uuid", s(b, "uuid"));
            f.addProperty("bargain_type", s(b, "type"));
            f.addProperty("owner_address", s(b, "property_address"));
            f.addProperty("client_mobile", s(b, "client_phone"));
            f.addProperty("owner_mobile", s(b, "owner_phone"));
        }
        JsonObject u = me(q);
        f.addProperty("operator", s(u, "agent_name"));
        f.addProperty("operator_id", s(u, "agent_id"));
        f.addProperty("operator_org_name", s(u, "org_name"));
        f.addProperty("operator_org_id", s(u, "org_id"));
        if (blank(s(f, "agent_name"))) f.addProperty("agent_name", s(u, "agent_name"));
        f.addProperty("payer_amount", s(f, "amount"));
        f.addProperty("received_at", nz(s(f, "received_at"), Store.now().substring(0, 10)));
        if (f.has("img_url")) f.add("img_url", f.get("img_url"));
        f.addProperty("is_new", false);
        f.addProperty("is_open_esign", false);
        return f;
    }

    private static JsonObject flowState(JsonObject f, String status) {
        f.addProperty("status", status);
        // an approved received payment (实收) offers its e-receipt (whose e-signing stays refused: not opened)
        f.add("buttons", !"已审核".equals(status) ? arr("删除", "修改", "审核") : "1".equals(s(f, "flow_type")) ? arr("取消审核", "生成电子票据") : arr("取消审核"));
        return f;
    }

    private static double flowSum(String bargainId, String type) {
        return STORE.list("commission_flows", x -> bargainId.equals(s(x, "bargain_id")) && type.equals(s(x, "flow_type")) && "已审核".equals(s(x, "status")))
                .stream().mapToDouble(x -> num(s(x, "amount"))).sum();
    }

    // ---- receipts (票据) ----

    private static void notes() {
        erp("GET", "commission/note", q -> {   // newest first
            List<JsonObject> l = new ArrayList<>(STORE.list("notes", r -> eq(q, r, "status") && eq(q, r, "is_flow")
                    && like(q.p("num"), r, "uuid", "agreement_no", "real_payer")));
            Collections.reverse(l);
            return page(q, l);
        });
        erp("POST", "commission/note", q -> {
            JsonObject f = note(body(q), q);
            if (blank(s(f, "payer_amount"))) return fail("请填写金额");
            if (blank(s(f, "expense_type"))) return fail("请选择款项类型");
            f.addProperty("is_flow", "0");
            f.addProperty("transfer_status", "未转入");
            f.addProperty("status", "正常");
            f.addProperty("print_times", "0");
            f.addProperty("sign_status_zh", "未签署");
            f.add("buttons", arr("修改票据", "转入实收"));
            JsonObject n = STORE.insert("notes", f);
            noteLog(n, "新增票据", q);
            return saved(n);
        });
        erp("GET", "commission/note/{id}/get-logs", q -> {
            Reply r = ok(null);
            r.body().add("note_logs", Store.array(STORE.list("note_logs", x -> q.p("id").equals(s(x, "note_id")))));
            return r;
        });
        erp("GET", "commission/note/{id}", show("notes"));
        erp("PUT", "commission/note/{id}", q -> {
            JsonObject n = STORE.update("notes", q.p("id"), note(body(q), q));
            if (n != null) noteLog(n, "修改票据", q);
            return saved(n);
        });
    }

    private static JsonObject note(JsonObject f, Req q) {
        JsonObject u = me(q);
        f.addProperty("agent_name", nz(s(f, "operator"), s(u, "agent_name")));
        f.addProperty("org_name", s(u, "org_name"));
        f.addProperty("org_id", s(u, "org_id"));
        f.addProperty("operator_org_name", s(u, "org_name"));
        if (f.has("payer_amount")) f.addProperty("payer_capital_amount", nz(s(f, "payer_capital_amount"), rmb(s(f, "payer_amount"))));
        f.addProperty("is_open_esign", false);
        return f;
    }

    private static void noteLog(JsonObject n, String what, Req q) {
        STORE.insert("note_logs", kv("note_id", s(n, "id"), "description", what, "agent", kv("name", s(me(q), "agent_name"))));
    }

    // ---- contracts from templates (电子合同) ----

    private static void contracts() {
        erp("GET", "setting/contract", doc("contract_options"));
        erp("GET", "setting/contract-setting", q -> {       // the templates of the asked type (合同, 票据, 委托, 意向金) and bargain type
            Reply r = doc("contract_settings").handle(q);     // a deal document (from: 催收/履约发函, 变更, 解除) has its own templates
            JsonArray tpl = new JsonArray();
            objects(r.body().get("data")).stream().filter(t -> eq(q, t, "type") && nz(q.p("from")).equals(nz(s(t, "from")))
                    && (blank(q.p("bargain_type")) || blank(s(t, "category")) || q.p("bargain_type").equals(s(t, "category")))).forEach(tpl::add);
            r.body().add("data", tpl);
            return r;
        });
        erp("GET", "tracking/contract/getNo", q -> {
            Reply r = ok(null);
            r.body().addProperty("agreement_no", billNo("contract"));
            return r;
        });
        erp("POST", "tracking/contract/rmb", q -> {
            String capital = rmb(q.p("rmb"));
            if (capital == null) return fail("金额格式错误");
            Reply r = ok(null);
            r.body().addProperty("rmb", capital);
            return r;
        });
        erp("GET", "tracking/contract-setting/get-agent-contract-info", q -> {
            JsonObject u = STORE.find("users", nz(q.p("agent_id"), s(me(q), "agent_id")));
            if (u == null) return fail("经纪人不存在");
            JsonObject i = u.getAsJsonObject("user_info");
            return ok(kv("store_name", s(u, "org_name"), "group_name", s(u, "org_name"), "area_name", s(u, "city_name"),
                    "mobile", s(i, "mobile"), "id_card", s(i, "id_card"), "info_card_number", ""));
        });
        erp("GET", "tracking/contract-setting/get-client-contract-info", q -> {
            JsonObject c = STORE.find("clients", q.p("client_id"));
            if (c == null) return fail("客户不存在");
            String m = mobile(c, null);
            return ok(kv("client_name", s(c, "name"), "client_mobile", m, "hidden_mobile", hide(m)));
        });
        erp("GET", "tracking/contract-setting/get-source-contract-info", q -> {
            JsonObject h = STORE.find("houses", q.p("source_id"));
            if (h == null) return fail("房源不存在");
            String m = mobile(h, null);
            return ok(kv("owner_name", owner(h), "owner_mobile", m, "hidden_mobile", hide(m), "address", nz(s(h, "property_address"), s(h, "title")),
                    "area", s(h, "arch_square"), "arch_square", s(h, "arch_square"), "sale_price", s(h, "price"), "lease_price", s(h, "price"),
                    "house_type", s(h, "room_type"), "floor_name", s(h, "floor_name"), "direction", s(h, "direction"),
                    "decoration_level", s(h, "decoration_level"), "supporting", new JsonArray()));
        });
        erp("GET", "tracking/contract-setting/get-contract-info", q -> {
            JsonObject b = STORE.first("bargains", x -> nz(q.p("agreement_no")).equals(s(x, "agreement_no")));
            if (b == null) return fail("合同编号不存在");
            Reply r = ok(null);
            r.body().addProperty("address", s(b, "property_address"));
            r.body().addProperty("bargain_type", s(b, "type"));
            r.body().addProperty("mobile", s(b, "client_phone"));
            return r;
        });
        erp("POST", "tracking/contract/index", q -> {   // newest first
            List<JsonObject> l = new ArrayList<>(STORE.list("contracts", r -> eq(q, r, "bargain_id") && eq(q, r, "status")
                    && like(q.p("name"), r, "agreement_no", "client_name", "owner_name", "template_name")));
            Collections.reverse(l);
            return page(q, l);
        });
        erp("GET", "tracking/contract/get-relation-list/{id}", q -> page(q, STORE.list("contracts", r -> q.p("id").equals(s(r, "contract_id")))));
        erp("POST", "tracking/contract/store", q -> {
            JsonObject f = contract(body(q), q);
            if (f == null) return fail("合同模板不存在");
            if (blank(s(f, "agreement_no"))) return fail("请填写合同编号");
            JsonObject c = STORE.insert("contracts", contractState(f, "待提交"));
            contractLog(c, "生成合同", q);
            Reply r = ok(null);
            r.body().addProperty("id", s(c, "id"));
            r.body().addProperty("contract_name", s(c, "template_name"));
            r.body().addProperty("url", "");
            return r;
        });
        erp("POST", "tracking/contract/update/{id}", q -> {
            JsonObject f = contract(body(q), q);
            if (f == null) return fail("合同模板不存在");
            JsonObject c = STORE.update("contracts", q.p("id"), f);
            if (c != null) contractLog(c, "修改合同", q);
            return saved(c);
        });
        erp("PUT", "tracking/contract/upload-file/{id}", q -> saved(STORE.update("contracts", q.p("id"), kv("pics", q.params.get("pics")))));
        erp("PUT", "tracking/contract/sub-approve/{id}", q -> contractTo(q, "待审核", "提交审核", "待提交", "已撤回"));
        erp("PUT", "tracking/contract/approve/{id}", q -> q.p("cancel_approve_reason") == null
                ? contractTo(q, "已审核", "审核通过", "待审核") : contractTo(q, "待审核", "取消审核：" + q.p("cancel_approve_reason"), "已审核"));
        erp("PUT", "tracking/contract/with-draw/{id}", q -> contractTo(q, "已撤回", "驳回：" + nz(q.p("reject_reason")), "待审核"));
        erp("PUT", "tracking/contract/invalid/{id}", q -> contractTo(q, "已作废", "作废：" + nz(q.p("invalid_reason")), "待提交", "待审核", "已审核", "已撤回"));
        erp("POST", "tracking/contracts/delete/{id}", q -> {
            JsonObject c = STORE.find("contracts", q.p("id"));
            if (c == null) return fail("记录不存在");
            if (!List.of("待提交", "已撤回", "已作废").contains(s(c, "status"))) return fail("当前状态不能删除");
            return STORE.delete("contracts", q.p("id")) ? ok(null) : fail("记录不存在");
        });
        erp("POST", "tracking/contract/get-contract-logs", q -> page(q, STORE.list("contract_logs", r -> eq(q, r, "contract_id"))));
        // the deal documents made from a template: collection letters (催收/履约发函), contract changes
        // (合同变更) and a return order's termination (解除合同) are the records the mvi screens list
        erp("POST", TB + "appCreateBargainCollectionLetter", q -> dealDocument(q, "bargain_letters", s(body(q), "bargain_id")));
        erp("POST", TB + "appCreateBargainChangeInfoEdoc", q -> dealDocument(q, "bargain_change_infos", s(body(q), "bargain_id")));
        erp("POST", TB + "bargainBack/createAppBargainBackEdoc", q -> {
            JsonObject back = STORE.find("bargain_backs", s(body(q), "back_id"));
            if (back == null) return fail("退单记录不存在");
            return dealDocument(q, "bargain_backs", s(back, "bargain_id"));
        });
        signRecords("tracking/contract/", "contracts");
        erp("GET", "tracking/contract/revoke-sign-record/{id}", q -> saved(STORE.update("sign_records", q.p("id"), kv("sign_status", "已撤销"))));
        erp("GET", "tracking/contract/{id}", show("contracts"));
    }

    /** A contract from AddContract: its template's name and category, the parties, the agent. */
    private static JsonObject contract(JsonObject f, Req q) {
        String setting = s(f, "contract_setting_id");
        if (!blank(setting)) {
            JsonObject tpl = objects(STORE.first("contract_settings", x -> true).get("data")).stream()
                    .filter(t -> setting.equals(s(t, "id"))).findFirst().orElse(null);
            if (tpl == null) return null;
            f.addProperty("template_name", s(tpl, "name"));
            f.addProperty("bargain_type", nz(s(f, "bargain_type"), s(tpl, "category")));
            f.addProperty("client_require", s(tpl, "client_require"));
        }
        JsonObject u = me(q);
        withMe(f, q);
        f.add("agent", kv("name", s(u, "agent_name")));
        f.addProperty("store_agent", s(u, "agent_name"));
        f.addProperty("contract_agent_id", s(u, "agent_id"));
        f.addProperty("contract_org_id", s(u, "org_id"));
        f.addProperty("store_org_name", s(u, "org_name"));
        f.addProperty("source_name", s(f, "owner_name"));
        f.addProperty("sign_type", f.has("online") && f.get("online").isJsonPrimitive() && f.get("online").getAsBoolean() ? 1 : 2);
        f.addProperty("contract_sign_type", "offline");
        f.addProperty("sign_status", "未签署");
        f.addProperty("has_seal", false);
        f.addProperty("is_share", false);
        f.addProperty("if_view_pics", true);
        return f;
    }

    /** A deal document from AddContract: stored (or, for a return order, filled in) with its template
     *  and parameters; answers AddEntity (id, contract_name, url of the document). */
    private static Reply dealDocument(Req q, String coll, String bargainId) {
        JsonObject f = contract(body(q), q);
        if (f == null) return fail("合同模板不存在");
        if (STORE.find("bargains", bargainId) == null) return fail("成交不存在");
        JsonObject u = me(q);
        f.addProperty("bargain_id", bargainId);
        f.addProperty("agent_id", id(s(u, "agent_id")));
        f.addProperty("document_url", UPLOAD + coll + "-" + bargainId + ".pdf");
        String backId = s(f, "back_id");
        f.remove("back_id");
        JsonObject saved = "bargain_backs".equals(coll) ? STORE.update(coll, backId, f) : STORE.insert(coll, f);
        Reply r = ok(null);
        r.body().addProperty("id", s(saved, "id"));
        r.body().addProperty("contract_name", s(saved, "template_name"));
        r.body().addProperty("url", s(saved, "document_url"));
        return r;
    }

    private static JsonObject contractState(JsonObject f, String status) {
        f.addProperty("status", status);
        f.addProperty("can_edit", List.of("待提交", "已撤回").contains(status));
        List<String> b = new ArrayList<>();
        if ("已审核".equals(status)) b.add("签订其他文件");                  // documents signed under this contract
        if (!"已作废".equals(status)) b.add("上传附件");
        if (List.of("待提交", "已撤回").contains(status)) b.addAll(List.of("删除", "作废", "编辑", "提交审核"));
        if ("待审核".equals(status)) b.addAll(List.of("作废", "撤回", "审核"));
        if ("已审核".equals(status)) b.addAll(List.of("作废", "取消审核"));
        if ("已作废".equals(status)) b.add("删除");
        f.add("button", arr(b.toArray()));
        return f;
    }

    private static Reply contractTo(Req q, String to, String step, String... from) {
        JsonObject c = STORE.find("contracts", q.p("id"));
        if (c == null) return fail("记录不存在");
        if (!List.of(from).contains(s(c, "status"))) return fail("当前状态为" + s(c, "status") + "，不能操作");
        JsonObject saved = STORE.update("contracts", q.p("id"), contractState(kv(), to));
        contractLog(saved, step, q);
        return saved(saved);
    }

    private static void contractLog(JsonObject c, String content, Req q) {
        STORE.insert("contract_logs", kv("contract_id", s(c, "id"), "content", content, "agent_name", s(me(q), "agent_name")));
    }

    /** Signers of a document (contracts, deposits, entrusts): list, keywords, add, edit, delete. */
    private static void signRecords(String base, String owner) {
        erp("GET", base + "get-sign-records/{id}", q -> {
            Reply r = ok(null);
            List<JsonObject> rows = STORE.list("sign_records", x -> owner.equals(s(x, "owner")) && q.p("id").equals(s(x, "contract_id")));
            r.body().add("contract_sign_records", Store.array(rows));
            r.body().add("records", Store.array(rows));
            r.body().add("agent_status", new JsonArray());
            r.body().add("approve_status", new JsonArray());
            r.body().addProperty("is_add", true);
            r.body().addProperty("add_permission", "1");
            return r;
        });
        erp("GET", base + "get-sign-keywords/{id}", doc("sign_keywords"));
        Handler add = q -> {
            JsonObject f = signer(body(q), owner);
            if (blank(s(f, "name"))) return fail("请填写签署人姓名");
            f.addProperty("contract_id", q.p("id"));
            return saved(STORE.insert("sign_records", f));
        };
        erp("POST", base + "add-sign-record/{id}", add);
        erp("POST", base + "update-sign-record/{id}", q -> saved(STORE.update("sign_records", q.p("id"), signer(body(q), owner))));
        erp("GET", base + "delete-sign-record/{id}", delete("sign_records"));
    }

    private static JsonObject signer(JsonObject f, String owner) {
        f.addProperty("owner", owner);
        f.addProperty("sign_status", nz(s(f, "sign_status"), "待签署"));
        f.addProperty("verify_status", nz(s(f, "verify_status"), "待认证"));
        String kw = s(f, "contract_setting_keyword_id");
        JsonObject set = STORE.first("sign_keywords", x -> true);
        if (set != null && kw != null) {
            for (String k : List.of("client_keywords", "source_keywords")) {
                objects(set.get(k)).stream().filter(x -> kw.equals(s(x, "id"))).findFirst().ifPresent(x -> f.add("contract_setting_keyword", x));
            }
        }
        if (f.has("mobile")) f.addProperty("hidden_mobile", nz(s(f, "hidden_mobile"), hide(s(f, "mobile"))));
        return f;
    }

    // ---- intent deposits (意向金) ----

    private static void deposits() {
        erp("GET", "setting/deposit", doc("deposit_settings"));
        erp("POST", "client/{id}/addClientDeposit", q -> {
            JsonObject f = body(q);
            if (blank(s(f, "deposit"))) return fail("请填写意向金金额");
            JsonObject c = STORE.find("clients", q.p("id"));
            if (c == null) return fail("客户不存在");
            f.addProperty("client_id", q.p("id"));
            f.add("client", kv("id", q.p("id"), "type", s(c, "type"), "name", s(c, "name"), "uuid", s(c, "uuid")));
            f.addProperty("type", nz(s(c, "type"), "求购"));
            depositSource(f);
            JsonObject agent = STORE.find("users", s(f, "agent_id"));
            JsonObject a = agent == null ? me(q) : agentOf(agent);
            f.addProperty("agent_id", s(a, "agent_id"));
            f.addProperty("agent_name", s(a, "agent_name"));
            f.addProperty("org_name", s(a, "org_name"));
            f.addProperty("org_id", nz(s(f, "org_id"), s(a, "org_id")));
            depositLinks(f);
            JsonObject d = STORE.insert("deposits", depositState(f, "未审核"));
            depositLog(d, "录入", q);
            return saved(d);
        });
        erp("POST", "tracking/deposit/index", q -> {
            String day = Map.of("意向成交日", "proposal_at", "收款日期", "fixed_at", "录入日期", "created_at", "到账日期", "arrival_at").get(nz(q.p("date_type")));
            return page(q, STORE.list("deposits", r -> eq(q, r, "status") && eq(q, r, "payment_method") && inOrgs(q, r) && eq(q, r, "agent_id")
                    && ("收据编号".equals(q.p("code")) ? like(q.p("uuid"), r, "bill_no") : blank(q.p("uuid")) || q.p("uuid").trim().equals(nz(s(r, "uuid"), s(r, "id"))))   // 编号类型: 意向金编号 or 收据编号
                    && (day == null || within(s(r, day), q.p("start_date"), q.p("end_date")))));
        });
        erp("GET", "tracking/deposit/{id}/log", q -> page(q, STORE.list("deposit_logs", r -> q.p("id").equals(s(r, "deposit_id")))));
        erp("GET", "tracking/deposit/{id}", show("deposits"));
        erp("PUT", "tracking/deposit/{id}/update", q -> {
            JsonObject d = STORE.find("deposits", q.p("id"));
            if (d == null) return fail("记录不存在");
            if (!List.of("未审核", "已驳回").contains(s(d, "status"))) return fail("当前状态不能编辑");
            JsonObject f = body(q);
            f.remove("id");
            f.remove("org_id");
            f.remove("client_id");
            depositSource(f);
            JsonObject agent = STORE.find("users", s(f, "agent_id"));
            if (agent != null) {
                f.addProperty("agent_name", s(agentOf(agent), "agent_name"));
                f.addProperty("org_name", s(agentOf(agent), "org_name"));
            }
            depositLinks(f);
            JsonObject saved = STORE.update("deposits", q.p("id"), depositState(f, "未审核"));
            depositLog(saved, "编辑", q);
            return saved(saved);
        });
        erp("PUT", "tracking/deposit/{id}/remove", q -> {
            JsonObject d = STORE.find("deposits", q.p("id"));
            if (d == null) return fail("记录不存在");
            if (!List.of("未审核", "已驳回").contains(s(d, "status"))) return fail("当前状态不能删除");
            return STORE.delete("deposits", q.p("id")) ? ok(null) : fail("记录不存在");
        });
        // the app's order (PayFragment): 未审核 -> 已审核 (通过) -> 已到账 (到账) -> 已退款
        erp("PUT", "tracking/deposit/{id}/arrival", q -> depositTo(q, "已到账", "到账", kv("arrival_at", Store.now(),
                "arrivalAgent", kv("id", s(me(q), "agent_id"), "name", s(me(q), "agent_name"))), "已审核"));
        erp("PUT", "tracking/deposit/{id}/accept", q -> depositTo(q, "已审核", "通过", kv("approved_at", Store.now(),
                "approvedAgent", kv("id", s(me(q), "agent_id"), "name", s(me(q), "agent_name"))), "未审核"));
        erp("PUT", "tracking/deposit/{id}/rebut", q -> depositTo(q, "已驳回", "驳回：" + nz(q.p("description")), kv("rebut_reason", q.p("description")), "未审核"));
        erp("PUT", "tracking/deposit/{id}/refund", q -> {
            JsonObject f = body(q);
            String amount = nz(s(f, "refund_amount"), s(f, "amount"));
            if (blank(amount)) return fail("请填写退款金额");
            return depositTo(q, "已退款", "退款", kv("refund_amount", amount, "refund_pics", f.get("refund_pics"),
                    "refund_description", s(f, "description")), "已审核", "已到账");
        });
        signRecords("contract-relation/", "deposits");
    }

    /** The deposit's house (source_id) as the list and detail read it. */
    private static void depositSource(JsonObject f) {
        JsonObject h = STORE.find("houses", s(f, "source_id"));
        if (h == null) return;
        f.add("source", kv("id", s(h, "id"), "uuid", s(h, "uuid"), "title", s(h, "title"), "name", s(h, "title"),
                "category", s(h, "category"), "source_type", s(h, "category")));
        f.addProperty("address", nz(s(h, "property_address"), s(h, "title")));
    }

    private static void depositLinks(JsonObject f) {
        JsonArray images = new JsonArray();
        for (JsonObject l : objects(f.get("links"))) images.add(kv("url", s(l, "url")));
        f.add("images", images);
        f.addProperty("has_pic", images.size() > 0);
        f.addProperty("can_view_img", true);
        f.addProperty("price", s(f, "price"));
        f.addProperty("time", s(f, "fixed_at"));
    }

    private static JsonObject depositState(JsonObject f, String status) {
        f.addProperty("status", status);
        boolean draft = List.of("未审核", "已驳回").contains(status);
        f.add("permission", kv("if_delete", draft, "if_edit", draft, "if_arrival", "已审核".equals(status),
                "if_approve", "未审核".equals(status), "if_rebut", "未审核".equals(status), "if_refund", "已到账".equals(status), "if_log", true));
        List<String> b = new ArrayList<>();
        if (draft) b.addAll(List.of("删除", "编辑"));
        if ("未审核".equals(status)) b.addAll(List.of("驳回", "通过"));
        // its receipt: made once the deposit is approved, viewed once made (only a deposit holding one: e-signing is not opened)
        if (!blank(s(f, "fadada_link"))) b.add("查看电子票据");
        else if (List.of("已审核", "已到账").contains(status)) b.add("生成合同/票据");
        if ("已审核".equals(status)) b.add("到账");
        if ("已到账".equals(status)) b.add("退款");
        f.add("buttons", arr(b.toArray()));
        f.addProperty("flag", false);
        f.addProperty("has_seal", false);
        f.addProperty("not_open_face", true);
        return f;
    }

    private static Reply depositTo(Req q, String to, String step, JsonObject extra, String... from) {
        JsonObject d = STORE.find("deposits", q.p("id"));
        if (d == null) return fail("记录不存在");
        if (!List.of(from).contains(s(d, "status"))) return fail("当前状态为" + s(d, "status") + "，不能" + step.replaceFirst("：.*", ""));
        if (d.has("fadada_link")) extra.add("fadada_link", d.get("fadada_link"));
        JsonObject saved = STORE.update("deposits", q.p("id"), depositState(extra, to));
        depositLog(saved, step, q);
        return saved(saved);
    }

    private static void depositLog(JsonObject d, String what, Req q) {
        STORE.insert("deposit_logs", kv("deposit_id", s(d, "id"), "agent_name", s(me(q), "agent_name"), "deal_type", what,
                "deal_at", Store.now(), "refund_amount", s(d, "refund_amount"), "description", s(d, "description"),
                "refund_pics", d.has("refund_pics") ? d.get("refund_pics") : new JsonArray()));
    }

    // ---- warrants (权证) ----

    private static void warrants() {
        erp("GET", "setting/warrant", doc("warrant_settings"));
        // a step's vouchers (WarrantTrackActivity): the uploaded files as {name, url}
        erp("POST", "tracking/upload", q -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : q.params.entrySet()) {
                List<JsonElement> vs = new ArrayList<>();
                if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(vs::add); else vs.add(e.getValue());
                for (JsonElement v : vs) {
                    String url = v.isJsonPrimitive() ? v.getAsString() : "";
                    if (url.startsWith(UPLOAD)) out.add(kv("name", url.replaceFirst(".*/", ""), "url", url));
                }
            }
            return out.size() == 0 ? fail("请选择图片") : ok(out);
        });
        erp("POST", "warrant/index", q -> {   // newest first
            String by = q.p("code_type"), day = q.p("date_type");   // the settings' warrant_search / warrant_date_search keys
            List<JsonObject> l = new ArrayList<>(STORE.list("warrants", r -> eq(q, r, "status")
                    && (blank(by) ? like(q.p("code"), r, "agreement_no", "owner_name", "client_name") : like(q.p("code"), r, by))
                    && (blank(q.p("type")) || q.p("type").equals(s(r, "transfer_type_id"))) && (blank(q.p("bank")) || q.p("bank").equals(s(r, "bank_name")))
                    && (blank(day) || within(s(r, day), q.p("date_type_min"), q.p("date_type_max"))) && inOrgs(q, r) && eq(q, r, "deal_id")));
            Collections.reverse(l);
            return page(q, l);
        });
        erp("POST", "warrant/detail", q -> {
            JsonObject w = STORE.find("warrants", q.p("id"));
            if (w == null) return fail("记录不存在");
            Reply r = ok(null);
            w.entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
            r.body().add("transfer_type", w.has("transfer_type_info") ? w.get("transfer_type_info")
                    : kv("id", id(s(w, "transfer_type_id")), "name", s(w, "transfer_type")));
            JsonObject b = STORE.find("bargains", s(w, "bargain_id"));
            if (b != null) {
                r.body().add("bargain", kv("id", id(s(b, "id")), "agreement_no", s(b, "agreement_no"), "type", s(b, "type"),
                        "property_address", s(b, "property_address"), "owner_name", s(b, "owner_name"), "owner_phone", s(b, "owner_phone"),
                        "client_name", s(b, "client_name"), "client_phone", s(b, "client_phone"), "price", s(b, "price"),
                        "source_area", s(b, "source_area"), "status", s(b, "status"), "fixtured_at", s(b, "fixtured_at"), "agent", kv("agentName", s(b.getAsJsonObject("agent_info"), "name"))));
            }
            return r;
        });
        erp("POST", "warrant/transfer", q -> {
            JsonObject f = body(q);
            JsonObject w = STORE.find("warrants", s(f, "warrant_id"));
            if (w == null) return fail("权证不存在");
            f.remove("warrant_id");
            f.addProperty("status", "办理中");
            f.addProperty("is_transfer", "1");
            return saved(STORE.update("warrants", s(w, "id"), f));
        });
        erp("POST", "warrant/{id}/getFinanalMessage", q -> {
            Reply r = ok(null);
            r.body().addProperty("client_message", "您的交易已进入" + q.p("id") + "阶段，请备齐相关资料。");
            r.body().addProperty("owner_message", "您的交易已进入" + q.p("id") + "阶段，请备齐相关资料。");
            return r;
        });
        erp("POST", "warrant/edit", q -> warrantStep(q, (step, f) -> {
            JsonArray contents = step.getAsJsonArray("contents");
            JsonObject c = kv("id", contents.size() + 1, "step_id", id(s(step, "id")), "deal_id", id(s(me(q), "agent_id")),
                    "deal_name", s(me(q), "agent_name"), "status", nz(s(f, "status"), "进行中"), "description", s(f, "description"),
                    "owner_message", s(f, "source_message"), "client_message", s(f, "client_message"), "edit_access", true,
                    "voucher_img_urls", f.has("pics") ? f.get("pics") : new JsonArray(), "created_at", Store.now(), "updated_at", Store.now());
            contents.add(c);
            step.addProperty("status", nz(s(f, "status"), "进行中"));
            if (!blank(s(f, "end_at"))) step.addProperty("end_at", s(f, "end_at"));
            step.addProperty("examine_status", "待审核");
            return null;
        }));
        erp("POST", "warrant/examineStep", q -> warrantStep(q, (step, f) -> {
            String zh = Map.of("11", "已通过", "12", "已驳回", "13", "待审核").get(nz(s(f, "type")));
            if (zh == null) return "审核类型错误";
            step.addProperty("examine_status", zh);
            step.addProperty("examine_name", s(me(q), "agent_name"));
            step.addProperty("examined_at", Store.now());
            return null;
        }));
        erp("POST", "warrant/remove", q -> {
            JsonObject w = STORE.find("warrants", q.p("warrant_id"));
            if (w == null) return fail("权证不存在");
            JsonArray steps = w.getAsJsonArray("steps");
            boolean found = false;
            for (JsonElement e : steps) {
                JsonArray contents = e.getAsJsonObject().getAsJsonArray("contents");
                for (int i = 0; i < contents.size(); i++) {
                    if (nz(q.p("cid")).equals(s(contents.get(i).getAsJsonObject(), "id"))) {
                        contents.remove(i);
                        found = true;
                        break;
                    }
                }
            }
            if (!found) return fail("记录不存在");
            return saved(STORE.update("warrants", s(w, "id"), kv("steps", steps)));
        });
    }

    /** Applies op to the step (step_id or id) of warrant warrant_id; op answers an error or null. */
    private static Reply warrantStep(Req q, java.util.function.BiFunction<JsonObject, JsonObject, String> op) {
        JsonObject f = body(q);
        JsonObject w = STORE.find("warrants", s(f, "warrant_id"));
        if (w == null) return fail("权证不存在");
        String stepId = nz(s(f, "step_id"), s(f, "id"));
        JsonArray steps = w.getAsJsonArray("steps");
        for (JsonElement e : steps) {
            JsonObject step = e.getAsJsonObject();
            if (stepId.equals(s(step, "id"))) {
                String err = op.apply(step, f);
                if (err != null) return fail(err);
                long passed = objects(steps).stream().filter(x -> "已通过".equals(s(x, "examine_status"))).count();
                boolean done = passed == steps.size();
                JsonObject ch = kv("steps", steps, "status", done ? "完成过户" : "办理中");   // a step entered or reviewed: under way
                // 完成日期: the day it was completed, kept while it stays so (its last step's end date where one was entered)
                String last = steps.size() == 0 ? "" : s(steps.get(steps.size() - 1).getAsJsonObject(), "end_at");
                ch.addProperty("end_at", !done ? "" : "完成过户".equals(s(w, "status")) ? nz(s(w, "end_at")) : nz(last, Store.now().substring(0, 10)));
                return saved(STORE.update("warrants", s(w, "id"), ch));
            }
        }
        return fail("步骤不存在");
    }

    /** A warrant for a deal, with the steps of its transfer type from the warrant settings. */
    private static JsonObject warrant(JsonObject f, JsonObject b, Req q) {
        JsonObject set = STORE.first("warrant_settings", x -> true);
        JsonObject type = objects(set.get("data")).stream().filter(t -> nz(s(f, "transfer_type_id")).equals(s(t, "id"))).findFirst().orElse(null);
        // 办理人: the agent picked on the form, else (no picker, as for location zz) the agent who applies
        JsonObject picked = blank(s(f, "deal_id")) ? null : STORE.find("users", s(f, "deal_id"));
        JsonObject dealer = picked != null ? agentOf(picked) : me(q);
        String dealId = nz(s(f, "deal_id"), s(dealer, "agent_id")), dealName = nz(s(f, "deal_name"), s(dealer, "agent_name"));
        JsonArray steps = new JsonArray();
        int n = 0;
        List<JsonObject> cats = type == null ? List.of() : objects(type.get("stepCategory"));
        for (JsonObject c : cats) {
            n++;
            steps.add(kv("id", n, "warrant_id", 0, "warrant_step_category_id", id(s(c, "id")), "transfer_type_id", id(s(f, "transfer_type_id")),
                    "step_name", s(c, "name"), "step_num", n, "step_total", cats.size(), "status", "未开始", "examine_status", "未审核",
                    "audit_access", true, "rebut_access", true, "record_access", true, "must_approve", 1,
                    "deal_id", id(dealId), "deal_name", dealName, "owner_message", s(c, "message"), "client_message", s(c, "message"),
                    "owner_detail_paper", new JsonArray(), "client_detail_paper", new JsonArray(), "contents", new JsonArray(),
                    "created_at", Store.now(), "forecasted_at", "", "end_at", ""));
        }
        JsonObject w = kv("bargain_id", s(b, "id"), "agreement_no", s(b, "agreement_no"), "owner_name", s(b, "owner_name"),
                "client_name", s(b, "client_name"), "deal_id", dealId, "deal_name", dealName, "org_id", s(dealer, "org_id"), "org_name", s(dealer, "org_name"),
                "transfer_type_id", s(f, "transfer_type_id"), "transfer_type", type == null ? "" : s(type, "name"),
                "status", "待启动", "agent_status", "在职", "phone_access", true, "deal_type", 1, "bank_name", "",
                "client_checked_paper", f.get("client_checked_paper"), "owner_checked_paper", f.get("owner_checked_paper"),
                "other_checked_paper", f.get("other_checked_paper"), "steps", steps);
        if (type != null) w.add("transfer_type_info", type);
        JsonObject saved = STORE.insert("warrants", w);
        for (JsonElement e : steps) e.getAsJsonObject().addProperty("warrant_id", id(s(saved, "id")));
        STORE.update("bargains", s(b, "id"), kv("warrant_transfer_status", "待过户"));
        return STORE.update("warrants", s(saved, "id"), kv("steps", steps));
    }

    // ---- owner entrusts (委托) ----

    private static void entrusts() {
        erp("GET", "setting/only", q -> {
            Reply r = doc("only_settings").handle(q);
            r.body().addProperty("only_number", onlyNo());
            return r;
        });
        erp("POST", "n-only/index", q -> page(q, STORE.list("entrusts", r -> ("source_uuid".equals(q.p("code_type"))   // 编号类型: 房源编号, else 委托编号
                        ? like(q.p("uuid"), r.get("source") instanceof JsonObject h ? h : null, "uuid") : like(q.p("uuid"), r, "uuid", "only_number"))
                && saleOrLease(q.p("type"), r) && saleOrLease(q.p("lease"), r) && eq(q, r, "agent_id") && inOrgs(q, r)
                && (blank(q.p("verify_status")) || q.p("verify_status").equals(s(r, "status"))) && (blank(q.p("new_status")) || q.p("new_status").equals(s(r, "sign_status")))
                && (blank(q.p("only_type")) || "不限".equals(q.p("only_type")) || q.p("only_type").equals(List.of("only", "独家").contains(nz(s(r, "only_type"))) ? "独家" : "普通委托"))
                && entrustDate(q, r))));
        erp("POST", "source/save-only", q -> {
            JsonObject f = entrust(body(q), q);
            if (s(f, "only_type") == null) return fail("请选择委托类型");   // "" is 普通委托 (MaWeituoActivity), "only" 独家
            JsonObject h = STORE.find("houses", s(f, "source_id"));
            if (h == null) return fail("房源不存在");
            f.add("source", kv("id", id(s(h, "id")), "uuid", s(h, "uuid"), "title", s(h, "title"), "source_type", s(h, "category")));
            f.addProperty("address", nz(s(h, "property_address"), s(h, "title")));
            f.addProperty("type", nz(s(f, "type"), "出售".equals(s(h, "category")) ? "出售委托" : "出租委托"));
            f.addProperty("uuid", onlyNo());   // the number the form showed (setting/only)
            f.addProperty("create_date", Store.now().substring(0, 10));
            JsonObject e = STORE.insert("entrusts", entrustState(f, "未审核"));
            entrustLog(e, "新增委托", q);
            Reply r = ok(null);
            r.body().add("source_only", kv("id", s(e, "id")));
            return r;
        });
        erp("PUT", "only/{id}/update", q -> {
            JsonObject e = STORE.find("entrusts", q.p("id"));
            if (e == null) return fail("记录不存在");
            JsonObject f = entrust(body(q), q);
            f.remove("id");
            JsonObject saved = STORE.update("entrusts", q.p("id"), f);
            entrustLog(saved, "修改委托", q);
            return ok(saved);
        });
        erp("POST", "only/{id}/onlyError", q -> {
            JsonObject e = STORE.find("entrusts", q.p("id"));
            if (e == null) return fail("记录不存在");
            JsonObject f = body(q);
            f.addProperty("entrust_id", q.p("id"));
            STORE.insert("entrust_errors", withMe(f, q));
            entrustLog(e, "委托报错", q);
            return ok(e);
        });
        erp("GET", "only/getOnlyError/{id}", q -> {         // an entrust error report (ErrorModel): the entrust as it is and as reported
            JsonObject err = STORE.find("entrust_errors", q.p("id"));
            if (err == null) return fail("记录不存在");
            JsonObject e = STORE.find("entrusts", s(err, "entrust_id"));
            JsonObject src = e == null || !e.has("source") ? new JsonObject() : e.getAsJsonObject("source");
            List<String> keys = List.of("type", "note", "only_date", "only_money", "only_number", "only_type", "sign_date");
            JsonObject only = new JsonObject(), report = new JsonObject();
            for (String k : keys) {
                only.addProperty(k, e == null ? "" : nz(s(e, k)));
                report.addProperty(k, nz(s(err, k), s(only, k)));
            }
            return ok(kv("status", nz(s(err, "status"), "待处理"), "status_zh", nz(s(err, "status"), "待处理"), "created_at", s(err, "created_at"),
                    "content", s(err, "content"), "source_uuid", s(src, "uuid"), "relation_id", id(s(err, "entrust_id")),
                    "source_info", kv("id", id(s(src, "id")), "uuid", s(src, "uuid"), "community_title", s(src, "title"), "source_type", s(src, "source_type")),
                    "agent_title", s(err, "org_name") + " " + s(err, "agent_name"), "error_agent_title", s(err, "agent_name"),
                    "can_approve", "true".equals(s(q.user, "if_manager")), "only", only, "report", report));
        });
        erp("PUT", "only/{id}/approve", q -> {
            String st = q.p("status");
            if ("审核".equals(st)) return entrustTo(q, "已审核", "审核通过", "未审核");
            if ("无效".equals(st)) return entrustTo(q, "已无效", "无效：" + nz(q.p("content")), "未审核", "已审核");
            return fail("审核状态错误");
        });
        erp("PUT", "only/{id}/reapprove", q -> entrustTo(q, "未审核", "反审：" + nz(q.p("contence")), "已审核", "已无效"));
        erp("PUT", "only/{id}/dissolve", q -> entrustTo(q, "已解除", "解除委托", "已审核"));
        erp("POST", "only/{id}/to-approve", q -> entrustTo(q, "未审核", "提交审批", "未审核", "已驳回"));
        erp("PUT", "only/{id}/delete", q -> {
            JsonObject e = STORE.find("entrusts", q.p("id"));
            if (e == null) return fail("记录不存在");
            if ("已审核".equals(s(e, "status"))) return fail("已审核的委托不能删除");
            return STORE.delete("entrusts", q.p("id")) ? ok(null) : fail("记录不存在");
        });
        erp("PUT", "only/{id}/check-valid-only", q -> {
            JsonObject e = STORE.find("entrusts", q.p("id"));
            if (e == null) return fail("记录不存在");
            Reply r = ok(null);
            r.body().addProperty("status", "已审核".equals(s(e, "status")));
            return r;
        });
        erp("POST", "only/update-agent/{id}", q -> {
            JsonObject agent = STORE.find("users", q.p("agent_id"));
            if (agent == null) return fail("经纪人不存在");
            JsonObject a = agentOf(agent);
            return saved(STORE.update("entrusts", q.p("id"), kv("agent_id", id(s(a, "agent_id")), "org_id", nz(q.p("org_id"), s(a, "org_id")),
                    "org_name", s(a, "org_name"), "store_org_name", s(a, "org_name"))));
        });
        erp("POST", "only/{id}/appViewOnlyLog", q -> ok(null));
        erp("POST", "only/{id}/appViewOnlyPicLog", q -> ok(null));
        erp("GET", "n-only/record-source-log/{id}", q -> ok(null));
        erp("GET", "n-only/get-contract-info/{id}", q -> {
            JsonObject e = STORE.find("entrusts", q.p("id"));
            if (e == null) return fail("记录不存在");
            Reply r = ok(null);
            for (String k : List.of("only_name", "only_number", "only_money", "filing_no", "address", "org_id", "org_name")) {
                r.body().addProperty(k, s(e, k));
            }
            r.body().addProperty("agent_name", s(me(q), "agent_name"));
            r.body().addProperty("agent_id", s(e, "agent_id"));
            r.body().add("supporting", new JsonArray());
            return r;
        });
        signRecords("n-only/", "entrusts");
        erp("GET", "n-only/{id}", show("entrusts"));
    }

    /** 交易类型 出售/出租 (type or lease; 不限 passes): the entrust's type, stored 出售 or 出售委托. */
    private static boolean saleOrLease(String v, JsonObject r) {
        return blank(v) || "不限".equals(v) || v.replace("委托", "").equals(nz(s(r, "type")).replace("委托", ""));
    }

    /** 日期 (only_new_date_type) from start_at to end_at: 委托周期 (only_date) meets the range from its sign_date to its end (不限 open), else the date named. */
    private static boolean entrustDate(Req q, JsonObject r) {
        String type = q.p("date_type"), from = q.p("start_at"), to = q.p("end_at");
        if (blank(type) || blank(from) && blank(to)) return true;
        if (!"only_date".equals(type)) return within("created_at".equals(type) ? nz(s(r, "create_date"), s(r, "created_at")) : s(r, type), from, to);
        String start = nz(s(r, "sign_date"), s(r, "create_date")), end = nz(s(r, "only_date"));
        return !blank(start) && (blank(to) || start.compareTo(to) <= 0) && (blank(from) || !end.matches("\\d{4}-.*") || end.compareTo(from) >= 0);
    }

    private static JsonObject entrust(JsonObject f, Req q) {
        f.remove("agent_org");
        f.remove("agent_org_reverse");
        JsonObject agent = STORE.find("users", s(f, "agent_id"));
        JsonObject a = agent == null ? me(q) : agentOf(agent);
        f.addProperty("agent_id", id(s(a, "agent_id")));
        f.addProperty("org_name", s(a, "org_name"));
        f.addProperty("org_id", s(a, "org_id"));
        f.addProperty("store_org_name", s(a, "org_name"));
        f.addProperty("only_org_name", s(a, "org_name"));
        if (f.has("only_link")) {
            JsonArray links = new JsonArray();
            int n = 0;
            for (JsonObject l : objects(f.get("only_link"))) {
                n++;
                for (String k : List.copyOf(l.keySet())) if (l.get(k).isJsonNull() || "".equals(s(l, k))) l.remove(k);
                if (s(l, "id") == null || id(s(l, "id")) == 0) l.addProperty("id", String.valueOf(n));
                l.addProperty("uploaded_at", nz(s(l, "uploaded_at"), Store.now()));
                links.add(l);
            }
            f.add("only_link", links);
        }
        f.addProperty("is_open_esign", false);
        f.addProperty("is_new", false);
        return f;
    }

    private static JsonObject entrustState(JsonObject f, String status) {
        f.addProperty("status", status);
        boolean open = "未审核".equals(status);
        f.add("permission", kv("if_edit", open, "if_reapprove", List.of("已审核", "已无效").contains(status), "if_confirm", false,
                "if_approve", open, "if_reject", open, "if_edit_agent", true, "if_delete", !"已审核".equals(status), "view_agreement", true));
        List<String> b = new ArrayList<>();
        if (open) b.addAll(List.of("删除", "编辑", "无效", "审核"));
        if ("已审核".equals(status)) b.addAll(List.of("解除委托", "反审"));
        if ("已无效".equals(status)) b.addAll(List.of("删除", "反审"));
        f.add("buttons", arr(b.toArray()));
        return f;
    }

    private static Reply entrustTo(Req q, String to, String step, String... from) {
        JsonObject e = STORE.find("entrusts", q.p("id"));
        if (e == null) return fail("记录不存在");
        if (!List.of(from).contains(s(e, "status"))) return fail("当前状态为" + s(e, "status") + "，不能操作");
        JsonObject saved = STORE.update("entrusts", q.p("id"), entrustState(kv(), to));
        entrustLog(saved, step, q);
        return saved(saved);
    }

    private static void entrustLog(JsonObject e, String what, Req q) {
        JsonArray logs = e.has("logs") && e.get("logs").isJsonArray() ? e.getAsJsonArray("logs") : new JsonArray();
        logs.add(kv("id", logs.size() + 1, "agent_name", s(me(q), "agent_name"), "remark", what, "status", s(e, "status"), "updated_at", Store.now()));
        STORE.update("entrusts", s(e, "id"), kv("logs", logs));
    }

    // ---- office approvals (办公审批) ----

    private static void approvals() {
        erp("GET", "approve/getSettings", doc("approve_settings"));
        erp("GET", "setting/approve", doc("approve_types"));
        erp("GET", "attendance/get-file-required", q -> {
            Reply r = ok(null);
            JsonObject t = approveType(q.p("approve_setting_id"));
            r.body().addProperty("file_is_required", t != null && "true".equals(s(t, "file_is_required")));
            return r;
        });
        erp("POST", "approve/getListInfo", q -> {   // newest first
            List<JsonObject> l = new ArrayList<>(STORE.list("approvals", r -> eq(q, r, "status") && eq(q, r, "type") && eq(q, r, "small_type")
                    && (blank(q.p("agent_id")) || q.p("agent_id").equals(s(r, "agent_id")))));
            Collections.reverse(l);
            return page(q, l);
        });
        erp("POST", "attendance/apply", q -> {
            JsonObject f = body(q);
            JsonObject t = approveType(s(f, "approve_setting_id"));
            if (t == null) return fail("请选择审批类型");
            if (blank(s(f, "start_time")) || blank(s(f, "end_time"))) return fail("请选择开始和结束时间");
            f.addProperty("start_at", s(f, "start_time"));
            f.addProperty("end_at", s(f, "end_time"));
            f.addProperty("reason", s(f, "apply_content"));
            f.addProperty("is_attendance", true);
            f.add("file_links", fileLinks(objects(f.get("file_links")).stream().map(l -> s(l, "url")).toList()));
            return saved(approval(f, t, q));
        });
        erp("POST", "attendance/approve/{id}/save-common", q -> {
            JsonObject f = body(q);
            JsonObject t = approveType(q.p("id"));
            if (t == null) return fail("请选择审批类型");
            if (blank(s(f, "reason"))) return fail("请填写申请事由");
            f.addProperty("approve_setting_id", q.p("id"));
            f.addProperty("start_time", s(f, "started_at"));
            f.addProperty("end_time", s(f, "ended_at"));
            f.addProperty("start_at", s(f, "started_at"));
            f.addProperty("end_at", s(f, "ended_at"));
            f.addProperty("apply_content", s(f, "reason"));
            f.addProperty("is_attendance", false);
            f.add("file_links", fileLinks(strings(f.get("files"))));
            return saved(approval(f, t, q));
        });
        erp("PUT", "attendance/approve/{id}/update-common", q -> {
            JsonObject a = STORE.find("approvals", q.p("id"));
            if (a == null) return fail("记录不存在");
            if (!"待审批".equals(s(a, "status"))) return fail("审批已处理，不能编辑");
            JsonObject f = body(q);
            f.remove("approve_setting_id");
            f.addProperty("start_time", s(f, "started_at"));
            f.addProperty("end_time", s(f, "ended_at"));
            f.addProperty("reason", s(f, "reason"));
            f.addProperty("apply_content", s(f, "reason"));
            f.add("file_links", fileLinks(strings(f.get("files"))));
            return saved(STORE.update("approvals", q.p("id"), f));
        });
        erp("GET", "attendance/approve/{id}", q -> {
            JsonObject a = STORE.find("approvals", q.p("id"));
            if (a == null) return fail("记录不存在");
            boolean mine = s(me(q), "agent_id").equals(s(a, "agent_id")), open = List.of("待审批", "审批中").contains(s(a, "status")),
                    manager = "true".equals(s(q.user, "if_manager"));
            JsonObject approve = a.deepCopy();
            approve.addProperty("apply_id", s(a, "id"));
            approve.addProperty("agent_id", id(s(a, "agent_id")));
            approve.add("data_params", kv("reason", s(a, "reason"), "started_at", s(a, "start_time"), "ended_at", s(a, "end_time"),
                    "files", a.get("file_links")));
            List<String> buttons = new ArrayList<>();
            if (open && mine && "待审批".equals(s(a, "status"))) buttons.addAll(List.of("编辑", "取消"));
            if (open && manager) buttons.addAll(List.of("拒绝", "同意"));
            JsonArray pics = new JsonArray();
            objects(a.get("file_links")).forEach(l -> pics.add(s(l, "url")));
            return ok(kv("approve", approve, "steps", a.get("steps"), "apply_pics", pics, "button", arr(buttons.toArray()),
                    "can_edit", open && mine, "if_delete", mine, "if_agree", open && manager, "if_reject", open && manager,
                    "if_finish", open && manager, "if_finish_status", ""));
        });
        erp("PUT", "attendance/approve/{id}/far", q -> {
            JsonObject a = STORE.find("approvals", q.p("id"));
            if (a == null) return fail("记录不存在");
            String to = Map.of("同意", "已审批", "完结", "已审批", "拒绝", "已作废", "取消", "已作废", "终止", "已作废",
                    "返回", "审批中", "跳过", "审批中").get(nz(q.p("status")));
            if (to == null) return fail("操作类型错误");
            if (!List.of("待审批", "审批中").contains(s(a, "status"))) return fail("审批已处理");
            boolean asker = s(me(q), "agent_id").equals(s(a, "agent_id"));
            if (List.of("取消").contains(q.p("status")) ? !asker : !"true".equals(s(q.user, "if_manager"))) return fail("没有审批权限");
            JsonArray steps = a.getAsJsonArray("steps");
            JsonObject u = me(q);
            steps.add(kv("node_name", q.p("status"), "status", q.p("status"), "operator_name", s(u, "agent_name"), "content", nz(q.p("content")),
                    "created_at", Store.now(), "agent_org", s(u, "org_name"), "can_finish", false));
            return saved(STORE.update("approvals", q.p("id"), kv("status", to, "steps", steps, "finished_at", "审批中".equals(to) ? "" : Store.now())));
        });
        erp("DELETE", "attendance/apply/{id}/delete", q -> {
            JsonObject a = STORE.find("approvals", q.p("id"));
            if (a == null) return fail("记录不存在");
            if (!s(me(q), "agent_id").equals(s(a, "agent_id"))) return fail("只能删除自己的申请");
            return STORE.delete("approvals", q.p("id")) ? ok(null) : fail("记录不存在");
        });
    }

    /** The approval flow id of approve/getSettings (addTypes[].approve_settings[]), with its type. */
    private static JsonObject approveType(String id) {
        JsonObject set = STORE.first("approve_settings", x -> true);
        if (id == null || set == null) return null;
        for (JsonObject t : objects(set.get("addTypes"))) {
            for (JsonObject a : objects(t.get("approve_settings"))) {
                if (id.equals(s(a, "id"))) {
                    a.addProperty("type", s(t, "type"));
                    return a;
                }
            }
        }
        return null;
    }

    private static JsonObject approval(JsonObject f, JsonObject type, Req q) {
        JsonObject u = me(q);
        f.addProperty("agent_id", s(u, "agent_id"));
        f.addProperty("agent_name", s(u, "agent_name"));
        f.addProperty("agent_org", s(u, "org_name"));
        f.addProperty("org_name", s(u, "org_name"));
        f.addProperty("avatar", s(u, "avatar"));
        f.addProperty("type", s(type, "type"));
        f.addProperty("small_type", s(type, "name"));
        f.addProperty("approve_setting_name", s(type, "name"));
        f.addProperty("approve_setting_title", s(type, "name"));
        f.addProperty("approve_name", s(type, "name"));
        f.addProperty("title", s(u, "agent_name") + "的" + s(type, "name"));
        f.addProperty("status", "待审批");
        JsonArray steps = new JsonArray();
        steps.add(kv("node_name", "发起申请", "status", "已提交", "operator_name", s(u, "agent_name"), "content", "", "created_at", Store.now(),
                "agent_org", s(u, "org_name"), "can_finish", false));
        for (JsonObject st : objects(type.get("steps"))) {
            steps.add(kv("node_name", s(st, "node_name"), "status", "待审批", "operator_name", s(st, "operator_name"), "content", "",
                    "created_at", "", "agent_org", "", "can_finish", true));
        }
        f.add("steps", steps);
        JsonObject a = STORE.insert("approvals", f);
        return STORE.update("approvals", s(a, "id"), kv("approve_id", id(s(a, "id"))));
    }

    private static JsonArray fileLinks(List<String> urls) {
        JsonArray out = new JsonArray();
        for (String u : urls) {
            String name = u.replaceFirst(".*/", ""), ext = name.contains(".") ? name.replaceFirst(".*\\.", "") : "";
            out.add(kv("url", u, "title", name, "ext", ext, "cover", u, "is_image", List.of("jpg", "jpeg", "png", "gif").contains(ext.toLowerCase())));
        }
        return out;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        return out;
    }

    // ---- money ----

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿", "万亿"};

    /** The amount in RMB capitals (人民币大写), e.g. 1205.5 -> 壹仟贰佰零伍元伍角整; null when not a number. */
    static String rmb(String amount) {
        BigDecimal v;
        try { v = new BigDecimal(nz(amount).trim()).setScale(2, RoundingMode.HALF_UP); } catch (NumberFormatException e) { return null; }
        if (v.signum() < 0) return null;
        long yuan = v.longValue();
        int fen = v.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        StringBuilder out = new StringBuilder();
        if (yuan == 0 && fen == 0) return "零元整";
        boolean zero = false;
        for (int g = GROUPS.length - 1; g >= 0; g--) {
            int part = (int) ((yuan / (long) Math.pow(10000, g)) % 10000);
            if (part == 0) { zero = out.length() > 0; continue; }
            if (zero || (out.length() > 0 && part < 1000)) out.append("零");
            zero = false;
            boolean inner = false;
            for (int u = 3; u >= 0; u--) {
                int d = (int) (part / Math.pow(10, u)) % 10;
                if (d == 0) { inner = true; continue; }
                if (inner && out.length() > 0 && !out.toString().endsWith("零")) out.append("零");
                inner = false;
                out.append(DIGITS[d]).append(UNITS[u]);
            }
            out.append(GROUPS[g]);
        }
        if (yuan > 0) out.append("元");
        int jiao = fen / 10, f = fen % 10;
        if (jiao == 0 && f == 0) return out.append("整").toString();
        if (jiao > 0) out.append(DIGITS[jiao]).append("角");
        else if (yuan > 0) out.append("零");
        if (f > 0) out.append(DIGITS[f]).append("分");
        else out.append("整");
        return out.toString();
    }

    private static double num(String v) {
        try { return Double.parseDouble(nz(v, "0")); } catch (NumberFormatException e) { return 0; }
    }

    /** A record id as a number, for the entities that read ids as int (0 when none). */
    private static long id(String v) {
        try { return Long.parseLong(nz(v, "0")); } catch (NumberFormatException e) { return 0; }
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The next entrust's number: WT, today and the count of entrusts so far plus one. */
    private static String onlyNo() {
        return "WT" + Store.now().substring(0, 10).replace("-", "") + String.format("%03d", STORE.list("entrusts", x -> true).size() + 1);
    }

    /** A new number: prefix, today and a running count (HT20240101001). */
    private static String billNo(String type) {
        String prefix = Map.of("bargain", "CJ", "note", "PJ", "contract", "HT", "only", "WT").getOrDefault(nz(type), "NO");
        String day = Store.now().substring(0, 10).replace("-", "");
        JsonObject c = STORE.insert("bill_numbers", kv("type", prefix));
        return prefix + day + String.format("%03d", Integer.parseInt(s(c, "id")));
    }

    private static String hide(String mobile) {
        return mobile == null || mobile.length() < 7 ? nz(mobile) : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    // ---- helpers shared with NewHouseRoutes ----

    /** Parameters every request class adds, and paging; never stored. */
    private static final List<String> TRANSPORT = List.of("current_version", "current_system", "device_category", "page", "page_size");

    /** The request's fields as a record to store (path variables kept out). */
    static JsonObject body(Req q) {
        JsonObject f = q.params.deepCopy();
        TRANSPORT.forEach(f::remove);
        return f;
    }

    static JsonObject kv(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(json(x));
        return a;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Number n) return new JsonPrimitive(n);
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject r, String k) { return Store.str(r, k); }

    /** A house's owner: the first contact of its mobiles, else owner_name. */
    static String owner(JsonObject house) {
        List<JsonObject> ms = objects(house.get("mobiles"));
        return ms.isEmpty() ? nz(s(house, "owner_name")) : nz(s(ms.get(0), "username"), s(ms.get(0), "name"));
    }

    /** A client's (or house's) phone: the mobiles entry phoneId (else the first), else its mobile field; "" when none. */
    static String mobile(JsonObject client, String phoneId) {
        List<JsonObject> ms = objects(client.get("mobiles"));
        for (JsonObject m : ms) if (phoneId != null && phoneId.equals(s(m, "id"))) return nz(s(m, "mobile"));
        return ms.isEmpty() ? nz(s(client, "mobile")) : nz(s(ms.get(0), "mobile"));
    }

    /** The first value that is not blank, else "". */
    static String nz(String... vs) {
        for (String v : vs) if (!blank(v)) return v;
        return "";
    }

    static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    /** True when the request leaves key blank or the record's key equals it. */
    static boolean eq(Req q, JsonObject r, String key) {
        String v = q.p(key);
        return blank(v) || v.equals(s(r, key));
    }

    /** True when needle is blank or one of the record's keys contains it. */
    static boolean like(String needle, JsonObject r, String... keys) {
        if (blank(needle)) return true;
        for (String k : keys) if (s(r, k) != null && s(r, k).contains(needle.trim())) return true;
        return false;
    }

    /** True when the list sends no date range (from, to: yyyy-MM-dd, either may be blank) or the record's date at falls in it. */
    static boolean within(String at, String from, String to) {
        if (blank(from) && blank(to)) return true;
        if (blank(at) || at.length() < 10) return false;
        String d = at.substring(0, 10);
        return (blank(from) || d.compareTo(from) >= 0) && (blank(to) || d.compareTo(to) <= 0);
    }

    /** The org_id ids the list sends (部门, or the user's view_org by default; absent or empty passes): kept where the record's org is one. */
    static boolean inOrgs(Req q, JsonObject r) {
        JsonElement e = q.params.get("org_id");
        if (e == null || e.isJsonNull() || e.isJsonArray() && e.getAsJsonArray().size() == 0 || e.isJsonPrimitive() && blank(e.getAsString())) return true;
        return e.isJsonArray() ? e.getAsJsonArray().contains(new JsonPrimitive(nz(s(r, "org_id")))) : e.getAsString().equals(s(r, "org_id"));
    }

    /** A grid the list sends as the options picked (absent or empty passes): kept where the record's own value is one. */
    static boolean picked(Req q, String key, String own) {
        JsonElement e = q.params.get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return true;
        for (JsonElement v : e.getAsJsonArray()) if (v.isJsonPrimitive() && v.getAsString().equals(own)) return true;
        return false;
    }

    /** A deal's 退单状态 as the list's reject_status keys name it: none, part (部分退单) or all (全部退单), from its charge-backs. */
    private static String rejectStatus(String dealId) {
        List<JsonObject> backs = STORE.list("charge_backs", c -> dealId.equals(s(c, "bargain_id")));
        return backs.isEmpty() ? "none" : backs.stream().anyMatch(c -> REJECT.equals(s(c, "reject_type"))) ? "all" : "part";
    }

    /** A deal's 过户状态 as the list names it (未过户, 待过户, 过户中, 已完成), from its warrant's status. */
    private static String warrantStatus(String dealId) {
        JsonObject w = STORE.first("warrants", x -> dealId.equals(s(x, "bargain_id")));
        return w == null ? "未过户" : Map.of("待启动", "待过户", "办理中", "过户中").getOrDefault(nz(s(w, "status")), "已完成");
    }

    /** The signed-in agent: agent_id, agent_name, org_id, org_name, mobile, avatar. */
    static JsonObject me(Req q) { return agentOf(q.user); }

    static JsonObject agentOf(JsonObject user) {
        JsonObject i = user.getAsJsonObject("user_info");
        return kv("agent_id", s(user, "id"), "agent_name", s(i, "name"), "org_id", s(i, "org_id"), "org_name", s(user, "org_name"),
                "mobile", s(i, "mobile"), "avatar", s(i, "avatar"));
    }

    /** Adds the signed-in agent's id, name and org where the record has none. */
    static JsonObject withMe(JsonObject f, Req q) {
        me(q).entrySet().forEach(e -> { if (blank(s(f, e.getKey()))) f.add(e.getKey(), e.getValue()); });
        return f;
    }

    /** The list answer of StubServer.list for rows already chosen. */
    static Reply page(Req q, List<JsonObject> all) {
        int per = Math.max(1, q.num("limit", q.num("per_page", q.num("page_size", 15)))), pg = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = all.subList(Math.min(all.size(), (pg - 1) * per), Math.min(all.size(), pg * per));
        Reply r = ok(Store.array(rows));
        r.body().add("meta", kv("pagination", kv("total", all.size(), "count", rows.size(), "per_page", per, "current_page", pg,
                "total_pages", (all.size() + per - 1) / per)));
        return r;
    }

    /** A write's answer: the stored record, or the refusal when there was none. */
    static Reply saved(JsonObject rec) { return rec == null ? fail("记录不存在") : ok(rec); }

    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject().deepCopy());
        return out;
    }
}
