/*
 * Binds one contact group per row: a title, a nested list of its members, an optional add row and
 * a member counter. Every bind reuses one shared divider decoration but builds a fresh
 * ContactServiceTeamAdapter for the nested RecyclerView and feeds it the group's lists. A tap on a
 * member opens contact detail or a team chat session, depending on the member's type. Taps on
 * rl_add go to the outer adapter's child click listener.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.contact.ContactDetailActivity;
import cn.selletec.zhaodazhuang.model.ContactBean;
import cn.selletec.zhaodazhuang.nim.session.ChatRoomSessionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContactMyEnterpriseAdapter extends BaseQuickAdapter<ContactBean.FriendGroups, BaseViewHolder> {
    private Context context;
    private RecyclerView item_contact_list;
    private ContactServiceTeamAdapter memberAdapter;
    private DividerItemDecoration itemDecoration;


    public ContactMyEnterpriseAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.FriendGroups item) {
        helper.setText(R.id.tv_name, item.friendGroupName);

        item_contact_list = helper.getView(R.id.my_enterprise_contact_list_view);
        // The decoration is created once and shared by every row; removing it before adding keeps
        // a reused nested list from stacking a second divider.
        if (itemDecoration == null) {
            itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        } else {
            item_contact_list.removeItemDecoration(itemDecoration);
        }
        //Divider
        item_contact_list.addItemDecoration(itemDecoration);
        item_contact_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        memberAdapter = new ContactServiceTeamAdapter(R.layout.fragment_contact_item_view);
        item_contact_list.setAdapter(memberAdapter);
        memberAdapter.setNewData(item.lists);

        // Slots left under a cap of three members. With 1 member, count is 2, so the counter shows
        // 1 and 2 and the add row can appear. With 3 or more members, count is 0 or negative and
        // both are hidden.
        int count = 3 - item.lists.size();
        helper.setVisible(R.id.rl_add, "1".equals(item.myIdentity)&&item.isMember&&count>0);
        helper.setVisible(R.id.rl_number, "1".equals(item.groupType)&&item.isMember);
        helper.addOnClickListener(R.id.rl_add);

        if (count > 0) {
            helper.setVisible(R.id.tv_enterprise_contact_num,true);

            helper.setText(R.id.tv_enterprise_contact_num,
                    String.format(mContext.getString(R.string.total_add), item.lists.size() + "", count + ""));
        }else {
            helper.setVisible(R.id.tv_enterprise_contact_num,false);
        }
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContactBean.FriendGroups.Friend friend = (ContactBean.FriendGroups.Friend) adapter.getItem(position);
                /**
                 * 群聊接口
                 */
                if (friend.type == 1) {
                    ContactDetailActivity.start(context, friend.accid);
                } else {
                    ChatRoomSessionHelper.startTeamSession(mContext, friend.accid);
                }
            }
        });

    }
}
