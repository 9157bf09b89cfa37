/*
 * Pairs the view and presenter roles of the file picker: the presenter scans a directory and hands
 * the files back through getFileListSuccess.
 */
package cn.selletec.zhaodazhuang.activity.common.file;

import cn.selletec.zhaodazhuang.core.IBaseView;

import java.io.File;
import java.util.List;

public class FileSelectContract {

    interface IFileSelectView extends IBaseView {
        void getFileListSuccess(List<File> list);
    }

    interface IFileSelectPresenter {
        void getFileList(String dirPath);
    }
}
