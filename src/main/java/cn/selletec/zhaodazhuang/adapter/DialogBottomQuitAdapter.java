/*
 * Shows an array of option strings as rows in a bottom dialog list. pushData swaps the array and
 * redraws everything, and a null array yields zero rows. Each non-empty row gets a click listener
 * that forwards the view, its position and its text to the callback set by setItemExtraViewClick.
 * If no callback is set, a click does nothing.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.OnItemExtraViewClick;

/**
 * Bottom-dialog option list. A click reports the row position and its text through itemExtraViewClick.
 */
public class DialogBottomQuitAdapter extends RecyclerView.Adapter<DialogBottomQuitAdapter.VH> {

    private final Activity activity;
    private String[] items;

    /**
     * Optional and null until setItemExtraViewClick is called; it is checked at click time, so it
     * may be set after rows are bound.
     */
    private OnItemExtraViewClick<Integer, String> itemExtraViewClick = null;

    public static class VH extends RecyclerView.ViewHolder {
        private TextView tvItem;

        public VH(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
        }
    }

    public DialogBottomQuitAdapter(Activity activity) {
        this.activity = activity;
    }

    public DialogBottomQuitAdapter(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void pushData(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public DialogBottomQuitAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_quit_item_view, parent, false);
        return new DialogBottomQuitAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(DialogBottomQuitAdapter.VH holder, final int position) {
        // Empty or null entries get neither text nor a click listener in this bind.
        final String item = items[position];
        if (!TextUtils.isEmpty(item)) {

            holder.tvItem.setText(String.format("%s", item));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemExtraViewClick!=null){
                        // The position is the one captured at bind time; pushData redraws all
                        // rows, so it stays in step with the array.
                        itemExtraViewClick.onViewClick(v,position,item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }


    public void setItemExtraViewClick(OnItemExtraViewClick<Integer, String> itemExtraViewClick){
         this.itemExtraViewClick = itemExtraViewClick;
    }
}
