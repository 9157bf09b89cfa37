/*
 * Binds order rows: goods title, intro, total price, cover image, and a status label with two
 * action buttons. orderType "1", "2" and "3" map to pending payment, paid and cancelled. The
 * status decides both the label and the button captions. Both buttons are registered as child
 * clicks, so the screen's listener can act on them.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.model.OrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

public class MyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_name, item.goodsTitle);

        // Any other orderType leaves status at -1. The label then stays the pending default, and
        // the buttons stay visible with whatever captions the row already had.
        int status = -1;
        switch (item.orderType){
            //待付款
            case "1":
                status = 0;
                break;
            //已付款
            case "2":
                status = 1;
                break;
            //已取消
            case "3":
                status = 2;
                break;
        }
        String statusText = "待付款";
        // A reused row may come from an unpaid one, whose buttons were hidden.
        helper.setVisible(R.id.btn_order_info,true);
        helper.setVisible(R.id.btn_order_service,true);

        // Example: orderType "2" gives status 1, the label 已付款 and the captions 查看订单 and 发起服务.
        // Pending orders hide both buttons, though their captions are still set.
        switch (status) {
            case 0:
                statusText = "待付款";
                helper.setVisible(R.id.btn_order_info,false);
                helper.setVisible(R.id.btn_order_service,false);
                helper.setText(R.id.btn_order_info,"取消订单");
                helper.setText(R.id.btn_order_service,"立即支付");
                break;
            case 1:
                statusText = "已付款";
                helper.setText(R.id.btn_order_info,"查看订单");
                helper.setText(R.id.btn_order_service,"发起服务");
                break;
            case 2:
                statusText = "已取消";
                helper.setText(R.id.btn_order_service,"重新下单");
                helper.setText(R.id.btn_order_info,"查看订单");
                break;
        }
        helper.setText(R.id.tv_order_status,statusText);

        helper.setText(R.id.tv_order_content,item.goodsIntro);

        // String.format with %s prints item.price as it is, inside the 合计 and 元 text.
        helper.setText(R.id.tv_order_price,String.format("合计:%s元",item.price));

        // An empty or null goods_avata loads the icon_mo_2 mipmap directly instead of a URL.
        if(!TextUtils.isEmpty(item.goods_avata)){
            Picasso.get().load(item.goods_avata).placeholder(R.mipmap.icon_mo_2).into((ImageView) helper.getView(R.id.iv_order_icon));
        }else{
            Picasso.get().load(R.mipmap.icon_mo_2).placeholder(R.mipmap.icon_mo_2).into((ImageView) helper.getView(R.id.iv_order_icon));
        }
        helper.addOnClickListener(R.id.btn_order_info);
        helper.addOnClickListener(R.id.btn_order_service);
    }
}
