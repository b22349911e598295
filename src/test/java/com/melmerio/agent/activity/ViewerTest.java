package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void pagerShowsEachPictureWithItsUploader() {
        logIn();
        KeyImgActivty pager = launch(KeyImgActivty.class, new Intent()
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList("https://wap.example/a.jpg", "https://wap.example/b.jpg")))
                .putExtra("hx", "1").putExtra("mtk", "1")
                .putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("1", "2")))
                .putStringArrayListExtra("orgs", new ArrayList<>(Arrays.asList("张经纪", "李经纪")))
                .putStringArrayListExtra("times", new ArrayList<>(Arrays.asList("2024-05-01", "2024-05-02"))));
        waitForText(pager, "1/2");
        waitForText(pager, "上传人：张经纪");
        find(pager.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        waitForText(pager, "2/2");
        waitForText(pager, "上传人：李经纪");
    }
    private static com.melmerio.agent.entity.PictureBean picture(String id, String title) {
        com.melmerio.agent.entity.PictureBean p = new com.melmerio.agent.entity.PictureBean();
        p.id = id;
        p.setUrl("https://wap.example/pic" + id + ".jpg");
        p.setTitle(title);
        p.setSummary("");
        p.can_source_pic_download = true;
        p.can_source_pic_single_download = true;
        return p;
    }

    @Test
    public void downloadingAllHousePicturesIsLogged() {
        JsonObject h = new JsonObject();
        h.addProperty("title", "下载测试房");
        String house = Store.str(StubServer.STORE.insert("houses", h), "id");
        logIn();
        ArrayList<com.melmerio.agent.entity.PictureBean> pics = new ArrayList<>(Arrays.asList(picture("71", "室内图"), picture("72", "户型图")));
        HousePicDetailActivity1 pager = launch(HousePicDetailActivity1.class, new Intent()   // HouseDetailActivity2's photo tap
                .putExtra("from", 1).putExtra("images", pics).putExtra("houseid", house).putExtra("title", "下载测试房")
                .putExtra("title_index", 0).putExtra("index", "1"));
        waitForText(pager, "室内图");
        click(pager.findViewById(R.id.xzall));
        waitUntil(() -> StubServer.STORE.first("download_logs", l -> house.equals(Store.str(l, "source_id"))) != null);
    }
    @Test
    public void contractAttachmentPagerRemovesAPage() {
        com.melmerio.agent.entity.ElcontractImage group = new com.melmerio.agent.entity.ElcontractImage();
        group.images = new ArrayList<>();
        for (String name : new String[]{"买方身份证.jpg", "房产证.jpg"}) {
            com.melmerio.agent.entity.ElcontractImage.Image i = new com.melmerio.agent.entity.ElcontractImage.Image();
            i.name = name;
            i.url = "https://wap.example/" + name;
            group.images.add(i);
        }
        logIn();
        HousePicDetailActivity2 pager = launch(HousePicDetailActivity2.class, new Intent()   // AddElcontractActivity's attachment tap
                .putExtra("pos", 0).putExtra("mffj", group).putExtra("index", 1));
        click(pager.findViewById(R.id.message));
        assertEquals(1, shadowOf(pager).getResultCode());
        com.melmerio.agent.entity.ElcontractImage back =
                (com.melmerio.agent.entity.ElcontractImage) shadowOf(pager).getResultIntent().getSerializableExtra("mffj");
        assertEquals("房产证.jpg", back.images.get(0).name);
        assertEquals(1, back.images.size());
        click(pager.findViewById(R.id.message));   // the last page gone, the pager closes
        waitUntil(pager::isFinishing);
    }
    @Test
    public void savingAnAlbumPictureIsLogged() {
        com.melmerio.agent.entity.SourceImage.Pic pic = new com.melmerio.agent.entity.SourceImage.Pic();
        pic.id = 8801;
        pic.url = "https://wap.example/album8801.jpg";
        pic.finished_url = pic.url;
        pic.agent_name = "张经纪";
        pic.created_at = "2024-05-01 10:00:00";
        logIn();
        HousePicDetailActivity pager = launch(HousePicDetailActivity.class, new Intent()   // HouseTpActivity1's album tap
                .putParcelableArrayListExtra("image1s", new ArrayList<>(Arrays.asList(pic)))
                .putExtra("position", 0).putExtra("issave", true).putExtra("from", HousePicDetailActivity.FROM_TP));
        waitForText(pager, "上传时间：2024-05-01 10:00:00");
        click(find(pager.getWindow().getDecorView(), ViewPager.class).findViewById(R.id.bc));
        waitUntil(() -> StubServer.STORE.first("download_logs", l -> "8801".equals(Store.str(l, "source_id"))) != null);
    }

    @Test
    public void houseVideoPlaysItsAddress() {
        String url = "https://erp.example/video/house-1.mp4";
        ShadowMediaPlayer[] player = {null};
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));   // the stream's length
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        logIn();
        launch(PlayVideoActivity.class, new Intent().putExtra("url", url));   // HouseDetailActivity2's video tap
        waitUntil(() -> player[0].getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(app(), Uri.parse(url)), player[0].getDataSource());
    }
}
