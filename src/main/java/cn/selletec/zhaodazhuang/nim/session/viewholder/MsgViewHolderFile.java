/*
 * Shows a file message with its icon, name and a status of size plus a downloaded or
 * not-downloaded text. The status depends only on whether a DownFileInfo row exists for the
 * attachment URL. On click, a recorded file still in the download folder opens in
 * FileReadActivity. Otherwise it is downloaded under a free name through DownloadFolderUtils,
 * recorded and the label refreshed. msgAttachment is set on bind and read by both the click and
 * the download callback.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.MyApp;
import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.FileReadActivity;
import cn.selletec.zhaodazhuang.dao.DownFileInfo;
import cn.selletec.zhaodazhuang.utils.DownloadFolderUtils;
import cn.selletec.zhaodazhuang.utils.FileIcons;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.nianlun.greendao.gen.DownFileInfoDao;

import java.io.File;

/**
 * 文件消息展示
 */
public class MsgViewHolderFile extends MsgViewHolderBase {

    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    private ProgressBar progressBar;
    /**
     * Holds the attachment of the message last bound to this row.
     */
    private FileAttachment msgAttachment;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    public void inflateContentView() {
        fileIcon = view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = view.findViewById(R.id.message_item_file_status_label);
        progressBar = view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    public void bindContentView() {
        msgAttachment = (FileAttachment) message.getAttachment();
        initDisplay();
    }

    /**
     * Shows only the formatted size in the status label and hides the progress bar.
     */
    private void loadImageView() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        String size = FileUtil.formatFileSize(msgAttachment.getSize());
        fileStatusLabel.setText(size + "");
        progressBar.setVisibility(View.GONE);
    }

    private void initDisplay() {  // 初始化文件显示
        // 图标
        int smallIcon = FileIcons.smallIcon(msgAttachment.getDisplayName());
        fileIcon.setImageResource(smallIcon);
        // 文件名
        fileNameLabel.setText(msgAttachment.getDisplayName());
        // 文件大小
        updateFileStatusLabel();
    }

    private void updateFileStatusLabel() {
        // Returns before any visibility is set, so the label and progress bar keep the visibility
        // they already had.
        if (TextUtils.isEmpty(msgAttachment.getUrl())) {
            fileStatusLabel.setText("文件正在上传");
            return;
        }
        // 下载状态
        fileStatusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtil.formatFileSize(msgAttachment.getSize()));
        sb.append("  ");
        // Only the table row is checked here. onItemClick also checks that the recorded file is
        // still in the folder.
        DownFileInfo fileInfo = MyApp.getInstance().getDaoSession().queryBuilder(DownFileInfo.class).where(DownFileInfoDao.Properties.FileUrl.eq(msgAttachment.getUrl())).unique();
        if (fileInfo != null) {
            sb.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            sb.append(context.getString(R.string.file_transfer_state_undownload));
        }
        fileStatusLabel.setText(sb.toString());
    }

    @Override
    public void onItemClick() {
        if (TextUtils.isEmpty(msgAttachment.getUrl())) {
            ToastUtils.showShort("文件正在上传");
            return;
        }
        DownFileInfo fileInfo = MyApp.getInstance().getDaoSession().queryBuilder(DownFileInfo.class).where(DownFileInfoDao.Properties.FileUrl.eq(msgAttachment.getUrl())).unique();
        // A record whose file is no longer in the folder is treated as not downloaded, so the file
        // is fetched again.
        if (fileInfo == null || !DownloadFolderUtils.isHaveDownload(fileInfo.getFileName())) {
            //直接下载 文件
            downFile();
        } else {
            //打开
            String localPath = "/storage/emulated/0/ZDZ/download/" + fileInfo.getFileName();
            // The path is the fixed download folder plus the recorded name, which may include a
            // counter prefix.
            FileReadActivity.start(context, localPath);
        }
    }

    /**
     * 下载文件
     */
    private void downFile() {
        String displayName = baseName(msgAttachment.getDisplayName());
        String fileName = displayName;
        // Each try prefixes the base name. If "a.pdf" and "1_a.pdf" exist, the loop ends with
        // "2_a.pdf".
        int i = 0;
        while (DownloadFolderUtils.isHaveDownload(fileName)) {
            i++;
            fileName = i + "_" + displayName;
        }

        final String url = msgAttachment.getUrl();
        // Only success is handled. The URL and the on-disk name are stored so later binds and
        // clicks find the file.
        DownloadFolderUtils.download(context, url, fileName, new DownloadFolderUtils.FileDownLoadListener() {
            @Override
            public void onDownLoadSuccess(File file) {
                //插入 数据库表
                DownFileInfo info = new DownFileInfo(url, file.getName());
                MyApp.getInstance().getDaoSession().insertOrReplace(info);
                // Refreshes the label from msgAttachment as it is now. If the row has been rebound
                // to another message meanwhile, that message's state is shown.
                updateFileStatusLabel();
            }
        });

    }

    /**
     * A null name passes through as null. Otherwise the last path segment is returned.
     */
    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * Bubble drawables for the left and right message sides.
     */
    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }
}
