/*
 * Opens MapActivity for the current session, passing the account and the session type's numeric
 * value. The action holds no state and sends nothing itself.
 */
package cn.selletec.zhaodazhuang.nim.action;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.MapActivity;

import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * 地点Action
 * <p/>
 */
public class LocationAction extends BaseAction {
    private static final String TAG = "LocationAction";

    public LocationAction() {
        super(R.drawable.action_11_location, R.string.input_panel_location);
    }

    @Override
    public void onClick() {
        MapActivity.start(getActivity(), getAccount(), getSessionType().getValue());
    }
}
