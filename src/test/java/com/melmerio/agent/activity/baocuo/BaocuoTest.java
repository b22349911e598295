package com.melmerio.agent.activity.baocuo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Error reports (报错). */
@RunWith(RobolectricTestRunner.class)
public class BaocuoTest extends P5Test {

    @Test
    public void errorListShowsStoredReport() {
        logIn();
        stored("error_reports", "type", "修改售价", "relation_type", "source", "relation_id", "1", "community", "P5报错小区",
                "content", "P5报错内容", "status", "待处理", "agent_id", "1");
        ErrorManageActivity list = open(ErrorManageActivity.class, null);
        waitShows(list, "P5报错内容");
    }

    @Test
    public void reportWithoutTypeIsRefused() {
        logIn();
        ReportErrorHouseActivity1 report = open(ReportErrorHouseActivity1.class, new Intent().putExtra("id", 1)
                .putExtra("uuid", "house-0001").putExtra("price", "150"));
        click(report.findViewById(R.id.right));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceReportIsStored() {
        logIn();
        ReportErrorHouseActivity1 report = open(ReportErrorHouseActivity1.class, new Intent().putExtra("id", 1)
                .putExtra("uuid", "house-0001").putExtra("price", "150").putExtra("lprice", "140").putExtra("btype", "修改价格"));
        waitShows(report, "修改售价");
        ((android.widget.EditText) report.findViewById(R.id.childEdit)).setText("136");
        ((android.widget.EditText) report.findViewById(R.id.remake)).setText("业主来电确认降价到136万");
        click(report.findViewById(R.id.right));
        waitUntil(() -> stubserver.StubServer.STORE.first("error_reports", r -> "修改售价".equals(stubserver.Store.str(r, "type"))
                && "136".equals(stubserver.Store.str(r, "setting_state")) && "1".equals(stubserver.Store.str(r, "relation_id"))) != null);
    }

    @Test
    public void shortRemarkIsRefused() {
        logIn();
        ReportErrorHouseActivity1 report = open(ReportErrorHouseActivity1.class, new Intent().putExtra("id", 1)
                .putExtra("uuid", "house-0001").putExtra("price", "150").putExtra("lprice", "140").putExtra("btype", "修改价格"));
        waitShows(report, "修改售价");
        ((android.widget.EditText) report.findViewById(R.id.childEdit)).setText("131");
        ((android.widget.EditText) report.findViewById(R.id.remake)).setText("降价");
        click(report.findViewById(R.id.right));
        assertEquals("备注至少输入8个字", ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNull(stubserver.StubServer.STORE.first("error_reports", r -> "131".equals(stubserver.Store.str(r, "setting_state"))));
    }

    /** 报错管理 (work tile) → a report's detail, with its house and the actions left on it → 驳回 with a remark. */
    @Test
    public void reportRejectedFromItsDetailIsStored() {
        com.google.gson.JsonObject r = stored("error_reports", "type", "修改售价", "relation_type", "source", "relation_id", "1",
                "content", "P5驳回报错内容", "status", "待处理", "agent_id", "1");
        ErrorManageActivity list = fromHome("报错管理", true, ErrorManageActivity.class);
        waitShows(list, "P5驳回报错内容");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), "P5驳回报错内容")) click(rows.getChildAt(i));
        Intent next = nextStarted();
        assertEquals(ErrorDetailActivity.class.getName(), next.getComponent().getClassName());
        ErrorDetailActivity detail = open(ErrorDetailActivity.class, next);
        waitShows(detail, "house-0001");                                   // the reported house (source_info)
        waitUntil(() -> detail.findViewById(R.id.reject).isShown());
        click(detail.findViewById(R.id.reject));
        ErrorManageRejectActivity reject = open(ErrorManageRejectActivity.class, nextStarted());
        ((android.widget.EditText) reject.findViewById(R.id.remark)).setText("P5价格未变");
        click(reject.findViewById(R.id.right));
        waitUntil(() -> "已驳回".equals(stubserver.Store.str(stubserver.StubServer.STORE.find("error_reports", id(r)), "status"))
                && "P5价格未变".equals(stubserver.Store.str(stubserver.StubServer.STORE.find("error_reports", id(r)), "handle_content")));
    }

    @Test
    public void rejectWithoutRemarkIsRefused() {
        logIn();
        com.google.gson.JsonObject r = stored("error_reports", "type", "修改售价", "relation_type", "source", "relation_id", "1",
                "content", "P5无意见报错", "status", "待处理", "agent_id", "1");
        ErrorManageRejectActivity reject = open(ErrorManageRejectActivity.class, new Intent().putExtra("ID", Integer.parseInt(id(r))));
        click(reject.findViewById(R.id.right));
        assertEquals("处理意见不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("待处理", stubserver.Store.str(stubserver.StubServer.STORE.find("error_reports", id(r)), "status"));
    }
}
