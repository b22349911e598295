/*
 * Shows the first local file from the intent's list and writes it into the public Pictures folder,
 * either as a byte-for-byte copy or as a downscaled JPEG. Three buttons share export(thumbnail,
 * close): the plain copy and the thumbnail leave the screen open, while save copies the whole
 * file, posts its path and finishes. Each export runs on a worker thread and reports back on the
 * UI thread, where the media scan and the toasts happen.
 */
package com.melmerio.agent.activity.vr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityPlayAndExportBinding;
import com.melmerio.agent.entity.PathBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the picture(s) PreviewActivity1 downloaded from the camera and exports it into Pictures/
 * as "title + time" (.jpg), either whole or as a thumbnail, so that the VR screens can pick it
 * from the gallery. Extras: "urls" (local paths of one shot; the first one is shown and
 * exported), "title". "restart" shoots again, "save" exports the whole picture, posts its path
 * (PathBean) to the VR screen that opened the preview and closes.
 */
public class PlayAndExportActivity extends BaseActivity {
    /**
     * Target width of thumbnails; the picture's width is divided by this to choose the decoder's
     * sample size.
     */
    private static final int THUMBNAIL_WIDTH = 1024;
    private ActivityPlayAndExportBinding binding;
    private String[] urls;
    private String title;

    public static void launchActivity(Context context, String[] urls, String title) {
        context.startActivity(new Intent(context, PlayAndExportActivity.class).putExtra("urls", urls).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayAndExportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
        urls = getIntent().getStringArrayExtra("urls");
        title = getIntent().getStringExtra("title");
        // A shot is pictures only: the video player, its seek bar and the projection modes
        // (which need the SDK's renderer) stay hidden.
        binding.playerVideo.setVisibility(View.GONE);
        binding.seekBar.setVisibility(View.GONE);
        binding.tvCurrent.setVisibility(View.GONE);
        binding.tvTotal.setVisibility(View.GONE);
        binding.rgImageMode.setVisibility(View.GONE);
        binding.groupProgress.setVisibility(View.GONE);
        // With no file to show, all three export buttons are disabled, so export is reachable only
        // when urls[0] existed at start; restart still works.
        if (urls == null || urls.length == 0 || !new File(urls[0]).exists()) {
            AlertToast("文件不存在");
            binding.btnExportOriginal.setEnabled(false);
            binding.btnExportThumbnail.setEnabled(false);
            binding.save.setEnabled(false);
        } else {
            binding.playerImage.setImagePath(urls[0]);
        }
        binding.btnExportOriginal.setOnClickListener(v -> export(false, false));
        binding.btnExportThumbnail.setOnClickListener(v -> export(true, false));
        binding.save.setOnClickListener(v -> export(false, true));
        binding.restart.setOnClickListener(v -> {
            // Restart opens a fresh preview with the same title and drops this screen from the
            // stack.
            startActivity(new Intent(this, PreviewActivity1.class).putExtra("title", title));
            finish();
        });
    }

    private void export(boolean thumbnail, boolean close) {
        binding.groupProgress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    (title == null ? "" : title) + stamp + (thumbnail ? "_thumb" : "") + ".jpg");
            boolean done = thumbnail ? writeThumbnail(urls[0], target) : copy(new File(urls[0]), target);
            runOnUiThread(() -> {
                binding.groupProgress.setVisibility(View.GONE);
                if (!done) {
                    AlertToast("导出失败");
                    return;
                }
                // The scan makes the file visible to gallery pickers; only the save path posts the
                // PathBean and closes the screen.
                MediaScannerConnection.scanFile(this, new String[]{target.getPath()}, null, null);
                AlertToast("已导出到 " + target.getPath());
                if (close) {
                    EventBus.getDefault().post(new PathBean(target.getPath()));
                    finish();
                }
            });
        }).start();
    }

    private static boolean copy(File from, File to) {
        // A failed read or write deletes the partial target and reports false; the source file is
        // left untouched.
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            to.delete();
            return false;
        }
    }

    private static boolean writeThumbnail(String path, File to) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size is the width divided by 1024, at least 1: a 5376-pixel-wide picture
        // gives 5, and one narrower than 2048 gives 1 and keeps its full size.
        options.inSampleSize = Math.max(1, options.outWidth / THUMBNAIL_WIDTH);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that can't be decoded yields a null bitmap and a failed export, and no target
        // file is created.
        if (bitmap == null) return false;
        to.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(to)) {
            // Re-encodes the picture as JPEG at quality 90 and returns compress's own result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            to.delete();
            return false;
        }
    }
}
