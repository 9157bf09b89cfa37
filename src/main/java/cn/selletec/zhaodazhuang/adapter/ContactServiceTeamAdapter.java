/*
 * Binds one member row: avatar, name and identity text. Contacts other than the signed-in account
 * also get an online-state label read from the NIM online state provider. Picasso loads avatars
 * asynchronously into the row's ImageView.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.model.ContactBean;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.squareup.picasso.Picasso;

public class ContactServiceTeamAdapter extends BaseQuickAdapter<ContactBean.FriendGroups.Friend, BaseViewHolder> {

    public ContactServiceTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.FriendGroups.Friend item) {
        // The avatar loads only when a URL is present; otherwise the default avatar is shown.
        if (!TextUtils.isEmpty(item.friendAvata)) {
            Picasso.get().load(item.friendAvata).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            Picasso.get().load(R.mipmap.icon_mo_2).placeholder(R.mipmap.icon_mo_2).into((ImageView) helper.getView(R.id.iv_icon));
        }
        // The signed-in account is read from SPUtil under "imAccount". Rows with that accid, and
        // rows whose type is not 1, hide the state label. A null state is shown as an empty
        // string.
        String myAccount = SPUtil.getInstance().getString("imAccount");
        if(item.type == 1&&!myAccount.equals(item.accid)){
            String state = NimUIKitImpl.getOnlineStateContentProvider().getSimpleDisplay(item.accid);
            helper.setText(R.id.tv_online_state,state == null? "":state);
            helper.setVisible(R.id.tv_online_state,true);
        }else{
            helper.setVisible(R.id.tv_online_state,false);
        }

        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_desc, item.identity);
    }
}
