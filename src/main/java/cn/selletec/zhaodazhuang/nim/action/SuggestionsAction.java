/*
 * Deprecated action that opens SuggestionsActivity with no extras on click; the icon and title
 * come from the constructor, and no session data is passed along.
 */
package cn.selletec.zhaodazhuang.nim.action;

import cn.selletec.zhaodazhuang.activity.SuggestionsActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * @Module: SuggestionsAction
 * <p>
 * Description: 成员投诉的操作
 */
@Deprecated
public class SuggestionsAction extends BaseAction {
    public SuggestionsAction(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }

    @Override
    public void onClick() {
        ActivityUtils.startActivity(SuggestionsActivity.class);
    }
}
