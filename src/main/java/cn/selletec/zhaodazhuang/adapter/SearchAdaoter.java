/*
 * Binds law search results into rows showing title, intro, category, date and a thumbnail, and
 * draws the first occurrence of the search key in the title in a red-toned color resource. The key
 * is set with setKey and takes effect on rows bound afterwards.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.model.LawBean;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

public class SearchAdaoter extends BaseQuickAdapter<LawBean.DataBean, BaseViewHolder> {
    private String key;

    public SearchAdaoter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LawBean.DataBean item) {

        if (key != null && key.length() > 0 && item.lawTitle.contains(key)) {
            int start = item.lawTitle.indexOf(key);
            // end is the inclusive last index, so the span uses end + 1; for the title "labor law"
            // and the key "law", start is 6, end is 8, and the span covers 6 up to 9.
            int end = start + key.length() - 1;
            SpannableString spannableString = new SpannableString(item.lawTitle);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_e60012)), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_title,spannableString);
        }else {
            holder.setText(R.id.tv_title,item.lawTitle);
        }

        holder.setText(R.id.tv_content, item.lawIntro);
        holder.setText(R.id.tv_company_dynamic, item.lawCategory);
        // lawTime must be a numeric string; a non-numeric value makes Long.valueOf throw.
        holder.setText(R.id.tv_date, BasisTimesUtils.getStringTimeOfYMD(Long.valueOf(item.lawTime)));

        if (!TextUtils.isEmpty(item.lawAvata)) {
            Picasso.get().load(item.lawAvata).placeholder(R.mipmap.icon_mo_2).into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            Picasso.get().load(R.mipmap.icon_mo_2).placeholder(R.mipmap.icon_mo_2).into((ImageView) holder.getView(R.id.iv_icon));
        }
    }

    public void setKey(String key) {
        this.key = key;
    }
}
