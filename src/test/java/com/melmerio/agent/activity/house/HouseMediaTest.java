/*
 * Robolectric tests that log in, walk the agent app's house screens by clicking views and opening
 * the intents those clicks start, and check the outcome against StubServer.STORE, toasts or view
 * state. Each test first seeds a house row, and sometimes videos or floor plans, into the store.
 * It then reaches the house hub through the 二手房 tile and the house's row, and goes on from the
 * hub's 更多 menu or its picture strip. The nested content provider serves one media row that points
 * at a file the test writes, so the photo and video pickers list exactly that file. The small
 * tree-search helpers find views by id and visibility, by exact text, or by WebView type.
 */
package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** A house's media: the media library (Compose), the VR panorama page, its pictures, floor plans and video. */
@RunWith(RobolectricTestRunner.class)
public class HouseMediaTest extends P5Test {

    /**
     * Runs before every test so Compose starts reset; the media-library test waits for its texts
     * through Compose.
     */
    @Before
    public void composeReady() {
        Compose.reset();
    }

    /** The house's hub, entered as a user does (the test has logged in): the 二手房 tile, then the house's row. */
    private static HouseDetailActivity2 hub(JsonObject h) {
        // Picks the house's row by the community_name read back from the stored record, after
        // entering through the 二手房 tile with HouseActivity1 as the expected screen.
        return hubOf(tile("二手房", false, HouseActivity1.class), Store.str(h, "community_name"));
    }

    @Test
    public void mediaLibraryListsVideosAndPictures() {
        logIn();
        // One group, 客厅, holding picture 7 named P5客厅图; the library must list this name.
        JsonObject h = house("P5媒体花园", "[{\"title\": \"客厅\", \"pics\": [{\"id\": 7, \"name\": \"P5客厅图\", \"url\": \"https://erp.example/upload/p5m.jpg\"}]}]");
        JsonObject v = new JsonObject();
        // The video is tied to the house only by source_id equal to the house's stored id.
        v.addProperty("source_id", id(h));
        v.addProperty("name", "P5样板间视频");
        StubServer.STORE.insert("source_videos", v);
        // The more window's ll_mtk view leads to HouseMtkCpActivity.
        HouseMtkCpActivity media = follow(moreWindow(hub(h)).findViewById(R.id.ll_mtk), HouseMtkCpActivity.class);   // 更多 → 媒体库
        // Three texts must appear: the video's name, the picture's name, and a title built from
        // "媒体库-" plus the community name.
        Compose.await(media, "P5样板间视频");
        Compose.await(media, "P5客厅图");
        Compose.await(media, "媒体库-P5媒体花园");
    }

    @Test
    public void vrPageLoadsThePanorama() {
        logIn();
        // Two groups, so the type strip has two chips: VR全景图 with picture 7401 and P5客厅 with
        // picture 7402.
        JsonObject h = house("P5全景花园", "[{\"title\": \"VR全景图\", \"pics\": [{\"id\": 7401, \"url\": \"https://erp.example/upload/p5vr.jpg\"}]},"
                + " {\"title\": \"P5客厅\", \"pics\": [{\"id\": 7402, \"url\": \"https://erp.example/upload/p5hall.jpg\"}]}]");
        // panorama_url is set on the stored house after insertion; the last assertion checks that
        // the WebView loaded exactly this URL.
        StubServer.STORE.update("houses", id(h), JsonParser.parseString("{\"panorama_url\": \"https://vr.example/tour/p5\"}").getAsJsonObject());
        HouseDetailActivity2 hub = hub(h);
        // the type strip (VR全景图, 图片; one shows at a time): a tap on a chip's word shows its type's first picture, then back
        android.widget.TextView page = hub.findViewById(R.id.page);
        // "1/2" means the first of the two types shows when the hub opens.
        waitUntil(() -> "1/2".contentEquals(page.getText()));
        // Runs to = 1, then to = 0. Tapping chip 1 must give "2/2" with chip 1 checked and chip 0
        // not; tapping chip 0 then gives "1/2" with the checks swapped.
        for (int to = 1; to >= 0; to--) {
            click(chip(hub, to));
            // Held in its own local because the lambda below needs an effectively final value.
            String shows = (to + 1) + "/2";
            waitUntil(() -> shows.contentEquals(page.getText()));
            assertTrue(chip(hub, to).isChecked());
            assertFalse(chip(hub, 1 - to).isChecked());
        }
        // the hub's first picture is the panorama's: tapping it opens the panorama page
        androidx.recyclerview.widget.RecyclerView shown = hub.findViewById(R.id.rv_image);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the click
        // waits for the holder.
        waitUntil(() -> shown.findViewHolderForAdapterPosition(0) != null);
        click(shown.findViewHolderForAdapterPosition(0).itemView);
        // Opens the LookVrActivity intent that the picture tap started; its title must show the
        // community name.
        LookVrActivity vr = open(LookVrActivity.class, nextStarted(LookVrActivity.class));
        waitShows(vr, "P5全景花园");
        // shadowOf needs a platform WebView, so systemWebView digs it out of the webview view
        // before reading the last loaded URL.
        assertEquals("https://vr.example/tour/p5", shadowOf(systemWebView(vr.findViewById(R.id.webview))).getLastLoadedUrl());
    }

    /** The word of chip i of the hub's picture-type strip, swiped to. */
    private static android.widget.RadioButton chip(HouseDetailActivity2 hub, int i) {
        // The strip shows one chip at a time, so the chip is scrolled to first; until then
        // position i has no holder.
        androidx.recyclerview.widget.RecyclerView strip = hub.findViewById(R.id.rv_image_type);
        strip.scrollToPosition(i);
        waitUntil(() -> strip.findViewHolderForAdapterPosition(i) != null);
        // Returns the RadioButton inside the chip's row; the caller clicks it and reads its
        // checked state.
        return strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rb_baseinfo);
    }

    private static JsonObject house(String community, String pics) {
        // The JSON is built by concatenation, and pics is pasted in as the raw edit_pics array.
        // community_id is the name's String.hashCode written as a string, so a floor plan inserted
        // with the same community_id belongs to this house's community. agent_id is fixed at "1".
        // The returned object is what the store's insert gives back, and id(h) reads the house's
        // id from it.
        return StubServer.STORE.insert("houses", JsonParser.parseString("{\"category\": \"出售\", \"community_name\": \"" + community
                + "\", \"agent_id\": \"1\", \"sale_status\": \"流通\", \"community_id\": \"" + community.hashCode() + "\", \"edit_pics\": " + pics + "}").getAsJsonObject());
    }


    private static JsonObject storedGroup(JsonObject h, int i) {
        // Re-reads the house from the store on every call, so waitUntil lambdas see updates the
        // screens make. Returns group i of edit_pics.
        return StubServer.STORE.find("houses", id(h)).getAsJsonArray("edit_pics").get(i).getAsJsonObject();
    }

    /** The first view of that id under root that shows. */
    private static View first(View root, int id) {
        // Preorder, depth-first search. A match that is not VISIBLE is skipped, but its children
        // are still searched. Only the view's own visibility is checked, not its ancestors'.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = first(((android.view.ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        // null when no visible view has the id; callers pass the result straight to click or a
        // cast.
        return null;
    }

    /** The text view that shows exactly text under root. */
    private static View titled(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches; the match
        // must be exact. Visibility is not checked, and the first match in preorder wins.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = titled(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** HouseTpActivity1 from the hub's 更多 → 图片管理 (the agent's own house), showing the house's groups. */
    private static HouseTpActivity1 pictures(JsonObject h, String group) {
        // Opens 图片管理 from the hub's 更多 menu.
        HouseTpActivity1 pics = follow(moreItem(hub(h), "图片管理"), HouseTpActivity1.class);
        // Returns only once the group title shows, so callers act on a loaded list.
        waitShows(pics, group);
        return pics;
    }

    @Test
    public void pictureDeletedLeavesTheGroup() {
        logIn();
        // One group with one picture marked can_delete.
        JsonObject h = house("P5删图花园", "[{\"title\": \"P5厨房\", \"pics\": [{\"id\": 7201, \"url\": \"https://erp.example/upload/p5del.jpg\", \"can_delete\": true}]}]");
        HouseTpActivity1 pics = pictures(h, "P5厨房");
        // first() picks the first visible delete control in the picture list.
        click(first(pics.findViewById(R.id.housePicListView), R.id.delete));
        // Confirms through the positive button of the latest dialog.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The group stays in the store after its only picture is deleted; only its pics array
        // empties. The 删除成功 toast is checked after that.
        waitUntil(() -> storedGroup(h, 0).getAsJsonArray("pics").isEmpty());
        waitUntil(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void roomMeasurementsAreStored() {
        logIn();
        JsonObject h = house("P5量房花园", "[{\"title\": \"P5主卧\", \"pics\": [{\"id\": 7301, \"url\": \"https://erp.example/upload/p5room.jpg\"}]}]");
        HouseTpActivity1 pics = pictures(h, "P5主卧");
        // Tapping the group's title opens the popup for its measurements.
        click(titled(pics.findViewById(R.id.housePicListView), "P5主卧"));
        // The popup's area field mianji gets "18.5" and its info field skinfo gets a description.
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) pop.findViewById(R.id.mianji)).setText("18.5");
        ((android.widget.EditText) pop.findViewById(R.id.skinfo)).setText("P5朝南带飘窗");
        click(pop.findViewById(R.id.submit));
        // Waits on summary, then checks square at once, so both values are expected from the same
        // save.
        waitUntil(() -> "P5朝南带飘窗".equals(Store.str(storedGroup(h, 0), "summary")));
        assertEquals("18.5", Store.str(storedGroup(h, 0), "square"));
    }

    @Test
    public void batchClassifiedPictureIsStoredInItsRoom() {
        logIn();
        // Group 0 is an empty 客厅; group 1, P5书房, holds the only picture, 7501.
        JsonObject h = house("P5批量花园", "[{\"title\": \"客厅\", \"pics\": []}, {\"title\": \"P5书房\", \"pics\": [{\"id\": 7501, \"url\": \"https://erp.example/upload/p5batch.jpg\"}]}]");
        TpBatchImageActivity batch = follow(pictures(h, "P5书房").findViewById(R.id.batch_manager), TpBatchImageActivity.class);   // 批量管理
        androidx.recyclerview.widget.RecyclerView types = batch.findViewById(R.id.rv_image_type);
        // Three types: 未设置 plus the two groups. The count is checked only after the adapter is
        // set.
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        types.scrollToPosition(2);                                                        // the strip shows one type at a time here
        waitUntil(() -> types.findViewHolderForAdapterPosition(2) != null);
        click(types.findViewHolderForAdapterPosition(2).itemView);                       // 未设置, 客厅, P5书房
        GridView grid = batch.findViewById(R.id.gv_image);
        waitUntil(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.checkmark));   // a titled group shows no camera cell
        click(batch.findViewById(R.id.batch_set_type));
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Row 0 of the popup's title grid is 客厅.
        clickRow((GridView) pop.findViewById(R.id.list_title), 0);                         // 客厅
        click(pop.findViewById(R.id.save));
        // Saving finishes the batch screen; the assertions wait for that.
        click(batch.findViewById(R.id.right));                                            // 保存
        waitUntil(batch::isFinishing);
        // The picture has moved into group 0, 客厅; its stored url identifies it.
        assertEquals("客厅", Store.str(storedGroup(h, 0), "title"));
        assertEquals("https://erp.example/upload/p5batch.jpg", Store.str(storedGroup(h, 0).getAsJsonArray("pics").get(0).getAsJsonObject(), "url"));
    }

    @Test
    public void pictureSetAsCoverIsStored() {
        logIn();
        JsonObject h = house("P5封面花园", "[{\"title\": \"卧室\", \"pics\": [{\"id\": 7101, \"url\": \"https://erp.example/upload/p5cover.jpg\"}]}]");
        HouseTpActivity1 pictures = pictures(h, "卧室");
        // The first visible photo cell in the list opens TpImageActivity for that picture.
        TpImageActivity one = follow(first(pictures.findViewById(R.id.housePicListView), R.id.imgView_photo), TpImageActivity.class);
        androidx.recyclerview.widget.RecyclerView pics = one.findViewById(R.id.rv_image);
        waitUntil(() -> pics.findViewHolderForAdapterPosition(0) != null);
        // fengmian inside the first picture's row sets it as the cover.
        click(pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fengmian));
        // Waits for 当前封面 to show before reading the store.
        waitShows(one, "当前封面");
        // is_cover is read through Store.str, so the flag is compared as the string "true". The
        // house's own img_url must then equal the cover picture's url.
        assertEquals("true", Store.str(storedGroup(h, 0).getAsJsonArray("pics").get(0).getAsJsonObject(), "is_cover"));
        assertEquals("https://erp.example/upload/p5cover.jpg", Store.str(StubServer.STORE.find("houses", id(h)), "img_url"));
    }

    @Test
    public void floorPlanPickedJoinsTheHousesPictures() {
        logIn();
        JsonObject h = house("P5户型花园", "[{\"title\": \"P5阳台\", \"pics\": [{\"id\": 7601, \"url\": \"https://erp.example/upload/p5balcony.jpg\"}]}]");
        JsonObject plan = new JsonObject();
        // The plan is linked to the house by the same community_id string that house() derived
        // from the name.
        plan.addProperty("community_id", Store.str(h, "community_id"));
        plan.addProperty("room", "2室");
        plan.addProperty("title", "P5甲户型");
        plan.addProperty("house_type", "2室1厅1卫");
        plan.addProperty("url", "https://erp.example/upload/p5plan.jpg");
        // Stored in community_house_pics, from which the floor-plan screen lists P5甲户型.
        StubServer.STORE.insert("community_house_pics", plan);
        HouseTpActivity1 pictures = pictures(h, "P5阳台");
        // A one-element array, because the retry lambda below cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> {                                                  // 选择户型图 opens the plans once the options have come
            click(pictures.findViewById(R.id.tv_choose_house_type_photo));
            // Clicks again on every poll until some activity has been started.
            return (next[0] = shadowOf(app()).getNextStartedActivity()) != null;
        });
        HouseHxtActivity plans = open(HouseHxtActivity.class, next[0]);
        waitShows(plans, "P5甲户型");
        GridView grid = plans.findViewById(R.id.gridview);
        waitUntil(() -> grid.getChildCount() > 0);
        // The plan's check control selects it; submit adds it and finishes the screen.
        click(grid.getChildAt(0).findViewById(R.id.check));
        click(plans.findViewById(R.id.submit));
        waitUntil(plans::isFinishing);
        // The plan lands as a new group at index 1, titled 户型图, after the existing P5阳台 at 0.
        assertEquals("户型图", Store.str(storedGroup(h, 1), "title"));
        assertEquals("https://erp.example/upload/p5plan.jpg", Store.str(storedGroup(h, 1).getAsJsonArray("pics").get(0).getAsJsonObject(), "url"));
    }

    /** 更多 → 图片管理 → the 客厅 group's upload tile → a photo of the device: the group shows it once the screen reloads,
     *  its thumbnail the photo itself (a blue picture) loaded from where the upload went. */
    @Test
    public void pictureUploadedIntoANamedGroupShowsInIt() throws Exception {
        logIn();
        JsonObject h = house("P5上传花园", "[{\"title\": \"客厅\", \"pics\": []}]");
        // Writes an 800×600 bitmap filled with blue as a JPEG at quality 90 into the app's cache.
        File photo = new File(app().getCacheDir(), "p5room.jpg");
        android.graphics.Bitmap blue = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
        blue.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            blue.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The provider reads clip on every query, so it must be set before any picker queries.
        DeviceVideos.clip = photo.getPath();
        // "media" is MediaStore's authority, so the app's MediaStore queries reach DeviceVideos.
        org.robolectric.Robolectric.setupContentProvider(DeviceVideos.class, "media");
        // Grants both the newer media permission and the older storage one, so the picker can read
        // whichever the SDK level checks.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        HouseTpActivity1 pictures = pictures(h, "客厅");
        click(first(pictures.findViewById(R.id.housePicListView), R.id.imgView_photo));   // the group's only cell: its upload tile
        // Kept to hand back with the result; receiveResult matches the request by this intent.
        Intent toPick = nextStarted();
        com.melmerio.agent.activity.SelectPhotoActivity1 pick = open(com.melmerio.agent.activity.SelectPhotoActivity1.class, toPick);
        GridView photos = pick.findViewById(R.id.gridview);
        // The grid lists exactly the one row the provider serves.
        waitUntil(() -> photos.getChildCount() == 1);
        click(photos.getChildAt(0).findViewById(R.id.checked));
        click(pick.findViewById(R.id.txt_conform));
        waitUntil(pick::isFinishing);
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the pictures screen by hand.
        shadowOf(pictures).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitUntil(() -> ((GridView) first(pictures.findViewById(R.id.housePicListView), R.id.gv_image)).getAdapter().getCount() == 2);   // the photo, then the tile
        // The stored url ends with the picked file's name.
        assertTrue(Store.str(storedGroup(h, 0).getAsJsonArray("pics").get(0).getAsJsonObject(), "url").endsWith("p5room.jpg"));
        // Polls until the cell's drawable is a bitmap whose centre pixel is strongly blue with
        // little red. JPEG shifts exact values, so thresholds are used instead of equality. The
        // pixel is read at width/2 and height/2 of whatever size was decoded.
        waitUntil(() -> {                                                  // the thumbnail shows the photo, not the placeholder
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) first(pictures.findViewById(R.id.housePicListView), R.id.imgView_photo)).getDrawable();
            if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return false;
            android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
            int px = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return android.graphics.Color.blue(px) > 200 && android.graphics.Color.red(px) < 50;
        });
    }

    /** The device's media store (MediaStore) holding one file (a clip or a photo). */
    public static class DeviceVideos extends android.content.ContentProvider {
        /**
         * Set by each test; it is read at query time, so changing it between picks changes the
         * file the next pick sees.
         */
        static String clip;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and order, and always returns one row.
         */
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // Columns: _id, _data, duration and _display_name.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {"_id", "_data", "duration", "_display_name"});
            // The duration column is always 8000, whatever the file. The display name is the
            // file's own name.
            c.addRow(new Object[] {1, clip, 8000, new File(clip).getName()});
            return c;
        }
        /**
         * Type lookups and writes do nothing: null, no insert, zero rows.
         */
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void videoPickedFromTheDeviceIsUploaded() throws Exception {
        logIn();
        // A house with no picture groups.
        JsonObject h = house("P5视频上传花园", "[]");
        File clip = new File(app().getCacheDir(), "p5clip.mp4");
        // 64 zero bytes are enough, since the duration comes from the metadata retriever shadow,
        // not the file.
        Files.write(clip.toPath(), new byte[64]);
        DeviceVideos.clip = clip.getPath();
        org.robolectric.Robolectric.setupContentProvider(DeviceVideos.class, "media");
        // ShadowMediaMetadataRetriever keys metadata by the path, so the app reading this path
        // gets 8000 ms.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");   // an 8 s clip
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // 视频管理 from the hub's 更多 menu.
        HouseSpglActivity1 manage = follow(moreItem(hub(h), "视频管理"), HouseSpglActivity1.class);
        Intent[] next = new Intent[1];
        waitUntil(() -> {                                                  // 上传视频 opens the upload once the videos' answer has come
            click(manage.findViewById(R.id.scsp));
            return (next[0] = shadowOf(app()).getNextStartedActivity()) != null;
        });
        HouseScspActivity upload = open(HouseScspActivity.class, next[0]);
        // Upload, then the popup's local option, opens the device video picker.
        click(upload.findViewById(R.id.scsp));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.local));
        Intent toPick = nextStarted();
        SelectVideoActivity1 pick = open(SelectVideoActivity1.class, toPick);
        GridView videos = pick.findViewById(R.id.gridview);
        waitUntil(() -> videos.getAdapter().getCount() == 1);
        // Picks the only row, then select returns it.
        clickRow(videos, 0);
        click(pick.findViewById(R.id.select));
        shadowOf(upload).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // tjsh submits; the screen finishes once the upload is stored.
        click(upload.findViewById(R.id.tjsh));
        waitUntil(upload::isFinishing);
        // The first source_videos row whose source_id matches the house. Its status must be 待审核
        // and its link must end with the clip's name.
        JsonObject v = StubServer.STORE.first("source_videos", r -> id(h).equals(Store.str(r, "source_id")));
        assertEquals("待审核", Store.str(v, "status"));
        assertTrue(Store.str(v, "video_link").endsWith("p5clip.mp4"));
    }

    /** An 8 s clip picked, then a 3 s one, which is refused: 提交审核 uploads the 8 s clip. */
    @Test
    public void clipRefusedAsTooShortIsNotUploaded() throws Exception {
        logIn();
        JsonObject h = house("P5短视频花园", "[]");
        // Index 0 is the long clip and index 1 the short one; their durations are set below as
        // 8000 and 3000 ms, keyed by path.
        File[] clips = {new File(app().getCacheDir(), "p5long.mp4"), new File(app().getCacheDir(), "p5short.mp4")};
        for (int i = 0; i < 2; i++) {
            Files.write(clips[i].toPath(), new byte[64]);
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(org.robolectric.shadows.util.DataSource.toDataSource(clips[i].getPath()),
                    android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, i == 0 ? "8000" : "3000");
        }
        // Registered before clip is set; each loop pass sets clip before its picker queries.
        org.robolectric.Robolectric.setupContentProvider(DeviceVideos.class, "media");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        HouseSpglActivity1 manage = follow(moreItem(hub(h), "视频管理"), HouseSpglActivity1.class);
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            click(manage.findViewById(R.id.scsp));
            return (next[0] = shadowOf(app()).getNextStartedActivity()) != null;
        });
        HouseScspActivity upload = open(HouseScspActivity.class, next[0]);
        for (int i = 0; i < 2; i++) {
            DeviceVideos.clip = clips[i].getPath();
            // The first pass uses scsp. The second uses cxsc, which replaces the picked clip.
            click(upload.findViewById(i == 0 ? R.id.scsp : R.id.cxsc));     // 上传视频, then 重新上传
            click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.local));
            Intent toPick = nextStarted();
            SelectVideoActivity1 pick = open(SelectVideoActivity1.class, toPick);
            GridView videos = pick.findViewById(R.id.gridview);
            waitUntil(() -> videos.getAdapter().getCount() == 1);
            clickRow(videos, 0);
            click(pick.findViewById(R.id.select));
            shadowOf(upload).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        }
        // The 3 s clip, under 5 s, is refused with this toast.
        assertEquals("上传视频时长不能小于5秒", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(upload.findViewById(R.id.tjsh));
        waitUntil(upload::isFinishing);
        JsonObject v = StubServer.STORE.first("source_videos", r -> id(h).equals(Store.str(r, "source_id")));
        // The long clip is the one uploaded, so the refused pick did not replace it.
        assertTrue(Store.str(v, "video_link").endsWith("p5long.mp4"));
    }

    /** The platform WebView that the X5 (TBS) view shows the page in. */
    private static WebView systemWebView(android.view.View v) {
        // Preorder search that returns v itself when it is a WebView; otherwise the first WebView
        // descendant, or null.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = systemWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
