/*
 * Shows a file message as an icon, name and size, and on click opens or downloads the file.
 * bindContentView stores the attachment in msgAttachment, and onItemClick reads it, so a click
 * always acts on the message last bound to this row. onItemClick finds a DownFileInfo row keyed by
 * the attachment URL and reduces the recorded or display name to its last path segment. If a
 * record exists and that file is in the download folder, the file is opened. Otherwise the file is
 * downloaded under a free name with a progress dialog, recorded in the table and then opened.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.app.ProgressDialog;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.MyApp;
import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.FileDownLoadObserver;
import cn.selletec.zhaodazhuang.dao.DownFileInfo;
import cn.selletec.zhaodazhuang.nim.commom.FileIcons;
import cn.selletec.zhaodazhuang.utils.DownloadUtils;
import cn.selletec.zhaodazhuang.utils.DownloadFolderUtils;
import cn.selletec.zhaodazhuang.utils.FIleUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.nianlun.greendao.gen.DownFileInfoDao;

import java.io.File;

/**
 * 自定义消息
 * 文件消息展示
 */
public class MsgFileMessageViewHolder extends MsgViewHolderBase {

    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    private TextView file_size;
    private ProgressBar progressBar;
    /**
     * Reassigned on every bind; a ClassCastException is thrown if the message carries a different
     * attachment type.
     */
    private FileAttachment msgAttachment;

    public MsgFileMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        fileIcon = view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = view.findViewById(R.id.message_item_file_status_label);
        /*************************************** 自定义 文件大小 ********************************************/
        file_size = view.findViewById(R.id.file_size);
        /*************************************** 自定义 文件大小 ********************************************/
        progressBar = view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    public void bindContentView() {
        msgAttachment = (FileAttachment) message.getAttachment();
        String path = msgAttachment.getPath();
        // Only the icon and name are set here. The file size goes into file_size below.
        // fileStatusLabel is cleared, so no notice from another message stays on a reused row.
        initDisplay();
        fileStatusLabel.setText("");

        /*************************************** 自定义 文件大小 ********************************************/
        String fileSize = FileUtil.formatFileSize(msgAttachment.getSize());
        // FileUtil.formatFileSize turns the byte count into a readable size string for the custom
        // file_size view, apart from the status label.
        file_size.setText(fileSize + "");
    }

    /**
     * Puts the formatted size into the status label and hides the progress bar. bindContentView
     * writes the size into file_size instead.
     */
    private void loadImageView() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        String size = FileUtil.formatFileSize(msgAttachment.getSize());
        fileStatusLabel.setText(size + "");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_file_item_view;
    }

    /**
     * FileIcons.smallIcon picks the icon resource from the display name.
     */
    private void initDisplay() {  // 初始化文件显示
        // 图标
        int smallIcon = FileIcons.smallIcon(msgAttachment.getDisplayName());
        fileIcon.setImageResource(smallIcon);
        // 文件名
        fileNameLabel.setText(msgAttachment.getDisplayName());
    }

    /**
     * The downloaded state comes from AttachmentStore at the SDK save path, not from the
     * DownFileInfo table or the download folder that onItemClick checks.
     */
    private void updateFileStatusLabel() {
        // 下载状态
        fileStatusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtil.formatFileSize(msgAttachment.getSize()));
        sb.append("  ");
        if (AttachmentStore.isFileExist(msgAttachment.getPathForSave())) {
            sb.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            sb.append(context.getString(R.string.file_transfer_state_undownload));
        }
        fileStatusLabel.setText(sb.toString());
    }

    /**
     * 点击事件响应处理
     */
    @Override
    public void onItemClick() {
        // An empty URL means the upload has not finished, so there is nothing to download yet. The
        // notice is written into the row's status label.
        if (TextUtils.isEmpty(msgAttachment.getUrl())) {
            fileStatusLabel.setText("文件正在上传");
            return;
        }
        // greenDAO unique() returns the one matching row or null, and throws if more than one row
        // has this URL.
        DownFileInfo info = MyApp.getInstance().getDaoSession().queryBuilder(DownFileInfo.class).where(DownFileInfoDao.Properties.FileUrl.eq(msgAttachment.getUrl())).unique();
        String fileName;
        // The recorded name is preferred because it is the name actually written to disk, which
        // may carry a counter prefix such as "1_report.pdf".
        if (info != null && !StringUtil.isEmpty(info.getFileName())) {
            fileName = info.getFileName();
        } else {
            fileName = msgAttachment.getDisplayName();
        }
        // Only the last path segment is kept, so "docs/report.pdf" becomes "report.pdf" and the
        // built path stays directly inside the download folder.
        fileName = baseName(fileName);
        // For "report.pdf", i is 6 and extension is "pdf". With no dot, i is -1 and substring(0)
        // yields the whole name.
        int i = fileName.lastIndexOf(".");
        String extension = fileName.substring(i + 1, fileName.length());
        //判断本地文件
        // Only this message's own record counts: another file with the same display name is not it.
        if (info != null && FileUtils.isFileExists(new File("/storage/emulated/0/ZDZ/download/" + fileName))) {
            // FIleUtils.openFile builds an intent for the absolute path, and ActivityUtils starts
            // it.
            ActivityUtils.startActivity(FIleUtils.openFile(new File("/storage/emulated/0/ZDZ/download/" + fileName).getAbsolutePath()));
        } else {
            // A free name, as MsgViewHolderFile finds it, so another message's file is not overwritten.
            String baseFileName = fileName;
            // Each try prefixes the base name rather than the last try. If "report.pdf" and
            // "1_report.pdf" are taken, this yields "2_report.pdf".
            for (int n = 1; DownloadFolderUtils.isHaveDownload(fileName); n++) {
                fileName = n + "_" + baseFileName;
            }
            final String url = msgAttachment.getUrl();
            //下载并打开
            final ProgressDialog progressDialog = new ProgressDialog(context, R.style.CustomAlertDialog); // 进度条，在下载的时候实时更新进度
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("正在下载");
            progressDialog.setMessage("请稍候...");
            // A maximum of 100 makes the bar a percentage, which matches the value computed in
            // onProgress.
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.show();
            // The dialog cannot be dismissed by the user, so only the success or failure callbacks
            // close it.
            progressDialog.setCancelable(false);
            progressDialog.onStart();
            new DownloadUtils("https://api.service.example/mobileApi/").download(url, "/storage/emulated/0/ZDZ/download", fileName, new FileDownLoadObserver<File>() {

                @Override
                public void onDownLoadSuccess(File file) {
                    progressDialog.dismiss();
                    // file.getName() is stored because it is the name on disk after any counter
                    // prefix. The next click finds it through the URL query.
                    MyApp.getInstance().getDaoSession().insertOrReplace(new DownFileInfo(url, file.getName()));
                    ActivityUtils.startActivity(FIleUtils.openFile(file.getAbsolutePath()));
                }

                @Override
                public void onDownLoadFail(Throwable e) {
                    progressDialog.dismiss();
                    ToastUtils.showShort("下载失败，请重新下载");
                }

                @Override
                public void onProgress(int progress, long total) {
                    // progress * 1.0 forces double division. For example, 512 of 2048 gives 0.25 ×
                    // 100 = 25.
                    progressDialog.setProgress((int) ((progress * 1.0 / total) * 100));
                }
            });
        }
    }

    /**
     * A null name passes through as null. Otherwise the last path segment is returned.
     */
    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * 获取外部保存路径
     *
     * @param dirType Environment.File 目录
     */
    public String getPath(String dirType) {
        // Uses the app-specific external files directory when external storage is mounted,
        // otherwise filesDir/dirType. The directory is created if it is missing, and the chosen
        // path is logged.
        String filePath;

        // 判断 SD 卡是否挂载
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filePath = context.getExternalFilesDir(dirType).getAbsolutePath();
        } else {
            filePath = context.getFilesDir() + File.separator + dirType;
        }

        File appDir = new File(filePath);
        Log.e("测试路径", filePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return filePath;
    }
}
