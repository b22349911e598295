// Stand-in for the app's backend (not the real server): 获客宝, the agent's online store (CrmRequest,
// {link}new_crm/...) and the older lead chat of the CRM host (HkbRequest, /api/...). Each agent has
// one store (crm_stores) with its auto replies; its visitors (crm_customers: detail, tags, top,
// black list, marks, link to a private client, visit track crm_tracks), the chat history
// (crm_messages, by customer_uuid), push notices (crm_pushes), common phrases, the houses that can
// be put in the store (crm_sources, in_store) and the shared houses (crm_shares). The agent is never
// a member (is_vip "0"): calling a visitor is refused with the app's membership notice.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import static stubserver.StubServer.*;

final class CrmRoutes {
    private static final String CRM = "new_crm/";
    private static final String MEMBER_ONLY = "请您到电脑端百宝箱获客宝栏目开通会员";

    private CrmRoutes() { }

    static void register() {
        // the store: HkbnListActivity, HkbListCpActivity header, HkbNetWorkInfoCpActivity
        erp("GET", CRM + "firstPageAgentInfo", CrmRoutes::store);
        erp("GET", CRM + "getAgentStoreSetting", CrmRoutes::store);
        erp("POST", CRM + "updateAgentStoreSetting", CrmRoutes::saveStore);
        // auto replies (HkbAutoReplyCpActivity, HkbAddAutoReplyCpActivity)
        erp("GET", CRM + "shopAutoReplies", q -> ok(Store.array(mine(q, "crm_auto_replies", r -> true))));
        erp("POST", CRM + "shopAutoReplies", CrmRoutes::addReply);
        erp("PUT", CRM + "shopAutoReplies", CrmRoutes::editReply);
        erp("DELETE", CRM + "shopAutoReplies", q -> ownedDelete(q, "crm_auto_replies", q.p("id")));
        erp("POST", CRM + "setShopDefaultAutoReply", q -> defaultReply(q, q.p("id")));
        erp("PUT", CRM + "setDefaultAutoAnswer/{id}", q -> defaultReply(q, q.p("id")));
        // common phrases (HkbCyyActivity, HkbAddCyyActivity, the chat)
        erp("GET", CRM + "commonWords", q -> {
            List<JsonObject> ws = mine(q, "crm_common_words", r -> true);
            ws.sort(Comparator.comparing(r -> !"1".equals(Store.str(r, "is_top"))));
            return ok(Store.array(ws));
        });
        erp("POST", CRM + "commonWords", CrmRoutes::addWords);
        erp("PUT", CRM + "commonWords/{id}", CrmRoutes::editWords);
        erp("DELETE", CRM + "commonWords/{id}", q -> ownedDelete(q, "crm_common_words", q.p("id")));
        erp("PUT", CRM + "topCommonWords/{id}", CrmRoutes::topWords);
        // visitors (HkbNetClientListActivity, HkbnClientDetailActivity and its tabs, HkbDetailCpActivity)
        erp("GET", CRM + "customerTags", q -> ok(Store.array(STORE.list("crm_customer_tags", r -> true))));
        erp("POST", CRM + "getCustomList", CrmRoutes::visitors);
        erp("GET", CRM + "customerDetail/{id}", q -> withVisitor(q, c -> spread(c)));
        erp("GET", CRM + "history/{id}", q -> withVisitor(q, c -> history(q, c)));
        erp("GET", CRM + "analyze/{id}", q -> withVisitor(q, CrmRoutes::analyze));
        erp("GET", CRM + "matchSource/{id}", q -> withVisitor(q, c -> matchSource(q)));
        erp("GET", CRM + "relationshipMap/{id}", q -> withVisitor(q, c -> relations(q, c)));
        erp("GET", CRM + "blackList", CrmRoutes::blackList);
        erp("POST", CRM + "black/{id}", q -> setVisitor(q, f -> {
            boolean black = "true".equals(q.p("is_black"));
            f.addProperty("is_black", black ? "1" : "0");
            f.addProperty("black_time", black ? Store.now() : "");
        }, "操作成功"));
        erp("POST", CRM + "top/{id}", q -> setVisitor(q, f -> f.addProperty("is_top", "true".equals(q.p("is_top")) ? "1" : "0"), "操作成功"));
        erp("POST", CRM + "sign/{id}", q -> setVisitor(q, f -> f.add("signs", q.params.has("signs") ? q.params.get("signs") : new JsonArray()), "标记成功"));
        erp("GET", CRM + "searchClient", CrmRoutes::searchClient);
        erp("POST", CRM + "relation/{id}/{client}", CrmRoutes::relate);
        erp("POST", CRM + "unrelation/{id}", q -> setVisitor(q, f -> {
            f.addProperty("is_relation", "0");
            f.addProperty("client_id", "");
        }, "已取消关联"));
        erp("POST", CRM + "callCustomer/{id}", q -> fail(MEMBER_ONLY));
        erp("POST", CRM + "storeLog/{id}", q -> {
            JsonObject log = new JsonObject();
            log.addProperty("agent_id", me(q));
            log.addProperty("customer_id", q.p("id"));
            log.addProperty("action", q.p("action"));
            STORE.insert("crm_store_logs", log);
            return ok(null);
        });
        erp("GET", CRM + "recent", CrmRoutes::recent);
        // messages (HkbnMsgChatActivity, HkbnClientDetailActivity; pushList and im/list of
        // HkbnMsgActivity are OfficeRoutes')
        erp("POST", CRM + "pushRead", CrmRoutes::pushRead);
        erp("GET", CRM + "im/message", q -> chat(q, q.p("customer_uuid")));
        erp("POST", CRM + "im/asRead", q -> asRead(q, q.p("uuid")));
        // houses of the store (HkbListCpActivity, HkbListFragment, MyHouseFragment, AddHouseFragment1)
        erp("GET", CRM + "config", doc("crm_config"));
        erp("GET", CRM + "getSourceCount", CrmRoutes::sourceCount);
        erp("GET", CRM + "getSourceList", q -> paged(sources(q, true), q));
        erp("POST", CRM + "mySourceList", q -> paged(sources(q, true), q));
        erp("POST", CRM + "addSourceOfList", q -> {   // rows to add carry the ERP house id, which addSourceToMyStore takes
            List<JsonObject> rs = sources(q, false);
            rs.forEach(s -> s.add("id", s.get("erp_id")));
            return paged(rs, q);
        });
        erp("POST", CRM + "addSourceToMyStore", q -> putInStore(q, true, "添加成功"));
        erp("DELETE", CRM + "deleteSourceFromMyStore", q -> putInStore(q, false, "删除成功"));
        erp("POST", CRM + "setMySource", CrmRoutes::setSource);
        // share records (HkbFxjlActivity: SaleFragment, RentFragment, XfFragment)
        erp("POST", CRM + "shareList", CrmRoutes::shares);
        // the older chat screen (HkbMsgDetailActivity) on the CRM host, with the CRM token
        open("POST", "/api/auth/loginByUuid", CrmRoutes::loginByUuid);
        route("GET", "/api/im/message", q -> chat(q, q.p("to_id")));
        route("POST", "/api/im/asRead", q -> {
            asRead(q, q.p("from_id"));
            return asRead(q, q.p("to_id"));
        });
    }

    // ---- helpers ----

    private static String me(Req q) { return Store.str(q.user, "id"); }

    private static List<JsonObject> mine(Req q, String coll, Predicate<JsonObject> more) {
        String me = me(q);
        return STORE.list(coll, r -> me.equals(Store.str(r, "agent_id")) && more.test(r));
    }

    private static JsonObject owned(Req q, String coll, String id) {
        JsonObject r = STORE.find(coll, id);
        return r != null && me(q).equals(Store.str(r, "agent_id")) ? r : null;
    }

    private static Reply ownedDelete(Req q, String coll, String id) {
        return owned(q, coll, id) != null && STORE.delete(coll, id) ? ok(null) : fail("记录不存在");
    }

    private static String nz(String s) { return s == null ? "" : s; }

    private static boolean has(String text, String key) {
        return key == null || key.isEmpty() || (text != null && text.contains(key));
    }

    /** A page of rows as data (page from the query, size from page_size / pageSize, else 10). */
    private static Reply paged(List<JsonObject> all, Req q) {
        int per = Math.max(1, q.num("page_size", q.num("pageSize", 10))), page = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
        return ok(Store.array(new ArrayList<>(rows)));
    }

    /** The record's fields beside the envelope, as the entities without a data field read them. */
    private static Reply spread(JsonObject rec) {
        Reply r = ok(null);
        rec.entrySet().forEach(e -> r.body().add(e.getKey(), e.getValue()));
        return r;
    }

    private interface VisitorAnswer { Reply answer(JsonObject customer) throws Exception; }
    private interface Fields { void fill(JsonObject f); }

    private static Reply withVisitor(Req q, VisitorAnswer a) throws Exception {
        JsonObject c = owned(q, "crm_customers", q.p("id"));
        return c == null ? fail("访客不存在") : a.answer(c);
    }

    private static Reply setVisitor(Req q, Fields fields, String message) {
        if (owned(q, "crm_customers", q.p("id")) == null) return fail("访客不存在");
        JsonObject f = new JsonObject();
        fields.fill(f);
        STORE.update("crm_customers", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, message));
    }

    // ---- the store ----

    /** The agent's store with today's counts, the auto replies and the default one; never a member. */
    private static Reply store(Req q) {
        String me = me(q), today = LocalDate.now().toString(), month = today.substring(0, 7);
        JsonObject s = STORE.first("crm_stores", r -> me.equals(Store.str(r, "agent_id")));
        if (s == null) s = new JsonObject();
        JsonObject info = q.user.getAsJsonObject("user_info");
        if (Store.str(s, "name") == null) s.add("name", info.get("name"));
        if (Store.str(s, "avatar") == null) s.add("avatar", info.get("avatar"));
        s.add("org_name", q.user.get("org_name"));
        s.addProperty("today_share_num", String.valueOf(mine(q, "crm_shares", r -> nz(Store.str(r, "created_at")).startsWith(today)).size()));
        s.addProperty("month_share_num", String.valueOf(mine(q, "crm_shares", r -> nz(Store.str(r, "created_at")).startsWith(month)).size()));
        s.addProperty("today_visitor_num", String.valueOf(mine(q, "crm_customers", r -> nz(Store.str(r, "last_visit_at")).startsWith(today)).size()));
        s.addProperty("today_care_num", String.valueOf(mine(q, "crm_tracks", r -> "收藏".equals(Store.str(r, "action"))
                && nz(Store.str(r, "date")).startsWith(today)).size()));
        List<JsonObject> replies = mine(q, "crm_auto_replies", r -> true);
        s.add("auto_res", Store.array(replies));
        s.addProperty("default_auto_reply", replies.stream().filter(r -> "1".equals(Store.str(r, "is_default")))
                .map(r -> nz(Store.str(r, "content"))).findFirst().orElse(""));
        s.addProperty("is_vip", "0");
        s.addProperty("vip_type", "");
        s.addProperty("vip_expire_at", "");
        return spread(s);
    }

    private static Reply saveStore(Req q) {
        String name = q.p("name");
        if (name == null || name.trim().isEmpty()) return fail("请填写网店名称");
        String me = me(q);
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("desc", nz(q.p("desc")));
        JsonObject s = STORE.first("crm_stores", r -> me.equals(Store.str(r, "agent_id")));
        if (s == null) {
            f.addProperty("agent_id", me);
            STORE.insert("crm_stores", f);
        } else {
            STORE.update("crm_stores", Store.str(s, "id"), f);
        }
        return new Reply(200, envelope(1000, 200, "保存成功"));
    }

    private static Reply addReply(Req q) {
        String content = q.p("content");
        if (content == null || content.trim().isEmpty()) return fail("请填写回复内容");
        JsonObject r = new JsonObject();
        r.addProperty("agent_id", me(q));
        r.addProperty("shop_id", nz(q.p("shop_id")));
        r.addProperty("content", content);
        r.addProperty("is_default", 0);
        String id = Store.str(STORE.insert("crm_auto_replies", r), "id");
        if (q.num("is_default", 0) == 1) defaultReply(q, id);
        return new Reply(200, envelope(1000, 200, "添加成功"));
    }

    private static Reply editReply(Req q) {
        String content = q.p("content");
        if (owned(q, "crm_auto_replies", q.p("id")) == null) return fail("记录不存在");
        if (content == null || content.trim().isEmpty()) return fail("请填写回复内容");
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        STORE.update("crm_auto_replies", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "修改成功"));
    }

    /** Makes reply id the agent's only default one. */
    private static Reply defaultReply(Req q, String id) {
        if (owned(q, "crm_auto_replies", id) == null) return fail("记录不存在");
        for (JsonObject r : mine(q, "crm_auto_replies", x -> true)) {
            JsonObject f = new JsonObject();
            f.addProperty("is_default", id.equals(Store.str(r, "id")) ? 1 : 0);
            STORE.update("crm_auto_replies", Store.str(r, "id"), f);
        }
        return new Reply(200, envelope(1000, 200, "设置成功"));
    }

    // ---- common phrases ----

    private static Reply addWords(Req q) {
        String content = q.p("content");
        if (content == null || content.trim().isEmpty()) return fail("请填写常用语");
        JsonObject w = new JsonObject();
        w.addProperty("agent_id", me(q));
        w.addProperty("content", content);
        w.addProperty("is_top", "0");
        STORE.insert("crm_common_words", w);
        return new Reply(200, envelope(1000, 200, "添加成功"));
    }

    private static Reply editWords(Req q) {
        String content = q.p("content");
        if (owned(q, "crm_common_words", q.p("id")) == null) return fail("常用语不存在");
        if (content == null || content.trim().isEmpty()) return fail("请填写常用语");
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        STORE.update("crm_common_words", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "修改成功"));
    }

    /** Pins the phrase, or unpins it when it is pinned. */
    private static Reply topWords(Req q) {
        JsonObject w = owned(q, "crm_common_words", q.p("id"));
        if (w == null) return fail("常用语不存在");
        boolean top = !"1".equals(Store.str(w, "is_top"));
        JsonObject f = new JsonObject();
        f.addProperty("is_top", top ? "1" : "0");
        STORE.update("crm_common_words", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, top ? "置顶成功" : "已取消置顶"));
    }

    // ---- visitors ----

    /** Visitors not black-listed, pinned first, then by last visit; filters: tags, type, search_value. */
    private static Reply visitors(Req q) {
        List<String> tags = new ArrayList<>();
        JsonElement t = q.params.get("tags");
        if (t != null && t.isJsonArray()) t.getAsJsonArray().forEach(e -> tags.add(e.getAsString()));
        String type = q.p("type"), key = q.p("search_value");
        List<JsonObject> cs = mine(q, "crm_customers", c -> !"1".equals(Store.str(c, "is_black"))
                && (type == null || type.isEmpty() || type.equals(Store.str(c, "type")))
                && (has(Store.str(c, "nickname"), key) || has(Store.str(c, "phone"), key))
                && (tags.isEmpty() || tags.stream().anyMatch(g -> c.toString().contains("\"" + g + "\""))));
        cs.sort(Comparator.comparing((JsonObject c) -> !"1".equals(Store.str(c, "is_top")))
                .thenComparing(c -> nz(Store.str(c, "last_visit_at")), Comparator.reverseOrder()));
        return paged(cs, q);
    }

    private static Reply blackList(Req q) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : mine(q, "crm_customers", c -> "1".equals(Store.str(c, "is_black")))) {
            JsonObject b = new JsonObject();
            b.add("id", c.get("id"));
            b.addProperty("customer_id", Store.str(c, "id"));
            b.add("nickname", c.get("nickname"));
            b.add("avatar", c.get("avatar"));
            b.add("black_time", c.get("black_time"));
            rows.add(b);
        }
        return ok(rows);
    }

    /** Visit summary of the visitor with its track, newest first. */
    private static Reply history(Req q, JsonObject c) {
        String id = Store.str(c, "id"), uuid = Store.str(c, "uuid");
        List<JsonObject> track = mine(q, "crm_tracks", r -> id.equals(Store.str(r, "customer_id")));
        track.sort(Comparator.comparing((JsonObject r) -> nz(Store.str(r, "date"))).reversed());
        JsonObject h = new JsonObject();
        h.add("id", c.get("id"));
        h.addProperty("relation_at", nz(Store.str(c, "relation_at")));
        h.addProperty("first_visit_at", nz(Store.str(c, "first_visit_at")));
        h.addProperty("lasted_visit", nz(Store.str(c, "last_visit_at")));
        h.addProperty("chat_count", String.valueOf(mine(q, "crm_messages", m -> Objects.equals(uuid, Store.str(m, "customer_uuid"))).size()));
        h.addProperty("view_source_count", String.valueOf(track.stream().filter(r -> "source".equals(Store.str(r, "sid_type"))).count()));
        h.addProperty("favorite_count", String.valueOf(track.stream().filter(r -> "收藏".equals(Store.str(r, "action"))).count()));
        h.add("track", Store.array(track));
        return spread(h);
    }

    private static Reply analyze(JsonObject c) {
        JsonObject a = new JsonObject();
        for (String k : List.of("buy_intention", "rent_intention", "community_history")) {
            if (c.has(k)) a.add(k, c.get(k));
        }
        if (!a.has("community_history")) a.add("community_history", new JsonArray());
        return spread(a);
    }

    /** Houses of the agent's store for the visitor: the newest num of each of sale and rent (2 unless sent). */
    private static Reply matchSource(Req q) {
        int num = Math.max(1, q.num("num", 2));
        JsonObject m = new JsonObject();
        m.addProperty("last_update_time", Store.now());
        for (String[] k : new String[][] {{"sale_source", "出售"}, {"lease_source", "出租"}}) {
            JsonArray hs = new JsonArray();
            List<JsonObject> inStore = mine(q, "crm_sources", s -> k[1].equals(Store.str(s, "category")) && "true".equals(Store.str(s, "in_store")));
            java.util.Collections.reverse(inStore);   // newest first
            for (JsonObject s : inStore) {
                if (hs.size() >= num) break;
                JsonObject h = new JsonObject();
                h.addProperty("id", Store.str(s, "erp_id"));
                h.addProperty("eid", Store.str(s, "erp_id"));
                for (String f : List.of("category", "cover", "community_name", "title", "tags", "price", "room", "square", "total", "district_name")) {
                    if (s.has(f)) h.add(f, s.get(f));
                }
                h.addProperty("type", k[1]);
                hs.add(h);
            }
            m.add(k[0], hs);
        }
        return spread(m);
    }

    /** The visitor, who shared the store to them (shared_by) and whom they shared it to. */
    private static Reply relations(Req q, JsonObject c) {
        JsonObject r = new JsonObject();
        r.add("first", person(c));
        JsonObject by = owned(q, "crm_customers", Store.str(c, "shared_by"));
        if (by != null) r.add("second", person(by));
        JsonArray third = new JsonArray();
        mine(q, "crm_customers", x -> Objects.equals(Store.str(c, "id"), Store.str(x, "shared_by"))).forEach(x -> third.add(person(x)));
        r.add("third", third);
        return spread(r);
    }

    private static JsonObject person(JsonObject c) {
        JsonObject p = new JsonObject();
        p.addProperty("id", Store.str(c, "id"));
        p.add("nickname", c.get("nickname"));
        p.add("avatar", c.get("avatar"));
        p.add("tags", c.has("tags_zh") ? c.get("tags_zh") : new JsonArray());
        return p;
    }

    /** The agent's private clients (客源) whose name or phone holds the keyword. */
    private static Reply searchClient(Req q) {
        String key = q.p("keyword"), me = me(q);
        JsonArray rows = new JsonArray();
        for (JsonObject c : STORE.list("clients", c -> me.equals(Store.str(c, "agent_id"))
                && (has(Store.str(c, "name"), key) || c.toString().contains(nz(key))))) {
            JsonObject r = new JsonObject();
            String id = Store.str(c, "id");
            r.addProperty("id", id);
            r.addProperty("uuid", nz(Store.str(c, "uuid")));
            r.addProperty("name", nz(Store.str(c, "name")));
            r.addProperty("type", nz(Store.str(c, "type")));
            r.addProperty("level", nz(Store.str(c, "client_level")));
            r.addProperty("from", nz(Store.str(c, "come_from")));
            r.addProperty("city", Store.str(q.user, "city_name"));
            String phone = "";
            JsonElement ms = c.get("mobiles");
            if (ms != null && ms.isJsonArray() && ms.getAsJsonArray().size() > 0 && ms.getAsJsonArray().get(0).isJsonObject()) {
                phone = nz(Store.str(ms.getAsJsonArray().get(0).getAsJsonObject(), "mobile"));
            }
            r.addProperty("phone", phone);
            r.addProperty("is_bind", !mine(q, "crm_customers", x -> id.equals(Store.str(x, "client_id"))).isEmpty());
            rows.add(r);
        }
        return ok(rows);
    }

    /** Links the visitor to the agent's private client {client}. */
    private static Reply relate(Req q) {
        JsonObject client = STORE.find("clients", q.p("client"));
        if (client == null || !me(q).equals(Store.str(client, "agent_id"))) return fail("客源不存在");
        return setVisitor(q, f -> {
            f.addProperty("is_relation", "1");
            f.addProperty("client_id", q.p("client"));
            f.addProperty("relation_at", Store.now());
        }, "关联成功");
    }

    /** Visitor dynamics: the track of all visitors, newest first, with the visitor's name and picture. */
    private static Reply recent(Req q) {
        List<JsonObject> rows = mine(q, "crm_tracks", r -> true);
        rows.sort(Comparator.comparing((JsonObject r) -> nz(Store.str(r, "date"))).reversed());
        for (JsonObject r : rows) {
            JsonObject c = STORE.find("crm_customers", Store.str(r, "customer_id"));
            if (c != null) {
                r.add("nickname", c.get("nickname"));
                r.add("avatar", c.get("avatar"));
            }
        }
        return paged(rows, q);
    }

    // ---- messages ----

    private static JsonObject customerOf(Req q, String uuid) {
        String me = me(q);
        return uuid == null ? null : STORE.first("crm_customers", c -> me.equals(Store.str(c, "agent_id")) && uuid.equals(Store.str(c, "uuid")));
    }

    private static Reply pushRead(Req q) {
        JsonElement ids = q.params.get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject p = STORE.find("crm_pushes", id.getAsString());
                if (p == null || !me(q).equals(Store.str(p, "emp_id"))) continue;
                JsonObject f = new JsonObject();
                f.addProperty("is_read", "1");
                STORE.update("crm_pushes", id.getAsString(), f);
            }
        }
        return ok(null);
    }

    /** One row per visitor the agent has talked with: the last message and the unread count
     *  (MsgEntity1, the shape of new_crm/im/list; not registered here, see OfficeRoutes). */
    static Reply dialogs(Req q) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        List<JsonObject> ms = mine(q, "crm_messages", r -> true);
        ms.sort(Comparator.comparing((JsonObject r) -> nz(Store.str(r, "sent_at"))).reversed());
        for (JsonObject m : ms) by.computeIfAbsent(nz(Store.str(m, "customer_uuid")), k -> new ArrayList<>()).add(m);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : by.entrySet()) {
            JsonObject last = e.getValue().get(0), row = new JsonObject();
            row.add("id", last.get("id"));
            row.addProperty("customer_uuid", e.getKey());
            row.add("content", last.get("content"));
            row.add("updated_at", last.get("sent_at"));
            row.addProperty("agent_unread", e.getValue().stream().filter(m -> "customer".equals(Store.str(m, "sender"))
                    && !"1".equals(Store.str(m, "is_read"))).count());
            JsonObject c = customerOf(q, e.getKey());
            if (c != null) {
                JsonObject p = person(c);
                p.add("uuid", c.get("uuid"));
                p.add("mobile", c.get("phone"));
                row.add("customer", p);
            }
            rows.add(row);
        }
        return paged(rows, q);
    }

    /** The chat with one visitor, newest first, 15 a page, with both sides' names and pictures. */
    private static Reply chat(Req q, String uuid) {
        List<JsonObject> ms = mine(q, "crm_messages", m -> Objects.equals(uuid, Store.str(m, "customer_uuid")));
        ms.sort(Comparator.comparing((JsonObject r) -> nz(Store.str(r, "sent_at"))).reversed());
        int page = Math.max(1, q.num("page", 1));
        JsonObject c = customerOf(q, uuid), info = q.user.getAsJsonObject("user_info");
        JsonArray rows = new JsonArray();
        for (JsonObject m : ms.subList(Math.min(ms.size(), (page - 1) * 15), Math.min(ms.size(), page * 15))) {
            m.addProperty("customer_name", c == null ? "" : nz(Store.str(c, "nickname")));
            m.add("agent_name", info.get("name"));
            rows.add(m);
        }
        Reply r = ok(rows);
        if (c != null) {
            JsonObject p = new JsonObject();
            p.add("avatar", c.get("avatar"));
            p.add("nickname", c.get("nickname"));
            p.add("mobile", c.get("phone"));
            p.add("uuid", c.get("uuid"));
            r.body().add("customer", p);
        }
        JsonObject a = new JsonObject();
        a.add("avatar", info.get("avatar"));
        a.add("nickname", info.get("name"));
        a.add("mobile", info.get("mobile"));
        a.add("uuid", info.get("uuid"));
        r.body().add("agent", a);
        return r;
    }

    /** Marks what the visitor uuid sent to the agent as read. */
    private static Reply asRead(Req q, String uuid) {
        for (JsonObject m : mine(q, "crm_messages", m -> uuid != null && uuid.equals(Store.str(m, "customer_uuid"))
                && "customer".equals(Store.str(m, "sender")))) {
            JsonObject f = new JsonObject();
            f.addProperty("is_read", "1");
            STORE.update("crm_messages", Store.str(m, "id"), f);
        }
        return ok(null);
    }

    /** HkbRequest.getToken: the CRM token of the agent with this uuid (TokenEntity.access_token). */
    private static Reply loginByUuid(Req q) {
        String uuid = q.p("uuid");
        JsonObject u = STORE.first("users", r -> uuid != null && uuid.equals(Store.str(r.getAsJsonObject("user_info"), "uuid")));
        if (u == null) return fail("经纪人不存在");
        JsonObject b = envelope(1000, 200, "success");
        b.addProperty("access_token", issueToken(u));
        return new Reply(200, b);
    }

    // ---- houses of the store ----

    private static Reply sourceCount(Req q) {
        JsonObject n = new JsonObject();
        for (String[] k : new String[][] {{"sale_count", "出售"}, {"lease_count", "出租"}, {"new_source_count", "新房"}}) {
            n.addProperty(k[0], String.valueOf(mine(q, "crm_sources", s -> k[1].equals(Store.str(s, "category"))
                    && "true".equals(Store.str(s, "in_store"))).size()));
        }
        return spread(n);
    }

    /** The agent's houses in the store (or the ones that can be added), pinned first; filters of
     *  MyHListParam / AddHListParam: category, search_value, is_top, is_agent_best, is_store_best (2),
     *  district_id, room. */
    private static List<JsonObject> sources(Req q, boolean inStore) {
        String category = q.p("category"), key = q.p("search_value");
        List<String> districts = strings(q, "district_id"), rooms = strings(q, "room");
        List<JsonObject> rs = mine(q, "crm_sources", s -> inStore == "true".equals(Store.str(s, "in_store"))
                && (category == null || category.isEmpty() || category.equals(Store.str(s, "category")))
                && (has(Store.str(s, "community_name"), key) || has(Store.str(s, "erp_id"), key))
                && (q.num("is_top", 0) != 1 || "true".equals(Store.str(s, "is_top")))
                && (q.num("is_agent_best", 0) == 0 || "true".equals(Store.str(s, "is_agent_best")))
                && (q.num("is_store_best", 0) != 2 || "true".equals(Store.str(s, "is_store_best")))
                && (districts.isEmpty() || districts.contains(Store.str(s, "district_id")))
                && (rooms.isEmpty() || rooms.contains(Store.str(s, "room"))));
        rs.sort(Comparator.comparing((JsonObject s) -> !"true".equals(Store.str(s, "is_top")))
                .thenComparing(s -> nz(Store.str(s, "updated_at")), Comparator.reverseOrder()));
        return rs;
    }

    private static List<String> strings(Req q, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = q.params.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        return out;
    }

    /** Puts the ERP houses ids (add list, the hub's 网店上架) into the store as the agent's crm_sources of the category,
     *  made from the house when it has none; or takes the crm_sources ids out (with their top and preferred marks). */
    private static Reply putInStore(Req q, boolean in, String message) {
        List<String> ids = strings(q, "ids");
        if (ids.isEmpty()) return fail("请选择房源");
        for (String erp : in ? List.copyOf(ids) : List.<String>of()) {
            ids.remove(erp);
            List<JsonObject> had = mine(q, "crm_sources", s -> erp.equals(Store.str(s, "erp_id")) && Objects.equals(q.p("category"), Store.str(s, "category")));
            JsonObject h = STORE.find("houses", erp);
            if (had.isEmpty() && h != null) had.add(STORE.insert("crm_sources", fromHouse(q, h)));
            if (!had.isEmpty()) ids.add(Store.str(had.get(0), "id"));
        }
        for (String id : ids) {
            if (owned(q, "crm_sources", id) == null) continue;
            JsonObject f = new JsonObject();
            f.addProperty("in_store", in);
            if (!in) {
                f.addProperty("is_top", false);
                f.addProperty("is_agent_best", false);
            }
            STORE.update("crm_sources", id, f);
        }
        return new Reply(200, envelope(1000, 200, message));
    }

    /** A crm_source of house h, shaped as the seeded ones. */
    private static JsonObject fromHouse(Req q, JsonObject h) {
        JsonObject s = new JsonObject();
        s.addProperty("agent_id", me(q));
        s.add("erp_id", h.get("id"));
        s.addProperty("category", q.p("category"));
        for (String[] k : new String[][] {{"community_name", "community_name"}, {"district_name", "district_name"}, {"district_id", "district_id"},
                {"house_type", "room_type"}, {"room", "room"}, {"area", "arch_square"}, {"cover", "img_url"}, {"title", "title"}}) {
            s.addProperty(k[0], nz(Store.str(h, k[1])));
        }
        s.addProperty("square", nz(Store.str(h, "arch_square")) + "㎡");
        s.addProperty("total", nz(Store.str(h, "price")) + nz(Store.str(h, "price_unit")));
        s.addProperty("price", Store.str(h, "unit_price") == null ? "" : Store.str(h, "unit_price") + "元/㎡");
        s.addProperty("current_price", "");
        s.add("tags", new JsonArray());
        for (String k : List.of("is_top", "is_agent_best", "is_store_best")) s.addProperty(k, false);
        return s;
    }

    /** SetHouseParam: column top or agent (preferred) set on the houses ids, or cleared when is_del. */
    private static Reply setSource(Req q) {
        String column = "top".equals(q.p("column")) ? "is_top" : "agent".equals(q.p("column")) ? "is_agent_best" : null;
        List<String> ids = strings(q, "ids");
        if (column == null || ids.isEmpty()) return fail("请选择房源");
        boolean set = !"true".equals(q.p("is_del"));
        for (String id : ids) {
            if (owned(q, "crm_sources", id) == null) continue;
            JsonObject f = new JsonObject();
            f.addProperty(column, set);
            STORE.update("crm_sources", id, f);
        }
        return new Reply(200, envelope(1000, 200, "设置成功"));
    }

    /** The agent's shared houses of one category, newest first; community_name / district_id / room filter. */
    private static Reply shares(Req q) {
        String category = q.p("category"), name = q.p("community_name"), district = q.p("district_id"), room = q.p("room");
        List<JsonObject> rs = mine(q, "crm_shares", s -> (category == null || category.isEmpty() || category.equals(Store.str(s, "category")))
                && has(Store.str(s, "community_name"), name)
                && (district == null || district.equals(Store.str(s, "district_id")))
                && (room == null || room.equals(Store.str(s, "room"))));
        rs.sort(Comparator.comparing((JsonObject s) -> nz(Store.str(s, "created_at"))).reversed());
        return paged(rs, q);
    }
}
