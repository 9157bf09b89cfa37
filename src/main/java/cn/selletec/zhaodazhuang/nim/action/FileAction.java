/*
 * Lets the user pick a local file through FileSelectActivity and sends it as a file message to the
 * current session. onClick starts the picker under a request code wrapped by makeRequestCode.
 * onActivityResult reads the chosen path from the result Intent and passes the message to
 * sendMessage.
 */
package cn.selletec.zhaodazhuang.nim.action;

import android.content.Intent;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.file.FileSelectActivity;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * 发送文件的Action
 */
public class FileAction extends BaseAction {

    /**
     * Raw request code that onActivityResult matches against.
     */
    private static final int REQUEST_CODE_FILE = 3;

    public FileAction() {
        super(R.drawable.action_8_file, R.string.action_file);
    }

    private void chooseFile() {
        FileSelectActivity.startActivityForResult(getActivity(), makeRequestCode(REQUEST_CODE_FILE));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_FILE:
                // 选择文件
                if (data == null) {
                    break;
                }
                // The path is read under the "EXTRA_DATA_PATH" key, and the message's display name
                // is the file's last path segment.
                String filePath = data.getStringExtra("EXTRA_DATA_PATH");
                File file = new File(filePath);

                sendMessage(MessageBuilder.createFileMessage(getAccount(), getSessionType(),
                        file, file.getName()));
                break;

            default:
                break;
        }
    }

}
