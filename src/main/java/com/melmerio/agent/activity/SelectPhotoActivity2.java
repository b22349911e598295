/*
 * Lets the user pick JPEG and PNG images from the device's media store in a grid and returns their
 * file paths to the caller. init reads a selection limit and a rule key from the launching intent.
 * It then loads the newest images in pages of 60 on one background thread, appending each page to
 * the shared list on the UI thread whenever the grid is scrolled to its bottom. The inner adapter
 * keeps the picked items in click order and enforces the limit before adding one; for rule keys
 * "1" and "2" it also enforces a minimum resolution. The confirm button sends the picked paths
 * back with RESULT_OK.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.VideoInfo;
import com.melmerio.agent.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectPhotoActivity2 extends BaseActivity {


    /**
     * Result key: the picked file paths as a string ArrayList, in the order they were picked.
     */
    public final static String EXTRA_RESULT = "select_result";
    /**
     * Intent key for the most images that may be picked; a value of zero or less removes the limit
     * in the click handler.
     */
    public final static String EXTRA_SELECT_COUNT = "max_select_count";
    private final static int DEFAULT_IMAGE_SIZE = 6;
    @ViewInject(R.id.gridview)
    private GridView gridview;
    private List<VideoInfo> videoInfos = new ArrayList<>();
    private boolean isSelected = true;
    @ViewInject(R.id.select)
    private TextView select;
    private List<VideoInfo> photos = new ArrayList<>();
    private VideoSingleAdapter videoSingleAdapter;
    private int mDefaultCount = DEFAULT_IMAGE_SIZE;
    @ViewInject(R.id.txt_notice)
    private TextView txt_notice;
    @ViewInject(R.id.layout_option)
    private LinearLayout layout_option;
    @ViewInject(R.id.txt_conform)
    private TextView txt_conform;
    /**
     * Rule key from the launching intent: "1" needs at least 800 by 600 in the image's own
     * orientation, "2" needs 300 by 300, and null, empty or any other value skips the resolution
     * check.
     */
    private String index;
    private int currentPage = 1; // 当前页码
    /**
     * Rows per media store query; page n covers rows (n-1)*60 up to n*60.
     */
    private int pageSize = 60;
    /**
     * A single worker runs the queries one at a time in submission order, so page numbers are read
     * and advanced without overlap.
     */
    private ExecutorService executorService; // 线程池

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("选择图片");
        // 初始化线程池
        executorService = Executors.newSingleThreadExecutor();
        videoInfos.clear();
        index = getIntent().getStringExtra("index");
        right.setVisibility(View.GONE);
        select.setVisibility(View.GONE);
        layout_option.setVisibility(View.VISIBLE);
        mDefaultCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_IMAGE_SIZE);
        // The notice starts at zero picked with the full limit remaining, for example 0 and 6 by
        // default.
        txt_notice.setText(getString(R.string.image_selector_notice, 0, mDefaultCount));
        videoSingleAdapter = new VideoSingleAdapter(this, videoInfos);
        gridview.setAdapter(videoSingleAdapter);
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 判断是否滑动到底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the last row is fully shown, which also
                    // holds when every loaded item fits on one screen.
                    if (!gridview.canScrollVertically(1)) { // 滑动到底部
                        loadMoreData(); // 加载更多数据
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        getAllPhotoInfoOptimized();

        select.setText("选择图片");

    }

    private void getAllPhotoInfoOptimized() {
        // Runs on the UI thread, the same thread that appends pages, so the clear cannot
        // interleave with an append.
        videoInfos.clear(); // 清除已有数据
        currentPage = 1; // 重置页码
        loadMoreData();
    }

    private void loadMoreData() {
        // The query runs off the UI thread. A page with no rows leaves currentPage unchanged, so
        // the next scroll to the bottom queries the same page again and adds nothing unless new
        // images have appeared.
        executorService.submit(() -> {
            List<VideoInfo> moreVideos = fetchPhotos(currentPage, pageSize);
            if (moreVideos != null && !moreVideos.isEmpty()) {
                // Items are appended on the UI thread because the grid's adapter reads this list
                // while drawing.
                runOnUiThread(() -> {
                    videoInfos.addAll(moreVideos);
                    videoSingleAdapter.notifyDataSetChanged();
                });
                // Advanced on the worker right after posting, so a task already queued behind this
                // one asks for the following page even before the append has run.
                currentPage++; // 增加页码
            }
        });
    }

    private List<VideoInfo> fetchPhotos(int page, int pageSize) {
        List<VideoInfo> photoInfos = new ArrayList<>();
        try {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME
            };
            // Only JPEG and PNG rows match, newest modification first, so page 1 holds the most
            // recent 60 images.
            String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
            String[] selectionArgs = new String[]{"image/jpeg", "image/png"};
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

            Cursor cursor = getContentResolver().query(imageUri, projection, selection, selectionArgs, sortOrder);
            if (null == cursor) {
                LogUtil.w("PhotoPicker", "No image cursor found");
            } else {
                // Example with 100 matching rows: page 1 gives rows 0 to 59, page 2 gives rows 60
                // to 99 (40 items), and page 3 has start 120, not below 100, so it returns an
                // empty list.
                int start = (page - 1) * pageSize;
                int end = Math.min(start + pageSize, cursor.getCount());

                if (start < cursor.getCount()) {
                    cursor.moveToPosition(start);

                    for (int i = start; i < end; i++) {
                        if (!cursor.isAfterLast()) {
                            VideoInfo videoInfo = new VideoInfo();
                            // DATA holds the file path that Glide and BitmapFactory read later and
                            // that becomes the returned result.
                            String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                            videoInfo.filePath = videoPath;
                            videoInfo.displayName = displayName;
                            photoInfos.add(videoInfo);
                            cursor.moveToNext();
                        }
                    }
                }
                cursor.close();
            }

        } catch (Exception e) {
            // On any exception the rows already collected are still returned, possibly none.
            LogUtil.i("PhotoPicker", "Error while getting image info");
        }
        return photoInfos;
    }

    @Override
    protected void onDestroy() {
        // 关闭线程池
        executorService.shutdownNow();
        // shutdownNow interrupts a running query and drops queued pages; the zero-second wait only
        // checks whether the worker has already stopped and does not block the UI thread.
        try {
            if (!executorService.awaitTermination(0, TimeUnit.SECONDS)) {
                executorService.shutdown();
            }
        } catch (InterruptedException e) {
            executorService.shutdown();
            // Restoring the interrupt flag keeps the interruption visible after it was caught
            // here.
            Thread.currentThread().interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        txt_conform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = videoSingleAdapter.getSelectResult();
                // With nothing picked the activity stays open and only a toast is shown; the
                // canceled result takes effect only if the user leaves afterwards.
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent();
                    // The cast holds because getSelectResult always builds a new ArrayList.
                    intent.putStringArrayListExtra(EXTRA_RESULT, (ArrayList<String>) list);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                    AlertToast("请选择图片");
                }

            }
        });
    }


    private void updateUITxt() {
        List<String> list = videoSingleAdapter.getSelectResult();
        if (null != list) {
            // Example with the default limit 6 and 2 picked: the notice shows 2 picked and 4
            // remaining.
            int surplusCount = mDefaultCount - list.size();
            txt_notice.setText(getString(R.string.image_selector_notice, list.size(), surplusCount));
        }
    }

    /**
     * Adapter over the activity's shared image list; selectedPhotos keeps picked items in click
     * order and drives both the check marks and the result.
     */
    public class VideoSingleAdapter extends BaseListAdapter<VideoInfo> {
        private boolean isSelected;
        private List<VideoInfo> selectedPhotos = new ArrayList<>();

        public VideoSingleAdapter(Context context, List<VideoInfo> list) {
            super(context, list);
        }

        public VideoInfo getSelect() {
            if (mPosition != AdapterView.INVALID_POSITION) {
                return mDatas.get(mPosition);
            } else {
                return null;
            }
        }

        /**
         * Builds a fresh list of the picked file paths on every call, so callers may keep or cast
         * it without changing the selection.
         */
        public List<String> getSelectResult() {
            List<String> list = new ArrayList<>();
            for (VideoInfo videoInfo : selectedPhotos) {
                list.add(videoInfo.filePath);
            }
            return list;
        }

        /**
         * Returns the live selection list itself; removing from it changes the selection directly,
         * which the click handler relies on.
         */
        public List<VideoInfo> getSelects() {
            return selectedPhotos;
        }

        public void setData(List<VideoInfo> list) {
            // A non-empty list replaces the backing list; null or empty clears the current one
            // instead.
            if (null != list && list.size() > 0) {
                mDatas = list;
            } else {
                mDatas.clear();
            }

            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // Positions past the end are ignored; on an empty list size-1 is -1, so every position
            // returns here.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                return;
            }
            final VideoInfo entity = mDatas.get(position);
            // Toggles: a picked item is dropped, any other is appended to the end of the
            // selection, then the grid redraws its check marks. The limit is not checked here but
            // by the caller.
            if (selectedPhotos.contains(entity)) {
                selectedPhotos.remove(entity);
            } else {
                selectedPhotos.add(entity);
            }
            notifyDataSetChanged();


        }

        public boolean getSelected() {
            return isSelected;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Holders are created only for new views; recycled views reuse the tagged holder, so
            // every bound field is reset below.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video3, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final VideoInfo videoInfo = mDatas.get(position);


            // Each cell loads a 200 by 200 thumbnail from the file, cached on disk, with a
            // placeholder if loading fails.
            Glide.with(SelectPhotoActivity2.this)
                    .load(new File(videoInfo.filePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(200, 200)
                    .error(R.mipmap.icon_placeholder)
                    .into(viewHolder.imageView);


            // Check mark and mask are set in both branches because a recycled cell may still show
            // the previous item's state.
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
                    // position is captured per bind; getItem resolves it at click time against the
                    // current data.
                    final VideoInfo entity1 = (VideoInfo) getItem(position);
                    final List<String> list = videoSingleAdapter.getSelectResult();
                    // Selection is matched by file path here, then removed by item from the live
                    // list.
                    if (list.contains(entity1.filePath)) {
                        videoSingleAdapter.getSelects().remove(entity1);
                        videoSingleAdapter.notifyDataSetChanged();
                        updateUITxt();
                    } else {
                        // Example with limit 6: with 6 already picked, a seventh tap shows a toast
                        // and changes nothing; unpicking takes the other branch, so it is never
                        // blocked by the limit.
                        if (null != list && mDefaultCount > 0) {
                            if (list.size() >= mDefaultCount) {
                                AlertToast("已经达到最大选择数量");
                                return;
                            }
                        }

                        if (!TextUtils.isEmpty(index)) {
                            //判断图片分辨率是不是是否符合


                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds fills outWidth and outHeight from the file
                            // without allocating the pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(entity1.filePath, options);
                            int imageWidth = options.outWidth;
                            int imageHeight = options.outHeight;

                            LogUtil.i("PhotoPicker", "height=" + imageHeight);
                            LogUtil.i("PhotoPicker", "width=" + imageWidth);
                            // Orientation decides which side must reach 800: 1024x768 passes,
                            // 1024x500 fails on height, and a 700x700 square goes to the portrait
                            // branch and fails because its height is below 800.
                            if ("1".equals(SelectPhotoActivity2.this.index)) {
                                if (imageWidth > imageHeight) {
                                    if (imageWidth < 800) {
                                        AlertToast("分辨率不能低于800*600或600*800");
                                        return;
                                    }
                                    if (imageHeight < 600) {
                                        AlertToast("分辨率不能低于800*600或600*800");
                                        return;
                                    }
                                } else {
                                    if (imageHeight < 800) {
                                        AlertToast("分辨率不能低于800*600或600*800");
                                        return;
                                    }
                                    if (imageWidth < 600) {
                                        AlertToast("分辨率不能低于800*600或600*800");
                                        return;
                                    }
                                }
                            } else if ("2".equals(index)) {
                                // Both sides must be at least 300, whatever the orientation.
                                if (imageWidth < 300 || imageHeight < 300) {
                                    AlertToast("图片分辨率不能低于300*300");
                                    return;
                                }
                            }

                        }
                        // Reached only when the limit and resolution rules pass; updateUI appends
                        // the item and updateUITxt refreshes the counts.
                        updateUI(position);
                        updateUITxt();
                    }

                }
            });

            /**查看大图*/
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                // Opens the full-size viewer with just this one path, at position 0.
                @Override
                public void onClick(View v) {
                    List<String> strings = new ArrayList<>();
                    strings.add(videoInfo.filePath);
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", (ArrayList<String>) strings);
                    intent.putExtra("pos", 0);
                    intent.putExtra("index", "1");
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {

            @ViewInject(R.id.checked)
            ImageView checked;
            @ViewInject(R.id.imge)
            ImageView imageView;
            @ViewInject(R.id.iv)
            ImageView iv;
            @ViewInject(R.id.mask)
            View mask;


        }
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears Glide's in-memory bitmaps when the UI is hidden or memory is critical; thumbnails
        // are loaded again as cells bind.
        if (level == TRIM_MEMORY_UI_HIDDEN || level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            // 清理内存缓存
            Glide.get(this).clearMemory();
        }
    }
}
