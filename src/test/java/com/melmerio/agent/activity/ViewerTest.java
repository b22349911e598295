package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Store;
import stubserver.StubServer;

/** Full-screen viewers: the house video player plays its address; picture pagers: KeyImgActivty pages through pictures with who uploaded each; house pagers log 'download all' and each saved picture. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest extends OfficeAppTest {

    /** The house detail's 更多 → 媒体库, a picture tapped: the pager pages through the pictures with who uploaded each. */
    @Test
    public void pagerShowsEachPictureWithItsUploader() {
        StubServer.STORE.insert("houses", com.google.gson.JsonParser.parseString("{\"category\": \"出售\", \"title\": \"上传人测试花园 2室1厅\","
                + " \"community_name\": \"上传人测试花园\", \"sale_status\": \"流通\", \"agent_id\": 1, \"edit_pics\": [{\"title\": \"客厅\", \"pics\": ["
                + "{\"id\": 9101, \"name\": \"上传人测试图一\", \"url\": \"https://wap.example/a.jpg\", \"agent_name\": \"张经纪\", \"created_at\": \"2024-05-01\"},"
                + "{\"id\": 9102, \"name\": \"上传人测试图二\", \"url\": \"https://wap.example/b.jpg\", \"agent_name\": \"李经纪\", \"created_at\": \"2024-05-02\"}]}]}").getAsJsonObject());
        com.melmerio.agent.Compose.reset();
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = com.melmerio.agent.activity.house.P5Test.hubOf(
                com.melmerio.agent.activity.house.P5Test.fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), "上传人测试花园");
        click(com.melmerio.agent.activity.house.P5Test.moreWindow(hub).findViewById(R.id.ll_mtk));   // 更多 → 媒体库
        com.melmerio.agent.activity.house.HouseMtkCpActivity media = launch(com.melmerio.agent.activity.house.HouseMtkCpActivity.class,
                nextStarted(com.melmerio.agent.activity.house.HouseMtkCpActivity.class));
        com.melmerio.agent.Compose.await(media, "上传人测试图一");
        // the picture left of its name (the name itself takes no tap): a down and an up on it
        androidx.compose.ui.geometry.Rect name = com.melmerio.agent.Compose.node(media, "上传人测试图一").getBoundsInRoot();
        float dp = media.getResources().getDisplayMetrics().density, x = name.getLeft() - 58 * dp, y = name.getBottom();
        android.view.View root = find(media.getWindow().getDecorView(), androidx.compose.ui.platform.ComposeView.class);
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        waitUntil(() -> true);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        KeyImgActivty pager = launch(KeyImgActivty.class, nextStarted(KeyImgActivty.class));
        waitForText(pager, "1/2");
        waitForText(pager, "上传人：张经纪");
        find(pager.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        waitForText(pager, "2/2");
        waitForText(pager, "上传人：李经纪");
    }

    /** A sale house of the test's own with its picture groups (edit_pics, JSON), then its detail (二手房 → its row):
     *  the detail's gallery tapped at its first picture; returns the screen the tap starts. */
    private static Intent firstPictureOf(String community, String groups) {
        StubServer.STORE.insert("houses", com.google.gson.JsonParser.parseString("{\"category\": \"出售\", \"title\": \"" + community
                + " 2室1厅\", \"community_name\": \"" + community + "\", \"sale_status\": \"流通\", \"agent_id\": 1, \"edit_pics\": "
                + groups + "}").getAsJsonObject());
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = com.melmerio.agent.activity.house.P5Test.hubOf(
                com.melmerio.agent.activity.house.P5Test.fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), community);
        androidx.recyclerview.widget.RecyclerView gallery = hub.findViewById(R.id.rv_image);
        waitUntil(() -> gallery.findViewHolderForAdapterPosition(0) != null);
        click(gallery.findViewHolderForAdapterPosition(0).itemView);
        return nextScreen();
    }

    @Test
    public void downloadingAllHousePicturesIsLogged() {
        Intent opened = firstPictureOf("下载测试花园", "[{\"title\": \"室内图\", \"pics\": ["
                + "{\"id\": 71, \"url\": \"https://wap.example/pic71.jpg\", \"can_source_pic_download\": true, \"can_source_pic_single_download\": true},"
                + "{\"id\": 72, \"url\": \"https://wap.example/pic72.jpg\", \"can_source_pic_download\": true, \"can_source_pic_single_download\": true}]}]");
        assertEquals(HousePicDetailActivity1.class.getName(), opened.getComponent().getClassName());
        String house = opened.getStringExtra("houseid");
        HousePicDetailActivity1 pager = launch(HousePicDetailActivity1.class, opened);
        waitForText(pager, "室内图");
        click(pager.findViewById(R.id.xzall));
        waitUntil(() -> StubServer.STORE.first("download_logs", l -> house.equals(Store.str(l, "source_id"))) != null);
    }
    /** 电子合同 → 新增 (the first signing way and deal type offered): the new contract form. */
    public static com.melmerio.agent.activity.dzht.AddElcontractActivity newContractForm() {
        com.melmerio.agent.activity.dzht.ElContractListActivity list = launchShown(com.melmerio.agent.activity.dzht.ElContractListActivity.class, workTile("电子合同"));
        waitUntil(() -> {   // 新增 answers once the contract settings have arrived
            click(list.findViewById(R.id.right));
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
        });
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));   // the signing way
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());   // then the deal type
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        return launch(com.melmerio.agent.activity.dzht.AddElcontractActivity.class, nextStarted(com.melmerio.agent.activity.dzht.AddElcontractActivity.class));
    }

    /** The contract form's 客户资料 add cell → 相册 (storage allowed): the gallery picker it starts. */
    public static Intent attachmentPicker(com.melmerio.agent.activity.dzht.AddElcontractActivity form) {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.widget.GridView attachments = form.findViewById(R.id.gridmffj);
        waitUntil(() -> attachments.getChildCount() > 0);
        click(attachments.getChildAt(0).findViewById(R.id.imgView_photo));   // the add cell
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery));
        Intent pick = nextScreen();
        assertEquals(SelectPhotoActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** The contract form's 客户资料: two pictures picked from the gallery and uploaded; the first one tapped opens the
     *  attachment pager, whose 删除 drops a page. */
    @Test
    public void contractAttachmentPagerRemovesAPage() throws java.io.IOException {
        logIn();
        com.melmerio.agent.activity.dzht.AddElcontractActivity form = newContractForm();
        Intent pick = attachmentPicker(form);
        android.widget.GridView attachments = form.findViewById(R.id.gridmffj);
        ArrayList<String> files = new ArrayList<>();
        for (String name : new String[]{"buyer-id-card.jpg", "deed.jpg"}) {   // 买方身份证, 房产证
            java.io.File f = new java.io.File(app().getCacheDir(), name);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            files.add(f.getPath());
        }
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", files));
        waitUntil(() -> attachments.getAdapter().getCount() == 3);   // the two pictures and the add cell
        waitUntil(() -> attachments.getChildCount() > 0);
        click(attachments.getChildAt(0).findViewById(R.id.imgView_photo));
        Intent opened = nextScreen();
        assertEquals(HousePicDetailActivity2.class.getName(), opened.getComponent().getClassName());
        HousePicDetailActivity2 pager = launch(HousePicDetailActivity2.class, opened);
        click(pager.findViewById(R.id.message));
        assertEquals(1, shadowOf(pager).getResultCode());
        com.melmerio.agent.entity.ElcontractImage back =
                (com.melmerio.agent.entity.ElcontractImage) shadowOf(pager).getResultIntent().getSerializableExtra("mffj");
        assertEquals(1, back.images.size());
        assertTrue(back.images.get(0).url, back.images.get(0).url.endsWith("deed.jpg"));   // the second page is left
        click(pager.findViewById(R.id.message));   // the last page gone, the pager closes
        waitUntil(pager::isFinishing);
    }

    /** A sale house of the agent's own (community); returns its id. */
    public static String ownHouse(String community) {
        return Store.str(StubServer.STORE.insert("houses", com.google.gson.JsonParser.parseString("{\"category\": \"出售\", \"title\": \""
                + community + " 2室1厅\", \"community_name\": \"" + community + "\", \"sale_status\": \"流通\", \"agent_id\": 1}").getAsJsonObject()), "id");
    }

    /** The house's detail (二手房 → its row) → 更多 → 图片管理: the house's pictures. */
    public static com.melmerio.agent.activity.house.HouseTpActivity1 picturesOf(String community) {
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = com.melmerio.agent.activity.house.P5Test.hubOf(
                com.melmerio.agent.activity.house.P5Test.fromHome("二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), community);
        click(com.melmerio.agent.activity.house.P5Test.moreItem(hub, "图片管理"));
        return launch(com.melmerio.agent.activity.house.HouseTpActivity1.class, nextStarted(com.melmerio.agent.activity.house.HouseTpActivity1.class));
    }

    /** 图片管理's 户型图 (a floor plan uploaded for the house), the picture tapped: the album pager saves it and logs the save. */
    @Test
    public void savingAnAlbumPictureIsLogged() {
        JsonObject plan = new JsonObject();   // a floor plan of a house of its own, as 户型图's upload stores it
        plan.addProperty("source_id", ownHouse("相册保存测试花园"));
        plan.addProperty("title", "户型图");
        plan.addProperty("url", "https://wap.example/album8801.jpg");
        plan.addProperty("finished_url", "https://wap.example/album8801.jpg");
        plan.addProperty("list_url", "https://wap.example/album8801.jpg");
        plan.addProperty("agent_name", "张经纪");
        String id = Store.str(StubServer.STORE.insert("source_pics", plan), "id");
        logIn();
        com.melmerio.agent.activity.house.HouseTpActivity1 pictures = picturesOf("相册保存测试花园");
        android.widget.GridView plans = pictures.findViewById(R.id.grid_photo);
        waitUntil(() -> plans.getAdapter() != null && plans.getAdapter().getCount() > 1);
        waitUntil(() -> plans.getChildCount() > 0);
        click(plans.getChildAt(0).findViewById(R.id.imgView_photo));
        Intent opened = nextScreen();
        assertEquals(HousePicDetailActivity.class.getName(), opened.getComponent().getClassName());
        HousePicDetailActivity pager = launch(HousePicDetailActivity.class, opened);
        waitForText(pager, "上传时间：" + Store.str(StubServer.STORE.find("source_pics", id), "created_at"));
        click(find(pager.getWindow().getDecorView(), ViewPager.class).findViewById(R.id.bc));
        waitUntil(() -> StubServer.STORE.first("download_logs", l -> id.equals(Store.str(l, "source_id"))) != null);
    }

    @Test
    public void houseVideoPlaysItsAddress() {
        String url = "https://erp.example/video/house-1.mp4";
        ShadowMediaPlayer[] player = {null};
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));   // the stream's length
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        Intent opened = firstPictureOf("视频测试花园", "[{\"title\": \"视频\", \"pics\": [{\"id\": 81, \"url\": \"" + url + "\"}]}]");
        assertEquals(PlayVideoActivity.class.getName(), opened.getComponent().getClassName());
        launch(PlayVideoActivity.class, opened);
        waitUntil(() -> player[0].getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(app(), Uri.parse(url)), player[0].getDataSource());
    }
}
