package com.melmerio.agent.activity.bargain;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PictureUtils;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

// Submits the bargain form; the grid adapters show the attachments of the form.
public class AddBargainActivity extends BaseActivity {
    private AddBargainParam addBargainParam;
    private BarginRequest bargainRequest;
    private ElcontractImage maiffj;
    private ElcontractImage mffj;
    private ElcontractImage qtfj;
    /**
     * Both stay 0 until an add tile is tapped. Each grid writes its own pair, so they hold the
     * values of the last grid whose add tile was tapped.
     */
    private int selfujianP = 0;
    private int selc = 0;

    /**
     * Sends addBargainParam and shows a progress dialog that both callbacks hide. A non-200 HTTP
     * response and a network failure end silently: the dialog goes away, no message is shown and
     * the screen stays open.
     */
    private void cjcj() {
        showProgressDialog();
        bargainRequest.addBargain(addBargainParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // Only a 200 response looks at result.code. Code 1000 returns result 1 to the
                // caller and closes. Code 1001 keeps the form open behind a dismiss-only dialog.
                // Any other code just toasts the server message.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        AlertToast(httpResponse.result.message);
                        setResult(1);
                        finish();
                    } else if (httpResponse.result.code == 1001) {
                        showDialog("提示", httpResponse.result.message, getString(R.string.konwn), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    } else {
                        AlertToast(httpResponse.result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Grid for the mffj attachments. It has one cell per entry in mffj.images plus a trailing add
     * tile. MaiffjGridAdapter and QtfjGridAdapter repeat this logic for their own lists and picker
     * arguments, so a change to one usually belongs in all three.
     */
    class MffjGridAdapter extends BaseAdapter {
        public MffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // The extra cell is the add tile. For example, 3 attachments give a count of 4:
            // positions 0 to 2 are files and position 3 is the add tile.
            return mffj.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add tile has no backing item, so it returns null instead of indexing past the
            // end.
            if (position > mffj.images.size() - 1) {
                return null;
            }
            return mffj.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and convertView is ignored, so no listener or
            // image from an earlier row can leak into this one.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // This matches only the last position, because getCount adds exactly one cell after
            // the list.
            if (position == mffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //fujian
                        showCommonP1(77, 12, 201, 21, 101);
                        // Stored in fields so the choice outlives this click. The values match the
                        // first and third arguments just passed to showCommonP1.
                        selfujianP = 77;
                        selc = 201;
                    }
                });
                convertView.setTag(holder);
            } else {
                holder.txtCover.setVisibility(View.GONE);
                final ElcontractImage.Image image = mffj.images.get(position);
                holder.delete.setVisibility(View.VISIBLE);
                String url = image.url;
                // For an empty url the cell keeps the layout's default image. The delete button is
                // visible, but no delete or preview listener gets attached.
                if (TextUtils.isEmpty(url))
                    return convertView;
                // The type is the text after the last dot, compared case-sensitively. For example,
                // "a/b/report.pdf" gives "pdf". A url with no dot yields the whole url, and
                // "x.PDF" or "x.pdf?t=1" matches nothing. All of these fall through to the generic
                // icon.
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                    // Only image types are fetched from the url itself. Every other type shows a
                    // fixed local icon.
                    Glide.with(AddBargainActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }

                //删除
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // notifyDataSetChanged rebuilds every cell, so the positions captured by
                        // the remaining listeners are refreshed after the shift.
                        mffj.images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //查看
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener is attached only after the empty-url check, so url was
                        // non-empty when the row was bound.
                        String url = mffj.images.get(position).url;
                        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Archives cannot be previewed. png and jpeg open the in-app image viewer.
                        // Every other extension is handed to startFileBrowser.
                        if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "png")) {
                            // The viewer receives a list holding only this one url.
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(mffj.images.get(position).url);

                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", strings);
                            intent.putExtra("pos", position);
                            startActivity(intent);

                        } else {
                            startFileBrowser(mffj.images.get(position).url);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    /**
     * Grid for the maiffj attachments, built the same way as MffjGridAdapter with a trailing add
     * tile.
     */
    class MaiffjGridAdapter extends BaseAdapter {

        public MaiffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // The extra cell is the add tile. For example, 0 attachments still give one cell, so
            // the add tile is always reachable.
            return maiffj.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > maiffj.images.size() - 1) {
                return null;
            }
            return maiffj.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // The add tile opens the picker with this grid's own arguments and records 88 and 202
            // in selfujianP and selc.
            if (position == maiffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //fujian
                        showCommonP1(88, 13, 202, 21, 102);
                        selfujianP = 88;
                        selc = 202;

                    }
                });
                convertView.setTag(holder);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
                holder.txtCover.setVisibility(View.GONE);
                final ElcontractImage.Image image = maiffj.images.get(position);
                String url = image.url;
                // With an empty url the cell keeps its default image and has no listeners,
                // although the delete button is shown.
                if (TextUtils.isEmpty(url))
                    return convertView;
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                    Glide.with(AddBargainActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }
                //删除
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the item shifts the later items down. The full rebind that
                        // follows gives each listener its new position.
                        maiffj.images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //查看
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = maiffj.images.get(position).url;
                        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Same routing as the other grids: archives get a toast, png and jpeg go
                        // to the viewer, and the rest go to startFileBrowser.
                        if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "png")) {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(maiffj.images.get(position).url);

                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", strings);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        } else {
                            startFileBrowser(maiffj.images.get(position).url);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

        }
    }

    /**
     * Grid for the qtfj attachments, built the same way as the other two with a trailing add tile.
     */
    class QtfjGridAdapter extends BaseAdapter {

        public QtfjGridAdapter() {
        }

        @Override
        public int getCount() {
            return qtfj.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > qtfj.images.size() - 1) {
                return null;
            }
            return qtfj.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // The add tile opens the picker with this grid's arguments and records 99 and 203.
            if (position == qtfj.images.size()) {

                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.txtCover.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //fujian
                        showCommonP1(99, 16, 203, 21, 103);
                        selfujianP = 99;
                        selc = 203;

                    }
                });
                convertView.setTag(holder);

            } else {
                holder.delete.setVisibility(View.VISIBLE);
                holder.txtCover.setVisibility(View.GONE);
                final ElcontractImage.Image image = qtfj.images.get(position);
                String url = image.url;
                // With an empty url the cell keeps its default image and has no listeners,
                // although the delete button is shown.
                if (TextUtils.isEmpty(url))
                    return convertView;
                // For example, "dir/plan.xlsx" gives "xlsx". A url without a dot gives the whole
                // url and gets the generic icon.
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                    Glide.with(AddBargainActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }

                //删除
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the item shifts the later items down. notifyDataSetChanged
                        // rebinds all cells with their new positions.
                        qtfj.images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //查看
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = qtfj.images.get(position).url;
                        String title = url.substring(url.lastIndexOf("/") + 1, url.length());
                        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Archives get a toast, png and jpeg open the viewer, and all other
                        // extensions go to startFileBrowser.
                        if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "png")) {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(qtfj.images.get(position).url);

                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", strings);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        } else {
                            startFileBrowser(qtfj.images.get(position).url);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }
}
