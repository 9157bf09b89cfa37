/*
 * Appends text lines to per-name log files under Constant.log_path. The singleton's constructor
 * makes sure the directory exists, and each write call opens <fileName>.txt in append mode, adds
 * the data and a newline, and closes the file again.
 */
package cn.selletec.zhaodazhuang.utils;

import cn.selletec.zhaodazhuang.commom.Constant;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 日志写入到文件工具类
 */
public class WriteLogUts {

    private WriteLogUts() {
        // 最多尝试三次创建日志目录
        int count = 0;
        // count++ tests the old value, so the checks run with 0, 1 and 2, and the loop ends at the
        // first success.
        while (count++ <= 2) {
            if (FileUtils.createOrExistsDir(Constant.log_path)) {
                break;
            }
        }
    }

    public static WriteLogUts getInstance() {
        return SingleUts.uts;
    }


    /**
     * 写入日志
     */
    public void write(String fileName, String data) {
        try {
            File file = new File(Constant.log_path, String.format("%s.txt", fileName));
            FileWriter fileWriter = null;
            // If the file can neither be found nor created, fileWriter stays null and the call
            // returns without writing.
            if (FileUtils.createOrExistsFile(file)) {
                fileWriter = new FileWriter(file, true);
            }
            if (fileWriter == null) return;
            PrintWriter writer = new PrintWriter(fileWriter);
            writer.write(data);
            writer.write("\n");
            writer.flush();
            fileWriter.flush();
            writer.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static class SingleUts {
        private static WriteLogUts uts = new WriteLogUts();
    }

}
