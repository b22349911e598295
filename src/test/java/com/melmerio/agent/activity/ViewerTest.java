package com.melmerio.agent.activity;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.OfficeAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The full-screen picture pager (KeyImgActivty): pages through the pictures with who uploaded each. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest extends OfficeAppTest {

    @Test
    public void pagerShowsEachPictureWithItsUploader() {
        logIn();
        KeyImgActivty pager = launch(KeyImgActivty.class, new Intent()
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList("https://wap.example/a.jpg", "https://wap.example/b.jpg")))
                .putExtra("hx", "1").putExtra("mtk", "1")
                .putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("1", "2")))
                .putStringArrayListExtra("orgs", new ArrayList<>(Arrays.asList("张经纪", "李经纪")))
                .putStringArrayListExtra("times", new ArrayList<>(Arrays.asList("2024-05-01", "2024-05-02"))));
        waitForText(pager, "1/2");
        waitForText(pager, "上传人：张经纪");
        find(pager.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        waitForText(pager, "2/2");
        waitForText(pager, "上传人：李经纪");
    }
}
