/*
 * Lists image files from the shared image cache folder whose paths contain the "title" extra, and
 * lets the user return one of them or delete several. init builds the list and hands it, with
 * title and name, to VrPhotoAdapter1, which holds the selection and edit state. The right title
 * button switches between pick mode, which shows confirm, and edit mode, which shows delete; its
 * text (编辑 or 取消) serves as the mode flag. Confirm returns exactly one selected path under "path"
 * with result code 1, and delete removes files from disk and from the adapter's data.
 */
package com.melmerio.agent.activity.vr;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.vr.adapter.VrPhotoAdapter1;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * VR图片选择页面
 */
public class VrPhotoSelectActivity extends BaseActivity {

    private ListView mShowPathLv;
    private VrPhotoAdapter1 adapter;
    private boolean isEdit = false;
    @ViewInject(R.id.confirm)
    private TextView confirm;
    @ViewInject(R.id.delete)
    private TextView delete;
    private String title;
    private String name;
    private List<String> list;
    private CustomDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showvr);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("选取照片");
        right.setVisibility(View.VISIBLE);

        right.setText("编辑");

        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");

        mShowPathLv = (ListView) findViewById(R.id.lv_show_path);
        list = getImagePathFromSD();
        // An empty result only raises a non-cancelable notice; the adapter is still created, so
        // the page shows an empty list.
        if (list == null || list.size() == 0) {
            showAlernDialog("没有该房间的vr图片");
        }
        // The folder is read again here, so the adapter gets a fresh list rather than the one
        // checked above.
        adapter = new VrPhotoAdapter1(this, getImagePathFromSD(), title, name);
        mShowPathLv.setAdapter(adapter);
    }

    private void showAlernDialog(String msg) {
        builder = new CustomDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        mShowPathLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LogUtil.i("wangbo", "enter111");
                // Selection toggling for a tapped row is left to the adapter; the same call serves
                // both pick and edit mode.
                adapter.updateUI(position);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text decides the branch. Both branches clear the selection
                // so that picks made in one mode do not carry into the other.
                if ("编辑".equals(right.getText().toString().trim())) {
                    delete.setVisibility(View.VISIBLE);
                    confirm.setVisibility(View.GONE);
                    adapter.setEdit(true);
                    adapter.clearSelect();
                    right.setText("取消");
                } else if ("取消".equals(right.getText().toString().trim())) {
                    delete.setVisibility(View.GONE);
                    confirm.setVisibility(View.VISIBLE);
                    adapter.setEdit(false);
                    adapter.clearSelect();
                    right.setText("编辑");
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> select = adapter.getSelectedDatas();
                if (select != null) {
                    // Exactly one selected image is accepted; two or more, or none, only show a
                    // toast.
                    if (select.size() > 1) {
                        AlertToast("只能选择一张图片");
                        return;
                    } else if (select.size() == 0) {
                        AlertToast("请选择图片");
                        return;
                    }
                }
                String path = select.get(0);
                Intent intent = new Intent();
                intent.putExtra("path", path);
                // The caller reads the chosen file path from the "path" extra when the result code
                // is 1.
                setResult(1, intent);
                finish();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> selects = adapter.getSelectedDatas();
                List<String> datas = adapter.getDatas();

                // A path leaves the adapter's data only after its file is actually deleted, so the
                // list keeps showing files that could not be removed. The redraw below then
                // reflects only the real removals.
                for (String path : selects) {
                    File file = new File(path);
                    if (file.exists()) {
                        boolean flag = file.delete();
                        if (flag) {
                            datas.remove(path);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 方法描述：从sd卡获取图片资源
     *
     * @return List<String>
     */
    private List<String> getImagePathFromSD() {
        List<String> list = new ArrayList<String>();
        // 图片源
        String folderName = CommonParameter.BASE_IMAGE_CACHE;
        Log.i("wangbo", "22=" + folderName);
        File folder = new File(folderName);
        // listFiles returns null when the folder is missing or is not a directory, which yields an
        // empty list.
        File[] files = folder.listFiles();
        if (files == null) {
            return list;
        }
        for (int i = 0, length = files.length; i < length; i++) {
            File file = files[i];
            // Both tests must pass. The title match is a plain substring check on the whole path,
            // folder included, so a title that also appears in the folder path matches every image
            // there.
            if (checkIsImageFile(file.getPath())
                    && file.getPath().contains(title)) {
                list.add(file.getPath());
            }
        }
        return list;
    }

    /**
     * 方法描述：判断文件是否是图片
     *
     * @param filePath 文件路径
     * @return boolean
     */
    private boolean checkIsImageFile(String filePath) {
        // The suffix is whatever follows the last dot, lowercased: "x/room.JPG" gives "jpg" and
        // passes. A name with no dot yields the whole lowercased path, which normally matches none
        // of the five suffixes.
        boolean isImageFile = false;
        // 获取图片后缀
        String FileEnd = filePath.substring(filePath.lastIndexOf(".") + 1,
                filePath.length()).toLowerCase();
        if (FileEnd.equals("jpg") || FileEnd.equals("png")
                || FileEnd.equals("gif") || FileEnd.equals("jpeg")
                || FileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }
}
