/*
 * Lists Baidu map search results as rows of name and address, and shows a tick icon on the one row
 * whose uid matches the point set through setPoiInfo.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.selletec.zhaodazhuang.R;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private Context mContext;

    /**
     * Currently selected point; while it is null, no row shows the select tag.
     */
    private PoiInfo poiInfo;

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
        // Rebinds every visible row, because the previously selected row must hide its tag as well
        // as the new one showing it.
        notifyDataSetChanged();
    }

    public PoiAdapter(Context mContext, @Nullable List<PoiInfo> data) {
        super(R.layout.item_list_poi_select, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        final TextView tv_address = helper.getView(R.id.tv_address);
        final ImageView iv_select_tag = helper.getView(R.id.iv_select_tag);

        tv_name.setText(item.getName());
        tv_address.setText(item.getAddress());

        // Visibility is set in every branch, since a recycled row may still be VISIBLE from an
        // earlier binding.
        if (poiInfo != null) {
            if (poiInfo.uid.equals(item.getUid())) {
                iv_select_tag.setVisibility(View.VISIBLE);
            } else {
                iv_select_tag.setVisibility(View.GONE);
            }
        } else{
            iv_select_tag.setVisibility(View.GONE);
        }
    }
}
