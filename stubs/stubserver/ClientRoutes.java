// Stand-in for the app's backend (not the real server): clients (客源) and what hangs off them —
// the client list tabs, add (two steps), detail hub, edit, contacts, co-agents (合作经纪人/合作客户),
// notes, roles, analysis, trail, log, smart match, new-house report, owner change, error report,
// viewing appointment — and follow-ups (跟进) and viewings (带看): list, record, detail, approve.
// Clients keep the fields the add form posts (ClientSource); the list, detail and edit answers are
// built from them with the agent's buttons. Contacts are kept whole in the client's mobiles and
// answered masked; view-mobile shows one. self-call answers a privacy line (caller_show) for the agent to dial.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static stubserver.StubServer.*;

/**
 * Serves the client and follow-up routes: register binds each method and path to a handler through
 * erp, and the handlers work on STORE collections such as clients, traces, client_sharers and
 * client_logs. A stored client keeps its contacts unmasked; listed pads a copy with the CLIENT
 * defaults through fill, adds every button and masks the contacts, and detail and traceDetail
 * build on it. New contacts get numeric ids from renumber, past the highest id of every client, so
 * clientViewWechat can find a contact by id alone. New clients, phone edits and views, owner
 * changes, added sharers and follow-ups on a client each add a client_logs row through log.
 */
final class ClientRoutes {
    /** What the screens dereference without a null check, filled in where a stored client lacks it. */
    private static final JsonObject CLIENT = obj("""
            {"title": "", "description": "", "stage": "", "followed_at": "", "last_see_house_time": "", "due_at": "",
             "not_follow_days": "0", "price_unit": "万", "client_level": "", "client_status": "流通", "come_from": "",
             "purpose": "", "community_type": "", "down_pay": "", "month_pay": "", "book_mark": 0, "trace_num": "0",
             "repeat_client_num": "0", "repeat_client_uuids": [], "unckdh_uuids": [], "custom_tags": [],
             "district": [], "district_id": [], "business_id": [], "community_id": [], "businesses": [], "direction": [],
             "arch_type": [], "decoration_level": [], "supporting": [], "pay_way": [], "lease_pay_way": [],
             "price_range": {"f": "", "t": ""}, "rent_price_range": {"f": "", "t": ""}, "archsqure_range": {"f": "", "t": ""},
             "floor_range": {"f": "", "t": ""}, "age_range": {"f": "", "t": ""},
             "structure": {"r": {"f": "", "t": ""}, "t": {"f": "", "t": ""}, "w": {"f": "", "t": ""}, "y": {"f": "", "t": ""}, "c": {"f": "", "t": ""}},
             "client_tags": {"s": false, "e": false, "a": false, "u": false},
             "tags": {"is_sharer": false, "approve_status": false, "is_education": false, "is_urgent": false, "is_subway": false, "private_status": false, "full_amount": false},
             "new_tags": {"is_sharer": false, "approve_status": false, "private_status": false},
             "need_dh_trace": {}, "show_dh_trace": false, "if_ckdh_trace_config": false, "if_show_sharers": true}""");
    /** The agent's buttons on a client: everything allowed, no refusal messages. */
    private static final String[] BUTTONS = {"if_trace", "if_mobile", "if_schedule", "if_edit_client_name", "if_view_client_name",
            "if_add_mobile", "if_edit_mobile", "if_view_mobile", "if_edit_status", "if_edit_stage", "if_c_sharer_del", "if_c_sharer_add",
            "if_view_trace", "if_edit_agent", "if_edit", "if_new_source_look", "if_save", "can_add_deposit", "can_add_bargain",
            "can_repeat_client_all", "can_add_report", "can_add_sharers", "can_update_bargain_agent"};
    /** The viewing stages the detail and trail draw, in order. */
    private static final List<String> STAGES = List.of("首看", "二看", "二看以上", "复看", "意向金", "成交");
    /** Follow-up status as the list shows it. */
    private static final Map<String, String> STATUS_ZH = Map.of("ready", "待审核", "finished", "有效", "invalid", "无效");
    /** Follow-up kinds the screens post (CommonTrackActivity gets its kind from the caller). */
    private static final Map<String, String> TRACE_TYPE = Map.of("CKDH", "查看电话", "CKWX", "查看微信", "DK", "带看",
            "dk", "带看", "cs", "磋商", "CS", "磋商", "DH", "电话跟进", "phone", "电话", "visit", "面谈", "DKHF", "回访跟进");

    private ClientRoutes() { }

    static void register() {
        // list tabs 求购/求租 (SaleClientFragmentN, RentClientFragmentN) and the searches
        erp("POST", "client/index-upgrade", q -> paged(clients(q), q));
        erp("GET", "home/getClient", q -> paged(clients(q), q));                 // SearchClientNumActivity(1)
        // add: AddClientBaseInfoActivity -> ClientAddDetailActivity
        erp("POST", "client/check-phone", q -> {
            JsonObject dup = byPhone(q.p("phone"));
            if (dup == null) return ok(null);
            Reply r = fail("客户录入重复：该电话已登记在客源 " + Store.str(dup, "name") + " 名下");
            if ("1".equals(Store.str(dup, "new_type"))) {                        // a new-house client: the screen offers to open it
                r.body().addProperty("new_type", "1");
                r.body().addProperty("client_id", Store.str(dup, "id"));
            }
            return r;
        });
        erp("POST", "client/check-first-phone", q -> new Reply(200, envelope(1002, 200, "")));   // 1000 would pause with a warning
        erp("POST", "client/upgrade", ClientRoutes::addClient);
        erp("POST", "call/{id}/relate-source-client", q -> ok(null));
        // detail hub (ClientDetailActivity1) and its menus
        erp("GET", "client/{id}/upgrade", q -> {
            JsonObject c = STORE.find("clients", q.p("id"));
            return c == null ? fail("客源不存在或已删除") : ok(detail(c, q.user));
        });
        erp("PUT", "client/{id}/mark", ClientRoutes::mark);
        erp("GET", "client/{id}/getAppClientMobiles", q -> {
            JsonObject c = STORE.find("clients", q.p("id"));
            if (c == null) return fail("客源不存在或已删除");
            Reply r = ok(mobiles(c));
            r.body().add("mobiles", mobiles(c));
            r.body().add("mobile_data", mobiles(c));
            r.body().addProperty("can_add", true);
            r.body().addProperty("if_add", true);
            return r;
        });
        erp("PUT", "client/{id}/update-phone", ClientRoutes::savePhone);            // AddUpdateClientMobiles
        erp("PUT", "client/{id}/delete-phone", q -> phones(q, (list, m) -> list.remove(m), "删除成功"));
        erp("PUT", "client/{id}/phone-call", q -> phones(q, (list, m) -> m.addProperty("can_call",
                !m.has("can_call") || !m.get("can_call").getAsBoolean()), "设置成功"));
        erp("POST", "client/{id}/view-mobile", q -> viewPhone(q, false));
        erp("POST", "client/{id}/clientViewWechat", q -> viewPhone(q, true));       // {id}: the contact's client_phone_id
        erp("POST", "client/{id}/self-call", q -> {                                       // the privacy line the agent dials
            if (STORE.find("clients", q.p("id")) == null) return fail("客源不存在或已删除");
            Reply r = new Reply(200, envelope(1000, 200, "操作成功"));
            r.body().addProperty("caller_show", "95013000" + q.p("id"));
            r.body().addProperty("callSid", "CALL-" + q.p("id") + "-" + q.p("client_phone_id"));
            r.body().addProperty("orderId", "ORDER-" + q.p("id"));
            r.body().addProperty("mode", "");
            return r;
        });
        erp("GET", "call/cancel-self-call-by-sid", q -> {
            Reply r = ok(null);
            r.body().addProperty("exists", false);
            return r;
        });
        erp("POST", "n-client/{id}/safety", q -> {                                        // no risk on the stand-in's numbers
            JsonObject d = new JsonObject(), caller = obj("{\"level\": \"\", \"status\": \"正常\", \"apply_status\": \"\", \"range\": \"\", \"action\": {\"do_apply\": false}}");
            d.add("safetyCaller", caller);
            return ok(d);
        });
        erp("POST", "tracking/getAppNeedShowDHTrace", q -> {
            Reply r = ok(null);
            r.body().addProperty("show_dh_trace", false);
            return r;
        });
        // edit (ModifyClientActivity1): base, buy and rent blocks write back into the client
        erp("GET", "client/{id}/getClientBaseInfo", ClientRoutes::editInfo);
        for (String block : List.of("updateClientBaseInfo", "updateClientBuyInfo", "updateClientRentInfo")) {
            erp("PUT", "client/{id}/" + block, q -> {
                JsonObject f = q.params.deepCopy();
                List.of("current_version", "current_system", "device_category", "id").forEach(f::remove);
                if (f.has("gender")) f.addProperty("gender", "先生".equals(Store.str(f, "gender")) ? "m" : "f");   // the edit form's 先生/女士, stored as the add form's m/f
                return STORE.update("clients", q.p("id"), f) == null ? fail("客源不存在或已删除")
                        : new Reply(200, envelope(1000, 200, "客源更新成功"));
            });
        }
        erp("PUT", "client/{id}/update-agent", ClientRoutes::changeOwner);            // SelectClientOrgActivity
        // notes (ClientKybzActivity)
        erp("GET", "client/{id}/getClientOfDescription", q -> {
            JsonObject c = STORE.find("clients", q.p("id"));
            if (c == null) return fail("客源不存在或已删除");
            Reply r = ok(null);
            r.body().addProperty("description", Objects.toString(Store.str(c, "description"), ""));
            r.body().addProperty("description_private", Objects.toString(Store.str(c, "description_private"), ""));
            r.body().addProperty("can_look_edit", true);
            return r;
        });
        erp("PUT", "client/{id}/updateClientOfDescription", q -> {
            JsonObject f = new JsonObject();
            for (String k : List.of("description", "description_private")) if (q.p(k) != null) f.addProperty(k, q.p(k));
            return STORE.update("clients", q.p("id"), f) == null ? fail("客源不存在或已删除") : ok(null);
        });
        // roles, co-agents, joint clients
        erp("GET", "client/{id}/getClientRoles", q -> {
            JsonObject c = STORE.find("clients", q.p("id"));
            if (c == null) return fail("客源不存在或已删除");
            JsonArray roles = new JsonArray();
            JsonObject a = obj("{\"category\": \"agent\", \"category_zh\": \"维护人\", \"agent_type\": \"经纪人\", \"date_type\": \"\", \"can_cancel\": false, \"can_edit\": true, \"scope_org_ids\": []}");
            a.add("id", c.get("id"));
            a.addProperty("org_name", Store.str(c, "org_name") + " " + Store.str(c, "agent_name"));
            a.addProperty("date", Store.str(c, "created_at"));
            roles.add(a);
            Reply r = ok(roles);
            r.body().add("assigners", roles);
            return r;
        });
        erp("GET", "client/{id}/getClientShareRoles", q -> {
            Reply r = ok(Store.array(STORE.list("client_sharers", s -> q.p("id").equals(Store.str(s, "client_id")))));
            r.body().addProperty("can_add", true);
            return r;
        });
        erp("POST", "client/store-sharer", ClientRoutes::addSharer);
        erp("DELETE", "client/{id}/delete-sharer", delete("client_sharers"));
        erp("POST", "client/{id}/delete-sharer", delete("client_sharers"));
        // analysis, trail, log, smart match
        erp("GET", "client/{id}/getViewChart", ClientRoutes::analysis);
        erp("GET", "client/{id}/getClientPathDetail", ClientRoutes::trail);
        erp("GET", "client/{id}/getAppClientLogs", q -> paged(STORE.list("client_logs", l -> q.p("id").equals(Store.str(l, "client_id"))), q));
        erp("GET", "client/{id}/getIntelligenceConditions", ClientRoutes::matchConditions);
        erp("POST", "client/{id}/getIntelligenceSearch", ClientRoutes::matchSearch);
        // new-house report (ClientXfbbActivity)
        erp("GET", "client/{id}/get-phones", q -> {
            JsonObject c = STORE.find("clients", q.p("id"));
            if (c == null) return fail("客源不存在或已删除");
            JsonArray phones = new JsonArray();
            for (JsonElement e : raw(c)) {
                JsonObject m = e.getAsJsonObject(), p = new JsonObject();
                p.add("id", m.get("id"));
                p.addProperty("phone", mask(Store.str(m, "mobile")));
                p.addProperty("name", Objects.toString(Store.str(m, "username"), Store.str(c, "name")));
                p.addProperty("is_default", phones.size() == 0 ? 1 : 0);
                p.addProperty("phone_attr", Objects.toString(Store.str(m, "phone_attr"), ""));
                p.addProperty("gender", Objects.toString(Store.str(m, "gender"), Store.str(c, "gender")));
                phones.add(p);
            }
            Reply r = ok(new JsonArray());
            r.body().addProperty("client_id", q.p("id"));
            r.body().add("client_phones", phones);
            return r;
        });
        erp("POST", "client/{id}/addClientReport", q -> {   // one report per project picked, where 新房报备 lists them
            q.params.addProperty("client_id", q.p("id"));
            Reply r = NewHouseRoutes.report(q);
            if (r.body().get("code").getAsInt() == 1000) r.body().addProperty("message", "报备成功");
            return r;
        });
        // error report on a client (ReportErrorClientActivity); the house report posts here too
        erp("GET", "setting/{id}/client-report-type", doc("client_report_types"));
        erp("POST", "report-error-message", q -> {
            JsonObject f = q.params.deepCopy();
            f.addProperty("agent_id", Store.str(q.user, "id"));
            f.addProperty("status", "待处理");
            STORE.insert("error_reports", f);
            return new Reply(200, envelope(1000, 200, "报错已提交"));
        });
        // viewing appointment (OrderFollowActivity): a 带看 schedule for the client
        erp("GET", "source/{id}/get-source", q -> {
            JsonObject h = house(q.p("id"));
            return h == null ? fail("房源不存在") : ok(h);
        });
        erp("POST", "tracking/schedule/upgrade", ClientRoutes::appointment);

        // ---- follow-ups and viewings ----
        erp("POST", "tracking/trace/index-upgrade", q -> simplePage(traces(q), q, "page_size"));
        erp("POST", "tracking/trace", q -> addTrace(q, q.params.deepCopy()));
        erp("POST", "tracking/trace/dk", ClientRoutes::addViewing);
        erp("POST", "tracking/trace/{id}/uploadVideo", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("video_url", q.p("video_file"));
            f.addProperty("video_link", q.p("video_file"));
            return STORE.update("traces", q.p("id"), f) == null ? fail("跟进不存在") : ok(null);
        });
        erp("POST", "tracking/dh_trace", q -> {                                   // CallTraceActivity
            JsonObject f = q.params.deepCopy();
            f.addProperty("trackable_type", q.p("toable_type"));
            f.addProperty("trackable_id", q.p("toable_id"));
            f.addProperty("type", q.p("trace_type") == null ? "DH" : q.p("trace_type"));   // the kind is trace_type (DH/DKHF); type is the call's line
            Reply r = addTrace(q, f);
            if (r.body().has("code") && r.body().get("code").getAsInt() == 1000) r.body().addProperty("message", "添加成功");   // CallTraceActivity closes on this message
            return r;
        });
        erp("GET", "tracking/trace/{id}", q -> {
            JsonObject t = STORE.find("traces", q.p("id"));
            return t == null ? fail("跟进不存在") : ok(traceDetail(t, q.user));
        });
        erp("POST", "tracking/trace/{id}/newDk", q -> {
            JsonArray ids = q.params.has("source_id") && q.params.get("source_id").isJsonArray() ? q.params.getAsJsonArray("source_id") : new JsonArray();
            List<JsonObject> hs = new ArrayList<>();
            for (JsonElement e : ids) {
                JsonObject h = house(e.getAsString());
                if (h == null) continue;
                h = h.deepCopy();
                h.add("district", h.get("district_name"));   // 跟进详情's line: 区域 · 户型 · 面积 · 价格
                hs.add(h);
            }
            Reply r = paged(hs, q);
            r.body().addProperty("rate_star", "0");
            return r;
        });
        erp("PUT", "tracking/trace/{id}/approve", q -> approve(q, q.p("status")));
        erp("PUT", "tracking/trace/{id}/re-approve", q -> approve(q, q.p("status")));
        erp("POST", "call/{id}/updateTrace", q -> {                              // a note on a call record
            JsonObject f = new JsonObject(), t = obj("{\"is_remark\": true, \"type\": \"\", \"bargain_id\": \"\", \"bargain_call_phone\": false}");
            f.addProperty("description", q.p("description"));
            f.add("if_trace", t);
            f.addProperty("is_need_restock_trace", false);
            return STORE.update("calls", q.p("id"), f) == null ? fail("通话记录不存在") : ok(null);
        });
        erp("POST", "source/{id}/appGetSourceDkInfo", ClientRoutes::houseViewings);   // TrackListCpActivity 带看记录
        erp("GET", "setting/get-short-cut-setting", q -> ok(Store.array(STORE.list("short_cut_settings", s ->
                (q.p("category") == null || q.p("category").equals(Store.str(s, "category")))))));   // CygjActivity
        erp("GET", "source/{id}/getQuickErrorTypes", q -> ok(Store.array(STORE.list("quick_error_types", x -> true))));
    }

    // ---- clients ----

    /** The clients the list asks for: type 求购/求租 (找客 sends its picker's label 客户类型 until one is picked: no type),
     *  key_word (keyword, 找客's searchWord) on name, number or phone; my_client (收藏, the
     *  collected ones), sharers (合作客户: with co-agents), is_sharer (合作人: the asker is a co-agent). */
    private static List<JsonObject> clients(Req q) {
        String type = List.of("求购", "求租").contains(Objects.toString(q.p("type"), "")) ? q.p("type") : null,
                key = q.p("key_word") != null ? q.p("key_word") : q.p("keyword") != null ? q.p("keyword") : q.p("searchWord"),
                me = Store.str(q.user, "id");
        boolean collected = "true".equals(q.p("my_client")), joint = "true".equals(q.p("sharers")), sharer = "true".equals(q.p("is_sharer"));
        List<JsonObject> rs = STORE.list("clients", c -> !"1".equals(Store.str(c, "new_type"))        // NewHouseRoutes' new-house clients
                && (type == null || type.isEmpty() || type.equals(Store.str(c, "type")))
                && (key == null || key.isEmpty() || String.valueOf(Store.str(c, "name")).contains(key)
                    || String.valueOf(Store.str(c, "uuid")).contains(key) || raw(c).toString().contains(key))
                && (!collected || "1".equals(Store.str(c, "book_mark")))
                && (!joint || STORE.first("client_sharers", x -> Store.str(c, "id").equals(Store.str(x, "client_id"))) != null)
                && (!sharer || STORE.first("client_sharers", x -> Store.str(c, "id").equals(Store.str(x, "client_id"))
                        && me.equals(Store.str(x, "agent_id"))) != null)
                && inRange(q, "price_range", c) && inRange(q, "rent_price_range", c) && inRange(q, "archsqure_range", c)
                && oneOf(q, "client_level", Store.str(c, "client_level"))
                && oneOf(q, "client_status_upgrade", Objects.toString(Store.str(c, "client_status"), "流通"))
                && oneOf(q, "public_private_type", "公客".equals(Store.str(c, "agent_name")) ? "公客" : "私客")
                && rooms(q, c) && inRange(q, "floor_range", c) && anyOf(q, "direction", c.get("direction"))
                && anyOf(q, "decoration_level", c.get("decoration_level")) && anyOf(q, "client_purpose", c.get("purpose"))
                && anyOf(q, "community_type", c.get("community_type"))
                && (empty(q.p("client_stage")) || reached(Store.str(c, "id"), q.p("client_stage")))
                && anyOf(q, "district_id", c.get("district_id")) && anyOf(q, "business_id", c.get("business_id"))
                && inOrgs(q, c) && oneOf(q, "agent_id", Store.str(c, "agent_id"))
                && (empty(q.p("date_type")) || !List.of("created_at", "followed_at").contains(q.p("date_type"))
                    || DealRoutes.within(Store.str(c, q.p("date_type")), q.p("start_at"), q.p("end_at")))
                && (LATEST.get(Objects.toString(q.p("latest_entry"), "")) == null || DealRoutes.within(Store.str(c, "created_at"),
                    LocalDate.now().minusDays(LATEST.get(q.p("latest_entry"))).toString(), LocalDate.now().toString())));
        Collections.reverse(rs);
        String order = q.p("order");
        if (List.of("created_at", "followed_at", "last_see_house_time").contains(Objects.toString(order, ""))) {   // 排序; default: newest first
            Comparator<JsonObject> by = Comparator.comparing(c -> Objects.toString(Store.str(c, order), ""));
            rs.sort("asc".equals(q.p("direction_x")) ? by : by.reversed());
        }
        rs.replaceAll(c -> listed(c, q.user));
        return rs;
    }

    /** 最新创建: the days back from today (today included) each choice reaches. */
    private static final Map<String, Integer> LATEST = Map.of("今天", 0, "近三天", 2, "近一周", 6);

    /** 客户阶段: kept where the client's stage strip (new_stages, as the detail draws it) has the stage picked done. */
    private static boolean reached(String id, String stage) {
        for (JsonElement e : stages(id)) {
            if (stage.equals(Store.str(e.getAsJsonObject(), "type"))) return e.getAsJsonObject().get("is_done").getAsBoolean();
        }
        return false;
    }

    /** 部门 (org_id, the orgs picked): kept where the client's org is one of them or lies under one (orgs' path). */
    private static boolean inOrgs(Req q, JsonObject c) {
        JsonElement v = q.params.get("org_id");
        if (v == null || !v.isJsonArray() || v.getAsJsonArray().size() == 0) return true;
        JsonObject o = STORE.find("orgs", Store.str(c, "org_id"));
        String path = "," + (o == null ? Store.str(c, "org_id") : Store.str(o, "path")) + ",";
        for (JsonElement e : v.getAsJsonArray()) if (!e.isJsonNull() && path.contains("," + e.getAsString() + ",")) return true;
        return false;
    }

    /** The list's range filter as the app sends it ({"f":int,"t":int}, 0/0 unset, t 0 an open top): kept where the client's own range meets it. */
    private static boolean inRange(Req q, String key, JsonObject c) {
        return meets(q.params.get(key), c.get(key));
    }

    private static boolean meets(JsonElement r, JsonElement own) {
        if (r == null || !r.isJsonObject()) return true;
        long f = bound(r.getAsJsonObject(), "f", 0), t = bound(r.getAsJsonObject(), "t", 0);
        if (f == 0 && t == 0) return true;
        if (own == null || !own.isJsonObject()) return false;
        long of = bound(own.getAsJsonObject(), "f", Long.MIN_VALUE), ot = bound(own.getAsJsonObject(), "t", Long.MAX_VALUE);
        if (of == Long.MIN_VALUE && ot == Long.MAX_VALUE) return false;
        return of <= (t == 0 ? Long.MAX_VALUE : t) && ot >= f;
    }

    /** 房型 (structure {"r": ["3", ...]}, the rooms picked): kept where the client's own room range holds one. */
    private static boolean rooms(Req q, JsonObject c) {
        JsonElement s = q.params.get("structure"), r = s != null && s.isJsonObject() ? s.getAsJsonObject().get("r") : null, own = c.get("structure");
        if (r == null || !r.isJsonArray() || r.getAsJsonArray().size() == 0) return true;
        for (JsonElement n : r.getAsJsonArray()) {
            if (meets(obj("{\"f\": " + n + ", \"t\": " + n + "}"), own != null && own.isJsonObject() ? own.getAsJsonObject().get("r") : null)) return true;
        }
        return false;
    }

    private static long bound(JsonObject r, String k, long blank) {
        String v = Store.str(r, k);
        try { return v == null || v.isBlank() ? blank : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return blank; }
    }

    /** A grid filter sent as the list of the options picked (状态, 等级, 公/私客 by its tag id): kept where the client's value is one. */
    private static boolean oneOf(Req q, String key, String value) {
        JsonElement v = q.params.get(key);
        if (v == null || !v.isJsonArray() || v.getAsJsonArray().size() == 0) return true;
        for (JsonElement e : v.getAsJsonArray()) if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        return false;
    }

    /** A grid filter against a client value that may be a list (朝向, 装修): kept where one of its values is picked. */
    private static boolean anyOf(Req q, String key, JsonElement own) {
        if (own != null && own.isJsonArray()) {
            for (JsonElement e : own.getAsJsonArray()) if (e.isJsonPrimitive() && oneOf(q, key, e.getAsString())) return true;
            return oneOf(q, key, null);
        }
        return oneOf(q, key, own != null && own.isJsonPrimitive() ? own.getAsString() : null);
    }

    private static JsonObject byPhone(String phone) {
        return phone == null || phone.isEmpty() ? null
                : STORE.first("clients", c -> raw(c).toString().contains("\"" + phone + "\"") || phone.equals(Store.str(c, "mobile"))
                    || phone.equals(Store.str(c, "phone")));
    }

    private static Reply addClient(Req q) {
        JsonObject c = q.params.deepCopy();
        List.of("current_version", "current_system", "device_category", "id", "buttons").forEach(c::remove);
        if (Store.str(c, "name") == null || Store.str(c, "name").isBlank()) return fail("请填写客户姓名");
        JsonObject saved = create(c, q.user);
        if (saved == null) return fail("客户录入重复：该电话已登记");
        Reply r = ok(listed(saved, q.user));
        r.body().add("client", listed(saved, q.user));
        r.body().addProperty("message", "添加客源成功");
        return r;
    }

    /** Stores c as a new client of user (its phone as the contact 本人 when it names no mobiles), logged 新增客源;
     *  null when one of its phones is already registered. */
    static JsonObject create(JsonObject c, JsonObject user) {
        JsonArray ms = new JsonArray();
        if (c.has("mobiles") && c.get("mobiles").isJsonArray()) ms = c.getAsJsonArray("mobiles");
        if (ms.size() == 0 && Store.str(c, "phone") != null) {
            JsonObject m = new JsonObject();
            m.addProperty("mobile", Store.str(c, "phone"));
            m.addProperty("username", Store.str(c, "name"));
            m.addProperty("relation", "本人");
            m.addProperty("phone_attr", Store.str(c, "phone_attr"));
            ms.add(m);
        }
        for (JsonElement e : ms) {
            JsonObject m = e.getAsJsonObject();
            if (Store.str(m, "mobile") == null) m.addProperty("mobile", Store.str(m, "phone"));
            if (byPhone(Store.str(m, "mobile")) != null) return null;
        }
        renumber(ms);
        c.add("mobiles", ms);
        if (Store.str(c, "uuid") == null || Store.str(c, "uuid").isBlank())   // 客源编号 as the 客源 form makes one
            c.addProperty("uuid", Objects.toString(Store.str(user, "client_prefix"), "") + System.currentTimeMillis());
        setAgent(c, user);
        c.addProperty("title", Store.str(c, "name"));
        JsonObject saved = STORE.insert("clients", c);
        log(saved, user, "新增客源");
        return saved;
    }

    private static void setAgent(JsonObject c, JsonObject user) {
        c.add("agent_id", user.get("id"));
        c.addProperty("agent_name", agentName(user));
        c.add("org_id", user.getAsJsonObject("user_info").get("org_id"));
        c.add("org_name", user.get("org_name"));
        c.addProperty("protector_name", user.get("org_name").getAsString() + " " + agentName(user));
    }

    /** The client as a list row (ClientInfo) and the base of the detail: defaults, buttons, masked contacts. */
    static JsonObject listed(JsonObject c, JsonObject user) {
        JsonObject r = fill(c.deepCopy(), CLIENT);
        JsonObject b = buttons();
        r.add("buttons", b);
        r.add("permissions", b.deepCopy());
        r.add("room", r.getAsJsonObject("structure").get("r"));
        r.addProperty("city_name", cityName(c, user));   // 找客's rows: 城市—状态
        r.add("mobiles", mobiles(c));
        JsonArray ms = r.getAsJsonArray("mobiles");
        if (ms.size() > 0) {
            JsonObject m = ms.get(0).getAsJsonObject();
            r.add("client_default_id", m.get("client_phone_id"));
            r.addProperty("client_default_name", Objects.toString(Store.str(m, "username"), Store.str(c, "name")));
            r.add("client_default_phone", m.get("mobile"));
            r.add("client_hidden_phone", m.get("mobile"));
        }
        JsonArray tags = new JsonArray();
        if (r.get("custom_tags").isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray("custom_tags")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.has("selected") || t.get("selected").getAsBoolean()) tags.add(t);
            }
        }
        r.add("custom_tags", tags);
        r.addProperty("if_trace", true);
        r.addProperty("if_schedule", true);
        r.addProperty("if_new_source_look", true);
        r.addProperty("can_new_report", true);
        r.addProperty("if_source_client_return", false);
        return r;
    }

    /** The client's city (所在城市): the city of her city_id, else the agent's own. */
    private static String cityName(JsonObject c, JsonObject user) {
        JsonObject city = STORE.find("cities", Store.str(c, "city_id"));
        return city != null ? Store.str(city, "name") : Objects.toString(Store.str(user, "city_name"), "");
    }

    private static JsonObject detail(JsonObject c, JsonObject user) {
        JsonObject d = listed(c, user);
        String id = Store.str(c, "id");
        List<JsonObject> sharers = STORE.list("client_sharers", s -> id.equals(Store.str(s, "client_id")));
        d.add("sharers", Store.array(sharers));
        d.getAsJsonObject("tags").addProperty("is_sharer", !sharers.isEmpty());
        d.getAsJsonObject("new_tags").addProperty("is_sharer", !sharers.isEmpty());
        List<JsonObject> ts = STORE.list("traces", t -> "clients".equals(Store.str(t, "trackable_type")) && id.equals(Store.str(t, "trackable_id")));
        Collections.reverse(ts);
        JsonArray traces = new JsonArray();
        for (JsonObject t : ts.subList(0, Math.min(3, ts.size()))) {
            JsonObject x = new JsonObject();
            x.add("id", t.get("id"));
            x.addProperty("type", Objects.toString(Store.str(t, "type_name"), ""));
            x.addProperty("description", Objects.toString(Store.str(t, "description"), ""));
            x.addProperty("finished_at", Store.str(t, "created_at"));
            traces.add(x);
        }
        d.add("traces", traces);
        d.addProperty("trace_num", String.valueOf(ts.size()));
        Set<String> phones = new HashSet<>();   // 重客: the other clients registered under one of this client's phones
        for (JsonElement m : raw(c)) phones.add(Store.str(m.getAsJsonObject(), "mobile"));
        phones.remove(null);
        JsonArray repeats = new JsonArray();
        for (JsonObject o : STORE.list("clients", x -> !id.equals(Store.str(x, "id")))) {
            for (JsonElement m : raw(o)) {
                if (phones.contains(Store.str(m.getAsJsonObject(), "mobile"))) {
                    repeats.add(Store.str(o, "uuid"));
                    break;
                }
            }
        }
        d.addProperty("repeat_client_num", String.valueOf(repeats.size()));
        d.add("repeat_client_uuids", repeats);
        JsonArray assigners = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("category", "维护人");
        a.addProperty("name", Store.str(c, "agent_name"));
        a.addProperty("org", Store.str(c, "org_name"));
        a.addProperty("agent_id", Store.str(c, "agent_id"));
        a.addProperty("date_type", "");
        a.addProperty("mobile", "");
        a.addProperty("avatar", "");
        assigners.add(a);
        d.add("assigners", assigners);
        d.add("new_stages", stages(id));
        if ("求租".equals(Store.str(c, "type"))) {   // the hub's 期望租金 reads price_range, in 元 as the rent list shows it
            d.add("price_range", d.get("rent_price_range"));
            d.addProperty("price_unit", "元");
        }
        d.addProperty("entry_name", Store.str(c, "agent_name"));
        d.add("payment_method", STORE.first("deposit_settings", x -> true).get("payment_method"));   // 意向金录入's 收款方式: the company's methods
        return d;
    }

    /** 首看 … 复看, done as far as the client's viewings reach; 意向金 and 成交 once she has one. */
    private static JsonArray stages(String clientId) {
        int viewings = STORE.list("traces", t -> "clients".equals(Store.str(t, "trackable_type"))
                && clientId.equals(Store.str(t, "trackable_id")) && "带看".equals(Store.str(t, "type_name"))).size();
        boolean deposit = STORE.first("deposits", d -> clientId.equals(Store.str(d, "client_id"))) != null,
                deal = STORE.first("bargains", b -> clientId.equals(Store.str(b, "client_id"))) != null;
        JsonArray a = new JsonArray();
        for (int i = 0; i < STAGES.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("type", STAGES.get(i));
            s.addProperty("is_done", i < 4 ? viewings > (i == 3 ? 1 : i) : i == 4 ? deposit : deal);
            a.add(s);
        }
        return a;
    }

    private static JsonObject buttons() {
        JsonObject b = new JsonObject();
        for (String k : BUTTONS) { b.addProperty(k, true); b.addProperty(k + "_message", ""); }
        b.addProperty("if_create_sk", false);
        b.addProperty("if_source_client_return", false);
        return b;
    }

    /** The stored contacts (each with its id). */
    private static JsonArray raw(JsonObject c) {
        return c.has("mobiles") && c.get("mobiles").isJsonArray() ? c.getAsJsonArray("mobiles") : new JsonArray();
    }

    /** The contacts as the screens get them: masked, with what the agent may do. */
    private static JsonArray mobiles(JsonObject c) {
        JsonArray out = new JsonArray();
        boolean first = true;
        for (JsonElement e : raw(c)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String masked = mask(Store.str(m, "mobile"));
            m.addProperty("mobile", masked);
            m.addProperty("phone", masked);
            m.addProperty("display_mobile", masked);
            m.add("client_phone_id", m.get("id"));
            if (Store.str(m, "username") == null) m.addProperty("username", Store.str(c, "name"));
            if (Store.str(m, "relation") == null) m.addProperty("relation", "本人");
            m.addProperty("is_default", first);
            m.addProperty("main_num", first);
            m.addProperty("is_master", first ? "1" : "0");
            if (!m.has("can_call")) m.addProperty("can_call", true);
            for (String k : List.of("can_delete", "can_view_mobile", "can_edit", "if_delete", "if_show_delete", "if_edit",
                    "if_can_call", "if_view_mobile", "if_call", "if_view_client_name", "if_green_call", "if_show_green_call")) {
                m.addProperty(k, true);
            }
            first = false;
            out.add(m);
        }
        return out;
    }

    static String mask(String mobile) {
        return mobile == null || mobile.length() < 7 ? Objects.toString(mobile, "")
                : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** Numbers new contacts after every client's (a contact's id is its client_phone_id, which clientViewWechat takes alone). */
    private static void renumber(JsonArray ms) {
        long max = 0;
        JsonArray all = new JsonArray();
        all.addAll(ms);
        for (JsonObject c : STORE.list("clients", x -> true)) all.addAll(raw(c));
        for (JsonElement e : all) {
            try { max = Math.max(max, Long.parseLong(Store.str(e.getAsJsonObject(), "id"))); } catch (NumberFormatException ignored) { }
        }
        for (JsonElement e : ms) {
            JsonObject m = e.getAsJsonObject();
            if (Store.str(m, "id") == null || Store.str(m, "id").isEmpty()) m.addProperty("id", String.valueOf(++max));
        }
    }

    private static Reply mark(Req q) {
        JsonObject c = STORE.find("clients", q.p("id"));
        if (c == null) return fail("客源不存在或已删除");
        boolean marked = "1".equals(Store.str(c, "book_mark"));
        JsonObject f = new JsonObject();
        f.addProperty("book_mark", marked ? 0 : 1);
        STORE.update("clients", q.p("id"), f);
        JsonObject d = new JsonObject();
        d.addProperty("client_id", q.num("id", 0));
        d.addProperty("total", STORE.list("clients", x -> "1".equals(Store.str(x, "book_mark"))).size());
        d.addProperty("message", marked ? "取消收藏" : "收藏成功");
        return ok(d);
    }

    interface PhoneEdit { void apply(JsonArray list, JsonObject phone); }

    /** Applies an edit to the contact client_phone_id, stores the list and answers it. */
    private static Reply phones(Req q, PhoneEdit edit, String done) {
        JsonObject c = STORE.find("clients", q.p("id"));
        if (c == null) return fail("客源不存在或已删除");
        JsonArray ms = raw(c);
        JsonObject m = null;
        for (JsonElement e : ms) if (Objects.equals(Store.str(e.getAsJsonObject(), "id"), q.p("client_phone_id"))) m = e.getAsJsonObject();
        if (m == null) return fail("电话不存在");
        edit.apply(ms, m);
        JsonObject f = new JsonObject();
        f.add("mobiles", ms);
        JsonObject saved = STORE.update("clients", q.p("id"), f);
        log(saved, q.user, "修改电话");
        Reply r = new Reply(200, envelope(1000, 200, done));
        r.body().add("mobiles", mobiles(saved));
        return r;
    }

    /** AddUpdateClientMobiles posts AddCall: a new contact, or an edit of client_phone_id. */
    private static Reply savePhone(Req q) {
        JsonObject c = STORE.find("clients", q.p("id"));
        if (c == null) return fail("客源不存在或已删除");
        JsonObject in = q.params.deepCopy();
        List.of("current_version", "current_system", "device_category", "from_pipe", "is_new").forEach(in::remove);
        String mobile = Store.str(in, "mobile") != null ? Store.str(in, "mobile") : Store.str(in, "phone");
        if (mobile == null || mobile.isBlank()) return fail("请填写电话");
        in.addProperty("mobile", mobile);
        String pid = Store.str(in, "client_phone_id");
        JsonArray ms = raw(c);
        JsonObject m = null;
        for (JsonElement e : ms) if (pid != null && pid.equals(Store.str(e.getAsJsonObject(), "id"))) m = e.getAsJsonObject();
        if (m == null) {
            JsonObject other = byPhone(mobile);
            if (other != null) return fail("该电话已登记在客源 " + Store.str(other, "name") + " 名下");
            in.remove("id");
            ms.add(in);
            renumber(ms);
        } else {
            for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!e.getKey().equals("id")) m.add(e.getKey(), e.getValue());
        }
        JsonObject f = new JsonObject();
        f.add("mobiles", ms);
        JsonObject saved = STORE.update("clients", q.p("id"), f);
        log(saved, q.user, m == null ? "新增电话" : "修改电话");
        Reply r = new Reply(200, envelope(1000, 200, "保存成功"));
        r.body().add("mobiles", mobiles(saved));
        return r;
    }

    /** The client's contact of id pid (its first when pid is null), or null. */
    private static JsonObject phone(JsonObject c, String pid) {
        for (JsonElement e : raw(c)) {
            if (pid == null || pid.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The whole number (or WeChat) of one contact; each look is counted and logged. */
    private static Reply viewPhone(Req q, boolean wechat) {
        String pid = wechat ? q.p("id") : q.p("client_phone_id");
        JsonObject c = wechat ? STORE.first("clients", x -> phone(x, pid) != null) : STORE.find("clients", q.p("id"));
        if (c == null) return fail("客源不存在或已删除");
        JsonObject m = phone(c, pid);
        if (m == null) return fail("暂无联系方式");
        String id = Store.str(c, "id");
        JsonObject look = new JsonObject();
        look.addProperty("client_id", id);
        look.add("agent_id", q.user.get("id"));
        look.addProperty("what", wechat ? "微信" : "电话");
        STORE.insert("phone_views", look);
        log(c, q.user, wechat ? "查看微信" : "查看电话");
        Reply r = new Reply(200, envelope(1000, 200, "查看成功"));
        r.body().addProperty("mobile", Store.str(m, "mobile"));
        r.body().addProperty("name", Store.str(c, "name"));
        r.body().addProperty("username", Objects.toString(Store.str(m, "username"), Store.str(c, "name")));
        r.body().addProperty("wechat", Objects.toString(Store.str(m, "wechat"), Objects.toString(Store.str(m, "weixin"), "")));
        r.body().addProperty("is_master", "1");
        r.body().addProperty("master_mobile", Store.str(m, "mobile"));
        r.body().addProperty("address", "");
        r.body().addProperty("view_times", STORE.list("phone_views", v -> id.equals(Store.str(v, "client_id"))).size());
        r.body().addProperty("if_trace", 0);
        r.body().addProperty("is_need_trace", false);
        return r;
    }

    /** ClientEntity: the client in the edit form's blocks, with the required keys and the options. */
    private static Reply editInfo(Req q) {
        JsonObject c0 = STORE.find("clients", q.p("id"));
        if (c0 == null) return fail("客源不存在或已删除");
        JsonObject c = fill(c0.deepCopy(), CLIENT), s = c.getAsJsonObject("structure");
        Reply r = ok(null);
        JsonObject b = r.body();
        for (String k : List.of("id", "name", "gender", "come_from", "purpose", "client_status", "type", "client_level", "city_id")) b.add(k, c.get(k));
        b.addProperty("gender", "m".equals(Store.str(c, "gender")) ? "先生" : "女士");   // the edit form works in 先生/女士
        b.addProperty("city_name", cityName(c0, q.user));
        b.addProperty("province_name", "");
        JsonObject req = STORE.first("required_options", x -> true);
        b.add("required", req != null && req.has("client") ? req.get("client") : new JsonArray());
        JsonObject rent = new JsonObject(), buy = new JsonObject(), common = new JsonObject();
        rent.add("rent_price_range", c.get("rent_price_range"));
        rent.add("lease_pay_way", c.get("lease_pay_way"));
        buy.add("price_range", c.get("price_range"));
        for (String k : List.of("down_pay", "month_pay", "pay_way")) buy.add(k, c.get(k));
        for (String k : List.of("business_id", "archsqure_range", "arch_type", "community_type", "district_id", "direction",
                "community_id", "floor_range", "age_range", "decoration_level", "supporting")) common.add(k, c.get(k));
        for (String k : List.of("urgency", "education", "subway", "allPay", "business_name", "district_name", "community_name")) {
            common.addProperty(k, Objects.toString(Store.str(c, k), ""));
        }
        common.add("room", s.get("r"));
        common.add("hall", s.get("t"));
        common.add("toilet", s.get("w"));
        b.add("rent", rent);
        b.add("buy", buy);
        b.add("common", common);
        b.add("buttons", obj("{\"base_info_save\": true, \"rent_save\": true, \"buy_save\": true, \"can_update_status\": true}"));
        JsonObject dd = STORE.first("drop_down", x -> true), opts = dd == null ? new JsonObject() : dd.getAsJsonObject("data"), set = new JsonObject();
        for (String k : List.of("client_level", "come_from", "purpose", "arch_type", "community_type", "decoration_level", "supporting",
                "tags", "direction", "client_status", "pay_way", "lease_pay_way")) {
            set.add(k, opts.has(k) && opts.get(k).isJsonArray() ? opts.get(k) : new JsonArray());
        }
        JsonArray tags = new JsonArray();
        for (JsonElement e : set.getAsJsonArray("tags")) {
            JsonObject t = new JsonObject();
            t.add("key", e);
            t.addProperty("selected", c.get("custom_tags").toString().contains("\"" + e.getAsString() + "\""));
            tags.add(t);
        }
        set.add("new_tags", tags);
        b.add("setting", set);
        return r;
    }

    /** A new owner (agent_id and org_id from the picker), or the public pool (公客) without an agent. */
    private static Reply changeOwner(Req q) {
        JsonObject c = STORE.find("clients", q.p("id"));
        if (c == null) return fail("客源不存在或已删除");
        JsonObject agent = STORE.find("users", q.p("agent_id"));
        JsonObject f = new JsonObject();
        if (agent == null) {
            f.addProperty("agent_id", "");
            f.addProperty("agent_name", "公客");
            f.addProperty("protector_name", "公客");
        } else {
            setAgent(f, agent);
        }
        JsonObject saved = STORE.update("clients", q.p("id"), f);
        log(saved, q.user, "修改维护人为 " + Store.str(saved, "protector_name"));
        Reply r = ok(null);
        r.body().addProperty("data", Store.str(saved, "protector_name"));
        r.body().addProperty("data_reverse", Store.str(c, "protector_name"));
        return r;
    }

    /** 合作经纪人: the form posts client_id, agent_id, ratio; 合作客户 posts client_id and agent_id with org_id. */
    private static Reply addSharer(Req q) {
        JsonObject c = STORE.find("clients", q.p("client_id")), agent = STORE.find("users", q.p("agent_id"));
        if (c == null) return fail("客源不存在或已删除");
        if (agent == null) return fail("请选择合作经纪人");
        if (STORE.first("client_sharers", s -> q.p("client_id").equals(Store.str(s, "client_id"))
                && q.p("agent_id").equals(Store.str(s, "agent_id"))) != null) return fail("该经纪人已是合作人");
        JsonObject s = new JsonObject(), a = new JsonObject();
        s.addProperty("client_id", q.p("client_id"));
        s.addProperty("agent_id", q.p("agent_id"));
        s.addProperty("agent_name", agentName(agent));
        s.addProperty("agentFullName", Store.str(agent, "org_name") + " " + agentName(agent));
        a.addProperty("name", agentName(agent));
        a.add("avatar", agent.getAsJsonObject("user_info").get("avatar"));
        s.add("agent", a);
        s.addProperty("ratio", Objects.toString(q.p("ratio"), ""));
        s.addProperty("can_del", true);
        JsonObject saved = STORE.insert("client_sharers", s);
        log(c, q.user, "添加合作人 " + agentName(agent));
        Reply r = new Reply(200, envelope(1000, 200, "添加成功"));
        r.body().add("client_sharer", saved);
        return r;
    }

    /** ClientFenxi: the client's viewed houses (dk), re-viewed ones (review) and the shares of communities and layouts. */
    private static Reply analysis(Req q) {
        JsonObject d = new JsonObject();
        JsonArray dk = new JsonArray(), review = new JsonArray(), community = new JsonArray(), room = new JsonArray();
        Map<String, Integer> seen = new java.util.LinkedHashMap<>(), byCommunity = new java.util.LinkedHashMap<>(), byRoom = new java.util.LinkedHashMap<>();
        for (JsonObject t : viewings(q.p("id"))) {
            for (JsonObject h : viewedHouses(t)) {
                JsonObject x = new JsonObject();
                x.add("title", h.get("title"));
                x.add("price", h.get("price"));
                x.add("square", h.get("arch_square"));
                x.add("room", h.get("room_type"));
                x.add("floor", h.get("floor_name"));
                x.addProperty("agent_name", Store.str(t, "agent_name"));
                x.addProperty("date", Store.str(t, "created_at"));
                x.add("type", h.get("category"));
                x.add("unique", h.get("uuid"));
                dk.add(x);
                seen.merge(Store.str(h, "id"), 1, Integer::sum);
                byCommunity.merge(Objects.toString(Store.str(h, "community_name"), ""), 1, Integer::sum);
                byRoom.merge(Objects.toString(Store.str(h, "room_type"), ""), 1, Integer::sum);
                if (seen.get(Store.str(h, "id")) == 2) { JsonObject y = x.deepCopy(); y.addProperty("review_times", "2"); review.add(y); }
            }
        }
        pie(byCommunity, community, dk.size());
        pie(byRoom, room, dk.size());
        d.add("dk", dk);
        d.add("review", review);
        d.add("community", community);
        d.add("trace_room", room);
        for (String k : List.of("area", "sale", "lease", "arch_type", "square", "room", "source_price")) d.add(k, new JsonArray());
        return ok(d);
    }

    private static void pie(Map<String, Integer> counts, JsonArray out, int total) {
        counts.forEach((k, n) -> {
            JsonObject p = new JsonObject();
            p.addProperty("name", k);
            p.addProperty("percent", String.valueOf(n * 100 / Math.max(1, total)));
            out.add(p);
        });
    }

    private static List<JsonObject> viewings(String clientId) {
        return STORE.list("traces", t -> "clients".equals(Store.str(t, "trackable_type"))
                && Objects.equals(clientId, Store.str(t, "trackable_id")) && "带看".equals(Store.str(t, "type_name")));
    }

    private static List<JsonObject> viewedHouses(JsonObject t) {
        List<JsonObject> hs = new ArrayList<>();
        if (t.has("sources") && t.get("sources").isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray("sources")) {
                JsonObject h = house(Store.str(e.getAsJsonObject(), "id"));
                if (h != null) hs.add(h);
            }
        }
        return hs;
    }

    /** ClientGuijiEntity: the client's viewings, deposits, deals and their warrants as trail entries, each under its
     *  kind (category filters by it). */
    private static Reply trail(Req q) {
        Reply r = ok(null);
        String id = q.p("id"), cat = q.p("category");
        JsonArray rows = new JsonArray();
        for (JsonObject t : viewings(id)) {                                     // a viewing: path_type traces, its houses in new_describe
            JsonObject e = entry("traces", "带看", Store.str(t, "created_at"), Store.str(t, "agent_org") + " " + Store.str(t, "agent_name"));
            JsonArray houses = new JsonArray();
            for (JsonObject h : viewedHouses(t)) {
                JsonObject title = new JsonObject();
                title.add("title", h.get("title"));
                title.add("price", h.get("price"));
                title.add("square", h.get("arch_square"));
                title.add("room", h.get("room_type"));
                title.add("floor", h.get("floor_name"));
                title.addProperty("source_id", Store.str(h, "id"));
                title.addProperty("source_status", "有效");
                houses.add(title);
            }
            e.add("new_describe", houses);
            e.addProperty("description", Objects.toString(Store.str(t, "description"), ""));
            if (empty(cat) || "带看".equals(cat)) rows.add(e);
        }
        for (JsonObject d : STORE.list("deposits", x -> id.equals(Store.str(x, "client_id")))) {   // 意向金: its 收款信息
            JsonObject e = entry("deposits", "意向金", Store.str(d, "created_at"), Store.str(d, "org_name") + " " + Store.str(d, "agent_name"));
            e.addProperty("description", Objects.toString(Store.str(d, "address"), "") + " " + Store.str(d, "deposit") + "元 " + Store.str(d, "status"));
            e.addProperty("deposit_id", Store.str(d, "id"));
            if (empty(cat) || "意向金".equals(cat)) rows.add(e);
        }
        List<JsonObject> deals = STORE.list("bargains", b -> id.equals(Store.str(b, "client_id")));
        for (JsonObject b : deals) {                                            // 成交: the deal's house in new_title
            JsonObject e = entry("bargains", "成交", Store.str(b, "created_at"), Store.str(b, "org_name") + " " + Store.str(b.getAsJsonObject("agent_info"), "name"));
            JsonObject h = house(Store.str(b, "source_id")), title = new JsonObject();
            title.addProperty("title", empty(Store.str(b, "property_address")) ? Objects.toString(Store.str(b, "community_title"), "")
                    : Store.str(b, "property_address"));   // a 新房 deal names its 楼盘
            title.addProperty("price", Store.str(b, "price"));
            title.addProperty("square", Store.str(b, "source_area"));
            if (h != null) { title.add("room", h.get("room_type")); title.add("floor", h.get("floor_name")); }
            title.addProperty("source_id", Store.str(b, "source_id"));
            title.addProperty("source_status", Store.str(b, "status"));
            e.add("new_title", title);
            e.addProperty("bargain_id", Store.str(b, "id"));
            if (empty(cat) || "成交".equals(cat)) rows.add(e);
            for (JsonObject w : STORE.list("warrants", x -> Store.str(b, "id").equals(Store.str(x, "bargain_id")))) {   // 权证: the deal's 过户
                JsonObject x = entry("warrants", "过户", Store.str(w, "created_at"), Store.str(w, "org_name") + " " + Store.str(w, "deal_name"));
                x.addProperty("description", Store.str(b, "agreement_no") + " " + Objects.toString(Store.str(w, "transfer_type"), "") + " " + Store.str(w, "status"));
                x.addProperty("warrant_id", Store.str(w, "id"));
                if (empty(cat) || "权证".equals(cat)) rows.add(x);
            }
        }
        r.body().add("returnData", rows);
        r.body().add("new_stages", stages(id));
        JsonArray cats = new JsonArray();   // the trail's kinds; the screen shows its tabs (and rows) from two on
        for (String k : List.of("带看", "意向金", "成交", "权证")) cats.add(k);
        r.body().add("category", cats);
        return r;
    }

    private static JsonObject entry(String type, String zh, String time, String agent) {
        JsonObject e = new JsonObject();
        e.addProperty("path_type", type);
        e.addProperty("path_type_zh", zh);
        e.addProperty("time", time);
        e.addProperty("org_agent_name", agent);
        return e;
    }

    private static Reply matchConditions(Req q) {
        JsonObject c = STORE.find("clients", q.p("id"));
        if (c == null) return fail("客源不存在或已删除");
        c = fill(c, CLIENT);
        JsonObject d = new JsonObject();
        for (String k : List.of("community", "district", "business")) d.add(k, new JsonArray());
        // listing-age options; ClientSearchZnppActivity preselects the first
        d.add("source_time_limit", JsonParser.parseString("[{\"key\": \"不限\", \"value\": \"\"}, {\"key\": \"一年内\", \"value\": \"1\"}, {\"key\": \"三年内\", \"value\": \"3\"}]"));
        for (String k : List.of("arch_type", "age_range", "direction", "decoration_level", "floor_range", "ownership_type", "hall", "toilet")) {
            d.add(k, kv("", ""));
        }
        d.add("price_range", kv(range(c.get("price_range")), range(c.get("price_range"))));
        d.add("rent_price_range", kv(range(c.get("rent_price_range")), range(c.get("rent_price_range"))));
        d.add("square", kv(range(c.get("archsqure_range")), range(c.get("archsqure_range"))));
        d.add("room", kv(range(c.getAsJsonObject("structure").get("r")), range(c.getAsJsonObject("structure").get("r"))));
        return ok(d);
    }

    /** Houses of the client's trade (求购 -> 出售, 求租 -> 出租) meeting the conditions posted (those left picked), as ClientZnppEntity sources. */
    private static Reply matchSearch(Req q) {
        JsonObject c = STORE.find("clients", q.p("id"));
        if (c == null) return fail("客源不存在或已删除");
        String category = "求租".equals(Store.str(c, "type")) ? "出租" : "出售";
        JsonArray out = new JsonArray();
        List<JsonObject> houses = STORE.list("houses", h -> category.equals(Store.str(h, "category"))
                && within(q, "room", Objects.toString(Store.str(h, "room"), String.valueOf(Store.str(h, "room_type")).replaceFirst("室.*", "")))
                && within(q, "square", Store.str(h, "arch_square")) && within(q, "出租".equals(category) ? "rent_price_range" : "price_range", Store.str(h, "price"))
                && (q.p("direction") == null || q.p("direction").isEmpty() || q.p("direction").equals(Store.str(h, "direction")))
                && (q.p("decoration_level") == null || q.p("decoration_level").isEmpty() || q.p("decoration_level").equals(Store.str(h, "decoration_level"))));
        java.util.Collections.reverse(houses);   // newest first
        for (JsonObject h : houses) {
            JsonObject s = new JsonObject();
            s.addProperty("id", Store.str(h, "id"));
            for (String k : List.of("title", "room_type", "price", "arch_square", "category", "direction", "decoration_level")) {
                s.addProperty(k, Objects.toString(Store.str(h, k), ""));
            }
            s.addProperty("image_url", Objects.toString(Store.str(h, "img_url"), ""));
            s.addProperty("floor_type", Objects.toString(Store.str(h, "floor_name"), ""));
            s.addProperty("sale_unit_price", Objects.toString(Store.str(h, "unit_price"), ""));
            s.addProperty("lease_price", "出租".equals(category) ? Store.str(h, "price") : "");
            out.add(s);
        }
        return ok(out);
    }

    /** A match condition's range as posted ("90-130", either end may be blank): kept where the house's value lies in it. */
    private static boolean within(Req q, String key, String value) {
        String r = q.p(key);
        if (r == null || !r.contains("-")) return true;
        String[] ft = r.split("-", -1);
        try {
            double v = Double.parseDouble(value);
            return (ft[0].isBlank() || v >= Double.parseDouble(ft[0])) && (ft[1].isBlank() || v <= Double.parseDouble(ft[1]));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String range(JsonElement r) {
        if (r == null || !r.isJsonObject()) return "";
        String f = Objects.toString(Store.str(r.getAsJsonObject(), "f"), ""), t = Objects.toString(Store.str(r.getAsJsonObject(), "t"), "");
        return f.isEmpty() && t.isEmpty() ? "" : f + "-" + t;
    }

    private static JsonObject kv(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private static Reply appointment(Req q) {
        if ("sources".equals(q.p("sponsor"))) return HouseRoutes.houseSchedule(q);   // a house's 预约实勘 / 提醒 (p5a)
        JsonObject s = new JsonObject();
        JsonObject c = STORE.find("clients", q.p("client_id"));
        JsonArray srcs = new JsonArray();
        if (q.params.has("schedule_sources") && q.params.get("schedule_sources").isJsonArray()) {
            for (JsonElement e : q.params.getAsJsonArray("schedule_sources")) {
                JsonObject in = e.getAsJsonObject(), o = new JsonObject(), at = new JsonObject();
                o.add("source_id", in.get("source_id"));
                at.add("date", in.get("scheduled_at"));
                o.add("scheduled_at", at);
                srcs.add(o);
            }
        }
        if (srcs.size() == 0) return fail("请选择带看房源");
        s.addProperty("type", Objects.toString(q.p("type"), "client_schedule_dk"));
        s.addProperty("type_name", "带看");   // as ScheduleDetailActivity and the schedule menus name it
        s.addProperty("description", Objects.toString(q.p("description"), ""));
        s.addProperty("content", Objects.toString(q.p("description"), ""));
        s.addProperty("due_at", q.p("min_due_at"));
        s.add("source_ids", srcs);
        s.addProperty("client_id", q.p("client_id"));
        s.addProperty("client_uuid", q.p("client_uuid"));
        s.addProperty("client_name", c == null ? "" : Store.str(c, "name"));
        OfficeRoutes.newSchedule(s, q.user);
        return new Reply(200, envelope(1000, 200, "预约带看已保存"));
    }

    // ---- follow-ups ----

    /** Follow-ups the list asks for, newest first: sponsor (sources/clients), the house or client, type, status, agent, number. */
    private static List<JsonObject> traces(Req q) {
        String sponsor = q.p("sponsor"), src = q.p("source_id"), client = q.p("client_id"), type = q.p("type"),
                status = q.p("status"), agent = q.p("agent_id"), uuid = q.p("uuid");
        List<JsonObject> rs = STORE.list("traces", t -> (empty(sponsor) || sponsor.equals(Store.str(t, "trackable_type")))
                && (empty(src) || ("sources".equals(Store.str(t, "trackable_type")) && src.equals(Store.str(t, "trackable_id")))
                    || viewedHouses(t).stream().anyMatch(h -> src.equals(Store.str(h, "id"))))
                && (empty(client) || ("clients".equals(Store.str(t, "trackable_type")) && client.equals(Store.str(t, "trackable_id"))))
                && (empty(type) || type.equals(Store.str(t, "type")) || type.equals(Store.str(t, "type_name")))
                && (empty(status) || status.equals(Store.str(t, "status")))
                && (empty(agent) || agent.equals(Store.str(t, "agent_id")))
                && (empty(uuid) || String.valueOf(Store.str(t, "target_uuid")).contains(uuid))
                && (empty(q.p("category")) || q.p("category").equals(Store.str(t, "trackable_type")))   // 编号类型 房源编号/客源编号
                && DealRoutes.within(Store.str(t, "created_at"), q.p("start_at"), q.p("end_at")));
        Collections.reverse(rs);
        return rs;
    }

    /** Stores a follow-up from the form (AddFollow and the like): the agent, its target, ready for approval. */
    private static Reply addTrace(Req q, JsonObject t) {
        List.of("current_version", "current_system", "device_category").forEach(t::remove);
        String kind = Store.str(t, "trackable_type"), id = Store.str(t, "trackable_id");
        if (Store.str(t, "description") == null || Store.str(t, "description").isBlank()) return fail("请填写跟进内容");
        JsonObject target = "clients".equals(kind) ? STORE.find("clients", id) : house(id);
        if (target == null) return fail("跟进对象不存在");
        t.addProperty("type_name", TRACE_TYPE.getOrDefault(Store.str(t, "type"), Objects.toString(Store.str(t, "type"), "跟进")));
        stamp(t, q.user, target, kind);
        JsonObject saved = STORE.insert("traces", t);
        touch(kind, id, q.user, "写跟进");
        Reply r = new Reply(200, envelope(1000, 200, "跟进成功"));
        r.body().add("id", saved.get("id"));
        return r;
    }

    /** 带看 (AddLookFollow): the client, the houses shown, comments, photos. */
    private static Reply addViewing(Req q) {
        JsonObject t = q.params.deepCopy();
        List.of("current_version", "current_system", "device_category").forEach(t::remove);
        JsonObject c = STORE.find("clients", q.p("client_id"));
        if (c == null) return fail("请选择带看客户");
        boolean houses = t.has("sources") && t.get("sources").isJsonArray() && t.getAsJsonArray("sources").size() > 0;
        boolean others = t.has("no_sources") && t.get("no_sources").isJsonArray() && t.getAsJsonArray("no_sources").size() > 0;
        if (!houses && !others) return fail("请选择带看房源");
        t.addProperty("trackable_type", "clients");
        t.addProperty("trackable_id", q.p("client_id"));
        t.addProperty("type_name", "带看");
        if (Store.str(t, "description") == null) t.addProperty("description", "");
        stamp(t, q.user, c, "clients");
        JsonArray ids = new JsonArray();
        if (houses) for (JsonElement e : t.getAsJsonArray("sources")) ids.add(Store.str(e.getAsJsonObject(), "id"));
        t.add("dk_source_ids", ids);
        List<String> names = new ArrayList<>();
        for (JsonObject h : viewedHouses(t)) names.add(Store.str(h, "community_name"));
        t.addProperty("community", String.join("、", names));
        JsonObject saved = STORE.insert("traces", t), done = new JsonObject();
        done.addProperty("status", "finished");   // entered from its schedule's 完成: the schedule is done
        if (!empty(q.p("schedule_id")) && !"0".equals(q.p("schedule_id"))) STORE.update("schedules", q.p("schedule_id"), done);
        touch("clients", q.p("client_id"), q.user, "写带看");
        JsonObject seen = new JsonObject();
        seen.addProperty("last_see_house_time", Store.str(saved, "created_at"));
        STORE.update("clients", q.p("client_id"), seen);
        Reply r = new Reply(200, envelope(1000, 200, "带看录入成功"));
        r.body().add("id", saved.get("id"));
        return r;
    }

    private static void stamp(JsonObject t, JsonObject user, JsonObject target, String kind) {
        JsonObject agent = new JsonObject();
        agent.addProperty("name", agentName(user));
        t.add("agent", agent);
        t.add("agent_id", user.get("id"));
        t.addProperty("agent_name", agentName(user));
        t.add("agent_org", user.get("org_name"));
        t.addProperty("agent_status", "在职");
        t.addProperty("status", "ready");
        t.addProperty("status_zh", STATUS_ZH.get("ready"));
        t.addProperty("datetime", Store.now());
        t.addProperty("is_top", false);
        t.addProperty("sponsor", "clients".equals(kind) ? Store.str(target, "name") : Store.str(target, "title"));
        t.addProperty("target_uuid", Objects.toString(Store.str(target, "uuid"), ""));
        t.addProperty("client_name", "clients".equals(kind) ? Store.str(target, "name") : "");
        if (!t.has("community")) t.addProperty("community", "clients".equals(kind) ? "" : Objects.toString(Store.str(target, "community_name"), ""));
        t.addProperty("custom_phone", "");
    }

    /** A client followed up gets its followed_at and a log line. */
    private static void touch(String kind, String id, JsonObject user, String what) {
        if (!"clients".equals(kind)) return;
        JsonObject f = new JsonObject();
        f.addProperty("followed_at", Store.now());
        JsonObject c = STORE.update("clients", id, f);
        if (c != null) log(c, user, what);
    }

    private static JsonObject traceDetail(JsonObject t, JsonObject user) {
        JsonObject d = t.deepCopy();
        d.addProperty("content", Objects.toString(Store.str(t, "description"), ""));
        d.addProperty("title", Objects.toString(Store.str(t, "type_name"), ""));
        if ("clients".equals(Store.str(t, "trackable_type"))) {
            JsonObject c = STORE.find("clients", Store.str(t, "trackable_id"));
            if (c != null) d.add("client_info", listed(c, user));
        } else {
            JsonObject h = house(Store.str(t, "trackable_id"));
            if (h != null) d.add("source_info", h);
        }
        List<JsonObject> hs = viewedHouses(t);
        if (!hs.isEmpty() && !d.has("source_info")) d.add("source_info", hs.get(0));
        JsonArray shown = t.has("dk_source_ids") ? t.getAsJsonArray("dk_source_ids").deepCopy() : new JsonArray();
        if ("sources".equals(Store.str(t, "inviterable_type")) && !empty(Store.str(t, "inviterable_id")))
            shown.add(Store.str(t, "inviterable_id"));   // a 磋商's house
        d.add("dk_trace_ids", shown);
        if (d.has("comment") && d.get("comment").isJsonObject()) d.add("comment", comments(d.getAsJsonObject("comment")));
        if (!d.has("link") || !d.get("link").isJsonArray()) d.add("link", new JsonArray());
        if (!d.has("no_sources") || !d.get("no_sources").isJsonArray()) d.add("no_sources", new JsonArray());
        JsonArray buttons = new JsonArray();
        if (user.has("if_manager") && user.get("if_manager").getAsBoolean()) {
            if ("ready".equals(Store.str(t, "status"))) { buttons.add("有效"); buttons.add("无效"); } else buttons.add("反审");
        }
        d.add("trace_button", buttons);
        d.addProperty("can_view_file", true);
        d.addProperty("if_pic", d.getAsJsonArray("link").size() > 0);
        d.addProperty("trace_type", Objects.toString(Store.str(t, "type"), ""));
        return d;
    }

    /** The form's comment block (AddFollow.CommentBean: client/owner/source scores and words) as the detail's Comment list. */
    private static JsonArray comments(JsonObject c) {
        JsonArray out = new JsonArray();
        for (String who : List.of("client", "owner", "source")) {
            JsonObject part = c.has(who) && c.get(who).isJsonObject() ? c.getAsJsonObject(who) : new JsonObject();
            String score = Store.str(c, who + "_score");
            if (empty(score) && part.size() == 0) continue;
            JsonObject x = new JsonObject();
            x.addProperty("acceptor_type", who + "s");
            try { x.addProperty("score", Float.parseFloat(score)); } catch (RuntimeException e) { x.addProperty("score", 0); }
            x.addProperty("description", Objects.toString(Store.str(part, "description"), ""));
            out.add(x);
        }
        return out;
    }

    /** 有效/无效 by a manager (status finished/invalid); 反审 flips it back with a reason. */
    private static Reply approve(Req q, String status) {
        if (!q.user.has("if_manager") || !q.user.get("if_manager").getAsBoolean()) return fail("无审核权限");
        if (!STATUS_ZH.containsKey(status) || "ready".equals(status)) return fail("审核状态有误");
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.addProperty("status_zh", STATUS_ZH.get(status));
        if (q.params.has("log")) f.add("approve_log", q.params.get("log"));
        return STORE.update("traces", q.p("id"), f) == null ? fail("跟进不存在") : new Reply(200, envelope(1000, 200, "审核成功"));
    }

    /** GetIntentPayResult rows: the viewings that showed the house. */
    private static Reply houseViewings(Req q) {
        String id = q.p("id");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> ts = STORE.list("traces", t -> "带看".equals(Store.str(t, "type_name"))
                && viewedHouses(t).stream().anyMatch(h -> id.equals(Store.str(h, "id"))));
        Collections.reverse(ts);
        for (JsonObject t : ts) {
            JsonObject r = new JsonObject(), c = STORE.find("clients", Store.str(t, "trackable_id")), client = new JsonObject();
            r.add("id", t.get("id"));
            r.addProperty("type", "带看");
            r.add("status", t.get("status"));
            r.addProperty("description", Objects.toString(Store.str(t, "description"), ""));
            r.addProperty("agent_name", Store.str(t, "agent_name"));
            r.addProperty("org_name", Store.str(t, "agent_org"));
            r.addProperty("time", Store.str(t, "created_at"));
            r.addProperty("created_at", Store.str(t, "created_at"));
            r.addProperty("avatar", "");
            if (c != null) { client.add("id", c.get("id")); client.add("name", c.get("name")); client.add("uuid", c.get("uuid")); }
            r.add("client", client);
            r.add("images", t.has("link") && t.get("link").isJsonArray() ? t.get("link") : new JsonArray());
            r.addProperty("has_pic", r.getAsJsonArray("images").size() > 0);
            r.addProperty("can_view_img", true);
            r.addProperty("has_video", Store.str(t, "video_url") != null);
            r.addProperty("video_url", Objects.toString(Store.str(t, "video_url"), ""));
            r.addProperty("video_cover", "");
            rows.add(r);
        }
        return paged(rows, q);
    }

    // ---- shared helpers ----

    static JsonObject house(String id) {
        return id == null ? null : STORE.first("houses", h -> id.equals(Store.str(h, "id")) || id.equals(Store.str(h, "uuid")));
    }

    static String agentName(JsonObject user) {
        return user == null ? "" : Store.str(user.getAsJsonObject("user_info"), "name");
    }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    static void log(JsonObject c, JsonObject user, String what) {
        if (c == null) return;
        JsonObject l = new JsonObject();
        l.addProperty("client_id", Store.str(c, "id"));
        l.add("agent_id", user.get("id"));
        l.addProperty("agent_name", agentName(user));
        l.add("org", user.get("org_name"));
        l.add("org_id", user.getAsJsonObject("user_info").get("org_id"));
        l.addProperty("agent", agentName(user));
        l.addProperty("org_agent_name", user.get("org_name").getAsString() + " " + agentName(user));
        l.addProperty("content", what);
        l.addProperty("new_value_txt", what);
        STORE.insert("client_logs", l);
    }

    static JsonObject obj(String json) { return JsonParser.parseString(json).getAsJsonObject(); }

    /** Adds each member of template that r lacks (or holds as null), recursing into objects both have. */
    static JsonObject fill(JsonObject r, JsonObject template) {
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            JsonElement have = r.get(e.getKey());
            if (have == null || have.isJsonNull()) r.add(e.getKey(), e.getValue().deepCopy());
            else if (have.isJsonObject() && e.getValue().isJsonObject()) fill(have.getAsJsonObject(), e.getValue().getAsJsonObject());
        }
        return r;
    }

    /** A page of rows as StubServer.list answers it: {data:[...], meta:{pagination}}. */
    static Reply paged(List<JsonObject> all, Req q) {
        int per = Math.max(1, q.num("limit", q.num("per_page", q.num("pageSize", q.num("page_size", 15))))), page = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
        JsonObject pg = new JsonObject(), meta = new JsonObject();
        pg.addProperty("total", all.size());
        pg.addProperty("count", rows.size());
        pg.addProperty("per_page", per);
        pg.addProperty("current_page", page);
        pg.addProperty("total_pages", (all.size() + per - 1) / per);
        meta.add("pagination", pg);
        Reply r = ok(Store.array(rows));
        r.body().add("meta", meta);
        return r;
    }

    /** A simple page as the follow-up lists read it: data {current_page, next_page_url (null on the last), data:[...]}. */
    static Reply simplePage(List<JsonObject> all, Req q, String sizeKey) {
        int per = Math.max(1, q.num(sizeKey, 10)), page = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
        JsonObject d = new JsonObject();
        d.addProperty("current_page", page);
        d.addProperty("per_page", per);
        d.addProperty("total", all.size());
        if (page * per < all.size()) d.addProperty("next_page_url", LINK + q.path.substring(ERP.length() - 1) + "?page=" + (page + 1));
        else d.add("next_page_url", null);
        d.add("data", Store.array(rows));
        return ok(d);
    }
}
