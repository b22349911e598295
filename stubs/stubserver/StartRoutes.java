// Stand-in for the app's backend (not the real server): what the start chain asks before and after
// login (LoginActivity, HomeActivity, its four tabs) and the password reset reached from login.
// Settings documents are collections of one record (data/<name>.json); VIP and pay always answer unpaid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import static stubserver.StubServer.*;

/**
 * Registers the start-chain routes with StubServer's open and erp helpers and answers each one
 * from the shared STORE collections, mostly filtering records by the requesting user's id from
 * q.user. The password reset needs two calls in order: verify stores a six-digit code for a known
 * mobile, and forget accepts only the last code stored for that mobile, then deletes that mobile's
 * codes. helped works out the small-helper categories, and both settings (for the counts) and
 * helper (for the rows) use it. agentCenter and centerRecords choose which agents count through
 * scope and held, and the ranking uses rankRows. List answers go through page, which turns
 * out-of-range pages into empty slices.
 */
final class StartRoutes {
    /** UnReadMsg.TopCount counter of each message type (ReturnData.type). */
    private static final Map<String, String> COUNTERS = Map.of("公告", "announcementCount", "预警", "warningCount",
            "审批", "attendanceCount", "收件箱", "innerMessageCount", "报备", "reportCount", "成交", "bargainCount");
    private static final Random RANDOM = new Random();

    private StartRoutes() { }

    static void register() {
        open("POST", ERP + "verify", StartRoutes::verify);
        open("POST", ERP + "forget", StartRoutes::forget);
        open("POST", ERP + "{app_local}/verify", StartRoutes::verify);                 // the reset from login asks the company's link
        open("POST", ERP + "{app_local}/forget", StartRoutes::forget);
        open("POST", "/api/v1/check-upgrade", StartRoutes::upgrade);          // http://updates.example
        open("POST", ERP + "appRecordLog", create("app_logs"));             // https://erp-log.example
        erp("GET", "setting/drop-down", doc("drop_down"));
        erp("POST", "common/version-upgrade", StartRoutes::settings);
        erp("GET", "common/icon", doc("app_icon"));
        erp("GET", "common/share-link", doc("share_links"));
        erp("GET", "home/getAppBottomIcon", doc("bottom_icons"));
        erp("GET", "home/homePageAllAnnouncement", q -> {
            JsonObject i = STORE.first("intel", r -> !"true".equals(Store.str(r, "viewed")));
            Reply r = ok(null);
            if (i != null) i.entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
            return r;
        });
        erp("GET", "home/viewAnnouncement", q -> {
            JsonObject seen = new JsonObject();
            seen.addProperty("viewed", true);
            STORE.update("intel", q.p("info_id"), seen);
            return ok(null);
        });
        erp("GET", "home/firstPageAllAnnouncement", doc("reminders"));
        erp("POST", "attendance/config", StartRoutes::clockConfig);
        erp("POST", "attendance/locate", q -> ok(null));
        erp("POST", "attendance", StartRoutes::clock);
        erp("GET", "message/unReadInnerMessage", StartRoutes::messages);
        erp("GET", "home/college", doc("college"));
        erp("GET", "n-setting/getCollegeSetting", doc("college"));
        erp("GET", "home/getSource", list("houses", "type"));
        erp("GET", "n-org/agent/look_source_order", list("look_source_orders", "category"));
        erp("PUT", "n-org/agent/{id}/update_look_source_order", update("look_source_orders"));
        erp("GET", "payment/get_new_share_pics", q -> {
            JsonObject pics = STORE.first("share_pics", r -> true);
            pics.addProperty("isVip", false);
            return ok(pics);
        });
        erp("GET", "payment/share_package", q -> {
            Reply r = ok(Store.array(STORE.list("share_packages", x -> true)));
            JsonObject vip = new JsonObject();
            vip.addProperty("isVip", false);
            vip.addProperty("end_at", "");
            vip.addProperty("status", "未开通");
            r.body().add("agentVip", vip);
            return r;
        });
        erp("GET", "home/getNewAgentCenterInfo", StartRoutes::agentCenter);
        erp("POST", "home/appAgentCenterClick", StartRoutes::centerRecords);          // SearchSlfyActivity / SearchSlkyActivity
        erp("GET", "home/appGetPerformance", StartRoutes::ranking);                   // YjpmActivity1
        // FindHcActivity / SearchHouseActivity2 / HkbSearchHouseActivity / TpListActivity: community search, the agent's recent and collected communities
        erp("POST", "community", q -> ok(Store.array(STORE.list("communities", c -> q.p("keywords") == null
                || String.valueOf(Store.str(c, "title")).contains(q.p("keywords").trim())))));
        erp("POST", "n-community/record-search-community", q -> {
            JsonObject r = new JsonObject();
            r.add("agent_id", q.user.get("id"));
            r.addProperty("community_id", q.p("community_id"));
            STORE.insert("community_searches", r);
            return ok(null);
        });
        erp("GET", "n-community/search-community-history", q -> ok(communitiesOf(q, "community_searches")));
        erp("POST", "source/my-community-collection", q -> ok(communitiesOf(q, "community_collections")));
        erp("GET", "client/collection/my_client", q -> ok(Store.array(STORE.list("clients",
                c -> "1".equals(Store.str(c, "book_mark")) && Store.str(q.user, "id").equals(Store.str(c, "agent_id"))))));
        erp("POST", "source/{id}/addNewSourceOwner", StartRoutes::addOwner);       // AddHouseContactActivity
        erp("GET", "home/smallHelperShow", StartRoutes::helper);                    // 房源/客源小助手
        erp("GET", "home/get-click-my-source", q -> reminded(q, "houses", q.p("category")));   // LzSyHouseListActivity
        erp("GET", "home/get-click-my-client", q -> reminded(q, "clients", q.p("client_type"))); // LzSyClientListActivity
        erp("POST", "source/upload", StartRoutes::housePictures);                  // SelectPhotoActivity1 (HouseTpActivity1)
        erp("POST", "source/{source_id}/downloadSourcePicLog", create("download_logs"));  // picture pagers log each download
        erp("POST", "source/downloadAllSourcePics/{source_id}", create("download_logs"));
        erp("POST", "source/media/{media_id}/downloadSourceMediaLog", create("download_logs"));
        // BLBarginFqtdActivity (录入退单): the deal's figures and release options, its refundable fee items, the new charge-back
        erp("POST", "tracking/bargain/bargainBack/getAppBargainBackBaseInfo", StartRoutes::backBaseInfo);
        erp("POST", "tracking/bargain/bargainBack/getAppBargainBackExpenseTypeInfo", StartRoutes::backFeeItems);
        erp("POST", "tracking/bargain/bargainBack/createAppBargainBack", StartRoutes::createBack);
    }

    /** A code for a registered mobile, kept in verify_codes (no SMS goes out: tests read it there). */
    private static Reply verify(Req q) {
        String mobile = q.p("mobile");
        if (STORE.first("users", u -> mobile != null && mobile.equals(Store.str(u, "mobile"))) == null) {
            return fail("该手机号未注册");
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("verify_code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        STORE.insert("verify_codes", code);
        return new Reply(200, envelope(1000, 200, "验证码已发送"));
    }

    /** Sets a new password for the mobile when the code is the last one sent to it; the code is used up. */
    private static Reply forget(Req q) {
        String mobile = q.p("mobile"), password = q.p("password");
        List<JsonObject> codes = STORE.list("verify_codes", c -> Store.str(c, "mobile").equals(mobile));
        JsonObject user = STORE.first("users", u -> Store.str(u, "mobile").equals(mobile));
        if (user == null || codes.isEmpty() || !Store.str(codes.get(codes.size() - 1), "verify_code").equals(q.p("verify_code"))) {
            return fail("验证码错误");
        }
        if (password == null || !password.equals(q.p("password_confirmation"))) return fail("两次输入的密码不一致");
        JsonObject f = new JsonObject();
        f.addProperty("password", password);
        STORE.update("users", Store.str(user, "id"), f);
        codes.forEach(c -> STORE.delete("verify_codes", Store.str(c, "id")));
        return ok(null);
    }

    /** The newest release of the platform asked for (app_releases, newest last); success is code 20000. */
    private static Reply upgrade(Req q) {
        List<JsonObject> rs = STORE.list("app_releases", r -> Store.str(r, "platform").equals(q.p("platform")));
        JsonObject b = envelope(20000, 200, "success");
        if (!rs.isEmpty()) b.add("data", rs.get(rs.size() - 1));
        return new Reply(200, b);
    }

    /** The company's switches (app_settings), the latest announcement's title, the agent's org; never a CRM member. */
    private static Reply settings(Req q) throws Exception {
        Reply r = doc("app_settings").handle(q);
        List<JsonObject> notes = STORE.list("messages", m -> "公告".equals(Store.str(m, "type")));
        if (!notes.isEmpty()) {
            JsonObject first = new JsonObject();
            first.add("title", notes.get(notes.size() - 1).get("title"));
            r.body().add("firstAnnouncement", first);
        }
        JsonObject info = new JsonObject();
        JsonArray orgs = new JsonArray();
        orgs.add(q.user.getAsJsonObject("user_info").get("org_id"));
        info.add("org_ids", orgs);
        r.body().add("user_info", info);
        JsonObject tiles = STORE.first("icon_orders", x -> Store.str(q.user, "id").equals(Store.str(x, "agent_id")));
        if (tiles != null) r.body().add("first_page_icon_order", tiles.get("params"));   // saved by AllYingyongActivity
        r.body().addProperty("crm_vip", false);
        r.body().addProperty("crm_vip_at", "");
        for (String t : List.of("source", "client")) {   // 房源/客源小助手: the records of each category, as helper lists them
            JsonObject n = r.body().getAsJsonObject("smallHelper").getAsJsonObject(t);
            for (String k : List.copyOf(n.keySet())) n.addProperty(k, helped(t, k).size());
        }
        return r;
    }

    /** The agent's clocks today, field clocks (外勤, any number a day) aside: the first clocks in, the second out. */
    private static int clockedToday(Req q) {
        String id = Store.str(q.user, "id"), today = LocalDate.now().toString();
        return STORE.list("attendance", a -> id.equals(Store.str(a, "agent_id")) && Store.str(a, "field_clock_type") == null
                && Store.str(a, "created_at").startsWith(today)).size();
    }

    /** The attendance rules (attendance_config): if_clock as the rule has it (a third clock is refused, 今日已打卡);
     *  after the clock-in the next is the clock-out. */
    private static Reply clockConfig(Req q) {
        JsonObject c = STORE.first("attendance_config", r -> true);
        if (clockedToday(q) > 0) { c.addProperty("clock_type", "am_out"); c.addProperty("if_clock_title", "下班打卡"); }
        return ok(c);
    }

    private static Reply clock(Req q) {
        if (q.p("field_clock_type") == null && clockedToday(q) >= 2) return fail("今日已打卡");
        JsonObject a = q.params.deepCopy();
        a.addProperty("agent_id", Store.str(q.user, "id"));
        STORE.insert("attendance", a);
        return new Reply(200, envelope(1000, 200, "打卡成功"));
    }

    /** The agent's messages (agent_id, or none for everyone), newest first; type 未读 keeps the unread ones.
     *  topCount counts the unread ones by type. */
    private static Reply messages(Req q) {
        String id = Store.str(q.user, "id");
        List<JsonObject> mine = STORE.list("messages", m -> Store.str(m, "agent_id") == null || id.equals(Store.str(m, "agent_id")));
        Collections.reverse(mine);
        JsonObject top = new JsonObject();
        COUNTERS.values().forEach(k -> top.addProperty(k, "0"));
        for (JsonObject m : mine) {
            String k = COUNTERS.get(Store.str(m, "type"));
            if (k != null && !"true".equals(Store.str(m, "is_read"))) {
                top.addProperty(k, String.valueOf(Integer.parseInt(top.get(k).getAsString()) + 1));
            }
        }
        top.addProperty("is_vip", "0");
        if ("未读".equals(q.p("type"))) mine.removeIf(m -> "true".equals(Store.str(m, "is_read")));
        int per = Math.max(1, q.num("pageSize", 10)), page = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = mine.subList(Math.min(mine.size(), (page - 1) * per), Math.min(mine.size(), page * per));
        Reply r = ok(null);
        r.body().add("topCount", top);
        r.body().add("returnData", Store.array(rows));
        return r;
    }

    /** 我的 tab: the agent and today's shares, clients and schedules that carry the agent's id. */
    private static Reply agentCenter(Req q) {
        String id = Store.str(q.user, "id"), today = LocalDate.now().toString();
        JsonObject info = q.user.getAsJsonObject("user_info"), agent = new JsonObject(), d = new JsonObject();
        for (String k : List.of("name", "avatar", "mobile")) agent.add(k, info.get(k));
        agent.add("org_name", q.user.get("org_name"));
        d.add("agent", agent);
        centerFigures(d, scope(q));
        Map.of("shareCount", "shares", "customerCount", "clients", "scheduleCount", "schedules").forEach((k, coll) ->
                d.addProperty(k, String.valueOf(STORE.list(coll, r -> id.equals(Store.str(r, "agent_id"))
                        && String.valueOf(Store.str(r, "created_at")).startsWith(today)).size())));
        return ok(d);
    }

    /** A new owner contact joins the house's mobiles in its first free slot (that slot's type), with an id no other contact
     *  has ("o" + house id + "-" + n; createHouse's owner is "o" + house id); the contacts answer as the other contact routes do. */
    private static Reply addOwner(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonArray ms = HouseRoutes.mobilesOf(h);
        String type = HouseRoutes.freeType(ms);
        if (type == null) return fail("最多添加3个联系人");
        JsonObject m = new JsonObject();
        int n = 2;
        while (HouseRoutes.holder("o" + Store.str(h, "id") + "-" + n) != null) n++;
        m.addProperty("id", "o" + Store.str(h, "id") + "-" + n);
        m.addProperty("type", type);
        for (String k : List.of("username", "relation", "sex", "mobile", "wechat")) m.addProperty(k, q.p(k));
        ms.add(m);
        return HouseRoutes.owners(q, h, ms, "添加成功");
    }

    /** Small-helper lists: the houses (type source) or clients of the category asked for, the newest first. */
    private static Reply helper(Req q) throws Exception {
        List<JsonObject> rs = helped(q.p("type"), q.p("category"));
        Collections.reverse(rs);
        if (!"source".equals(q.p("type"))) rs.replaceAll(c -> ClientRoutes.listed(c, q.user));
        else rs.forEach(StartRoutes::openers);
        return page(q, rs);
    }

    /** A helper row's 开盘人 is read from its assigners (sale_open / lease_open, org_full): the house's opener roles join them. */
    private static void openers(JsonObject h) {
        JsonArray as = h.has("assigners") && h.get("assigners").isJsonArray() ? h.getAsJsonArray("assigners") : new JsonArray();
        for (JsonElement e : h.has("roles") && h.get("roles").isJsonArray() ? h.getAsJsonArray("roles") : new JsonArray()) {
            JsonObject role = e.getAsJsonObject(), a = new JsonObject();
            if (!List.of("sale_open", "lease_open").contains(Objects.toString(Store.str(role, "category"), ""))) continue;
            a.add("category", role.get("category"));
            a.addProperty("org_full", Objects.toString(Store.str(role, "org_full"), Store.str(role, "org_name")));
            a.add("created_at", role.get("date"));
            as.add(a);
        }
        h.add("assigners", as);
    }

    /** 即将掉公: a house or client with no follow-up (nor entry) in as many days. */
    private static final int PUBLIC_DAYS = 15;

    /** The houses (type source) or clients of a helper category, worked out from what the store holds of each:
     *  no survey, key, entrust, 开盘人 role, deal, viewing (带看), 磋商 or intention money, not 流通, no recent follow-up. */
    private static List<JsonObject> helped(String type, String category) {
        boolean house = "source".equals(type);
        return STORE.list(house ? "houses" : "clients", r -> {
            String id = Store.str(r, "id"), kind = house ? "sources" : "clients";
            java.util.function.Predicate<JsonObject> of = x -> id.equals(Store.str(x, house ? "source_id" : "client_id"));
            java.util.function.Supplier<List<JsonObject>> traces = () -> STORE.list("traces", t -> kind.equals(Store.str(t, "trackable_type")) && id.equals(Store.str(t, "trackable_id")));
            switch (String.valueOf(category)) {
                case "public":
                    String last = Objects.toString(Store.str(r, "created_at"), "");
                    for (JsonObject t : traces.get()) if (Objects.toString(Store.str(t, "created_at"), "").compareTo(last) > 0) last = Store.str(t, "created_at");
                    return last.compareTo(LocalDate.now().minusDays(PUBLIC_DAYS).toString()) < 0;
                case "bargain": return STORE.first("bargains", of) == null;
                case "survey": return house && STORE.first("surveys", of) == null;
                case "key": return house && STORE.first("source_keys", of.and(k -> !"已注销".equals(Store.str(k, "status")))) == null;
                case "only": return house && STORE.first("entrusts", of) == null;
                case "open": return house && !opened(r);
                case "trace": return !house && traces.get().stream().noneMatch(t -> "带看".equals(Store.str(t, "type_name")));
                case "talk": return !house && traces.get().stream().noneMatch(t -> "磋商".equals(Store.str(t, "type_name")) || "CS".equals(Store.str(t, "type")));
                case "private": return !house && r.has("client_status") && !"流通".equals(Store.str(r, "client_status"));
                case "deposit": return !house && STORE.first("deposits", of) == null;
                default: return false;
            }
        });
    }

    /** House roles that the business reminders name (remindType) as the assigners hold them. */
    private static final Map<String, String> ROLES = Map.of("protector", "维护人", "open", "开盘人", "farming", "精耕人", "main", "主营人");

    /** Business reminders (tenant-custom home): the agent's records for one reminder key (small_type), trade type and role,
     *  with the reminder keys (business_reminders). */
    private static Reply reminded(Req q, String coll, String type) {
        String me = Store.str(q.user, "id"), role = q.p("remindType") == null ? null : ROLES.get(q.p("remindType"));
        Reply r = page(q, rows(coll, STORE.list(coll, x -> (q.p("smallType") == null || q.p("smallType").equals(Store.str(x, "small_type")))
                && (type == null || type.equals(Store.str(x, "houses".equals(coll) ? "category" : "type")))
                && ("clients".equals(coll) ? me.equals(Store.str(x, "agent_id")) : holds(x, me, role)))));
        JsonArray types = new JsonArray();   // the reminder keys the filter menu offers (business_reminders)
        for (JsonObject k : STORE.list("business_reminders", k -> ("houses".equals(coll) ? "source" : "client").equals(Store.str(k, "category")))) {
            JsonObject t = new JsonObject();
            t.add("key", k.get("key"));
            t.add("value", k.get("type"));
            types.add(t);
        }
        r.body().add("types", types);
        return r;
    }

    /** A house with a 开盘人 (a sale_open / lease_open role). */
    private static boolean opened(JsonObject h) {
        if (!h.has("roles") || !h.get("roles").isJsonArray()) return false;
        for (var e : h.getAsJsonArray("roles")) if (e.isJsonObject() && List.of("sale_open", "lease_open").contains(Store.str(e.getAsJsonObject(), "category"))) return true;
        return false;
    }

    private static boolean holds(JsonObject house, String agent, String role) {
        if (!house.has("assigners") || !house.get("assigners").isJsonArray()) return false;
        for (var e : house.getAsJsonArray("assigners")) {
            JsonObject a = e.getAsJsonObject();
            if (agent.equals(Store.str(a, "agent_id")) && (role == null || role.equals(Store.str(a, "category")))) return true;
        }
        return false;
    }

    /** One page of rows ({data, meta.pagination}), page and pageSize from the request. */
    private static Reply page(Req q, List<JsonObject> all) {
        int per = Math.max(1, q.num("pageSize", 15)), pg = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = all.subList(Math.min(all.size(), (pg - 1) * per), Math.min(all.size(), pg * per));
        JsonObject p = new JsonObject(), meta = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("count", rows.size());
        p.addProperty("per_page", per);
        p.addProperty("current_page", pg);
        p.addProperty("total_pages", (all.size() + per - 1) / per);
        meta.add("pagination", p);
        Reply r = ok(Store.array(rows));
        r.body().add("meta", meta);
        return r;
    }

    /** The agents a personal-centre figure counts: roleType agent is the agent alone, org / domination all agents. */
    private static List<String> scope(Req q) {
        if (!"org".equals(q.p("roleType")) && !"domination".equals(q.p("roleType"))) return Collections.singletonList(Store.str(q.user, "id"));
        List<String> ids = new java.util.ArrayList<>();
        STORE.list("users", u -> true).forEach(u -> ids.add(Store.str(u, "id")));
        return ids;
    }

    /** The houses an agent holds a role on (assigners) or owns (agent_id). */
    private static boolean held(JsonObject h, List<String> agents) {
        if (agents.contains(Store.str(h, "agent_id"))) return true;
        if (!h.has("assigners") || !h.get("assigners").isJsonArray()) return false;
        for (var e : h.getAsJsonArray("assigners")) if (agents.contains(Store.str(e.getAsJsonObject(), "agent_id"))) return true;
        return false;
    }

    private static JsonArray grouped(List<JsonObject> rows, String field, String as) {
        Map<String, Integer> n = new java.util.TreeMap<>();
        for (JsonObject r : rows) if (Store.str(r, field) != null) n.merge(Store.str(r, field), 1, Integer::sum);
        JsonArray out = new JsonArray();
        n.forEach((k, v) -> {
            JsonObject o = new JsonObject();
            o.addProperty(as, k);
            o.addProperty("count", String.valueOf(v));
            out.add(o);
        });
        return out;
    }

    private static String percent(int part, int all) { return String.valueOf(all == 0 ? 0 : part * 100 / all); }

    /** 我的业绩 figures (PersonalSubFragment) over the houses, clients and deals of the agents in scope. */
    private static void centerFigures(JsonObject d, List<String> agents) {
        List<JsonObject> houses = STORE.list("houses", h -> held(h, agents)),
                clients = STORE.list("clients", c -> agents.contains(Store.str(c, "agent_id"))),
                deals = STORE.list("bargains", b -> agents.contains(Store.str(b, "agent_id")));
        for (String[] side : new String[][]{{"sale", "出售", "求购"}, {"lease", "出租", "求租"}}) {
            List<JsonObject> hs = houses.stream().filter(h -> side[1].equals(Store.str(h, "category"))).toList(),
                    cs = clients.stream().filter(c -> side[2].equals(Store.str(c, "type"))).toList();
            d.add(side[0] + "_source_status", grouped(hs, "source_status", "source_status"));
            d.add(side[0] + "_source_level", grouped(hs, "source_level", "source_level"));
            d.add(side[0] + "_client_status", grouped(cs, "client_status", "client_status"));
            d.add(side[0] + "_client_level", grouped(cs, "client_level", "client_level"));
        }
        List<JsonObject> roles = new java.util.ArrayList<>();
        for (JsonObject h : houses) {
            if (h.has("assigners") && h.get("assigners").isJsonArray()) {
                for (var e : h.getAsJsonArray("assigners")) if (agents.contains(Store.str(e.getAsJsonObject(), "agent_id"))) roles.add(e.getAsJsonObject());
            }
        }
        JsonArray held = grouped(roles, "category", "category");   // the screen adds 人: 维护 → 维护人
        held.forEach(e -> e.getAsJsonObject().addProperty("category", Store.str(e.getAsJsonObject(), "category").replaceAll("人$", "")));
        d.add("my_source_role", held);
        JsonObject owner = new JsonObject();
        owner.addProperty("category", "所属人");
        owner.addProperty("count", String.valueOf(clients.size()));
        JsonArray clientRoles = new JsonArray();
        clientRoles.add(owner);
        d.add("my_client_role", clientRoles);
        int open = (int) roles.stream().filter(r -> "开盘人".equals(Store.str(r, "category"))).count();
        int saleOpen = (int) houses.stream().filter(h -> "出售".equals(Store.str(h, "category"))).count();
        JsonObject src = new JsonObject(), cli = new JsonObject(), comm = new JsonObject();
        src.addProperty("open_count", String.valueOf(open));
        src.addProperty("verify_count", String.valueOf(roles.stream().filter(r -> "核盘人".equals(Store.str(r, "category"))).count()));
        src.addProperty("sale_open_count", String.valueOf(saleOpen));
        src.addProperty("lease_open_count", String.valueOf(houses.size() - saleOpen));
        src.addProperty("sale_open_percent", percent(saleOpen, houses.size()));
        src.addProperty("lease_open_percent", percent(houses.size() - saleOpen, houses.size()));
        d.add("my_source", src);
        int buy = (int) clients.stream().filter(c -> "求购".equals(Store.str(c, "type"))).count();
        cli.addProperty("client_count", String.valueOf(clients.size()));
        cli.addProperty("sale_client_count", String.valueOf(buy));
        cli.addProperty("lease_client_count", String.valueOf(clients.size() - buy));
        cli.addProperty("sale_client_percent", percent(buy, clients.size()));
        cli.addProperty("lease_client_percent", percent(clients.size() - buy, clients.size()));
        d.add("my_client", cli);
        double ys = deals.stream().mapToDouble(b -> num(Store.str(b, "receivable_commission"))).sum();
        comm.addProperty("bargainCount", String.valueOf(deals.size()));
        comm.addProperty("ys_comm", String.valueOf(ys));
        comm.addProperty("ys_percent", "0");
        comm.addProperty("ss_comm", String.valueOf(ys));
        List<JsonObject> rank = rankRows();
        int mine = 0;
        for (int i = 0; i < rank.size(); i++) if (agents.contains(Store.str(rank.get(i), "agent_id"))) { mine = i + 1; break; }
        comm.addProperty("my_rank", mine == 0 ? "暂无" : "第" + mine + "名");
        d.add("my_commission", comm);
        d.addProperty("ys_commDisplay", true);
        d.addProperty("ss_commDisplay", true);
        d.addProperty("bargainCountDisplay", true);
        JsonArray times = new JsonArray();
        for (String[] t : new String[][]{{"month", "本月"}, {"year", "本年"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("key", t[0]);
            o.addProperty("value", t[1]);
            times.add(o);
        }
        d.add("timeTypes", times);
        d.addProperty("timeType", "month");
        JsonArray orgs = new JsonArray();
        for (JsonObject o : STORE.list("orgs", o -> true)) {
            JsonObject t = new JsonObject();
            t.add("id", o.get("id"));
            t.add("name", o.get("name"));
            orgs.add(t);
        }
        d.add("org_tag_ids", orgs);
        d.addProperty("org_tag_id", orgs.size() > 0 ? Store.str(orgs.get(0).getAsJsonObject(), "id") : "");
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Every agent with the deals they closed and the commission due, most first (OrderInfo / TuituiHouse rows). */
    private static List<JsonObject> rankRows() {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject u : STORE.list("users", u -> true)) {
            String id = Store.str(u, "id");
            List<JsonObject> deals = STORE.list("bargains", b -> id.equals(Store.str(b, "agent_id")));
            JsonObject r = new JsonObject();
            r.addProperty("agent_id", id);
            r.addProperty("full_org_name", Store.str(u, "org_name") + " " + ClientRoutes.agentName(u));
            r.addProperty("bargainCount", String.valueOf(deals.size()));
            double ys = deals.stream().mapToDouble(b -> num(Store.str(b, "receivable_commission"))).sum();
            r.addProperty("ys_comm", String.valueOf(ys));
            r.addProperty("ss_comm", String.valueOf(ys));
            rows.add(r);
        }
        rows.sort((a, b) -> Double.compare(num(Store.str(b, "ys_comm")), num(Store.str(a, "ys_comm"))));
        return rows;
    }

    /** 业绩排行榜: the agents by commission; org_tag_id keeps the agents of that org and the orgs under it. */
    private static Reply ranking(Req q) {
        String org = q.p("org_tag_id");
        List<JsonObject> rows = rankRows();
        if (org != null && !org.isEmpty()) {
            rows.removeIf(r -> {
                JsonObject u = STORE.find("users", Store.str(r, "agent_id"));
                JsonObject o = STORE.find("orgs", Store.str(u.getAsJsonObject("user_info"), "org_id"));
                return o == null || !("," + Store.str(o, "path") + ",").contains("," + org + ",");
            });
        }
        return ok(Store.array(rows));
    }

    /** The records behind a personal-centre figure: clients when the body names client_type, else houses. */
    private static Reply centerRecords(Req q) {
        List<String> agents = scope(q);
        List<JsonObject> rs = q.params.has("client_type")
                ? rows("clients", STORE.list("clients", c -> agents.contains(Store.str(c, "agent_id"))
                    && same(q, "client_type", c, "type") && same(q, "client_level", c, "client_level") && same(q, "client_status", c, "client_status")))
                : STORE.list("houses", h -> held(h, agents) && same(q, "source_type", h, "category")
                    && same(q, "source_level", h, "source_level") && same(q, "source_status", h, "source_status")
                    && same(q, "source_id", h, "id") && same(q, "community_id", h, "community_id"));
        java.util.Collections.reverse(rs);   // newest first
        return page(q, rs);
    }

    /** An asked-for value (none asked: any) equals the record's field. */
    private static boolean same(Req q, String key, JsonObject r, String field) {
        String v = q.p(key);
        return v == null || v.isEmpty() || v.equals(Store.str(r, field));
    }

    /** The communities an agent's records in coll name (community_id), newest first, each once. */
    private static JsonArray communitiesOf(Req q, String coll) {
        List<JsonObject> rs = STORE.list(coll, r -> Store.str(q.user, "id").equals(Store.str(r, "agent_id")));
        Collections.reverse(rs);
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject r : rs) {
            JsonObject c = STORE.find("communities", Store.str(r, "community_id"));
            if (c != null && seen.add(Store.str(c, "id"))) out.add(c);
        }
        return out;
    }

    /** List rows as the client lists read them: a client row carries the agent's buttons (the name is shown). */
    private static List<JsonObject> rows(String coll, List<JsonObject> records) {
        if (!"clients".equals(coll)) return records;
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : records) {
            JsonObject r = c.deepCopy();
            if (!r.has("buttons")) {
                JsonObject b = new JsonObject();
                b.addProperty("if_view_client_name", true);
                r.add("buttons", b);
            }
            out.add(r);
        }
        return out;
    }

    /** Pictures uploaded to a house (file[] parts, kept by Req as upload addresses) join source_pics; they answer as
     *  SourceImageResult data. */
    private static Reply housePictures(Req q) {
        JsonArray files = new JsonArray(), out = new JsonArray();
        JsonElement f = q.params.get("file[]");
        if (f != null && f.isJsonArray()) files = f.getAsJsonArray(); else if (f != null) files.add(f);
        if (files.size() == 0) return fail("请选择图片");
        for (JsonElement e : files) {
            JsonObject p = new JsonObject();
            for (String k : List.of("source_id", "community_id", "type", "title", "summary", "length", "width", "height")) p.addProperty(k, q.p(k));
            p.addProperty("url", e.getAsString());
            p.addProperty("finished_url", e.getAsString());
            p.addProperty("list_url", e.getAsString());
            p.add("agent_id", q.user.get("id"));
            p.addProperty("created_at", LocalDate.now().toString());
            JsonObject saved = STORE.insert("source_pics", p).deepCopy();
            saved.addProperty("can_delete", true);
            out.add(saved);
        }
        JsonObject h = STORE.find("houses", q.p("source_id"));                 // a named group of 图片管理 shows them too
        if (h != null && h.has("edit_pics") && !"户型图".equals(q.p("title"))) {
            for (JsonElement g : h.getAsJsonArray("edit_pics")) {
                if (String.valueOf(q.p("title")).equals(Store.str(g.getAsJsonObject(), "title"))) g.getAsJsonObject().getAsJsonArray("pics").addAll(out);
            }
            STORE.update("houses", Store.str(h, "id"), h);
        }
        return ok(out);
    }

    /** A deal's figures for its charge-back form, with the release reasons and methods (data/bargain_back_settings.json). */
    private static Reply backBaseInfo(Req q) {
        JsonObject b = STORE.find("bargains", q.p("bargain_id")), set = STORE.first("bargain_back_settings", x -> true);
        if (b == null) return fail("成交不存在");
        Reply r = ok(null);
        for (String k : List.of("agreement_no", "type", "type_class", "receivable_commission")) r.body().addProperty(k, Store.str(b, k));
        r.body().addProperty("bargain_id", Store.str(b, "id"));
        r.body().addProperty("flow_receipts", String.format("%.2f", STORE.list("commission_flows", f -> Store.str(b, "id").equals(Store.str(f, "bargain_id"))
                && "1".equals(Store.str(f, "flow_type")) && "已审核".equals(Store.str(f, "status"))).stream().mapToDouble(f -> Double.parseDouble(Store.str(f, "amount"))).sum()));
        r.body().add("assigners", Store.array(STORE.list("bargain_assigners", a -> Store.str(b, "id").equals(Store.str(a, "bargain_id")))));
        r.body().add("charge_back_reasons", set.get("charge_back_reasons"));
        r.body().add("charge_back_methods", set.get("charge_back_methods"));
        r.body().addProperty("isNewOrStock", false);
        return r;
    }

    /** The deal's fee items (bargain_agencies) with what its charge-backs already refunded of each. */
    private static Reply backFeeItems(Req q) {
        String id = String.valueOf(q.p("bargain_id"));
        JsonArray out = new JsonArray();
        for (JsonObject a : STORE.list("bargain_agencies", x -> id.equals(Store.str(x, "bargain_id")))) {
            double total = Double.parseDouble(Store.str(a, "commission")), refunded = 0;
            for (JsonObject back : STORE.list("bargain_backs", x -> id.equals(Store.str(x, "bargain_id")))) {
                for (JsonElement f : back.has("refund_fees") ? back.getAsJsonArray("refund_fees") : new JsonArray()) {
                    if (Store.str(a, "type").equals(Store.str(f.getAsJsonObject(), "expense_type"))) {
                        refunded += Double.parseDouble(Store.str(f.getAsJsonObject(), "refund_amount"));
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("expense_type", Store.str(a, "type"));
            item.addProperty("total_amount", String.format("%.2f", total));
            item.addProperty("refunded_amount", String.format("%.2f", refunded));
            item.addProperty("refundable_amount", String.format("%.2f", total - refunded));
            out.add(item);
        }
        return ok(out);
    }

    /** Stores the charge-back as the return-order screens list it: reason and method by name, the fee names, the deal's numbers. */
    private static Reply createBack(Req q) {
        JsonObject b = STORE.find("bargains", q.p("bargain_id")), set = STORE.first("bargain_back_settings", x -> true);
        if (b == null) return fail("成交不存在");
        JsonObject f = q.params.deepCopy();
        List.of("current_version", "current_system", "device_category").forEach(f::remove);
        f.addProperty("charge_back_reason", nameOf(set, "charge_back_reasons", q.p("charge_back_reason")));
        f.addProperty("charge_back_method_name", nameOf(set, "charge_back_methods", q.p("charge_back_method")));
        List<String> fees = new java.util.ArrayList<>();
        f.getAsJsonArray("refund_fees").forEach(x -> fees.add(Store.str(x.getAsJsonObject(), "expense_type")));
        f.addProperty("refund_fee_names", String.join("、", fees));
        for (String k : List.of("agreement_no", "receivable_commission")) f.addProperty(k, Store.str(b, k));
        f.add("agent_id", q.user.get("id"));
        f.addProperty("agent_name", Store.str(q.user.getAsJsonObject("user_info"), "name"));
        f.addProperty("approve_status", "待发起");
        f.addProperty("created_at", Store.now());
        STORE.insert("bargain_backs", f);
        return new Reply(200, envelope(1000, 200, "退单已录入"));
    }

    private static String nameOf(JsonObject set, String options, String id) {
        for (JsonElement o : set.getAsJsonArray(options)) {
            if (String.valueOf(id).equals(Store.str(o.getAsJsonObject(), "id"))) return Store.str(o.getAsJsonObject(), "name");
        }
        return "";
    }
}
