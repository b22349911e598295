// Stand-in for the app's backend (not the real server): the rest of part P5's endpoints that
// HouseRoutes does not answer — the signers of a key's electronic receipt (KeyRequest n-key/...:
// KeyQsjlActivity lists them, KeyAddQsActivity adds and edits one), the community search by name and
// a viewing list's WeChat share (its card; each share is kept in share_clicks).
// Signers live in the Store as key_sign_records (contract_id is the key's id); the quick-sign keywords
// are data/key_sign_keywords.json; communities are the communities collection.
// Also a house's pictures (its edit_pics groups: batch classify, delete, cover), the community's floor plans
// (data/community_house_pics.json) picked into the house's 户型图 group, a house's uploaded video (source_videos),
// the AI copy screens' facts of a house (from its record and its community's surroundings, community_around)
// and the share title change.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.StubServer.*;

final class ListingRoutes {
    private ListingRoutes() { }

    static void register() {
        erp("GET", "n-key/get-sign-records/{id}", ListingRoutes::signers);
        erp("GET", "n-key/get-sign-keywords/{id}", doc("key_sign_keywords"));
        erp("POST", "n-key/add-sign-record/{id}", ListingRoutes::addSigner);
        erp("POST", "n-key/update-sign-record/{id}", q -> STORE.update("key_sign_records", q.p("id"), signer(q)) == null
                ? fail("记录不存在") : new Reply(200, envelope(1000, 200, "修改成功")));
        erp("GET", "n-key/delete-sign-record/{id}", delete("key_sign_records"));
        // sharing a viewing list to WeChat (KfdShareWxActivity): its mini-program card, then the click record
        erp("GET", "n-source/new-look-source-order-share/{id}", ListingRoutes::kfdShare);
        erp("POST", "source/share-click-record", create("share_clicks"));
        // a house's pictures (HouseTpActivity1, TpBatchImageActivity, TpImageActivity): its edit_pics groups
        erp("POST", "source/batchClassifyUploadSourcePics/{id}", ListingRoutes::classifyPictures);
        erp("POST", "source/delete-pics", ListingRoutes::deletePictures);
        erp("POST", "source/cover", ListingRoutes::cover);
        erp("PUT", "source/{id}/singleEditPicOfInfo", ListingRoutes::roomInfo);
        erp("POST", "source/{id}/panorama/delete", ListingRoutes::deletePanorama);
        // floor plans (HouseHxtActivity): the community's plans by room, and those picked into the house's 户型图 group
        erp("GET", "source/{id}/get-source-pic-house-type", ListingRoutes::planRooms);
        erp("GET", "source/{id}/community-house-pic", ListingRoutes::plans);
        erp("POST", "source/{id}/house-type-pics", ListingRoutes::addPlans);
        // a house's video (HouseScspActivity); HouseSpglActivity1 lists source_videos
        erp("POST", "source/upload-video", ListingRoutes::uploadVideo);
        erp("POST", "source/upload-media-video", ListingRoutes::uploadVideo);
        // AI copy (HouseAiChatRActivity, HouseShareListCpActivity): what the house's record and its community say
        erp("GET", "n-source/{id}/getSourceAi", ListingRoutes::aiFacts);
        erp("GET", "n-source/{id}/getSourceAiAround", ListingRoutes::aiAround);
        erp("GET", "n-source/{id}/getSourceAiShareContent", ListingRoutes::aiShareText);
        open("GET", "/api/ai/stream", ListingRoutes::aiStream);            // https://ai.example, no token
        erp("POST", "n-source/crm-share-update-title", q -> q.p("crm_source_id") == null ? ok(null) : update("crm_sources").handle(q));
    }

    private static final AtomicInteger PIC_IDS = new AtomicInteger(90000);

    private static JsonObject houseOf(Req q, String key) {
        return STORE.find("houses", q.p(key));
    }

    private static JsonArray groups(JsonObject h) {
        return h.has("edit_pics") && h.get("edit_pics").isJsonArray() ? h.getAsJsonArray("edit_pics") : new JsonArray();
    }

    private static void saveGroups(JsonObject h, JsonArray groups) {
        JsonObject f = new JsonObject();
        f.add("edit_pics", groups);
        STORE.update("houses", Store.str(h, "id"), f);
    }

    /** The sent groups replace the house's groups; a picture without an id gets one. */
    private static Reply classifyPictures(Req q) {
        JsonObject h = houseOf(q, "id");
        if (h == null) return fail("房源不存在");
        JsonArray sent = q.params.has("source_pics") && q.params.get("source_pics").isJsonArray() ? q.params.getAsJsonArray("source_pics") : new JsonArray();
        for (JsonElement g : sent) {
            if (!g.getAsJsonObject().has("pics") || !g.getAsJsonObject().get("pics").isJsonArray()) continue;
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("pics")) {
                JsonObject pic = p.getAsJsonObject();
                if (!pic.has("id") || pic.get("id").getAsInt() == 0) pic.addProperty("id", PIC_IDS.incrementAndGet());
            }
        }
        saveGroups(h, sent);
        return new Reply(200, envelope(1000, 200, "保存成功"));
    }

    /** Each id sent is taken out of whichever house's group holds it. */
    private static Reply deletePictures(Req q) {
        JsonElement sent = q.params.get("id");
        List<String> ids = new java.util.ArrayList<>();
        if (sent != null && sent.isJsonArray()) sent.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        else if (sent != null) ids.add(sent.getAsString());
        for (JsonObject h : STORE.list("houses", r -> r.has("edit_pics") && r.get("edit_pics").isJsonArray())) {
            JsonArray gs = groups(h);
            boolean changed = false;
            for (JsonElement g : gs) {
                JsonObject group = g.getAsJsonObject();
                if (!group.has("pics") || !group.get("pics").isJsonArray()) continue;
                JsonArray kept = new JsonArray();
                for (JsonElement p : group.getAsJsonArray("pics")) {
                    if (ids.contains(Store.str(p.getAsJsonObject(), "id"))) changed = true;
                    else kept.add(p);
                }
                group.add("pics", kept);
            }
            if (changed) saveGroups(h, gs);
        }
        return new Reply(200, envelope(1000, 200, "删除成功"));
    }

    /** TpInfo: the room measurements and description of the group of that title. */
    private static Reply roomInfo(Req q) {
        JsonObject h = houseOf(q, "id");
        if (h == null) return fail("房源不存在");
        JsonArray gs = groups(h);
        for (JsonElement g : gs) {
            if (!String.valueOf(q.p("title")).equals(Store.str(g.getAsJsonObject(), "title"))) continue;
            for (String k : List.of("length", "width", "height", "square", "summary")) {
                if (q.p(k) != null) g.getAsJsonObject().addProperty(k, q.p(k));
            }
        }
        saveGroups(h, gs);
        return new Reply(200, envelope(1000, 200, "修改成功"));
    }

    /** The house's VR panorama goes: its link and its group. */
    private static Reply deletePanorama(Req q) {
        JsonObject h = houseOf(q, "id");
        if (h == null) return fail("房源不存在");
        JsonArray kept = new JsonArray();
        for (JsonElement g : groups(h)) if (!"VR全景图".equals(Store.str(g.getAsJsonObject(), "title"))) kept.add(g);
        saveGroups(h, kept);
        JsonObject f = new JsonObject();
        f.addProperty("panorama_url", "");
        STORE.update("houses", Store.str(h, "id"), f);
        return new Reply(200, envelope(1000, 200, "删除成功"));
    }

    /** The picture id becomes the house's only cover. */
    private static Reply cover(Req q) {
        JsonObject h = houseOf(q, "source_id");
        if (h == null) return fail("房源不存在");
        JsonArray gs = groups(h);
        for (JsonElement g : gs) {
            if (!g.getAsJsonObject().has("pics") || !g.getAsJsonObject().get("pics").isJsonArray()) continue;
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("pics")) {
                JsonObject pic = p.getAsJsonObject();
                pic.addProperty("is_cover", String.valueOf(q.p("id")).equals(Store.str(pic, "id")));
                if (pic.get("is_cover").getAsBoolean()) h.add("img_url", pic.get("url"));
            }
        }
        saveGroups(h, gs);
        JsonObject f = new JsonObject();
        f.add("img_url", h.get("img_url"));
        STORE.update("houses", Store.str(h, "id"), f);
        return new Reply(200, envelope(1000, 200, "设置成功"));
    }

    /** HouseTypeBean: the plans of the house's community counted by room. */
    private static Reply planRooms(Req q) {
        JsonObject h = houseOf(q, "id");
        String community = h == null ? null : Store.str(h, "community_id");
        List<JsonObject> all = STORE.list("community_house_pics", r -> community == null || community.equals(Store.str(r, "community_id")));
        java.util.Map<String, Integer> rooms = new java.util.LinkedHashMap<>();
        all.forEach(r -> rooms.merge(String.valueOf(Store.str(r, "room")), 1, Integer::sum));
        JsonArray data = new JsonArray();
        rooms.forEach((room, n) -> { JsonObject d = new JsonObject(); d.addProperty("room", room); d.addProperty("num", n); data.add(d); });
        Reply r = ok(data);
        r.body().addProperty("count", all.size());
        return r;
    }

    /** HouseTypeBean: the community's plans, of one room when asked. */
    private static Reply plans(Req q) {
        String room = q.p("room");
        Reply r = ok(Store.array(STORE.list("community_house_pics", p -> q.p("id").equals(Store.str(p, "community_id"))
                && (room == null || room.isEmpty() || room.equals(Store.str(p, "room"))))));
        r.body().addProperty("count", r.body().getAsJsonArray("data").size());
        return r;
    }

    /** The picked plans join the house's group of the sent title (户型图). */
    private static Reply addPlans(Req q) {
        JsonObject h = houseOf(q, "id");
        if (h == null) return fail("房源不存在");
        String title = q.p("title");
        JsonArray gs = groups(h);
        JsonObject group = null;
        for (JsonElement g : gs) if (String.valueOf(title).equals(Store.str(g.getAsJsonObject(), "title"))) group = g.getAsJsonObject();
        if (group == null) {
            group = new JsonObject();
            group.addProperty("title", title);
            gs.add(group);
        }
        if (!group.has("pics") || !group.get("pics").isJsonArray()) group.add("pics", new JsonArray());
        JsonArray pics = q.params.has("pics") && q.params.get("pics").isJsonArray() ? q.params.getAsJsonArray("pics") : new JsonArray();
        for (JsonElement p : pics) {
            JsonObject pic = p.getAsJsonObject().deepCopy();
            pic.addProperty("id", PIC_IDS.incrementAndGet());
            pic.addProperty("can_delete", true);
            group.getAsJsonArray("pics").add(pic);
        }
        saveGroups(h, gs);
        return new Reply(200, envelope(1000, 200, "上传成功"));
    }

    /** The uploaded file is stored as the house's video, waiting for review. */
    private static Reply uploadVideo(Req q) {
        if (houseOf(q, "source_id") == null) return fail("房源不存在");
        if (q.p("file") == null) return fail("请选择视频");
        JsonObject v = new JsonObject();
        v.addProperty("source_id", q.p("source_id"));
        v.addProperty("video_link", q.p("file"));
        v.addProperty("photo_link", "");
        v.addProperty("image_upload_type", q.p("image_upload_type"));
        v.addProperty("agent_name", ClientRoutes.agentName(q.user));
        v.addProperty("status", "待审核");
        v.addProperty("created_at", java.time.LocalDate.now().toString());
        STORE.insert("source_videos", v);
        return new Reply(200, envelope(1000, 200, "上传成功"));
    }

    /** HouseAiEntity: the house's community, headline and description, as its record holds them. */
    private static Reply aiFacts(Req q) {
        JsonObject h = houseOf(q, "id");
        if (h == null) return fail("房源不存在");
        JsonObject d = new JsonObject();
        d.addProperty("community", Store.str(h, "community_name"));
        d.addProperty("top", String.join(" ", nz(Store.str(h, "room_type")), nz(Store.str(h, "arch_square")) + "㎡",
                nz(Store.str(h, "price")) + nz(Store.str(h, "price_unit"))).trim());
        d.addProperty("bottom", nz(Store.str(h, "description")));
        d.addProperty("address", nz(Store.str(h, "property_address")));
        d.addProperty("source", nz(Store.str(h, "title")));
        return ok(d);
    }

    /** HouseAiEntity: the community's surroundings (community_around) by kind. */
    private static Reply aiAround(Req q) {
        JsonObject h = houseOf(q, "id");
        if (h == null) return fail("房源不存在");
        String community = nz(Store.str(h, "community_id"));
        JsonObject d = new JsonObject();
        for (String k : List.of("bus", "subway", "school", "hospital", "supermarket")) d.addProperty(k, "");
        for (JsonObject a : STORE.list("community_around", a -> community.equals(Store.str(a, "community_id")))) {
            String type = nz(Store.str(a, "type")), name = nz(Store.str(a, "name"));
            String k = "教育".equals(type) ? "school" : "医疗".equals(type) ? "hospital" : "购物".equals(type) ? "supermarket"
                    : name.contains("地铁") ? "subway" : "bus";
            d.addProperty(k, (d.get(k).getAsString() + " " + name).trim());
        }
        return ok(d);
    }

    /** HouseMtk: one promotional text of the house, made from its record. */
    private static Reply aiShareText(Req q) {
        JsonObject h = houseOf(q, "id");
        if (h == null) return fail("房源不存在");
        Reply r = ok(null);
        r.body().addProperty("data", String.join("，", nz(Store.str(h, "community_name")), nz(Store.str(h, "room_type")),
                nz(Store.str(h, "arch_square")) + "㎡", nz(Store.str(h, "price")) + nz(Store.str(h, "price_unit")))
                + (Store.str(h, "description") == null ? "" : "。" + Store.str(h, "description")));
        return r;
    }

    /** Plain stand-in for the AI copywriter (not rebuilt): streams a text made of the house facts in the
     *  query, a clause an event, then "[complete]" as HouseAiChatRActivity expects. */
    private static Reply aiStream(Req q) {
        StringBuilder events = new StringBuilder();
        for (String k : List.of("source", "address", "subway", "school")) {
            if (q.p(k) != null && !q.p(k).isBlank()) events.append("data: ").append(q.p(k).replace('\n', ' ')).append("。\n\n");
        }
        return new Reply(200, null, events.append("data: [complete]\n\n").toString());
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** ShareEntity: the mini-program page of a viewing list (own or recommended). */
    private static Reply kfdShare(Req q) {
        String id = q.p("id");
        JsonObject k = STORE.find("look_source_orders", id);
        if (k == null) k = STORE.first("system_look_source_orders", x -> id.equals(Store.str(x, "id")));
        if (k == null) return fail("看房单不存在");
        String page = "pages/lookOrder/detail?id=" + id;
        JsonObject d = new JsonObject();
        d.addProperty("share_link", "https://wap.example/look-order/" + id);
        d.addProperty("mnp_share_url", page);
        d.addProperty("shareMnp", page);
        d.addProperty("app_id", "gh_0000000000");
        d.addProperty("mnp_openid", "");
        d.addProperty("mnp_bind_url", "");
        d.addProperty("loushu_url", "");
        return ok(d);
    }

    /** QsjlEntity: the key's signers as records (and contract_sign_records), with the add right. */
    private static Reply signers(Req q) {
        JsonArray rows = Store.array(STORE.list("key_sign_records", r -> q.p("id").equals(Store.str(r, "contract_id"))));
        Reply r = ok(null);
        r.body().add("records", rows);
        r.body().add("contract_sign_records", rows);
        r.body().add("agent_status", new JsonArray());
        r.body().add("approve_status", new JsonArray());
        r.body().addProperty("is_add", true);
        r.body().addProperty("add_permission", "1");
        return r;
    }

    private static Reply addSigner(Req q) {
        JsonObject f = signer(q);
        if (Store.str(f, "name") == null || Store.str(f, "name").trim().isEmpty()) return fail("请输入签署人姓名");
        f.addProperty("contract_id", q.p("id"));
        f.addProperty("sign_status", "待签署");
        f.addProperty("verify_status", "待认证");
        STORE.insert("key_sign_records", f);
        return new Reply(200, envelope(1000, 200, "添加成功"));
    }

    /** The signer's fields as sent; the phone is kept hidden but for its last four digits. */
    private static JsonObject signer(Req q) {
        JsonObject f = new JsonObject();
        for (String k : List.of("name", "category", "contract_setting_keyword_id")) {
            if (q.p(k) != null) f.addProperty(k, q.p(k));
        }
        String phone = q.p("mobile") != null && !q.p("mobile").isEmpty() ? q.p("mobile") : q.p("hidden_mobile");
        if (phone != null) {
            f.addProperty("mobile", phone);
            f.addProperty("hidden_mobile", phone.length() > 4 ? "*******" + phone.substring(phone.length() - 4) : phone);
        }
        return f;
    }
}
