// Stand-in for the app's backend (not the real server): part P5's endpoints — sale/rent house lists,
// house detail, add/edit house, keys, viewing lists (看房单), surveys (实勘), the album review (相册), error
// reports (报错), photographer orders (摄影订单), warnings (预警) and the intel (情报, spider-source) screens.
// Records live in the Store (data/<collection>.json seeds). Shared with other parts: houses, look_source_orders
// (StartRoutes lists and updates the viewing lists), traces and error_reports (ClientRoutes writes the
// follow-ups and the error reports that the house screens send).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import static stubserver.StubServer.*;

final class HouseRoutes {
    private HouseRoutes() { }

    static void register() {
        // houses (HouseRequest)
        erp("POST", "source/list", HouseRoutes::houses);
        erp("GET", "source/{id}/upgrade", HouseRoutes::house);
        erp("GET", "source/{id}/getSourceOfBaseInfo", q -> top(STORE.find("houses", q.p("id"))));
        erp("POST", "source/getAppSourceAddConfig", doc("house_add_config"));
        erp("POST", "source/getAppCreateSourceOpenConfig", HouseRoutes::openConfig);
        erp("POST", "source/getAppCommunityHasMobile", q -> ok(null));
        erp("POST", "source/appCreateSource", HouseRoutes::createHouse);
        erp("GET", "source/getAppUpdateSourceInfo/{id}", HouseRoutes::editInfo);
        erp("POST", "source/updateAppUpdateSourceInfo/{id}", HouseRoutes::editHouse);
        erp("PUT", "n-source/{id}/mark", HouseRoutes::mark);
        erp("PUT", "source/{id}/invalid", q -> set("houses", q.p("id"), "sale_status", "无效"));
        // the detail hub's notes, owner contacts, description, role holders and lock (HouseRequest)
        erp("GET", "source/{id}/getSourceOfSummaryInfo", HouseRoutes::summary);
        erp("GET", "source/{id}/get-mobiles", HouseRoutes::mobiles);
        erp("PUT", "source/{id}/delete-owner", HouseRoutes::deleteOwner);
        erp("PUT", "source/{id}/owner-call", HouseRoutes::ownerCall);
        erp("POST", "source/{id}/updateNewSourceOwner", HouseRoutes::editOwner);
        erp("POST", "source/{id}/disableNewSourceOwner", HouseRoutes::enableOwner);
        erp("DELETE", "source/{id}/deleteNewSourceOwner", HouseRoutes::removeOwner);
        erp("GET", "source/{id}/getSourceOfDescriptionInfo", q -> top(STORE.find("houses", q.p("id"))));
        erp("PUT", "source/{id}/updateSourceOfDescription", q -> STORE.update("houses", q.p("id"), fields(q)) == null
                ? fail("房源不存在") : new Reply(200, envelope(1000, 200, "保存成功")));
        erp("GET", "source/{id}/newAllSourceAssigners", HouseRoutes::roles);
        erp("POST", "source/sourceCancelRole", HouseRoutes::cancelRole);
        erp("POST", "source/{id}/update-lock", HouseRoutes::lock);
        erp("PUT", "n-source/{id}/update-source-price", HouseRoutes::changePrice);
        erp("POST", "source/{id}/updateSourcePrice", HouseRoutes::updatePrice);
        erp("GET", "source/{id}/getNewSourceOwner", HouseRoutes::ownerMobiles);
        erp("PUT", "source/{id}/self-call", q -> {   // the agent's own line (the detail's callers) dials; an owner's direct line is not set up
            if (!"jjr".equals(q.p("type"))) return new Reply(200, envelope(1100, 200, "暂未配置电话线路"));
            Reply r = new Reply(200, envelope(1000, 200, "操作成功"));
            r.body().addProperty("caller_show", "95013100" + q.p("id"));
            r.body().addProperty("callSid", "CALL-S" + q.p("id"));
            r.body().addProperty("orderId", "ORDER-S" + q.p("id"));
            r.body().addProperty("mode", "");   // the dialer is handed the line (MakingCallDialog's 呼叫)
            return r;
        });
        erp("POST", "source/{id}/viewSourceWechat", HouseRoutes::viewWechat);
        erp("GET", "source/{id}/getAppSourcePics", HouseRoutes::pictures);
        erp("POST", "source/get-video-thumb-path", HouseRoutes::videos);
        erp("POST", "source/delete-source-video", HouseRoutes::deleteVideos);
        erp("POST", "source/{id}/view-mobile", HouseRoutes::viewMobile);
        erp("GET", "source/{id}/getSourceOfStatusInfo", HouseRoutes::statusInfo);
        erp("PUT", "source/{id}/updateSourcePriceAndStatus", HouseRoutes::saveStatus);
        erp("PUT", "source/{id}/newSourceOpen", q -> openSide(q, "sale_open".equals(q.p("category"))));
        erp("PUT", "source/{id}/cancel-open", HouseRoutes::cancelOpen);
        erp("POST", "source/{id}/againSourceOpen", q -> { boolean sale = "sale".equals(q.p("open_category"));   // a side whose opening was cancelled
            return closed(STORE.find("houses", q.p("id")), sale) ? openSide(q, sale) : fail("该房源无需重新开盘"); });
        erp("GET", "source/{id}/getAppSyncOfPlatform", HouseRoutes::syncs);
        erp("POST", "source/{id}/appSyncSourceToPlatform", HouseRoutes::sync);
        erp("POST", "source/get-source-media/{id}", HouseRoutes::media);
        erp("GET", "n-source/{id}/get-source-protector", HouseRoutes::protectors);
        erp("DELETE", "n-source/{id}/cancel-source-protector", HouseRoutes::cancelProtector);
        erp("POST", "source/source-circulation/{id}/second/{category}", HouseRoutes::circulation);
        // the community dictionary that add-house searches (DictionaryRequest)
        erp("GET", "dictionary", q -> page(q, STORE.list("communities", r -> has(Store.str(r, "title"), q.p("keyword")))));
        // keys (KeyRequest, SettingNetRequest)
        erp("GET", "setting/key", doc("key_settings"));
        erp("POST", "n-key/index", HouseRoutes::keys);
        erp("GET", "n-key/{id}", HouseRoutes::key);
        erp("PUT", "key/{sid}/store", HouseRoutes::addKey);
        erp("PUT", "key/{sid}/update", HouseRoutes::editKey);
        erp("PUT", "key/{id}/operate", q -> keyLog(q.p("id"), "status", q.p("status"), q.p("remark"), q));
        erp("PUT", "key/{id}/approve", q -> keyLog(q.p("id"), "approve_status", q.p("approve_status"), q.p("remark"), q));
        erp("POST", "n-key/{id}/cancel", q -> keyLog(q.p("id"), "status", "已注销", null, q));
        erp("DELETE", "key/{id}", delete("source_keys"));
        // viewing lists (KfdRequest; the own list and its update are in StartRoutes)
        erp("GET", "n-org/agent/system_look_source_order", q -> ok(withSources(STORE.list("system_look_source_orders", r -> true))));
        erp("GET", "n-org/agent/{id}/look_source_order_detail", HouseRoutes::kfd);
        erp("PUT", "n-org/agent/add_look_source_order", q -> ok(STORE.insert("look_source_orders", kfdRecord(q, fields(q)))));
        erp("DELETE", "n-org/agent/{id}/delete_look_source_order", delete("look_source_orders"));
        erp("PUT", "n-org/agent/{id}/add_system_look_source_order", HouseRoutes::copyKfd);
        erp("GET", "n-org/agent/common_word", HouseRoutes::words);
        erp("PUT", "n-org/agent/add_common_word", q -> { JsonObject w = fields(q); w.addProperty("is_top", "0");
            w.add("agent_id", q.user.get("id")); return ok(STORE.insert("common_words", w)); });
        erp("PUT", "n-org/agent/{id}/update_common_word", update("common_words"));
        erp("PUT", "n-org/agent/{id}/top_common_word", q -> { JsonObject w = STORE.find("common_words", q.p("id"));
            return w == null ? fail("记录不存在") : set("common_words", q.p("id"), "is_top", "1".equals(Store.str(w, "is_top")) ? "0" : "1"); });
        erp("DELETE", "n-org/agent/{id}/delete_common_word", delete("common_words"));
        // surveys (TrackRequest)
        erp("POST", "n-survey/index", HouseRoutes::surveys);
        erp("GET", "survey/show/{id}", HouseRoutes::survey);
        erp("GET", "survey/newShow/{id}", HouseRoutes::survey);
        erp("POST", "survey/newStore", HouseRoutes::addSurvey);
        erp("PUT", "survey/update/newStore/{id}", update("surveys"));
        erp("PUT", "survey/approve/{id}/status/{status}", q -> set("surveys", q.p("id"), "status",
                Map.of("valid", "有效", "invalid", "无效", "restore", "待审核").getOrDefault(q.p("status"), q.p("status"))));
        erp("DELETE", "survey/delete/{id}", delete("surveys"));
        // album review (HouseRequest source-album)
        erp("POST", "source-album/index", q -> page(q, STORE.list("source_albums", eq(q, "category")   // type is the number-search kind (房源编号), not the album's
                .and(in(q, "approve_status", "status")))));
        erp("GET", "source-album/{id}", HouseRoutes::album);
        erp("PUT", "source-album/{id}/accept", q -> set("source_albums", q.p("id"), "status", "有效"));
        erp("PUT", "source-album/{id}/rebut", q -> set("source_albums", q.p("id"), "status", "待审核"));
        erp("PUT", "source-album/{id}/invalid", q -> set("source_albums", q.p("id"), "status", "无效"));
        erp("DELETE", "source-album/{id}", delete("source_albums"));
        // error reports (ReportErrorMessageRequest, SettingNetRequest; ClientRoutes stores the reports in error_reports)
        erp("GET", "setting/report-error-message", q -> ok(Store.array(STORE.list("report_error_settings", r -> true))));
        erp("GET", "setting/{type}/report-type", q -> { JsonObject h = STORE.find("houses", q.p("type"));   // {type}: the house; the types of its category
            String c = h == null ? "出售" : Objects.toString(Store.str(h, "category"), "出售");
            JsonObject t = STORE.first("report_types", r -> c.equals(Store.str(r, "category")));
            return ok(t != null ? t : STORE.first("report_types", r -> true)); });
        erp("POST", "n-report-error-message/index", HouseRoutes::errors);
        erp("GET", "report-error-message/{id}", q -> { JsonObject r = STORE.find("error_reports", q.p("id"));
            return r == null ? fail("记录不存在") : ok(errorFacts(r)); });
        erp("PUT", "report-error-message/{id}/agree", q -> handle(q, "已同意"));
        erp("PUT", "report-error-message/{id}/reject", q -> handle(q, "已驳回"));
        // photographer orders (HouseRequest source/photographer)
        erp("POST", "source/photographer/index", q -> {                   // newest first, as the app's lists show them
            List<JsonObject> bills = STORE.list("photographer_bills", eq(q, "status", "photo_type"));
            Collections.reverse(bills);
            return page(q, bills);
        });
        erp("GET", "source/photographer/get-all-photographer", HouseRoutes::photographers);
        erp("POST", "source/photographer/store-bill", HouseRoutes::addBill);
        erp("GET", "source/photographer/handle-bill", q -> bill(q.p("bill_id"), "status",   // status carries the action's label
                Map.of("立即接单", "已接单", "拍摄完成", "已完成", "处理为爽约", "已爽约", "取消订单", "已取消")
                        .getOrDefault(q.p("status"), q.p("status")), "reason", q.p("reason")));
        erp("POST", "source/photographer/adjust-bill-time", q -> bill(q.p("bill_id"), "photographer_id", q.p("photographer_id"),
                "order_interval", q.p("day") + " " + q.p("interval")));
        erp("GET", "source/photographer-bill/{id}", HouseRoutes::billDetail);
        erp("GET", "source/photographer/get-day-data", HouseRoutes::dayData);
        erp("GET", "source/photographer/get-week-data", HouseRoutes::week);
        // warnings (WarningRequest)
        erp("POST", "warning/index", q -> ok(Store.array(STORE.list("warnings", eq(q, "type_class")))));
        erp("POST", "warning/detail", HouseRoutes::warningDetail);
        // intel (HouseRequest source/spider-source and its neighbours)
        erp("GET", "source/informationStatistics", HouseRoutes::intelStatistics);
        erp("GET", "source/getSearchCondition", q -> ok(STORE.first("spider_search_conditions", r -> true)));
        erp("POST", "source/spider-source", HouseRoutes::spiderSources);
        erp("GET", "source/matchingSpiderSource", HouseRoutes::matchingSpider);
        erp("GET", "source/{id}/spiderSourceInfo", q -> { JsonObject r = STORE.find("spider_sources", q.p("id"));
            return r == null ? fail("记录不存在") : ok(r); });
        erp("GET", "source/{id}/priceTrend", HouseRoutes::spiderPriceTrend);
        erp("GET", "source/getTagType", q -> ok(names(STORE.list("spider_tag_types", r -> true))));
        erp("POST", "source/addTagType", HouseRoutes::tag);
        erp("POST", "source/relationOutWebSource", q -> set("spider_sources", q.p("id"), "source_id", q.p("source_id")));
        erp("GET", "source/cancelOutWebSource", q -> set("spider_sources", q.p("id"), "source_id", ""));
        erp("GET", "source/marketDynamics", HouseRoutes::marketDynamics);
        erp("POST", "source/getSpiderPriceTrend", HouseRoutes::houseIntelTrend);
        erp("GET", "source/getSpiderLog/{id}", HouseRoutes::houseIntelLog);
        erp("GET", "source/getPriceNotice/{id}", HouseRoutes::houseIntelPrice);
        // p5a (wave 6): a community's buildings and a floor's doors (common/…, from ridgepoles and ridgepole_units; the units
        // and floors are in OfficeRoutes), the master data that 获取电话 reads (master_* seeds), the list search's
        // community → building → unit → room search and its recent communities, house schedules (ClientRoutes passes them)
        erp("GET", "common/community/{id}/ridgepole", q -> places(STORE.list("ridgepoles", r -> q.p("id").equals(Store.str(r, "community_id")))));
        erp("GET", "common/floor/{id}/door", q -> places(doors("ridgepole_units", f -> q.p("id").equals(Store.str(f, "id")))));
        erp("POST", "source/getAppMasterCommunity", HouseRoutes::masterCommunity);
        erp("GET", "common/community/{id}/masterRidgepole", q -> places(STORE.list("master_ridgepoles", r -> q.p("id").equals(Store.str(r, "master_community_id")))));
        erp("GET", "common/ridgepole/{id}/masterUnity", q -> places(units("master_units", q.p("id"))));
        erp("GET", "common/unity/{id}/masterFloor", q -> places(floors("master_units", q.p("id"))));
        erp("GET", "common/floor/{id}/masterDoor", q -> places(doors("master_units", f -> q.p("id").equals(Store.str(f, "unity_id")) && Objects.equals(q.p("floor_name"), Store.str(f, "lvname")))));
        erp("GET", "common/door/{id}/masterOwner", q -> { JsonObject d = doors("master_units", f -> true).stream().filter(x -> q.p("id").equals(Store.str(x, "id"))).findFirst().orElse(null);
            return d == null || !d.has("owner") ? fail("该房屋暂无业主信息") : ok(d.get("owner")); });
        erp("POST", "community/{id}/get_community_info", HouseRoutes::communityInfo);
    }

    // ---- shared helpers ----

    private static JsonObject fields(Req q) {
        JsonObject f = q.params.deepCopy();
        for (String k : List.of("current_version", "current_system", "device_category")) f.remove(k);
        return f;
    }

    /** A record's fields beside the envelope (entities that read them at the top level). */
    private static Reply top(JsonObject r) {
        if (r == null) return fail("记录不存在");
        Reply rep = ok(null);
        r.entrySet().forEach(e -> { if (!rep.body().has(e.getKey())) rep.body().add(e.getKey(), e.getValue()); });
        return rep;
    }

    private static Reply set(String coll, String id, String key, String value) {
        JsonObject f = new JsonObject();
        f.addProperty(key, value);
        JsonObject r = STORE.update(coll, id, f);
        return r == null ? fail("记录不存在") : ok(r);
    }

    /** Each named parameter that the request carries (non-empty text) must equal the record's field. */
    private static Predicate<JsonObject> eq(Req q, String... keys) {
        return r -> { for (String k : keys) { String v = q.p(k); if (v != null && !v.isEmpty() && !v.equals(Store.str(r, k))) return false; } return true; };
    }

    /** The request's list parameter (or comma text) must hold the record's field; no filter when absent or empty. */
    private static Predicate<JsonObject> in(Req q, String param, String field) {
        List<String> want = texts(q.params.get(param));
        return r -> want.isEmpty() || want.contains(Store.str(r, field));
    }

    private static List<String> texts(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString()); }
        else if (e.isJsonPrimitive()) { for (String s : e.getAsString().split(",")) if (!s.isEmpty()) out.add(s); }
        return out;
    }

    /** Paged answer like StubServer.list: data, meta.pagination, plus total/current_page for the older entities. */
    private static Reply page(Req q, List<JsonObject> all) {
        int per = Math.max(1, q.num("page_size", q.num("limit", q.num("per_page", 10)))), pg = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = all.subList(Math.min(all.size(), (pg - 1) * per), Math.min(all.size(), pg * per));
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("count", rows.size());
        p.addProperty("per_page", per);
        p.addProperty("current_page", pg);
        p.addProperty("total_pages", (all.size() + per - 1) / per);
        JsonObject meta = new JsonObject();
        meta.add("pagination", p);
        Reply r = ok(Store.array(rows));
        r.body().add("meta", meta);
        r.body().addProperty("total", String.valueOf(all.size()));
        r.body().addProperty("current_page", pg);
        return r;
    }

    private static String agentName(Req q) {
        return Store.str(q.user.getAsJsonObject("user_info"), "name");
    }

    private static double num(String s) {
        try { return Double.parseDouble(s); } catch (RuntimeException e) { return Double.NaN; }
    }

    /** Range {f, t} of the request against a numeric field; open ends pass. */
    private static boolean inRange(JsonElement range, String value) {
        if (range == null || !range.isJsonObject()) return true;
        double v = num(value), f = num(Store.str(range.getAsJsonObject(), "f")), t = num(Store.str(range.getAsJsonObject(), "t"));
        if (Double.isNaN(f) && Double.isNaN(t)) return true;
        return !Double.isNaN(v) && (Double.isNaN(f) || v >= f) && (Double.isNaN(t) || v <= t);
    }

    private static boolean has(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.contains(part));
    }

    private static void dflt(JsonObject r, String key, JsonElement value) {
        if (!r.has(key) || r.get(key).isJsonNull()) r.add(key, value);
    }

    private static JsonArray names(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(Store.str(r, "name")));
        return a;
    }

    // ---- houses ----

    /** 出售/出租 lists also hold 租售 houses; other categories (租售, 仅核盘, 暂缓) match as stored. */
    private static boolean category(String want, JsonObject r) {
        String c = Store.str(r, "category");
        if (want == null || want.isEmpty()) return true;
        if (("出售".equals(want) || "出租".equals(want)) && "租售".equals(c)) return true;
        return want.equals(c);
    }

    private static Reply houses(Req q) {
        List<String> statuses = texts(q.params.get("sale_status")), rooms = texts(q.params.get("room"));
        boolean marked = "true".equals(q.p("my_source"));                     // 收藏房源: the houses marked 关注
        String type = q.p("source_type");                                      // 1 residential, 2 office (写字楼)
        List<JsonObject> all = STORE.list("houses", r -> category(q.p("category"), r)
                && has(Store.str(r, "community_name"), q.p("community_name"))
                && (has(Store.str(r, "title"), q.p("keyWord")) || has(Store.str(r, "community_name"), q.p("keyWord")))
                && (statuses.isEmpty() || statuses.contains(Store.str(r, "sale_status")))
                && (rooms.isEmpty() || rooms.contains(Store.str(r, "room")))
                && inRange(q.params.get("price_range"), Store.str(r, "price"))
                && inRange(q.params.get("archsqure_range"), Store.str(r, "arch_square"))
                && (!marked || "true".equals(Store.str(r, "book_mark")))
                && has(Objects.toString(Store.str(r, HOLDER.getOrDefault(Objects.toString(q.p("open_way"), ""), "agent_id")), ""), q.p("agent_id"))
                && (!"1".equals(type) && !"2".equals(type) || type.equals(Objects.toString(Store.str(r, "source_type"), "1"))));
        Collections.reverse(all);
        all.removeIf(r -> !chosen(q, r));
        sort(q, all);
        for (JsonObject r : all) {
            if ("出租".equals(q.p("category")) && "租售".equals(Store.str(r, "category")) && r.has("lease_price")) {
                r.add("price", r.get("lease_price"));                          // the 出租 list's row reads a 租售 house's rent
                r.addProperty("price_unit", "元/月");
            }
            dflt(r, "door_detail", new JsonPrimitive(doorLine(r)));
            dflt(r, "tags", new JsonObject());
            dflt(r, "buttons", new JsonObject());
            rights(q, r).entrySet().forEach(e -> dflt(r, e.getKey(), e.getValue()));   // the row's 跟进, 改价 and 编辑
        }
        return page(q, all);
    }

    /** 角色人's type (open_way): the field holding the agent the filter names; the agent who entered the house opened it. */
    private static final Map<String, String> HOLDER = Map.of("verify_agent_id", "verify_agent_id", "protector_agent_id", "protector_agent_id");

    /** The list filter's other choices (HouseSearchParamNew), on the house's own fields and its records. */
    private static boolean chosen(Req q, JsonObject r) {
        String id = Store.str(r, "id");
        JsonObject c = communityOf(r);
        if (q.p("district_id") != null && !q.p("district_id").isEmpty() && (c == null || !q.p("district_id").equals(Store.str(c, "district_id")))) return false;
        if (!texts(q.params.get("business_id")).isEmpty() && (c == null || !texts(q.params.get("business_id")).contains(Store.str(c, "business_id")))) return false;
        if (!eq(q, "ridgepole_id", "door_name").test(r) || !same(q.p("ridgepole"), Store.str(r, "ridgepole_name")) || !same(q.p("unity"), Store.str(r, "unity_name"))) return false;
        if (!inRange(q.params.get("single_price_range"), Store.str(r, "unit_price")) || !inRange(q.params.get("floor_name"), Store.str(r, "floor_name"))) return false;
        for (String k : List.of("direction", "decoration_level", "level", "community_type", "arch_type")) if (!in(q, k, k).test(r)) return false;   // 新增房源 stores them
        if (!eq(q, "lease_type").test(r)) return false;
        List<String> tags = texts(q.params.get("tags_selected_list"));
        if (!tags.isEmpty() && !texts(r.get("tags")).containsAll(tags)) return false;
        String uuid = q.p("uuid");                                             // 编号类型: the house's number, or its owners' names / mobiles
        if (uuid != null && !uuid.isEmpty()) {
            String field = "业主手机号".equals(q.p("uuid_type")) ? "mobile" : "业主姓名".equals(q.p("uuid_type")) ? "username" : null;
            boolean hit = field == null && has(Store.str(r, "uuid"), uuid);
            for (JsonElement m : field != null && r.has("mobiles") && r.get("mobiles").isJsonArray() ? r.getAsJsonArray("mobiles") : new JsonArray())
                hit |= m.isJsonObject() && has(Store.str(m.getAsJsonObject(), field), uuid);
            if (!hit) return false;
        }
        if (!yes(q.p("is_sk"), "已实勘", "未实勘", !STORE.list("surveys", s -> id.equals(Store.str(s, "source_id"))).isEmpty())) return false;
        if (!yes(q.p("is_key"), "有", "无", !STORE.list("source_keys", k -> id.equals(Store.str(k, "source_id")) && !"已注销".equals(Store.str(k, "status"))).isEmpty())) return false;
        if (!yes(q.p("has_video"), "1", "2", !STORE.list("source_videos", v -> id.equals(Store.str(v, "source_id"))).isEmpty())) return false;
        if ("1".equals(q.p("is_panorama")) && (Store.str(r, "panorama_url") == null || Store.str(r, "panorama_url").isEmpty())) return false;
        boolean pics = false;                                                  // 有图片: a picture group holds a picture
        for (JsonElement g : r.has("edit_pics") && r.get("edit_pics").isJsonArray() ? r.getAsJsonArray("edit_pics") : new JsonArray())
            pics |= g.isJsonObject() && g.getAsJsonObject().has("pics") && g.getAsJsonObject().get("pics").isJsonArray() && g.getAsJsonObject().getAsJsonArray("pics").size() > 0;
        if ("1".equals(q.p("if_pic")) && !pics) return false;
        String type = q.p("date_type"), from = q.p("start_date"), to = q.p("end_date");   // 日期: 录入日期 (created_at) or 跟进日期 (followed_at)
        if (type != null && from != null && to != null) {
            String d = "followed_at".equals(type) ? followed(r) : Store.str(r, type);
            if (d == null || d.length() < 10 || d.substring(0, 10).compareTo(from) < 0 || d.substring(0, 10).compareTo(to) > 0) return false;
        }
        List<JsonObject> intel = STORE.list("spider_sources", s -> id.equals(Store.str(s, "source_id")));   // 关联情报 and their changes
        if (!yes(q.p("is_spider"), "已关联", "未关联", !intel.isEmpty())) return false;
        String change = q.p("is_spider_change");
        if (change != null && !"不限".equals(change)) {
            List<String> kinds = new ArrayList<>();
            intel.forEach(s -> { if (Store.str(s, "change_type") != null && !Store.str(s, "change_type").isEmpty()) kinds.add(Store.str(s, "change_type")); });
            boolean price = kinds.contains("降价") || kinds.contains("涨价"), down = kinds.contains("下架"), good = kinds.contains("必看好房");
            boolean hit = switch (change) {
                case "价格变动" -> price;
                case "房源下架" -> down;
                case "必看好房" -> good;
                case "其他变动" -> kinds.stream().anyMatch(k -> !List.of("降价", "涨价", "下架", "必看好房").contains(k));
                case "未变动" -> kinds.isEmpty();
                default -> true;
            };
            if (!hit) return false;
        }
        return true;
    }

    /** A two-way choice (有 / 无): kept where the record has it as the choice says; other values (不限) pass. */
    private static boolean yes(String want, String with, String without, boolean has) {
        return with.equals(want) ? has : !without.equals(want) || !has;
    }

    private static boolean same(String want, String own) {
        return want == null || want.isEmpty() || want.equals(own);
    }

    /** The house's latest follow-up (traces on it), else none. */
    private static String followed(JsonObject h) {
        return STORE.list("traces", t -> !"clients".equals(Store.str(t, "trackable_type")) && Objects.equals(Store.str(h, "id"), Store.str(t, "trackable_id")))
                .stream().map(t -> Store.str(t, "created_at")).filter(Objects::nonNull).max(String::compareTo).orElse(null);
    }

    /** 排序: order (price, unit_price, arch_square, lease_price, followed_at, verified_at, price_change, lease_price_change) by
     *  direction_x; houses without the field last. No order (or 默认排序) keeps the newest first. */
    private static void sort(Req q, List<JsonObject> all) {
        String by = q.p("order");
        if (by == null || !List.of("price", "unit_price", "arch_square", "lease_price", "followed_at", "verified_at", "price_change", "lease_price_change").contains(by)) return;
        boolean asc = "asc".equals(q.p("direction_x")), date = by.endsWith("_at");
        java.util.Comparator<String> cmp = date ? String::compareTo : (a, b) -> Double.compare(num(a), num(b));
        java.util.Comparator<String> dir = asc ? cmp : cmp.reversed();
        all.sort(java.util.Comparator.comparing((JsonObject r) -> {
            String v = switch (by) {
                case "followed_at" -> followed(r);
                case "verified_at" -> verified(r);
                case "price_change" -> change(r, "high_price");
                case "lease_price_change" -> change(r, "lease_price");
                default -> Store.str(r, by);
            };
            return v == null || v.isEmpty() || !date && Double.isNaN(num(v)) ? null : v;
        }, java.util.Comparator.nullsLast(dir)));
    }

    /** 核盘时间: when the house's 核盘人 was set (its assigners), else when it was entered (its 录入人 verified it). */
    private static String verified(JsonObject h) {
        String at = Store.str(h, "created_at");
        for (JsonElement a : h.has("assigners") && h.get("assigners").isJsonArray() ? h.getAsJsonArray("assigners") : new JsonArray())
            if ("核盘人".equals(Store.str(a.getAsJsonObject(), "category"))) at = Store.str(a.getAsJsonObject(), "created_at");
        return at;
    }

    /** 涨跌 of a price (high_price, lease_price): how far its 调价 records moved it (0 unchanged); none where the house has no such price. */
    private static String change(JsonObject h, String price) {
        if (Double.isNaN(num(Store.str(h, price)))) return null;
        double moved = 0;
        for (JsonElement c : h.has("price_changes") && h.get("price_changes").isJsonArray() ? h.getAsJsonArray("price_changes") : new JsonArray())
            if (price.equals(Store.str(c.getAsJsonObject(), "category"))) {
                double d = num(Store.str(c.getAsJsonObject(), "new_value")) - num(Store.str(c.getAsJsonObject(), "old_value"));
                if (!Double.isNaN(d)) moved += d;
            }
        return String.valueOf(moved);
    }

    /** What the agent may do with a house follows from it: the agent who entered it may key, follow up, edit,
     *  change its price and entrust it; a side is opened (开盘) while it is on sale or lease, not 无效 and not cancelled. */
    private static JsonObject rights(Req q, JsonObject h) {
        boolean own = Objects.equals(Store.str(q.user, "id"), Store.str(h, "agent_id"));
        String c = Objects.toString(Store.str(h, "category"), ""), status = Store.str(h, "sale_status");
        boolean valid = status != null && !"无效".equals(status);
        JsonObject p = new JsonObject();
        p.addProperty("sale_open", valid && (c.equals("出售") || c.equals("租售")) && !closed(h, true));
        p.addProperty("lease_open", valid && (c.equals("出租") || c.equals("租售")) && !closed(h, false));
        for (String k : List.of("if_trace", "if_view_trace", "if_edit", "if_edit_price", "if_edit_sale_price", "if_edit_lease_price", "if_add_key",
                "if_view_key", "if_add_survey", "if_view_survey", "if_add_sale_only", "if_add_lease_only", "if_view_only", "if_schedule",
                "if_mobile", "if_view_mobile", "if_create_sk", "if_upload_source_pic", "if_lock_can", "if_lock_cancel_can")) p.addProperty(k, own);
        p.addProperty("if_report", true);                                      // 报错 is for any agent's house
        p.addProperty("open_zhongqu_vr", true);                                // the company takes third-party VR shooting (第三方拍摄)
        for (String k : List.of("key_status", "survey_status", "only_status")) p.addProperty(k, "暂无");
        p.addProperty("is_call_owner", true);                                  // 电话 calls the owner through the company's line
        for (String k : List.of("if_trace_message", "if_edit_message", "if_edit_price_message", "if_schedule_message", "if_view_trace_message",
                "if_lock_message", "if_lock_cancel_message")) {
            p.addProperty(k, own ? "" : "暂无操作权限");
        }
        return p;
    }

    /** A side (sale or lease) whose opening was cancelled (取消开盘), until it is opened again. */
    private static boolean closed(JsonObject h, boolean sale) {
        return "true".equals(Store.str(h, sale ? "sale_again_open" : "lease_again_open"));
    }

    /** GetHouseInfoResult / HouseDetail read the house as data; the nested parts the hub reads default to empty. */
    private static Reply house(Req q) {
        JsonObject r = STORE.find("houses", q.p("id"));
        if (r == null) return fail("房源不存在");
        JsonObject rights = rights(q, r), tags = new JsonObject();
        dflt(r, "permissions", rights);
        JsonArray has = new JsonArray();                                      // 更多's 图片管理, VR全景 and 视频管理 read them
        for (JsonElement g : r.has("edit_pics") && r.get("edit_pics").isJsonArray() ? r.getAsJsonArray("edit_pics") : new JsonArray()) {
            JsonElement pics = g.getAsJsonObject().get("pics");                // a group holds a picture
            if (pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0 && !has.contains(new JsonPrimitive("pic"))) has.add("pic");
        }
        if (Store.str(r, "panorama_url") != null) has.add("vr");
        if (!STORE.list("source_videos", v -> q.p("id").equals(Store.str(v, "source_id"))).isEmpty()) has.add("video");
        tags.add("tags", has);
        dflt(r, "labels", tags);
        dflt(r, "change_price_info", rights);                                  // 调价's opened sides and rights
        dflt(r, "is_source_lock_open", new JsonPrimitive(true));              // 封盘: the company's lock is on, with its ways and longest term
        JsonArray ways = new JsonArray();
        List.of("封路径", "封电话", "封地址").forEach(ways::add);
        dflt(r, "plate_type", ways);
        dflt(r, "source_lock_max_time", new JsonPrimitive(LocalDate.now().plusYears(1).toString()));
        for (String k : List.of("vr_add", "vr_edit")) dflt(r, k, rights.get("if_edit"));   // 更多 → VR全景: the agent's own house takes a VR
        dflt(r, "tags", new JsonObject());
        dflt(r, "callers", ClientRoutes.obj("{\"title\": \"业主\", \"callers\": [{\"name\": \"经纪人拨打\", \"type\": \"jjr\"}]}"));   // 拨打's pick-a-line: the agent's own line
        for (String k : List.of("assigners", "mobiles", "contacts", "unckdh_uuids", "supporting", "edit_pics")) dflt(r, k, new JsonArray());
        JsonObject crm = STORE.first("crm_sources", s -> q.p("id").equals(Store.str(s, "erp_id")) && "true".equals(Store.str(s, "in_store"))
                && !"新房".equals(Store.str(s, "category")) && Objects.equals(Store.str(q.user, "id"), Store.str(s, "agent_id")));
        r.addProperty("crm_is_sync", crm == null ? "0" : "1");                 // on the agent's web store once listed (网店上架 / 网店下架)
        if (crm != null) r.add("crm_source_id", crm.get("id"));
        dflt(r, "trace_num", new JsonPrimitive(STORE.list("traces", t -> q.p("id").equals(Store.str(t, "trackable_id"))).size()));
        String c = Objects.toString(Store.str(r, "category"), "");           // the hub's 出售 / 出租 states: a side not opened reads 未开盘
        dflt(r, "show_sale_status", new JsonPrimitive(c.equals("出租") || closed(r, true) ? "未开盘" : Objects.toString(Store.str(r, "sale_status"), "未开盘")));
        dflt(r, "show_lease_status", new JsonPrimitive(closed(r, false) ? "未开盘" : Objects.toString(Store.str(r, "lease_status"), "未开盘")));
        String pr = Store.str(r, "price"), sq = Store.str(r, "arch_square");   // 出售单价: the price (万) over the area, per ㎡
        if (!c.equals("出租") && pr != null && sq != null && pr.matches("[\\d.]+") && sq.matches("[\\d.]*[1-9][\\d.]*"))
            dflt(r, "price_pre_m2", new JsonPrimitive(String.valueOf(Math.round(Double.parseDouble(pr) * 10000 / Double.parseDouble(sq)))));
        dflt(r, "door_detail", new JsonPrimitive(doorLine(r)));                // the hub's door line, and the same once revealed
        dflt(r, "door_detail_info", r.get("door_detail"));
        JsonObject cm = communityOf(r);
        JsonObject cd = cm == null ? null : ComposeRoutes.community(cm);        // with its detail (community_details), if any
        JsonObject st = cd != null && cd.has("statistics_count") ? cd.getAsJsonObject("statistics_count") : null;
        dflt(r, "community_unit_price", new JsonPrimitive(Objects.toString(Store.str(cd, "current_price"), "0")));   // the hub's 小区 block ("0": 暂无)
        dflt(r, "community_pic_num", new JsonPrimitive(Objects.toString(Store.str(st, "pic_count"), "0")));
        if (cd != null && cd.has("cover_url")) dflt(r, "community_pic_cover", cd.get("cover_url"));
        return ok(r);
    }

    /** The community a house (or the add form's fields) names: by its community_id, else by its name. */
    private static JsonObject communityOf(JsonObject h) {
        return STORE.first("communities", c -> Objects.equals(Store.str(c, "id"), Store.str(h, "community_id"))
                || Objects.equals(Store.str(c, "title"), Store.str(h, "community_name")));
    }

    /** The door line (door_detail): the building, unit, floor and door the house holds, joined as the hub's 查看楼栋 joins them. */
    private static String doorLine(JsonObject h) {
        List<String> parts = new ArrayList<>();
        for (String k : List.of("ridgepole_name", "unity_name", "floor_name", "door_name")) {
            if (Store.str(h, k) != null && !Store.str(h, k).isEmpty()) parts.add(Store.str(h, k));
        }
        return String.join("-", parts);
    }

    /** HouseInfo for 编辑房源: the stored house, with its community's name where the form reads it (community_title). */
    private static Reply editInfo(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h != null && h.has("community_name")) dflt(h, "community_title", h.get("community_name"));
        return top(h);
    }

    /** The list's display fields follow from the form's parts. */
    private static void derive(JsonObject h) {
        String room = Store.str(h, "room"), hall = Store.str(h, "hall"), toilet = Store.str(h, "toilet");
        if (room != null) h.addProperty("room_type", room + "室" + (hall == null ? "0" : hall) + "厅" + (toilet == null ? "0" : toilet) + "卫");
        if (Store.str(h, "community_name") != null && room != null) h.addProperty("title", Store.str(h, "community_name") + " " + room + "室" + (hall == null ? "0" : hall) + "厅");
        else if (Store.str(h, "title") == null) h.addProperty("title", Store.str(h, "community_name"));   // no 户型 entered: the community alone
        String price = "出租".equals(Store.str(h, "category")) ? Store.str(h, "lease_price") : Store.str(h, "high_price");
        if (price != null) {
            h.addProperty("price", price);
            h.addProperty("price_unit", "出租".equals(Store.str(h, "category")) ? "元/月" : "万");
        }
        double sale = num(Store.str(h, "high_price")), area = num(Store.str(h, "arch_square"));   // 单价: the sale price (万) in 元 over the area, whole yuan
        if (sale >= 0 && area > 0) h.addProperty("unit_price", String.valueOf((long) (sale * 10000 / area)));
    }

    /** HouseSetEntity: the open config (house_open_config); an office's door (source_type 2) is a 写字楼. */
    private static Reply openConfig(Req q) {
        JsonObject d = STORE.first("house_open_config", x -> true);
        if (d == null) return ok(null);
        if ("2".equals(q.p("source_type")) && d.has("door_info")) d.getAsJsonObject("door_info").addProperty("community_type", "写字楼");
        return top(d);
    }

    /** AddHouseResult: category, source_id and uuid beside the envelope. */
    private static Reply createHouse(Req q) {
        if (q.p("community_name") == null || q.p("community_name").isEmpty()) return fail("请选择小区");
        JsonObject h = fields(q);
        JsonElement open = h.remove("open_params");
        if (open != null && open.isJsonObject()) open.getAsJsonObject().entrySet().forEach(e -> h.add(e.getKey(), e.getValue()));
        String category = q.p("open_category") == null || q.p("open_category").isEmpty() ? "出售" : q.p("open_category");
        h.addProperty("category", category);
        h.addProperty("open_category", category);
        h.addProperty("type", "agency");
        h.addProperty("sale_status", "流通");                                  // opened: what the lists show by default
        if (!"出售".equals(category)) h.addProperty("lease_status", "流通");   // a side let is opened too (the hub's lease checks)
        JsonObject c = communityOf(h);
        JsonObject d = c == null ? null : STORE.find("districts", Store.str(c, "district_id"));
        if (d != null) { h.add("district_id", d.get("id")); h.add("district_name", d.get("name")); }   // the house lies in its community's district
        h.add("agent_id", q.user.get("id"));
        h.addProperty("open_person", agentName(q));
        JsonArray roles = new JsonArray();                                     // 管理角色人: the agent opened the house's sides
        for (String side : "租售".equals(category) ? List.of("出售", "出租") : List.of(category)) roles.add(opener(q, side, roles.size() + 1));
        h.add("roles", roles);
        if (Store.str(h, "floor_name") == null) h.addProperty("floor_name", "");
        derive(h);
        JsonObject saved = STORE.insert("houses", h);
        JsonObject f = new JsonObject();
        f.addProperty("uuid", "house-" + Store.str(saved, "id"));
        JsonArray owners = new JsonArray();                                    // the owner entered is the house's first contact
        if (q.p("username") != null || q.p("mobile") != null) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "o" + Store.str(saved, "id"));
            o.addProperty("type", "owner1");
            for (String k : List.of("relation", "username", "sex", "mobile", "wechat")) if (q.p(k) != null) o.addProperty(k, q.p(k));
            owners.add(o);
        }
        f.add("mobiles", owners);
        saved = STORE.update("houses", Store.str(saved, "id"), f);
        takeDoor(Store.str(saved, "door_id"), category, Store.str(saved, "id"));
        Reply r = new Reply(200, envelope(1000, 200, "录入成功"));
        r.body().addProperty("category", category);
        r.body().addProperty("source_id", Store.str(saved, "id"));
        r.body().addProperty("uuid", Store.str(saved, "uuid"));
        return r;
    }

    /** The role of the agent who opened a side (出售 / 出租) of a house (管理角色人). */
    private static JsonObject opener(Req q, String side, int id) {
        JsonObject role = new JsonObject();
        role.addProperty("id", id);
        role.addProperty("category", "出租".equals(side) ? "lease_open" : "sale_open");
        role.addProperty("category_zh", side + "开盘人");
        role.addProperty("agent_type", "经纪人");
        role.addProperty("org_name", agentName(q));
        role.addProperty("org_full", Store.str(q.user, "org_name") + " " + agentName(q));   // the lists' 开盘人 (the agent's store and name)
        role.addProperty("date_type", "开盘时间");
        role.addProperty("date", LocalDate.now().toString());
        role.addProperty("can_cancel", true);
        return role;
    }

    /** The door a house is entered on is taken: the room picker shows it used and opens that house. */
    private static void takeDoor(String door, String category, String house) {
        if (door == null || door.isEmpty()) return;
        for (JsonObject u : STORE.list("ridgepole_units", r -> r.has("floors"))) {
            boolean hit = false;
            for (JsonElement fl : u.getAsJsonArray("floors")) {
                JsonObject floor = fl.getAsJsonObject();
                for (JsonElement d : floor.has("doors") ? floor.getAsJsonArray("doors") : new JsonArray()) {
                    if (!door.equals(Store.str(d.getAsJsonObject(), "id"))) continue;
                    d.getAsJsonObject().addProperty("type", category);
                    d.getAsJsonObject().addProperty("source_id", Integer.parseInt(house));
                    hit = true;
                }
            }
            if (hit) STORE.update("ridgepole_units", Store.str(u, "id"), u);
        }
    }

    private static Reply editHouse(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject f = fields(q);
        f.entrySet().forEach(e -> h.add(e.getKey(), e.getValue()));
        derive(h);
        STORE.update("houses", q.p("id"), h);
        return new Reply(200, envelope(1000, 200, "修改成功"));
    }

    /** 关注 toggles the agent's mark on the house. */
    private static Reply mark(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        boolean marked = "true".equals(Store.str(h, "book_mark"));
        JsonObject f = new JsonObject();
        f.addProperty("book_mark", !marked);
        f.addProperty("bookMark", marked ? 0 : 1);
        STORE.update("houses", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, marked ? "已取消关注" : "关注成功"));
    }

    /** HouseBeizhu: the notes beside the envelope, each editable. */
    private static Reply summary(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject edit = new JsonObject();
        edit.addProperty("show", true);
        edit.addProperty("disabled", false);
        Reply r = ok(null);
        for (String k : List.of("summary", "private_summary", "description_lease_private")) r.body().addProperty(k, Objects.toString(Store.str(h, k), ""));
        r.body().add("if_sale_private_mark", edit);
        r.body().add("if_lease_private_mark", edit.deepCopy());
        return r;
    }

    static JsonArray mobilesOf(JsonObject h) {
        return h.has("mobiles") && h.get("mobiles").isJsonArray() ? h.getAsJsonArray("mobiles") : new JsonArray();
    }

    /** The first contact type (owner1, owner2, owner3) none of the contacts holds; null when the three are taken. */
    static String freeType(JsonArray mobiles) {
        for (int n = 1; n <= 3; n++) {
            boolean taken = false;
            for (JsonElement m : mobiles) taken |= ("owner" + n).equals(Store.str(m.getAsJsonObject(), "type"));
            if (!taken) return "owner" + n;
        }
        return null;
    }

    /** The three contact slots the screens read: the stored contacts, then free slots (mobile "0", of the types not held) that may be added. */
    private static JsonArray slots(JsonArray mobiles) {
        JsonArray out = mobiles.deepCopy();
        for (String type = freeType(out); out.size() < 3 && type != null; type = freeType(out)) {
            JsonObject free = new JsonObject();
            free.addProperty("type", type);
            free.addProperty("mobile", "0");
            free.addProperty("if_add", true);
            out.add(free);
        }
        return out;
    }

    /** Whether the agent last listed a house's contacts in the hub's 电话 window (getNewSourceOwner) rather than on 联系电话
     *  (get-mobiles): the add and edit screens both serve, and the contacts they get back are shown as that list shows them. */
    private static final Map<String, Boolean> WINDOW = new java.util.concurrent.ConcurrentHashMap<>();

    private static String lister(Req q, JsonObject h) {
        return Store.str(q.user, "id") + "/" + Store.str(h, "id");
    }

    /** HouseMobile: the house's owner contacts (Mobile) as data. */
    private static Reply mobiles(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        WINDOW.put(lister(q, h), false);
        Reply r = ok(slots(withRights(q, h, mobilesOf(h))));
        r.body().addProperty("is_call_owner", true);
        return r;
    }

    /** The agent's rights on the contacts of a house the agent holds, where a contact carries none of its own; the house's main
     *  number (its first contact) is marked main_num, in both lists (no 删除 is offered for it, and it shows the dial icon). */
    private static JsonArray withRights(Req q, JsonObject h, JsonArray contacts) {
        JsonObject may = rights(q, h);
        for (int i = 0; i < contacts.size(); i++) {
            JsonObject m = contacts.get(i).getAsJsonObject();
            dflt(m, "main_num", new JsonPrimitive(i == 0));
            dflt(m, "if_edit", may.get("if_edit"));
            dflt(m, "if_delete", may.get("if_edit"));
            dflt(m, "if_view_mobile", may.get("if_view_mobile"));
        }
        return contacts;
    }

    /** HouseContactResult: the contacts left, stored, with the agent's rights on them: with the free slots for 联系电话, as
     *  getNewSourceOwner lists them for the hub's 电话 window (which keeps every row it gets). */
    static Reply owners(Req q, JsonObject h, JsonArray mobiles, String message) {
        JsonObject f = new JsonObject();
        f.add("mobiles", mobiles);
        STORE.update("houses", Store.str(h, "id"), f);
        Reply r = ok(WINDOW.getOrDefault(lister(q, h), false) ? window(q, h, mobiles) : slots(withRights(q, h, mobiles)));   // read as data
        r.body().addProperty("message", message);
        return r;
    }

    /** Removes the contact of the given type (联系电话's 删除). */
    private static Reply deleteOwner(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        WINDOW.put(lister(q, h), false);                     // only 联系电话 sends it
        return removed(q, h, m -> Objects.equals(q.p("type"), Store.str(m, "type")));
    }

    /** The house's contacts but the one matched, stored and answered. */
    private static Reply removed(Req q, JsonObject h, Predicate<JsonObject> match) {
        JsonArray left = new JsonArray();
        for (JsonElement m : mobilesOf(h)) if (!match.test(m.getAsJsonObject())) left.add(m);
        return owners(q, h, left, "删除成功");
    }

    /** 拨打's switch: the contact of the given type may be called or not (isdeny is the switch's new state, 1 on). */
    private static Reply ownerCall(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        WINDOW.put(lister(q, h), false);                     // only 联系电话 sends it
        return owners(q, h, callable(mobilesOf(h), m -> Objects.equals(q.p("type"), Store.str(m, "type")), m -> "1".equals(q.p("isdeny"))), "设置成功");
    }

    /** The contacts, the one matched set callable (if_green_call) or not as on says. */
    private static JsonArray callable(JsonArray all, Predicate<JsonObject> match, Predicate<JsonObject> on) {
        for (JsonElement m : all) if (match.test(m.getAsJsonObject())) m.getAsJsonObject().addProperty("if_green_call", on.test(m.getAsJsonObject()));
        return all;
    }

    /** Edits the contact whose id is {id}, in whichever house holds it. */
    private static Reply editOwner(Req q) {
        JsonObject h = holder(q.p("id"));
        if (h == null) return fail("联系人不存在");
        JsonArray all = mobilesOf(h);
        for (JsonElement m : all) {
            if (!q.p("id").equals(Store.str(m.getAsJsonObject(), "id"))) continue;
            for (String k : List.of("username", "relation", "sex", "mobile", "wechat")) {   // the mask sent back keeps the stored number
                if (q.p(k) != null && !q.p(k).matches("\\*+")) m.getAsJsonObject().addProperty(k, q.p(k));
            }
        }
        return owners(q, h, all, "修改成功");
    }

    /** The house that holds the contact whose id is given. */
    static JsonObject holder(String id) {
        return STORE.first("houses", r -> { for (JsonElement m : mobilesOf(r)) if (Objects.equals(id, Store.str(m.getAsJsonObject(), "id"))) return true; return false; });
    }

    /** The hub's 电话 → 更多 → 禁用 / 启用: the contact whose id is {id} may no longer, or again, be called. */
    private static Reply enableOwner(Req q) {
        JsonObject h = holder(q.p("id"));
        if (h == null) return fail("联系人不存在");
        WINDOW.put(lister(q, h), true);                      // only the 电话 window sends it
        return owners(q, h, callable(mobilesOf(h), o -> q.p("id").equals(Store.str(o, "id")),
                o -> !(o.has("if_green_call") && o.get("if_green_call").getAsBoolean())), "设置成功");
    }

    /** The hub's 电话 → 更多 → 删除: removes the contact whose id is {id}. */
    private static Reply removeOwner(Req q) {
        JsonObject h = holder(q.p("id"));
        if (h == null) return fail("联系人不存在");
        WINDOW.put(lister(q, h), true);                      // only the 电话 window sends it
        return removed(q, h, m -> q.p("id").equals(Store.str(m, "id")));
    }

    /** JsrEntity: the house's role holders (its roles) as assigners. */
    private static Reply roles(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        Reply r = ok(null);
        r.body().add("assigners", h.has("roles") ? h.get("roles") : new JsonArray());
        return r;
    }

    /** Takes the role of the category (and role_id when sent) off the house. */
    private static Reply cancelRole(Req q) {
        JsonObject h = STORE.find("houses", q.p("source_id"));
        if (h == null) return fail("房源不存在");
        if (q.p("category") == null || q.p("category").isEmpty()) return fail("缺少角色");
        JsonObject f = new JsonObject();
        f.add("roles", rolesLess(h, q.p("category"), q.p("role_id")));
        STORE.update("houses", q.p("source_id"), f);
        return new Reply(200, envelope(1000, 200, "取消成功"));
    }

    /** The house's roles but those of a category (or cancel_key), and of that role id if one is given. */
    private static JsonArray rolesLess(JsonObject h, String category, String id) {
        JsonArray left = new JsonArray();
        for (JsonElement e : h.has("roles") ? h.getAsJsonArray("roles") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            boolean hit = category.equals(Store.str(a, "category")) || category.equals(Store.str(a, "cancel_key"));
            if (!hit || (id != null && !id.equals(Store.str(a, "id")))) left.add(a);
        }
        return left;
    }

    /** 封盘 keeps the lock (BlockHouseParam) as the house's source_lock; Source-cancel-lock takes it off. */
    private static Reply lock(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject f = new JsonObject();
        if ("Source-cancel-lock".equals(q.p("action_type"))) {
            f.add("source_lock", com.google.gson.JsonNull.INSTANCE);
        } else {
            if (q.p("close_reason") == null || q.p("close_reason").isEmpty()) return fail("请填写封盘原因");
            JsonObject l = fields(q);
            l.addProperty("locked_way", String.join(",", texts(l.remove("seal_way"))));
            l.addProperty("org_title", agentName(q));
            f.add("source_lock", l);
        }
        STORE.update("houses", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "操作成功"));
    }

    /** 调价 (HousePriceParam): the new prices, each change kept in the house's price_changes (调价趋势's log). */
    private static Reply changePrice(Req q) {
        if (q.p("change_price_reason") == null || q.p("change_price_reason").isEmpty()) return fail("请填写调价原因");
        return newPrices(q, !"lease".equals(q.p("category")));
    }

    /** 调价 and the list row's 改价 (HouseTjParam): the prices of the side its type names, on a side the agent may change. */
    private static Reply updatePrice(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        boolean sale = !"lease".equals(q.p("type"));
        JsonObject may = rights(q, h);
        if (!may.get(sale ? "sale_open" : "lease_open").getAsBoolean()) return fail("暂未开盘不支持调价");
        if (!may.get(sale ? "if_edit_sale_price" : "if_edit_lease_price").getAsBoolean()) return fail("暂无调价权限");
        return newPrices(q, sale);
    }

    private static Reply newPrices(Req q, boolean sale) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonArray changes = h.has("price_changes") ? h.getAsJsonArray("price_changes") : new JsonArray();
        JsonObject f = new JsonObject();
        for (String k : sale ? List.of("high_price", "low_price") : List.of("lease_price", "low_lease_price")) {
            String now = q.p(k), was = Store.str(h, k);
            if (now == null || now.isEmpty() || now.equals(was)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("category", k);
            c.addProperty("type", sale ? "sale" : "lease");
            c.addProperty("old_value", was);
            c.addProperty("new_value", now);
            c.addProperty("agent_name", agentName(q));
            c.addProperty("created_at", Store.now());
            changes.add(c);
            f.addProperty(k, now);
        }
        f.add("price_changes", changes);
        if (q.p("change_price_reason") != null) f.addProperty("change_price_reason", q.p("change_price_reason"));
        h.entrySet().forEach(e -> { if (!f.has(e.getKey())) f.add(e.getKey(), e.getValue()); });
        derive(f);
        STORE.update("houses", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "调价成功"));
    }

    /** HouseTpEntity: the house's picture groups (edit_pics) and its community facts beside the envelope. */
    private static Reply pictures(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        Reply r = ok(null);
        for (String k : List.of("community_id", "community_name", "room", "floor_name", "total_floor", "arch_square", "direction", "panorama_url")) {
            if (h.has(k)) r.body().add(k, h.get(k));
        }
        if (!h.has("edit_pics") || !h.get("edit_pics").isJsonArray() || h.getAsJsonArray("edit_pics").size() == 0) {
            JsonArray groups = new JsonArray();                               // the groups that the picture types name for its rooms
            for (JsonElement t : VrRoutes.roomTitles(k -> Store.str(h, k) == null || Store.str(h, k).isEmpty() ? 1 : (int) num(Store.str(h, k)))) {
                JsonObject g = new JsonObject();
                g.add("title", t);
                g.add("pics", new JsonArray());
                groups.add(g);
            }
            h.add("edit_pics", groups);
            STORE.update("houses", q.p("id"), h);
        }
        r.body().add("edit_pics", h.get("edit_pics"));
        JsonObject plans = new JsonObject();                                  // house_pics: the floor plans uploaded for the house (户型图)
        plans.addProperty("title", "户型图");
        plans.add("pics", Store.array(STORE.list("source_pics", p -> q.p("id").equals(Store.str(p, "source_id")) && "户型图".equals(Store.str(p, "title")))));
        r.body().add("house_pics", plans);
        r.body().addProperty("can_source_pic_upload", true);
        r.body().addProperty("can_source_pic_single_download", true);      // 保存 in the album pager
        r.body().addProperty("upload_local_way", true);
        r.body().addProperty("upload_check_way", true);                       // 选择户型图 picks from the community's plans
        return r;
    }

    /** HouseVideoEntity: the house's videos (source_videos) as datas, with the delete right. */
    private static Reply videos(Req q) {
        List<JsonObject> rows = STORE.list("source_videos", v -> Objects.equals(q.p("source_id"), Store.str(v, "source_id")));
        Reply r = ok(null);
        r.body().add("datas", Store.array(rows));
        r.body().addProperty("num", Math.max(0, 5 - rows.size()));
        r.body().addProperty("delete_permission", true);
        r.body().addProperty("upload_permission", true);
        r.body().addProperty("is_upload_video", false);                      // no upload of the house under way: 上传视频 opens the upload
        return r;
    }

    private static Reply deleteVideos(Req q) {
        List<String> ids = texts(q.params.get("id"));
        if (ids.isEmpty()) return fail("请选择视频");
        ids.forEach(id -> STORE.delete("source_videos", id));
        return new Reply(200, envelope(1000, 200, "删除成功"));
    }

    /** LookMobileResponse: the contact whose id is source_owner_id (when sent), else of type owner_mobile, with the times the
     *  house's mobiles were viewed (CKDH follow-ups). */
    private static Reply viewMobile(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        for (JsonElement e : mobilesOf(h)) {
            JsonObject m = e.getAsJsonObject();
            if (q.p("source_owner_id") != null ? !q.p("source_owner_id").equals(Store.str(m, "id")) : !Objects.equals(q.p("owner_mobile"), Store.str(m, "type"))) continue;
            Reply r = new Reply(200, envelope(1000, 200, "查看成功"));
            r.body().add("mobile", m.get("mobile"));
            r.body().add("username", m.get("username"));
            r.body().add("wechat", m.get("wechat"));
            r.body().addProperty("view_times", STORE.list("traces", t -> q.p("id").equals(Store.str(t, "trackable_id")) && "CKDH".equals(Store.str(t, "type"))).size() + 1);
            r.body().addProperty("if_trace", 0);
            return r;
        }
        return fail("联系人不存在");
    }

    /** GetMobiles for 电话 (the hub and the list row's 联系业主): the house's owner contacts, masked until 查看. */
    private static Reply ownerMobiles(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        WINDOW.put(lister(q, h), true);
        Reply r = ok(window(q, h, mobilesOf(h)));
        r.body().addProperty("if_add", freeType(mobilesOf(h)) != null);   // 新增联系人 (GetMobiles.if_add) while a slot is free
        return r;
    }

    /** The contacts as the 电话 window lists them: masked, with 更多's 编辑 and 删除 (withRights marks the main number). */
    private static JsonArray window(Req q, JsonObject h, JsonArray contacts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : contacts) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String mobile = Objects.toString(Store.str(m, "mobile"), "");
            if (mobile.length() == 11) m.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
            dflt(m, "if_view_mobile", new JsonPrimitive(true));
            out.add(m);
        }
        return withRights(q, h, out);
    }

    /** LookMobileResponse for 查看微信: {id} is the contact's id, in whichever house holds it. */
    private static Reply viewWechat(Req q) {
        for (JsonObject h : STORE.list("houses", r -> true)) {
            for (JsonElement e : mobilesOf(h)) {
                JsonObject m = e.getAsJsonObject();
                if (!q.p("id").equals(Store.str(m, "id"))) continue;
                if (Store.str(m, "wechat") == null) return fail("该联系人没有微信");
                Reply r = new Reply(200, envelope(1000, 200, "查看成功"));
                r.body().add("wechat", m.get("wechat"));
                r.body().add("name", m.get("username"));
                r.body().addProperty("view_times", STORE.list("traces", t -> Store.str(h, "id").equals(Store.str(t, "trackable_id")) && "CKWX".equals(Store.str(t, "type"))).size() + 1);
                return r;
            }
        }
        return fail("联系人不存在");
    }

    /** HouseStatusEntity for 房源状态: the house's sale and lease facts, the status options (house_open_config) and what the agent may do. */
    private static Reply statusInfo(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject config = STORE.first("house_open_config", r -> true), setting = new JsonObject(), buttons = new JsonObject();
        setting.add("pay_way", config == null || !config.has("pay_way") ? new JsonArray() : config.get("pay_way"));
        setting.add("lease_pay_way", config == null || !config.has("lease_pay_way") ? new JsonArray() : config.get("lease_pay_way"));
        JsonArray sale = new JsonArray(), lease = new JsonArray();
        for (String st : List.of("有效", "流通", "暂缓", "成交")) { sale.add(st); lease.add(st); }
        setting.add("sale_status", sale);
        setting.add("lease_status", lease);
        for (String k : List.of("if_edit_sale_status", "if_edit_lease_status", "if_edit_sale_price", "if_edit_lease_price", "if_sale_save_button", "if_lease_save_button")) {
            buttons.addProperty(k, true);
        }
        JsonObject opened = rights(q, h), saleInfo = new JsonObject(), leaseInfo = new JsonObject();
        for (boolean onSale : List.of(true, false)) {                           // a side never opened shows 开盘 with its prices to fill,
            String s = onSale ? "sale" : "lease";                                // one whose opening was cancelled 重新开盘; the agent cancels
            boolean open = opened.get(s + "_open").getAsBoolean();             // the opening of an opened side of a house of its own
            buttons.addProperty("if_" + s + "_open_button", !open && !closed(h, onSale));
            buttons.addProperty("if_" + s + "_again_open", closed(h, onSale));
            buttons.addProperty("if_cancel_" + s + "_open_agent", open && opened.get("if_edit").getAsBoolean());
            JsonObject info = onSale ? saleInfo : leaseInfo, role = null, agent = new JsonObject();
            info.addProperty(s + "_again_open", closed(h, onSale));
            for (JsonElement e : h.has("roles") ? h.getAsJsonArray("roles") : new JsonArray()) {
                if ((s + "_open").equals(Store.str(e.getAsJsonObject(), "category"))) role = e.getAsJsonObject();
            }
            if (role == null) continue;                                        // 开盘人 and 开盘时间: the side's opener
            agent.add("name", role.get("org_name"));
            agent.add("org_name", role.get("org_name"));
            info.add("agent", agent);
            info.add("opened_at", role.get("date"));
        }
        for (String k : List.of("room", "hall", "toilet", "kitchen", "balcony", "arch_square")) {
            if (h.has(k)) { saleInfo.add(k, h.get(k)); leaseInfo.add(k, h.get(k)); }
        }
        for (String k : List.of("sale_status", "high_price", "low_price", "pay_way", "opened_at")) if (h.has(k)) saleInfo.add(k, h.get(k));
        for (String k : List.of("lease_status", "lease_price", "low_lease_price", "lease_pay_way")) if (h.has(k)) leaseInfo.add(k, h.get(k));
        saleInfo.add("required_auto", new JsonArray());
        leaseInfo.add("required_auto", new JsonArray());
        Reply r = ok(null);
        r.body().add("community_title", h.get("community_name"));
        r.body().add("source_info", h.get("title"));
        r.body().add("uuid", h.get("uuid"));
        r.body().add("setting", setting);
        r.body().add("buttons", buttons);
        r.body().add("sale_info", saleInfo);
        r.body().add("lease_info", leaseInfo);
        return r;
    }

    /** 保存 on 房源状态 (HouseStatusParam): the status, pay way and prices sent. */
    private static Reply saveStatus(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject f = new JsonObject();
        for (String k : List.of("sale_status", "lease_status", "pay_way", "lease_pay_way", "high_price", "low_price", "lease_price", "low_lease_price")) {
            if (q.p(k) != null && !q.p(k).isEmpty()) f.addProperty(k, q.p(k));
        }
        if (f.size() == 0) return fail("没有修改");
        h.entrySet().forEach(e -> { if (!f.has(e.getKey())) f.add(e.getKey(), e.getValue()); });
        derive(f);
        STORE.update("houses", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "保存成功"));
    }

    /** 开盘 on 房源状态 (HouseStatusParam, category sale_open / lease_open) and its 重新开盘 (HouseCxkpParam, open_category sale /
     *  lease): the side opens (流通) at the prices sent, else those it kept, by the agent; a house opened on both sides is 租售. */
    private static Reply openSide(Req q, boolean sale) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        String c = Objects.toString(Store.str(h, "category"), "");
        JsonObject f = new JsonObject();
        for (String k : sale ? List.of("high_price", "low_price", "pay_way") : List.of("lease_price", "low_lease_price", "lease_pay_way")) {
            if (q.p(k) != null && !q.p(k).isEmpty()) f.addProperty(k, q.p(k));
        }
        f.addProperty(sale ? "sale_status" : "lease_status", "流通");
        f.addProperty(sale ? "sale_again_open" : "lease_again_open", false);
        f.addProperty("category", c.equals("租售") || c.equals(sale ? "出租" : "出售") ? "租售" : sale ? "出售" : "出租");
        JsonArray roles = h.has("roles") ? h.getAsJsonArray("roles") : new JsonArray();
        roles.add(opener(q, sale ? "出售" : "出租", roles.size() + 1));
        f.add("roles", roles);
        h.entrySet().forEach(e -> { if (!f.has(e.getKey())) f.add(e.getKey(), e.getValue()); });
        derive(f);
        STORE.update("houses", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "开盘成功"));
    }

    /** 取消开盘 on 房源状态 (category sale_open / lease_open; CancleOpenHouseResult): the side closes, its 开盘人 goes, a 租售 house
     *  stays open on the other side, and 房源状态 offers the side 重新开盘. */
    private static Reply cancelOpen(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        String side = Objects.toString(q.p("category"), "");
        JsonObject may = rights(q, h);
        if (!List.of("sale_open", "lease_open").contains(side) || !may.get(side).getAsBoolean()) return fail("该房源暂未开盘");
        if (!may.get("if_edit").getAsBoolean()) return fail("暂无权限");
        boolean sale = side.equals("sale_open");
        JsonObject f = new JsonObject();
        f.add("roles", rolesLess(h, side, null));
        f.addProperty(sale ? "sale_again_open" : "lease_again_open", true);
        if ("租售".equals(Store.str(h, "category"))) f.addProperty("category", sale ? "出租" : "出售");
        h.entrySet().forEach(e -> { if (!f.has(e.getKey())) f.add(e.getKey(), e.getValue()); });
        derive(f);
        STORE.update("houses", q.p("id"), f);
        Reply r = new Reply(200, envelope(1000, 200, "取消开盘成功"));
        r.body().addProperty("category", side);
        return r;
    }

    /** HouseTbEntity: the platforms (sync_platforms) with the house's sync state on each (its syncs). */
    private static Reply syncs(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject mine = h.has("syncs") ? h.getAsJsonObject("syncs") : new JsonObject();
        JsonArray data = new JsonArray();
        for (JsonObject pf : STORE.list("sync_platforms", r -> true)) {
            JsonObject on = mine.has(Store.str(pf, "platform")) ? mine.getAsJsonObject(Store.str(pf, "platform")) : new JsonObject();
            for (String k : List.of("sale_sync", "lease_sync", "vr_sync")) pf.addProperty(k, on.has(k) && on.get(k).getAsBoolean());
            data.add(pf);
        }
        Reply r = ok(data);
        r.body().add("source_title", h.get("title"));
        return r;
    }

    /** Publishes (method on) or withdraws (off) the house's sale/lease/vr on a platform. */
    private static Reply sync(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        if (STORE.first("sync_platforms", r -> Objects.equals(q.p("platform"), Store.str(r, "platform"))) == null) return fail("平台不存在");
        JsonObject mine = h.has("syncs") ? h.getAsJsonObject("syncs") : new JsonObject();
        JsonObject on = mine.has(q.p("platform")) ? mine.getAsJsonObject(q.p("platform")) : new JsonObject();
        on.addProperty(q.p("category") + "_sync", "on".equals(q.p("method")));
        if (q.p("source_title") != null) on.addProperty("title", q.p("source_title"));
        mine.add(q.p("platform"), on);
        JsonObject f = new JsonObject();
        f.add("syncs", mine);
        STORE.update("houses", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "on".equals(q.p("method")) ? "同步成功" : "已取消同步"));
    }

    /** HouseMtk (媒体库): the house's videos (source_videos) and the pictures of its groups (edit_pics). */
    private static Reply media(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonArray videos = new JsonArray(), pics = new JsonArray();
        for (JsonObject v : STORE.list("source_videos", v -> q.p("id").equals(Store.str(v, "source_id")))) {
            JsonObject m = new JsonObject();
            m.add("id", v.get("id"));
            m.addProperty("name", Objects.toString(Store.str(v, "name"), "视频" + Store.str(v, "id")));
            m.add("link", v.get("video_link"));
            m.add("cover_link", v.get("photo_link"));
            m.add("created_at", v.get("created_at"));
            m.addProperty("org_name", Objects.toString(Store.str(v, "org_name"), Objects.toString(Store.str(v, "agent_name"), "")));
            m.addProperty("can_delete_video", true);
            videos.add(m);
        }
        for (JsonElement g : h.has("edit_pics") ? h.getAsJsonArray("edit_pics") : new JsonArray()) {
            JsonObject group = g.getAsJsonObject();
            for (JsonElement e : group.has("pics") ? group.getAsJsonArray("pics") : new JsonArray()) {
                JsonObject pic = e.getAsJsonObject(), m = new JsonObject();
                m.add("id", pic.get("id"));
                m.addProperty("name", Objects.toString(Store.str(pic, "name"), Store.str(group, "title")));
                m.add("link", pic.get("url"));
                m.add("created_at", pic.has("created_at") ? pic.get("created_at") : h.get("created_at"));
                m.addProperty("org_name", Objects.toString(Store.str(pic, "agent_name"), ""));   // the uploader the viewer shows
                m.addProperty("can_delete_pic", true);
                pics.add(m);
            }
        }
        Reply r = ok(null);
        r.body().add("videos", videos);
        r.body().add("pics", pics);
        r.body().addProperty("num", videos.size() + pics.size());
        return r;
    }

    /** HouseWhrEntity (维护状态): the house's sale and lease maintainers (its protectors), which the agent may change. */
    private static Reply protectors(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject p = h.has("protectors") ? h.getAsJsonObject("protectors") : new JsonObject();
        Reply r = ok(null);
        for (String k : List.of("sale_protector", "lease_protector")) {
            r.body().addProperty("has_" + k, p.has(k));
            r.body().addProperty("can_" + k, true);
            if (p.has(k)) r.body().add(k, p.get(k));
        }
        return r;
    }

    private static Reply cancelProtector(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonObject p = h.has("protectors") ? h.getAsJsonObject("protectors") : new JsonObject();
        if (q.p("category") == null || p.remove(q.p("category")) == null) return fail("没有维护人");
        JsonObject f = new JsonObject();
        f.add("protectors", p);
        STORE.update("houses", q.p("id"), f);
        return new Reply(200, envelope(1000, 200, "已取消维护人"));
    }

    /** TwoOpenBean for 再流通清空: the house's role holders that a second opening clears, and its maintainers. */
    private static Reply circulation(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        JsonArray cleared = new JsonArray();
        for (JsonElement e : h.has("roles") ? h.getAsJsonArray("roles") : new JsonArray()) {
            JsonObject role = e.getAsJsonObject(), c = new JsonObject();
            c.add("type", role.get("category_zh"));
            c.add("agent_name", role.get("org_name"));
            c.add("app_show", role.get("org_name"));                // what the screen shows for the holder
            cleared.add(c);
        }
        JsonObject p = h.has("protectors") ? h.getAsJsonObject("protectors") : new JsonObject(), circulation = new JsonObject();
        String key = "lease".equals(q.p("category")) ? "lease_protector" : "sale_protector";
        if (p.has(key)) circulation.add("protector", p.getAsJsonObject(key).get("agent_name"));
        circulation.add("key", h.get("key_info"));
        Reply r = ok(null);
        r.body().add("new_circulation", cleared);
        r.body().add("circulation", circulation);
        r.body().add("bargain", new JsonArray());
        return r;
    }

    // ---- keys ----

    private static JsonObject keyPermission() {
        JsonObject p = new JsonObject();
        for (String k : List.of("if_edit", "if_delete", "if_approve", "if_operate", "if_reject", "key_password_view")) p.addProperty(k, true);
        return p;
    }

    /** GetKeyListResult; type_uuid/uuid pick one house's keys, approve_status may list several. */
    private static Reply keys(Req q) {
        List<JsonObject> all = STORE.list("source_keys", eq(q, "agent_id").and(in(q, "approve_status", "approve_status"))
                .and(r -> keyStatus(q.p("status"), Store.str(r, "status")))
                .and(r -> q.p("uuid") == null || q.p("uuid").isEmpty() || q.p("uuid").equals(Store.str(r, "source_uuid")) || q.p("uuid").equals(Store.str(r, "key_number")))
                .and(r -> !"mechanical".equals(q.p("type_uuid")) || has(Store.str(r, "key_type"), "机械"))      // 编号类型: the key's kind (key_code_type)
                .and(r -> !"password".equals(q.p("type_uuid")) || has(Store.str(r, "key_type"), "密码"))
                .and(r -> keyOrg(texts(q.params.get("org_id")), r))
                .and(r -> keyDated(r, q.p("date_type"), q.p("start_at"), q.p("end_at"))));
        Collections.reverse(all);
        for (JsonObject k : all) k.addProperty("approve_status", APPROVALS.getOrDefault(Objects.toString(Store.str(k, "approve_status"), ""), Store.str(k, "approve_status")));
        return page(q, all);
    }

    /** 钥匙状态 sends a mark of key_search_status (异常, 加急), not where the key is: a key is 异常 once it has left the
     *  store's keeping (退回业主, 已注销); 加急 is a mark no form stores. A record holding the mark itself matches too. */
    private static boolean keyStatus(String want, String status) {
        return want == null || want.isEmpty() || want.equals(status) || "异常".equals(want) && List.of("退回业主", "已注销").contains(status);
    }

    /** 部门: the key's org (org_id, else the org its org_name names) is one picked or a store under one; none sent passes. */
    private static boolean keyOrg(List<String> orgs, JsonObject k) {
        if (orgs.isEmpty()) return true;
        JsonObject o = Store.str(k, "org_id") != null ? STORE.find("orgs", Store.str(k, "org_id"))
                : STORE.first("orgs", x -> Objects.equals(Store.str(x, "name"), Store.str(k, "org_name")));
        for (int up = 0; o != null && up < 10; up++, o = STORE.find("orgs", Objects.toString(Store.str(o, "parent_id"), ""))) {
            if (orgs.contains(Store.str(o, "id"))) return true;
        }
        return false;
    }

    /** 日期类型 (key_date_type: key_date) + 起/止 as yyyy-MM-dd; a key entered with 2020/01/23 compares as 2020-01-23. */
    private static boolean keyDated(JsonObject k, String type, String from, String to) {
        String d = Objects.toString(Store.str(k, type == null || type.isEmpty() ? "key_date" : type), "").replace('/', '-');
        d = d.length() > 10 ? d.substring(0, 10) : d;
        return (from == null || from.isEmpty() || d.compareTo(from) >= 0) && (to == null || to.isEmpty() || !d.isEmpty() && d.compareTo(to) <= 0);
    }

    /** KeyListAdapter shows the approval as its label; the store keeps the code the list's filter sends. */
    private static final Map<String, String> APPROVALS = Map.of("approving", "未审核", "approved", "已审核", "rejected", "已驳回");

    private static Reply key(Req q) {
        JsonObject k = STORE.find("source_keys", q.p("id"));
        if (k == null) return fail("钥匙不存在");
        dflt(k, "pics", new JsonArray());
        dflt(k, "log", new JsonArray());
        dflt(k, "buttons", new JsonArray());
        k.addProperty("can_view_key", true);
        return ok(k);
    }

    /** 录入钥匙 for house {sid}: in store, awaiting approval, with the house's community and title. */
    private static Reply addKey(Req q) {
        JsonObject h = STORE.find("houses", q.p("sid"));
        if (h == null) return fail("房源不存在");
        if (STORE.first("source_keys", k -> q.p("sid").equals(Store.str(k, "source_id")) && !"已注销".equals(Store.str(k, "status"))) != null) {
            return fail("该房源已有钥匙");
        }
        JsonObject k = fields(q);
        k.remove("id");
        k.addProperty("source_id", q.p("sid"));
        k.add("source_uuid", h.get("uuid"));
        k.add("community_name", h.get("community_name"));
        JsonObject src = new JsonObject();
        src.add("id", h.get("id"));
        src.add("uuid", h.get("uuid"));
        src.add("title", h.get("title"));
        k.add("source", src);
        k.addProperty("status", "在店");
        k.addProperty("approve_status", "approving");                          // 待审核 in the list's filter (key_approve_status)
        if (Store.str(k, "agent_name") == null) k.addProperty("agent_name", agentName(q));
        if (Store.str(k, "key_date") == null) k.addProperty("key_date", LocalDate.now().toString());
        k.addProperty("note", q.p("remark"));
        k.add("permission", keyPermission());
        k.add("pics", picsOf(k.remove("pic_links")));
        k.add("log", new JsonArray());
        JsonObject kf = new JsonObject(), on = new JsonObject();
        kf.addProperty("key_person_id", Store.str(STORE.insert("source_keys", k), "id"));   // the hub's 钥匙 opens it from now on
        kf.addProperty("key_person", Store.str(k, "agent_name"));                           // and reads who took it, and when
        on.addProperty("date", Store.str(k, "key_date"));
        kf.add("key_person_date", on);
        kf.addProperty("key_info", Store.str(k, "key_type"));
        STORE.update("houses", q.p("sid"), kf);
        return new Reply(200, envelope(1000, 200, "录入成功"));
    }

    private static JsonArray picsOf(JsonElement links) {
        JsonArray pics = new JsonArray();
        if (links != null && links.isJsonArray()) {
            for (JsonElement l : links.getAsJsonArray()) {
                JsonObject p = new JsonObject();
                p.add("img_url", l.getAsJsonObject().get("url"));
                p.add("img_name", l.getAsJsonObject().get("name"));
                pics.add(p);
            }
        }
        return pics;
    }

    /** 修改钥匙 of house {sid}: the key named by id, else the house's key. */
    private static Reply editKey(Req q) {
        String id = q.p("id");
        if (id == null || id.isEmpty()) {
            JsonObject k = STORE.first("source_keys", r -> q.p("sid").equals(Store.str(r, "source_id")));
            if (k == null) return fail("钥匙不存在");
            id = Store.str(k, "id");
        }
        JsonObject f = fields(q);
        f.remove("id");
        if (f.has("pic_links")) f.add("pics", picsOf(f.remove("pic_links")));
        if (f.has("remark")) f.add("note", f.get("remark"));
        return STORE.update("source_keys", id, f) == null ? fail("钥匙不存在") : new Reply(200, envelope(1000, 200, "修改成功"));
    }

    /** A status change on a key, kept in its log. */
    private static Reply keyLog(String id, String field, String value, String remark, Req q) {
        JsonObject k = STORE.find("source_keys", id);
        if (k == null) return fail("钥匙不存在");
        if (value == null || value.isEmpty()) return fail("缺少操作");
        JsonArray log = k.has("log") && k.get("log").isJsonArray() ? k.getAsJsonArray("log") : new JsonArray();
        JsonObject e = new JsonObject(), agent = new JsonObject();
        agent.addProperty("name", agentName(q));
        e.addProperty("status", value);
        e.addProperty("remark", remark);
        e.addProperty("content", value);
        e.addProperty("created_at", Store.now());
        e.add("agent", agent);
        log.add(e);
        JsonObject f = new JsonObject();
        f.addProperty(field, value);
        f.add("log", log);
        STORE.update("source_keys", id, f);
        return new Reply(200, envelope(1000, 200, "操作成功"));
    }

    // ---- viewing lists ----

    /** KfdEntity/KfdDetail sourceInfo: the houses named by source_ids. */
    private static JsonArray sourceInfo(JsonElement ids) {
        JsonArray out = new JsonArray();
        for (String id : texts(ids)) {
            JsonObject h = STORE.find("houses", id);
            if (h == null) continue;
            JsonObject s = new JsonObject();
            s.add("id", h.get("id"));
            for (String k : List.of("district_name", "community_name", "arch_square", "direction", "price", "unit_price", "category", "lease_price", "high_price")) {
                if (h.has(k)) s.add(k, h.get(k));
            }
            s.add("house_type", h.get("room_type"));
            s.add("source_image", h.get("img_url"));
            s.add("all_source_pic", new JsonArray());
            out.add(s);
        }
        return out;
    }

    private static JsonArray withSources(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) { r.add("sourceInfo", sourceInfo(r.get("source_ids"))); a.add(r); }
        return a;
    }

    private static JsonObject kfdRecord(Req q, JsonObject f) {
        f.add("agent_id", q.user.get("id"));
        f.addProperty("view_count", "0");
        for (String k : List.of("can_edit", "can_delete", "can_share")) f.addProperty(k, true);
        f.addProperty("isVip", false);
        f.add("sourceInfo", sourceInfo(f.get("source_ids")));
        return f;
    }

    private static Reply kfd(Req q) {
        JsonObject r = STORE.find("look_source_orders", q.p("id"));
        if (r == null) r = STORE.first("system_look_source_orders", x -> q.p("id").equals(Store.str(x, "id")));
        if (r == null) return fail("看房单不存在");
        r.add("sourceInfo", sourceInfo(r.get("source_ids")));
        r.addProperty("isVip", false);
        return ok(r);
    }

    /** 保存到我的: a recommended list becomes one of the agent's own. */
    private static Reply copyKfd(Req q) {
        JsonObject s = STORE.first("system_look_source_orders", x -> q.p("id").equals(Store.str(x, "id")));
        if (s == null) return fail("看房单不存在");
        JsonObject f = new JsonObject();
        for (String k : List.of("title", "category", "content", "cover_image", "source_ids")) if (s.has(k)) f.add(k, s.get(k));
        STORE.insert("look_source_orders", kfdRecord(q, f));
        return new Reply(200, envelope(1000, 200, "保存成功"));
    }

    /** The agent's common phrases, pinned ones first. */
    private static Reply words(Req q) {
        String uid = Store.str(q.user, "id");
        List<JsonObject> all = STORE.list("common_words", r -> Store.str(r, "agent_id") == null || uid.equals(Store.str(r, "agent_id")));
        all.sort((a, b) -> String.valueOf(Store.str(b, "is_top")).compareTo(String.valueOf(Store.str(a, "is_top"))));
        return ok(Store.array(all));
    }

    // ---- surveys ----

    /** GetSKListResult, newest first; its room is the layout text. */
    private static Reply surveys(Req q) {
        // SkManageActivity filters by status code (ready / valid / invalid); the records hold the status shown
        String st = Map.of("ready", "待审核", "valid", "有效", "invalid", "无效").getOrDefault(q.p("status"), q.p("status"));
        List<JsonObject> all = STORE.list("surveys", eq(q, "category", "agent_id")
                .and(r -> st == null || st.isEmpty() || st.equals(Store.str(r, "status"))));
        Collections.reverse(all);
        all.forEach(r -> r.add("room", r.get("room_type")));
        return page(q, all);
    }

    private static Reply survey(Req q) {
        JsonObject s = STORE.find("surveys", q.p("id"));
        if (s == null) return fail("实勘不存在");
        boolean waiting = "待审核".equals(Store.str(s, "status"));
        s.addProperty("can_approve", waiting);
        s.addProperty("can_restore", !waiting);
        s.addProperty("can_edit", true);
        s.addProperty("can_delete", true);
        s.addProperty("is_can_error", STORE.first("error_reports", e -> "实勘报错".equals(Store.str(e, "type"))   // none of its reports waits
                && Objects.equals(Store.str(s, "source_id"), Store.str(e, "relation_id")) && "待处理".equals(Store.str(e, "status"))) == null);
        JsonObject agent = new JsonObject();
        agent.add("name", s.get("agent_name"));
        s.add("agent", agent);
        for (String k : List.of("image", "house_image", "source_image", "link", "sk_pic", "comment", "evaluation")) dflt(s, k, new JsonArray());
        JsonObject h = STORE.find("houses", Store.str(s, "source_id"));
        if (h != null) s.add("source_info", h);
        return ok(s);
    }

    /** 添加实勘 for a house: awaiting approval, with the house's community. */
    private static Reply addSurvey(Req q) {
        JsonObject h = STORE.find("houses", q.p("source_id"));
        if (h == null) return fail("房源不存在");
        JsonObject s = fields(q);
        s.add("source_uuid", h.get("uuid"));
        s.add("community", h.get("community_name"));
        s.add("community_name", h.get("community_name"));
        s.add("category", h.get("category"));
        if (q.p("room") != null && !q.p("room").isEmpty()) {                 // the rooms only when sent
            s.addProperty("room_type", q.p("room") + "室" + Objects.toString(q.p("hall"), "0") + "厅" + Objects.toString(q.p("toilet"), "0") + "卫");
        }
        s.add("agent_id", q.user.get("id"));
        s.addProperty("agent_name", agentName(q));
        s.addProperty("status", "待审核");
        s.addProperty("created_date", LocalDate.now().toString());
        STORE.insert("surveys", s);
        return new Reply(200, envelope(1000, 200, "提交成功"));
    }

    // ---- album review ----

    private static Reply album(Req q) {
        JsonObject a = STORE.find("source_albums", q.p("id"));
        if (a == null) return fail("记录不存在");
        JsonArray b = new JsonArray();
        // TpDetailActivity's actions: 审核 (accept), 无效 (invalid), 反审 (rebut, back to review), 删除
        if ("待审核".equals(Store.str(a, "status"))) { b.add("审核"); b.add("无效"); }
        else { b.add("删除"); b.add("反审"); }
        a.add("buttons", b);
        dflt(a, "pic_info", new JsonArray());
        dflt(a, "links", new JsonArray());
        return ok(a);
    }

    // ---- error reports ----

    private static Reply errors(Req q) {
        List<JsonObject> all = STORE.list("error_reports", eq(q, "status", "type", "relation_type"));
        if (!"asc".equals(q.p("error_sort"))) Collections.reverse(all);   // error_sort asc: oldest first; else newest first
        all.forEach(HouseRoutes::errorFacts);
        return page(q, all);
    }

    /** What the list and ErrorDetailActivity read of a report: its house, sender, status and the actions left on it. */
    private static JsonObject errorFacts(JsonObject r) {
        JsonObject h = STORE.find("houses", Store.str(r, "relation_id")), u = STORE.find("users", Store.str(r, "agent_id"));
        if (h != null) dflt(r, "community", h.get("community_name"));
        if (u != null) dflt(r, "sender_name_full", u.getAsJsonObject("user_info").get("name"));
        dflt(r, "status_zh", r.get("status"));
        dflt(r, "report_content", r.get("content"));
        boolean open = "待处理".equals(Store.str(r, "status"));
        JsonObject b = new JsonObject(), house = new JsonObject(), handled = new JsonObject();
        b.addProperty("if_agree", open);
        b.addProperty("if_reject", open);
        b.addProperty("if_final", false);
        r.add("buttons", b);
        house.add("community_title", r.get("community"));
        if (h != null) house.add("uuid", h.get("uuid"));
        dflt(r, "source_info", house);
        handled.add("handle_content", r.get("handle_content"));
        dflt(r, "handle_detail", handled);
        return r;
    }

    private static Reply handle(Req q, String status) {
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.addProperty("status_zh", status);
        if (q.p("handle_content") != null) f.addProperty("handle_content", q.p("handle_content"));
        return STORE.update("error_reports", q.p("id"), f) == null ? fail("记录不存在") : ok(null);
    }

    // ---- photographer orders ----

    /** SheysListEntity: photographer_settings beside the envelope. */
    private static Reply photographers(Req q) {
        Reply r = ok(null);
        r.body().add("photographer_settings", Store.array(STORE.list("photographers", x -> true)));
        return r;
    }

    private static Reply addBill(Req q) {
        JsonObject h = STORE.find("houses", q.p("source_id"));
        if (h == null) return fail("房源不存在");
        if (q.p("order_date") == null || q.p("order_date").isEmpty()) return fail("请选择预约时间");
        JsonObject p = photographer(q.p("photographer_id"));
        JsonObject b = fields(q);
        b.addProperty("bill_no", "SY" + System.currentTimeMillis());
        b.addProperty("status", "待接单");
        b.add("agent_id", q.user.get("id"));
        b.addProperty("agent_name", agentName(q));
        b.add("community_name", h.get("community_name"));
        b.add("source_info", h.get("title"));
        b.add("source_uuid", h.get("uuid"));
        b.add("key_info", h.get("key_info"));
        b.addProperty("order_interval", q.p("order_date") + " " + (q.p("interval") == null ? "" : q.p("interval")));
        if (p != null) b.add("photographer", p.get("name"));
        STORE.insert("photographer_bills", b);
        return new Reply(200, envelope(1000, 200, "预约成功"));
    }

    private static Reply bill(String id, String k1, String v1, String k2, String v2) {
        if (v1 == null || v1.isEmpty()) return fail("缺少参数");
        JsonObject f = new JsonObject();
        f.addProperty(k1, v1);
        if (v2 != null) f.addProperty(k2, v2);
        if ("photographer_id".equals(k1)) {
            JsonObject p = photographer(v1);
            if (p != null) f.add("photographer", p.get("name"));
        }
        return STORE.update("photographer_bills", id, f) == null ? fail("订单不存在") : new Reply(200, envelope(1000, 200, "操作成功"));
    }

    /** Detail with the actions its status allows (接单 / 完成 / 转单). */
    private static Reply billDetail(Req q) {
        JsonObject b = STORE.find("photographer_bills", q.p("id"));
        if (b == null) return fail("订单不存在");
        JsonArray buttons = new JsonArray();
        String st = Store.str(b, "status");
        // SheysDetailActivity shows a button for each of these labels
        if ("待接单".equals(st)) { buttons.add("取消订单"); buttons.add("转移订单"); buttons.add("立即接单"); }
        if ("已接单".equals(st)) { buttons.add("处理为爽约"); buttons.add("拍摄完成"); }
        if ("已完成".equals(st)) buttons.add("拍摄已完成");
        if ("已爽约".equals(st)) buttons.add("已处理为爽约");
        if ("已取消".equals(st)) buttons.add("订单已取消");
        b.add("button", buttons);
        b.addProperty("can_adjust", !"已完成".equals(st));
        b.addProperty("is_photographer", Store.str(q.user, "id").equals(Store.str(b, "photographer_id")));
        return ok(b);
    }

    /** The photographer whom the screens name by agent_id (SheysAgentActivity returns it as the id). */
    private static JsonObject photographer(String agent) {
        return agent == null ? null : STORE.first("photographers", r -> agent.equals(Store.str(r, "agent_id")));
    }

    /** One day of a photographer: 上午 and 下午 with the bills booked there. */
    private static JsonObject day(String photographer, LocalDate d) {
        JsonObject day = new JsonObject();
        day.addProperty("day", d.toString());
        day.addProperty("name", d.getDayOfWeek().toString());
        day.addProperty("full_day", d.toString());
        day.addProperty("is_pre_day", d.isBefore(LocalDate.now()));
        day.addProperty("is_three_day", d.isAfter(LocalDate.now().plusDays(2)));      // beyond the three days (today included) that may be booked
        JsonArray list = new JsonArray();
        JsonObject p = photographer(photographer);
        int limit = p == null || Store.str(p, "order_num") == null ? 1 : Integer.parseInt(Store.str(p, "order_num"));
        for (String half : List.of("上午", "下午")) {
            JsonArray orders = new JsonArray();
            for (JsonObject b : STORE.list("photographer_bills", b -> (photographer == null || photographer.equals(Store.str(b, "photographer_id")))
                    && (d + " " + half).equals(Store.str(b, "order_interval")))) orders.add(Store.str(b, "bill_no"));
            JsonObject slot = new JsonObject();
            slot.addProperty("time", half);
            slot.add("order", orders);
            slot.addProperty("order_real_num", orders.size());
            slot.addProperty("status", "正常");                                // open; order_real_num against the day's order_num tells full
            list.add(slot);
        }
        day.addProperty("order_num", limit);                                    // the orders a slot may take
        day.add("list", list);
        return day;
    }

    /** The day before ("up") or after ("down") the shown day. */
    private static Reply dayData(Req q) {
        LocalDate d;
        try { d = LocalDate.parse(q.p("day")); } catch (RuntimeException e) { d = LocalDate.now(); }
        if ("up".equals(q.p("action"))) d = d.minusDays(1);
        if ("down".equals(q.p("action"))) d = d.plusDays(1);
        return ok(day(q.p("photographer_id"), d));
    }

    private static Reply week(Req q) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) days.add(day(q.p("photographer_id"), LocalDate.now().plusDays(i)));
        return ok(days);
    }

    // ---- warnings ----

    /** The items of one warning (warning_items by type_class and type); task lists are a plain list,
     *  trace answers one object, the others a page {current_page, total, data[]}. */
    private static Reply warningDetail(Req q) {
        List<JsonObject> items = STORE.list("warning_items", eq(q, "type_class", "type"));
        String tc = q.p("type_class");
        if ("SaleTask".equals(tc) || "LeaseTask".equals(tc)) return ok(Store.array(items));
        if ("trace".equals(tc)) return ok(items.isEmpty() ? new JsonObject() : items.get(0));
        int per = 10, pg = Math.max(1, q.num("page", 1));
        List<JsonObject> rows = items.subList(Math.min(items.size(), (pg - 1) * per), Math.min(items.size(), pg * per));
        JsonObject d = new JsonObject();
        d.addProperty("current_page", pg);
        d.addProperty("per_page", per);
        d.addProperty("total", items.size());
        d.addProperty("from", (pg - 1) * per + 1);
        d.addProperty("to", (pg - 1) * per + rows.size());
        if (pg * per < items.size()) d.addProperty("next_page_url", "?page=" + (pg + 1));
        d.add("data", Store.array(rows));
        return ok(d);
    }

    // ---- intel ----

    private static boolean linked(JsonObject r) {
        String s = Store.str(r, "source_id");
        return s != null && !s.isEmpty();
    }

    private static String ratio(int part, int all) {
        return all == 0 ? "0%" : (part * 100 / all) + "%";
    }

    private static Reply intelStatistics(Req q) {
        List<JsonObject> all = STORE.list("spider_sources", r -> true);
        int sale = 0, lease = 0, saleLinked = 0, leaseLinked = 0;
        for (JsonObject r : all) {
            boolean isSale = "出售".equals(Store.str(r, "category"));
            if (isSale) { sale++; if (linked(r)) saleLinked++; } else { lease++; if (linked(r)) leaseLinked++; }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", String.valueOf(all.size()));
        d.addProperty("sale_count", String.valueOf(sale));
        d.addProperty("lease_count", String.valueOf(lease));
        d.addProperty("relation_sale_source", String.valueOf(saleLinked));
        d.addProperty("relation_lease_source", String.valueOf(leaseLinked));
        d.addProperty("sale_radio", ratio(saleLinked, sale));
        d.addProperty("lease_radio", ratio(leaseLinked, lease));
        return ok(d);
    }

    /** QbChlEntity list: HouseParam / ChangeTxParam filters (the option values of getSearchCondition are kept in
     *  room, arch, price_range and all_price_range), or community + date from the market dynamics. */
    private static Reply spiderSources(Req q) {
        String relation = q.p("relation"), date = q.p("date");
        boolean week = "true".equals(q.p("nearly_seven"));
        List<JsonObject> all = STORE.list("spider_sources", r -> has(Store.str(r, "community"), q.p("community"))
                && eq(q, "category", "room", "arch", "source_id").test(r)
                && (q.p("type") == null || q.p("type").isEmpty() || q.p("type").equals(Store.str(r, "category")))
                && (q.p("price") == null || q.p("price").isEmpty() || q.p("price").equals(Store.str(r, "price_range")))
                && (q.p("allPrice") == null || q.p("allPrice").isEmpty() || q.p("allPrice").equals(Store.str(r, "all_price_range")))
                && (date == null || date.isEmpty() || date.equals(Store.str(r, "date")))
                && (relation == null || relation.isEmpty() || ("1".equals(relation) == linked(r)))
                && (!week || String.valueOf(Store.str(r, "date")).compareTo(LocalDate.now().minusDays(7).toString()) >= 0)
                && inRange(range(q.p("min_area"), q.p("max_area")), Store.str(r, "arch_square")));
        return page(q, all);
    }

    private static JsonObject range(String f, String t) {
        JsonObject r = new JsonObject();
        r.addProperty("f", f);
        r.addProperty("t", t);
        return r;
    }

    /** The intel houses of the house's community and category, not yet linked to another house. */
    private static Reply matchingSpider(Req q) {
        JsonObject h = STORE.find("houses", q.p("source_id"));
        Reply r = ok(null);
        List<JsonObject> rows = h == null ? List.of() : STORE.list("spider_sources", s -> has(Store.str(s, "community"), Store.str(h, "community_name"))
                && (q.p("category") == null || q.p("category").isEmpty() || q.p("category").equals(Store.str(s, "category")))
                && (!linked(s) || q.p("source_id").equals(Store.str(s, "source_id"))));
        r.body().add("spider_source", Store.array(rows));
        return r;
    }

    /** QbPriceEntity: days and prices beside the envelope, from the record's price_log. */
    private static Reply spiderPriceTrend(Req q) {
        JsonObject s = STORE.find("spider_sources", q.p("id"));
        if (s == null) return fail("记录不存在");
        JsonArray days = new JsonArray(), prices = new JsonArray();
        if (s.has("price_log")) {
            for (JsonElement e : s.getAsJsonArray("price_log")) {
                days.add(e.getAsJsonObject().get("day"));
                prices.add(e.getAsJsonObject().get("price"));
            }
        }
        Reply r = ok(null);
        r.body().add("days", days);
        r.body().add("prices", prices);
        return r;
    }

    /** The intel houses linked to house id (of the category when given). */
    private static List<JsonObject> linkedTo(String id, String category) {
        return STORE.list("spider_sources", s -> id != null && id.equals(Store.str(s, "source_id"))
                && (category == null || category.isEmpty() || category.equals(Store.str(s, "category"))));
    }

    /** HousePriceTrend for the house's price trend page: high is the linked intel's price history. */
    private static Reply houseIntelTrend(Req q) {
        JsonObject high = new JsonObject();
        JsonArray month = new JsonArray(), data = new JsonArray();
        for (JsonObject s : linkedTo(q.p("source_id"), q.p("category"))) {
            if (!s.has("price_log")) continue;
            for (JsonElement e : s.getAsJsonArray("price_log")) {
                month.add(e.getAsJsonObject().get("day"));
                data.add(e.getAsJsonObject().get("price").getAsString());
            }
        }
        high.add("month", month);
        high.add("data", data);
        JsonArray log = new JsonArray();
        JsonObject h = STORE.find("houses", q.p("source_id"));
        if (h != null && h.has("price_changes")) {
            for (JsonElement c : h.getAsJsonArray("price_changes")) {
                if (q.p("category") == null || q.p("category").equals(Store.str(c.getAsJsonObject(), "type"))) log.add(c);
            }
        }
        Reply r = ok(null);
        r.body().add("high", high);
        r.body().add("log", log);
        return r;
    }

    /** HousePriceTrend data: the change log of the intel linked to the house (情报变动). */
    private static Reply houseIntelLog(Req q) {
        JsonArray rows = new JsonArray();
        for (JsonObject s : linkedTo(q.p("id"), null)) {
            if (!s.has("log")) continue;
            for (JsonElement e : s.getAsJsonArray("log")) {
                JsonObject l = new JsonObject();
                l.add("agent_name", e.getAsJsonObject().get("category_text"));
                l.add("content", e.getAsJsonObject().get("content"));
                l.add("created_at", e.getAsJsonObject().get("created_at"));
                rows.add(l);
            }
        }
        return ok(rows);
    }

    /** HousePriceTrend for the price reminder: the house's price beside its linked intel's. */
    private static Reply houseIntelPrice(Req q) {
        JsonObject h = STORE.find("houses", q.p("id"));
        if (h == null) return fail("房源不存在");
        Reply r = ok(null);
        for (JsonObject s : linkedTo(q.p("id"), null)) {
            String k = "出租".equals(Store.str(s, "category")) ? "lease" : "sale";
            r.body().add(k + "_title", s.get("title"));
            r.body().add("spider_" + k + "_price", s.get("price"));
        }
        String k = "出租".equals(Store.str(h, "category")) ? "lease" : "sale";
        r.body().addProperty(k + "_price", Store.str(h, "price") + (Store.str(h, "price_unit") == null ? "" : Store.str(h, "price_unit")));
        return r;
    }

    /** 标记 (tagadd: tag_type, tag_reason, warn) or 取消标记 (tagcanel). */
    private static Reply tag(Req q) {
        JsonObject f = new JsonObject();
        if ("tagcanel".equals(q.p("type"))) {
            f.addProperty("tag_type", "");
            f.addProperty("tag_reason", "");
            f.addProperty("warn", "0");
        } else {
            if (q.p("tag_type") == null || q.p("tag_type").isEmpty()) return fail("请选择标记类型");
            f.addProperty("tag_type", q.p("tag_type"));
            f.addProperty("tag_reason", q.p("tag_reason"));
            f.addProperty("warn", q.p("warn"));
        }
        return STORE.update("spider_sources", q.p("id"), f) == null ? fail("记录不存在") : new Reply(200, envelope(1000, 200, "操作成功"));
    }

    /** QbDynamics: the latest date's new / price-cut / delisted counts per community. */
    private static Reply marketDynamics(Req q) {
        List<JsonObject> all = STORE.list("spider_sources", r -> Store.str(r, "date") != null);
        String latest = all.stream().map(r -> Store.str(r, "date")).max(String::compareTo).orElse(LocalDate.now().toString());
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject r : all) {
            if (!latest.equals(Store.str(r, "date"))) continue;
            int[] c = counts.computeIfAbsent(Store.str(r, "community"), k -> new int[3]);
            String t = Store.str(r, "change_type");
            if ("新增".equals(t)) c[0]++; else if ("降价".equals(t)) c[1]++; else if ("下架".equals(t)) c[2]++;
        }
        JsonArray stats = new JsonArray();
        counts.forEach((community, c) -> {
            JsonObject s = new JsonObject();
            s.addProperty("community", community);
            s.addProperty("new_count", String.valueOf(c[0]));
            s.addProperty("reduce_count", String.valueOf(c[1]));
            s.addProperty("down_count", String.valueOf(c[2]));
            stats.add(s);
        });
        JsonObject d = new JsonObject();
        d.addProperty("date", latest);
        d.addProperty("real_date", latest);
        d.add("statistics", stats);
        return ok(d);
    }

    // ---- p5a (wave 6): places, master data, the list search, house schedules ----

    /** RidgepoleList / UnitList / FloorList / DoorList: the rows, and manual entry allowed. */
    private static Reply places(List<JsonObject> rows) {
        Reply r = ok(Store.array(rows));
        JsonObject config = new JsonObject();
        config.addProperty("if_manual", true);
        config.addProperty("if_unit", true);
        r.body().add("config", config);
        return r;
    }

    /** A building's units (of coll), without their floors. */
    private static List<JsonObject> units(String coll, String ridgepoleId) {
        List<JsonObject> us = STORE.list(coll, u -> Objects.equals(ridgepoleId, Store.str(u, "ridgepole_id")));
        us.forEach(u -> u.remove("floors"));
        return us;
    }

    /** A unit's floors (of coll), without their doors. */
    private static List<JsonObject> floors(String coll, String unitId) {
        List<JsonObject> fs = new ArrayList<>();
        JsonObject u = STORE.find(coll, unitId);
        if (u != null && u.has("floors")) for (JsonElement e : u.getAsJsonArray("floors")) { JsonObject f = e.getAsJsonObject(); f.remove("doors"); fs.add(f); }
        return fs;
    }

    /** The doors of the floors that floor accepts (each floor carries its unit's id as unity_id). */
    private static List<JsonObject> doors(String coll, Predicate<JsonObject> floor) {
        List<JsonObject> ds = new ArrayList<>();
        for (JsonObject u : STORE.list(coll, r -> r.has("floors"))) {
            for (JsonElement e : u.getAsJsonArray("floors")) {
                JsonObject f = e.getAsJsonObject();
                f.addProperty("unity_id", Store.str(u, "id"));
                if (floor.test(f) && f.has("doors")) for (JsonElement d : f.getAsJsonArray("doors")) ds.add(d.getAsJsonObject());
            }
        }
        return ds;
    }

    /** AppMasterCommunityReturn: the master-data community of the picked community, if it has one. */
    private static Reply masterCommunity(Req q) {
        JsonObject m = STORE.first("master_communities", r -> Objects.equals(q.p("community_id"), Store.str(r, "community_id")));
        Reply r = ok(null);
        if (m != null) {
            r.body().addProperty("master_community_id", Store.str(m, "id"));
            r.body().addProperty("title", Store.str(m, "title"));
        }
        return r;
    }

    /** SearchReppleResult: a community's buildings, a building's units or a unit's rooms whose name holds keywords; the list
     *  shows show_name (1号楼, 1单元), the picked field the bare name. */
    private static Reply communityInfo(Req q) {
        String c = q.p("category");
        List<JsonObject> rows = "ridgepole".equals(c) ? STORE.list("ridgepoles", r -> q.p("id").equals(Store.str(r, "community_id")))
                : "unity".equals(c) ? units("ridgepole_units", q.p("ridgepole_id"))
                : "door".equals(c) ? doors("ridgepole_units", f -> Objects.equals(q.p("unity_id"), Store.str(f, "unity_id"))) : List.of();
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            if (!has(Store.str(r, "name"), q.p("keywords"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(r, "id"));
            o.add("name", r.get("name"));
            o.addProperty("show_name", Store.str(r, "name") + ("ridgepole".equals(c) ? "号楼" : "unity".equals(c) ? "单元" : ""));   // names are bare ("1")
            a.add(o);
        }
        return ok(a);
    }

    /** A house's schedule: 预约实勘 (AddSchedule: due_at, description) or 提醒 (RemindBean: remind_date, content); ClientRoutes passes sponsor sources here. */
    static Reply houseSchedule(Req q) {
        JsonObject h = STORE.find("houses", q.p("source_id"));
        if (h == null) return fail("房源不存在");
        String due = q.p("due_at") != null ? q.p("due_at") : q.p("remind_date");
        if (due == null || due.isEmpty()) return fail("请选择时间");
        String text = Objects.toString(q.p("description") != null ? q.p("description") : q.p("content"), "");
        JsonObject s = new JsonObject(), src = new JsonObject(), at = new JsonObject();
        s.addProperty("type", q.p("type"));
        s.addProperty("type_name", "SK".equals(q.p("type")) ? "预约实勘" : "提醒");
        s.addProperty("description", text);
        s.addProperty("content", text);
        s.addProperty("due_at", due);
        s.addProperty("source_id", Store.str(h, "id"));
        s.add("source_uuid", h.get("uuid"));
        s.addProperty("photographer_id", Objects.toString(q.p("photographer_id"), ""));
        if (q.p("agentId") != null) s.addProperty("remind_agent_id", q.p("agentId"));
        src.addProperty("source_id", Store.str(h, "id"));
        at.addProperty("date", due);
        src.add("scheduled_at", at);
        JsonArray srcs = new JsonArray();
        srcs.add(src);
        s.add("source_ids", srcs);
        OfficeRoutes.newSchedule(s, q.user);
        return new Reply(200, envelope(1000, 200, "SK".equals(q.p("type")) ? "预约成功" : "提醒已创建"));
    }
}
