/*
 * Tests the gallery pickers against a fake media store. galleryPicture writes one PNG of a chosen
 * size and registers Gallery, a ContentProvider that answers every query with that single picture,
 * so each picker shows exactly one cell. The tests then pick it and check the result intent, an
 * upload stored on the stub server, or the toast shown when the picture is below the house-picture
 * size.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.SourceImageResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;
import stubserver.StubServer;

/** The gallery picker (SelectPhotoActivity) the forms open: a picked picture goes back; a too small house picture is refused. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest extends OfficeAppTest {

    /** The device gallery holds one picture of the given size. */
    private static String galleryPicture(int w, int h) throws IOException {
        // A real file is needed because the pickers receive a filesystem path from the DATA
        // column, and the result carries that same path back.
        File f = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Only the pixel dimensions matter here, since those are what the size rule checks.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The static field is shared with the provider, so it must be set before the provider is
        // queried; a later call replaces the picture.
        Gallery.picture = f;
        // Registering under MediaStore.AUTHORITY routes the pickers' media queries to Gallery
        // instead of the device store.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return f.getAbsolutePath();
    }

    /** The media store as the pickers query it: the one picture. */
    public static final class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so queries can reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are the ones the pickers read: an id, the file path and a display name.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME});
            // The row is added whatever the uri, selection or order, so any image query returns
            // this one picture.
            rows.addRow(new Object[]{1, picture.getAbsolutePath(), picture.getName()});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as PNG, matching the file galleryPicture writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The remaining operations are no-ops, since the pickers only read from the gallery.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void tapFirstPicture(SelectPhotoActivity picker) {
        GridView grid = picker.findViewById(R.id.gridview);
        // Grid cells appear only after the media query has loaded, so the tap waits for the first
        // child.
        waitUntil(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.re_checked));
    }

    @Test
    public void pickedPictureGoesBackToTheForm() throws IOException {
        // 1024 by 768 is above the 800 by 600 minimum, so the size rule cannot refuse this
        // picture.
        String path = galleryPicture(1024, 768);
        logIn();
        com.melmerio.agent.activity.dzht.AddElcontractActivity form = ViewerTest.newContractForm();   // 电子合同 → 新增
        Intent pick = ViewerTest.attachmentPicker(form);   // its 客户资料 → 相册
        SelectPhotoActivity picker = launch(SelectPhotoActivity.class, pick);
        tapFirstPicture(picker);
        click(picker.findViewById(R.id.txt_conform));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker returns the picked file's path as the first entry of select_result.
        assertEquals(path, shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result").get(0));
        // The form never gets onActivityResult by itself under the shadow, so the picker's result
        // is passed to it by hand with the original intent.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());   // back on the form, which uploads it
        GridView attachments = form.findViewById(R.id.gridmffj);
        // Two cells mean one uploaded picture plus the add cell.
        waitUntil(() -> attachments.getAdapter().getCount() == 2);   // the picture and the add cell
    }

    @Test
    public void floorPlanPicturesUploadAtOnce() throws IOException {
        galleryPicture(1024, 768);
        String house = ViewerTest.ownHouse("户型图上传花园");
        logIn();
        com.melmerio.agent.activity.house.HouseTpActivity1 pictures = ViewerTest.picturesOf("户型图上传花园");
        // With both read permissions already granted, tapping the upload cell opens the picker
        // directly instead of asking first.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView plans = pictures.findViewById(R.id.grid_photo);   // 户型图: its upload cell once the pictures have arrived
        waitUntil(() -> plans.getAdapter() != null && plans.getAdapter().getCount() > 0);
        // Waiting until every adapter item has a child view makes the last child the upload cell.
        waitUntil(() -> plans.getChildCount() == plans.getAdapter().getCount());
        click(plans.getChildAt(plans.getChildCount() - 1).findViewById(R.id.imgView_photo));
        Intent pick = nextStarted(SelectPhotoActivity1.class);
        SelectPhotoActivity1 picker = launch(SelectPhotoActivity1.class, pick);
        GridView grid = picker.findViewById(R.id.gridview);
        waitUntil(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.checked));
        click(picker.findViewById(R.id.txt_conform));
        waitUntil(picker::isFinishing);
        // This picker finishes with result code 1, and its images extra holds the uploaded
        // pictures.
        assertEquals(1, shadowOf(picker).getResultCode());
        String url = shadowOf(picker).getResultIntent().<SourceImageResult.SourceImage>getParcelableArrayListExtra("images").get(0).url;
        // The upload is found by the url the picker returned, and the record must carry the 户型图
        // title and this house's id.
        JsonObject stored = StubServer.STORE.first("source_pics", p -> url.equals(Store.str(p, "url")));
        assertEquals("户型图", Store.str(stored, "title"));
        assertEquals(house, Store.str(stored, "source_id"));
        shadowOf(pictures).receiveResult(pick, 1, shadowOf(picker).getResultIntent());   // back on 图片管理, which reloads
        // A count of two means the new plan plus the upload cell, after the reload that the
        // delivered result starts.
        waitUntil(() -> plans.getAdapter().getCount() == 2);   // the plan shows under 户型图, before the upload cell
    }

    @Test
    public void aTooSmallHousePictureIsRefused() throws IOException {
        // 400 by 300 is below 800 by 600 in both dimensions, so the picker must refuse it.
        galleryPicture(400, 300);
        ViewerTest.ownHouse("批量图片测试花园");
        logIn();
        click(ViewerTest.picturesOf("批量图片测试花园").findViewById(R.id.batch_manager));   // 图片管理 → 批量管理
        com.melmerio.agent.activity.house.TpBatchImageActivity batch = launch(com.melmerio.agent.activity.house.TpBatchImageActivity.class,
                nextStarted(com.melmerio.agent.activity.house.TpBatchImageActivity.class));
        GridView cells = batch.findViewById(R.id.gv_image);
        waitUntil(() -> cells.getAdapter() != null && cells.getAdapter().getCount() > 0);
        clickRow(cells, 0);   // cell 0 adds pictures: the app asks for the gallery first
        // The last permission request is replayed as granted, the path a user's "allow" would
        // take.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(batch).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(ask.requestedPermissions);   // the user allows it
        // onRequestPermissionsResult is called directly because the shadow does not deliver the
        // answer by itself.
        batch.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent pick = nextStarted(SelectPhotoActivity.class);
        // Index "1" marks house pictures, the case in which the picker checks resolution.
        assertEquals("1", pick.getStringExtra("index"));   // house pictures: the size rule applies
        SelectPhotoActivity picker = launch(SelectPhotoActivity.class, pick);
        tapFirstPicture(picker);
        // The refusal comes on selection itself, before any confirm button is tapped.
        assertEquals("分辨率不能低于800*600或600*800", toast());
    }
}
