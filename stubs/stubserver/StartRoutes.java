// Stand-in for the app's backend (not the real server): what the start chain asks before and after
// login (LoginActivity, HomeActivity, its four tabs) and the password reset reached from login.
// Settings documents are collections of one record (data/<name>.json); VIP and pay always answer unpaid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.*;

final class StartRoutes {
    /** UnReadMsg.TopCount counter of each message type (ReturnData.type). */
    private static final Map<String, String> COUNTERS = Map.of("公告", "announcementCount", "预警", "warningCount",
            "审批", "attendanceCount", "收件箱", "innerMessageCount", "报备", "reportCount", "成交", "bargainCount");
    private static final Random RANDOM = new Random();

    private StartRoutes() { }

    static void register() {
        open("POST", ERP + "verify", StartRoutes::verify);
        open("POST", ERP + "forget", StartRoutes::forget);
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
        return r;
    }

    /** The agent's clocks today, field clocks (外勤, any number a day) aside: the first clocks in, the second out. */
    private static int clockedToday(Req q) {
        String id = Store.str(q.user, "id"), today = LocalDate.now().toString();
        return STORE.list("attendance", a -> id.equals(Store.str(a, "agent_id")) && Store.str(a, "field_clock_type") == null
                && Store.str(a, "created_at").startsWith(today)).size();
    }

    /** The attendance rules (attendance_config); if_clock only while the agent has not clocked in today. */
    private static Reply clockConfig(Req q) {
        JsonObject c = STORE.first("attendance_config", r -> true);
        int n = clockedToday(q);
        c.addProperty("if_clock", "true".equals(Store.str(c, "if_clock")) && n < 2);
        if (n == 1) { c.addProperty("clock_type", "am_out"); c.addProperty("if_clock_title", "下班打卡"); }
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
        Map.of("shareCount", "shares", "customerCount", "clients", "scheduleCount", "schedules").forEach((k, coll) ->
                d.addProperty(k, String.valueOf(STORE.list(coll, r -> id.equals(Store.str(r, "agent_id"))
                        && String.valueOf(Store.str(r, "created_at")).startsWith(today)).size())));
        return ok(d);
    }
}
