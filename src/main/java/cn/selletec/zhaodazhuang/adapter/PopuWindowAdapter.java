/*
 * Shows a list of strings as rows in a RecyclerView, each inflated from the popup item layout, and
 * reports a tapped row's string to the listener set with setOnItemViewClick. The list can come
 * from the constructor or later from pushData, which replaces it and redraws every row; with no
 * list the adapter shows nothing.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.app.Activity;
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

public class PopuWindowAdapter extends RecyclerView.Adapter<PopuWindowAdapter.VH> {
    /**
     * Stays null when the one-argument constructor is used; getItemCount then reports zero, so
     * onBindViewHolder is not called.
     */
    private List<String> stringList;
    private final Activity activity;

    private OnItemViewClick<String> onItemViewClick;

    public PopuWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    public PopuWindowAdapter(Activity activity, List<String> stringList) {
        this.activity = activity;
        this.stringList = stringList;
    }

    public void pushData(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    public void setOnItemViewClick(OnItemViewClick<String> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_window_item_view, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final String item = stringList.get(position);
        // Rows holding null or empty strings get neither a listener nor text.
        if (!TextUtils.isEmpty(item)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps.
                    if (onItemViewClick != null) onItemViewClick.onItem(v, item);
                }
            });
            holder.tvVal.setText(item);
        }
    }

    @Override
    public int getItemCount() {
        return stringList == null ? 0 : stringList.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        private TextView tvVal;

        public VH(@NonNull View itemView) {
            super(itemView);
            tvVal = itemView.findViewById(R.id.tv_val);
        }
    }
}
