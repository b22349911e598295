/*
 * Drives the VR screens end to end under Robolectric with native graphics, so pictures are really
 * encoded and decoded. Each test logs in where it needs to, seeds StubServer.STORE or the Wi-Fi
 * shadow, launches a screen with the extras its caller would pass, and then launches each started
 * intent by hand. vrHouse, vrPanel and approvedVr build the upload screen, the VR panel and an
 * approved VR record, while tapAdd, press and pictures reach into picture grids and dialogs. The
 * camera type lives in the "vrliguang" preference, which must be written before the screen
 * launches. House ids carry System.nanoTime() so a lookup by source_id finds only the record made
 * by that test.
 */
package com.melmerio.agent.activity.vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.AppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.vr.osc.delegate.OscRequestDelegate;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.vr.view.MJpegInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import stubserver.StubServer;

/** The VR jobs: the house VR panel, shooting rooms with the Wi-Fi camera (its stand-in listens on this machine), review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VrTest extends com.melmerio.agent.OfficeAppTest {

    /** The phone's shared storage, where the screens keep the pictures (Pictures/). */
    @Before
    public void sharedStorage() {
        // Runs before every test, so Environment's public directories resolve; the 360 export test
        // lists its saved file in Pictures/ under this directory.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** VrLoadActivity's upload → VrHouseActivity with the extras it passes, for a house of its own. */
    private static VrHouseActivity vrHouse(String houseId) {
        return vrHouse(houseId, true);                                  // the camera type HomeActivity sets first: 理光
    }

    /**
     * With ricoh true, the camera shot from the add tile starts TakeVrPictureActivity; with false
     * it starts PreviewActivity1, as bracketedShotWithThe360CameraDownloadsEveryExposure shows.
     */
    private static VrHouseActivity vrHouse(String houseId, boolean ricoh) {
        // Written before launch so the screen sees the chosen camera type from the start.
        PreferenceUtils.writeBoolConfig("vrliguang", ricoh, app());
        // The room counts shape the room list: row 0 is the living room, as the "幸福里_客厅_" title
        // passed to the shot screen shows.
        Intent intent = new Intent(app(), VrHouseActivity.class).putExtra("id", houseId).putExtra("uid", "")
                .putExtra("title", "幸福里").putExtra("detail", "2室1厅 | 89㎡").putExtra("type", "").putExtra("source_type", "1")
                .putExtra("room", "2").putExtra("hall", "1").putExtra("toilet", "1").putExtra("kitchen", "1").putExtra("balcony", "0");
        VrHouseActivity screen = launch(VrHouseActivity.class, intent);
        // tapAdd and pictures index into the room list's adapter and would fail on null, so the
        // helper returns only once it is set.
        waitUntil(() -> ((ListView) screen.findViewById(R.id.dataListView)).getAdapter() != null);
        return screen;
    }

    /** Taps the add tile of a room's picture grid. */
    private static void tapAdd(VrHouseActivity screen, int room) {
        ListView rooms = screen.findViewById(R.id.dataListView);
        // shownRow gives the on-screen row view of that room, and the room's picture grid sits
        // inside it.
        GridView grid = shownRow(rooms, room).findViewById(R.id.gv_image);
        // The add tile is the grid's last cell, after every picture: with no pictures the count is
        // 1 and position 0 is tapped.
        click(shownRow(grid, grid.getAdapter().getCount() - 1).findViewById(R.id.imgView_photo));
    }

    /** A house VR that the back office has approved (有效), made from one living-room picture. */
    private static String approvedVr() {
        // nanoTime makes the id unique, so the source_id lookups in later steps match only this
        // record.
        String houseId = "vr-valid-" + System.nanoTime();
        JsonObject vr = new JsonObject(), pic = new JsonObject();
        pic.addProperty("title", "客厅");
        // url is the relative path and fullUrl the absolute one; the reupload screen shows this
        // single picture in room 0.
        pic.addProperty("url", "vr/" + houseId + ".jpg");
        pic.addProperty("fullUrl", "https://erp.example/upload/" + houseId + ".jpg");
        com.google.gson.JsonArray pics = new com.google.gson.JsonArray();
        pics.add(pic);
        vr.addProperty("source_id", houseId);
        vr.addProperty("status", "有效");
        vr.addProperty("is_direct", "2");
        vr.add("pics", pics);
        // Inserted directly into StubServer.STORE, so the panel finds a VR with status 有效 without
        // any upload having happened.
        StubServer.STORE.insert("vrs", vr);
        return houseId;
    }

    /** HouseDetailActivity2 opens the VR panel with the house's VR rights. */
    private static VrLoadActivity vrPanel(String houseId) {
        // Every right is passed as true, so which controls appear (edit, upload, delete) depends
        // only on the status the panel loads.
        return launch(VrLoadActivity.class, new Intent().putExtra("id", houseId).putExtra("title", "幸福里").putExtra("add", true)
                .putExtra("edit", true).putExtra("delete", true).putExtra("ozqvr", true).putExtra("url", "https://vr.example/tour/" + houseId)
                .putExtra("room", "2").putExtra("hall", "1").putExtra("toilet", "1").putExtra("kitchen", "1").putExtra("balcony", "0"));
    }

    private static int pictures(VrHouseActivity screen, int room) {
        ListView rooms = screen.findViewById(R.id.dataListView);
        // Builds a fresh row view from the adapter instead of reading the laid-out one; the grid
        // count minus the trailing add tile is the picture count, e.g. a count of 2 means 1
        // picture.
        GridView grid = rooms.getAdapter().getView(room, null, rooms).findViewById(R.id.gv_image);
        return grid.getAdapter().getCount() - 1;
    }

    private static void press(int button) {
        // Clicks a button in the most recent dialog; after tapAdd, positiveButton picks the camera
        // shot and negativeButton the gallery.
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** The phone joins the camera's own Wi-Fi (a THETA, SSID THETAYL...). */
    private static void joinCameraWifi() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID together with the COMPLETED supplicant state is what the camera tests rely on;
        // the test that skips this call gets the shot refused.
        shadowOf(info).setSSID("THETAYL00105377.OSC");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        // Set on the WifiManager shadow, the object the app obtains through WIFI_SERVICE.
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void shotWithTheCameraIsSavedIntoTheRoom() {
        logIn();
        joinCameraWifi();
        VrHouseActivity house = vrHouse("vr-shot-" + System.nanoTime());
        tapAdd(house, 0);
        press(R.id.positiveButton);                                     // VR相机拍摄
        // The dialog's camera choice starts TakeVrPictureActivity with the title built as house
        // title + "_" + room name + "_", here "幸福里_客厅_" for room 0.
        Intent take = nextStarted();
        assertEquals(TakeVrPictureActivity.class.getName(), take.getComponent().getClassName());
        assertEquals("幸福里_客厅_", take.getStringExtra("title"));
        TakeVrPictureActivity camera = launch(TakeVrPictureActivity.class, take);
        // Taking a picture starts GLPhotoActivity with the shot's address on the camera in "id"
        // and a thumbnail as JPEG bytes in "image"; the decode check proves those bytes form an
        // image.
        click(camera.findViewById(R.id.takepicture));
        Intent shot = nextStarted();
        assertEquals(GLPhotoActivity.class.getName(), shot.getComponent().getClassName());
        assertTrue(shot.getStringExtra("id").startsWith("http://127.0.0.1:8383/files/"));
        byte[] thumb = shot.getByteArrayExtra("image");
        assertNotNull(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));

        GLPhotoActivity photo = launch(GLPhotoActivity.class, shot);
        click(photo.findViewById(R.id.save));
        // The result intent is read only after the screen finishes; its "path" names the saved
        // file, whose name starts with the title passed in.
        waitUntil(photo::isFinishing);
        String path = shadowOf(photo).getResultIntent().getStringExtra("path");
        assertTrue(new File(path).getName().startsWith("幸福里_客厅_"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(2 * saved.getHeight(), saved.getWidth());           // the whole equirectangular picture
        // The saved picture has come back to the house screen, so room 0 now counts one picture.
        assertEquals(1, pictures(house, 0));
        printTexts(house.getWindow().getDecorView());
    }

    @Test
    public void withoutTheCameraWifiTheShotIsRefusedAndTheTutorialOffered() {
        logIn();
        // No joinCameraWifi call here, so the Wi-Fi shadow reports no camera network and the
        // camera choice is answered with a refusal dialog instead of a new screen.
        VrHouseActivity house = vrHouse("vr-nowifi-" + System.nanoTime());
        tapAdd(house, 0);
        press(R.id.positiveButton);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("目前支持VR相机：理光,请检查是否连接成功", message.getText().toString());
        press(R.id.negativeButton);                                      // 查看教程: how to join the camera's Wi-Fi
        Intent tutorial = nextStarted();
        assertEquals(VrEducationActivity.class.getName(), tutorial.getComponent().getClassName());
        printTexts(launch(VrEducationActivity.class, tutorial).getWindow().getDecorView());
    }

    @Test
    public void livePreviewShowsTheCameraFrames() throws Exception {
        // Launched directly with only a title, with no login and no Wi-Fi set up.
        TakeVrPictureActivity1 camera = launch(TakeVrPictureActivity1.class, new Intent().putExtra("title", "幸福里_卧室1_"));
        // MJpegView keeps its stream in the private field "source", read here by reflection; it is
        // filled only once the view has connected, hence the polling.
        Field source = com.melmerio.agent.vr.view.MJpegView.class.getDeclaredField("source");
        source.setAccessible(true);
        Object view = camera.findViewById(R.id.live_view);
        // IllegalAccessException cannot occur after setAccessible(true), but a lambda must still
        // catch the checked exception, so it is rethrown as AssertionError.
        waitUntil(() -> { try { return source.get(view) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        // The first frame decoded from the live stream must be 640 pixels wide.
        Bitmap frame = ((MJpegInputStream) source.get(view)).readMJpegFrame();
        assertEquals(640, frame.getWidth());
        camera.finish();
    }

    @Test
    public void livePreviewGoesOnPastADamagedFrame() throws Exception {
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        // An SOI marker (FF D8) and an EOI marker (FF D9) wrap three bytes, so a reader that
        // splits on markers sees a complete frame that cannot be decoded.
        stream.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});   // a frame cut short
        // A real 320×240 JPEG follows in the same stream.
        Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        // A width of 320 shows that readMJpegFrame skipped the broken frame and returned the next
        // one, rather than failing or returning nothing.
        Bitmap frame = new MJpegInputStream(new java.io.ByteArrayInputStream(stream.toByteArray())).readMJpegFrame();
        assertEquals(320, frame.getWidth());
    }

    @Test
    public void cameraSettingSwitchesBetweenRicohAnd360() {
        // The start is 理光 checked and 360 unchecked, so the single click must flip both boxes.
        PreferenceUtils.writeBoolConfig("vrliguang", true, app());
        PreferenceUtils.writeBoolConfig("vr360", false, app());
        logIn();
        CameraSettingActivity setting = launch(CameraSettingActivity.class, fromSettings(R.id.rvrxj));   // 我的 → 设置 → 相机设置
        assertTrue(((CheckBox) setting.findViewById(R.id.liguang)).isChecked());
        click(setting.findViewById(R.id.in360));   // 360相机's box: the touch reaches its row
        // Checking one box clears the other, and both preferences are written by the same click.
        assertTrue(((CheckBox) setting.findViewById(R.id.in360)).isChecked());
        assertFalse(((CheckBox) setting.findViewById(R.id.liguang)).isChecked());
        assertTrue(PreferenceUtils.readBoolConfig("vr360", app()));
        assertFalse(PreferenceUtils.readBoolConfig("vrliguang", app()));
    }

    @Test
    public void picturesFromTheGallerySubmittedForReviewShowOnTheVrPanel() throws Exception {
        logIn();
        String houseId = "vr-review-" + System.nanoTime();
        VrHouseActivity house = vrHouse(houseId);
        // A 200×100 JPEG in the cache directory is the picture the gallery will return.
        File picture = new File(app().getCacheDir(), "客厅.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both the newer media permission and the older storage permission are granted, so the
        // pick goes ahead whichever one the app checks on this SDK.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        tapAdd(house, 0);
        press(R.id.negativeButton);                                      // 从相册选择
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer is fed back by hand as a file Uri in the result's data.
        shadowOf(house).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(house.findViewById(R.id.submit));
        press(R.id.positiveButton);                                      // 确认提交
        waitUntil(house::isFinishing);
        // A successful submit finishes the house screen with result code 1.
        assertEquals(1, shadowOf(house).getResultCode());
        // The submitted VR is found by source_id, which is the house id, and its first picture
        // keeps the room name as its title.
        JsonObject vr = StubServer.STORE.first("vrs", r -> houseId.equals(r.get("source_id").getAsString()));
        assertEquals("客厅", vr.getAsJsonArray("pics").get(0).getAsJsonObject().get("title").getAsString());

        // A fresh panel loads the stored VR and shows its review state in txtimg, which fills in
        // later, hence the wait.
        VrLoadActivity panel = launch(VrLoadActivity.class, new Intent().putExtra("id", houseId).putExtra("title", "幸福里").putExtra("add", true));
        TextView state = panel.findViewById(R.id.txtimg);
        waitUntil(() -> state.getText().toString().startsWith("素材已提交，正在审核中"));
        printTexts(panel.getWindow().getDecorView());
    }

    @Test
    public void submitWithoutPicturesIsRefused() {
        logIn();
        VrHouseActivity house = vrHouse("vr-empty-" + System.nanoTime());
        click(house.findViewById(R.id.submit));
        assertEquals("请上传VR素材", ShadowToast.getTextOfLatestToast());
        assertFalse(house.isFinishing());
    }

    /** 二手房 → the agent's own house → 更多 → VR全景 → 上传 → 第三方拍摄: the order is created, then cancelled on the panel. */
    @Test
    public void thirdPartyShootingOrderIsCreatedAndCancelled() {
        // Stores a sale house with agent_id 1 under a unique community name, which is how the 二手房
        // list row and the hub are found.
        String houseId = com.melmerio.agent.activity.house.P5Test.id(com.melmerio.agent.activity.house.P5Test.stored("houses", "category", "出售",
                "title", "P5VR订单花园 2室1厅", "community_name", "P5VR订单花园", "price", "99", "sale_status", "流通", "agent_id", "1"));
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = com.melmerio.agent.activity.house.P5Test.hubOf(
                com.melmerio.agent.activity.house.P5Test.fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), "P5VR订单花园");
        click(com.melmerio.agent.activity.house.P5Test.moreItem(hub, "VR全景"));
        VrLoadActivity panel = launch(VrLoadActivity.class, nextStarted(VrLoadActivity.class));
        TextView state = panel.findViewById(R.id.txtimg);
        // "暂未合成VR" is the panel's text for a house with no VR yet; the upload button is tapped
        // only after it shows.
        waitUntil(() -> "暂未合成VR".equals(state.getText().toString()));
        click(panel.findViewById(R.id.upload));
        // The upload button opens a popup of choices, and linecjdd is its third-party shooting
        // entry.
        PopupWindow choice = shadowOf(app()).getLatestPopupWindow();
        click(choice.getContentView().findViewById(R.id.linecjdd));
        press(R.id.positiveButton);                                      // 确定 (create the order)
        Intent order = nextStarted();
        assertEquals(VrOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());
        // The order screen is closed by hand with RESULT_CANCELED; the panel then shows the
        // created order and a 取消订单 action in its right title view.
        shadowOf(panel).receiveResult(order, Activity.RESULT_CANCELED, null);
        TextView right = panel.findViewById(R.id.right);
        waitUntil(() -> right.getVisibility() == View.VISIBLE);
        assertTrue(state.getText().toString().startsWith("VR拍摄订单已创建"));
        assertEquals("取消订单", right.getText().toString());
        click(right);
        waitUntil(() -> "暂未合成VR".equals(state.getText().toString()));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // After the cancel, no VR row for the house remains in the store.
        assertEquals(null, StubServer.STORE.first("vrs", r -> houseId.equals(r.get("source_id").getAsString())));
    }

    /** 二手房 → the agent's own house → 更多 → VR全景 → 上传 → 链接上传: the link and its cover go to review. */
    @Test
    public void vrLinkWithCoverSubmittedForReviewShowsOnTheVrPanel() throws Exception {
        String houseId = com.melmerio.agent.activity.house.P5Test.id(com.melmerio.agent.activity.house.P5Test.stored("houses", "category", "出售",
                "title", "P5VR链接花园 2室1厅", "community_name", "P5VR链接花园", "price", "99", "sale_status", "流通", "agent_id", "1"));
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = com.melmerio.agent.activity.house.P5Test.hubOf(
                com.melmerio.agent.activity.house.P5Test.fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), "P5VR链接花园");
        click(com.melmerio.agent.activity.house.P5Test.moreItem(hub, "VR全景"));
        VrLoadActivity panel = launch(VrLoadActivity.class, nextStarted(VrLoadActivity.class));
        TextView state = panel.findViewById(R.id.txtimg);
        waitUntil(() -> "暂未合成VR".equals(state.getText().toString()));
        click(panel.findViewById(R.id.upload));
        // ljsc is the popup's link-upload entry.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ljsc));
        Intent linkIntent = nextStarted();
        assertEquals(VrLinkUploadActivity.class.getName(), linkIntent.getComponent().getClassName());

        VrLinkUploadActivity link = launch(VrLinkUploadActivity.class, linkIntent);
        ((TextView) link.findViewById(R.id.ljdz)).setText("https://vr.example/tour/1");
        File cover = new File(app().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The cover comes from the upload popup's gallery entry, whose result carries file paths
        // in "select_result" rather than a Uri.
        click(link.findViewById(R.id.upload));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery));
        Intent pick = nextStarted();
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(cover.getPath());
        shadowOf(link).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The cover view becomes visible once the picked file is loaded, and only then is the form
        // submitted.
        waitUntil(() -> link.findViewById(R.id.img).getVisibility() == View.VISIBLE);
        click(link.findViewById(R.id.submit));
        waitUntil(link::isFinishing);

        // Result code 1 is handed back to the panel, which then shows the link under review.
        shadowOf(panel).receiveResult(linkIntent, 1, null);
        waitUntil(() -> state.getText().toString().startsWith("链接已提交，正在审核中"));
        JsonObject vr = StubServer.STORE.first("vrs", r -> houseId.equals(r.get("source_id").getAsString()));
        // The stored VR keeps the typed link in vr_link.
        assertEquals("https://vr.example/tour/1", vr.get("vr_link").getAsString());
    }

    @Test
    public void the360CameraShotWithoutACameraAsksToConnectIt() {
        PreviewActivity1 preview = launch(PreviewActivity1.class, new Intent().putExtra("title", "幸福里_客厅_"));
        // No Wi-Fi is joined, so the 360 preview answers the shutter with the
        // osc_toast_connect_camera toast and stays open.
        click(preview.findViewById(R.id.takepicture));
        assertEquals(app().getString(R.string.osc_toast_connect_camera), ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void editingAnApprovedVrReopensItsPicturesForReupload() {
        logIn();
        String houseId = approvedVr();
        VrLoadActivity panel = vrPanel(houseId);
        View edit = panel.findViewById(R.id.edit), upload = panel.findViewById(R.id.upload);
        waitUntil(() -> edit.getVisibility() == View.VISIBLE && upload.getVisibility() == View.GONE);   // the 有效 status has arrived
        click(edit);
        Intent editIntent = nextStarted();
        assertEquals(VrEditActivity.class.getName(), editIntent.getComponent().getClassName());
        // type carries the status the panel loaded on to the editor.
        assertEquals("有效", editIntent.getStringExtra("type"));
        VrEditActivity editor = launch(VrEditActivity.class, editIntent);
        click(editor.findViewById(R.id.right));                  // 重新上传
        // scsc is the editor popup's reupload entry; it starts VrHouseActivity with the approved
        // pictures already in their rooms.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.scsc));
        Intent reupload = nextStarted();
        assertEquals(VrHouseActivity.class.getName(), reupload.getComponent().getClassName());
        VrHouseActivity house = launch(VrHouseActivity.class, reupload);
        waitUntil(() -> ((ListView) house.findViewById(R.id.dataListView)).getAdapter() != null);
        assertEquals(1, pictures(house, 0));                             // the approved living-room picture
    }

    /** 保存 a draft of an approved VR: the server picture stays in its room and goes with the submit. */
    @Test
    public void savingADraftKeepsTheServerPicturesOfTheRooms() {
        logIn();
        String houseId = approvedVr();
        VrLoadActivity panel = vrPanel(houseId);
        View edit = panel.findViewById(R.id.edit);
        waitUntil(() -> edit.getVisibility() == View.VISIBLE);
        click(edit);
        VrEditActivity editor = launch(VrEditActivity.class, nextStarted());
        click(editor.findViewById(R.id.right));                  // 重新上传
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.scsc));
        VrHouseActivity house = launch(VrHouseActivity.class, nextStarted());
        waitUntil(() -> ((ListView) house.findViewById(R.id.dataListView)).getAdapter() != null);
        // Saving a draft shows 保存成功 and leaves room 0 holding the server picture from approvedVr.
        click(house.findViewById(R.id.save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pictures(house, 0));
    }

    @Test
    public void deletingAnApprovedVrRemovesIt() {
        logIn();
        String houseId = approvedVr();
        VrLoadActivity panel = vrPanel(houseId);
        // R.id.vr is the panel's delete control, shown for an approved VR when the delete right is
        // passed.
        View delete = panel.findViewById(R.id.vr);
        waitUntil(() -> delete.getVisibility() == View.VISIBLE);
        click(delete);
        press(R.id.positiveButton);                                      // 确认删除
        waitUntil(panel::isFinishing);
        // A successful delete finishes the panel with result code 1.
        assertEquals(1, shadowOf(panel).getResultCode());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, StubServer.STORE.first("vrs", r -> houseId.equals(r.get("source_id").getAsString())));
    }

    @Test
    public void shotFromThe360CameraIsExportedIntoPictures() throws Exception {
        File shot = new File(app().getCacheDir(), "IMG_360.jpg");      // what PreviewActivity1 downloaded from the camera
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // urls are local file paths; title becomes the name prefix of the exported file.
        PlayAndExportActivity export = launch(PlayAndExportActivity.class, new Intent()
                .putExtra("urls", new String[]{shot.getPath()}).putExtra("title", "幸福里_卧室1_"));
        click(export.findViewById(R.id.save));
        waitUntil(export::isFinishing);
        // Lists the public Pictures directory that sharedStorage made available, keeping files
        // with the title prefix and a .jpg ending.
        File[] saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("幸福里_卧室1_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        // A width of 400 shows the file was written at the downloaded picture's full size.
        assertEquals(400, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    @Test
    public void bracketedShotWithThe360CameraDownloadsEveryExposure() {
        logIn();
        joinCameraWifi();
        VrHouseActivity house = vrHouse("vr-360-" + System.nanoTime(), false);   // camera setting: 360
        tapAdd(house, 0);
        press(R.id.positiveButton);                                      // VR相机拍摄
        Intent take = nextStarted();
        assertEquals(PreviewActivity1.class.getName(), take.getComponent().getClassName());
        PreviewActivity1 preview = launch(PreviewActivity1.class, take);
        try {
            click(preview.findViewById(R.id.takepicture));      // HDR, three exposures
            waitUntil(preview::isFinishing);
        } finally {                                                      // the camera keeps its options: single shots again
            // The OSC camera.setOptions command is posted straight to the camera, so its exposure
            // bracket is back to one shot even when the assertions above fail.
            new OscRequestDelegate().sendRequestByPost("http://" + app().getString(R.string.theta_ip_address) + "/osc/commands/execute",
                    "{\"name\":\"camera.setOptions\",\"parameters\":{\"options\":{\"exposureBracket\":{\"shots\":1}}}}", null);
        }
        // Intents without a component, such as an action-only settings page, are skipped until the
        // export screen's intent comes up.
        Intent export = nextStarted();
        while (export.getComponent() == null) export = nextStarted();    // past the all-files-access settings page
        assertEquals(PlayAndExportActivity.class.getName(), export.getComponent().getClassName());
        String[] urls = export.getStringArrayExtra("urls");
        assertEquals(3, urls.length);
        // Each of the three downloaded exposures is a local file 1024 pixels wide.
        for (String url : urls) assertEquals(1024, BitmapFactory.decodeFile(url).getWidth());
        assertEquals("幸福里_客厅_", export.getStringExtra("title"));
    }
}
