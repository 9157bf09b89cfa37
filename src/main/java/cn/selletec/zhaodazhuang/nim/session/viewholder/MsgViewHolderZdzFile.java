/*
 * Shows a message with a ZdzFileAttachment in two modes chosen by the extension of its file URL.
 * Images appear as a Picasso thumbnail with all text hidden and open in PhotoActivity on click.
 * Other files show an icon, name and download status, and are opened or downloaded on click. This
 * works like MsgViewHolderFile, with the DownFileInfo table keyed by the file URL and files kept
 * in the fixed download folder. isImage reassigns msgAttachment each time it runs.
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
import cn.selletec.zhaodazhuang.activity.common.PhotoActivity;
import cn.selletec.zhaodazhuang.dao.DownFileInfo;
import cn.selletec.zhaodazhuang.nim.commom.FileIcons;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzFileAttachment;
import cn.selletec.zhaodazhuang.utils.DownloadFolderUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.nianlun.greendao.gen.DownFileInfoDao;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 文件消息展示
 */
public class MsgViewHolderZdzFile extends MsgViewHolderBase {

    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    private ProgressBar progressBar;
    private ZdzFileAttachment msgAttachment;

    public MsgViewHolderZdzFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The extension of the file URL is compared with equals against "jpg", "png" and "jpeg", so
     * only those exact strings count as images. A null extension counts as a file.
     */
    private Boolean isImage() {
        msgAttachment = (ZdzFileAttachment) message.getAttachment();
        String extensionName = FileUtil.getExtensionName(msgAttachment.getFileUrl());
        return extensionName != null && (extensionName.equals("jpg") || extensionName.equals("png") || extensionName.equals("jpeg"));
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
        msgAttachment = (ZdzFileAttachment) message.getAttachment();
        if (isImage()) {
            // The thumbnail replaces the file icon in fileIcon. The name, status and progress
            // views are hidden for images.
            Picasso.get().load(msgAttachment.getFileUrl()).into(fileIcon);
            fileNameLabel.setVisibility(View.GONE);
            fileStatusLabel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

        } else {
            // 图标
            int smallIcon = FileIcons.smallIcon(msgAttachment.getFileName());
            // Cancels any pending Picasso load from an image message formerly bound to this reused
            // row, so it cannot later overwrite the file icon.
            Picasso.get().cancelRequest(fileIcon);
            fileIcon.setImageResource(smallIcon);
            // 文件名
            fileNameLabel.setVisibility(View.VISIBLE);
            fileNameLabel.setText(msgAttachment.getFileName());
            // 下载状态
            updateFileStatusLabel();
        }
    }

    private void updateFileStatusLabel() {
        // 下载状态
        fileStatusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // The label is made visible before this check, so an uploading file still shows its
        // uploading notice.
        if(TextUtils.isEmpty(msgAttachment.getFileUrl())){
            fileStatusLabel.setText("文件正在上传");
            return;
        }

        // Unlike MsgViewHolderFile, the label holds only the downloaded or not-downloaded text,
        // with no size.
        StringBuilder sb = new StringBuilder();
        DownFileInfo fileInfo = MyApp.getInstance().getDaoSession().queryBuilder(DownFileInfo.class).where(DownFileInfoDao.Properties.FileUrl.eq(msgAttachment.getFileUrl())).unique();
        if (fileInfo != null) {
            sb.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            sb.append(context.getString(R.string.file_transfer_state_undownload));
        }
        fileStatusLabel.setText(sb.toString());
    }

    @Override
    public void onItemClick() {
        if (isImage()) {
            // Images open directly from their URL and never enter the download table.
            PhotoActivity.start(context, msgAttachment.getFileUrl());
        } else {
            if (TextUtils.isEmpty(msgAttachment.getFileUrl())) {
                ToastUtils.showShort("文件正在上传");
                return;
            }
            DownFileInfo fileInfo = MyApp.getInstance().getDaoSession().queryBuilder(DownFileInfo.class).where(DownFileInfoDao.Properties.FileUrl.eq(msgAttachment.getFileUrl())).unique();
            // A missing record, or a record whose file is gone from the folder, leads to a fresh
            // download.
            if (fileInfo == null || !DownloadFolderUtils.isHaveDownload(fileInfo.getFileName())) {
                //直接下载 文件
                downFile();
            } else {
                //打开
                String localPath = "/storage/emulated/0/ZDZ/download/" + fileInfo.getFileName();
                FileReadActivity.start(context, localPath);
            }
        }
    }

    /**
     * 下载文件
     */
    private void downFile() {
        // The counter prefix avoids overwriting an existing file. "plan.docx" becomes
        // "1_plan.docx", then "2_plan.docx", and so on, until a name is free.
        String baseFileName = baseName(msgAttachment.getFileName());
        String fileName = baseFileName;
        int i = 0;
        while (DownloadFolderUtils.isHaveDownload(fileName)) {
            i++;
            fileName = i + "_" + baseFileName;
        }
        final String url = msgAttachment.getFileUrl();
        DownloadFolderUtils.download(context, url, fileName, new DownloadFolderUtils.FileDownLoadListener() {
            @Override
            public void onDownLoadSuccess(File file) {
                //插入 数据库表
                DownFileInfo info = new DownFileInfo(url, file.getName());
                // Stores the URL with the on-disk name and then redraws the status from the
                // current attachment.
                MyApp.getInstance().getDaoSession().insertOrReplace(info);
                updateFileStatusLabel();
            }
        });

    }

    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

}
