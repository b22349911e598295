// Stand-in for the app's backend (not the real server): the rest of part P5's endpoints that
// HouseRoutes does not answer — the signers of a key's electronic receipt (KeyRequest n-key/...:
// KeyQsjlActivity lists them, KeyAddQsActivity adds and edits one), the community search by name and
// a viewing list's WeChat share (its card; each share is kept in share_clicks).
// Signers live in the Store as key_sign_records (contract_id is the key's id); the quick-sign keywords
// are data/key_sign_keywords.json; communities are the communities collection.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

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
        f.addProperty("sign_status", "未签署");
        f.addProperty("verify_status", "未认证");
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
