/*
 * Chat-panel action that opens a single-choice video picker with a camera option. When a result
 * comes back, each chosen video is sent as a NIM video message to the current session.
 */
package cn.selletec.zhaodazhuang.nim.action;

import android.app.Activity;
import android.content.Intent;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.GlideEngine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * 视频Action：从相册选或拍一段视频发送
 */
public class VideoAction extends BaseAction {

    /**
     * Request code for the picker; results that arrive with any other code are ignored.
     */
    private static final int REQUEST_CODE_VIDEO = 6;

    public VideoAction() {
        super(R.drawable.action_6_video, R.string.action_video);
    }

    @Override
    public void onClick() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(makeRequestCode(REQUEST_CODE_VIDEO));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results for other request codes return without sending anything.
        if (Activity.RESULT_OK != resultCode || requestCode != REQUEST_CODE_VIDEO) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // realPath is the file path; path may be a content uri on Android Q and later.
            File file = new File(media.getRealPath());
            // Duration, width and height come from the picker's media entry, and the file name
            // becomes the message's display name.
            sendMessage(MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file,
                    media.getDuration(), media.getWidth(), media.getHeight(), file.getName()));
        }
    }
}
