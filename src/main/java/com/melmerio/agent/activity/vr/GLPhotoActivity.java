/*
 * Displays the JPEG bytes passed in the intent on a GLSurfaceView and, on request, downloads the
 * full file from its camera url into the public Pictures folder. onCreate decodes the bytes once
 * into a Bitmap and hands it to PhotoRenderer, which uploads it as a texture on the GL thread and
 * draws it as a quad filling the view. save() runs the download on a worker thread, then returns
 * to the UI thread to rescan media, post the path and finish with it. The GLSurfaceView follows
 * the activity's onResume and onPause.
 */
package com.melmerio.agent.activity.vr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityGlphotoBinding;
import com.melmerio.agent.entity.PathBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows a picture just taken with the 360 camera (the thumbnail passed as "image" JPEG bytes) and
 * lets the user keep it or shoot again. Extras: "ip" (camera address), "id" (the file's url on the
 * camera), "image", "title" (prefix of the saved file's name). "save" downloads the full picture
 * into Pictures/, posts its path (PathBean) to the VR screen that opened the take-picture screen and
 * returns result code 1 with its "path"; "restart" returns without data, which the take-picture
 * screen reads as "shoot again".
 */
public class GLPhotoActivity extends BaseActivity {
    private ActivityGlphotoBinding binding;
    private String fileUrl;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGlphotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
        fileUrl = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        byte[] image = getIntent().getByteArrayExtra("image");
        // Without a title the label shows the url instead; the spinner stays hidden until a save
        // starts.
        binding.photoInfo.setText(title == null ? fileUrl : title);
        binding.loadingPhotoProgressBar.setVisibility(View.GONE);
        // The ES 2.0 context version has to be set before setRenderer starts the GL thread. A
        // missing or undecodable image gives a null Bitmap, and then no pixels are uploaded.
        binding.photoImage.setEGLContextClientVersion(2);
        binding.photoImage.setRenderer(new PhotoRenderer(image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length)));
        // Finishing without setResult leaves the result as RESULT_CANCELED with no data.
        binding.restart.setOnClickListener(v -> finish());
        binding.save.setOnClickListener(v -> save());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.photoImage.onResume();
    }

    @Override
    protected void onPause() {
        binding.photoImage.onPause();
        super.onPause();
    }

    private void save() {
        binding.loadingPhotoProgressBar.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from starting a second download; both views are
        // restored on the UI thread whatever the outcome.
        binding.save.setEnabled(false);
        new Thread(() -> {
            String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            // The name is the title (or nothing) plus a 14-digit yyyyMMddHHmmss stamp, so a null
            // title gives just the stamp followed by .jpg.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), (title == null ? "" : title) + stamp + ".jpg");
            boolean saved = download(fileUrl, file);
            runOnUiThread(() -> {
                binding.loadingPhotoProgressBar.setVisibility(View.GONE);
                binding.save.setEnabled(true);
                if (!saved) {
                    AlertToast("保存失败");
                    return;
                }
                // The scan makes the new file visible to gallery pickers before its path is posted
                // and returned.
                MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
                EventBus.getDefault().post(new PathBean(file.getPath()));
                setResult(1, new Intent().putExtra("path", file.getPath()));
                finish();
            });
        }).start();
    }

    private static boolean download(String url, File file) {
        try {
            // Any exception from the connection or the file ends in the catch, which removes
            // whatever part of the file was written and reports false.
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both streams close before the finally disconnects, and the true return still stands
            // after that cleanup.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    /** Draws the photo (equirectangular) as one textured quad filling the view. */
    private static class PhotoRenderer implements GLSurfaceView.Renderer {
        private static final String VERTEX = "attribute vec4 pos;attribute vec2 uv;varying vec2 vUv;"
                + "void main(){gl_Position=pos;vUv=uv;}";
        private static final String FRAGMENT = "precision mediump float;uniform sampler2D tex;varying vec2 vUv;"
                + "void main(){gl_FragColor=texture2D(tex,vUv);}";
        private final Bitmap bitmap;
        /**
         * Four interleaved vertices of x, y, u, v make 16 floats, allocated direct and in native
         * order as glVertexAttribPointer needs. Clip-space (-1,-1) takes texture (0,1), so the
         * bitmap's bottom row lands at the bottom of the view and the picture stays upright.
         */
        private final FloatBuffer quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(new float[]{-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0});
        private int program;

        PhotoRenderer(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Runs each time a GL context is created, including after one is lost, so the program
            // and texture are rebuilt from the held Bitmap every time.
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
            GLES20.glLinkProgram(program);
            int[] texture = new int[1];
            GLES20.glGenTextures(1, texture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Clamp-to-edge wrapping and a non-mipmap minification filter keep a non-power-of-two
            // texture complete under OpenGL ES 2.0.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            if (bitmap != null) GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glUseProgram(program);
            int pos = GLES20.glGetAttribLocation(program, "pos");
            int uv = GLES20.glGetAttribLocation(program, "uv");
            // Both attributes read the same buffer with a 16-byte stride (four floats per vertex):
            // position starts at float 0 and uv at float 2.
            quad.position(0);
            GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
            quad.position(2);
            GLES20.glVertexAttribPointer(uv, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(pos);
            GLES20.glEnableVertexAttribArray(uv);
            // The texture bound in onSurfaceCreated is still bound to unit 0, which the unset
            // sampler uniform reads; the strip of four vertices draws two triangles.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        private static int shader(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }
    }
}
