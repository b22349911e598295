// Stand-in for the app's backend (not the real server): the house VR endpoints (HouseRequest source/vr/*
// and source/pic-type) that the VR screens call. One "vrs" record per house (source_id): the pictures
// submitted for review (to-approve-vr), its status and how it was made (is_direct 1: a link, 2: pictures, 3: an
// order for third-party shooting, open while vr_order_status is 1; its agent may cancel it). A new-house
// community (community_id) has a list of VRs ("community_vrs"), each submitted for review the same way
// (there is_direct 0 marks pictures, as the community screens read it).
package stubserver;

import static stubserver.StubServer.STORE;
import static stubserver.StubServer.erp;
import static stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VrRoutes {
    private VrRoutes() { }

    static void register() {
        erp("POST", "source/pic-type", VrRoutes::picTypes);
        erp("POST", "source/vr/new-upload-vr", VrRoutes::upload);
        erp("POST", "source/vr/to-approve-vr", VrRoutes::toApprove);
        erp("POST", "source/vr/get-vr-thumb-path", VrRoutes::status);
        erp("POST", "source/vr/get-vr-pics", VrRoutes::pics);
        erp("GET", "source/vr/store-vr-order", VrRoutes::order);
        erp("GET", "source/vr/cancel-vr-order", q -> endOrder(q, "订单已取消"));
        erp("GET", "source/vr/invalid-vr-order", q -> endOrder(q, "订单已作废"));
        erp("POST", "source/vr/delete-vr", VrRoutes::delete);
        erp("POST", "source/vr/get-vr-unapprove-link", VrRoutes::link);
        erp("POST", "source/vr/to-approve-vr-link", VrRoutes::toApproveLink);
        erp("POST", "source/vr/to-approve-community-vr", VrRoutes::toApproveCommunity);
        erp("POST", "source/vr/get-community-vr-thumb-path", VrRoutes::communityList);
        erp("POST", "source/vr/get-community-vr-detail", VrRoutes::communityDetail);
        erp("POST", "source/vr/store-community-vr-order", VrRoutes::communityOrder);
    }

    private static JsonObject vr(String sourceId) {
        return sourceId == null ? null : STORE.first("vrs", r -> sourceId.equals(Store.str(r, "source_id")));
    }

    /** GetImageTitlesResult: the rooms to photograph for the layout, as data (one title per room). */
    private static StubServer.Reply picTypes(Req q) {
        StubServer.Reply r = ok(roomTitles(k -> q.num(k, 1)));
        r.body().addProperty("content", true);                                // a survey needs its note (实勘说明)
        return r;
    }

    /** The rooms' picture titles for the counts of hall, room, kitchen, toilet and balcony (HouseRoutes' picture groups too). */
    static JsonArray roomTitles(java.util.function.ToIntFunction<String> count) {
        JsonArray titles = new JsonArray();
        String[][] rooms = {{"hall", "客厅"}, {"room", "卧室"}, {"kitchen", "厨房"}, {"toilet", "卫生间"}, {"balcony", "阳台"}};
        for (String[] room : rooms) {
            int n = count.applyAsInt(room[0]);
            for (int i = 1; i <= n; i++) titles.add(n == 1 ? room[1] : room[1] + i);
        }
        return titles;
    }

    /** VrSingleEntity: where the uploaded picture is kept (url) and its address (fullUrl), beside the envelope. */
    private static StubServer.Reply upload(Req q) {
        String name = q.p("file");
        if (name == null || name.isEmpty()) return StubServer.fail("请选择图片");
        String url = "vr/" + System.currentTimeMillis() + "_" + name.substring(name.lastIndexOf('/') + 1);
        StubServer.Reply r = ok(null);
        r.body().addProperty("url", url);
        r.body().addProperty("fullUrl", "https://erp.example/storage/" + url);
        return r;
    }

    /** VrTypeEntity1 as JSON: the house's pictures go to review. */
    private static StubServer.Reply toApprove(Req q) {
        String sourceId = q.p("source_id");
        JsonElement pics = q.params.get("pics");
        if (sourceId == null || pics == null || !pics.isJsonArray() || pics.getAsJsonArray().isEmpty()) return StubServer.fail("请上传VR素材");
        JsonObject f = new JsonObject();
        f.addProperty("source_id", sourceId);
        f.addProperty("status", "待审核");
        f.addProperty("is_direct", "2");
        f.add("pics", pics);
        JsonObject old = vr(sourceId);
        if (old == null) STORE.insert("vrs", f);
        else STORE.update("vrs", Store.str(old, "id"), f);
        return ok(null);
    }

    /** VrStatusEntity: status, is_direct and the first picture (path) beside the envelope; no status when none. */
    private static StubServer.Reply status(Req q) {
        StubServer.Reply r = ok(null);
        JsonObject v = vr(q.p("source_id"));
        r.body().addProperty("cancel_permission", v != null && Store.str(q.user, "id").equals(Store.str(v, "agent_id")));
        r.body().addProperty("add_permission", true);
        if (v != null) {
            r.body().addProperty("vr_order_status", Store.str(v, "vr_order_status"));
            r.body().addProperty("status", Store.str(v, "status"));
            r.body().addProperty("is_direct", Store.str(v, "is_direct"));
            r.body().addProperty("link", Store.str(v, "vr_link"));
            r.body().addProperty("source_album_id", Store.str(v, "id"));
            JsonArray pics = v.has("pics") ? v.getAsJsonArray("pics") : new JsonArray();
            if (!pics.isEmpty()) r.body().addProperty("path", Store.str(pics.get(0).getAsJsonObject(), "fullUrl"));
        }
        return r;
    }

    /** VrHouseEntity: the house's submitted pictures as data. */
    private static StubServer.Reply pics(Req q) {
        JsonObject v = vr(q.p("source_id"));
        JsonArray data = new JsonArray();
        if (v != null && v.has("pics")) {
            for (JsonElement p : v.getAsJsonArray("pics")) {
                JsonObject pic = p.getAsJsonObject().deepCopy();
                pic.addProperty("source_id", Store.str(v, "source_id"));
                data.add(pic);
            }
        }
        return ok(data);
    }

    /** A third-party shooting order for a house that has no VR yet. */
    private static StubServer.Reply order(Req q) {
        String sourceId = q.p("source_id");
        if (sourceId == null || sourceId.isEmpty()) return StubServer.fail("房源不存在");
        if (vr(sourceId) != null) return StubServer.fail("该房源订单已存在");
        JsonObject f = new JsonObject();
        f.addProperty("source_id", sourceId);
        f.addProperty("status", "");
        f.addProperty("is_direct", "3");
        f.addProperty("vr_order_status", "1");
        f.addProperty("agent_id", Store.str(q.user, "id"));
        STORE.insert("vrs", f);
        return new StubServer.Reply(200, StubServer.envelope(1000, 200, "订单创建成功"));
    }

    /** Cancelling or voiding the house's open order: the house has no VR again. */
    private static StubServer.Reply endOrder(Req q, String done) {
        JsonObject v = vr(q.p("source_id"));
        if (v == null || !"3".equals(Store.str(v, "is_direct")) || !"".equals(Store.str(v, "status"))) return StubServer.fail("订单不存在");
        STORE.delete("vrs", Store.str(v, "id"));
        return new StubServer.Reply(200, StubServer.envelope(1000, 200, done));
    }

    /** VrEntity: the house's VR is gone; data is the message. */
    private static StubServer.Reply delete(Req q) {
        JsonObject v = vr(q.p("source_id"));
        if (v == null) return StubServer.fail("VR不存在");
        STORE.delete("vrs", Store.str(v, "id"));
        return ok(new com.google.gson.JsonPrimitive("删除成功"));
    }

    /** VrLinkEntity: the link and cover the house's VR was submitted with (none when it has no link). */
    private static StubServer.Reply link(Req q) {
        JsonObject v = vr(q.p("source_id"));
        StubServer.Reply r = ok(null);
        if (v != null && "1".equals(Store.str(v, "is_direct"))) {
            r.body().addProperty("vr_link", Store.str(v, "vr_link"));
            r.body().addProperty("vr_cover_link", Store.str(v, "vr_cover_link"));
        }
        return r;
    }

    /** VrLinkParam as JSON: a house's VR link and cover go to review. */
    private static StubServer.Reply toApproveLink(Req q) {
        String sourceId = q.p("source_id"), link = q.p("vr_link"), cover = q.p("vr_cover_link");
        if (sourceId == null || link == null || link.isEmpty()) return StubServer.fail("请输入VR链接地址");
        if (cover == null || cover.isEmpty()) return StubServer.fail("请输入VR封面");
        JsonObject f = new JsonObject();
        f.addProperty("source_id", sourceId);
        f.addProperty("status", "待审核");
        f.addProperty("is_direct", "1");
        f.addProperty("vr_link", link);
        f.addProperty("vr_cover_link", cover);
        JsonObject old = vr(sourceId);
        if (old == null) STORE.insert("vrs", f);
        else STORE.update("vrs", Store.str(old, "id"), f);
        return new StubServer.Reply(200, StubServer.envelope(1000, 200, "提交成功"));
    }

    /** VrTypeEntity1 as JSON: a community's pictures go to review, as a new VR or into the one named by community_vr_id. */
    private static StubServer.Reply toApproveCommunity(Req q) {
        String communityId = q.p("community_id");
        JsonElement pics = q.params.get("pics");
        if (communityId == null || pics == null || !pics.isJsonArray() || pics.getAsJsonArray().isEmpty()) return StubServer.fail("请上传VR素材");
        JsonObject f = new JsonObject();
        f.addProperty("community_id", communityId);
        f.addProperty("status", "待审核");
        f.addProperty("is_direct", "0");
        f.add("pics", pics);
        f.addProperty("agent_id", Store.str(q.user, "id"));
        f.addProperty("vr_org_name", Store.str(q.user, "org_name"));
        f.addProperty("vr_created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        String vrId = q.p("community_vr_id");
        if (vrId != null && STORE.find("community_vrs", vrId) != null) STORE.update("community_vrs", vrId, f);
        else STORE.insert("community_vrs", f);
        return ok(null);
    }

    /** VrStatusEntity: the community's VRs as vr_datas (community_vr_id: the record's id). */
    private static StubServer.Reply communityList(Req q) {
        String communityId = q.p("community_id");
        JsonArray list = new JsonArray();
        for (JsonObject v : STORE.list("community_vrs", r -> communityId != null && communityId.equals(Store.str(r, "community_id")))) {
            JsonObject d = v.deepCopy();
            d.remove("pics");
            d.addProperty("community_vr_id", Store.str(v, "id"));
            d.addProperty("source_album_id", Store.str(v, "id"));
            list.add(d);
        }
        StubServer.Reply r = ok(null);
        r.body().addProperty("add_permission", true);
        r.body().addProperty("open_zhongqu_vr", true);
        r.body().add("vr_datas", list);
        return r;
    }

    /** VrStatusEntity: one community VR as data; its pictures may be added to while they are the material, its agent may delete it. */
    private static StubServer.Reply communityDetail(Req q) {
        JsonObject v = STORE.find("community_vrs", q.p("community_vr_id"));
        if (v == null) return StubServer.fail("VR不存在");
        JsonObject d = v.deepCopy();
        d.remove("pics");
        d.addProperty("community_vr_id", Store.str(v, "id"));
        d.addProperty("vr_pic_edit", "0".equals(Store.str(v, "is_direct")));
        d.addProperty("vr_delete", Store.str(q.user, "id").equals(Store.str(v, "agent_id")));
        d.addProperty("cancel_permission", false);
        return ok(d);
    }

    /** A third-party shooting order for a community: one more entry in its list, with its order number. */
    private static StubServer.Reply communityOrder(Req q) {
        String communityId = q.p("community_id");
        if (communityId == null || communityId.isEmpty()) return StubServer.fail("楼盘不存在");
        JsonObject f = new JsonObject();
        f.addProperty("community_id", communityId);
        f.addProperty("status", "");
        f.addProperty("is_direct", "3");
        f.addProperty("vr_order_status", "1");
        f.addProperty("vr_order_uuid", java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        f.addProperty("agent_id", Store.str(q.user, "id"));
        f.addProperty("vr_org_name", Store.str(q.user, "org_name"));
        f.addProperty("vr_created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        STORE.insert("community_vrs", f);
        return new StubServer.Reply(200, StubServer.envelope(1000, 200, "订单创建成功"));
    }
}
