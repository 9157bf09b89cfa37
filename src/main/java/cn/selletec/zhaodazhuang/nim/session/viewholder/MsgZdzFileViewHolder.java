/*
 * Shows a file message by its name and, on tap, opens the file from a fixed download folder,
 * downloading it first when it is not there. bindContentView keeps the attachment. onItemClick
 * reads it and stores the derived name in fileName, which getWordFileIntent also reads, so that
 * method works only after a click has set the name. During a download, a horizontal progress
 * dialog that cannot be cancelled tracks the percentage and is dismissed on success or failure.
 * getPath returns an app storage directory, creating it when missing.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.FileDownLoadObserver;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzFileAttachment;
import cn.selletec.zhaodazhuang.utils.DownloadUtils;
import cn.selletec.zhaodazhuang.utils.FIleUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.io.File;

/**
 * 文件消息
 */
public class MsgZdzFileViewHolder extends MsgViewHolderBase {

    private TextView tv_title,tv_content;
    private ZdzFileAttachment attachment;
    /**
     * Set in onItemClick from the last path segment of the attachment's file name, and null until
     * the first click.
     */
    private String fileName;

    public MsgZdzFileViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_title = view.findViewById(R.id.tv_name);
        tv_content = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {

        attachment = (ZdzFileAttachment) message.getAttachment();
        tv_content.setText(attachment.getFileName());

    }

    @Override
    public int getContentResId() {
        return R.layout.activity_chat_custom_message_file;
    }


    @Override
    public void onItemClick() {
        // getName keeps only the text after the last separator, e.g. "docs/report.doc" gives
        // "report.doc". An empty result, ".", or ".." does not name a file in the download folder,
        // so those cases end with the failure toast.
        fileName = new File(attachment.getFileName()).getName();
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            ToastUtils.showShort("下载失败，请重新下载");
            return;
        }
        // extension is the text after the last dot, e.g. "report.doc" gives "doc". With no dot, i
        // is -1 and extension is the whole name.
        int i = fileName.lastIndexOf(".");
        String extension = fileName.substring(i + 1, fileName.length());
        String absolutePath = "";
        // The download below uses this same folder and name, so a file fetched once is found here
        // on the next tap and opened without downloading again.
        File localFile = new File("/storage/emulated/0/ZDZ/download/" + fileName);
        boolean fileExists = FileUtils.isFileExists(localFile);
        if (fileExists) {
            absolutePath = localFile.getAbsolutePath();
            Intent intent = FIleUtils.openFile(absolutePath);
            ActivityUtils.startActivity(intent);
        }else{
            // A new dialog is built on each tap that needs a download. setCancelable(false) keeps
            // it on screen until one of the download callbacks dismisses it.
            ProgressDialog progressDialog = new ProgressDialog(context, R.style.CustomAlertDialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //设置风格为水平进度条
            progressDialog.setTitle("正在下载");

            progressDialog.setMessage("请稍候...");
            progressDialog.setMax(100); //设置进度条的最大值
            progressDialog.setProgress(0); //设置当前进度条的值
            progressDialog.show();  //将进度条显示出来

            progressDialog.setCancelable(false);  //禁止点击旁边，然后弹框消失
            progressDialog.onStart();

            DownloadUtils downloadUtils = new DownloadUtils("https://api.example/mobileApi/");
            // Success and failure both dismiss the dialog first. Success then opens the saved
            // file; failure shows the same toast as an unusable name.
            downloadUtils.download(attachment.getFileUrl(), "/storage/emulated/0/ZDZ/download", fileName, new FileDownLoadObserver<File>() {
                @Override
                public void onDownLoadSuccess(File file) {
                    progressDialog.dismiss();
                    Intent intent = FIleUtils.openFile(file.getAbsolutePath());
                    ActivityUtils.startActivity(intent);
                }

                @Override
                public void onDownLoadFail(Throwable throwable) {
                    progressDialog.dismiss();
                    ToastUtils.showShort("下载失败，请重新下载");

                }

                @Override
                public void onProgress(int progress, long total) {
                    // Progress becomes a percentage of total, e.g. 512 of 2048 gives 0.25 * 100 =
                    // 25. Multiplying by 1.0 first makes the division floating point; with int and
                    // long operands it would stay 0 until the download finished.
                    progressDialog.setProgress((int) (progress * 1.0 / total * 100));

                }
            });
        }
    }

    /**
     * Returns the app-specific directory for path: on external storage when its state is "mounted"
     * (Environment.MEDIA_MOUNTED), otherwise under the internal files directory. It creates the
     * directory with mkdirs if it does not exist.
     */
    public String getPath(String path) {
        String temp;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            // 获取外部存储应用目录
            temp = context.getExternalFilesDir(path).getAbsolutePath();
        } else {
            // 获取内部存储应用目录
            temp = context.getFilesDir() + File.separator + path;
        }
        File file = new File(temp);
        if (!file.exists()) {
            file.mkdirs();
        }
        return temp;
    }


    // 用可打开word文件的应用打开该文件
    public void getWordFileIntent(String path) {
        // Looks up fileName inside path, so it relies on a name set by an earlier click. If the
        // file is missing, nothing happens.
        File file = new File(path, fileName);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri data = FileProvider.getUriForFile(context, "cn.selletec.zhaodazhuang.fileprovider", file);
                intent.setDataAndType(data, "application/msword");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/msword");
            }
            ActivityUtils.startActivity(intent);
        }

    }
}
