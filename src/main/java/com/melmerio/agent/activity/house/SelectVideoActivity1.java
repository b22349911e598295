/*
 * Lets the user pick one video from the device's MediaStore in a three-column grid,
 * newest-modified first. Videos load in pages of 60. loadMoreData queues fetchVideos on a
 * single-thread executor, and each non-empty page is appended to the shared videoInfos list on the
 * UI thread before the adapter is notified. Stopping a scroll at the bottom queues the next page.
 * Tapping a cell stores its position in the adapter, and the select button returns that VideoInfo
 * as "data" with result code 1.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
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
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.VideoInfo;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectVideoActivity1 extends BaseActivity {

    @ViewInject(R.id.select)
    private TextView select;
    private VideoSingleAdapter videoSingleAdapter;
    /**
     * One worker thread, so page queries run one after another and each sees the currentPage left
     * by the one before.
     */
    private ExecutorService executorService;
    /**
     * Backs the adapter; loadMoreData and getVideoList1 append to it only on the main thread, so
     * the GridView never reads it mid-change.
     */
    private List<VideoInfo> videoInfos = new ArrayList<VideoInfo>();
    @ViewInject(R.id.gridview)
    private GridView gridview;

    private boolean isSelected = true;

    /**
     * Counts from 1. It is reset on the main thread, and read and advanced on the worker thread.
     */
    private int currentPage = 1;    // 当前页码
    /**
     * Page n covers rows (n-1)*60 to n*60-1 of the sorted query.
     */
    private int pageSize = 60;     // 每次加载的视频数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video1);

    }

    @Override
    protected void onDestroy() {
        // Queued page queries are cancelled and a running one is interrupted; the main thread does not wait.
        executorService.shutdownNow();

        super.onDestroy();
    }

    @Override
    public void init() {
        super.init();
        setTitleText("选择视频");
        // Created here and shut down in onDestroy, so onDestroy relies on init having run.
        executorService = Executors.newSingleThreadExecutor();
        videoInfos.clear();
        right.setVisibility(View.GONE);
        select.setVisibility(View.VISIBLE);
        gridview.setNumColumns(3);
        videoSingleAdapter = new VideoSingleAdapter(SelectVideoActivity1.this, videoInfos);
        gridview.setAdapter(videoSingleAdapter);
        // Turns on the checkmark display; without it no cell shows as chosen.
        videoSingleAdapter.setSelect(true);

        // 设置滚动监听器
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires once scrolling stops with nothing further below; a list too short to fill
                // the screen triggers a load on any idle scroll.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 检查是否滚动到底部
                    if (!gridview.canScrollVertically(1)) {
                        // 滚动到底部，加载更多数据
                        loadMoreData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // 初始化数据
        getAllPhotoInfoOptimized();
    }
    /**
     * Starts over from page 1. The clear runs on the calling thread, before the queued query.
     */
    private void getAllPhotoInfoOptimized() {
        videoInfos.clear();
        currentPage = 1;
        loadMoreData();
    }
    private void loadMoreData() {
        executorService.submit(() -> {
            List<VideoInfo> newVideos = fetchVideos(currentPage, pageSize);
            // An empty or failed page adds nothing and leaves currentPage as it is, so at the end
            // of the list each further bottom scroll re-queries the same empty page.
            if (newVideos != null && !newVideos.isEmpty()) {
                // 在主线程修改列表并通知适配器，避免与 GridView 读取冲突
                runOnUiThread(() -> {
                    videoInfos.addAll(newVideos);
                    videoSingleAdapter.notifyDataSetChanged();  // 通知适配器数据更新
                });
                // Advanced on the worker thread right after the append is posted, so the next
                // queued task asks for the following page even if the UI append has not run yet.
                currentPage++;  // 下一页
            }
        });
    }


    /**
     * Queries the whole table on every call and then moves to the page's offset. Example with 150
     * videos and page 3: start 120, end min(180, 150) = 150, so 30 items come back. Page 4 gives
     * start 180, which is not below 150, so the result is an empty list.
     */
    private List<VideoInfo> fetchVideos(int page, int pageSize) {
        List<VideoInfo> result = new ArrayList<>();
        try {
            // 定义需要查询的视频字段
            String[] projection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION
            };

            // 通过 MediaStore 查询手机中所有视频
            Cursor cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,  // 不需要指定任何过滤条件
                    null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC"  // 按照修改日期倒序排列
            );

            if (cursor != null) {
                int start = (page - 1) * pageSize;
                int end = Math.min(start + pageSize, cursor.getCount());

                if (start < cursor.getCount()) {
                    cursor.moveToPosition(start);
                    for (int i = start; i < end; i++) {
                        // Keeps the loop from reading past the last row.
                        if (!cursor.isAfterLast()) {
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            videoInfo.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                            result.add(videoInfo);
                            cursor.moveToNext();
                        }
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any error drops the partial page and returns an empty list. The toast is posted to
            // the UI thread because this code runs on the worker.
            Log.e("SelectVideoActivity1", "Error fetching videos", e);
            result.clear();
            runOnUiThread(() -> AlertToast("加载视频失败"));
        }
        return result;
    }

    /**
     * Reads every row at once in the provider's default order, with no paging and no use of
     * currentPage. The clear happens at once on the caller's thread, while the read runs on the
     * executor.
     */
    public void getVideoList1(Context context) {
        videoInfos.clear();
        executorService.submit(() -> {
            List<VideoInfo> tempList = new ArrayList<>();
            try {
                String[] projection = new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION
                };

                // 查询手机上的所有视频
                Cursor cursor = context.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,  // 不需要指定任何过滤条件
                        null,
                        null
                );

                // moveToFirst is false for an empty result, so nothing is added, yet the
                // main-thread update still runs.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        videoInfo.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        tempList.add(videoInfo);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }

                // 使用Handler切换到主线程更新UI
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Runs on the main looper. It reverses the whole list and replaces the grid's
                    // adapter, so any earlier selection is lost.
                    videoInfos.addAll(tempList);
                    Collections.reverse(videoInfos);
                    videoSingleAdapter = new VideoSingleAdapter(context, videoInfos);
                    gridview.setAdapter(videoSingleAdapter);
                    videoSingleAdapter.setSelect(true);
                });
            } catch (Exception e) {
                // Errors are only logged; no toast or UI update follows.
                Log.e("VideoListUpdater", "Error getting video list", e);
            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell; the adapter ignores positions beyond its data.
                videoSingleAdapter.updateUI(position);
            }
        });

        // Turns off the checkmarks and hides the button itself; init has already hidden it.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoSingleAdapter.setSelect(false);
                right.setVisibility(View.GONE);
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelect returns null only while mPosition is -1.
                if (videoSingleAdapter.getSelect() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", videoSingleAdapter.getSelect());
                    // The result code is 1, so the caller must check for 1 rather than RESULT_OK.
                    setResult(1, intent);
                    finish();
                } else {
                    AlertToast("请选择视频");
                }

            }
        });
    }

    /**
     * Single-choice adapter whose chosen cell is the inherited mPosition.
     */
    public class VideoSingleAdapter extends BaseListAdapter<VideoInfo> {

        private List<VideoInfo> selectedHouse;
        /**
         * When false, no cell shows its checkmark, whatever mPosition holds.
         */
        private boolean isSelected;

        public VideoSingleAdapter(Context context, List<VideoInfo> list) {
            super(context, list);
        }

        public VideoInfo getSelect() {
            if (mPosition != -1) {
                return mDatas.get(mPosition);
            }
            return null;
        }

        @Override
        public void updateUI(int position) {
            // Example: with 60 items, position 60 is ignored. -1 is also ignored rather than
            // clearing the choice.
            if (position > mDatas.size() - 1) {
                LogUtil.d("VideoAdapter", "RETURN");
                return;
            } else if (position == -1) {
                LogUtil.d("VideoAdapter", "CLEAR");
                return;
            }
            // Redrawing every cell moves the checkmark, since getView compares each position with
            // mPosition.
            mPosition = position;
            notifyDataSetChanged();
        }

        public void setSelect(boolean isSelected) {
            this.isSelected = isSelected;
            notifyDataSetChanged();
        }

        public boolean getSelected() {
            return this.isSelected;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when there is no recycled view; the holder with its injected children
            // rides on the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video1,
                        null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            VideoInfo item = mDatas.get(position);


            // Glide loads the image from the local file, and a file it cannot load shows the
            // placeholder.
            Glide.with(SelectVideoActivity1.this)
                    .load(new File(item.filePath))
                    .error(R.mipmap.icon_placeholder)
                    .into(holder.imageView);

            holder.time.setVisibility(View.VISIBLE);
            // The duration comes from MediaStore in milliseconds and is formatted by VideoUtils.
            holder.time.setText(VideoUtils.getFormattedDuration(item.duration));

                // Every branch sets the checkmark's visibility, so a recycled view never keeps a
                // stale mark.
                if (isSelected) {
                    if (position == mPosition) {
                        holder.checked.setVisibility(View.VISIBLE);
                    } else {
                        holder.checked.setVisibility(View.GONE);
                    }
                } else {
                    holder.checked.setVisibility(View.GONE);
                }

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.imge)
            ImageView imageView;
            @ViewInject(R.id.checked)
            ImageView checked;
            @ViewInject(R.id.time)
            TextView time;
        }
    }
}
