/*
 * Shows one picture named by the "path" extra and closes when it is tapped. A path without "http"
 * is loaded as a local file, only if that file exists; any other path is loaded as a URL through
 * PictureUtils.buildGlideUrl.
 */
package com.melmerio.agent.activity.vr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.vr.model.Photo;

import java.io.File;

import org.xutils.view.annotation.ViewInject;

public class VRLookActivity extends BaseActivity {
    @ViewInject(R.id.photo_image)
    ImageView photoView;
    Photo _thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_look);
    }

    @Override
    public void init() {
        super.init();
        String path = getIntent().getStringExtra("path");
        LogUtil.i("vrdebug", "path=" + path);
        // A null or empty path leaves the image view empty.
        if (!TextUtils.isEmpty(path)) {

            // The check matches "http" anywhere in the string, so a file path containing it takes
            // the URL branch.
            if (!path.contains("http")) {
                File file = new File(path);
                if (file.exists()) {
                    Glide.with(mContext).load(file).into(photoView);
                }
            } else {
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(path)).into(photoView);
            }


        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Tapping the picture is the way to close this screen.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
