/*
 * Binds law article entries to rows with a title, intro, secondary title, date and cover image.
 * The date comes from lawTime passed through Long.valueOf and BasisTimesUtils.getStringTimeOfYMD.
 * When lawAvata is present, Picasso loads it and shows bg_image_normal while loading. When the URL
 * is empty or null, Picasso loads bg_image_normal itself.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.model.LawBean;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

public class LegalWikiAdapter extends BaseQuickAdapter<LawBean.DataBean, BaseViewHolder> {
    public LegalWikiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawBean.DataBean item) {
        helper.setText(R.id.tv_title,item.lawTitle);
        helper.setText(R.id.tv_content,item.legalIntro);
        helper.setText(R.id.tv_company_dynamic,item.lawOtherTitle);
        helper.setText(R.id.tv_date, BasisTimesUtils.getStringTimeOfYMD(Long.valueOf(item.lawTime)));
        if(!TextUtils.isEmpty(item.lawAvata) ){
            Picasso.get().load(item.lawAvata).placeholder(R.drawable.bg_image_normal).into((ImageView) helper.getView(R.id.iv_icon));
        }else{
            Picasso.get().load(R.drawable.bg_image_normal).placeholder(R.drawable.bg_image_normal).into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
