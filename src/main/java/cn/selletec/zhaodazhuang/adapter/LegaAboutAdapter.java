/*
 * Binds law entries to rows by showing only each entry's lawTitle in tv_title; the row layout
 * comes from the constructor.
 */
package cn.selletec.zhaodazhuang.adapter;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.model.LawBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LegaAboutAdapter extends BaseQuickAdapter<LawBean.DataBean, BaseViewHolder> {
    public LegaAboutAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawBean.DataBean item) {
        helper.setText(R.id.tv_title,item.lawTitle);
    }
}
