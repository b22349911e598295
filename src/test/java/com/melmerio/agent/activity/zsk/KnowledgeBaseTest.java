package com.melmerio.agent.activity.zsk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Knowledge base (帮助手册 → 知识库): publish an article, find it in the list, open it; a title is required. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest extends OfficeAppTest {

    private ZskActivity list;
    private Intent publishing;

    /** 工作台 tile 帮助手册 → 知识库 → 发布, as the user goes. */
    private ZskFbActivity publishForm() {
        BzskActivity manual = launch(BzskActivity.class, workTile("帮助手册"));
        click(manual.findViewById(R.id.zsk));
        list = launchShown(ZskActivity.class, nextStarted());
        click(list.findViewById(R.id.right));   // 发布 in the title bar
        return launch(ZskFbActivity.class, publishing = nextStarted());
    }

    @Test
    public void publishedArticleIsListedAndOpens() {
        logIn();
        ZskFbActivity form = publishForm();
        ((EditText) form.findViewById(R.id.title1)).setText("测试知识：二手房过户流程");
        ((EditText) form.findViewById(R.id.data)).setText("先网签，再缴税，最后过户。");
        click(form.findViewById(R.id.zsfl));
        click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        click(form.findViewById(R.id.fb));
        assertEquals("发布成功", toast());
        JsonObject saved = StubServer.STORE.first("helps", h -> "测试知识：二手房过户流程".equals(Store.str(h, "title")));
        assertNotNull(saved);
        assertEquals("completed", Store.str(saved, "status"));

        shadowOf(list).receiveResult(publishing, shadowOf(form).getResultCode(), null);   // back on the list, which reloads
        waitForText(list, "测试知识：二手房过户流程");
        tapRow(find(list.getWindow().getDecorView(), ListView.class), "测试知识：二手房过户流程");
        Intent detail = nextStarted();
        assertEquals(ZskDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitForText(launch(ZskDetailActivity.class, detail), "测试知识：二手房过户流程");
    }

    @Test
    public void anArticleWithoutATitleIsRefused() {
        logIn();
        ZskFbActivity form = publishForm();
        ((EditText) form.findViewById(R.id.data)).setText("没有标题的正文");
        click(form.findViewById(R.id.fb));
        assertEquals("请填写标题", toast());
    }

    @Test
    public void aSavedDraftIsPublishedFromTheDraftsBox() {
        logIn();
        JsonObject draft = saveDraft("测试草稿：学区房政策解读", "草稿正文：按户籍和房产证划片。");
        assertEquals("saved", Store.str(draft, "status"));
        tapInDraftsBox("测试草稿：学区房政策解读", R.id.fb);   // 发布
        waitUntil(() -> "completed".equals(Store.str(StubServer.STORE.find("helps", Store.str(draft, "id")), "status")));
    }

    @Test
    public void aDraftWithAJpgPictureOpensForEditingWithItsText() {
        logIn();
        JsonObject draft = saveDraft("测试草稿：带图片的房源介绍", "草稿正文：南北通透。");
        JsonObject picture = new JsonObject();   // a .jpg picture in the text, as the editor stores one
        picture.addProperty("content", "草稿正文：南北通透。<br/><img width=375px; src='https://erp.example/uploads/room.jpg'/>");
        StubServer.STORE.update("helps", Store.str(draft, "id"), picture);
        tapInDraftsBox("测试草稿：带图片的房源介绍", R.id.bj);   // 编辑
        ZskBjActivity edit = launch(ZskBjActivity.class, nextStarted());
        EditText text = edit.findViewById(R.id.data);
        waitUntil(() -> text.getText().toString().startsWith("草稿正文：南北通透。"));
    }

    /** Fills the publish form with a title, a body and the first category, saves it as a draft, and returns the stored draft. */
    private JsonObject saveDraft(String title, String body) {
        ZskFbActivity form = publishForm();
        ((EditText) form.findViewById(R.id.title1)).setText(title);
        ((EditText) form.findViewById(R.id.data)).setText(body);
        click(form.findViewById(R.id.zsfl));
        click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        click(form.findViewById(R.id.bc));   // 保存草稿
        waitUntil(() -> StubServer.STORE.first("helps", h -> title.equals(Store.str(h, "title"))) != null);
        return StubServer.STORE.first("helps", h -> title.equals(Store.str(h, "title")));
    }

    /** Opens 草稿箱 in a new publish form's title bar and taps the button (button) of the draft titled title. */
    private void tapInDraftsBox(String title, int button) {
        ZskFbActivity again = publishForm();
        click(again.findViewById(R.id.right));
        ListView rows = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        waitUntil(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View row = rows.getChildAt(i);   // the popup's rows, as it shows them
            if (texts(row).contains(title)) click(row.findViewById(button));
        }
    }
}
