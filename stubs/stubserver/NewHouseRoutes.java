// Stand-in for the app's backend (not the real server): the new-house (新房) endpoints that
// activity.newhouse and activity.newhouselz call under new-source/: projects, news, reports (报备),
// viewings (带看), subscriptions (认购), new-house deals, the agent's new-house clients and
// follow-ups, channels and distributors, and the Lz tenants' records (带看, 认筹, 认购, 草签, 网签,
// 结佣, 结盘, 退单) with their follow-ups. Each record keeps the names that the screen's entity reads;
// a record made from a report copies the report's project and client so lists and details show them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.DealRoutes.*;
import static stubserver.StubServer.*;

final class NewHouseRoutes {
    private static final String NS = "new-source/";
    /** Lz record kinds: path segment -> collection, and progress name -> path segment. */
    private static final Map<String, String> LZ = Map.of("visitor", "nh_visitors", "reward", "nh_rewards",
            "offer", "nh_offers", "simpleSign", "nh_simple_signs", "onlineSign", "nh_online_signs",
            "knot", "nh_knots", "commission", "nh_commissions", "back", "nh_backs");
    private static final Map<String, String> PROGRESS = Map.of("认筹", "reward", "认购", "offer", "草签", "simpleSign",
            "网签", "onlineSign", "结佣", "commission", "结盘", "knot", "退单", "back");
    /** Lz review codes sent by the detail screens ("1" valid, "0" back to review, "-1" invalid). */
    private static final Map<String, String> REVIEW = Map.of("1", "已审核", "0", "待审核", "-1", "已无效");

    private NewHouseRoutes() { }

    static void register() {
        // projects and news
        // the cities the new-house module is open in (NewHouseCityActivity)
        erp("GET", "common/open-cities", q -> ok(Store.array(STORE.list("nh_open_cities", r -> true))));
        erp("POST", NS + "community/index", q -> page(q, byOpening(q.p("sort"), STORE.list("nh_communities", r ->
                like(q.p("keywords"), r, "title", "address") && eq(q, r, "city_id") && eq(q, r, "district_id")
                && (blank(q.p("community_id")) || q.p("community_id").equals(s(r, "id")))
                && meets(q, "price", s(r, "current_price"), 0.0001) && meets(q, "allPrice", s(r, "total_price"), 1)   // 单价 in 万 against 元/㎡
                && meets(q, "square", s(r, "square_scope"), 1)
                && picked(q, "decoration_level", s(r, "decoration_level")) && picked(q, "sale_status", s(r, "sale_status"))   // 类型's 装修, 更多's 销售状态
                && picked(q, "business_id", s(r, "business_id")) && rooms(q.p("room"), s(r, "room_scope"))   // 区域's 商圈, 类型's 户型
                && (!"1".equals(q.p("vr")) || "true".equals(s(r, "is_vr"))) && (!"1".equals(q.p("video")) || "true".equals(s(r, "is_video")))
                && carries(q, "community_type", r) && carries(q, "tags", r) && opened(q, s(r, "open_time"))))));   // 更多's 用途, 标签, 开盘时间
        erp("GET", NS + "community/show/{id}", show("nh_communities"));
        erp("GET", NS + "community/drop-down", doc("nh_dropdown"));
        erp("GET", NS + "community/select-setting", doc("nh_select_setting"));
        erp("GET", NS + "community/searchOfNewSourceList", q -> page(q, STORE.list("nh_communities",
                r -> like(q.p("keywords"), r, "title", "address"))));
        // sharing a project to WeChat (ShareNhWxActivity, ShareNhPyqActivity): the personal store is a
        // 获客宝 member's, and the agent is none
        erp("POST", "n-source/can-add-crm", q -> fail("未开通获客宝会员，分享的楼盘不会加入个人网店"));
        erp("GET", "n-source/new-crm-community-share/{id}/{type}", q -> {
            JsonObject c = STORE.find("nh_communities", q.p("id"));
            if (c == null) return fail("楼盘不存在");
            JsonObject share = STORE.first("share_links", x -> true);
            JsonObject links = share == null || !share.has("data") ? new JsonObject() : share.getAsJsonObject("data");
            String page = "pages/newhouse/detail?id=" + s(c, "id") + "&agent_id=" + s(me(q), "agent_id");
            return ok(kv("share_link", "https://wap.example/newhouse/" + s(c, "id"), "pic_share_link", nz(s(links, "pic_share_link")) + "newhouse/" + s(c, "id"),
                    "mnp_share_url", page, "shareMnp", page, "jump_mnp_url", page, "loushu_url", "https://wap.example/newhouse/" + s(c, "id") + "/book",
                    "app_id", nz(s(links, "app_id")), "mnp_openid", "", "mnp_bind_url", "", "is_share_new", false,
                    "mnpImageCode", ComposeRoutes.QR));   // the mini-program code the poster draws
        });
        erp("POST", NS + "article/index", list("nh_articles"));
        erp("GET", NS + "article/show/{id}", q -> {
            JsonObject a = STORE.find("nh_articles", q.p("id"));
            if (a == null) return fail("记录不存在");
            a.add("community", STORE.find("nh_communities", s(a, "community_id")));
            return ok(a);
        });

        // reports (报备); the Lz list and detail read the same records
        erp("POST", NS + "report/store", NewHouseRoutes::report);
        erp("POST", NS + "report/index", NewHouseRoutes::reports);
        erp("POST", NS + "report/upgradeIndex", NewHouseRoutes::reports);
        erp("GET", NS + "report/show/{id}", show("nh_reports"));
        erp("GET", NS + "report/getReportCopyParams/{id}", q -> {
            JsonObject c = STORE.find("nh_communities", q.p("id"));
            return c == null ? fail("楼盘不存在") : ok(c.get("copy_params"));
        });
        erp("GET", NS + "report/getRealReportCopyParams/{id}", NewHouseRoutes::reportCopy);
        erp("GET", NS + "report/{id}", NewHouseRoutes::lzReport);
        erp("PUT", NS + "report/update/{id}", q -> {
            JsonObject r = STORE.find("nh_reports", q.p("id"));
            if (r == null) return fail("记录不存在");
            JsonObject f = body(q);
            if (f.has("list")) f.add("custom_info", f.remove("list"));
            reportFields(f, s(f, "community_id") == null ? s(r, "community_id") : s(f, "community_id"),
                    s(f, "client_id") == null ? s(r, "client_id") : s(f, "client_id"));
            return saved(STORE.update("nh_reports", q.p("id"), log(r, f, "修改报备", q)));
        });
        erp("PUT", NS + "report/confirm/{id}", q -> {
            boolean cancel = "cancel".equals(q.p("new_title"));
            JsonObject r = STORE.find("nh_reports", q.p("id"));
            if (r == null) return fail("记录不存在");
            JsonObject f = reportState(cancel ? "uncheck" : "checked");
            f.addProperty("checked_at", cancel ? "" : Store.now());
            return saved(STORE.update("nh_reports", q.p("id"), log(r, f, cancel ? "取消确认" : "确认报备", q)));
        });
        erp("PUT", NS + "report/invalid/{id}", q -> {
            JsonObject r = STORE.find("nh_reports", q.p("id"));
            if (r == null) return fail("记录不存在");
            JsonObject f = reportState("invalid");
            f.addProperty("invalid_reason", q.p("remarks"));
            return saved(STORE.update("nh_reports", q.p("id"), log(r, f, "报备无效：" + nz(q.p("remarks")), q)));
        });
        erp("PUT", NS + "report/set-progress/{id}", q -> {
            JsonObject r = STORE.find("nh_reports", q.p("id"));
            if (r == null) return fail("记录不存在");
            JsonObject f = kv("progress_zh", q.p("progress_zh"), "progress", q.p("progress_zh"), "buy_num", q.p("buy_num"));
            return saved(STORE.update("nh_reports", q.p("id"), log(r, f, "更新进度：" + nz(q.p("progress_zh")) + " " + nz(q.p("remarks")), q)));
        });
        erp("POST", NS + "report/lookReportPhone/{id}", q -> phone("nh_reports", q));
        erp("GET", NS + "client/about-report/{id}", q -> page(q, newest(STORE.list("nh_reports", r -> q.p("id").equals(s(r, "client_id"))))));

        // viewings (带看)
        erp("POST", NS + "look/store", NewHouseRoutes::look);
        erp("GET", NS + "look/upgradeIndex", q -> page(q, newest(STORE.list("nh_looks", r -> eq(q, r, "community_id")
                && lookWord(q, r)
                && (blank(q.p("approved")) || q.p("approved").equals(s(r, "approved")))
                && within(s(r, nz(q.p("time_type"), "created_at")), q.p("start_at"), q.p("end_at"))))));   // 审核时间: 提交/预看/带看/确认日期
        erp("POST", NS + "look/update/{id}", q -> {
            JsonObject f = body(q);
            JsonArray cs = f.has("communities") ? f.getAsJsonArray("communities") : new JsonArray();
            if (cs.size() > 0) lookCommunity(f, cs.get(0).getAsJsonObject());
            return saved(STORE.update("nh_looks", q.p("id"), f));
        });
        erp("GET", NS + "look/{id}/get-agents", q -> {
            JsonArray agents = new JsonArray();
            for (JsonObject u : STORE.list("users", x -> true)) {
                JsonObject i = u.getAsJsonObject("user_info");
                agents.add(kv("id", s(u, "id"), "agent_id", s(u, "id"), "agent_name", s(i, "name")));
            }
            return ok(kv("agentInfo", agents));
        });
        erp("PUT", NS + "look/{id}/accept", q -> lookState(q, "已确认", kv("received_at", nz(q.p("received_at"), Store.now()),
                "group_agent_id", q.p("group_agent_id"))));
        erp("PUT", NS + "look/{id}/upgradeApprove", q -> lookState(q, "已审核", kv()));
        erp("PUT", NS + "look/{id}/upgradeUnApprove", q -> lookState(q, "已确认", kv()));
        erp("PUT", NS + "look/{id}/upgradeInvalid", q -> lookState(q, "已无效", kv()));
        erp("POST", NS + "look/{id}/view-look-phone", q -> phone("nh_looks", q));
        erp("GET", NS + "look/{id}", NewHouseRoutes::lookDetail);
        erp("GET", NS + "client/about-look/{id}", q -> page(q, newest(STORE.list("nh_looks", r ->
                (q.p("id").equals(s(r, "new_source_report_id")) || q.p("id").equals(s(r, "client_id"))) && eq(q, r, "agent_id")))));

        // subscriptions (认购)
        erp("POST", NS + "subscribe/store", q -> {
            JsonObject f = fromReport(body(q), q);
            if (f == null) return fail("报备不存在");
            f.addProperty("price", s(f, "confirm_price"));
            f.addProperty("remark", s(f, "remarks"));
            linkObjects(f);
            subscribeState(f, "待审核");
            return saved(STORE.insert("nh_subscribes", f));
        });
        erp("PUT", NS + "subscribe/update/{id}", q -> {
            JsonObject f = body(q);
            if (f.has("confirm_price")) f.add("price", f.get("confirm_price"));
            if (f.has("remarks")) f.add("remark", f.get("remarks"));
            linkObjects(f);
            return saved(STORE.update("nh_subscribes", q.p("id"), f));
        });
        erp("GET", NS + "subscribe/upgradeIndex", q -> page(q, newest(STORE.list("nh_subscribes", r -> eq(q, r, "community_id") && eq(q, r, "status")))));
        erp("GET", NS + "subscribe/show/{id}", rgDetail("nh_subscribes"));
        erp("POST", NS + "subscribe/new-approve/{id}", q -> {
            String to = Map.of("approve", "已审核", "rebut", "待审核", "invalid", "已无效").get(nz(q.p("type")));
            if (to == null) return fail("操作类型错误");
            JsonObject r = STORE.find("nh_subscribes", q.p("id"));
            if (r == null) return fail("记录不存在");
            subscribeState(r, to);
            return saved(STORE.update("nh_subscribes", q.p("id"), r));
        });
        erp("GET", NS + "client-about-subscribe", q -> page(q, newest(STORE.list("nh_subscribes", r ->
                eq(q, r, "client_id") && (blank(q.p("report_id")) || q.p("report_id").equals(s(r, "new_source_report_id")))))));

        // new-house deals: stored with the second-hand deals (bargains) as is_new, so the deal
        // detail screens (tracking/bargain/{id}) read them too
        erp("GET", NS + "bargain", q -> page(q, newest(STORE.list("bargains", r -> "1".equals(s(r, "is_new"))
                && (blank(q.p("community_no")) || like(q.p("community_no"), r, "community", "agreement_no"))))));
        erp("POST", NS + "bargain", q -> {
            JsonObject f = newDeal(body(q), q);
            if (f == null) return fail("楼盘不存在");
            return saved(STORE.insert("bargains", dealState(f, "待提交")));
        });
        erp("GET", NS + "bargain/logs/{id}", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            return b == null ? fail("记录不存在") : page(q, objects(b.get("logs")));
        });
        erp("GET", NS + "bargain/{id}", show("bargains"));
        erp("PUT", NS + "bargain/{id}", q -> {
            JsonObject b = STORE.find("bargains", q.p("id"));
            if (b == null) return fail("记录不存在");
            return saved(STORE.update("bargains", q.p("id"), log(b, newDeal(body(q), q), "修改成交", q)));
        });
        erp("GET", NS + "client/about-bargain/{id}", q -> page(q, newest(STORE.list("bargains", r -> "1".equals(s(r, "is_new"))
                && (q.p("id").equals(s(r, "client_id")) || q.p("id").equals(s(r, "new_source_report_id")))))));
        erp("GET", NS + "bargain-my-commission", NewHouseRoutes::myCommission);

        // the agent's new-house clients: kept with the clients, marked new_type 1
        erp("GET", NS + "client", q -> page(q, STORE.list("clients", r -> "1".equals(s(r, "new_type"))
                && (like(q.p("keywords"), r, "name") || mobile(r, null).contains(nz(q.p("keywords"), "\u0000"))))));
        erp("POST", NS + "client", q -> {
            JsonObject f = nhClient(body(q), q);
            if (blank(s(f, "name"))) return fail("请填写客户姓名");
            return saved(STORE.insert("clients", f));
        });
        erp("GET", NS + "client/{id}", show("clients"));
        erp("PUT", NS + "client/{id}", q -> saved(STORE.update("clients", q.p("id"), nhClient(body(q), q))));
        erp("POST", NS + "{id}/view-mobile", q -> {
            JsonObject c = STORE.find("clients", q.p("id"));
            if (c == null) return fail("客户不存在");
            Reply r = ok(null);
            r.body().addProperty("mobile", mobile(c, null));
            r.body().addProperty("name", s(c, "name"));
            return r;
        });
        // the privacy-number call is a paid service the company has not opened (permissions.if_mobile false)
        erp("PUT", NS + "{id}/self-call", q -> fail("未开通隐私号"));
        erp("POST", NS + "client/add-trace", q -> {
            JsonObject f = body(q);
            if (blank(s(f, "description"))) return fail("请填写跟进内容");
            f.addProperty("type_zh", "BBGJ".equals(s(f, "type")) ? "报备跟进" : "DKGJ".equals(s(f, "type")) ? "带看跟进" : "跟进");
            f.addProperty("org_name", s(me(q), "org_name"));
            JsonObject t = STORE.insert("nh_traces", f);
            if (!blank(s(f, "client_id"))) STORE.update("clients", s(f, "client_id"), kv("last_follow_time", s(t, "created_at")));
            return saved(t);
        });
        erp("GET", NS + "client-trace-list", q -> page(q, STORE.list("nh_traces", r -> eq(q, r, "trackable_type") && eq(q, r, "trackable_id"))));

        // channels (渠道) and distributors (分销商)
        erp("GET", NS + "channel", q -> with(page(q, STORE.list("nh_channels", r -> like(q.p("name"), r, "name") && eq(q, r, "status"))), "can_add", true));
        erp("POST", NS + "channel", q -> {
            JsonObject f = body(q);
            if (blank(s(f, "name"))) return fail("请填写渠道名称");
            return saved(STORE.insert("nh_channels", channelState(withMe(f, q), "0")));
        });
        erp("PUT", NS + "channel/{id}/approve", q -> {
            JsonObject f = channelState(kv(), q.p("status"));
            f.addProperty("auditor", s(me(q), "agent_name"));
            f.addProperty("audited_at", Store.now());
            return saved(STORE.update("nh_channels", q.p("id"), f));
        });
        erp("GET", NS + "channel/{id}", show("nh_channels"));
        erp("PUT", NS + "channel/{id}", q -> saved(STORE.update("nh_channels", q.p("id"), body(q))));
        erp("DELETE", NS + "channel/{id}", delete("nh_channels"));
        erp("GET", NS + "new-source-distributor/channels", q -> {
            Reply r = ok(Store.array(STORE.list("nh_channels", c -> "1".equals(s(c, "status")))));
            return r;
        });
        erp("GET", NS + "new-source-distributor/invite-auth", q -> {
            JsonObject d = STORE.find("nh_distributors", q.p("id"));
            if (d == null) return fail("记录不存在");
            JsonObject share = STORE.first("share_links", x -> true);
            Reply r = ok(null);
            r.body().addProperty("path", "pages/distributor/auth?id=" + s(d, "id"));
            r.body().addProperty("app_id", nz(s(share, "app_id")));
            r.body().addProperty("origin_id", nz(s(share, "origin_id")));
            return r;
        });
        erp("GET", NS + "new-source-distributor", q -> with(page(q, STORE.list("nh_distributors", r ->
                like(q.p("name"), r, "name", "main_man") && eq(q, r, "status"))), "can_add", true));
        erp("POST", NS + "new-source-distributor", q -> {
            JsonObject f = distributor(body(q));
            if (blank(s(f, "name"))) return fail("请填写分销商名称");
            JsonObject d = STORE.insert("nh_distributors", distributorState(withMe(f, q), "0"));
            distributorLog(d, "新增分销商", q);
            return saved(d);
        });
        erp("GET", NS + "new-source-distributor/{id}/logs", q -> page(q, STORE.list("nh_distributor_logs", r -> q.p("id").equals(s(r, "distributor_id")))));
        erp("PUT", NS + "new-source-distributor/{id}/approve", q -> {
            JsonObject f = distributorState(kv("approve_agent", s(me(q), "agent_name"), "approve_agent_id", s(me(q), "agent_id"),
                    "approved_at", Store.now()), q.p("status"));
            JsonObject d = STORE.update("nh_distributors", q.p("id"), f);
            if (d != null) distributorLog(d, "审核：" + s(d, "status_zh"), q);
            return saved(d);
        });
        erp("GET", NS + "new-source-distributor/{id}", show("nh_distributors"));
        erp("PUT", NS + "new-source-distributor/{id}", q -> {
            JsonObject d = STORE.update("nh_distributors", q.p("id"), distributor(body(q)));
            if (d != null) distributorLog(d, "修改分销商", q);
            return saved(d);
        });
        erp("DELETE", NS + "new-source-distributor/{id}", delete("nh_distributors"));

        // Lz records: 带看 (visitor) is entered on its own, the others as a report's progress
        erp("POST", NS + "visitor/store", q -> lzCreate("visitor", body(q), q));
        erp("POST", NS + "progression/store", q -> {
            String kind = PROGRESS.get(nz(q.p("type")));
            if (kind == null) return fail("请选择进度");
            JsonObject f = body(q);
            for (String k : List.of("offer_info", "reward_info", "simpleSign_info", "onlineSign_info", "commission_info", "knot_info", "back_info")) f.remove(k);
            return lzCreate(kind, f, q);
        });
        for (String kind : LZ.keySet()) {
            String coll = LZ.get(kind);
            Handler index = q -> page(q, newest(STORE.list(coll, r -> eq(q, r, "community_id") && eq(q, r, "status")
                    && like(q.p("keywords"), r, "client_name", "client_phone", "community_name") && lzArea(q, STORE.find("nh_communities", s(r, "community_id")))
                    && within(s(r, "approved_at".equals(q.p("time_type")) ? "checked_at" : "created_at"), q.p("start_at"), q.p("end_at")))));   // 审核时间: the record's date or its review's
            erp("GET", NS + kind + "/upgradeIndex", index);
            erp("POST", NS + kind + "/upgradeIndex", index);
            erp("POST", NS + kind + "/viewPhone/{id}", q -> phone(coll, q));
            erp("PUT", NS + kind + "/upgradeApprove/{id}", q -> {
                String zh = REVIEW.get(nz(q.p("type")));
                if (zh == null) return fail("审核状态错误");
                JsonObject f = lzState(kv(), q.p("type"));
                if (!blank(q.p("remarks"))) f.addProperty("remarks", q.p("remarks"));
                return saved(STORE.update(coll, q.p("id"), f));
            });
            erp("PUT", NS + kind + "/update/{id}", q -> saved(STORE.update(coll, q.p("id"), lzFields(body(q)))));
            erp("GET", NS + kind + "/{id}", rgDetail(coll));
        }
        erp("GET", NS + "NewSourceTrace", q -> page(q, STORE.list("nh_lz_traces", r -> eq(q, r, "category")
                && (blank(q.p("trackable_id")) || q.p("trackable_id").equals(s(r, "new_source_report_id"))))));
        erp("POST", NS + "NewSourceTrace/store", q -> {
            JsonObject f = body(q);
            if (blank(s(f, "content"))) return fail("请填写跟进内容");
            withMe(f, q);
            f.addProperty("title", s(f, "category"));
            f.addProperty("create_at", Store.now());
            return saved(STORE.insert("nh_lz_traces", f));
        });
    }

    // ---- reports ----

    /** 新增报备 (and a client's 更多 → 新房报备): one report per chosen project (communitys), or the single community_id form. */
    static Reply report(Req q) {
        JsonObject p = body(q);
        if (blank(s(p, "client_id"))) return fail("请选择客户");
        List<JsonObject> targets = new ArrayList<>();
        if (p.has("communitys") && p.get("communitys").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("communitys")) targets.add(e.getAsJsonObject());
        } else if (!blank(s(p, "community_id"))) {
            targets.add(kv("id", s(p, "community_id"), "custom_field", p.get("list")));
        }
        if (targets.isEmpty()) return fail("请选择报备楼盘");
        JsonArray made = new JsonArray();
        for (JsonObject c : targets) {
            if (STORE.find("nh_communities", s(c, "id")) == null) return fail("楼盘不存在");
        }
        for (JsonObject c : targets) {
            JsonObject r = kv("client_id", s(p, "client_id"), "client_phone_id", s(p, "client_phone_id"),
                    "previewed_at", s(p, "previewed_at"), "follower_num", s(p, "follower_num"),
                    "description", s(p, "description"), "links", p.has("links") ? p.get("links") : new JsonArray(),
                    "custom_info", c.has("custom_field") && c.get("custom_field").isJsonArray() ? c.get("custom_field") : new JsonArray());
            reportFields(r, s(c, "id"), s(p, "client_id"));
            JsonObject u = me(q);
            r.addProperty("agent_id", s(u, "agent_id"));
            r.addProperty("agent_name", s(u, "agent_name"));
            r.addProperty("org_id", s(u, "org_id"));
            r.addProperty("create_agent_name", s(u, "agent_name"));
            r.addProperty("create_agent_phone", s(u, "mobile"));
            r.addProperty("store_name", s(u, "org_name"));
            r.addProperty("company_name", s(u, "org_name"));
            r.add("company_info", arr(s(u, "org_name")));
            r.addProperty("project_type", "all_agency");
            r.addProperty("progress", "报备");
            r.addProperty("progress_zh", "报备");
            r.add("progress_list", arr("报备", "带看", "认购", "成交"));
            r.add("rule", kv("report_protect_time", "30天", "review_protect_time", "90天", "is_hidden_mobile", false,
                    "service_report_marks", "", "agent_report_marks", ""));
            r.add("logs", new JsonArray());
            reportState(r, "uncheck");
            JsonObject saved = STORE.insert("nh_reports", r);
            JsonObject self = kv("report", kv("id", s(saved, "id"), "created_at", s(saved, "created_at")),
                    "report_info", arr(kv("name", "created_at", "display_name", "报备时间", "txt", s(saved, "created_at")),
                            kv("name", "previewed_at", "display_name", "预计到访", "txt", s(saved, "previewed_at"))));
            made.add(STORE.update("nh_reports", s(saved, "id"), log(saved, self, "新增报备", q)));
        }
        return ok(made);
    }

    /** The project's and client's display fields of a report (community_*, client_*, client{...}). */
    private static void reportFields(JsonObject r, String communityId, String clientId) {
        JsonObject c = STORE.find("nh_communities", communityId);
        if (c != null) {
            r.addProperty("community_id", communityId);
            r.addProperty("community_name", s(c, "title"));
            r.addProperty("community_address", s(c, "address"));
            r.addProperty("city_name", s(c, "city_name"));
            r.addProperty("house_type", blank(s(c, "room_scope")) ? "" : s(c, "room_scope") + "室");   // the project's rooms, with the unit the screens add
            r.addProperty("price_type", blank(s(c, "total_price")) ? "" : s(c, "total_price") + "万");   // the budget, as the project's total price with its unit (the screens show it as is)
            r.addProperty("pos_cox", s(c, "pos_cox"));
            r.addProperty("pos_coy", s(c, "pos_coy"));
        }
        JsonObject cl = STORE.find("clients", clientId);
        if (cl != null) {
            String mobile = mobile(cl, s(r, "client_phone_id"));
            r.addProperty("client_id", clientId);
            r.addProperty("client_name", s(cl, "name"));
            r.addProperty("client_mobile", mobile);
            r.addProperty("report_client_name", s(cl, "name"));
            r.addProperty("report_client_phone", mobile);
            r.add("client", kv("name", s(cl, "name"), "named", s(cl, "name"), "uuid", s(cl, "uuid"), "mobile", mobile,
                    "mobile_text", mobile, "gender", s(cl, "gender"), "client_phone_id", s(r, "client_phone_id"),
                    "price_type", s(r, "price_type"), "house_type", s(r, "house_type"), "relation", "本人", "standby_mobile", "", "phone_attr", ""));
            r.add("client_info", arr(kv("name", "client_name", "display_name", "客户姓名", "txt", s(cl, "name")),
                    kv("name", "client_mobile", "display_name", "客户电话", "txt", mobile)));
        }
    }

    /** status_zh and the buttons of a report in state uncheck / checked / invalid. */
    private static JsonObject reportState(String state) { return reportState(new JsonObject(), state); }

    private static JsonObject reportState(JsonObject r, String state) {
        String zh = Map.of("uncheck", "待确认", "checked", "已确认", "invalid", "已无效").get(state);
        boolean open = !"invalid".equals(state), checked = "checked".equals(state);
        r.addProperty("report_status", state);
        r.addProperty("status", zh);
        r.addProperty("status_zh", zh);
        r.addProperty("button_zh", zh);
        r.addProperty("is_invalid", open ? "0" : "1");
        r.addProperty("if_confirm", "uncheck".equals(state));
        r.addProperty("if_edit", "uncheck".equals(state));
        r.addProperty("if_invalid", open);
        r.addProperty("if_cancel", checked);
        r.addProperty("if_progress", checked);
        r.addProperty("if_new_look", open);
        r.addProperty("if_mobile", true);
        r.addProperty("if_copy", true);
        r.add("buttons", kv("ifCopy", true, "ifEdit", "uncheck".equals(state), "ifProgress", checked,
                "ifConfirm", "uncheck".equals(state), "if_cancel", checked, "ifInvalid", open, "if_recovery", false, "if_mobile", true));
        return r;
    }

    /** 进度 as the report lists send it (report_progress) -> the progress a report keeps. */
    private static final Map<String, String> STAGE = Map.of("report", "报备", "look", "带看", "buy", "认购", "bargain", "成交", "reward", "认筹",
            "offer", "认购", "simple_sign", "草签", "online_sign", "网签", "commission", "结佣", "knot", "结盘");

    private static Reply reports(Req q) {
        String state = q.p("report_status"), stage = q.p("report_progress"), at = "approved_at".equals(q.p("time_type")) ? "checked_at" : "created_at";
        List<JsonObject> rows = STORE.list("nh_reports", r -> eq(q, r, "community_id")
                && (blank(state) || ("valid".equals(state) ? !"invalid".equals(s(r, "report_status")) : "ing".equals(state)
                        ? "uncheck".equals(s(r, "report_status")) : state.equals(s(r, "report_status"))))
                && (!"1".equals(q.p("mine")) || s(me(q), "agent_id").equals(s(r, "agent_id")))
                && like(q.p("keywords"), r, "client_name", "client_mobile", "community_name")
                && like(q.p("community_name"), r, "community_name")
                && eq(q, STORE.find("nh_communities", s(r, "community_id")), "city_id")   // 区域: the project's city
                && (blank(stage) || nz(STAGE.get(stage), stage).equals(s(r, "progress"))) && eq(q, r, "project_type")   // 进度, 更多's 项目类型
                && within(s(r, at), q.p("start_at"), q.p("end_at")));   // 更多's 起/止
        rows.sort(java.util.Comparator.comparing(r -> nz(s(r, "created_at"))));   // 排序: 时间正序 asc, else newest first
        return page(q, "asc".equals(q.p("sort")) ? rows : newest(rows));
    }

    /** 复制报备: the report's lines as label and text. */
    private static Reply reportCopy(Req q) {
        JsonObject r = STORE.find("nh_reports", q.p("id"));
        if (r == null) return fail("记录不存在");
        JsonArray lines = new JsonArray();
        String[][] rows = {{"community_name", "报备楼盘"}, {"client_name", "客户姓名"}, {"client_mobile", "客户电话"},
                {"previewed_at", "预计到访"}, {"follower_num", "到访人数"}, {"create_agent_name", "报备经纪人"}, {"create_agent_phone", "经纪人电话"}};
        for (String[] row : rows) {
            lines.add(kv("name", row[0], "display_name", row[1], "txt", nz(s(r, row[0])), "default", "", "can_edit", false, "open", true, "ischecked", true));
        }
        return ok(lines);
    }

    /** The Lz report detail: the report with its latest record of each kind and the progress choices. */
    private static Reply lzReport(Req q) {
        JsonObject r = STORE.find("nh_reports", q.p("id"));
        if (r == null) return fail("记录不存在");
        r.add("n_report_info", kv("status_zh", s(r, "status_zh"), "approve_status_zh", s(r, "status_zh"),
                "create_at", s(r, "created_at"), "checked_at", nz(s(r, "checked_at")), "links", r.get("links")));
        List<JsonObject> visits = STORE.list("nh_visitors", v -> q.p("id").equals(s(v, "new_source_report_id")));
        Collections.reverse(visits);
        r.add("visitor_info", Store.array(visits));
        r.addProperty("visitor_status", !visits.isEmpty());
        // the Lz detail reads report_status as a flag: the report has been confirmed (审核)
        r.addProperty("report_status", "checked".equals(s(r, "report_status")));
        JsonArray speeds = new JsonArray();
        for (Map.Entry<String, String> k : List.of(Map.entry("认筹", "reward"), Map.entry("认购", "offer"), Map.entry("草签", "simpleSign"),
                Map.entry("网签", "onlineSign"), Map.entry("结佣", "commission"), Map.entry("结盘", "knot"), Map.entry("退单", "back"))) {
            List<JsonObject> recs = STORE.list(LZ.get(k.getValue()), v -> q.p("id").equals(s(v, "new_source_report_id")));
            if (!recs.isEmpty()) r.add(k.getValue() + "_info", recs.get(recs.size() - 1));
            speeds.add(kv("value", k.getKey(), "disabled", "invalid".equals(s(r, "report_status"))));
        }
        r.add("speeds", speeds);
        return ok(r);
    }

    /** A new record made from a report (new_source_report_id) carries its project, client and agent. */
    private static JsonObject fromReport(JsonObject f, Req q) {
        JsonObject r = STORE.find("nh_reports", s(f, "new_source_report_id"));
        if (r == null) return null;
        for (String k : List.of("community_id", "community_name", "community_address", "client_id", "client_name", "client_mobile",
                "client", "house_type", "price_type", "report_client_name", "report_client_phone", "pos_cox", "pos_coy")) {
            if (r.has(k) && !f.has(k)) f.add(k, r.get(k));
        }
        f.addProperty("client_phone", s(r, "client_mobile"));
        f.addProperty("mobile", s(r, "client_mobile"));
        f.add("report", kv("id", s(r, "id"), "created_at", s(r, "created_at")));
        f.addProperty("report_agent_name", s(r, "create_agent_name"));
        f.addProperty("report_org_name", s(r, "store_name"));
        f.addProperty("report_created_at", s(r, "created_at"));
        f.add("company_info", r.get("company_info"));
        f.add("rule", r.get("rule"));
        f.add("progress_list", r.get("progress_list"));
        JsonObject u = me(q);
        if (blank(s(f, "agent_id"))) f.addProperty("agent_id", s(u, "agent_id"));
        JsonObject agent = STORE.find("users", s(f, "agent_id"));
        f.addProperty("agent_name", agent == null ? s(u, "agent_name") : s(agent.getAsJsonObject("user_info"), "name"));
        f.addProperty("org_name", s(u, "org_name"));
        f.addProperty("org_id", s(u, "org_id"));
        f.addProperty("agent_org", s(u, "org_name"));
        f.add("logs", new JsonArray());
        return f;
    }

    // ---- viewings ----

    /** 录入带看: one viewing per project of the form; a report's viewing also moves its progress. */
    private static Reply look(Req q) {
        JsonObject p = body(q);
        JsonArray cs = p.has("communities") && p.get("communities").isJsonArray() ? p.getAsJsonArray("communities") : new JsonArray();
        if (cs.size() == 0) return fail("请选择带看楼盘");
        JsonArray made = new JsonArray();
        for (JsonElement e : cs) {
            JsonObject f = p.deepCopy();
            if (blank(s(f, "new_source_report_id"))) {
                JsonObject rep = STORE.first("nh_reports", r -> s(r, "client_id") != null && s(r, "client_id").equals(s(p, "client_id"))
                        && s(r, "community_id") != null && s(r, "community_id").equals(s(e.getAsJsonObject(), "id")));
                if (rep != null) f.addProperty("new_source_report_id", s(rep, "id"));
            }
            if (!blank(s(f, "new_source_report_id"))) {
                if (fromReport(f, q) == null) return fail("报备不存在");
            } else {
                reportFields(f, s(e.getAsJsonObject(), "id"), s(p, "client_id"));
                f.addProperty("client_phone", s(f, "client_mobile"));
                withMe(f, q);
                f.add("logs", new JsonArray());
            }
            lookCommunity(f, e.getAsJsonObject());
            JsonObject u = me(q);
            f.addProperty("look_agent_name", s(f, "agent_name"));
            f.addProperty("look_agent_name_full", s(u, "org_name") + " " + s(f, "agent_name"));
            f.addProperty("agent_org", s(u, "org_name"));
            lookState(f, "待确认");
            JsonObject saved = STORE.insert("nh_looks", f);
            saved.add("look", kv("id", s(saved, "id"), "received_at", ""));
            made.add(STORE.update("nh_looks", s(saved, "id"), saved));
            if (!blank(s(f, "new_source_report_id"))) {
                STORE.update("nh_reports", s(f, "new_source_report_id"), kv("progress", "带看", "progress_zh", "带看",
                        "look", kv("id", s(saved, "id"), "received_at", "")));
            }
        }
        return ok(made);
    }

    /** 带看管理's 更多: its 类型 (客户名称, 客源编号, 客户电话) names where key_word is looked for; no type, any of them or the project. */
    private static boolean lookWord(Req q, JsonObject r) {
        String w = q.p("key_word"), type = nz(q.p("type"));
        if ("客源编号".equals(type)) return like(w, r.has("client") && r.get("client").isJsonObject() ? r.getAsJsonObject("client") : null, "uuid");
        if ("客户电话".equals(type)) return like(w, r, "client_phone", "client_mobile");
        return "客户名称".equals(type) ? like(w, r, "client_name") : like(w, r, "client_name", "client_phone", "community_name");
    }

    private static void lookCommunity(JsonObject f, JsonObject c) {
        JsonObject com = STORE.find("nh_communities", s(c, "id"));
        f.addProperty("community_id", s(c, "id"));
        f.addProperty("community_name", com == null ? s(c, "title") : s(com, "title"));
        f.addProperty("community_title", s(f, "community_name"));
        f.addProperty("title", s(f, "community_name"));
        f.addProperty("community_address", com == null ? s(c, "address") : s(com, "address"));
        f.addProperty("new_look_at", s(c, "new_look_at"));
        if (c.has("links")) f.add("links", c.get("links"));
    }

    /** status_zh, approved filter value and buttons of a viewing. */
    private static JsonObject lookState(JsonObject f, String zh) {
        f.addProperty("status", zh);
        f.addProperty("status_zh", zh);
        f.addProperty("button_zh", zh);
        f.addProperty("approved", "已审核".equals(zh) ? "cancel" : "已无效".equals(zh) ? "-1" : "verify");
        boolean open = !"已无效".equals(zh);
        f.add("buttons", kv("if_accept", "待确认".equals(zh), "if_cancel_accept", false, "if_approve", "已确认".equals(zh),
                "if_cancel_approve", "已审核".equals(zh), "if_invalid", open && !"已审核".equals(zh)));
        f.addProperty("if_edit", "待确认".equals(zh));
        f.addProperty("if_invalid", open);
        f.addProperty("if_confirm", "待确认".equals(zh));
        f.addProperty("if_mobile", true);
        f.addProperty("if_copy", false);
        f.addProperty("if_cancel", false);
        f.addProperty("if_progress", false);
        return f;
    }

    private static Reply lookState(Req q, String zh, JsonObject extra) {
        JsonObject r = STORE.find("nh_looks", q.p("id"));
        if (r == null) return fail("记录不存在");
        lookState(extra, zh);
        if (!blank(q.p("remark"))) extra.addProperty("remark", q.p("remark"));
        if (extra.has("received_at")) extra.add("look", kv("id", s(r, "id"), "received_at", s(extra, "received_at")));
        return saved(STORE.update("nh_looks", q.p("id"), log(r, extra, "带看" + zh + ("".equals(nz(q.p("remark"))) ? "" : "：" + q.p("remark")), q)));
    }

    private static Reply lookDetail(Req q) {
        JsonObject r = STORE.find("nh_looks", q.p("id"));
        if (r == null) return fail("记录不存在");
        if (r.has("client") && r.get("client").isJsonObject()) r.addProperty("client_uuid", s(r.getAsJsonObject("client"), "uuid"));
        r.addProperty("client_agent_name", s(r, "report_agent_name"));
        return ok(r);
    }

    // ---- subscriptions ----

    private static JsonObject subscribeState(JsonObject f, String zh) {
        f.addProperty("status", zh);
        f.addProperty("status_zh", zh);
        f.addProperty("approve_status_zh", zh);
        f.addProperty("button_zh", zh);
        f.addProperty("can_approve", "待审核".equals(zh));
        f.addProperty("can_cancel_approve", "已审核".equals(zh));
        f.addProperty("if_edit", "待审核".equals(zh));
        f.addProperty("if_invalid", !"已无效".equals(zh));
        f.addProperty("if_mobile", true);
        return f;
    }

    // ---- deals ----

    /** A new-house deal as the deal screens read it: community names, client, the agent's org. */
    private static JsonObject newDeal(JsonObject f, Req q) {
        if (f.has("community_id")) {
            JsonObject c = STORE.find("nh_communities", s(f, "community_id"));
            if (c == null) return null;
            f.addProperty("community", s(c, "title"));
            f.addProperty("community_title", s(c, "title"));
            f.addProperty("district_title", s(c, "district_name"));
        }
        f.addProperty("is_new", "1");
        f.addProperty("type_class", nz(s(f, "type_class"), "新房"));
        f.addProperty("type", nz(s(f, "type"), "新房"));
        JsonObject agent = STORE.find("users", s(f, "agent_id"));
        JsonObject u = agent == null ? me(q) : DealRoutes.agentOf(agent);
        f.addProperty("agent", s(u, "agent_name"));
        f.addProperty("agent_id", s(u, "agent_id"));
        f.add("agent_info", kv("agent_id", s(u, "agent_id"), "name", s(u, "agent_name"), "org_id", s(u, "org_id"), "org_info", s(u, "org_name")));
        f.addProperty("org_name", s(u, "org_name"));
        if (!blank(s(f, "client_id"))) {
            JsonObject cl = STORE.find("clients", s(f, "client_id"));
            if (cl != null) f.addProperty("client_uuid", s(cl, "uuid"));
        }
        f.addProperty("client_real_phone", s(f, "client_phone"));
        f.addProperty("rated_price", s(f, "price"));
        if (f.has("pics")) f.add("pics", f.get("pics"));
        return f;
    }

    /** 我的业绩: the agent's counts against the best agent's. */
    private static Reply myCommission(Req q) {
        String me = s(me(q), "agent_id");
        Reply r = ok(null);
        String[][] counts = {{"client", "clients"}, {"report", "nh_reports"}, {"look", "nh_looks"}, {"subscribe", "nh_subscribes"}, {"bargain", "bargains"}};
        for (String[] c : counts) {
            List<JsonObject> all = STORE.list(c[1], x -> !"clients".equals(c[1]) || "1".equals(s(x, "new_type")));
            if ("bargains".equals(c[1])) all.removeIf(x -> !"1".equals(s(x, "is_new")));
            Map<String, Integer> per = new java.util.HashMap<>();
            all.forEach(x -> per.merge(nz(s(x, "agent_id")), 1, Integer::sum));
            r.body().addProperty("my_" + c[0] + "_num", per.getOrDefault(me, 0));
            r.body().addProperty("max_" + c[0] + "_num", per.values().stream().max(Integer::compare).orElse(0));
        }
        double sum = 0;
        for (JsonObject b : STORE.list("bargains", x -> "1".equals(s(x, "is_new")) && me.equals(s(x, "agent_id")))) {
            try { sum += Double.parseDouble(nz(s(b, "receivable_commission"), "0")); } catch (NumberFormatException ignored) { }
        }
        r.body().addProperty("my_bargain_commission", sum);
        return r;
    }

    /** The list's range (NewHouseParam's {f, t}; absent passes) meets the project's own, "a-b" or one value, times scale. */
    private static boolean meets(Req q, String key, String own, double scale) {
        JsonElement e = q.params.get(key);
        if (e == null || !e.isJsonObject()) return true;
        String[] ends = nz(own).split("-");
        if (blank(ends[0])) return false;
        double f = dbl(s(e.getAsJsonObject(), "f")), t = dbl(s(e.getAsJsonObject(), "t"));
        return dbl(ends[ends.length - 1]) * scale >= f && dbl(ends[0]) * scale <= (t == 0 ? Double.MAX_VALUE : t);
    }

    /** 户型 (room "1".."4", 4 for 4室及以上): kept where the project's room_scope ("3-4") covers it. */
    private static boolean rooms(String room, String scope) {
        if (blank(room)) return true;
        String[] ends = nz(scope).split("-");
        if (blank(ends[0])) return false;
        double n = dbl(room);
        return dbl(ends[ends.length - 1]) >= n && (n >= 4 || dbl(ends[0]) <= n);
    }

    /** A grid of words the list sends (用途, 标签): kept where the project carries one of them (its list of words). */
    private static boolean carries(Req q, String key, JsonObject r) {
        JsonArray own = r.has(key) && r.get(key).isJsonArray() ? r.getAsJsonArray(key) : new JsonArray();
        for (JsonElement v : own) if (picked(q, key, v.getAsString())) return true;
        return picked(q, key, null);
    }

    /** 开盘时间 (last_open_at: month 本月开盘, quarter 三个月内开盘, either passes): the project's open_time in this month / this and the two months before. */
    private static boolean opened(Req q, String openTime) {
        JsonElement e = q.params.get("last_open_at");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return true;
        if (nz(openTime).length() < 7) return false;
        java.time.YearMonth at = java.time.YearMonth.parse(openTime.substring(0, 7)), now = java.time.YearMonth.now();
        for (JsonElement v : e.getAsJsonArray()) {
            String w = v.getAsString();
            if ("month".equals(w) && at.equals(now) || "quarter".equals(w) && !at.isAfter(now) && !at.isBefore(now.minusMonths(2))) return true;
        }
        return false;
    }

    /** 排序 (sort: asc 最早, desc 最新, absent the stored order): the projects by their 开盘 date (open_time). */
    private static List<JsonObject> byOpening(String sort, List<JsonObject> rows) {
        java.util.Comparator<JsonObject> at = java.util.Comparator.comparing(r -> nz(s(r, "open_time")));
        if ("asc".equals(sort)) rows.sort(at);
        else if ("desc".equals(sort)) rows.sort(at.reversed());
        return rows;
    }

    private static double dbl(String v) {
        try { return Double.parseDouble(nz(v, "0")); } catch (NumberFormatException x) { return 0; }
    }

    // ---- clients ----

    /** A new-house client from AddNhClient: the first phone as mobile, the phones as mobiles. */
    private static JsonObject nhClient(JsonObject f, Req q) {
        f.remove("id");
        f.addProperty("new_type", "1");
        if (f.has("phones") && f.get("phones").isJsonArray()) {
            JsonArray mobiles = new JsonArray();
            int i = 0;
            for (JsonElement e : f.getAsJsonArray("phones")) {
                JsonObject p = e.getAsJsonObject();
                if (i == 0) f.addProperty("mobile", s(p, "phone"));
                mobiles.add(kv("id", String.valueOf(++i), "mobile", s(p, "phone"), "phone", s(p, "phone"), "display_mobile", s(p, "phone"),
                        "username", s(p, "name"), "name", s(p, "name"), "gender", s(p, "gender"), "phone_attr", s(p, "phone_attr"),
                        "is_default", i == 1, "if_view_mobile", true, "can_view_mobile", true, "can_call", false));
            }
            f.add("mobiles", mobiles);
        }
        withMe(f, q);
        f.addProperty("agent", s(me(q), "agent_name"));
        f.addProperty("type", "求购");
        f.addProperty("stage", nz(s(f, "client_status"), "有效"));
        f.add("permissions", kv("if_trace", true, "if_mobile", false, "if_view_mobile", true, "if_edit", true, "if_save", true,
                "if_view_trace", true, "can_add_report", true, "can_add_bargain", true, "if_view_client_name", true,
                "if_new_source_look", true, "if_mobile_message", "未开通隐私号"));
        return f;
    }

    // ---- channels and distributors ----

    private static final Map<String, String> AUDIT = Map.of("1", "有效", "0", "待审核", "-1", "无效");

    private static JsonObject channelState(JsonObject f, String status) {
        String zh = AUDIT.getOrDefault(nz(status), "待审核");
        f.addProperty("status", nz(status, "0"));
        f.addProperty("status_zh", zh);
        if (!blank(s(f, "org_name"))) f.addProperty("org", s(f, "org_name"));
        if (!blank(s(f, "agent_name"))) f.addProperty("agent", s(f, "agent_name"));
        f.add("buttons", kv("edit", true, "delete", true, "valid", !"1".equals(status), "invalid", !"-1".equals(status), "rebut", !"0".equals(status)));
        f.add("permission", kv("n_new-channel_add", true, "n_new-channel_approve", true, "n_new-channel_delete", true, "n_new-channel_edit", true));
        return f;
    }

    private static JsonObject distributor(JsonObject f) {
        f.remove("id");
        JsonObject ch = STORE.find("nh_channels", s(f, "channel_id"));
        if (ch != null) {
            f.addProperty("channel", s(ch, "name"));
            f.addProperty("relation_channel", s(ch, "name"));
        }
        if (f.has("main_phone")) f.add("relation_mobile", f.get("main_phone"));
        return f;
    }

    private static JsonObject distributorState(JsonObject f, String status) {
        channelState(f, status);
        f.remove("permission");
        if (!blank(s(f, "agent_id"))) f.addProperty("relation_agent_id", s(f, "agent_id"));
        if (!blank(s(f, "org_name"))) f.addProperty("relation_org", s(f, "org_name"));
        if (!blank(s(f, "org_id"))) f.addProperty("relation_org_id", s(f, "org_id"));
        f.add("accesses", kv("n_distributor_view", true, "n_distributor_edit", true, "n_distributor_approve", true,
                "n_distributor_add", true, "n_distributor_delete", true, "n_distributor_export", false));
        return f;
    }

    private static void distributorLog(JsonObject d, String content, Req q) {
        JsonObject u = me(q);
        STORE.insert("nh_distributor_logs", kv("distributor_id", s(d, "id"), "content", content, "new_value_txt", content,
                "agent_id", s(u, "agent_id"), "agent_name", s(u, "agent_name"), "agent", s(u, "agent_name"),
                "org", s(u, "org_name"), "org_id", s(u, "org_id"), "org_agent_name", s(u, "org_name") + " " + s(u, "agent_name")));
    }

    // ---- Lz records ----

    private static Reply lzCreate(String kind, JsonObject f, Req q) {
        if (blank(s(f, "new_source_report_id"))) return fail("请选择报备");
        JsonObject rep = STORE.find("nh_reports", s(f, "new_source_report_id"));
        if (rep == null) return fail("报备不存在");
        if ("invalid".equals(s(rep, "report_status"))) return fail("报备已无效");
        String name = s(f, "report_client_name"), phone = s(f, "report_client_phone");
        fromReport(f, q);
        if (!blank(name)) f.addProperty("report_client_name", name);
        if (!blank(phone)) f.addProperty("report_client_phone", phone);
        lzFields(f);
        f.addProperty("category", kind);
        f.addProperty("create_at", Store.now());
        lzState(f, "0");
        JsonObject saved = STORE.insert(LZ.get(kind), f);
        STORE.update("nh_reports", s(rep, "id"), log(rep, kv("progress_zh", lzName(kind), "progress", lzName(kind)),
                "更新进度：" + lzName(kind), q));
        return saved(saved);
    }

    private static String lzName(String kind) {
        if ("visitor".equals(kind)) return "带看";
        for (Map.Entry<String, String> e : PROGRESS.entrySet()) if (e.getValue().equals(kind)) return e.getKey();
        return kind;
    }

    /** links as the lists and details read them ({name, url, link}); a form's plain urls become such objects. */
    private static JsonObject linkObjects(JsonObject f) {
        if (!f.has("links") || !f.get("links").isJsonArray()) return f;
        JsonArray out = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("links")) {
            JsonObject l = e.isJsonObject() ? e.getAsJsonObject() : e.isJsonPrimitive()
                    ? kv("name", e.getAsString().replaceFirst(".*/", ""), "url", e.getAsString()) : null;
            if (l == null) continue;
            if (blank(s(l, "link"))) l.addProperty("link", nz(s(l, "url")));
            if (blank(s(l, "url"))) l.addProperty("url", nz(s(l, "link")));
            out.add(l);
        }
        f.add("links", out);
        return f;
    }

    /** One record as RgDetail reads it: links as plain urls. */
    private static Handler rgDetail(String coll) {
        return q -> {
            JsonObject r = STORE.find(coll, q.p("id"));
            if (r == null) return fail("记录不存在");
            JsonArray urls = new JsonArray();
            for (JsonObject l : objects(r.get("links"))) urls.add(nz(s(l, "url"), s(l, "link")));
            r.add("links", urls);
            return ok(r);
        };
    }

    /** Names the Lz lists and details read beside the form's (room/room_number, num/out_num, links/photo_link). */
    private static JsonObject lzFields(JsonObject f) {
        linkObjects(f);
        if (f.has("room_number")) f.add("room", f.get("room_number"));
        else if (f.has("room")) f.add("room_number", f.get("room"));
        if (f.has("num")) f.add("out_num", f.get("num"));
        if (f.has("links")) {
            JsonArray photos = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("links")) {
                JsonObject l = e.getAsJsonObject();
                photos.add(kv("name", s(l, "name"), "link", s(l, "url"), "suffix", "", "create_at", Store.now()));
            }
            f.add("photo_link", photos);
        }
        if (f.has("content")) { f.add("description", f.get("content")); f.add("remark", f.get("content")); }
        if (f.has("report_client_phone")) f.add("client_phone", f.get("report_client_phone"));
        return f;
    }

    /** 区域 of the Lz lists: city_id, district_id[] and business_id[] (in the URL, one or more) against the record's project. */
    private static boolean lzArea(Req q, JsonObject c) {
        return eq(q, c == null ? new JsonObject() : c, "city_id") && among(q.params.get("district_id[]"), s(c, "district_id"))
                && among(q.params.get("business_id[]"), s(c, "business_id"));
    }

    /** A value sent once (text) or several times (array) holds own; not sent passes. */
    private static boolean among(JsonElement sent, String own) {
        if (sent == null || sent.isJsonNull()) return true;
        if (sent.isJsonPrimitive()) return blank(sent.getAsString()) || sent.getAsString().equals(own);
        for (JsonElement v : sent.getAsJsonArray()) if (v.isJsonPrimitive() && v.getAsString().equals(own)) return true;
        return false;
    }

    private static JsonObject lzState(JsonObject f, String code) {
        String zh = REVIEW.getOrDefault(nz(code), "待审核");
        f.addProperty("status", nz(code, "0"));
        f.addProperty("status_zh", zh);
        f.addProperty("approve_status_zh", zh);
        f.addProperty("approve_status", nz(code, "0"));
        f.addProperty("checked_at", "0".equals(code) ? "" : Store.now());
        f.addProperty("can_approve", "0".equals(code));
        f.addProperty("can_cancel_approve", "1".equals(code));
        f.addProperty("if_edit", "0".equals(code));
        f.addProperty("if_invalid", !"-1".equals(code));
        f.addProperty("if_mobile", true);
        f.add("buttons", kv("if_edit", "0".equals(code), "if_invalid", !"-1".equals(code), "if_mobile", true,
                "if_approve", "1".equals(code), "if_accept", "0".equals(code)));   // 有效 while pending, 反审 once valid
        return f;
    }

    // ---- shared ----

    /** A record's client phone as Mobile1 / LookMobileResponse read it (mobile beside the envelope). */
    private static Reply phone(String coll, Req q) {
        JsonObject r = STORE.find(coll, q.p("id"));
        if (r == null) return fail("记录不存在");
        Reply out = ok(null);
        out.body().addProperty("mobile", nz(s(r, "client_mobile"), s(r, "client_phone"), s(r, "report_client_phone"), s(r, "mobile")));
        return out;
    }

    /** Appends an operation to the record's logs (as fields to update). */
    static JsonObject log(JsonObject rec, JsonObject fields, String content, Req q) {
        JsonArray logs = rec.has("logs") && rec.get("logs").isJsonArray() ? rec.getAsJsonArray("logs").deepCopy() : new JsonArray();
        JsonObject u = me(q);
        logs.add(kv("id", String.valueOf(logs.size() + 1), "type", "operate", "type_zh", "操作", "content", content,
                "agent_id", s(u, "agent_id"), "agent_org", s(u, "org_name") + " " + s(u, "agent_name"), "created_at", Store.now()));
        fields.add("logs", logs);
        return fields;
    }

    /** The list reply with one more field beside the envelope (can_add on the channel lists). */
    private static Reply with(Reply r, String key, boolean value) {
        r.body().addProperty(key, value);
        return r;
    }

    /** A list as the screens show it: newest first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }
}
