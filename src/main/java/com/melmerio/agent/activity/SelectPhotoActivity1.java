/*
 * Lets the user pick up to a limit of JPEG or PNG images from the device's media store, shown in a
 * grid, then uploads the chosen file paths through HouseRequest and returns the server's image
 * list to the caller. init reads the intent extras, binds VideoSingleAdapter to the shared
 * videoInfos list and loads the first page. Further pages of 60 are fetched on a single background
 * thread when the grid stops scrolling at its bottom. Checkbox clicks in the adapter enforce the
 * count limit and the resolution rule chosen by the "index" extra, and the confirm button starts
 * the upload. A successful upload finishes with result code 1.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.VideoInfo;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectPhotoActivity1 extends BaseActivity {

    private static final int DEFAULT_IMAGE_SIZE = 6;
    /**
     * Handed to the adapter's constructor; pages are appended to it on the UI thread only,
     * followed by notifyDataSetChanged.
     */
    private List<VideoInfo> videoInfos = new ArrayList<>();
    /**
     * Intent extra key for the maximum number of selectable images; init falls back to 6 when it
     * is absent.
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";

    @ViewInject(R.id.gridview)
    private GridView gridview;
    @ViewInject(R.id.select)
    private TextView select;
    @ViewInject(R.id.layout_option)
    private LinearLayout layout_option;

    @ViewInject(R.id.txt_conform)
    private TextView txt_conform;
    @ViewInject(R.id.txt_notice)
    private TextView txt_notice;
    private VideoSingleAdapter videoSingleAdapter;


    private boolean isSelected = true;
    /**
     * Chooses the resolution check on selection: "1" needs the long side at least 800 and the
     * short side at least 600, "2" needs both sides at least 300, and null, empty or any other
     * value skips the check.
     */
    private String index;

    // 默认最大可选择图片个数
    private int mDefaultCount = 6;
    /**
     * Replaced on confirm with the adapter's selected paths, then read by uploadSourceImages.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    /**
     * A single thread runs page loads one after another, so currentPage is read and advanced
     * without overlap.
     */
    private ExecutorService executorService;
    /**
     * One-based page number, advanced only after a page returns rows, so an empty or failed fetch
     * leaves it unchanged.
     */
    private int currentPage = 1;
    private int pageSize = 60; // 每页加载60张图，可根据实际情况调整
    private Intent mResultData = new Intent();
    /**
     * JPEG quality used by compressImage.
     */
    private static final int QUALITY = 80;          // 压缩质量（0-100）
    /**
     * Compared against whole megabytes from integer division in compressImagesIfNeeded.
     */
    private static final int MAX_FILE_SIZE_MB = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("选择图片");
        // Must be created before getAllPhotoInfoOptimized at the end of init, because loadMoreData
        // submits its task to this executor.
        executorService = Executors.newSingleThreadExecutor();
        // These extras are not used for display; they are passed unchanged into the upload
        // request.
        houseid = getIntent().getIntExtra("source_id", 0);
        cid = getIntent().getStringExtra("community_id");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        mComment = getIntent().getStringExtra("summary");
        mWidth = getIntent().getStringExtra("width");
        mHeight = getIntent().getStringExtra("height");
        mLength = getIntent().getStringExtra("length");
        mSquare = getIntent().getStringExtra("square");
        videoInfos.clear();
        index = getIntent().getStringExtra("index");
        right.setVisibility(View.GONE);
        select.setVisibility(View.GONE);
        layout_option.setVisibility(View.VISIBLE);

        // 读取最大值
        mDefaultCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 6);
        // The format takes the selected count and the remaining count, so it starts at 0 and the
        // full limit; updateUITxt refills it after each toggle.
        String notice = getString(R.string.image_selector_notice, 0, mDefaultCount);
        txt_notice.setText(notice);

        videoSingleAdapter = new VideoSingleAdapter(this, videoInfos);
        gridview.setAdapter(videoSingleAdapter);

        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtil.i("tester", "scrollstate=" + scrollState + " canv=" + gridview.canScrollVertically(1));
                // 需要同时检查滚动状态和可滚动性
                if (scrollState == SCROLL_STATE_IDLE && !gridview.canScrollVertically(1)) {
                    // 确保在空闲状态且确实到达底部时加载数据
                    loadMoreData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        getAllPhotoInfoOptimized();
        select.setText("选择图片");
    }

    @Override
    protected void onDestroy() {
        // Interrupts a running fetch and drops queued page loads, so no UI update is posted after
        // teardown starts.
        executorService.shutdownNow();  // 请求关闭
        super.onDestroy();
    }

    private void loadMoreData() {
        // The media store query runs on the worker thread, keeping the UI thread free.
        executorService.submit(() -> {
            List<VideoInfo> moreData = fetchPhotos(currentPage, pageSize);
            if (moreData != null && !moreData.isEmpty()) {
                // The list is changed on the UI thread because the adapter reads it there during
                // layout.
                runOnUiThread(() -> {
                    videoInfos.addAll(moreData);
                    videoSingleAdapter.notifyDataSetChanged();
                });
                // Advanced on the worker thread; a second load submitted while this one runs sees
                // the new value and fetches the following page.
                currentPage++;
            }
        });
    }

    /**
     * Queries the whole image table on every call and reads one window of it. Example: page 3 with
     * size 60 gives startIndex 120; with 150 rows endIndex is min(180, 150) = 150, so rows 120 to
     * 149 give 30 items. Once startIndex reaches the row count, endIndex is not above startIndex
     * and the result is empty.
     */
    private List<VideoInfo> fetchPhotos(int page, int pageSize) {
        List<VideoInfo> photoInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME
            };
            // Matches rows whose MIME type is either of the two selection arguments.
            String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
            String[] selectionArgs = new String[]{"image/jpeg", "image/png"};

            // Newest images first
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

            // The query can return null, which is logged below and yields an empty list.
            cursor = getContentResolver().query(
                    imageUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );

            if (cursor != null) {
                int startIndex = (page - 1) * pageSize;
                int endIndex = Math.min(startIndex + pageSize, cursor.getCount());
                boolean isTrue1 = startIndex < cursor.getCount();
                if (isTrue1) {
                    cursor.moveToPosition(startIndex); // Move to the start of the page
                }
                for (int i = startIndex; i < endIndex; i++) {
                    // Guards against reading past the last row if the cursor holds fewer rows than
                    // its count suggested.
                    boolean isTrue = cursor.isAfterLast();
                    if (!isTrue) {
                        VideoInfo photoInfo = new VideoInfo();
                        // The DATA column is an absolute file path; Glide, BitmapFactory and the
                        // upload all read the file through it.
                        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        photoInfo.filePath = filePath;
                        photoInfo.displayName = displayName;
                        photoInfos.add(photoInfo);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            } else {
                LogUtil.w("tester", "No image cursor found");
            }
        } catch (Exception e) {
            // Any exception ends the read, and the rows collected before it are still returned.
            LogUtil.w("tester", "Error while getting image info: " + Log.getStackTraceString(e));
        }
        return photoInfos;
    }


    private void getAllPhotoInfoOptimized() {
        // Resets the list and the page counter so the next load starts again from the newest
        // images.
        videoInfos.clear(); // Clear existing data before loading new list
        currentPage = 1;
        loadMoreData();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        txt_conform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectResult builds a new ArrayList each call, so the cast holds.
                resultList = (ArrayList<String>) videoSingleAdapter.getSelectResult();
                // A non-empty selection starts the upload; an empty one sets result code 0 and
                // shows a toast, and the activity stays open.
                if (resultList != null && resultList.size() > 0) {
                    uploadSourceImages(type, houseid + "", cid);
                    return;
                }
                setResult(0);
                AlertToast("请选择图片");
            }
        });
    }

    private HouseRequest mHouseRequest;
    private String type;
    private String title;
    private String cid;
    private String mComment;
    private String mWidth;
    private String mHeight;
    private String mLength;
    private String mSquare;
    private int houseid;

    /**
     * 上传房源图片
     */
    private void uploadSourceImages(String houseType, String houseId, String cid) {
        // The dialog is hidden in both the response and failure callbacks.
        showProgressDialog("图片上传中...");
        mHouseRequest = new HouseRequest(mContext);
        mHouseRequest.editUploadSourceImage1(houseType, houseId, cid, title, mComment, mLength, mWidth, mHeight, mSquare, resultList, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> httpResponse) {
                hideProgressDialog();
                // A 200 response with a null or empty sourceImages list only hides the dialog; the
                // activity stays open and no result is set.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.sourceImages != null && httpResponse.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage sourceImage : httpResponse.result.sourceImages) {
                            // Each returned image is marked deletable before being passed back to
                            // the caller.
                            sourceImage.isCanEelete = true;
                        }
                        mResultData.putParcelableArrayListExtra("images", (ArrayList) httpResponse.result.sourceImages);
                        // Result code 1 with the "images" extra marks a successful upload; the
                        // empty-confirm path uses 0.
                        setResult(1, mResultData);
                        AlertToast("上传图片成功");
                        finish();//结束当前的 activity 的生命周期
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
                String msg = "网络不可用,请检查网络";
                // The exception message is shown only when it equals this exact text; any other
                // failure shows the generic network error.
                AlertToast(msg.equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                hideProgressDialog();
            }
        });
    }


    private void updateUITxt() {
        List<String> selectResult = videoSingleAdapter.getSelectResult();
        if (selectResult != null) {
            // Example: 2 selected with a limit of 6 formats the notice with 2 and 4.
            String notice = getString(R.string.image_selector_notice, selectResult.size(), mDefaultCount - selectResult.size());
            txt_notice.setText(notice);
        }
    }

    /**
     * Keeps the chosen items in selectedPhotos; contains and remove match items through
     * VideoInfo's equals.
     */
    public class VideoSingleAdapter extends BaseListAdapter<VideoInfo> {

        private List<VideoInfo> selectedPhotos = new ArrayList<>();
        private boolean isSelected;

        public VideoSingleAdapter(Context context, List<VideoInfo> datas) {
            super(context, datas);

        }

        public VideoInfo getSelect() {
            if (mPosition != -1) {
                return mDatas.get(mPosition);
            }
            return null;
        }

        /**
         * Returns the paths in the order the items were selected, as a new list each time.
         */
        public List<String> getSelectResult() {
            List<String> resultList = new ArrayList<>();
            for (VideoInfo videoInfo : selectedPhotos) {
                resultList.add(videoInfo.filePath);
            }
            return resultList;
        }

        public List<VideoInfo> getSelects() {
            return selectedPhotos;
        }

        /**
         * A non-empty list replaces mDatas with that reference; null or empty clears the current
         * list in place.
         */
        public void setData(List<VideoInfo> videoInfos) {
            if (videoInfos != null && videoInfos.size() > 0) {
                mDatas = videoInfos;
            } else {
                mDatas.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int postion) {
            // Ignores -1 and positions past the end, so a stale position cannot throw.
            if (postion > mDatas.size() - 1 || postion == -1) {
                return;
            }
            VideoInfo videoInfo = mDatas.get(postion);
            // Toggles the item: selected items are removed and others are added.
            if (selectedPhotos.contains(videoInfo)) {
                selectedPhotos.remove(videoInfo);
            } else {
                selectedPhotos.add(videoInfo);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video3, null);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
                // Injects the holder's annotated fields from the new view, once per inflated view.
                x.view().inject(viewHolder, convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final VideoInfo videoInfo = mDatas.get(position);

            Glide.with(SelectPhotoActivity1.this)
                    .load(new File(videoInfo.filePath))
                    .error(R.mipmap.icon_placeholder)
                    .into(viewHolder.imageView);

            // Selection state is set on every bind because recycled views keep the marks of the
            // item they showed before.
            if (selectedPhotos.contains(videoInfo)) {
                viewHolder.checked.setImageResource(R.mipmap.mis_btn_selected);
                viewHolder.mask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checked.setImageResource(R.mipmap.mis_btn_unselected);
                viewHolder.mask.setVisibility(View.GONE);
            }

            viewHolder.iv.setVisibility(View.GONE);

            viewHolder.checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoInfo item = (VideoInfo) getItem(position);
                    List<String> selectResult = getSelectResult();
                    // Deselecting is checked before the limit, so an item can always be unchecked,
                    // even at the maximum.
                    if (selectResult.contains(item.filePath)) {
                        getSelects().remove(item);
                        notifyDataSetChanged();
                        updateUITxt();
                        return;
                    }
                    // A limit of zero or below disables the count check.
                    if (selectResult != null && mDefaultCount > 0 && selectResult.size() >= mDefaultCount) {
                        AlertToast("已经达到最大选择数量");
                        return;
                    }
                    if (!TextUtils.isEmpty(index)) {
                        // Decoding with inJustDecodeBounds fills outWidth and outHeight without
                        // loading pixels; for an unreadable file BitmapFactory reports -1, which
                        // fails both the "1" and the "2" rule.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(item.filePath, options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        if ("1".equals(index)) {
                            // Orientation decides which side needs 800. Example: 1024×500 is
                            // landscape, passes the width test and is rejected because its height
                            // is under 600; 600×900 is portrait and passes.
                            if (width > height) {
                                if (width < 800) {
                                    AlertToast("分辨率不能低于800*600或600*800");
                                    return;
                                } else {
                                    if (height < 600) {
                                        AlertToast("分辨率不能低于800*600或600*800");
                                        return;
                                    }
                                }
                            } else {
                                if (height < 800) {
                                    AlertToast("分辨率不能低于800*600或600*800");
                                    return;
                                } else {
                                    if (width < 600) {
                                        AlertToast("分辨率不能低于800*600或600*800");
                                        return;
                                    }
                                }
                            }
                        } else if ("2".equals(index)) {
                            if (width < 300 || height < 300) {
                                AlertToast("图片分辨率不能低于300*300");
                                return;
                            }
                        }
                    }
                    // Reached only when every check passed; it adds the item, since removal
                    // returned earlier.
                    updateUI(position);
                    updateUITxt();
                }
            });

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the thumbnail opens a preview holding only this image's path, at
                    // position 0.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(videoInfo.filePath);
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", list);
                    intent.putExtra("pos", 0);
                    intent.putExtra("index", "1");
                    startActivity(intent);
                }
            });
            return convertView;
        }

        public void setSelect(boolean isSelect) {
            isSelected = isSelect;
            notifyDataSetChanged();
        }

        public boolean getSelected() {
            return isSelected;
        }

        class ViewHolder {
            @ViewInject(R.id.imge)
            ImageView imageView;
            @ViewInject(R.id.checked)
            ImageView checked;
            @ViewInject(R.id.iv)
            ImageView iv;
            @ViewInject(R.id.mask)
            View mask;
        }

    }


    // 按需压缩超过大小限制的图片
    private List<String> compressImagesIfNeeded(List<String> imagePaths) {
        // Returns one path per input in the same order. Example: a 5.9 MB file gives 5 after
        // integer division and is kept as is; compression starts at 6 whole megabytes. When
        // compression fails, the original path is used.
        List<String> compressedPaths = new ArrayList<>();
        for (String path : imagePaths) {
            File file = new File(path);
            long fileSizeMB = file.length() / (1024 * 1024);

            if (fileSizeMB > MAX_FILE_SIZE_MB) {
                // 需要压缩：在缓存目录生成新文件
                String compressedPath = compressImage(path);
                if (compressedPath != null) {
                    compressedPaths.add(compressedPath);
                    LogUtil.i("tester", "图片已压缩：" + path + " -> " + compressedPath);
                } else {
                    // 压缩失败：使用原文件
                    compressedPaths.add(path);
                }
            } else {
                compressedPaths.add(path);
            }
        }
        return compressedPaths;
    }


    private String compressImage(String file_new) {
        try {
            File originalFile = new File(file_new);
            // A null return tells compressImagesIfNeeded to keep the original path.
            if (!originalFile.exists()) return null;

            // 第一步：读取图片尺寸（不加载完整Bitmap，避免OOM）
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 仅获取尺寸
            BitmapFactory.decodeFile(file_new, options);

            // 第二步：计算采样率（缩小图片尺寸）
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            int sampleSize = 1;
            // The sample size doubles while both halved sides, divided by it, stay at least 1920.
            // Example: 8000×6000 halves to 4000×3000; at 1 both pass, so it becomes 2; at 2, 1500
            // fails, so it is decoded at 4000×3000. A 4000×3000 image halves to 2000×1500 and
            // keeps sample size 1.
            if (originalWidth > 1920 || originalHeight > 1920) {
                int halfWidth = originalWidth / 2;
                int halfHeight = originalHeight / 2;
                while ((halfWidth / sampleSize) >= 1920 && (halfHeight / sampleSize) >= 1920) {
                    sampleSize *= 2;
                }
            }

            // 第三步：解码缩放后的图片（加载到内存）
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // RGB_565 uses two bytes per pixel and has no alpha channel, so transparent areas of
            // PNGs do not survive.
            options.inPreferredConfig = Bitmap.Config.RGB_565; // 减少内存占用
            Bitmap compressedBitmap = BitmapFactory.decodeFile(file_new, options);

            if (compressedBitmap == null) return null;

            // 第四步：压缩质量并保存到缓存目录
            File outputFile = new File(getCacheDir(), "compressed_" + System.currentTimeMillis() + "_" + originalFile.getName());
            FileOutputStream fos = new FileOutputStream(outputFile);
            LogUtil.i("tester", "path=" + outputFile.getAbsolutePath());
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
            fos.close();
            // Frees the decoded pixels right away, since only the written file is needed.
            if (!compressedBitmap.isRecycled())
                compressedBitmap.recycle();

            return outputFile.getAbsolutePath(); // 返回压缩后的文件路径
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("tester", "压缩失败：" + e.getMessage());
            return null;
        }
    }
}
