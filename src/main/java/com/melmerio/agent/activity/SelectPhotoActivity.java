/*
 * Shows a grid of the device's JPEG and PNG images from the external media store, lets the user
 * tick up to a limit and returns the chosen file paths to the caller. The media query runs on a
 * pool thread, and the results are posted back to the main looper to fill the photos list that the
 * adapter displays. Selection state lives in the adapter's selectedPhotos list. Every toggle there
 * is followed by a refresh of the notice text, and the confirm button reads the same list to build
 * the result intent.
 */
package com.melmerio.agent.activity;

import android.content.ComponentCallbacks2;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class SelectPhotoActivity extends BaseActivity {
	
	public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final int DEFAULT_IMAGE_SIZE = 6;
	/**
	 * Cleared in init but never filled in the code shown; the grid is fed from photos instead.
	 */
	private List<VideoInfo> videoInfos = new ArrayList<>();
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
	private String index;
	private List<VideoInfo> photos = new ArrayList<>();
	private int mDefaultCount = DEFAULT_IMAGE_SIZE;
	private ExecutorService executorService;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
    }

	@Override public void init() {
		super.init();
		setTitleText("选择图片");

		// Each call to getAllPhotoInfoOptimized submits only one query task to this pool.
		executorService = Executors.newFixedThreadPool(DEFAULT_IMAGE_SIZE);

		videoInfos.clear();
		index = getIntent().getStringExtra("index");
		right.setVisibility(View.GONE);
		select.setVisibility(View.GONE);
		layout_option.setVisibility(View.VISIBLE);
		// The default is 6. A value of zero or less turns off the limit check in the tick
		// listener, because that check requires mDefaultCount > 0.
		mDefaultCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_IMAGE_SIZE);
		// Passes the selected count and then the remaining count. With nothing picked, the
		// remaining count equals mDefaultCount.
		txt_notice.setText(getString(R.string.image_selector_notice, 0, mDefaultCount));
		videoSingleAdapter = new VideoSingleAdapter(this, photos);
		gridview.setAdapter(videoSingleAdapter);
		getAllPhotoInfoOptimized();
		select.setText("选择图片");
	}

	private void getAllPhotoInfoOptimized(){
		photos.clear();
		// The query is ordered by DATE_MODIFIED descending, so the newest images come first in the
		// grid. The temp list is touched only by this task until the posted runnable reads it.
		executorService.submit(()->{
			final List<VideoInfo> temp = new ArrayList<>();
			try {
				Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver mContentResolver = getContentResolver();
				final String[] IMAGE_PROJECTION = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,};
				// 只查询jpeg和png的图片
				Cursor mCursor = mContentResolver.query(mImageUri, IMAGE_PROJECTION, MediaStore.Images.Media.MIME_TYPE + "=? or "
						+ MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg", "image/png" },
						MediaStore.Images.Media.DATE_MODIFIED + " DESC");

				if (mCursor != null) {
					while (mCursor.moveToNext()) {
						VideoInfo videoInfo = new VideoInfo();
						// 获取图片的路径
						String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
						final String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
						videoInfo.filePath = path;
						videoInfo.displayName = name;
						temp.add(videoInfo);
					}
					mCursor.close();
				}else {
					LogUtil.w("devtag", "No image cursor found");
				}
			}catch (Exception e){
				LogUtil.w("devtag", "Error while getting image info: " + Log.getStackTraceString(e));
			}finally {
				// 将结果回到主线程更新 UI
				new Handler(Looper.getMainLooper()).post(() -> {
					if (!temp.isEmpty()) {
						photos.addAll(temp); // 更新 photos
						videoSingleAdapter.setData(photos); // 更新适配器数据
					}
				});
			}
		});
	}

	@Override protected void onDestroy() {
		// 确保线程池在 Activity 销毁时关闭
		executorService.shutdownNow();
		super.onDestroy();
	}

	@Override public void registerEvents() {
		super.registerEvents();

		txt_conform.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// getSelectResult always builds a fresh ArrayList, never null, so this cast holds.
				// An empty pick keeps the activity open and only shows a toast.
				ArrayList<String> result = (ArrayList<String>) videoSingleAdapter.getSelectResult();
				if(result != null && result.size() > 0){
					Intent intent = new Intent();
					intent.putStringArrayListExtra(EXTRA_RESULT, result);
					setResult(RESULT_OK, intent);
					finish();
				} else{
					setResult(RESULT_CANCELED);
					AlertToast("请选择图片");
				}
			}
		});
	}

	public class VideoSingleAdapter extends BaseListAdapter<VideoInfo> {

		/**
		 * Holds the ticked items in tick order, so the result paths follow the order the user
		 * chose them in.
		 */
		private List<VideoInfo> selectedPhotos = new ArrayList<>();
		private boolean isSelected;

		public VideoSingleAdapter(Context context, List<VideoInfo> list) {
			super(context, list);
		}

		public VideoInfo getSelect() {
			// mPosition comes from the base adapter, and -1 there means no current item, so null
			// is returned.
			if (mPosition != -1) {
				return mDatas.get(mPosition);
			}
			return null;
		}

		public List<String> getSelectResult() {
			List<String> result = new ArrayList<>();
			for(VideoInfo videoInfo : selectedPhotos){
				result.add(videoInfo.filePath);
			}
			return result;
		}

		/**
		 * Returns the live list, not a copy. Removing from it changes the selection directly, as
		 * the tick listener does.
		 */
		public List<VideoInfo> getSelects(){
			return selectedPhotos;
		}

		public void setData(List<VideoInfo> list){
			// A null or empty list clears the current data in place rather than replacing it.
			if(list != null && list.size() > 0){
				mDatas = list;
			}else{
				mDatas.clear();
			}
			notifyDataSetChanged();
		}

		@Override public void updateUI(int position) {

			// Ignores -1 and any position past the end, for example position 5 when only 5 items
			// exist.
			if (position > mDatas.size() - 1 || position == -1) {
				//超过数组的长度了
				return;
			}

			VideoInfo photoBean = mDatas.get(position);
			// Toggles membership, so calling this twice for the same position leaves the selection
			// unchanged.
			if(selectedPhotos.contains(photoBean)){
				selectedPhotos.remove(photoBean);
			}else{
				selectedPhotos.add(photoBean);
			}
			notifyDataSetChanged();
		}

		public boolean getSelected() {
			return isSelected;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video3, null);
				x.view().inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			VideoInfo videoInfo = mDatas.get(position);

			// Decodes the file at 200x200 instead of full size to keep grid memory low. If the
			// file cannot be loaded, the placeholder is shown.
			Glide.with(SelectPhotoActivity.this)
					.load(new File(videoInfo.filePath))
					.diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存原始和压缩图片
					.override(200, 200)// 压缩为 200x200
					.error(R.mipmap.icon_placeholder)
					.into(viewHolder.imageView);

			// Views are recycled, so the tick icon and mask must be set on both branches or a
			// reused cell would show the previous item's state.
			if(selectedPhotos.contains(videoInfo)){
				viewHolder.checked.setImageResource(R.mipmap.mis_btn_selected);
				viewHolder.mask.setVisibility(View.VISIBLE);
			}else{
				viewHolder.checked.setImageResource(R.mipmap.mis_btn_unselected);
				viewHolder.mask.setVisibility(View.GONE);
			}
			viewHolder.iv.setVisibility(View.GONE);

			viewHolder.reChecked.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					VideoInfo select = (VideoInfo)getItem(position);
					ArrayList<String> selectedPhotos = (ArrayList<String>) getSelectResult();
					//如果已经包含了这个图片，就该取消
					if(selectedPhotos.contains(select.filePath)){
						getSelects().remove(select);
						notifyDataSetChanged();
						updateUITxt();
						return;
					}

					// Example: with a limit of 6 and six paths already ticked, a seventh tap is
					// refused.
					if(selectedPhotos != null && mDefaultCount > 0
							&& selectedPhotos.size() >= mDefaultCount){
						AlertToast("已经达到最大选择数量");
						return;
					}
					// Resolution rules apply only when the caller passed a non-empty index extra.
					if(!TextUtils.isEmpty(index)){
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Reads only the header dimensions without allocating pixels. If decoding
						// fails, BitmapFactory reports -1 for both sizes, and those values fail
						// every minimum below.
						options.inJustDecodeBounds=true;
						BitmapFactory.decodeFile(select.filePath,options);
						int srcWidth=options.outWidth;//获取图片宽
						int srcHeight=options.outHeight;//获取图片高
						LogUtil.i("devtag","height="+srcHeight);
						LogUtil.i("devtag","width="+srcWidth);

						if ("1".equals(index)){
							// Portrait images need at least 600 wide and 800 tall, while landscape
							// and square images need at least 800 wide and 600 tall. For example,
							// 700x900 passes, 1000x550 fails on height, and 700x700 fails on
							// width.
							if (srcWidth<srcHeight){
								if (srcHeight<800){
									AlertToast("分辨率不能低于800*600或600*800");
									return;
								}
								if (srcWidth<600){
									AlertToast("分辨率不能低于800*600或600*800");
									return;
								}
							}else{
								if (srcWidth<800){
									AlertToast("分辨率不能低于800*600或600*800");
									return;
								}
								if (srcHeight<600){
									AlertToast("分辨率不能低于800*600或600*800");
									return;
								}
							}
						}else if ("2".equals(index)){
							// Both sides must reach 300, so a 300x299 image is refused.
							if (srcWidth<300||srcHeight<300){
								AlertToast("图片分辨率不能低于300*300");
								return;
							}
						}
					}
					updateUI(position);
					updateUITxt();
				}

			});

			// Tapping the thumbnail opens a single-image preview of this file at position 0
			// instead of toggling the selection.
			viewHolder.imageView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					List<String> list = new ArrayList<String>();
					list.add(videoInfo.filePath);
					Intent intent=new Intent(mContext,KeyImgActivty.class);
					intent.putStringArrayListExtra("url", (ArrayList<String>)list);
					intent.putExtra("pos",0);
					intent.putExtra("index","1");
					SelectPhotoActivity.this.startActivity(intent);
				}

			});
			return convertView;
		}

		class ViewHolder{
			@ViewInject(R.id.checked)
			ImageView checked;
			@ViewInject(R.id.iv)
			ImageView iv;
			@ViewInject(R.id.imge)
			ImageView imageView;
			@ViewInject(R.id.re_checked)
			RelativeLayout reChecked;
			@ViewInject(R.id.mask)
			View mask;
		}
	}

	private void updateUITxt(){
		ArrayList<String> result = (ArrayList<String>) videoSingleAdapter.getSelectResult();
		if(result != null) {
			// Example: with 2 picked and a limit of 6, the notice receives 2 and 4.
			txt_notice.setText(getString(R.string.image_selector_notice, result.size(), mDefaultCount - result.size()));
		}
	}


	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// 当内存不足时清理内存缓存
		if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
			Glide.get(this).clearMemory();
		}
	}

}
