/*
 * Binds each report item into a RecyclerView row with a title, a grid of type counts, an optional
 * help button, and three EditText fields for a remark, a score and feedback. The item list and the
 * three edit flags arrive together through changeData, which copies the flags out of the
 * permissions object and redraws every row. Until then, all three fields are read-only. Edits flow
 * out through per-field text watchers to the callback interfaces registered by the setters, each
 * keyed by row position. Scores that do not parse are also reported through GetToast.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.ReportDetailResult;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.StringUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportDetailModifyAdapter extends RecyclerView.Adapter<ReportDetailModifyAdapter.ViewHolder> {
    /**
     * Items backing the rows. changeData replaces the list wholesale, and getItemCount treats null
     * as zero rows.
     */
    private List<ReportDetailResult.DataBean.ItemsBean> list;
    private Context context;
    /**
     * Permissions object from the last changeData call; the three edit flags below are read from
     * it there.
     */
    private ReportDetailResult.DataBean.PermissionsBean permissionsBeen;
    /**
     * The edit flags default to false, so rows bound before changeData show all three fields as
     * non-focusable with the read-only hints.
     */
    private boolean if_edit_content = false;
    private boolean if_edit_score = false;
    private boolean if_edit_feedback = false;

    public ReportDetailModifyAdapter(Context context, List<ReportDetailResult.DataBean.ItemsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_modify_report, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Swaps in a new item list and new edit permissions, then redraws all rows. permissionsBeen is
     * dereferenced directly, so it must not be null.
     */
    public void changeData(List<ReportDetailResult.DataBean.ItemsBean> list, ReportDetailResult.DataBean.PermissionsBean permissionsBeen) {
        this.list = list;
        this.permissionsBeen = permissionsBeen;
        if_edit_content = permissionsBeen.if_edit_content;
        if_edit_score = permissionsBeen.if_edit_score;
        if_edit_feedback = permissionsBeen.if_edit_feedback;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //当item被回收时候,设置属性为不被回收
        holder.setIsRecyclable(false);
        // pos is the holder's layout position, used for the tags and most field reads, while the
        // watchers and the help click capture the position parameter instead.
        final int pos = holder.getLayoutPosition();
        // 填充数据
        holder.et_beiZhu.setTag(pos);
        // 填充数据
        holder.et_score.setTag(pos);

        holder.et_feedback.setTag(pos);

        holder.tv_title.setText(StringUtils.getNoNullString(list.get(pos).name));
        // The type grid gets a fresh TypeAdapter only when the item has at least one type;
        // otherwise this bind sets no adapter on the grid.
        if (list.get(position).types != null && list.get(position).types.size() > 0) {
            holder.typeAdapter = new TypeAdapter(context, list.get(position).types);
            holder.gridView.setAdapter(holder.typeAdapter);
        }
        // A score of 0 leaves the field empty so the hint shows. The score watcher maps an empty
        // field back to "0", so the two agree. This fill runs before the watcher is attached, so
        // it does not report an edit.
        if (list.get(pos).scores != 0) {
            holder.et_score.setText(list.get(pos).scores + "");
        }
        // Stored feedback is filled before its watcher is attached, so loading it does not call
        // GetEtFeedBack.
        if (list.get(pos).approvter_message != null) {
            holder.et_feedback.setText(list.get(pos).approvter_message);
        }


        if (list.get(position).poster_message == null) {
            holder.et_beiZhu.setText("");
        } else {
            holder.et_beiZhu.setText(list.get(position).poster_message);
        }
        // The help button appears only when the item carries a description, which its click
        // handler passes to ShowPop.
        if (list.get(pos).description != null) {
            holder.rl_help.setVisibility(View.VISIBLE);
        } else {
            holder.rl_help.setVisibility(View.GONE);
        }
        final EditText brs = holder.et_score;
        // Focusability, not the enabled state, controls editing: a non-focusable field cannot take
        // the keyboard. The hint also switches from an input prompt to a no-score message.
        if (if_edit_score) {
            holder.et_score.setFocusable(true);
            holder.et_score.setFocusableInTouchMode(true);
            holder.et_score.setHint("请输入分值");
        } else {
            holder.et_score.setFocusable(false);
            holder.et_score.setFocusableInTouchMode(false);
            holder.et_score.setHint("暂无分值");
        }
        final EditText fbs = holder.et_feedback;
        if (if_edit_feedback) {
            holder.et_feedback.setFocusable(true);
            holder.et_feedback.setFocusableInTouchMode(true);
            holder.et_feedback.setHint("请输入反馈");
        } else {
            holder.et_feedback.setFocusable(false);
            holder.et_feedback.setFocusableInTouchMode(false);
            holder.et_feedback.setHint("暂无反馈");
        }
        // Lets the multi-line remark field scroll its own text inside a scrolling parent. While
        // the field can scroll, its parent is asked not to intercept touches, and on ACTION_UP
        // that request is lifted. Returning false keeps the EditText's own touch handling.
        holder.et_beiZhu.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                LogUtil.e("xxxx", "111");
                if (v.getId() == R.id.et_beiZhu) {
                    if (canVerticalScroll((EditText) v)) {
                        LogUtil.e("xxxx", "222");
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            LogUtil.e("xxxx", "3333");
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                return false;
            }
        });
        brs.addTextChangedListener(new TextWatcher() {// 分值
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 创建正则表达式对象
                Pattern p = Pattern.compile("^(100|[1-9]\\d|\\d)$");
                // 得到匹配对象
                Matcher m = p.matcher(s.toString());
                // 输入字符不为空，但是不符合规则返回true
                if (!m.find() && !"".equals(s.toString())) {
                    getGetToast.etGetToast("请输入100以内数值");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reports the raw text for this row through GetEtSocres, sending "0" for an empty
                // field. An out-of-range value such as "150" is forwarded unchanged.
                int number = position;
                if (s.toString() != null && !s.toString().equals("")) {
                    getEtSocres.etEtSocres(number, s.toString());
                } else {
                    getEtSocres.etEtSocres(number, "0");
                }

            }
        });
        fbs.addTextChangedListener(new TextWatcher() {// 反馈
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Sends every feedback change, including an empty string, to GetEtFeedBack for
                // this row.
                int number = position;
                getEtFeedBack.etEtFeedBack(number, s.toString());

            }
        });
        // The remark text is set again here, before its own watcher is attached, so filling it
        // does not call GetEtContent. bznum then shows the loaded length; for example, 23
        // characters gives "23/100".
        holder.et_beiZhu.setText(list.get(position).poster_message);
        holder.bznum.setText(holder.et_beiZhu.length() + "/100");
        // Same focus and hint switch as the score and feedback fields, driven by the content flag.
        if (if_edit_content) {
            holder.et_beiZhu.setHint("请输入备注");
            holder.et_beiZhu.setFocusable(true);
            holder.et_beiZhu.setFocusableInTouchMode(true);
        } else {
            holder.et_beiZhu.setHint("暂无备注");
            holder.et_beiZhu.setFocusable(false);
            holder.et_beiZhu.setFocusableInTouchMode(false);
        }

        holder.et_beiZhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each remark edit goes to GetEtContent first, then the counter is refreshed; an
                // empty field shows "0/100".
                getEtContent.etContent(position, s.toString());
                if (!TextUtils.isEmpty(s.toString())) {
                    holder.bznum.setText(s.length() + "/100");
                } else {
                    holder.bznum.setText("0" + "/100");
                }
            }
        });
        holder.rl_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).description != null) {
                    mShowPop.setmShowPop(list.get(position).description);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (null == list) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * 内容
     */
    GetEtContent getEtContent;

    /**
     * Receives the full remark text of a row after each edit.
     */
    public interface GetEtContent {
        void etContent(int positon, String content);
    }

    public void setGetEtContent(GetEtContent getEtContent) {
        this.getEtContent = getEtContent;
    }

    /**
     * 分数
     */
    GetEtSocres getEtSocres;

    /**
     * Receives the score text of a row, with an empty field reported as "0".
     */
    public interface GetEtSocres {
        void etEtSocres(int positon, String socre);
    }

    public void setGetEtSocres(GetEtSocres getEtSocres) {
        this.getEtSocres = getEtSocres;
    }

    /**
     * 点评
     */
    GetEtFeedBack getEtFeedBack;

    public interface GetEtFeedBack {
        void etEtFeedBack(int positon, String feedBack);
    }

    public void setGetEtFeedBack(GetEtFeedBack getEtFeedBack) {
        this.getEtFeedBack = getEtFeedBack;
    }

    /**
     * 大于100
     */
    GetToast getGetToast;

    /**
     * Receives the warning message when the score field holds non-empty text outside 0 to 100.
     */
    public interface GetToast {
        void etGetToast(String toast);
    }

    public void setGetGetToast(GetToast getGetToast) {
        this.getGetToast = getGetToast;
    }

    /**
     * 问号详情
     */
    ShowPop mShowPop;

    /**
     * Receives the item description when the help button is clicked.
     */
    public interface ShowPop {
        void setmShowPop(String text);
    }

    public void setmShowPop(ShowPop setmShowPop) {
        this.mShowPop = setmShowPop;
    }

    ShowAndHint mShowAndHint;

    public interface ShowAndHint {
        void setmShowAndHint(int pos);
    }

    public void setmShowAndHint(ShowAndHint setmShowAndHint) {
        this.mShowAndHint = setmShowAndHint;
    }

    /*
     * Method to determine whether EditText is capable of scrolling */
    private boolean canVerticalScroll(EditText editText) {
        // scrollY is amount scrolled vertically
        int scrollY = editText.getScrollY();
        // content height of the text minus the visible height of the EditText on screen
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Example: a 300 px text layout in a 200 px view with 10 px top and bottom padding gives
        // 300 - 180 = 120, so at scrollY 0 the field counts as scrollable. A 100 px layout gives a
        // negative range, and scrollY 0 then fails both tests, so the result is false.
        if (scrollRange == 0) {
            return false;
        }
        // scrollable when not at the top or not at the bottom
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Caches the row's views, looked up once by id when the row is inflated, plus the TypeAdapter
     * last set on its grid.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        private RelativeLayout rl_help;
        private EditText et_beiZhu;
        private EditText et_score;
        private EditText et_feedback;
        private NoScrollGridView gridView;
        private TextView bznum;
        private TypeAdapter typeAdapter;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rl_help = (RelativeLayout) view.findViewById(R.id.rl_help);
            et_beiZhu = (EditText) view.findViewById(R.id.et_beiZhu);
            et_score = (EditText) view.findViewById(R.id.et_score);
            et_feedback = (EditText) view.findViewById(R.id.et_feedback);
            gridView = (NoScrollGridView) view.findViewById(R.id.gridview);
            bznum = (TextView) view.findViewById(R.id.bznum);

        }


    }


    /**
     * Grid adapter for an item's types, showing each type's name and num in an item_earlywarning
     * cell.
     */
    class TypeAdapter extends BaseListAdapter<ReportDetailResult.DataBean.ItemsBean.TypesBean> {
        public TypeAdapter(Context mContext, List<ReportDetailResult.DataBean.ItemsBean.TypesBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells use EarlyWarningAdapter's view holder. It is stored in the cell's tag on first
            // inflation and read back when the grid hands in a reused view.
            EarlyWarningAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_earlywarning, null);
                holder = new EarlyWarningAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (EarlyWarningAdapter.ViewHolder) convertView.getTag();
            }
            ReportDetailResult.DataBean.ItemsBean.TypesBean itemBean = mDatas.get(position);
            holder.title.setText(itemBean.name);
            holder.number.setText(itemBean.num);
            LogUtil.i("wangbo","value="+itemBean.num);
            return convertView;
        }


        /**
         * No selection is kept, so there is nothing to update.
         */
        @Override
        public void updateUI(int position) {

        }


        /**
         * Looks up the title and number views of an item_earlywarning root by id.
         */
        public class ViewHolder {

            public View rootView;
            public TextView title;
            public TextView number;


            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.title = (TextView) rootView.findViewById(R.id.title);
                this.number = (TextView) rootView.findViewById(R.id.number);
            }

        }
    }
}
