/*
 * Shows NIM RecentContact records as conversation rows: an unread badge, the contact id as the
 * name, the last message text and a date. The list is held as the adapter's own ArrayList.
 * pushData replaces it with a copy and redraws, while change merges updated contacts into it.
 * Clicks and long clicks pass the row's RecentContact to the callbacks set through
 * setOnItemViewClick and setOnItemLongViewClick.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.OnItemLongViewClick;
import cn.selletec.zhaodazhuang.commom.OnItemViewClick;

import com.blankj.utilcode.util.TimeUtils;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.VH> {


    /**
     * Null after the single-argument constructor until pushData or change fills it; getItemCount
     * reports zero in that state.
     */
    private List<RecentContact> beanList;
    private final Activity activity;
    private OnItemViewClick<RecentContact> onItemViewClick;
    private OnItemLongViewClick<RecentContact> onItemLongViewClick;

    public static class VH extends RecyclerView.ViewHolder {

        private CircleImageView ivIcon;
        private TextView tvCount;
        private FrameLayout flHeader;
        private TextView tvName;
        private TextView tvMessage;
        private TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvCount = itemView.findViewById(R.id.tv_count);
            flHeader = itemView.findViewById(R.id.fl_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    public MessageAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list starts the adapter empty instead of null.
     */
    public MessageAdapter(Activity activity, List<RecentContact> beanList) {
        if (beanList != null) {
            this.beanList = new ArrayList<>(beanList);
        } else {
            this.beanList = new ArrayList<>(16);
        }
        this.activity = activity;
    }

    public void pushData(List<RecentContact> beanList) {
        this.beanList = new ArrayList<>(beanList);
        notifyDataSetChanged();
    }

    /**
     * Merges by contact id, in the order given: each incoming contact replaces any entry with the
     * same id and is placed at the end. Example: list [A, B, C] with input [B'] becomes [A, C,
     * B']. A null input is ignored. If the adapter has no list yet, the input is copied as it is.
     */
    public void change(List<RecentContact> recentContactList) {
        if (recentContactList == null) {
            return;
        }
        if (beanList == null) {
            beanList = new ArrayList<>(recentContactList);
        } else {

            // 更新已存在的最近联系人
            int index;
            for (RecentContact recent : recentContactList) {
                index = -1;

                // Linear search for the first entry with the same contact id; only that one entry
                // is removed.
                for (int i = 0; i < beanList.size(); i++) {
                    if (recent.getContactId().equals(beanList.get(i).getContactId())) {
                        index = i;
                        break;
                    }
                }

                if (index >= 0) {
                    beanList.remove(index);
                }
                beanList.add(recent);
            }

        }
    }

    public void setOnItemViewClick(OnItemViewClick<RecentContact> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    public void setOnItemLongViewClick(OnItemLongViewClick<RecentContact> onItemLongViewClick) {
        this.onItemLongViewClick = onItemLongViewClick;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_message_item_view, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Null entries in the list are bound without setting any text or listeners.
        final RecentContact bean = beanList.get(position);

        if (bean != null) {
            // The badge shows the raw unread count and is hidden at zero.
            if (bean.getUnreadCount() > 0) {
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText(String.format("%s", bean.getUnreadCount()));
            } else {
                holder.tvCount.setVisibility(View.GONE);
            }


            holder.tvName.setText(bean.getContactId());

            holder.tvMessage.setText(bean.getContent());

            // getTime is formatted by TimeUtils.millis2String with the pattern yyyy/MM/dd.
            holder.tvTime.setText(String.format("%s", TimeUtils.millis2String(bean.getTime(), "yyyy/MM/dd")));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClick != null) {
                        onItemViewClick.onItem(v, bean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true to consume the long click only when a callback handled it;
                    // otherwise false reports it as unhandled to the view.
                    if (onItemLongViewClick != null) {
                        onItemLongViewClick.onLongViewClick(v, bean);
                        return true;
                    }
                    return false;
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so a holder is only reused for the same
        // position.
        return position;
    }
}
