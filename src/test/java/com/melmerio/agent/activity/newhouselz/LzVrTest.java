/*
 * Drives the community VR panel, LzVrLoadActivity, through its upload popup in two flows, each on
 * a community id made unique with System.nanoTime so the list starts empty. In the first flow the
 * gallery choice starts LzVrHouseActivity. The test launches that screen by hand with the captured
 * intent, feeds it a real JPEG through the picker result and submits. It then returns result code
 * 1 to the panel and expects one row whose status is pending review and whose detail says the
 * material is under review. In the second flow the popup's other option creates a shooting order,
 * which must appear as one row with a twelve-character order number.
 */
package com.melmerio.agent.activity.newhouselz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.AppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The community VR (楼盘 VR全景) jobs: its VR list, and VR material submitted for review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LzVrTest extends AppTest {

    @Test
    public void galleryPictureSubmittedForReviewIsListedAndOpensForTheCommunity() throws Exception {
        logIn();
        PreferenceUtils.writeBoolConfig("vrliguang", true, app());
        // A fresh id per run keeps rows stored under other communities out of this list, so the
        // empty check and the count of exactly one both hold.
        String communityId = "lz-" + System.nanoTime();
        LzVrLoadActivity panel = launch(LzVrLoadActivity.class, new Intent().putExtra("id", communityId)
                .putExtra("title", "幸福里").putExtra("add", true));
        GridView vrs = panel.findViewById(R.id.listview);
        // The refresh view going GONE marks the first load as finished with no rows, so the later
        // count of one can only come from this upload.
        waitUntil(() -> panel.findViewById(R.id.refresh).getVisibility() == View.GONE);          // none yet
        click(panel.findViewById(R.id.upload));
        // The upload button opens a popup rather than a screen, so the choice is read from the
        // application's latest popup window.
        PopupWindow choice = shadowOf(app()).getLatestPopupWindow();
        click(choice.getContentView().findViewById(R.id.scsc));
        // Robolectric records the started intent without running it, so the house screen is
        // launched by hand from that same intent, which keeps its extras.
        Intent upload = shadowOf(app()).getNextStartedActivity();
        assertEquals(LzVrHouseActivity.class.getName(), upload.getComponent().getClassName());

        LzVrHouseActivity house = launch(LzVrHouseActivity.class, upload);
        // A real 200 by 100 JPEG is written to the cache, so the URI handed back later points at
        // an image file that exists and can be decoded.
        File picture = new File(app().getCacheDir(), "lz.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both permissions are granted so the picker path is open on API levels that check
        // READ_MEDIA_IMAGES and on those that check READ_EXTERNAL_STORAGE.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView grid = house.findViewById(R.id.datagridview);
        ListAdapter tiles = grid.getAdapter();
        // The last tile, at index count minus one, is the one tapped to add a picture.
        int add = tiles.getCount() - 1;
        click(shownRow(grid, add).findViewById(R.id.imgView_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));     // 从相册选择
        Intent pick = nextStarted();
        // The gallery request is answered as a picker would answer it, with RESULT_OK and the
        // file's URI as the data.
        shadowOf(house).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(house.findViewById(R.id.submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));     // 确认提交
        // Waiting until the house screen finishes ensures the submission completed before the
        // panel is told to reload.
        waitUntil(house::isFinishing);

        // Result code 1 against the upload intent is what the panel receives when the house screen
        // returns, after which its list must hold exactly one row.
        shadowOf(panel).receiveResult(upload, 1, null);
        waitUntil(() -> vrs.getAdapter() != null && vrs.getAdapter().getCount() == 1);
        // getView builds a fresh row from the adapter, so the status can be read even before the
        // grid has laid out its children.
        TextView status = vrs.getAdapter().getView(0, null, vrs).findViewById(R.id.status);
        assertEquals("待审核", status.getText().toString());

        clickRow(vrs, 0);
        Intent detailIntent = nextStarted();
        assertEquals(LzVrDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        LzVrDetailActivity detail = launch(LzVrDetailActivity.class, detailIntent);
        TextView state = detail.findViewById(R.id.txtimg);
        // startsWith is used because the review message may be followed by more text in the same
        // view.
        waitUntil(() -> state.getText().toString().startsWith("素材已提交，正在审核中"));
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void thirdPartyShootingOrderIsListedForTheCommunity() {
        logIn();
        String communityId = "lz-order-" + System.nanoTime();
        LzVrLoadActivity panel = launch(LzVrLoadActivity.class, new Intent().putExtra("id", communityId)
                .putExtra("title", "幸福里").putExtra("add", true));
        waitUntil(() -> panel.findViewById(R.id.refresh).getVisibility() == View.GONE);          // none yet
        click(panel.findViewById(R.id.upload));
        // linecjdd is the popup's shooting-order option, as opposed to scsc, which the gallery
        // flow uses.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.linecjdd));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));     // 确定
        GridView vrs = panel.findViewById(R.id.listview);
        waitUntil(() -> vrs.getAdapter() != null && vrs.getAdapter().getCount() == 1);
        // The toast is read only after the list holds the new row, by which time the order has
        // been created.
        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());
        TextView number = vrs.getAdapter().getView(0, null, vrs).findViewById(R.id.ddbh);
        // The number must be exactly twelve word characters after the label, for example
        // 订单编号：AB12CD34EF56.
        assertTrue(number.getText().toString().matches("订单编号：\\w{12}"));
    }
}
