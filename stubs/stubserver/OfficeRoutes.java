// Stand-in for the app's backend (not the real server): the office side of the agent's day —
// attendance beyond the clock itself (day records, month calendar, statistics, leave and make-up
// requests and their approval), schedules and custom reminders, inner messages and announcements,
// work reports, call quality checks (电话质检), the knowledge base, call records, contacts and the
// agent's profile and password, feedback and release notes, the org/agent pickers, the trail map
// and the work statistics — plus the shared settings documents and uploads these screens ask for.
// Approvals are a manager's (users.if_manager): buttons follow the stored state and the asker.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static stubserver.ClientRoutes.agentName;
import static stubserver.ClientRoutes.empty;
import static stubserver.ClientRoutes.obj;
import static stubserver.ClientRoutes.paged;
import static stubserver.ClientRoutes.simplePage;
import static stubserver.StubServer.*;

final class OfficeRoutes {
    /** Schedule status as the list filters send it and as the screens print it. */
    private static final Map<String, String> SCHEDULE_STATUS = Map.of("ready", "进行中", "finished", "已完成", "invalid", "无效");
    private static final Map<String, String> REPEAT = Map.of("once", "不重复", "day", "每天", "week", "每周", "month", "每月");

    private OfficeRoutes() { }

    static void register() {
        attendance();
        schedules();
        messages();
        office();
        people();
        shared();
    }

    // ---- attendance (考勤) ----

    private static void attendance() {
        // leave requests, their detail, approval and deletion are DealRoutes' (办公审批, collection approvals)
        erp("POST", "attendance/index", OfficeRoutes::day);
        erp("POST", "attendance/calendar", OfficeRoutes::calendar);
        erp("POST", "attendance/statistics", OfficeRoutes::statistics);
        erp("GET", "setting/approve-leader", doc("approve_types"));               // AttendanceNoticeActivity
        erp("POST", "attendance/{id}/reapply", q -> {                             // CardApplyActivity (补卡), an approval like a leave
            JsonObject clock = STORE.find("attendance", q.p("id"));
            if (empty(q.p("apply_content"))) return fail("请填写补卡理由");
            String id = q.p("id"), day = clock != null ? Store.str(clock, "created_at").substring(0, 10)   // a missed slot's id is its day and slot
                    : id.length() == 9 ? id.substring(0, 4) + "-" + id.substring(4, 6) + "-" + id.substring(6, 8) : LocalDate.now().toString();
            JsonObject a = new JsonObject();
            a.addProperty("type", "补卡审批");                                   // SpDetailActivity's 补卡 pane
            a.addProperty("small_type", "补卡");
            a.addProperty("approve_setting_name", "补卡");
            a.addProperty("approve_setting_title", "补卡");
            a.addProperty("clock_id", q.p("id"));
            a.addProperty("start_time", day + " 09:00:00");
            a.addProperty("end_time", day + " 18:00:00");
            a.addProperty("start_at", day + " 09:00:00");
            a.addProperty("end_at", day + " 18:00:00");
            a.addProperty("apply_days", "0");
            a.addProperty("apply_content", q.p("apply_content"));
            a.addProperty("reason", q.p("apply_content"));
            a.addProperty("is_attendance", true);
            JsonArray files = new JsonArray();
            if (q.params.has("file_links") && q.params.get("file_links").isJsonArray()) {
                for (JsonElement e : q.params.getAsJsonArray("file_links")) {
                    String url = e.getAsString(), name = url.substring(url.lastIndexOf('/') + 1);
                    JsonObject f = new JsonObject();
                    f.addProperty("url", url);
                    f.addProperty("title", name);
                    f.addProperty("ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                    f.addProperty("cover", url);
                    f.addProperty("is_image", name.matches("(?i).*\\.(png|jpe?g|gif)$"));
                    files.add(f);
                }
            }
            a.add("file_links", files);
            a.addProperty("agent_id", Store.str(q.user, "id"));
            a.addProperty("agent_name", agentName(q.user));
            a.add("agent_org", q.user.get("org_name"));
            a.add("org_name", q.user.get("org_name"));
            a.addProperty("status", "待审批");
            JsonArray st = new JsonArray();
            st.add(step("发起申请", "已提交", agentName(q.user), Store.str(q.user, "org_name"), q.p("apply_content"), Store.now(), false));
            st.add(step("店长审批", "待审批", "", "", "", "", true));
            a.add("steps", st);
            JsonObject saved = STORE.insert("approvals", a), f = new JsonObject();
            f.addProperty("approve_id", saved.get("id").getAsInt());
            STORE.update("approvals", Store.str(saved, "id"), f);
            return new Reply(200, envelope(1000, 200, "补卡申请已提交"));
        });
    }

    private static JsonObject step(String node, String status, String who, String org, String content, String at, boolean canFinish) {
        JsonObject s = new JsonObject();
        s.addProperty("node_name", node);
        s.addProperty("status", status);
        s.addProperty("operator_name", who);
        s.addProperty("agent_org", Objects.toString(org, ""));
        s.addProperty("content", Objects.toString(content, ""));
        s.addProperty("created_at", at);
        s.addProperty("can_finish", canFinish);
        return s;
    }

    /** The agent's attendance approvals (DealRoutes stores leave requests in approvals). */
    private static List<JsonObject> applies(String agentId) {
        return STORE.list("approvals", a -> agentId.equals(Store.str(a, "agent_id")) && "true".equals(Store.str(a, "is_attendance")));
    }

    /** DayAttendanceResult: the two clock slots of the day and the day's requests. */
    private static Reply day(Req q) {
        String date = empty(q.p("clock_date")) ? LocalDate.now().toString() : q.p("clock_date"), me = Store.str(q.user, "id");
        List<JsonObject> clocks = STORE.list("attendance", a -> me.equals(Store.str(a, "agent_id")) && Store.str(a, "created_at").startsWith(date));
        boolean past = LocalDate.parse(date).isBefore(LocalDate.now());
        JsonArray slots = new JsonArray();
        String start = Objects.toString(Store.str(STORE.first("attendance_config", r -> true), "attendance_clock_time"), "09:00");
        String[][] kinds = {{"上", start}, {"下", "18:00"}};
        for (int i = 0; i < 2; i++) {
            JsonObject c = i < clocks.size() ? clocks.get(i) : null, s = new JsonObject(), tags = new JsonObject();
            String missed = date.replace("-", "") + i;   // a slot without a clock: the day and slot name it, so 补卡 can tie to it
            List<JsonObject> tied = c != null ? List.of() : STORE.list("approvals", a -> missed.equals(Store.str(a, "clock_id")));
            JsonObject reapply = tied.isEmpty() ? null : tied.get(tied.size() - 1);   // the slot's latest 补卡
            String state = reapply == null ? "" : rowState(reapply);
            s.addProperty("id", c == null ? Integer.parseInt(missed) : c.get("id").getAsInt());
            s.addProperty("title", kinds[i][0] + "班打卡时间" + kinds[i][1] + ":00");
            s.addProperty("sub_title", kinds[i][0] + "班");
            s.addProperty("clock_type", kinds[i][0]);
            s.addProperty("on_and_off_time", kinds[i][1] + ":00");
            s.addProperty("clock_time", c == null ? "" : Store.str(c, "created_at").substring(11));
            s.addProperty("clock_address", c == null ? "" : Objects.toString(Store.str(c, "clock_address"), ""));
            String at = c == null ? "" : Store.str(c, "created_at").substring(11, 16);   // 迟到 after the start, 早退 before the end
            String status = c != null ? (c.has("pic_url") ? "外勤" : i == 0 && at.compareTo(start) > 0 ? "迟到"
                    : i == 1 && at.compareTo(kinds[1][1]) < 0 ? "早退" : "正常") : past ? "缺卡" : "";
            s.addProperty("clock_status", status);
            s.addProperty("new_clock_status", status);
            s.addProperty("if_reapply", c == null && past);
            s.addProperty("if_show_clock", c != null || past);   // a past slot without a clock shows as 缺卡, with 申请补卡
            tags.addProperty("approve_status", state);
            tags.addProperty("can_reclock", c == null && past && (reapply == null || List.of("已拒绝", "已终止").contains(state)));
            s.add("tags", tags);
            if (reapply != null) {
                JsonObject ap = new JsonObject();
                ap.addProperty("approve_id", Store.str(reapply, "id"));
                ap.add("status", reapply.get("status"));
                ap.add("created_at", reapply.get("created_at"));
                s.add("approve", ap);
            }
            slots.add(s);
        }
        JsonArray approves = new JsonArray();
        for (JsonObject a : applies(me)) {
            if (!covers(a, date)) continue;
            JsonObject x = new JsonObject();
            x.addProperty("approve_id", Store.str(a, "id"));
            x.add("status", a.get("status"));
            x.add("created_at", a.get("created_at"));
            for (String k : List.of("approve_setting_name", "start_time", "end_time")) x.add(k, a.get(k));   // DayApproveListAdapter's row
            approves.add(x);
        }
        JsonObject d = new JsonObject();
        d.add("clock", slots);
        d.add("approve", approves);
        return new Reply(200, withData(envelope(1000, 200, ""), d));
    }

    /** A 补卡's state in the words the day's row reads (CalendarFragment1): DealRoutes' 已审批 is 已完结, 已作废 已拒绝 or 已终止. */
    private static String rowState(JsonObject apply) {
        String st = Store.str(apply, "status");
        if ("已审批".equals(st)) return "已完结";
        if (!"已作废".equals(st)) return st;
        JsonArray steps = apply.getAsJsonArray("steps");
        return steps != null && steps.size() > 0 && "拒绝".equals(Store.str(steps.get(steps.size() - 1).getAsJsonObject(), "node_name")) ? "已拒绝" : "已终止";
    }

    private static boolean covers(JsonObject apply, String date) {
        String from = Objects.toString(Store.str(apply, "start_time"), ""), to = Objects.toString(Store.str(apply, "end_time"), from);
        return from.length() >= 10 && date.compareTo(from.substring(0, 10)) >= 0 && date.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0;
    }

    /** AttendanceCalendar: one mark per past day of the month (or week): 正常, 外勤, 请假 or 缺卡. */
    private static Reply calendar(Req q) {
        LocalDate from, to;
        if (!empty(q.p("start_at"))) {
            from = date(q.p("start_at"));
            to = empty(q.p("end_at")) ? from.plusDays(6) : date(q.p("end_at"));
        } else {
            from = empty(q.p("date")) ? LocalDate.now().withDayOfMonth(1) : date(q.p("date")).withDayOfMonth(1);
            to = YearMonth.from(from).atEndOfMonth();
        }
        String me = Store.str(q.user, "id");
        JsonArray days = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to) && d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
            String day = d.toString();
            List<JsonObject> cs = STORE.list("attendance", a -> me.equals(Store.str(a, "agent_id")) && Store.str(a, "created_at").startsWith(day));
            boolean leave = applies(me).stream().anyMatch(a -> !"补卡审批".equals(Store.str(a, "type"))
                    && "已审批".equals(Store.str(a, "status")) && covers(a, day));
            if (cs.isEmpty() && !leave && d.getDayOfWeek().getValue() > 5) continue;       // weekends without a clock: rest days
            JsonObject x = new JsonObject();
            x.addProperty("id", d.getDayOfMonth());
            x.addProperty("day", String.valueOf(d.getDayOfMonth()));
            x.addProperty("status", leave ? "请假" : cs.isEmpty() ? "缺卡" : cs.stream().anyMatch(c -> c.has("pic_url")) ? "外勤" : "正常");
            days.add(x);
        }
        return ok(days);
    }

    private static LocalDate date(String s) {
        String[] p = s.trim().split("[-/ ]");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 1);
    }

    /** GetStatistticsResult: the month of attendance_date in groups 出勤, 外勤, 缺卡 and 请假. */
    private static Reply statistics(Req q) {
        LocalDate from = empty(q.p("attendance_date")) ? LocalDate.now().withDayOfMonth(1) : date(q.p("attendance_date")).withDayOfMonth(1);
        String me = Store.str(q.user, "id");
        Map<String, JsonArray> dates = new LinkedHashMap<>();
        for (String k : List.of("attendance", "field_clock", "lack_card")) dates.put(k, new JsonArray());
        for (LocalDate d = from; !d.isAfter(YearMonth.from(from).atEndOfMonth()) && d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
            String day = d.toString();
            List<JsonObject> cs = STORE.list("attendance", a -> me.equals(Store.str(a, "agent_id")) && Store.str(a, "created_at").startsWith(day));
            if (cs.isEmpty() && d.getDayOfWeek().getValue() > 5) continue;       // weekends without a clock: rest days, as the calendar
            JsonObject x = new JsonObject();
            x.addProperty("date", day);
            JsonArray info = new JsonArray();
            for (JsonObject c : cs) {
                JsonObject i = new JsonObject();
                i.addProperty("clock_time", Store.str(c, "created_at").substring(11));
                i.addProperty("datas", Objects.toString(Store.str(c, "clock_address"), ""));
                i.addProperty("sub_title", c.has("pic_url") ? "外勤打卡" : "上班打卡");
                info.add(i);
            }
            x.addProperty("clock", String.valueOf(cs.size()));
            x.add("clock_info", info);
            dates.get(cs.isEmpty() ? "lack_card" : cs.stream().anyMatch(c -> c.has("pic_url")) ? "field_clock" : "attendance").add(x);
        }
        JsonArray groups = new JsonArray();
        Map<String, String> names = Map.of("attendance", "出勤天数", "field_clock", "外勤", "lack_card", "缺卡");
        dates.forEach((type, ds) -> {
            JsonObject g = new JsonObject();
            g.addProperty("type", type);
            g.addProperty("name", names.get(type));
            g.addProperty("day", String.valueOf(ds.size()));
            g.add("dates", ds);
            g.add("detail", new JsonArray());
            groups.add(g);
        });
        JsonObject leave = new JsonObject();
        JsonArray detail = new JsonArray();
        double total = 0;
        for (JsonObject a : applies(me)) {
            String ym = from.toString().substring(0, 7);
            if ("补卡审批".equals(Store.str(a, "type")) || !(Objects.toString(Store.str(a, "start_time"), "").startsWith(ym)
                    || Objects.toString(Store.str(a, "end_time"), "").startsWith(ym))) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", Store.str(a, "id"));
            x.addProperty("type", Store.str(a, "approve_setting_name"));
            x.addProperty("days", Store.str(a, "apply_days"));
            x.addProperty("period", Store.str(a, "start_time") + " 至 " + Store.str(a, "end_time"));
            detail.add(x);
            try { total += Double.parseDouble(Store.str(a, "apply_days")); } catch (RuntimeException ignored) { }
        }
        leave.addProperty("type", "ask_for_leave");
        leave.addProperty("name", "请假");
        leave.addProperty("day", String.valueOf(total));
        leave.add("dates", new JsonArray());
        leave.add("detail", detail);
        groups.add(leave);
        return ok(groups);
    }

    // ---- schedules (日程) and custom reminders ----

    private static void schedules() {
        erp("POST", "tracking/schedule/index", q -> paged(schedules(q), q));
        erp("GET", "tracking/schedule/{id}", q -> {
            JsonObject s = STORE.find("schedules", q.p("id"));
            return s == null ? fail("日程不存在") : ok(scheduleDetail(s));
        });
        erp("GET", "tracking/schedule/{id}/no-remind", q -> scheduleState(q, "finished", null));
        erp("PUT", "tracking/schedule/{id}", q -> scheduleState(q, "invalid", q.p("reason")));
        erp("DELETE", "tracking/schedule/{id}/delete", q -> STORE.delete("schedules", q.p("id"))
                ? new Reply(200, envelope(1000, 200, "删除成功")) : fail("日程不存在"));
        erp("GET", "tracking/schedule/{id}/remind", q -> due(q, q.p("date")));
        erp("PUT", "tracking/schedule/{id}/change-due", q -> due(q, q.p("due_at")));
        erp("POST", "tracking/schedule/{id}/sources", q -> {
            JsonObject s = STORE.find("schedules", q.p("id"));
            if (s == null) return fail("日程不存在");
            List<JsonObject> hs = new ArrayList<>();
            for (JsonElement e : s.has("source_ids") ? s.getAsJsonArray("source_ids") : new JsonArray()) {
                JsonObject h = ClientRoutes.house(Store.str(e.getAsJsonObject(), "source_id"));
                if (h == null) continue;
                if (!h.has("mobiles") || !h.get("mobiles").isJsonArray() || h.getAsJsonArray("mobiles").size() == 0) {
                    JsonArray owner = new JsonArray();   // HouseListScheduleAdapter shows the first owner contact's name
                    owner.add(obj("{\"username\": \"\", \"mobile\": \"\"}"));
                    h.add("mobiles", owner);
                }
                hs.add(h);
            }
            return paged(hs, q);
        });
        erp("POST", "tracking/schedule/shortcut-options", q -> {             // SelectHouseRemindActivity
            JsonArray agents = new JsonArray();
            for (JsonObject u : STORE.list("users", u -> true)) {
                JsonObject a = new JsonObject();
                a.addProperty("agent_id", Store.str(u, "id"));
                a.addProperty("agent_name", agentName(u));
                a.addProperty("desc", agentName(u));
                agents.add(a);
            }
            return ok(agents);
        });
        // custom reminders (ScheduleFragment1, NewRemindActivity, ModifyRemindActivity, ScheduleDetailActivity1)
        erp("GET", "setting/custom-schedule", doc("custom_schedule_setting"));
        erp("POST", "tracking/custom_schedule", q -> {
            String lo = q.p("date_type_min"), hi = q.p("date_type_max");   // the days asked for (the home line: today; 查看全部: from today)
            boolean all = empty(lo) && empty(hi);
            LocalDate from = empty(lo) ? LocalDate.MIN : date(lo), to = empty(hi) ? (empty(lo) ? LocalDate.now() : date(lo)).plusYears(1) : date(hi);
            List<JsonObject> rs = STORE.list("custom_schedules", c -> (empty(q.p("status")) || q.p("status").equals(Store.str(c, "status")))
                    && mineOrNamed(c, q) && (all || !occurrences(c, from, to).isEmpty()));
            Collections.reverse(rs);
            rs.replaceAll(c -> reminder(c, all ? LocalDate.now() : from, to));   // due on its first day in the days asked for
            Reply r = ok(null);
            r.body().add("custom_schedules", Store.array(rs));
            return r;
        });
        erp("POST", "tracking/custom_schedule/update-info", OfficeRoutes::saveReminder);
        erp("GET", "tracking/custom_schedule/update-status/{id}", q -> {
            JsonObject f = new JsonObject();
            String type = "finished".equals(q.p("type")) ? "finished" : "invalid";
            f.addProperty("status", type);
            if (q.p("reason") != null) f.addProperty("reason", q.p("reason"));
            return STORE.update("custom_schedules", q.p("id"), f) == null ? fail("提醒不存在")
                    : new Reply(200, envelope(1000, 200, "操作成功"));
        });
        erp("GET", "tracking/custom_schedule/destroy/{id}", q -> STORE.delete("custom_schedules", q.p("id"))
                ? new Reply(200, envelope(1000, 200, "删除成功")) : fail("提醒不存在"));
        erp("GET", "tracking/custom_schedule/month-schedule", OfficeRoutes::month);
    }

    /** A schedule for the agent (the viewing appointment stores one). */
    static JsonObject newSchedule(JsonObject s, JsonObject user) {
        s.add("agent_id", user.get("id"));
        s.addProperty("agent", agentName(user));
        s.addProperty("creator", agentName(user));
        s.addProperty("status", "ready");
        return STORE.insert("schedules", s);
    }

    private static List<JsonObject> schedules(Req q) {
        String me = Store.str(q.user, "id"), status = q.p("status"), type = q.p("type"), agent = q.p("agent_id");
        List<JsonObject> rs = STORE.list("schedules", s -> (empty(agent) ? me : agent).equals(Store.str(s, "agent_id"))
                && (empty(status) || status.equals(Store.str(s, "status")) || status.equals(SCHEDULE_STATUS.get(Store.str(s, "status"))))
                && (empty(type) || type.equals(Store.str(s, "type")) || type.equals(Store.str(s, "type_name")))
                && (empty(q.p("start_at")) || Objects.toString(Store.str(s, "due_at"), "").compareTo(q.p("start_at")) >= 0)
                && (empty(q.p("end_at")) || Objects.toString(Store.str(s, "due_at"), "").substring(0, 10).compareTo(q.p("end_at")) <= 0)
                && (empty(q.p("date_type_min")) || Objects.toString(Store.str(s, "due_at"), "").compareTo(q.p("date_type_min")) >= 0)      // ScheduleFragment: from today,
                && (empty(q.p("date_type_max")) || Objects.toString(Store.str(s, "due_at"), "").substring(0, 10).compareTo(q.p("date_type_max")) <= 0)); // and the home line to today
        Collections.reverse(rs);
        rs.replaceAll(OfficeRoutes::scheduleRow);
        return rs;
    }

    private static JsonObject scheduleRow(JsonObject s) {
        JsonObject r = s.deepCopy();
        boolean open = "ready".equals(Store.str(s, "status"));
        r.addProperty("status", SCHEDULE_STATUS.getOrDefault(Store.str(s, "status"), Store.str(s, "status")));
        r.addProperty("summary", Objects.toString(Store.str(s, "description"), ""));
        if (!r.has("content")) r.addProperty("content", Objects.toString(Store.str(s, "description"), ""));
        if (!r.has("source_ids")) r.add("source_ids", new JsonArray());
        r.addProperty("photographer_org", "");
        r.addProperty("show_clock", false);
        r.addProperty("show_complete_button", open);
        r.addProperty("show_invalid_button", open && !"提醒".equals(Store.str(s, "type_name")));
        return r;
    }

    private static JsonObject scheduleDetail(JsonObject s) {
        JsonObject d = scheduleRow(s), client = new JsonObject(), owner = new JsonObject();
        JsonObject c = STORE.find("clients", Store.str(s, "client_id"));
        if (c != null) {
            client.addProperty("client_name", Store.str(c, "name"));
            client.addProperty("category", Store.str(c, "type"));
            client.addProperty("client_gender", Objects.toString(Store.str(c, "gender"), ""));
            client.add("client_id", c.get("id"));
            client.addProperty("client_status", Objects.toString(Store.str(c, "client_status"), "有效"));
            client.addProperty("client_uuid", Objects.toString(Store.str(c, "uuid"), ""));
            client.add("mobiles", ClientRoutes.listed(c, STORE.find("users", Store.str(s, "agent_id"))).get("mobiles"));
        }
        owner.addProperty("owner_name", "");
        owner.addProperty("owner_mobile", "");
        owner.addProperty("owner_status", "");
        owner.addProperty("owner_score", 0);
        d.add("client", client);
        d.add("owner", owner);
        boolean open = "ready".equals(Store.str(s, "status"));
        d.addProperty("if_show_button", open);
        d.addProperty("if_show_change", open);
        d.addProperty("if_call_client", c != null);
        d.addProperty("if_call_owner", false);
        d.addProperty("if_view_client_name", true);
        d.addProperty("client_name", c == null ? "" : Store.str(c, "name"));
        d.addProperty("client_mobile", "");
        d.addProperty("client_score", 0);
        d.addProperty("owner_score", 0);
        return d;
    }

    private static Reply scheduleState(Req q, String status, String reason) {
        JsonObject s = STORE.find("schedules", q.p("id"));
        if (s == null) return fail("日程不存在");
        if (!"ready".equals(Store.str(s, "status"))) return fail("日程已" + SCHEDULE_STATUS.get(Store.str(s, "status")));
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        if (reason != null) f.addProperty("reason", reason);
        STORE.update("schedules", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "finished".equals(status) ? "日程已完成" : "日程已作废"));
    }

    private static Reply due(Req q, String at) {
        if (empty(at)) return fail("请选择时间");
        JsonObject f = new JsonObject();
        f.addProperty("due_at", at);
        JsonObject saved = STORE.update("schedules", q.p("id"), f);
        if (saved == null) return fail("日程不存在");
        Reply r = new Reply(200, envelope(1000, 200, "修改成功"));
        JsonObject d = new JsonObject();                                         // DueAt.due_at, a PHP date
        d.addProperty("date", at + (at.length() == 16 ? ":00" : "") + ".000000");
        d.addProperty("timezone_type", 3);
        d.addProperty("timezone", "Asia/Shanghai");
        r.body().add("due_at", d);
        return r;
    }

    /** The asker's own reminders, or those that name the asker or the asker's position. */
    private static boolean mineOrNamed(JsonObject c, Req q) {
        String me = Store.str(q.user, "id");
        return me.equals(Store.str(c, "agent_id")) || (c.has("orgAgent") && c.get("orgAgent").toString().contains("\"agentId\":\"" + me + "\""));
    }

    /** RemindParam -> a stored reminder (id given: that one edited). */
    private static Reply saveReminder(Req q) {
        JsonObject in = body(q);
        if (empty(Store.str(in, "content"))) return fail("请填写提醒内容");
        if (empty(Store.str(in, "startDate"))) return fail("请选择开始日期");
        JsonObject r = new JsonObject();
        for (String k : List.of("content", "startDate", "endDate", "orgAgent")) if (in.has(k)) r.add(k, in.get(k));
        r.addProperty("repetition_type", Objects.toString(Store.str(in, "repeat"), "once"));
        JsonArray times = new JsonArray(), positions = new JsonArray();
        JsonObject setting = STORE.first("custom_schedule_setting", x -> true);
        if (in.has("date") && in.get("date").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("date")) {
                JsonObject t = new JsonObject();
                t.add("name", e);
                for (JsonElement b : setting == null ? new JsonArray() : setting.getAsJsonArray("beforeTime")) {
                    if (e.getAsString().equals(Store.str(b.getAsJsonObject(), "key"))) t.add("name", b.getAsJsonObject().get("value"));
                }
                t.add("value", e);
                times.add(t);
            }
        }
        if (in.has("position") && in.get("position").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("position")) {
                for (JsonElement p : setting == null ? new JsonArray() : setting.getAsJsonArray("position")) {
                    if (e.getAsString().equals(Store.str(p.getAsJsonObject(), "id"))) positions.add(p);
                }
            }
        }
        r.add("date", times);
        r.add("position", positions);
        if (!empty(Store.str(in, "id"))) {
            return STORE.update("custom_schedules", Store.str(in, "id"), r) == null ? fail("提醒不存在")
                    : new Reply(200, envelope(1000, 200, "修改成功"));
        }
        r.add("agent_id", q.user.get("id"));
        r.addProperty("org_agent_name", Store.str(q.user, "org_name") + " " + agentName(q.user));
        r.addProperty("status", "ready");
        STORE.insert("custom_schedules", r);
        return new Reply(200, envelope(1000, 200, "添加成功"));
    }

    /** The days in from..to on which a reminder falls. */
    private static List<LocalDate> occurrences(JsonObject c, LocalDate from, LocalDate to) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate start, end;
        try {
            start = date(Store.str(c, "startDate"));
            end = empty(Store.str(c, "endDate")) ? to : date(Store.str(c, "endDate"));
        } catch (RuntimeException e) {
            return out;
        }
        String rep = Objects.toString(Store.str(c, "repetition_type"), "once");
        for (LocalDate d = start; !d.isAfter(end) && !d.isAfter(to); d = d.plusDays(1)) {
            boolean hit = switch (rep) {
                case "day" -> true;
                case "week" -> d.getDayOfWeek() == start.getDayOfWeek();
                case "month" -> d.getDayOfMonth() == start.getDayOfMonth();
                default -> d.equals(start);
            };
            if (hit && !d.isBefore(from)) out.add(d);
            if ("once".equals(rep) || !REPEAT.containsKey(rep)) break;
        }
        return out;
    }

    private static String firstTime(JsonObject c) {
        JsonArray ts = c.has("date") && c.get("date").isJsonArray() ? c.getAsJsonArray("date") : new JsonArray();
        String start = Objects.toString(Store.str(c, "startDate"), "");   // no remind times: the time picked with the start date
        return ts.size() > 0 ? Store.str(ts.get(0).getAsJsonObject(), "value") : start.length() >= 16 ? start.substring(11, 16) : "09:00";
    }

    private static JsonObject reminder(JsonObject c, LocalDate from, LocalDate to) {
        JsonObject r = c.deepCopy();
        String st = Objects.toString(Store.str(c, "status"), "ready");
        r.addProperty("repetition_type1", REPEAT.getOrDefault(Store.str(c, "repetition_type"), Store.str(c, "repetition_type")));
        r.addProperty("status1", SCHEDULE_STATUS.getOrDefault(st, st));
        List<LocalDate> next = occurrences(c, from, to);
        r.addProperty("due_at", (next.isEmpty() ? Objects.toString(Store.str(c, "startDate"), "") : next.get(0).toString()) + " " + firstTime(c));
        for (String k : List.of("date", "position", "orgAgent")) if (!r.has(k) || !r.get(k).isJsonArray()) r.add(k, new JsonArray());
        if (!r.has("endDate")) r.addProperty("endDate", "");
        boolean open = "ready".equals(st);
        r.addProperty("change_button", open);
        r.addProperty("invalid_button", open);
        r.addProperty("finished_button", open);
        r.addProperty("delete_button", true);
        return r;
    }

    /** RemindInfo: the open reminders of the month of time, day by day. */
    private static Reply month(Req q) {
        LocalDate from = empty(q.p("time")) ? LocalDate.now().withDayOfMonth(1) : date(q.p("time")).withDayOfMonth(1);
        LocalDate to = YearMonth.from(from).atEndOfMonth();
        Map<LocalDate, JsonArray> days = new java.util.TreeMap<>();
        for (JsonObject c : STORE.list("custom_schedules", c -> "ready".equals(Store.str(c, "status")) && mineOrNamed(c, q))) {
            for (LocalDate d : occurrences(c, from, to)) {
                JsonObject i = new JsonObject();
                i.addProperty("id", Store.str(c, "id"));
                i.addProperty("due_at", d + " " + firstTime(c));
                i.addProperty("title", Store.str(c, "content"));
                days.computeIfAbsent(d, k -> new JsonArray()).add(i);
            }
        }
        JsonArray out = new JsonArray();
        days.forEach((d, info) -> {
            JsonObject s = new JsonObject();
            s.addProperty("day", d.toString());
            s.add("info", info);
            out.add(s);
        });
        Reply r = ok(null);
        r.body().addProperty("is_add", true);
        r.body().add("schedule", out);
        return r;
    }

    // ---- inner messages and announcements ----

    private static void messages() {
        erp("POST", "inner-message/list", q -> paged(inbox(q), q));
        erp("GET", "inner-message/badge", q -> {
            String me = Store.str(q.user, "id");
            List<JsonObject> unread = STORE.list("messages", m -> mine(m, me) && !"true".equals(Store.str(m, "is_read")));
            Reply r = new Reply(200, envelope(1000, 200, ""));
            r.body().addProperty("data", unread.size());
            JsonObject n = new JsonObject();
            Map<String, String> keys = Map.of("审批", "attendance", "报备", "report", "成交", "bargarin", "预警", "warning", "收件箱", "received");
            for (String k : List.of("attendance", "report", "schedule", "bargarin", "received", "sent", "share", "warning", "schedule_count")) n.addProperty(k, 0);
            for (JsonObject m : unread) {
                String k = keys.get(Store.str(m, "type"));
                if (k != null) n.addProperty(k, n.get(k).getAsInt() + 1);
            }
            r.body().add("new_data", n);
            return r;
        });
        erp("GET", "inner-message/{id}", q -> {
            JsonObject m = STORE.find("messages", q.p("id"));
            if (m == null) return fail("消息不存在");
            Reply r = new Reply(200, envelope(1000, 200, ""));
            JsonArray replies = new JsonArray();
            replies.add(reply(m.get("id").getAsInt(), Store.str(m, "content"), Store.str(m, "created_at"),
                    Objects.toString(Store.str(m, "sender_name"), Objects.toString(Store.str(m, "agent_name"), "系统")), Store.str(m, "sender_id")));
            if (m.has("replies")) m.getAsJsonArray("replies").forEach(replies::add);
            r.body().add("inner_message_replies", replies);
            return r;
        });
        erp("PUT", "inner-message/{id}/read", q -> read("messages", q.p("id"), true));
        erp("PUT", "inner-message/{id}/unread", q -> read("messages", q.p("id"), false));
        erp("PUT", "inner-message/warning/{id}/read", q -> read("messages", q.p("id"), true));
        erp("POST", "inner-message/{id}/reply", q -> {
            JsonObject m = STORE.find("messages", q.p("id"));
            if (m == null) return fail("消息不存在");
            if (empty(q.p("content"))) return fail("请填写回复内容");
            JsonArray replies = m.has("replies") ? m.getAsJsonArray("replies") : new JsonArray();
            replies.add(reply(replies.size() + 2, q.p("content"), Store.now(), agentName(q.user), Store.str(q.user, "id")));
            JsonObject f = new JsonObject();
            f.add("replies", replies);
            STORE.update("messages", q.p("id"), f);
            Reply r = new Reply(200, envelope(1000, 200, "回复成功"));
            r.body().add("inner_message_replies", replies);
            return r;
        });
        erp("PUT", "inner-message/all-delete", q -> {
            String me = Store.str(q.user, "id");
            JsonArray ids = q.params.has("ids") && q.params.get("ids").isJsonArray() ? q.params.getAsJsonArray("ids") : null;
            for (JsonObject m : STORE.list("messages", m -> Objects.equals(me, Store.str(m, "agent_id")) && "true".equals(Store.str(m, "is_read")))) {
                if (ids == null || ids.size() == 0 || ids.toString().contains("\"" + Store.str(m, "id") + "\"")) STORE.delete("messages", Store.str(m, "id"));
            }
            return new Reply(200, envelope(1000, 200, "删除成功"));
        });
        erp("POST", "inner-message", q -> {                                       // a message to an agent (contacts, client detail)
            JsonObject to = STORE.find("users", q.p("receiver_id"));
            if (to == null) return fail("收件人不存在");
            if (empty(q.p("content"))) return fail("请填写消息内容");
            JsonObject m = new JsonObject();
            m.addProperty("type", "收件箱");
            m.addProperty("title", "来自" + agentName(q.user) + "的消息");
            m.addProperty("mini_type", Objects.toString(q.p("type"), ""));   // the kind the app sends (消息), shown after [站内信]
            m.addProperty("content", q.p("content"));
            m.add("agent_id", to.get("id"));
            m.addProperty("agent_name", agentName(q.user));
            m.addProperty("sender_name", agentName(q.user));
            m.addProperty("sender_id", Store.str(q.user, "id"));
            m.addProperty("receiver_name", agentName(to));
            m.addProperty("relation_type", Objects.toString(q.p("relation_type"), ""));
            m.addProperty("relation_id", Objects.toString(q.p("relation_id"), "0"));
            m.addProperty("is_read", false);
            m.addProperty("created_at", Store.now());
            STORE.insert("messages", m);
            return new Reply(200, envelope(1000, 200, "发送成功"));
        });
        erp("POST", "inner-message/index", q -> {                                 // AttendanceNoticeActivity: attendance approvals
            String me = Store.str(q.user, "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : STORE.list("approvals", a -> "true".equals(Store.str(a, "is_attendance"))
                    && (manager(q.user) || me.equals(Store.str(a, "agent_id"))))) {
                JsonObject r = new JsonObject(), ap = new JsonObject(), perm = new JsonObject();
                r.addProperty("id", Store.str(a, "id"));
                r.addProperty("relation_type", "attendance");
                r.addProperty("relation_id", intOf(Store.str(a, "id")));
                r.addProperty("list_id", 0);
                r.addProperty("list_name", "审批");
                r.addProperty("content", Store.str(a, "agent_name") + "的" + Store.str(a, "approve_setting_name") + "申请");
                r.addProperty("if_read", "1");
                r.addProperty("is_attendance", true);
                r.add("created_at", a.get("created_at"));
                r.add("sender_name", a.get("agent_name"));
                r.addProperty("receiver_name", agentName(q.user));
                ap.addProperty("id", Store.str(a, "id"));
                for (String k : List.of("agent_name", "agent_org", "apply_content", "created_at", "status")) ap.add(k, a.get(k));
                ap.add("type", a.get("approve_setting_name"));
                ap.add("start_time", a.get("start_time"));
                ap.add("end_time", a.get("end_time"));
                ap.add("my_status", a.get("status"));
                r.add("approve", ap);
                perm.addProperty("if_delete", false);
                r.add("permission", perm);
                rows.add(r);
            }
            Collections.reverse(rows);
            return paged(rows, q);
        });
        // announcements are the 公告 of messages (the home bar counts them there)
        erp("POST", "setting/announcement", doc("announcement_options"));
        erp("POST", "n-announcement/index", q -> {
            String me = Store.str(q.user, "id"), type = q.p("type"), key = q.p("keywords"), read = q.p("read_status");
            List<JsonObject> rs = STORE.list("messages", m -> "公告".equals(Store.str(m, "type"))
                    && (empty(type) || type.equals(Store.str(m, "announcement_type")))
                    && (empty(key) || (Store.str(m, "title") + Store.str(m, "content")).contains(key))
                    && (empty(read) || "all".equals(read) || read.equals("true".equals(Store.str(m, "is_read")) ? "read" : "unread")));   // AnnouncementActivity's aliases
            rs.sort((a, b) -> {
                int t = Objects.toString(Store.str(b, "is_top"), "0").compareTo(Objects.toString(Store.str(a, "is_top"), "0"));
                return t != 0 ? t : Objects.toString(Store.str(b, "created_at"), "").compareTo(Objects.toString(Store.str(a, "created_at"), ""));
            });
            rs.replaceAll(m -> announcement(m, q.user));
            return paged(rs, q);
        });
        erp("GET", "n-announcement/{id}", q -> {
            JsonObject m = STORE.find("messages", q.p("id"));
            return m == null || !"公告".equals(Store.str(m, "type")) ? fail("公告不存在") : ok(announcement(m, q.user));
        });
        erp("PUT", "announcement/{id}/read", q -> read("messages", q.p("id"), true));
        erp("PUT", "announcement/{id}/up", q -> top(q, "1"));
        erp("PUT", "announcement/{id}/down", q -> top(q, "0"));
        erp("PUT", "announcement/{id}/delete", q -> {
            if (!manager(q.user)) return fail("无删除权限");
            return STORE.delete("messages", q.p("id")) ? new Reply(200, envelope(1000, 200, "删除成功")) : fail("公告不存在");
        });
        // 获客宝 pushes and web chats (HkbnMsgActivity, index 1 and 2): the agent's crm_pushes, newest first, and CrmRoutes' dialogs
        erp("GET", "new_crm/pushList", q -> {
            List<JsonObject> rs = STORE.list("crm_pushes", p -> Store.str(q.user, "id").equals(Store.str(p, "emp_id")));
            Collections.reverse(rs);
            return paged(rs, q);
        });
        erp("GET", "new_crm/im/list", CrmRoutes::dialogs);
    }

    private static boolean mine(JsonObject m, String me) {
        return Store.str(m, "agent_id") == null || me.equals(Store.str(m, "agent_id"));
    }

    /** The agent's inner messages (not 公告), newest first, as ErrorMsgResult rows. */
    private static List<JsonObject> inbox(Req q) {
        String me = Store.str(q.user, "id"), type = "all".equals(q.p("type")) ? null : q.p("type"), key = q.p("keyword"),
                status = "all".equals(q.p("status")) ? null : q.p("status");   // MsgListActivity's filters start at all
        List<JsonObject> rs = STORE.list("messages", m -> !"公告".equals(Store.str(m, "type")) && mine(m, me)
                && (empty(type) || type.equals(Store.str(m, "type")) || type.equals(Store.str(m, "relation_type")))
                && (empty(key) || (Store.str(m, "title") + Store.str(m, "content")).contains(key))
                && (empty(status) || status.equals("true".equals(Store.str(m, "is_read")) ? "已读" : "未读")));
        Collections.reverse(rs);
        rs.replaceAll(m -> {
            JsonObject r = m.deepCopy();
            r.addProperty("id", Store.str(m, "id"));
            r.addProperty("list_name", Objects.toString(Store.str(m, "type"), ""));
            r.addProperty("list_id", 0);
            r.addProperty("sender_name", Objects.toString(Store.str(m, "sender_name"), Objects.toString(Store.str(m, "agent_name"), "系统")));
            r.addProperty("receiver_name", agentName(q.user));
            r.addProperty("if_read", "true".equals(Store.str(m, "is_read")) ? "1" : "0");
            r.addProperty("relation_type", Objects.toString(Store.str(m, "relation_type"), ""));
            r.addProperty("relation_id", intOf(Store.str(m, "relation_id")));
            r.addProperty("report_created_at", Objects.toString(Store.str(m, "created_at"), ""));
            return r;
        });
        return rs;
    }

    private static JsonObject reply(int id, String content, String at, String sender, String senderId) {
        JsonObject r = new JsonObject(), s = new JsonObject(), role = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("content", Objects.toString(content, ""));
        r.addProperty("created_at", at);
        r.addProperty("created_at_for_humans", at);
        s.addProperty("id", intOf(senderId));
        s.addProperty("name", sender);
        s.addProperty("avatar", "");
        s.addProperty("role_id", 0);
        role.addProperty("id", 0);
        role.addProperty("name", "经纪人");
        s.add("role", role);
        r.add("sender", s);
        return r;
    }

    private static Reply read(String coll, String id, boolean read) {
        JsonObject f = new JsonObject();
        f.addProperty("is_read", read);
        return STORE.update(coll, id, f) == null ? fail("消息不存在") : new Reply(200, envelope(1000, 200, read ? "已读" : "已标记未读"));
    }

    private static JsonObject announcement(JsonObject m, JsonObject user) {
        JsonObject a = m.deepCopy(), perm = new JsonObject();
        boolean top = "1".equals(Store.str(m, "is_top"));
        a.addProperty("description", Objects.toString(Store.str(m, "content"), ""));
        a.addProperty("type", Objects.toString(Store.str(m, "announcement_type"), "通知"));
        a.addProperty("org_name", Objects.toString(Store.str(m, "agent_name"), ""));
        a.addProperty("is_top", top ? "1" : "0");
        a.addProperty("is_read", "true".equals(Store.str(m, "is_read")));
        a.addProperty("if_read", "true".equals(Store.str(m, "is_read")) ? "1" : "0");
        a.addProperty("is_popup", false);
        a.addProperty("keywords", "");
        a.addProperty("avatar", "");
        a.addProperty("mobile", "");
        a.addProperty("role_layer_id", "");
        if (!a.has("accessories") || !a.get("accessories").isJsonArray()) a.add("accessories", new JsonArray());
        perm.addProperty("if_top", manager(user) && !top);
        perm.addProperty("if_cancel_top", manager(user) && top);
        a.add("permissions", perm);
        return a;
    }

    private static Reply top(Req q, String top) {
        if (!manager(q.user)) return fail("无置顶权限");
        JsonObject f = new JsonObject();
        f.addProperty("is_top", top);
        return STORE.update("messages", q.p("id"), f) == null ? fail("公告不存在")
                : new Reply(200, envelope(1000, 200, "1".equals(top) ? "置顶成功" : "已取消置顶"));
    }

    static boolean manager(JsonObject user) {
        return user.has("if_manager") && user.get("if_manager").getAsBoolean();
    }

    // ---- work reports, call checks, knowledge base, call records ----

    private static void office() {
        // work reports (WorkTableActivity, WriteReportActivity, ReportDetailActivity, ReportDetailModifyActivity)
        erp("GET", "setting/work-daily", q -> {
            Reply r = doc("work_daily_setting").handle(q);
            r.body().addProperty("agent_position", !manager(q.user));   // an agent's list is his own; a manager's, his stores'
            return r;
        });
        erp("POST", "management/work-daily/index", q -> {
            String me = Store.str(q.user, "id"), status = q.p("status"), agent = q.p("agent_id");
            List<JsonObject> rs = STORE.list("work_dailies", w -> (manager(q.user) || me.equals(Store.str(w, "agent_id")))
                    && (empty(agent) || agent.equals(Store.str(w, "agent_id")))
                    && (empty(status) || status.equals(Store.str(w, "status")))
                    && inOrgs(q.params.get("org_id"), Store.str(w, "org_name")) && reportDated(w, q));
            Collections.reverse(rs);
            return paged(rs, q);
        });
        erp("POST", "management/work-daily/write", q -> {
            Reply r = doc("work_daily_template").handle(q);
            JsonObject u = new JsonObject();
            u.addProperty("name", agentName(q.user));
            u.addProperty("position", manager(q.user) ? "店长" : "经纪人");
            r.body().add("user", u);
            return r;
        });
        erp("POST", "management/work-daily", q -> {
            JsonObject w = body(q);
            if (!w.has("items") || !w.get("items").isJsonArray() || w.getAsJsonArray("items").size() == 0) return fail("请填写报告内容");
            String date = empty(Store.str(w, "report_date")) ? LocalDate.now().toString() : Store.str(w, "report_date");
            String me = Store.str(q.user, "id");
            if (STORE.first("work_dailies", x -> me.equals(Store.str(x, "agent_id")) && date.equals(Store.str(x, "reported_at"))) != null) {
                return new Reply(422, envelope(1001, 422, "该日期的报告已提交"));   // WriteReportActivity keeps the form on a non-200 answer
            }
            w.addProperty("reported_at", date);
            w.add("agent_id", q.user.get("id"));
            w.add("org_name", q.user.get("org_name"));
            w.addProperty("position_name", manager(q.user) ? "店长" : "经纪人");
            w.addProperty("posted_at", Store.now());
            w.addProperty("status", "待审核");
            w.addProperty("approver_name", "");
            w.addProperty("approve_at", "");
            w.addProperty("scores", 0);
            STORE.insert("work_dailies", w);
            return new Reply(200, envelope(1000, 200, "报告已提交"));
        });
        erp("GET", "management/work-daily/{id}", q -> report(q));
        erp("GET", "management/work-daily/{id}/edit", q -> report(q));
        erp("PUT", "management/work-daily/{id}/update", OfficeRoutes::updateReport);
        erp("DELETE", "management/work-daily/{id}", q -> {
            JsonObject w = STORE.find("work_dailies", q.p("id"));
            if (w == null) return fail("报告不存在");
            if (!Store.str(q.user, "id").equals(Store.str(w, "agent_id")) || !"待审核".equals(Store.str(w, "status"))) return fail("只能删除自己待审核的报告");
            STORE.delete("work_dailies", q.p("id"));
            return new Reply(200, envelope(1000, 200, "删除成功"));
        });
        // call quality checks (DhzjListActivity, DhzjDetailActivity) and the appeal from a detail hub
        erp("POST", "safety/list", q -> {
            List<JsonObject> rs = STORE.list("safety_callers", s -> (empty(q.p("status")) || q.p("status").equals(Store.str(s, "status")))
                    && (empty(q.p("level")) || q.p("level").equals(Store.str(s, "level")))
                    && (empty(q.p("category")) || q.p("category").equals(Store.str(s, "category")))
                    && (empty(q.p("apply_status")) || q.p("apply_status").equals(Store.str(s, "apply_status")))
                    && (empty(q.p("uuid")) || s.toString().contains(q.p("uuid"))));
            rs.sort((a, b) -> Objects.toString(Store.str(b, "forbid_at"), "").compareTo(Objects.toString(Store.str(a, "forbid_at"), "")));
            if ("asc".equals(q.p("direction"))) Collections.reverse(rs);
            rs.replaceAll(s -> { JsonObject r = s.deepCopy(); r.add("mobile", s.get("phone")); return r; });
            return paged(rs, q);
        });
        erp("POST", "safety/{id}/show", q -> {
            JsonObject s = STORE.find("safety_callers", q.p("id"));
            return s == null ? fail("记录不存在") : ok(safety(s, q.user));
        });
        erp("POST", "safety/{id}/logs", q -> {
            List<JsonObject> logs = STORE.list("safety_logs", l -> q.p("id").equals(Store.str(l, "safety_caller_id")));
            Collections.reverse(logs);
            Reply r = simplePage(logs, q, "page_size");
            JsonObject d = r.body().remove("data").getAsJsonObject();
            d.entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
            return r;
        });
        erp("POST", "safety/{id}/apply-log", q -> {
            List<JsonObject> logs = STORE.list("safety_logs", l -> q.p("id").equals(Store.str(l, "safety_caller_id")) && "申诉".equals(Store.str(l, "category")));
            return logs.isEmpty() ? fail("暂无申诉") : ok(logs.get(logs.size() - 1));
        });
        erp("POST", "safety/{id}/forbid", q -> safetyAction(q, "禁止拨打"));
        erp("POST", "safety/{id}/release", q -> safetyAction(q, "解除禁拨"));
        erp("POST", "safety/{id}/delay", q -> safetyAction(q, "延期禁拨"));
        erp("POST", "safety/{id}/do-apply", q -> safetyAction(q, "申诉"));
        erp("POST", "safety/{id}/apply", q -> {
            Reply r = safetyAction(q, "申诉");
            JsonObject d = new JsonObject();
            d.addProperty("message", r.body().get("message").getAsString());
            r.body().add("data", d);
            return r;
        });
        // knowledge base (ZskActivity, ZskDetailActivity, ZskFbActivity, ZskBjActivity, ZskcgxActivity)
        erp("GET", "help/config", doc("help_config"));
        erp("POST", "help/index", q -> {
            String me = Store.str(q.user, "id"), status = empty(q.p("status")) ? "completed" : q.p("status");
            List<JsonObject> rs = STORE.list("helps", h -> status.equals(Store.str(h, "status"))
                    && (!"saved".equals(status) || me.equals(Store.str(h, "agent_id")))
                    && (empty(q.p("category")) || q.p("category").equals(Store.str(h, "category")))
                    && (empty(q.p("type")) || q.p("type").equals(Store.str(h, "type")))
                    && (empty(q.p("keywords")) || (Store.str(h, "title") + Store.str(h, "content")).contains(q.p("keywords"))));
            Collections.reverse(rs);
            return paged(rs, q);
        });
        erp("GET", "help/show/{id}", q -> {
            JsonObject h = help(q.p("id"));
            if (h == null) return fail("内容不存在");
            h.addProperty("if_download", true);
            if (!h.has("accessories") || !h.get("accessories").isJsonArray()) h.add("accessories", new JsonArray());
            return ok(h);
        });
        erp("POST", "help/store", q -> {
            JsonObject h = body(q);
            if (empty(Store.str(h, "title"))) return fail("请填写标题");
            if (empty(Store.str(h, "content"))) return fail("请填写内容");
            h.add("agent_id", q.user.get("id"));
            JsonObject saved = STORE.insert("helps", h);
            JsonObject f = new JsonObject();
            f.addProperty("uuid", "help-" + Store.str(saved, "id"));
            STORE.update("helps", Store.str(saved, "id"), f);
            return new Reply(200, envelope(1000, 200, "saved".equals(Store.str(h, "status")) ? "已存入草稿箱" : "发布成功"));
        });
        erp("PUT", "help/update/{id}", q -> {
            JsonObject h = help(q.p("id"));
            if (h == null) return fail("内容不存在");
            STORE.update("helps", Store.str(h, "id"), body(q));
            return new Reply(200, envelope(1000, 200, "保存成功"));
        });
        erp("PUT", "help/update-status/{id}", q -> {
            JsonObject h = help(q.p("id")), f = new JsonObject();
            if (h == null) return fail("内容不存在");
            f.addProperty("status", "completed");
            STORE.update("helps", Store.str(h, "id"), f);
            return new Reply(200, envelope(1000, 200, "发布成功"));
        });
        erp("DELETE", "help/delete/{id}", q -> {
            JsonObject h = help(q.p("id"));
            if (h == null) return fail("内容不存在");
            STORE.delete("helps", Store.str(h, "id"));
            return new Reply(200, envelope(1000, 200, "删除成功"));
        });
        // call records (NewCallRecordActivity)
        erp("GET", "setting/tracking-call", doc("call_setting"));
        erp("POST", "call/index-upgrade", q -> {
            String me = Store.str(q.user, "id");
            List<JsonObject> rs = STORE.list("calls", c -> (manager(q.user) || me.equals(Store.str(c, "agent_id")))
                    && (empty(q.p("category")) || q.p("category").equals(Store.str(c, "category")))
                    && (empty(q.p("type")) || q.p("type").equals(Store.str(c, "type"))));
            Collections.reverse(rs);
            return paged(rs, q);
        });
    }

    private static Reply report(Req q) {
        JsonObject w = STORE.find("work_dailies", q.p("id"));
        if (w == null) return fail("报告不存在");
        boolean mine = Store.str(q.user, "id").equals(Store.str(w, "agent_id")), pending = "待审核".equals(Store.str(w, "status"));
        boolean approver = manager(q.user) && !mine;
        JsonObject d = w.deepCopy(), p = new JsonObject();
        p.addProperty("if_edit", (mine && pending) || approver);
        p.addProperty("if_edit_content", mine && pending);
        p.addProperty("if_edit_score", approver);
        p.addProperty("if_edit_feedback", approver);
        p.addProperty("if_delete", mine && pending);
        p.addProperty("if_approve", approver && pending);
        d.add("permissions", p);
        if (!d.has("items") || !d.get("items").isJsonArray()) d.add("items", new JsonArray());
        return ok(d);
    }

    /** The author edits a pending report; a manager scores it, which approves it. */
    private static Reply updateReport(Req q) {
        JsonObject w = STORE.find("work_dailies", q.p("id"));
        if (w == null) return fail("报告不存在");
        boolean mine = Store.str(q.user, "id").equals(Store.str(w, "agent_id"));
        JsonObject f = new JsonObject();
        if (q.params.has("items")) f.add("items", q.params.get("items"));
        if (manager(q.user) && !mine) {
            f.addProperty("scores", q.num("scores", 0));
            f.addProperty("status", "已审核");
            f.addProperty("approver_name", agentName(q.user));
            f.addProperty("approve_at", Store.now());
        } else if (!mine || !"待审核".equals(Store.str(w, "status"))) {
            return new Reply(200, envelope(1001, 1001, "已审核的报告不能修改"));
        }
        STORE.update("work_dailies", q.p("id"), f);
        return report(q);
    }

    private static JsonObject safety(JsonObject s, JsonObject user) {
        JsonObject d = s.deepCopy(), action = new JsonObject();
        boolean forbidden = "禁拨".equals(Store.str(s, "status")), applying = "1".equals(Store.str(s, "apply_status"));
        action.addProperty("do_apply", forbidden && !applying);
        action.addProperty("do_access", manager(user) && applying);
        action.addProperty("do_release", manager(user));
        action.addProperty("do_delay", manager(user) && forbidden);
        d.add("action", action);
        List<JsonObject> logs = STORE.list("safety_logs", l -> Store.str(s, "id").equals(Store.str(l, "safety_caller_id")));
        d.add("log", logs.isEmpty() ? obj("{\"content\": \"\", \"created_at\": \"\", \"agent\": {\"name\": \"\"}}") : logs.get(logs.size() - 1));
        return d;
    }

    /** 禁止拨打 / 解除禁拨 / 延期禁拨 by a manager, 申诉 by anyone; each is logged. */
    private static Reply safetyAction(Req q, String what) {
        JsonObject s = STORE.find("safety_callers", q.p("id"));
        if (s == null) return fail("记录不存在");
        String reason = Objects.toString(q.p("reason"), Objects.toString(q.p("content"), ""));
        if (reason.isBlank()) return fail("请填写原因");
        JsonObject f = new JsonObject();
        switch (what) {
            case "申诉" -> {
                if ("1".equals(Store.str(s, "apply_status"))) return fail("已提交申诉，请等待处理");
                f.addProperty("apply_status", "1");
            }
            case "禁止拨打" -> {
                if (!manager(q.user)) return fail("无操作权限");
                f.addProperty("status", "禁拨");
                f.addProperty("level", Objects.toString(q.p("level"), "high"));
                f.addProperty("forbid_reason", reason);
                f.addProperty("forbid_at", Objects.toString(q.p("forbid_started_at"), Store.now()));
                f.addProperty("forbid_stoped_at", Objects.toString(q.p("forbid_stoped_at"), ""));
            }
            case "解除禁拨" -> {
                if (!manager(q.user)) return fail("无操作权限");
                f.addProperty("status", "正常");
                f.addProperty("apply_status", "0");
            }
            default -> {
                if (!manager(q.user)) return fail("无操作权限");
                if (empty(q.p("forbid_stoped_at"))) return fail("请选择延期时间");
                f.addProperty("forbid_stoped_at", q.p("forbid_stoped_at"));
            }
        }
        STORE.update("safety_callers", q.p("id"), f);
        JsonObject l = new JsonObject(), agent = new JsonObject();
        l.addProperty("safety_caller_id", q.p("id"));
        l.addProperty("category", what);
        l.addProperty("content", what + "：" + reason);
        agent.addProperty("name", agentName(q.user));
        l.add("agent", agent);
        STORE.insert("safety_logs", l);
        return new Reply(200, envelope(1000, 200, "申诉".equals(what) ? "申诉已提交" : "操作成功"));
    }

    private static JsonObject help(String idOrUuid) {
        return idOrUuid == null ? null : STORE.first("helps", h -> idOrUuid.equals(Store.str(h, "id")) || idOrUuid.equals(Store.str(h, "uuid")));
    }

    // ---- people: profile, password, contacts, org and agent pickers, trail, statistics, feedback, releases ----

    private static void people() {
        erp("GET", "my", q -> {
            JsonObject d = new JsonObject();
            d.add("user_info", q.user.get("user_info"));
            return ok(d);
        });
        open("POST", ERP + "new-reset", q -> password(q, false));               // ChangeAndResetPwdActivity: change
        open("POST", ERP + "reset", q -> password(q, true));
        erp("PUT", "organization/agent/{id}/agentCancelNumber", q -> {           // SettingActivity 注销
            if (!Store.str(q.user, "id").equals(q.p("id"))) return fail("只能注销自己的账号");
            JsonObject f = new JsonObject();
            f.addProperty("password", "");
            f.addProperty("cancelled", true);
            STORE.update("users", q.p("id"), f);
            TOKENS.values().removeIf(q.p("id")::equals);
            return new Reply(200, envelope(1000, 200, "账号已注销"));
        });
        erp("GET", "n-common/get_agent_crm_info", q -> {                          // BindSmallProgramActivity
            JsonObject b = STORE.first("crm_binds", x -> Store.str(q.user, "id").equals(Store.str(x, "agent_id")));
            Reply r = ok(null);
            JsonObject crm = new JsonObject();
            crm.addProperty("is_bind", b != null);
            crm.addProperty("bind_status", b != null ? "已绑定" : "未绑定");
            crm.addProperty("title", "三方平台");
            crm.addProperty("mnp_bind_url", "https://wap.example/crm/bind?agent=" + Store.str(q.user, "id"));
            r.body().add("crm", crm);
            r.body().addProperty("path", "");
            r.body().addProperty("wechat_official_account_is_bind", false);
            return r;
        });
        erp("PUT", "n-common/unbind_agent_crm", q -> {
            JsonObject b = STORE.first("crm_binds", x -> Store.str(q.user, "id").equals(Store.str(x, "agent_id")));
            if (b == null) return fail("尚未绑定");
            STORE.delete("crm_binds", Store.str(b, "id"));
            return new Reply(200, envelope(1000, 200, "解绑成功"));
        });
        erp("POST", "common/icon_order", q -> {                                   // AllYingyongActivity: the home shortcut tiles, in order
            JsonObject o = STORE.first("icon_orders", x -> Store.str(q.user, "id").equals(Store.str(x, "agent_id"))), f = new JsonObject();
            f.add("agent_id", q.user.get("id"));
            f.add("params", q.params.has("params") ? q.params.get("params") : new JsonArray());
            if (o == null) STORE.insert("icon_orders", f); else STORE.update("icon_orders", Store.str(o, "id"), f);
            return new Reply(200, envelope(1000, 200, "保存成功"));
        });
        erp("POST", "common/feedback", q -> {
            if (empty(q.p("decription"))) return fail("请填写反馈内容");
            JsonObject f = body(q);
            f.add("agent_id", q.user.get("id"));
            STORE.insert("feedbacks", f);
            return new Reply(200, envelope(1000, 200, "感谢您的反馈"));
        });
        open("GET", "/api/v1/getVersion", q -> {                                 // http://updates.example
            List<JsonObject> rs = releases();
            Collections.reverse(rs);
            JsonObject b = envelope(20000, 200, "success");
            JsonArray items = new JsonArray();
            for (JsonObject r : rs) if (Objects.toString(q.p("platform"), "android").equals(Store.str(r, "platform"))) items.add(release(r));
            b.addProperty("total", items.size());
            b.add("items", items);
            return new Reply(200, b);
        });
        open("POST", "/api/v1/showVersion/{id}", q -> {
            JsonObject r = releases().stream().filter(x -> Objects.equals(q.p("id"), Store.str(x, "id"))).findFirst().orElse(null);
            if (r == null) return new Reply(200, envelope(20001, 200, "版本不存在"));
            JsonObject b = envelope(20000, 200, "success");
            release(r).entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
            b.add("feature", r.get("feature"));
            return new Reply(200, b);
        });
        // web login by QR code (HomeFragment1 scan -> ConfirmLoginActivity): the scanned uuid waits for the agent's
        // confirmation; confirming issues the web session's token (kept with the uuid for the web page to take)
        erp("POST", "qrcode-scan", q -> {
            if (empty(q.p("uuid"))) return fail("二维码无效");
            JsonObject l = STORE.first("qrcode_logins", x -> q.p("uuid").equals(Store.str(x, "uuid"))), f = new JsonObject();
            if (l != null && !"scanned".equals(Store.str(l, "status"))) return fail("二维码已失效，请刷新后重试");
            f.addProperty("uuid", q.p("uuid"));
            f.addProperty("status", "scanned");
            f.add("agent_id", q.user.get("id"));
            if (l == null) STORE.insert("qrcode_logins", f); else STORE.update("qrcode_logins", Store.str(l, "id"), f);
            return new Reply(200, envelope(1000, 200, "扫码成功"));
        });
        erp("POST", "qrcode-auth", q -> qrLogin(q, "authorized"));
        erp("POST", "qrcode-cancle", q -> qrLogin(q, "cancelled"));
        // contacts (ContactsActivity2, AgentDetailCpActivity)
        erp("POST", "organization/agent/newIndex", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : agents(q)) {
                JsonObject a = new JsonObject(), i = u.getAsJsonObject("user_info");
                a.add("id", u.get("id"));
                a.add("name", i.get("name"));
                a.add("avatar", i.get("avatar"));
                a.addProperty("position_name", manager(u) ? "店长" : "经纪人");
                a.add("org_name", u.get("org_name"));
                String py = Objects.toString(Store.str(u, "pinyin"), "#");
                a.addProperty("key", py.substring(0, 1).toUpperCase());
                a.addProperty("is_first_key", rows.stream().noneMatch(x -> Store.str(x, "key").equals(py.substring(0, 1).toUpperCase())));
                rows.add(a);
            }
            return ok(Store.array(rows));
        });
        erp("POST", "organization/agent/viewAgentMobile", q -> {
            JsonObject u = STORE.find("users", q.p("agent_id"));
            if (u == null) return fail("经纪人不存在");
            Reply r = new Reply(200, envelope(1000, 200, ""));
            r.body().add("mobile", u.getAsJsonObject("user_info").get("mobile"));
            return r;
        });
        erp("GET", "organization/agent/{id}", q -> {
            JsonObject u = STORE.find("users", q.p("id"));
            if (u == null) return fail("经纪人不存在");
            JsonObject i = u.getAsJsonObject("user_info"), d = new JsonObject(), perm = new JsonObject(), at = new JsonObject();
            d.add("id", u.get("id"));
            d.add("name", i.get("name"));
            d.add("org", u.get("org_name"));
            d.add("org_list", u.get("org_name"));
            d.addProperty("position", manager(u) ? "店长" : "经纪人");
            d.addProperty("role", manager(u) ? "管理员" : "经纪人");
            d.add("avatar", i.get("avatar"));
            d.add("star", i.get("star"));
            d.add("mobile", i.get("mobile"));
            d.addProperty("weixin", "");
            String worked = Objects.toString(Store.str(i, "worked_at"), LocalDate.now().toString());
            at.addProperty("date", worked + " 00:00:00.000000");
            at.addProperty("timezone_type", 3);
            at.addProperty("timezone", "Asia/Shanghai");
            d.add("worked_at", at);
            d.addProperty("worked_years", Math.max(0, LocalDate.now().getYear() - Integer.parseInt(worked.substring(0, 4))));
            boolean locked = "true".equals(Store.str(u, "locked"));
            perm.addProperty("lock", manager(q.user) && !locked);
            perm.addProperty("unlock", manager(q.user) && locked);
            d.add("permission", perm);
            return ok(d);
        });
        erp("PUT", "organization/agent/{id}/putLock", q -> {
            if (!manager(q.user)) return fail("无操作权限");
            JsonObject u = STORE.find("users", q.p("id"));
            if (u == null) return fail("经纪人不存在");
            JsonObject f = new JsonObject();
            boolean locked = !"true".equals(Store.str(u, "locked"));
            f.addProperty("locked", locked);
            STORE.update("users", q.p("id"), f);
            return new Reply(200, envelope(1000, 200, locked ? "已锁定" : "已解锁"));
        });
        erp("POST", "organization/agent/index", q -> {                           // TrackRecordActivity1 跟进人
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : agents(q)) rows.add(agentRow(u));
            Reply r = paged(rows, q);
            r.body().add("agents", r.body().remove("data"));
            return r;
        });
        // org and agent pickers (DepartmentAgentActivity, DepartmentAgentPuActivity, the department pickers)
        erp("POST", "org/agent", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : agents(q)) rows.add(agentRow(u));
            Reply r = ok(null);
            r.body().add("agents", Store.array(rows));
            return r;
        });
        erp("POST", "org/tree", q -> ok(tree(0, empty(q.p("keywords")) ? null : q.p("keywords"))));
        erp("POST", "org/special_tree", q -> {
            Reply r = ok(tree(0, null));
            JsonObject org = STORE.find("orgs", q.p("org_id"));
            if (org != null) r.body().add("downData", node(org, null));
            return r;
        });
        erp("POST", "org/index", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : STORE.list("orgs", o -> empty(q.p("layer")) || q.p("layer").equals(Store.str(o, "layer")))) {
                JsonObject r = new JsonObject(), info = new JsonObject();
                r.add("id", o.get("id"));
                r.add("name", o.get("name"));
                info.addProperty("latitude", Store.str(o, "latitude"));
                info.addProperty("longitude", Store.str(o, "longitude"));
                r.add("info", info);
                rows.add(r);
            }
            return paged(rows, q);
        });
        erp("GET", "org/store/{id}", q -> {
            JsonObject o = STORE.find("orgs", q.p("id"));
            if (o == null) return fail("门店不存在");
            JsonObject d = new JsonObject(), src = new JsonObject(), cli = new JsonObject();
            d.add("id", o.get("id"));
            d.add("name", o.get("name"));
            d.add("address", o.get("address"));
            d.addProperty("latitude", Double.parseDouble(Store.str(o, "latitude")));
            d.addProperty("longitude", Double.parseDouble(Store.str(o, "longitude")));
            List<JsonObject> staff = STORE.list("users", u -> q.p("id").equals(Store.str(u.getAsJsonObject("user_info"), "org_id")));
            src.addProperty("sale", STORE.list("houses", h -> "出售".equals(Store.str(h, "category"))).size());
            src.addProperty("rent", STORE.list("houses", h -> "出租".equals(Store.str(h, "category"))).size());
            cli.addProperty("sale", STORE.list("clients", c -> "求购".equals(Store.str(c, "type")) && staff.stream().anyMatch(u -> Store.str(u, "id").equals(Store.str(c, "agent_id")))).size());
            cli.addProperty("rent", STORE.list("clients", c -> "求租".equals(Store.str(c, "type")) && staff.stream().anyMatch(u -> Store.str(u, "id").equals(Store.str(c, "agent_id")))).size());
            d.add("source", src);
            d.add("client", cli);
            return ok(d);
        });
        // house roles picked in SelectHouseOrgActivity / SelectHouseRemindActivity, kept in the house's assigners
        erp("PUT", "source/{id}/update-verify", q -> role(q, "核盘人", true));
        erp("PUT", "source/{id}/update-protector", q -> role(q, "维护人", true));
        erp("PUT", "source/{id}/update-open-upgrade", q -> role(q, empty(q.p("category")) ? "开盘人" : q.p("category") + "开盘人", true));
        erp("POST", "source/{id}/updatePriceRole", q -> role(q, "议价人", false));
        erp("POST", "source/{id}/sourceCustomRole", q -> role(q, Objects.toString(q.p("category"), "自定义角色"), false));
        erp("PUT", "source/{id}/sourceCustomRole/{role}", q -> role(q, Objects.toString(q.p("category"), "自定义角色"), false));
        erp("PUT", "survey/update-agent/{id}", q -> {                            // 实勘人 of a survey
            JsonObject u = STORE.find("users", q.p("agent_id"));
            if (u == null) return fail("请选择经纪人");
            JsonObject f = new JsonObject();
            f.add("agent_id", u.get("id"));
            f.addProperty("agent_name", agentName(u));
            if (STORE.update("surveys", q.p("id"), f) == null) return fail("实勘不存在");
            Reply r = new Reply(200, envelope(1000, 200, "修改成功"));
            r.body().addProperty("agent_name", agentName(u));
            return r;
        });
        // trail map (MyTrailActivity2): follow-ups that carry a position
        erp("POST", "tracking/trail", q -> {   // the agent (or orgs), the day or this week/month/quarter, the kinds and types
            String agent = q.p("agent_id"), day = q.p("start_at");
            LocalDate now = LocalDate.now(), monday = now.minusDays(now.getDayOfWeek().getValue() - 1);
            String orgs = String.valueOf(q.params.get("org_id")), kinds = String.valueOf(q.params.get("sponsor_types")),
                    ct = String.valueOf(q.params.get("client_trace_types")), st = String.valueOf(q.params.get("source_trace_types"));
            boolean anyType = kinds.contains("\"") || ct.contains("trace_types\":[\"") || st.contains("trace_types\":[\"");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> ts = STORE.list("traces", t -> {
                JsonObject u = STORE.find("users", Store.str(t, "agent_id"));
                String at = Objects.toString(Store.str(t, "created_at"), ""), type = "\"" + Store.str(t, "type") + "\"";
                LocalDate d = at.length() < 10 ? LocalDate.MIN : LocalDate.parse(at.substring(0, 10));
                boolean client = "clients".equals(Store.str(t, "trackable_type"));
                return !empty(Store.str(t, "sponsor_pos_cox")) && (empty(agent) ? !orgs.contains("\"") || u != null
                        && orgs.contains("\"" + Store.str(u.getAsJsonObject("user_info"), "org_id") + "\"") : agent.equals(Store.str(t, "agent_id")))
                        && (empty(day) || at.startsWith(day))
                        && (!"true".equals(q.p("current_week")) || !d.isBefore(monday) && d.isBefore(monday.plusDays(7)))
                        && (!"true".equals(q.p("current_month")) || d.getYear() == now.getYear() && d.getMonth() == now.getMonth())
                        && (!"true".equals(q.p("current_quarter")) || d.getYear() == now.getYear() && (d.getMonthValue() - 1) / 3 == (now.getMonthValue() - 1) / 3)
                        && (!anyType || (client ? kinds.contains("\"client\"") || ct.contains(type) : kinds.contains("\"source\"") || st.contains(type)));
            });
            Collections.reverse(ts);
            for (JsonObject t : ts) {
                JsonObject r = new JsonObject(), s = new JsonObject();
                r.add("id", t.get("id"));
                r.add("agent_id", t.get("agent_id"));
                r.addProperty("org_name", Store.str(t, "agent_org") + " " + Store.str(t, "agent_name"));
                r.add("reverse_org_name", t.get("agent_org"));
                r.addProperty("category", "clients".equals(Store.str(t, "trackable_type")) ? "客源" : "房源");
                r.addProperty("sponsor_type", Store.str(t, "trackable_type"));
                r.addProperty("sponsor_id", intOf(Store.str(t, "id")));   // the row opens the trace's detail by this id
                r.add("sponsor_uuid", t.get("target_uuid"));
                r.addProperty("come_from", "跟进");
                s.add("title", t.get("sponsor"));
                s.add("summary", t.get("description"));
                s.add("description", t.get("description"));
                s.add("date", t.get("created_at"));
                s.add("address", t.get("sponsor_address"));
                s.add("type", t.get("type"));
                s.add("type_name", t.get("type_name"));
                s.add("trace_type", t.get("type_name"));
                s.add("trace_summary", t.get("description"));
                s.add("sponsor_pos_cox", t.get("sponsor_pos_cox"));
                s.add("sponsor_pos_coy", t.get("sponsor_pos_coy"));
                s.add("trace_pos", new JsonArray());
                r.add("sponsor", s);
                rows.add(r);
            }
            return paged(rows, q);
        });
        // work statistics (TongjiHouseActivity, TongjiClientActivity, TongjiTuozhanActivity)
        erp("GET", "setting/jifen-config", doc("jifen_config"));
        erp("GET", "setting/get-doing-drop-down", doc("doing_drop_down"));
        erp("POST", "management/get-doing-logs", OfficeRoutes::doingLogs);
    }

    private static Reply qrLogin(Req q, String status) {
        JsonObject l = STORE.first("qrcode_logins", x -> Objects.equals(q.p("uuid"), Store.str(x, "uuid")));
        if (l == null || !"scanned".equals(Store.str(l, "status"))) return fail("二维码已失效，请重新扫码");
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        if ("authorized".equals(status)) f.addProperty("token", issueToken(q.user));
        STORE.update("qrcode_logins", Store.str(l, "id"), f);
        return new Reply(200, envelope(1000, 200, "authorized".equals(status) ? "登录成功" : "已取消登录"));
    }

    /** Puts the picked agent (agent_id, org_id as one id or a list) into the house's assigners as category,
     *  replacing the one holding it; answers ModifyAgentRes (data.assigners) or a plain success. */
    private static Reply role(Req q, String category, boolean withAssigners) {
        JsonObject h = STORE.find("houses", q.p("id")), u = STORE.find("users", q.p("agent_id"));
        if (h == null) return fail("房源不存在");
        if (u == null) return fail("请选择经纪人");
        JsonArray old = h.has("assigners") && h.get("assigners").isJsonArray() ? h.getAsJsonArray("assigners") : new JsonArray(), now = new JsonArray();
        for (JsonElement e : old) if (!category.equals(Store.str(e.getAsJsonObject(), "category"))) now.add(e);
        JsonObject a = new JsonObject();
        a.addProperty("id", now.size() + 1);
        a.addProperty("category", category);
        a.addProperty("agent_id", Store.str(u, "id"));
        a.add("org_name", u.get("org_name"));
        a.addProperty("org_full", Store.str(u, "org_name") + " " + agentName(u));
        a.addProperty("created_at", Store.now());
        now.add(a);
        JsonObject f = new JsonObject();
        f.add("assigners", now);
        STORE.update("houses", q.p("id"), f);
        Reply r = new Reply(200, envelope(1000, 200, "修改成功"));
        if (withAssigners) {
            JsonObject d = new JsonObject();
            d.add("assigners", now);
            r.body().add("data", d);
        }
        return r;
    }

    /** ChangeAndResetPwdActivity: new-reset checks the old password; reset checks the SMS code (StartRoutes sends it). */
    private static Reply password(Req q, boolean byCode) {
        String mobile = q.p("mobile"), pw = q.p("password");
        JsonObject u = STORE.first("users", x -> mobile != null && mobile.equals(Store.str(x, "mobile")));
        if (u == null) return fail("该手机号未注册");
        if (byCode) {
            List<JsonObject> codes = STORE.list("verify_codes", c -> mobile.equals(Store.str(c, "mobile")));
            if (codes.isEmpty() || !Store.str(codes.get(codes.size() - 1), "verify_code").equals(q.p("verify_code"))) return fail("验证码错误");
            codes.forEach(c -> STORE.delete("verify_codes", Store.str(c, "id")));
        } else if (!Objects.equals(q.p("old_password"), Store.str(u, "password"))) {
            return fail("原密码错误");
        }
        if (pw == null || pw.length() < 6 || pw.length() > 16) return fail("请输入6-16位新密码");
        if (!pw.equals(q.p("password_confirmation"))) return fail("两次输入的密码不一致");
        JsonObject f = new JsonObject();
        f.addProperty("password", pw);
        STORE.update("users", Store.str(u, "id"), f);
        TOKENS.values().removeIf(Store.str(u, "id")::equals);                    // logged in elsewhere: log in again
        return new Reply(200, envelope(1000, 200, "密码修改成功，请重新登录"));
    }

    /** The releases (StartRoutes' app_releases, oldest first), numbered by position where they carry no id. */
    private static List<JsonObject> releases() {
        List<JsonObject> rs = STORE.list("app_releases", x -> true);
        for (int i = 0; i < rs.size(); i++) if (Store.str(rs.get(i), "id") == null) rs.get(i).addProperty("id", i + 1);
        return rs;
    }

    private static JsonObject release(JsonObject r) {
        JsonObject i = new JsonObject();
        i.addProperty("id", Store.str(r, "id"));
        i.addProperty("title", "V" + Store.str(r, "version"));
        i.addProperty("tag", Store.str(r, "version"));
        i.addProperty("content", Objects.toString(Store.str(r, "feature"), ""));
        i.addProperty("link", Objects.toString(Store.str(r, "download_url"), ""));
        i.addProperty("created_at", Objects.toString(Store.str(r, "updated_at"), ""));
        return i;
    }

    /** Agents (users) in the asked orgs (org_id list), matching name/keyword; cancelled accounts left out. */
    private static List<JsonObject> agents(Req q) {
        String key = !empty(q.p("name")) ? q.p("name") : q.p("keyword");
        JsonElement orgs = q.params.get("org_id");
        return STORE.list("users", u -> !"true".equals(Store.str(u, "cancelled"))
                && (empty(key) || agentName(u).contains(key) || Store.str(u, "mobile").contains(key))
                && (orgs == null || !orgs.isJsonArray() || orgs.getAsJsonArray().size() == 0
                    || orgs.toString().contains("\"" + Store.str(u.getAsJsonObject("user_info"), "org_id") + "\"")));
    }

    private static JsonObject agentRow(JsonObject u) {
        JsonObject a = u.getAsJsonObject("user_info").deepCopy();
        a.add("id", u.get("id"));
        a.addProperty("alias", Store.str(u, "id"));
        a.add("org_name", u.get("org_name"));
        a.addProperty("position", manager(u) ? "店长" : "经纪人");
        a.addProperty("role_id", manager(u) ? 1 : 2);
        a.addProperty("status", "在职");
        a.addProperty("agentId", Store.str(u, "id"));
        a.addProperty("agentName", agentName(u));
        a.addProperty("orgId", Store.str(a, "org_id"));
        a.addProperty("url", "");
        a.addProperty("agent_url", Store.str(a, "my_url"));
        a.remove("org");
        return a;
    }

    /** The org tree under parent (0: the top), each node with its children and agent count. */
    private static JsonArray tree(int parent, String keywords) {
        JsonArray out = new JsonArray();
        for (JsonObject o : STORE.list("orgs", o -> parent == Integer.parseInt(Objects.toString(Store.str(o, "parent_id"), "0")))) {
            JsonObject n = node(o, keywords);
            if (keywords == null || Store.str(o, "name").contains(keywords) || n.getAsJsonArray("children").size() > 0) out.add(n);
        }
        return out;
    }

    private static JsonObject node(JsonObject o, String keywords) {
        JsonObject n = new JsonObject();
        int id = o.get("id").getAsInt();
        n.addProperty("id", id);
        n.add("name", o.get("name"));
        n.addProperty("path", Objects.toString(Store.str(o, "path"), String.valueOf(id)));
        n.addProperty("level", Integer.parseInt(Objects.toString(Store.str(o, "level"), "1")));
        n.addProperty("is_store", "店".equals(Store.str(o, "layer")));
        n.addProperty("agent_count", String.valueOf(STORE.list("users", u -> String.valueOf(id).equals(Store.str(u.getAsJsonObject("user_info"), "org_id"))).size()));
        JsonArray dn = new JsonArray();
        dn.add(o.get("name"));
        n.add("display_name", dn);
        n.add("children", tree(id, keywords));
        return n;
    }

    /** HcStaticalEntity: per agent, the follow-ups, viewings and clients of the period as scores. */
    private static Reply doingLogs(Req q) {
        String from = Objects.toString(q.p("start_at"), ""), to = Objects.toString(q.p("end_at"), "");
        JsonArray rows = new JsonArray();
        int index = 0;
        for (JsonObject u : agents(q)) {
            if (!empty(q.p("agent_id")) && !q.p("agent_id").equals(Store.str(u, "id"))) continue;
            String id = Store.str(u, "id");
            List<JsonObject> ts = STORE.list("traces", t -> id.equals(Store.str(t, "agent_id")) && within(t, from, to));
            long client = ts.stream().filter(t -> "clients".equals(Store.str(t, "trackable_type"))).count();
            long source = ts.size() - client;
            long dk = ts.stream().filter(t -> "带看".equals(Store.str(t, "type_name"))).count();
            long newClients = STORE.list("clients", c -> id.equals(Store.str(c, "agent_id")) && within(c, from, to)).size();
            JsonObject r = new JsonObject(), a = new JsonObject(), d = new JsonObject();
            r.addProperty("index", ++index);
            a.addProperty("id", id);
            a.addProperty("name", agentName(u));
            a.addProperty("alter", Store.str(u, "org_name"));
            a.addProperty("agent_count", "1");
            a.add("way", new JsonArray());
            r.add("agent", a);
            r.addProperty("scored_at", to.isEmpty() ? LocalDate.now().toString() : to);
            long total = source + client + dk + newClients;
            r.addProperty("scores", String.valueOf(total));
            d.addProperty("total_scores", String.valueOf(total));
            d.addProperty("source_scores", String.valueOf(source));
            d.addProperty("client_scores", String.valueOf(client + dk + newClients));
            d.addProperty("expand_scores", "0");
            d.addProperty("key_scores", "0");
            d.addProperty("sale_trace", String.valueOf(source));
            d.addProperty("sale_trace_scores", String.valueOf(source));
            d.addProperty("sale_dk", String.valueOf(dk));
            d.addProperty("all", String.valueOf(newClients));
            d.addProperty("all_dk", String.valueOf(dk));
            d.add("params", new JsonArray());
            r.add("data", d);
            rows.add(r);
        }
        return ok(rows);
    }

    /** 部门 (org_id, a list): the report's org (org_name) is one picked or a store under one; none sent passes. */
    private static boolean inOrgs(JsonElement ids, String orgName) {
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return true;
        JsonObject o = STORE.first("orgs", x -> Objects.equals(Store.str(x, "name"), orgName));
        for (int up = 0; o != null && up < 10; up++, o = STORE.find("orgs", Objects.toString(Store.str(o, "parent_id"), ""))) {
            for (JsonElement id : ids.getAsJsonArray()) if (id.isJsonPrimitive() && id.getAsString().equals(Store.str(o, "id"))) return true;
        }
        return false;
    }

    /** 更多's 日期: date_type names the date (posted_at, reported_at) or a period up to today (today, week, month, on
     *  posted_at), within 起/止 (the list sends the 1st of last month to today at first). */
    private static boolean reportDated(JsonObject w, Req q) {
        String type = Objects.toString(q.p("date_type"), ""), from = Objects.toString(q.p("start_at"), ""), to = Objects.toString(q.p("end_at"), "");
        String at = Objects.toString(Store.str(w, "reported_at".equals(type) ? "reported_at" : "posted_at"), "");
        at = at.substring(0, Math.min(10, at.length()));
        LocalDate today = LocalDate.now();
        String since = "today".equals(type) ? today.toString() : "week".equals(type) ? today.with(java.time.DayOfWeek.MONDAY).toString()
                : "month".equals(type) ? today.withDayOfMonth(1).toString() : "";
        return (from.isEmpty() || at.compareTo(from) >= 0) && (to.isEmpty() || at.compareTo(to) <= 0) && (since.isEmpty() || at.compareTo(since) >= 0);
    }

    private static boolean within(JsonObject r, String from, String to) {
        String at = Objects.toString(Store.str(r, "created_at"), "");
        return (from.isEmpty() || at.compareTo(from) >= 0) && (to.isEmpty() || at.substring(0, Math.min(10, at.length())).compareTo(to) <= 0);
    }

    // ---- shared: settings documents, places, uploads ----

    private static void shared() {
        erp("GET", "setting/org-permission", doc("org_permission"));
        erp("GET", "setting/required", doc("required_options"));
        erp("GET", "common/province", q -> ok(Store.array(STORE.list("provinces", x -> true))));
        erp("GET", "common/province/{id}/city", q -> ok(Store.array(STORE.list("cities", c -> q.p("id").equals(Store.str(c, "province_id"))))));
        erp("GET", "common/city/{id}/district", q -> ok(Store.array(STORE.list("districts", d -> q.p("id").equals(Store.str(d, "city_id"))))));
        erp("GET", "common/district/{id}/business", q -> ok(Store.array(STORE.list("businesses", b -> q.p("id").equals(Store.str(b, "district_id"))))));
        erp("GET", "common/business/{id}/community", q -> ok(Store.array(STORE.list("communities", c -> q.p("id").equals(Store.str(c, "business_id"))))));
        // a building's units and a unit's floors (LookHouseActivity's non-system houses), from MviRoutes' ridgepole_units
        erp("GET", "common/ridgepole/{id}/unity", q -> {
            List<JsonObject> us = STORE.list("ridgepole_units", u -> q.p("id").equals(Store.str(u, "ridgepole_id")));
            us.forEach(u -> u.remove("floors"));
            return places(us);
        });
        erp("GET", "common/unity/{id}/floor", q -> {
            JsonObject u = STORE.find("ridgepole_units", q.p("id"));
            List<JsonObject> fs = new ArrayList<>();
            if (u != null && u.has("floors")) for (JsonElement e : u.getAsJsonArray("floors")) { JsonObject f = e.getAsJsonObject(); f.remove("doors"); fs.add(f); }
            return places(fs);
        });
        erp("POST", "common/upload", OfficeRoutes::upload);
        erp("POST", "common/upload-mulit", OfficeRoutes::upload);
        erp("POST", "survey/upload", OfficeRoutes::upload);
        erp("POST", "source/upload-common-video", OfficeRoutes::upload);
    }

    /** UnitList / FloorList: the rows, and manual entry allowed. */
    private static Reply places(List<JsonObject> rows) {
        Reply r = ok(Store.array(rows));
        r.body().add("config", obj("{\"if_manual\": true, \"if_manual_message\": \"\", \"if_unit\": true, \"if_unit_message\": \"\"}"));
        return r;
    }

    /** Each uploaded file (Req keeps it as its upload address) as one entry in the shapes the screens read;
     *  an agents upload becomes the agent's avatar. */
    private static Reply upload(Req q) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : q.params.entrySet()) {
            List<JsonElement> vs = new ArrayList<>();
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(vs::add); else vs.add(e.getValue());
            for (JsonElement v : vs) {
                if (!v.isJsonPrimitive() || !v.getAsString().startsWith(UPLOAD)) continue;
                String url = v.getAsString(), name = url.substring(UPLOAD.length());
                JsonObject f = new JsonObject();
                f.addProperty("id", out.size() + 1);
                f.addProperty("url", url);
                f.addProperty("name", name);
                f.addProperty("title", name);
                f.addProperty("ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                f.addProperty("cover", url);
                f.addProperty("finished_url", url);
                f.addProperty("list_url", url);
                f.addProperty("avatar", url);
                f.addProperty("link", url);
                f.addProperty("create_at", Store.now());
                f.addProperty("created_at", Store.now());
                f.addProperty("can_delete", true);
                f.addProperty("is_upload", true);
                out.add(f);
            }
        }
        if (out.size() == 0) return fail("请选择文件");
        if ("agents".equals(q.p("type")) && !empty(q.p("id"))) {
            JsonObject u = STORE.find("users", q.p("id"));
            if (u != null) {
                JsonObject info = u.getAsJsonObject("user_info"), f = new JsonObject();
                info.addProperty("avatar", Store.str(out.get(0).getAsJsonObject(), "url"));
                f.add("user_info", info);
                STORE.update("users", q.p("id"), f);
            }
        }
        return ok(out);
    }

    // ---- helpers ----

    private static JsonObject body(Req q) {
        JsonObject b = q.params.deepCopy();
        List.of("current_version", "current_system", "device_category").forEach(b::remove);
        return b;
    }

    private static JsonObject withData(JsonObject body, JsonElement data) {
        body.add("data", data);
        return body;
    }

    private static int intOf(String s) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return 0; }
    }
}
