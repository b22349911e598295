// Stand-in for the app's backend (not the real server): the Compose screens' part (P8) — decoration
// leads (装修报备) and their follow-ups, verifications (核验管理), expansion records (拓展记录),
// device management (设备管理: phones, PC MAC codes, blacklist), communities (楼盘: list, detail,
// surroundings, deals, network signs, share page), platform entrusts (平台委托) and Douyin lead mining
// (抖音获客). Collections hold the records flat; the screens' shapes (_zh texts, buttons, access,
// stage) are worked out from the stored state at each answer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static stubserver.ClientRoutes.agentName;
import static stubserver.ClientRoutes.empty;
import static stubserver.ClientRoutes.paged;
import static stubserver.StubServer.*;

/**
 * Answers the app's backend requests for these screens from flat STORE collections, once
 * register() has added each route through erp. List routes filter records with eq, like and within
 * (an empty filter matches) and hand the rows to paged, while detail routes rebuild the screen's
 * shape at each call: masked mobiles, _zh texts, stage steps and the buttons or access flags that
 * the stored status allows. Changes go through STORE.update, and most state moves first check that
 * the record is still in its pending status. Share links point at a fixed example host and every
 * code image is the same QR placeholder, so nothing is generated per request.
 */
final class ComposeRoutes {
    private static final String ZX = "decoration/decoration-customer/";
    private static final String TZ = "n-management/expand/";
    /** A QR / mini-program code as the app receives it: a PNG in base64 (a placeholder picture). */
    static final String QR = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private ComposeRoutes() { }

    static void register() {
        decoration();
        verification();
        expansion();
        devices();
        communities();
        entrusts();
        douyin();
        posters();
        posterEditors();
    }

    // ---- share posters (ToolRequest: the poster categories and the recommended posters) ----

    private static void posters() {
        erp("GET", "tool/getPosterInfoByMaster", q -> ok(Store.array(STORE.list("poster_categories", c -> true))));
        erp("GET", "tool/getRecommendPosterByMaster", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : STORE.list("poster_categories", x -> true)) {
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    if (!"全部".equals(Store.str(ch.getAsJsonObject(), "title"))) continue;
                    for (JsonElement p : ch.getAsJsonObject().getAsJsonArray("data")) {
                        JsonObject r = p.getAsJsonObject().deepCopy();
                        r.add("title", c.get("title"));
                        r.add("poster_type", c.get("poster_type"));
                        out.add(r);
                    }
                }
            }
            return ok(out);
        });
    }

    /** The poster editors (NewFxhb*DetailActivity): the master's templates, of one poster kind when category is
     *  given, the asked uuid (else the first) selected; the agent's web-shop QR (a PNG, base64). */
    private static void posterEditors() {
        erp("GET", "tool/getPosterByMaster", q -> {
            java.util.Map<String, JsonObject> templates = new java.util.LinkedHashMap<>();
            for (JsonObject c : STORE.list("poster_categories", x -> true)) {
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    for (JsonElement p : ch.getAsJsonObject().getAsJsonArray("data")) {
                        JsonObject t = p.getAsJsonObject();
                        if (empty(q.p("category")) || q.p("category").equals(Store.str(t, "source_poster_type"))) templates.putIfAbsent(Store.str(t, "uuid"), t.deepCopy());
                    }
                }
            }
            String selected = templates.containsKey(q.p("uuid")) ? q.p("uuid") : templates.keySet().stream().findFirst().orElse(null);
            JsonArray out = new JsonArray();
            for (JsonObject t : templates.values()) {
                t.addProperty("is_selected", Objects.equals(selected, Store.str(t, "uuid")));
                if (!t.has("params")) t.add("params", new JsonArray());
                out.add(t);
            }
            return ok(out);
        });
        erp("GET", "new_crm/storeQr", q -> {
            Reply r = ok(null);
            r.body().addProperty("name", agentName(q.user));
            r.body().addProperty("qr", QR);
            return r;
        });
        // the single-house poster's share: the house's page and its mini-program code ({type} is the agent's id)
        erp("GET", "n-source/new-crm-source-share/{id}/{type}", q -> {
            if (STORE.find("houses", q.p("id")) == null) return fail("房源不存在");
            JsonObject d = share("https://wap.example/source/" + q.p("id"), "pages/source/detail?id=" + q.p("id") + "&agent_id=" + q.p("type"));
            d.addProperty("jump_mnp_url", "https://wap.example/jump/source/" + q.p("id") + "?agent_id=" + q.p("type"));
            d.addProperty("is_share_new", false);
            return ok(d);
        });
        // the multi-house poster's share: the chosen houses' page and its mini-program code
        erp("POST", "n-source/many-source-share", q -> {
            JsonElement ids = q.params.get("source_ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) return fail("请选择房源");
            List<String> found = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                if (STORE.find("houses", id.getAsString()) == null) return fail("房源不存在");
                found.add(id.getAsString());
            }
            String page = "pages/source/many?ids=" + String.join(",", found);
            return ok(share("https://wap.example/" + page, page));
        });
        // the poster's agent card (UserAvatar: the signed-in agent's name, mobile and avatar beside the envelope)
        erp("GET", "common/avatar", q -> {
            JsonObject i = q.user.getAsJsonObject("user_info");
            Reply r = ok(null);
            r.body().add("id", q.user.get("id"));
            r.body().add("name", i.get("name"));
            r.body().add("mobile", i.get("mobile"));
            r.body().add("avatar", i.get("avatar"));
            return r;
        });
    }

    /** A share answer (ShareEntity): the page's link, its mini-program path and code, no WeChat binding. */
    private static JsonObject share(String link, String page) {
        JsonObject d = new JsonObject();
        d.addProperty("share_link", link);
        d.addProperty("mnp_share_url", page);
        d.addProperty("mnpImageCode", QR);
        d.addProperty("mnp_openid", "");
        d.addProperty("mnp_bind_url", "");
        return d;
    }

    // ---- decoration leads (ZxRequest) ----

    private static void decoration() {
        erp("GET", "decoration/get-customer-config", doc("decoration_config"));
        erp("POST", "decoration/index", q -> {   // newest first
            List<JsonObject> rows = STORE.list("decoration_customers", r -> zxMatch(q, r));
            java.util.Collections.reverse(rows);
            return paged(rows.stream().map(ComposeRoutes::zxRow).toList(), q);
        });
        erp("POST", "decoration/decoration-customer", q -> {
            if (empty(q.p("name")) || empty(q.p("mobile"))) return fail("请输入必填项");
            JsonObject f = fields(q);
            f.addProperty("status", "待处理");
            f.addProperty("is_close", "false");
            f.addProperty("stage_index", 0);
            f.add("report_id", q.user.get("id"));
            f.addProperty("report_zh", agentName(q.user));
            return ok(STORE.insert("decoration_customers", f));
        });
        erp("GET", ZX + "{id}", q -> {
            JsonObject c = STORE.find("decoration_customers", q.p("id"));
            return c == null ? fail("记录不存在") : withFields(ok(null), zxDetail(c));
        });
        erp("PUT", ZX + "{id}", q -> {
            JsonObject f = fields(q);
            if (f.has("agent_id") && !empty(Store.str(f, "agent_id"))) f.addProperty("agent_zh", userName(Store.str(f, "agent_id")));
            return changed(STORE.update("decoration_customers", q.p("id"), f));
        });
        erp("DELETE", ZX + "{id}", delete("decoration_customers"));
        erp("PUT", ZX + "{id}/assign", q -> {
            JsonObject f = new JsonObject();
            String who = "report".equals(q.p("action")) ? "report" : "agent";
            f.addProperty(who + "_id", q.p("agent_id"));
            f.addProperty(who + "_zh", userName(q.p("agent_id")));
            return changed(STORE.update("decoration_customers", q.p("id"), f));
        });
        erp("PUT", ZX + "{id}/valid", q -> {
            JsonObject c = STORE.find("decoration_customers", q.p("id"));
            if (c == null) return fail("记录不存在");
            if (!"待处理".equals(Store.str(c, "status"))) return fail("该客户已处理");
            if (empty(q.p("agent_id"))) return fail("请选择维护人");
            JsonObject f = new JsonObject();
            f.addProperty("status", "有效");
            f.addProperty("agent_id", q.p("agent_id"));
            f.addProperty("agent_zh", userName(q.p("agent_id")));
            f.addProperty("org_id", q.p("org_id"));
            f.addProperty("result", q.p("result"));
            f.addProperty("stage_index", 0);
            return changed(STORE.update("decoration_customers", q.p("id"), f));
        });
        erp("PUT", ZX + "{id}/invalid", q -> {
            if (empty(q.p("result"))) return fail("请输入无效原因");
            JsonObject f = new JsonObject();
            f.addProperty("status", "无效");
            f.addProperty("result", q.p("result"));
            return changed(STORE.update("decoration_customers", q.p("id"), f));
        });
        erp("PUT", ZX + "{id}/finish", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("is_close", "true");
            return changed(STORE.update("decoration_customers", q.p("id"), f));
        });
        erp("POST", ZX + "{id}/store-trace", ComposeRoutes::zxTrace);
        erp("GET", ZX + "{id}/getDecorationStepConfig", doc("decoration_config"));
        erp("GET", ZX + "{id}/getMobile", q -> {
            JsonObject c = STORE.find("decoration_customers", q.p("id"));
            if (c == null) return fail("记录不存在");
            Reply r = ok(null);
            r.body().add("mobile", c.get("mobile"));
            return r;
        });
    }

    private static List<String> zxSteps() {
        List<String> steps = new ArrayList<>();
        JsonObject conf = STORE.first("decoration_config", x -> true);
        if (conf != null && conf.has("step")) conf.getAsJsonArray("step").forEach(e -> steps.add(Store.str(e.getAsJsonObject(), "name")));
        return steps;
    }

    private static String zxStepId(int index) {
        JsonObject conf = STORE.first("decoration_config", x -> true);
        JsonArray step = conf == null ? new JsonArray() : conf.getAsJsonArray("step");
        return index >= 0 && index < step.size() ? Store.str(step.get(index).getAsJsonObject(), "id") : null;
    }

    private static int stage(JsonObject c) {
        return c.has("stage_index") ? c.get("stage_index").getAsInt() : 0;
    }

    /** 报备客户 filter the category (source), 装修客户 send category "decoration": the valid leads. */
    private static boolean zxMatch(Req q, JsonObject c) {
        String category = q.p("category");
        if ("decoration".equals(category)) {
            if (!"有效".equals(Store.str(c, "status"))) return false;
        } else if (!eq(q.p("category"), c, "category")) return false;
        return eq(q.p("status"), c, "status") && eq(q.p("is_close"), c, "is_close")
                && (empty(q.p("agent_id")) || q.p("agent_id").equals(Store.str(c, "agent_id")) || q.p("agent_id").equals(Store.str(c, "report_id")))
                && (empty(q.p("process_step_id")) || q.p("process_step_id").equals(zxStepId(stage(c))))
                && like(q.p("keywords"), c, "name", "mobile", "community", "room")
                && within(c, "created_at", q.p("start_at"), q.p("end_at"));
    }

    private static JsonObject zxRow(JsonObject c) {
        List<String> steps = zxSteps();
        boolean valid = "有效".equals(Store.str(c, "status"));
        JsonObject r = c.deepCopy();
        r.addProperty("mobile", star(Store.str(c, "mobile")));
        r.addProperty("stage", valid && stage(c) < steps.size() ? steps.get(stage(c)) : "");
        r.addProperty("is_close_zh", "true".equals(Store.str(c, "is_close")) ? "已结束" : "进行中");
        JsonObject st = new JsonObject();
        st.addProperty("activeIndex", stage(c));
        st.add("steps", strings(steps));
        r.add("stages", st);
        return r;
    }

    private static JsonObject zxDetail(JsonObject c) {
        String status = Store.str(c, "status");
        boolean valid = "有效".equals(status), closed = "true".equals(Store.str(c, "is_close"));
        JsonObject basic = c.deepCopy();
        basic.addProperty("mobile", star(Store.str(c, "mobile")));
        basic.addProperty("room_zh", Store.str(c, "room"));
        basic.addProperty("area_zh", empty(Store.str(c, "area")) ? "" : Store.str(c, "area") + "㎡");
        basic.addProperty("part_budget_zh", empty(Store.str(c, "part_budget")) ? "" : Store.str(c, "part_budget") + "万");
        basic.addProperty("all_budget_zh", empty(Store.str(c, "all_budget")) ? "" : Store.str(c, "all_budget") + "万");
        JsonObject agent = new JsonObject();
        agent.add("id", c.get("agent_id"));
        agent.add("name", c.get("agent_zh"));
        basic.add("agent", agent);
        List<String> steps = zxSteps();
        JsonObject st = new JsonObject();
        st.add("steps", strings(steps));
        st.addProperty("activeIndex", stage(c));
        JsonArray groups = new JsonArray();
        List<JsonObject> traces = STORE.list("decoration_traces", t -> Objects.equals(Store.str(t, "customer_id"), Store.str(c, "id")));
        for (String step : steps) {
            JsonArray ts = new JsonArray();
            traces.stream().filter(t -> step.equals(Store.str(t, "step"))).forEach(ts::add);
            if (ts.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("title", step);
            g.add("traces", ts);
            groups.add(g);
        }
        JsonObject trace = new JsonObject();
        trace.add("steps", groups);
        JsonObject access = new JsonObject();
        access.addProperty("valid", "待处理".equals(status));
        access.addProperty("invalid", "待处理".equals(status));
        access.addProperty("close_so", valid && !closed);
        access.addProperty("update_so", true);
        access.addProperty("delete", true);
        access.addProperty("trace_so", valid && !closed);
        JsonObject d = new JsonObject();
        d.add("basic", basic);
        d.add("stage", st);
        d.add("trace", trace);
        d.add("access", access);
        return d;
    }

    /** A follow-up; a status (a step id) moves the lead to that stage. */
    private static Reply zxTrace(Req q) {
        JsonObject c = STORE.find("decoration_customers", q.p("id"));
        if (c == null) return fail("记录不存在");
        if (!"有效".equals(Store.str(c, "status")) || "true".equals(Store.str(c, "is_close"))) return fail("暂无创建跟进权限");
        if (empty(q.p("content"))) return fail("请输入跟进内容");
        int index = stage(c);
        if (!empty(q.p("status"))) {
            for (int i = 0; zxStepId(i) != null; i++) if (q.p("status").equals(zxStepId(i))) index = i;
            JsonObject f = new JsonObject();
            f.addProperty("stage_index", index);
            STORE.update("decoration_customers", q.p("id"), f);
        }
        List<String> steps = zxSteps();
        JsonObject t = new JsonObject();
        t.addProperty("customer_id", q.p("id"));
        t.addProperty("content", q.p("content"));
        t.addProperty("step", index < steps.size() ? steps.get(index) : "");
        t.add("attachment", q.params.has("attachment") ? q.params.get("attachment") : new JsonArray());
        JsonObject agent = new JsonObject();
        agent.add("id", q.user.get("id"));
        agent.addProperty("name", agentName(q.user));
        t.add("agent", agent);
        return ok(STORE.insert("decoration_traces", t));
    }

    // ---- verifications (HyglRequest) ----

    private static void verification() {
        erp("POST", "verification/index", q -> paged(STORE.list("verifications", r -> eq(q.p("status"), r, "status")
                && eq(q.p("category"), r, "category") && eq(q.p("agent_id"), r, "agent_id")
                && like(q.p("keywords"), r, "uuid", "source_uuid", "community_title")
                && within(r, "created_at", q.p("start_at"), q.p("end_at"))).stream().map(r -> {
                    r.addProperty("can_approve", "未审核".equals(Store.str(r, "status")));
                    r.addProperty("created_date", date(Store.str(r, "created_at")));
                    return r;
                }).toList(), q));
        erp("GET", "verification/{id}", q -> {
            JsonObject r = STORE.find("verifications", q.p("id"));
            if (r == null) return fail("记录不存在");
            r.add("buttons", strings("未审核".equals(Store.str(r, "status")) ? List.of("编辑", "删除", "驳回", "审核") : List.of("编辑", "删除")));
            return ok(r);
        });
        erp("PUT", "verification/{id}/approve", q -> hyState(q, "已审核", null));
        erp("PUT", "verification/{id}/rebut", q -> empty(q.p("reason")) ? fail("请输入原因") : hyState(q, "已驳回", q.p("reason")));
        erp("DELETE", "verification/{id}", delete("verifications"));
        erp("POST", "verification/{id}/update", q -> {
            if (empty(q.p("agent_id"))) return fail("请选择核验人员");
            JsonObject f = fields(q);
            f.addProperty("agent_name", userName(q.p("agent_id")));
            return changed(STORE.update("verifications", q.p("id"), f));
        });
    }

    private static Reply hyState(Req q, String status, String reason) {
        JsonObject r = STORE.find("verifications", q.p("id"));
        if (r == null) return fail("记录不存在");
        if (!"未审核".equals(Store.str(r, "status"))) return fail("该核验已处理");
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.addProperty("approve_agent_name", agentName(q.user));
        f.addProperty("approved_at", Store.now());
        if (reason != null) f.addProperty("reason", reason);
        return changed(STORE.update("verifications", q.p("id"), f));
    }

    // ---- expansion records (ManagementRequst, n-management/expand) ----

    private static void expansion() {
        erp("GET", TZ + "getSetting", doc("expand_setting"));
        erp("POST", TZ + "index", q -> paged(STORE.list("expands", r -> eq(q.p("approve_status"), r, "status")
                && eq(q.p("agent_status"), r, "agent_status") && eq(q.p("agent_id"), r, "agent_id")
                && eq(q.p("locked"), r, "locked") && like(q.p("org_id"), r, "org_id")
                && within(r, "score_at", q.p("start_at"), q.p("end_at"))), q));
        erp("POST", TZ + "storeData", q -> {
            JsonObject f = tzFields(q);
            if (f == null) return fail("请选择部门或人员");
            f.addProperty("status", "待审核");
            f.addProperty("agent_status", "在职");
            f.addProperty("locked", "0");
            return ok(STORE.insert("expands", f));
        });
        erp("GET", TZ + "{id}", q -> {
            JsonObject r = STORE.find("expands", q.p("id"));
            if (r == null) return fail("记录不存在");
            String status = Store.str(r, "status");
            r.add("keys", strings(tzKeys(r)));
            r.add("buttons", strings("待审核".equals(status) ? List.of("编辑", "删除", "驳回", "审核")
                    : "已驳回".equals(status) ? List.of("编辑", "删除") : List.of("删除")));
            return withFields(ok(null), r);
        });
        erp("PUT", TZ + "{id}/approve", q -> tzState(q, "已通过"));
        erp("PUT", TZ + "{id}/rebut", q -> tzState(q, "已驳回"));
        erp("PUT", TZ + "{id}/update", q -> {
            JsonObject f = tzFields(q);
            if (f == null) return fail("请选择部门或人员");
            f.addProperty("status", "待审核");
            return changed(STORE.update("expands", q.p("id"), f));
        });
        erp("DELETE", TZ + "{id}/delete", delete("expands"));
    }

    /** The stored form of AddParam: receivers' names looked up, scores one a point reached. */
    private static JsonObject tzFields(Req q) {
        if (empty(q.p("agent_id")) && empty(q.p("org_id"))) return null;
        JsonObject f = fields(q);
        f.addProperty("names", empty(q.p("agent_id")) ? "" : userName(q.p("agent_id")));
        List<String> orgs = new ArrayList<>();
        if (!empty(q.p("org_id"))) for (String id : q.p("org_id").split(",")) {
            JsonObject o = STORE.find("orgs", id.trim());
            if (o != null) orgs.add(Store.str(o, "name"));
        }
        f.addProperty("org_names", String.join("、", orgs));
        f.addProperty("position_name", "经纪人");
        f.addProperty("scores", String.valueOf(q.params.has("actions") && q.params.get("actions").isJsonArray() ? q.params.getAsJsonArray("actions").size() : 0));
        if (!f.has("attachments")) f.add("attachments", new JsonArray());
        return f;
    }

    private static List<String> tzKeys(JsonObject r) {
        List<String> keys = new ArrayList<>();
        JsonObject set = STORE.first("expand_setting", x -> true);
        if (r.has("actions") && r.get("actions").isJsonArray() && set != null) {
            for (JsonElement a : r.getAsJsonArray("actions")) {
                for (JsonElement c : set.getAsJsonArray("columns")) {
                    if (a.getAsString().equals(Store.str(c.getAsJsonObject(), "key"))) keys.add(Store.str(c.getAsJsonObject(), "displayName"));
                }
            }
        }
        return keys;
    }

    private static Reply tzState(Req q, String status) {
        JsonObject r = STORE.find("expands", q.p("id"));
        if (r == null) return fail("记录不存在");
        if (!"待审核".equals(Store.str(r, "status"))) return fail("该记录已处理");
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.addProperty("approve_name", agentName(q.user));
        return changed(STORE.update("expands", q.p("id"), f));
    }

    // ---- device management (SbglRequest) ----

    private static void devices() {
        erp("POST", "agent-device/index", q -> {
            boolean black = "true".equals(q.p("is_black"));
            Reply r = paged(STORE.list("agent_devices", d -> black == "true".equals(Store.str(d, "is_black"))
                    && eq(q.p("status"), d, "status") && eq(q.p("agent_id"), d, "agent_id")
                    && like(q.p("keywords"), d, "agent_name", "mobile", "work_number", "device_no")), q);
            r.body().addProperty("view_pc", true);
            r.body().addProperty("view_hmd", true);
            r.body().addProperty("can_add", false);
            return r;
        });
        erp("POST", "mac-address/index", q -> {
            Reply r = paged(STORE.list("mac_addresses", m -> eq(q.p("status"), m, "status")
                    && eq(q.p("agent_id"), m, "agent_id") && like(q.p("mac_params"), m, "mac", "params")), q);
            String me = Store.str(q.user, "id");
            r.body().addProperty("can_add", STORE.first("mac_addresses", m -> Objects.equals(me, Store.str(m, "agent_id"))) == null);
            return r;
        });
        erp("POST", "mac-address", q -> {
            if (empty(q.p("mac"))) return fail("请输入MAC地址");
            if (empty(q.p("params"))) return fail("请输入授权码");
            JsonObject f = fields(q);
            f.add("agent_id", q.user.get("id"));
            f.addProperty("agent_name", agentName(q.user));
            f.add("mobile", q.user.get("mobile"));
            f.addProperty("status", "待审核");
            return ok(STORE.insert("mac_addresses", f));
        });
        erp("PUT", "mac-address/{id}", q -> {
            if (empty(q.p("mac"))) return fail("请输入MAC地址");
            JsonObject f = fields(q);
            f.addProperty("status", "待审核");
            return changed(STORE.update("mac_addresses", q.p("id"), f));
        });
        erp("GET", "agent-device/{id}", q -> device("agent_devices", q.p("id")));
        erp("GET", "mac-address/{id}", q -> device("mac_addresses", q.p("id")));
        erp("PUT", "agent-device/{id}/actived", q -> setField("agent_devices", q, "status", "启用"));
        erp("PUT", "agent-device/{id}/locked", q -> setField("agent_devices", q, "status", "禁用"));
        erp("PUT", "agent-device/{id}/black", q -> setField("agent_devices", q, "is_black", "true"));
        erp("PUT", "agent-device/{id}/expired", q -> empty(q.p("expired_at")) ? fail("请选择过期时间")
                : setField("agent_devices", q, "expired_at", q.p("expired_at")));
        erp("DELETE", "agent-device/{id}", delete("agent_devices"));
        erp("PUT", "mac-address/{id}/accept", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("status", "已审核");
            f.addProperty("approve_name", agentName(q.user));
            f.addProperty("approved_at", Store.now());
            return changed(STORE.update("mac_addresses", q.p("id"), f));
        });
        erp("PUT", "mac-address/{id}/rebut", q -> setField("mac_addresses", q, "status", "禁用中"));
        erp("DELETE", "mac-address/{id}", delete("mac_addresses"));
    }

    /** TpDetailResult of a phone or a PC code, with the buttons its state allows. */
    private static Reply device(String coll, String id) {
        JsonObject d = STORE.find(coll, id);
        if (d == null) return fail("记录不存在");
        String status = Store.str(d, "status");
        List<String> buttons;
        if ("mac_addresses".equals(coll)) {
            buttons = "待审核".equals(status) ? List.of("编辑", "删除", "禁用", "审核")
                    : "已审核".equals(status) ? List.of("编辑", "删除", "禁用") : List.of("编辑", "删除", "审核");
        } else if ("true".equals(Store.str(d, "is_black"))) {
            buttons = List.of("删除");
        } else {
            buttons = "启用".equals(status) ? List.of("删除", "设置过期", "拉黑", "禁用") : List.of("删除", "拉黑", "启用");
        }
        d.add("buttons", strings(buttons));
        return ok(d);
    }

    private static Reply setField(String coll, Req q, String key, String value) {
        JsonObject f = new JsonObject();
        f.addProperty(key, value);
        return changed(STORE.update(coll, q.p("id"), f));
    }

    // ---- communities (CommunityRequest) ----

    private static void communities() {
        erp("POST", "community/getAppCommunityListConfig", doc("community_list_config"));
        erp("POST", "community/getAppCommunityList", q -> paged(STORE.list("communities", c -> true).stream()
                .map(ComposeRoutes::community).filter(c -> like(q.p("keywords"), c, "title", "district_name", "business_name")
                        && eq(q.p("level"), c, "level") && eq(q.p("community_type"), c, "community_type")
                        && eq(q.p("has_cert"), c, "has_cert") && eq(q.p("has_map"), c, "has_map") && eq(q.p("city_id"), c, "city_id")
                        && (empty(q.p("quick_select")) || q.p("quick_select").equals(Store.str(c, "has_cert"))    // quick tab: 有房本 or 有地图
                            || q.p("quick_select").equals(Store.str(c, "has_map")))).toList(), q));
        erp("GET", "community/{id}/newDetail", q -> {
            JsonObject c = STORE.find("communities", q.p("id"));
            if (c == null) return fail("楼盘不存在");
            JsonObject d = community(c);
            d.addProperty("detail_address", Store.str(c, "address"));
            d.add("lat", c.get("pos_cox"));
            d.add("lng", c.get("pos_coy"));
            d.add("sale_bargain_info", Store.array(deals(q.p("id"), "sale")));
            d.add("lease_bargain_info", Store.array(deals(q.p("id"), "lease")));
            d.add("network_sign_info", Store.array(STORE.list("community_network_signs", s -> q.p("id").equals(Store.str(s, "community_id")))));
            d.add("around_info", Store.array(around(q.p("id"), "交通")));
            if (!d.has("photos")) {   // a community with no detail record: no photos, counts of 0, no base info (the screen reads each)
                d.add("photos", new JsonArray());
                JsonObject st = new JsonObject();
                for (String k : List.of("all_door", "only", "sale_valid", "lease_valid", "pic", "video", "vr", "survey", "verify", "key")) {
                    st.addProperty(k + "_count", "0");
                    st.addProperty(k + "_percent", "0.0");
                }
                d.add("statistics_count", st);
                d.add("base_info", new JsonObject());
            }
            return withFields(ok(null), d);
        });
        erp("GET", "community/{id}/getAroundInfo", q -> ok(Store.array(around(q.p("id"), q.p("around_info_type")))));
        erp("GET", "community/{id}/getAppShareCommunity", q -> {
            if (STORE.find("communities", q.p("id")) == null) return fail("楼盘不存在");
            JsonObject s = new JsonObject();
            s.addProperty("wap_url", "https://wap.example/community/" + q.p("id"));
            s.addProperty("mnp_share_url", "pages/community/detail?id=" + q.p("id"));
            s.addProperty("app_id", "gh_000000000000");
            return ok(s);
        });
        erp("GET", "community/{id}/getCommunityBargainList", q -> paged(deals(q.p("id"), q.p("bargain_type")), q));
        erp("GET", "community/{id}/getCommunityNetworkSign", q -> paged(STORE.list("community_network_signs",
                s -> q.p("id").equals(Store.str(s, "community_id"))), q));
    }

    /** A communities record with its district and business names and its stored detail (community_details). */
    static JsonObject community(JsonObject c) {
        JsonObject r = c.deepCopy();
        JsonObject d = STORE.find("districts", Store.str(c, "district_id")), b = STORE.find("businesses", Store.str(c, "business_id"));
        r.addProperty("district_name", d == null ? "" : Store.str(d, "name"));
        r.addProperty("business_name", b == null ? "" : Store.str(b, "name"));
        JsonObject more = STORE.first("community_details", x -> Objects.equals(Store.str(x, "community_id"), Store.str(c, "id")));
        if (more != null) more.entrySet().forEach(e -> { if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue().deepCopy()); });
        if (r.has("statistics_count")) {   // each *_percent (of all doors) that the detail shows beside its count
            JsonObject st = r.getAsJsonObject("statistics_count");
            double all = Double.parseDouble(Store.str(st, "all_door_count") == null ? "0" : Store.str(st, "all_door_count"));
            for (String k : List.copyOf(st.keySet())) {
                if (!k.endsWith("_count") || k.equals("all_door_count")) continue;
                double n = Double.parseDouble(Store.str(st, k));
                st.addProperty(k.replace("_count", "_percent"), String.format(java.util.Locale.ROOT, "%.1f", all > 0 ? n * 100 / all : 0));
            }
        }
        return r;
    }

    private static List<JsonObject> deals(String communityId, String type) {
        return STORE.list("community_bargains", d -> communityId.equals(Store.str(d, "community_id")) && eq(type, d, "bargain_type"));
    }

    private static List<JsonObject> around(String communityId, String type) {
        return STORE.list("community_around", a -> communityId.equals(Store.str(a, "community_id")) && eq(type, a, "type"));
    }

    // ---- platform entrusts (EntrustRequest) ----

    private static void entrusts() {
        erp("POST", "entrustment/upgradeIndex", q -> paged(STORE.list("net_entrusts", e -> eq(q.p("type"), e, "type")
                && eq(q.p("status"), e, "status") && eq(q.p("is_store_source"), e, "is_store_source")
                && within(e, "created_at", q.p("start_at"), q.p("end_at"))).stream().map(e -> {
                    e.addProperty("created_date", date(Store.str(e, "created_at")));
                    return e;
                }).toList(), q));
        erp("GET", "entrustment/{id}/show", q -> {
            JsonObject e = STORE.find("net_entrusts", q.p("id"));
            if (e == null) return fail("委托不存在");
            e.addProperty("user_hidden_phone", star(Store.str(e, "user_phone")));
            e.addProperty("can_deal", "待受理".equals(Store.str(e, "status")));
            e.addProperty("if_add_source", !empty(Store.str(e, "source_id")));
            e.addProperty("if_open_source", false);
            e.addProperty("if_open_source_message", "");
            e.addProperty("created_date", date(Store.str(e, "created_at")));
            return withFields(ok(null), e);
        });
        erp("GET", "entrustment/{id}/log", q -> paged(STORE.list("net_entrust_logs", l -> q.p("id").equals(Store.str(l, "entrust_id"))), q));
        erp("PUT", "entrustment/{id}/accept", q -> {
            JsonObject e = STORE.find("net_entrusts", q.p("id"));
            if (e == null) return fail("委托不存在");
            if (!"待受理".equals(Store.str(e, "status"))) return fail("该委托已被受理");
            JsonObject f = new JsonObject();
            f.addProperty("status", "已受理");
            f.addProperty("status_zh", "已受理");
            f.addProperty("agent_name", agentName(q.user));
            f.addProperty("authed_at", Store.now());
            STORE.update("net_entrusts", q.p("id"), f);
            JsonObject l = new JsonObject();
            l.addProperty("entrust_id", q.p("id"));
            l.addProperty("content", agentName(q.user) + " 受理了委托");
            l.addProperty("user_name", agentName(q.user));
            STORE.insert("net_entrust_logs", l);
            return ok(null);
        });
    }

    // ---- Douyin lead mining (DyhkRequest) ----

    private static void douyin() {
        erp("GET", "douyin/getFilmListConfig", q -> ok(STORE.first("douyin_config", x -> true)));
        erp("POST", "douyin/getFilmList", q -> paged(STORE.list("douyin_films", f -> eq(q.p("province"), f, "province")
                && eq(q.p("city"), f, "city") && eq(q.p("talent_uuid"), f, "talent_uuid")), q));
        erp("GET", "douyin/getFilmInfo", q -> {
            JsonObject f = STORE.first("douyin_films", x -> Objects.equals(q.p("uuid"), Store.str(x, "uuid")));
            return f == null ? fail("视频不存在") : ok(f);
        });
        erp("GET", "douyin/getFilmComment", q -> paged(STORE.list("douyin_comments", c -> Objects.equals(q.p("film_uuid"), Store.str(c, "film_uuid"))), q));
        erp("POST", "douyin/getTalentInfo", q -> {
            if (empty(q.p("keyword"))) return fail("请输入达人抖音号或昵称");
            List<JsonObject> talents = new ArrayList<>();
            for (JsonObject f : STORE.list("douyin_films", x -> like(q.p("keyword"), x, "talent_name", "dyid"))) {
                if (talents.stream().noneMatch(t -> Objects.equals(Store.str(t, "uuid"), Store.str(f, "talent_uuid")))) {
                    JsonObject t = new JsonObject();   // DyhkSearchActivity reads a talent as uuid (the films' talent_uuid), nickname, avatar
                    t.add("uuid", f.get("talent_uuid"));
                    t.add("nickname", f.get("talent_name"));
                    t.add("avatar", f.get("talent_avatar"));
                    t.add("dyid", f.get("talent_dyid"));
                    talents.add(t);
                }
            }
            return ok(Store.array(talents));
        });
        erp("POST", "douyin/addClickLog", create("douyin_click_logs"));
    }

    // ---- helpers ----

    private static JsonObject fields(Req q) {
        JsonObject f = q.params.deepCopy();
        List.of("current_version", "current_system", "device_category").forEach(f::remove);
        q.vars.forEach(f::addProperty);
        return f;
    }

    /** Entities that extend BaseEntity with their fields at the top: the record beside the envelope. */
    private static Reply withFields(Reply r, JsonObject fields) {
        fields.entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
        return r;
    }

    private static Reply changed(JsonObject updated) {
        return updated == null ? fail("记录不存在") : ok(updated);
    }

    private static String userName(String id) {
        return agentName(STORE.find("users", id));
    }

    /** An empty filter matches; else the record's field equals it. */
    private static boolean eq(String want, JsonObject r, String key) {
        return empty(want) || want.equals(Store.str(r, key));
    }

    private static boolean like(String want, JsonObject r, String... keys) {
        if (empty(want)) return true;
        for (String k : keys) if (Store.str(r, k) != null && Store.str(r, k).contains(want)) return true;
        return false;
    }

    /** The record's date (yyyy-MM-dd of key) within [from, to]; an empty bound is open. */
    private static boolean within(JsonObject r, String key, String from, String to) {
        String d = date(Store.str(r, key));
        return (empty(from) || d.compareTo(date(from)) >= 0) && (empty(to) || d.compareTo(date(to)) <= 0);
    }

    private static String date(String at) {
        return at == null ? "" : at.length() > 10 ? at.substring(0, 10) : at;
    }

    private static String star(String mobile) {
        if (mobile == null || mobile.length() < 8) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
