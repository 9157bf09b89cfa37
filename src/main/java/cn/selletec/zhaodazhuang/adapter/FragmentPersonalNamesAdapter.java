/*
 * ListView adapter that shows a list of strings, one per row, in
 * fragment_personal_names_item_view. Both constructors and pushData copy the given list into a new
 * ArrayList, so later changes to the caller's list do not reach the adapter until pushData is
 * called again. Rows reuse their views through a VH stored as the view's tag.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentPersonalNamesAdapter extends BaseAdapter {


    private List<String> names_List = null;

    public static class VH {
        private TextView textView;

        public VH(View view) {
            textView = view.findViewById(R.id.tv_name);
        }
    }

    public FragmentPersonalNamesAdapter(){
        names_List = new ArrayList<>(16);
    }

    public FragmentPersonalNamesAdapter(List<String> names_list) {
        this.names_List = new ArrayList<>(names_list);
    }

    public void pushData(List<String> names_list) {
        names_List = new ArrayList<>(names_list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names_List == null ? 0 : names_List.size();
    }

    @Override
    public Object getItem(int position) {
        return names_List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh = null;
        // A new row view is inflated only when no recycled view is offered. Otherwise the VH saved
        // in its tag is reused, which avoids another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_personal_names_item_view, parent, false);
            vh = new VH(convertView);
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }

        String item = names_List.get(position);

        vh.textView.setText(String.format("%s", item));
        return convertView;
    }
}
