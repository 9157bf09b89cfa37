/*
 * Scans a directory tree off the main thread for document and archive files, sorts them, and posts
 * them back to the view. getFileList shows the loading dialog, counts the request and starts a
 * thread. That thread collects files with getAllFiles, orders them with FileComparator and sends
 * the list in a Message to mHandler. mHandler delivers each list to the view and hides the dialog
 * once every pending scan has answered.
 */
package cn.selletec.zhaodazhuang.activity.common.file;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileSelectPresenter extends BasePresenter<FileSelectContract.IFileSelectView> implements FileSelectContract.IFileSelectPresenter {
    private ApiService apiService;

    /**
     * Scans started but not yet delivered. Three calls in a row raise it to 3, and the dialog
     * hides only when the third reply brings it back to 0.
     */
    int load_count = 0;

    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy() {

    }

    @Override
    protected void saveInstanceState(Bundle outState) {

    }

    /**
     * The Handler(Callback) constructor binds to the looper of the thread that builds the
     * presenter, so replies from the worker threads are handled there.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            load_count--;
            // Read back under the same "LIST" key the worker thread stores its list under.
            List<File> list = (List<File>) msg.getData().getSerializable("LIST");
            getView().getFileListSuccess(list);
            if(load_count == 0){
                getView().hideLoading();
            }
            return false;
        }
    });

    @Override
    public void getFileList(final String dirPath) {
        getView().showLoading("加载中...");
        // The count rises on the calling thread before the worker starts, so it is already
        // positive when any reply decrements it.
        load_count++;
        //在线程中，文件遍历并将指定类型的文件添加到集合中。
        new Thread(new Runnable() {
            @Override
            public void run() {
                //文件遍历
                List<File> list = getAllFiles(dirPath);
                 Collections.sort(list, new FileComparator());//排序
                if (list == null) {
                    return;
                }
                Message msg = new Message();
                msg.what =1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("LIST", (Serializable) list);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }).start();
    }
    /**
     * 将指定类型的文件添加到集合中
     */
    public static List<File> getAllFiles(String dirPath) {
        // Depth-first recursive walk. A missing path, or a directory whose listFiles returns null,
        // yields an empty list instead of an error. For example, dirPath/a.pdf and
        // dirPath/sub/b.zip are both collected, while dirPath/c.png is not.
        List<File> fileList = new ArrayList<File>();
        File baseFile = new File(dirPath);
        if (!baseFile.exists())
            return fileList;
        File[] files = baseFile.listFiles();
        if(files == null)
            return fileList;
        for (File file : files) {
            if (file.isFile() && fileFilter(file)){
                fileList.add(file);
            } else if (file.isDirectory()) {
                fileList.addAll(getAllFiles(file.getAbsolutePath()));
            }
        }
        return fileList;
    }
    /**
     * A case-sensitive suffix test on the file name, so "notes.txt" passes and "report.PDF" does
     * not.
     */
    private static Boolean fileFilter(File file){
        List<String> extention_list = new ArrayList<String>();
        extention_list.add(".txt");
        extention_list.add(".doc");
        extention_list.add(".docx");
        extention_list.add(".xls");
        extention_list.add(".xlsx");
        extention_list.add(".pdf");
        extention_list.add(".ppt");
        extention_list.add(".7z");
        extention_list.add(".rar");
        extention_list.add(".zip");
        for(int i=0;i<extention_list.size();i++){
            String extention = extention_list.get(i);
            Boolean isGood = file.getName().endsWith(extention);
            if(isGood){
                return true;
            }
        }
        return false;
    }
    static class FileComparator implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            boolean aMissing = a == null || !a.exists();
            boolean bMissing = b == null || !b.exists();
            if (aMissing && bMissing) {
                return 0;
            }
            //文件不存在的放在最前
            if (aMissing) {
                return -1;
            }
            if (bMissing) {
                return 1;
            }
            //文件日期降序排列
            long aTime = a.lastModified();
            long bTime = b.lastModified();
            // The arguments are swapped so newer files come first. If a was modified at 100 and b
            // at 200, Long.compare(200, 100) is positive, so b sorts ahead of a.
            return Long.compare(bTime, aTime);
        }
    }
}
