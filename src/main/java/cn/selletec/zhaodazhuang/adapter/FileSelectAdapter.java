/*
 * Lists File objects by name alone, using the item_list_common layout and the list passed to the
 * constructor as its data; each row's tv_name shows File.getName().
 */
package cn.selletec.zhaodazhuang.adapter;

import cn.selletec.zhaodazhuang.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

public class FileSelectAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public FileSelectAdapter(List<File> list) {
        super(R.layout.item_list_common, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
