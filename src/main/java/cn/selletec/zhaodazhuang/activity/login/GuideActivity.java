/*
 * Shows the guide a single time: the start button stores SP_IS_FIRST as false, opens the login
 * screen and finishes, so pressing back does not return here.
 */
package cn.selletec.zhaodazhuang.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.utils.SPUtil;

/**
 * 首次启动的引导页，看过后不再显示
 */
public class GuideActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            // Written before leaving, so the guide counts as seen as soon as the button is tapped.
            SPUtil.getInstance().putBoolean(Constant.SP_IS_FIRST, false);
            LoginActivity.start(this);
            finish();
        });
    }
}
