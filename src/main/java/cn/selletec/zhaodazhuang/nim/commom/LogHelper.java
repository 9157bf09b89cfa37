/*
 * Ensures a log directory named log exists directly under the IM root files path, creating it when
 * it is absent.
 */
package cn.selletec.zhaodazhuang.nim.commom;

import cn.selletec.zhaodazhuang.nim.config.ZdzImContants;

import com.blankj.utilcode.util.FileUtils;

/**
 * 音视频模块的日志目录
 */
public class LogHelper {

    public static void init() {
        FileUtils.createOrExistsDir(ZdzImContants.root_files_path + "log");
    }
}
