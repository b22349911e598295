/*
 * Receives three attachment groups of a contract, shows one of them in a ViewPager and lets the
 * user delete pages from it. The adapter reads group.images live, so removing an entry and calling
 * notifyDataSetChanged is enough to refresh the pager. The title counter follows currentPosition.
 * Because group is the same object as one of mffj, maiffj or qtfj, a removal shows up in the
 * extras put into the result, and the result is set again after every deletion.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.utils.PictureUtils;

/**
 * Full-screen pager over one attachment group of an electronic contract: the "index" extra picks
 * mffj (1), maiffj (2) or qtfj (3), "pos" the first page. Deleting a page removes it from its
 * group and returns all three groups with result code 1; removing the last one closes the screen.
 */
public class HousePicDetailActivity2 extends BaseActivity {
    private ViewPager mPicViewPager;
    /**
     * group refers to whichever of the three received groups the index picks; it is not a separate
     * copy.
     */
    private ElcontractImage mffj, maiffj, qtfj, group;
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_pic_detail);
    }

    @Override
    public void init() {
        super.init();
        mffj = (ElcontractImage) getIntent().getSerializableExtra("mffj");
        maiffj = (ElcontractImage) getIntent().getSerializableExtra("maiffj");
        qtfj = (ElcontractImage) getIntent().getSerializableExtra("qtfj");
        int index = getIntent().getIntExtra("index", 1);
        // Any index other than 2 or 3, including a missing extra, falls back to mffj.
        group = index == 2 ? maiffj : index == 3 ? qtfj : mffj;
        currentPosition = getIntent().getIntExtra("pos", 0);
        mPicViewPager = findViewById(R.id.vp_pic);
        mPicViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return group.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                String url = group.images.get(position).url;
                // A null url is treated as an empty string, so it takes the document icon branch
                // instead of failing in toLowerCase.
                String lower = url == null ? "" : url.toLowerCase();
                // Only urls ending in png, jpg or jpeg are loaded as pictures; anything else, such
                // as a pdf, shows the wendang placeholder.
                if (lower.endsWith("png") || lower.endsWith("jpg") || lower.endsWith("jpeg")) {
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(url)).into(imageView);
                } else {
                    Glide.with(mContext).load(R.mipmap.wendang).into(imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the pager drop and recreate every page on
                // notifyDataSetChanged, so pages after a deleted one do not keep showing stale
                // images.
                return POSITION_NONE;
            }
        });
        mPicViewPager.setCurrentItem(currentPosition);
        showPage();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                showPage();
            }
        });
        if (message != null) {
            message.setVisibility(View.VISIBLE);
            message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentPosition is the page being viewed, kept in step by the page-change
                    // listener above.
                    group.images.remove(currentPosition);
                    // The result is set before the empty check, so the caller still gets the
                    // reduced groups when the last page is removed and the screen closes.
                    setResult(1, new Intent().putExtra("mffj", mffj).putExtra("maiffj", maiffj).putExtra("qtfj", qtfj));
                    if (group.images.isEmpty()) {
                        finish();
                        return;
                    }
                    // Clamps after removing the final page: with 3 images at position 2, removal
                    // leaves 2 images and position becomes 1.
                    currentPosition = Math.min(currentPosition, group.images.size() - 1);
                    mPicViewPager.getAdapter().notifyDataSetChanged();
                    showPage();
                }
            });
        }
        // The view with id delete only closes the screen; removal is done by the message view
        // above.
        View delete = findViewById(R.id.delete);
        if (delete != null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void showPage() {
        // Shows a 1-based counter, so position 0 of 4 images reads 1/4.
        setTitleText((currentPosition + 1) + "/" + group.images.size());
    }
}
