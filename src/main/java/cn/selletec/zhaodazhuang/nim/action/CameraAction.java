/*
 * Captures a photo with the camera through PictureSelector and sends each returned image into the
 * current session. onClick launches the camera with compression on, under a request code wrapped
 * by makeRequestCode. onActivityResult hides the keyboard and streams the returned media through
 * RxJava at one item per second. onPicked then builds a chat room or regular image message and
 * hands it to sendMessage.
 */
package cn.selletec.zhaodazhuang.nim.action;

import android.content.Intent;

import cn.selletec.zhaodazhuang.commom.GlideEngine;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 拍摄图片的Action
 * <p/>
 */
@Deprecated
public class CameraAction extends BaseAction {
    /**
     * Raw request code: it is wrapped by makeRequestCode when the camera is launched, and
     * onActivityResult compares the incoming code against this raw value.
     */
    private static final int _request_image_code = 0;

    public CameraAction(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }

    @Override
    public void onClick() {
        int requestCode = makeRequestCode(_request_image_code);
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .cutOutQuality(80)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture produces no message.
        if (android.app.Activity.RESULT_OK != resultCode) {
            return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        if (requestCode == _request_image_code) {
            // zip pairs each picked item with a tick from a one-second interval, so at most one
            // item is emitted per second; with two items the sends happen at roughly 1 s and 2 s.
            // The stream completes once the list source runs out, because zip ends with its
            // shortest source.
            Observable.zip(Observable.fromIterable(PictureSelector.obtainMultipleResult(data)), Observable.interval(1000, TimeUnit.MILLISECONDS), new BiFunction<LocalMedia, Long, LocalMedia>() {
                @Override
                public LocalMedia apply(LocalMedia localMedia, Long aLong) throws Exception {
                    return localMedia;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.from(getActivity().getMainLooper()))
                    .subscribe(new Observer<LocalMedia>() {
                        // Set in onSubscribe so the subscription can be disposed when the stream
                        // errors or completes.
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(LocalMedia localMedia) {
                            if (null == localMedia) {
                                return;
                            }
                            // Reads the compressed path, which depends on compress(true) being set
                            // in onClick.
                            onPicked(new File(localMedia.getCompressPath()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != disposable && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (null != disposable && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });

        }
    }

    private void onPicked(File file) {
        IMMessage message = null;
        // The chat room builder takes no session type. A null container, or any session type other
        // than ChatRoom, goes to the general builder, which uses getSessionType().
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }

}
