/*
 * Shows the tracking entries of one service as a vertical timeline, one row per entry. pushData
 * stores the list, the service type and the index of the last row, then redraws everything.
 * onBindViewHolder styles the dot and the connector line by position. It uses the service type to
 * choose which block a row shows: attachments and feedback buttons for types 3 to 5, or visit
 * details for type 6. Clicks on previews and buttons go to the OnFeedBackItemViewClick callback
 * when one is set. getItemViewType returns the position, so each row gets its own view type and
 * holder pool.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.OnFeedBackItemViewClick;
import cn.selletec.zhaodazhuang.model.ServiceDetailBean;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;
import cn.selletec.zhaodazhuang.utils.MyUtils;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;

/**
 * 服务进展的Adapter
 */
public class ServiceProgressAdapter extends RecyclerView.Adapter<ServiceProgressAdapter.VH> {
    /**
     * Used both to inflate rows and to resolve the title colours.
     */
    private final Activity                                                        activity;
    /**
     * Null until pushData runs, so getItemCount reports 0. Once there are rows, onBindViewHolder
     * reads it without a null check.
     */
    private       List<ServiceDetailBean.ContractServiceTrack>                    mData       = null;
    /**
     * Index of the last row, compared against position to pick the grey end style. It is set only
     * when the list has more than one entry, e.g. 4 entries give 3. Otherwise it keeps its
     * previous value.
     */
    private       int                                                             totalSize   = 0;
    /**
     * When null, every preview and feedback click is ignored.
     */
    private       OnFeedBackItemViewClick<ServiceDetailBean.ContractServiceTrack> onFeedBackItemViewClick;
    /**
     * serviceType is the selector of the switch in onBindViewHolder. It must be non-null before
     * any row binds, because switching on a null String throws NullPointerException.
     */
    private       String                                                          serviceType, status;

    public ServiceProgressAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the given list reference as is, without copying it, and redraws all rows. Call it
     * before rows are bound so that serviceType is set.
     */
    public void pushData(List<ServiceDetailBean.ContractServiceTrack> mData, String stype, String status) {
        this.serviceType = stype;
        this.mData = mData;
        this.status = status;
        if (mData != null && mData.size() > 1) {
            totalSize = mData.size() - 1;
        }
        notifyDataSetChanged();
    }

    public void setOnFeedBackItemViewClick(OnFeedBackItemViewClick<ServiceDetailBean.ContractServiceTrack> onFeedBackItemViewClick) {
        this.onFeedBackItemViewClick = onFeedBackItemViewClick;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params but does not attach, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_service_progress_item_view, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // If an entry is null, the row's views are left untouched.
        ServiceDetailBean.ContractServiceTrack itemBean = mData.get(position);
        if (itemBean != null) {

            // Timeline styling: a lone item gets the red dot and no connector line. Otherwise the
            // first row is red with a line, and the last row is grey without one. Middle rows get
            // the line back and keep the layout's other defaults, since a former last row may be
            // rebound here after a longer list is pushed.
            if (mData.size() == 1) {
                holder.vLine1.setVisibility(View.GONE);
                holder.ivIcon.setImageResource(R.drawable.dot_red);
                holder.tvName.setTextColor(activity.getResources().getColor(R.color.color_e60012));
            } else {
                if (position == 0) {
                    holder.tvName.setTextColor(activity.getResources().getColor(R.color.color_e60012));
                    holder.vLine1.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageResource(R.drawable.dot_red);
                } else if (position == totalSize) {
                    holder.tvName.setTextColor(activity.getResources().getColor(R.color.color_ff333333));
                    holder.vLine1.setVisibility(View.GONE);
                    holder.ivIcon.setImageResource(R.drawable.dot_gray);
                } else {
                    holder.vLine1.setVisibility(View.VISIBLE);
                }
            }

            // A type outside "3" to "6" changes none of the feedback, attachment or visit blocks,
            // so they keep whatever the layout or an earlier bind left.
            switch (serviceType) {
                // "3" has no break, so it falls through and shares the handling of "4" and "5".
                case "3":
                    //合同起草
                case "4":
                case "5":
                    // The feedback buttons appear only on the first (newest-styled) row, and only
                    // when its buttonStatus is exactly "1".
                    if (position == 0 && "1".equals(itemBean.buttonStatus)) {
                        holder.ll_feedback.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_feedback.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(itemBean.handleFile)) {
                        // Keeps the text after the last slash as the file name, e.g. "a/b/c.pdf"
                        // gives "c.pdf". With no slash, lastIndexOf is -1 and the whole string is
                        // kept.
                        int lastIndexOf = itemBean.handleFile.lastIndexOf("/");
                        String fileName = itemBean.handleFile.substring(lastIndexOf + 1, itemBean.handleFile.length());
                        holder.tvAnnexFileName.setText("附件:" + fileName);
                        holder.llR.setVisibility(View.VISIBLE);
                        holder.ll_door.setVisibility(View.GONE);

                        // Each extra attachment row appears only when its URL is non-empty, and it
                        // is labelled with the matching name field. These extra attachments are
                        // checked only when handleFile is present.
                        if (!StringUtil.isEmpty(itemBean.file2Url)) {
                            holder.ll_file2.setVisibility(View.VISIBLE);
                            holder.tvAnnexFileName2.setText("附件:" + itemBean.file2Name);
                        } else {
                            holder.ll_file2.setVisibility(View.GONE);
                        }

                        if (!StringUtil.isEmpty(itemBean.file3Url)) {
                            holder.ll_file3.setVisibility(View.VISIBLE);
                            holder.tvAnnexFileName3.setText("附件:" + itemBean.file3Name);
                        } else {
                            holder.ll_file3.setVisibility(View.GONE);
                        }

                        if (!StringUtil.isEmpty(itemBean.file4Url)) {
                            holder.ll_file4.setVisibility(View.VISIBLE);
                            holder.tvAnnexFileName4.setText("附件:" + itemBean.file4Name);
                        } else {
                            holder.ll_file4.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a primary attachment, the attachment block is hidden and file2
                        // to file4 are not looked at.
                        holder.llR.setVisibility(View.GONE);
                        holder.ll_door.setVisibility(View.GONE);
                    }

                    break;
                case "6":
                    //上门服务
                    if (!TextUtils.isEmpty(itemBean.lawyerName)) {
                        holder.llR.setVisibility(View.GONE);
                        holder.ll_door.setVisibility(View.VISIBLE);

                        // A non-empty practicalTime must be numeric, or Long.parseLong throws
                        // NumberFormatException. An empty one shows as a blank time.
                        String sTime = TextUtils.isEmpty(itemBean.practicalTime) ? "" : BasisTimesUtils.getStringTimeHourMinute(Long.parseLong(itemBean.practicalTime));
                        holder.tv_door_service_time.setText("确切上门服务时间：" + sTime);
                        holder.tv_door_contact.setText("联系人：" + (TextUtils.isEmpty(itemBean.contacts) ? "" : itemBean.contacts));
                        holder.tv_door_phone.setText("联系电话：" + (TextUtils.isEmpty(itemBean.contactsPhone) ? "" : itemBean.contactsPhone));
                        // address and lawyerPhone are not null-checked, so a null value is shown
                        // as the text "null" after the label.
                        holder.tv_door_address.setText("上门地址：" + itemBean.address);
                        holder.tv_door_lawer.setText("上门律师：" + itemBean.lawyerName);
                        holder.tv_door_lawer_phone.setText("律师电话：" + itemBean.lawyerPhone);
                    } else {
                        holder.llR.setVisibility(View.GONE);
                        holder.ll_door.setVisibility(View.GONE);
                    }
                    break;
            }

            // Both break-tag forms become "|". The first segment is then shown as HTML in the
            // title and the rest as plain tips. For example, "Done<br/>A<br/>B<br/>" becomes
            // "Done|A|B|": the head is "Done" and the tips are "A|B|", trimmed to "A|B". Inner
            // separators stay as "|". An empty handleContent leaves the title and the tips
            // untouched.
            if (!TextUtils.isEmpty(itemBean.handleContent)) {
                String hc = itemBean.handleContent.replace("</br>", "|").replace("<br/>", "|");
                int indexOf = hc.indexOf("|");
                if (indexOf == -1) {
                    // With no break tag, the original content is rendered as HTML and the tips
                    // line is hidden.
                    holder.tvName.setText(Html.fromHtml(itemBean.handleContent));
                    holder.tv_tips.setVisibility(View.GONE);
                } else {
                    String head = hc.substring(0, indexOf);
                    String tips = hc.substring(indexOf + 1, hc.length());
                    // Drops the trailing separator, if there is one.
                    if (tips.endsWith("|")) {
                        tips = tips.substring(0, tips.length() - 1);
                    }
                    holder.tv_tips.setText(tips);
                    holder.tv_tips.setVisibility(View.VISIBLE);
                    holder.tvName.setText(Html.fromHtml(head));
                }
            }
            // handleTime must be a numeric string. Long.valueOf throws NumberFormatException on
            // null or non-numeric text.
            holder.tvTime.setText(BasisTimesUtils.getStringTimeHourMinute(Long.valueOf(itemBean.handleTime)));

            // Listeners are set again on every bind and capture this row's itemBean, so each click
            // reports the entry currently bound.
            holder.tvAnnexPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onFeedBackItemViewClick) {
                        onFeedBackItemViewClick.onShowFile(itemBean.handleFile);
                    }
                }
            });

            holder.tvAnnexPreview2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onFeedBackItemViewClick) {
                        onFeedBackItemViewClick.onShowFile(itemBean.file2Url);
                    }
                }
            });
            holder.tvAnnexPreview3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onFeedBackItemViewClick) {
                        onFeedBackItemViewClick.onShowFile(itemBean.file3Url);
                    }
                }
            });
            holder.tvAnnexPreview4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onFeedBackItemViewClick) {
                        onFeedBackItemViewClick.onShowFile(itemBean.file4Url);
                    }
                }
            });
            holder.btnFeedbackChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onFeedBackItemViewClick) {
                        // Only the two feedback buttons are throttled. When throttleFirst returns
                        // false the click is dropped, while preview clicks always pass through.
                        if (!MyUtils.throttleFirst()) {
                            return;
                        }
                        onFeedBackItemViewClick.onFeedbackChange(view, itemBean);
                    }
                }
            });
            holder.btnFeedbackOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onFeedBackItemViewClick) {
                        if (!MyUtils.throttleFirst()) {
                            return;
                        }
                        onFeedBackItemViewClick.onFeedbackOk(view, itemBean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    /**
     * 覆写 getItemViewType 方法，以返回当前 position 作为 viewType，
     * 为每个 position 创建不同的 ViewHolder
     */
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so a holder made for one
        // position is only reused at that same position.
        return position;
    }

    /**
     * Looks up every child view once per holder, so binding only sets values and visibility.
     */
    public static class VH extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView  tvName;
        private TextView  tvTime;
        private View      vLine1;

        private TextView tvAnnexFileName, tvAnnexFileName2, tvAnnexFileName3, tvAnnexFileName4;
        private TextView tvAnnexPreview, tvAnnexPreview2, tvAnnexPreview3, tvAnnexPreview4;

        private Button btnFeedbackChange, btnFeedbackOk;

        private LinearLayout llR, ll_feedback, ll_file, ll_file2, ll_file3, ll_file4;

        private TextView     tv_door_service_time, tv_door_contact, tv_door_phone, tv_door_address, tv_door_lawer, tv_door_lawer_phone;
        private TextView     tv_tips;
        private LinearLayout ll_door;

        public VH(View view) {
            super(view);
            vLine1 = view.findViewById(R.id.view_line1);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);

            tvAnnexFileName = view.findViewById(R.id.tv_annex_file_name);
            tvAnnexPreview = view.findViewById(R.id.tv_annex_preview);
            tvAnnexFileName2 = view.findViewById(R.id.tv_annex_file_name2);
            tvAnnexPreview2 = view.findViewById(R.id.tv_annex_preview2);
            tvAnnexFileName3 = view.findViewById(R.id.tv_annex_file_name3);
            tvAnnexPreview3 = view.findViewById(R.id.tv_annex_preview3);
            tvAnnexFileName4 = view.findViewById(R.id.tv_annex_file_name4);
            tvAnnexPreview4 = view.findViewById(R.id.tv_annex_preview4);

            tv_door_service_time = view.findViewById(R.id.tv_door_service_time);
            tv_door_contact = view.findViewById(R.id.tv_door_contact);
            tv_door_phone = view.findViewById(R.id.tv_door_phone);
            tv_door_address = view.findViewById(R.id.tv_door_address);
            tv_door_lawer = view.findViewById(R.id.tv_door_lawer);
            tv_door_lawer_phone = view.findViewById(R.id.tv_door_lawer_phone);

            btnFeedbackChange = view.findViewById(R.id.btn_feedback_change);
            btnFeedbackOk = view.findViewById(R.id.btn_feedback_ok);

            llR = view.findViewById(R.id.ll_r);
            ll_feedback = view.findViewById(R.id.ll_feedback);
            ll_file = view.findViewById(R.id.ll_file);
            ll_file2 = view.findViewById(R.id.ll_file2);
            ll_file3 = view.findViewById(R.id.ll_file3);
            ll_file4 = view.findViewById(R.id.ll_file4);
            ll_door = view.findViewById(R.id.ll_door);
            tv_tips = view.findViewById(R.id.tv_tips);
        }
    }
}
