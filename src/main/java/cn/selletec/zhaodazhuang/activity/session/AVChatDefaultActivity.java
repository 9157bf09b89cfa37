/*
 * Screen for an outgoing audio or video call. outgoingCall stores the callee's account, display
 * name, call type and source as extras, and onCreate shows the name and wires the hang-up button.
 * Tapping hang-up passes the same four values on to AVChatKit.outgoingCall, with type and source
 * defaulting to 1 when absent, and then finishes.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;

import com.netease.nim.avchatkit.AVChatKit;

/**
 * 音视频通话：显示对方并可挂断；通话本身交给 AVChatKit
 */
public class AVChatDefaultActivity extends Activity {

    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        Intent intent = new Intent(context, AVChatDefaultActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("displayName", displayName);
        intent.putExtra("callType", callType);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avchat_default);
        // Kept final so that the click listener can read the extras later.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_name)).setText(intent.getStringExtra("displayName"));
        findViewById(R.id.btn_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未接通就挂断，由 AVChatKit 记下这次通话
                AVChatKit.outgoingCall(AVChatDefaultActivity.this, intent.getStringExtra("account"),
                        intent.getStringExtra("displayName"), intent.getIntExtra("callType", 1), intent.getIntExtra("source", 1));
                finish();
            }
        });
    }
}
