/*
 * Shows search history strings as tappable rows and passes a row's string to the listener set
 * through addOnItemViewClick. pushData swaps in a new list and redraws everything; until it is
 * called the list is null and no rows appear.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.OnItemViewClick;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.VH> {
    private OnItemViewClick<String> onItemViewClick;

    /**
     * Null until pushData runs; getItemCount treats null as empty.
     */
    private List<String> historyList = null;

    public void pushData(List<String> historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    public void addOnItemViewClick(OnItemViewClick<String> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_history_item_view, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final String history = historyList.get(position);
        // Empty or null entries leave the row without text or listener.
        if (!TextUtils.isEmpty(history)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler captures this row's string, so the value sent is the one
                    // bound at this position.
                    if (onItemViewClick != null) onItemViewClick.onItem(v, history);
                }
            });
            holder.tvHistory.setText(history);
        }
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder for a different position.
        return position;
    }

    public static class VH extends RecyclerView.ViewHolder {

        private TextView tvHistory;

        public VH(@NonNull View itemView) {
            super(itemView);
            tvHistory = itemView.findViewById(R.id.tv_history);
        }
    }
}
