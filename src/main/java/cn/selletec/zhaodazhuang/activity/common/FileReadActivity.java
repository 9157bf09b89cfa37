/*
 * Displays a local file, whose path comes in the FILE_PATH intent extra, inside an X5
 * TbsReaderView, or passes archives and unreadable files to other apps. onCreate binds the views
 * and calls init, which sets up the toolbar, derives the file name from the path and adds the
 * reader view full-size to rootRl. If the X5 core is not ready, init starts its setup, shows a
 * toast and closes, so the file has to be opened again. Otherwise displayFile chooses a route by
 * extension. The options menu opens the path in another app or shares the file of the same name
 * from a fixed download folder.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selletec.zhaodazhuang.MyApp;
import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.core.Toolbar;
import cn.selletec.zhaodazhuang.utils.FIleUtils;
import cn.selletec.zhaodazhuang.utils.PDFUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import me.yokeyword.fragmentation.SupportActivity;

public class FileReadActivity extends SupportActivity implements TbsReaderView.ReaderCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootRl)
    RelativeLayout rootRl;
    private String fileUrl = "";
    private String fileName = "";
    private TbsReaderView mTbsReaderView;

    /**
     * start stores the path under the FILE_PATH key, which is the key init reads back.
     */
    public static void start(Context context, String fileUrl) {
        Intent intent = new Intent(context, FileReadActivity.class);
        intent.putExtra("FILE_PATH", fileUrl);
        context.startActivity(intent);
    }

    private void init() {
        fileUrl = getIntent().getStringExtra("FILE_PATH");
        toolbar.setTitle("文件详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The name, rather than the full path, supplies the type passed to preOpen and
        // downloadPlugin and the file name used for sharing.
        fileName = PDFUtil.parseName(fileUrl);
        rootRl = findViewById(R.id.rootRl);
        mTbsReaderView = new TbsReaderView(this, this);
        rootRl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (!QbSdk.isTbsCoreInited()) {
            // 内核未初始化时先初始化并关闭页面,已初始化则直接显示文件
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean arg0) {
                    // x5內核初始化完成的回调为true表示x5内核加载成功
                    Log.d("app", " onViewInitFinished is " + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            // Passes the application object rather than this activity, which finishes on the line
            // after the toast.
            QbSdk.initX5Environment(MyApp.getInstance(), cb);
            ToastUtils.showShort("腾讯内核加载中");
            finish();
        } else {
            displayFile();
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_read);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader view is stopped for every instance, including one that closed early, because
        // init builds it before checking the core.
        mTbsReaderView.onStop();
    }

    private void displayFile() {
        // Archives skip the reader and go to an external viewer through ACTION_VIEW; the .zip and
        // .rar branches differ only in their MIME type.
        if (fileUrl.endsWith(".zip")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(fileUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(this, "cn.selletec.zhaodazhuang.fileprovider", file), "application/zip");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/zip");
            }
            startActivity(intent);
            finish();
        } else if (fileUrl.endsWith(".rar")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(fileUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(this, "cn.selletec.zhaodazhuang.fileprovider", file), "application/rar");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/rar");
            }
            startActivity(intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            // Only a path containing "storage" is given to the reader as filePath; any other value
            // leaves that key unset.
            if (fileUrl.contains("storage")) {
                bundle.putString("filePath", fileUrl);
            }
            // A fixed folder under external storage is given to the reader as its temp path.
            bundle.putString("tempPath", "/storage/emulated/0/ZDZ/cache");
            // preOpen reports whether the reader can handle this file type. If it cannot, the
            // plugin download is tried, and only a false result from that call sends the file to
            // another app. When preOpen succeeds, b stays null and no external app is opened.
            Boolean bRet = mTbsReaderView.preOpen(PDFUtil.getFileType(fileName), false);
            Boolean b = null;
            if (!bRet) {
                b = mTbsReaderView.downloadPlugin(PDFUtil.getFileType(fileName));
            } else {
                mTbsReaderView.openFile(bundle);
            }
            if (b != null) if (!b) {
                startActivity(FIleUtils.openFile(fileUrl));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 and 0 are the cases that onOptionsItemSelected switches on.
        menu.add(0, 1, 0, "第三方打开").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 0, 0, "分享").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_SEND);
                // From API 23 a FileProvider URI is shared, and below that a file URI; either way
                // the file is looked up by name in the fixed download folder, not at fileUrl.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //大于等于版本23，即6.0
                    /**
                     *  getUriForFile(@NonNull Context context, @NonNull String authority, @NonNull File file)
                     *  第一个参数为上下文，第二个参数是个 authority ，第三个是共享的文件，即输入你需要共享的文件
                     *  返回一个Uri
                     */
                    Uri shareFile = FileProvider.getUriForFile(this, "cn.selletec.zhaodazhuang.fileprovider", new File("/storage/emulated/0/ZDZ/download/" + fileName));
                    intent.putExtra(Intent.EXTRA_STREAM, shareFile);
                } else {
                    //小于版本23，6.0
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("/storage/emulated/0/ZDZ/download/" + fileName)));
                }
                //添加权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //共享得是文件类型
                intent.setType("*/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "分享文件"));
                break;
            case 1:
                startActivity(FIleUtils.openFile(fileUrl));
                break;
            // The toolbar's up arrow, enabled in init, arrives as android.R.id.home and acts like
            // the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
