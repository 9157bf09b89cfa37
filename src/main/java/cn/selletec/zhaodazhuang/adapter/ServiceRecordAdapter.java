/*
 * Fills one row of a service list from a ServiceBean through BaseQuickAdapter's convert hook:
 * title, status name, creation time, a lock icon, and a service name and icon chosen by
 * serviceType.
 */
package cn.selletec.zhaodazhuang.adapter;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.model.ServiceBean;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ServiceRecordAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    /**
     * The given layout must contain every view id set in convert.
     */
    public ServiceRecordAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        //服务标题
        helper.setText(R.id.tv_service_content, item.serviceTit);
        //服务状态
        helper.setText(R.id.tv_service_status, item.statusName);
        //创建时间
        helper.setText(R.id.tv_service_create_time, BasisTimesUtils.getStringTimeHourMinute(Long.valueOf(item.createTime)));
        //是否加密
        helper.setVisible(R.id.iv_service_lock, "1".equals(item.is_secret));

        // Types 3 and 5 share one icon. Any other type gets no name and the layout's icon.
        switch (item.serviceType) {
            // A null serviceType makes this switch throw NullPointerException.
            case "3": //合同起草
                helper.setText(R.id.tv_service_name, "起草文件");
                helper.setImageResource(R.id.iv_service_icon, R.mipmap.htfw_icon);
                break;
            case "4"://律师函
                helper.setText(R.id.tv_service_name, "律师函");
                helper.setImageResource(R.id.iv_service_icon, R.mipmap.lsh_icon);
                break;
            case "5"://合同审核
                helper.setText(R.id.tv_service_name, "合同审核");
                helper.setImageResource(R.id.iv_service_icon, R.mipmap.htfw_icon);
                break;

            case "6": //上门服务
                helper.setText(R.id.tv_service_name, "上门服务");
                helper.setImageResource(R.id.iv_service_icon, R.mipmap.smfw_icon);

                break;
            default:
                helper.setText(R.id.tv_service_name, "");
                helper.setImageResource(R.id.iv_service_icon, R.mipmap.lsh_icon);
                break;
        }
    }
}
