package com.melmerio.agent.activity.probe;

import android.app.Activity;
import com.melmerio.agent.AppTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class) @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
public class ProbeP6Test extends com.melmerio.agent.P6Test {
    @Test
    public void probe() throws Exception {
        logIn();
        String[] names = {
            "newhouse.daikanguanli.DaikanListActivity", "newhouse.rengouguanli.RgListActivity", "newhouse.chengjiao.ChengjiaoListActivity",
            "newhouse.qudao.QudaoListActivity", "newhouse.fenxiaoshang.FenxiaoshangListActivity", "newhouse.wodekehu.MyClientListActivity",
            "newhouselz.LzBaobeiActivity", "newhouselz.LzDkListActivity1", "newhouselz.LzGcdListActivity", "newhouselz.LzCwListActivity", "newhouselz.LzYpListActivity",
            "pjgl.PjglListActivity", "dzht.ElContractListActivity", "yixiangjin.IntentPayKtActivity", "quanzheng.WarrantActivity",
            "weituo.EntrustMoneyActivity", "shenpi.SpListActivity"};
        for (String n : names) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.melmerio.agent.activity." + n);
                Activity a = open(c, new android.content.Intent(app(), c));
                long end = System.currentTimeMillis() + 2500;
                waitUntil(() -> System.currentTimeMillis() > end);
                System.out.println("PROBE " + n);
                printTexts(a.getWindow().getDecorView());
            } catch (Throwable t) {
                System.out.println("PROBE " + n + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
