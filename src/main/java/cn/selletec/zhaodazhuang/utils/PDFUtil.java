/*
 * Splits names out of paths and URLs at the last slash and the last dot.
 */
package cn.selletec.zhaodazhuang.utils;

/**
 * 文件名、文件类型
 */
public class PDFUtil {

    /**
     * 路径或链接的最后一段，如 ".../a/report.pdf" 得 "report.pdf"
     */
    public static String parseName(String url) {
        // With no slash, lastIndexOf gives -1 and the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 不带点的扩展名，没有扩展名时为 ""
     */
    public static String getFileType(String fileName) {
        int i = fileName.lastIndexOf(".");
        // "a.tar.gz" gives "gz"; "name." gives "".
        return i < 0 ? "" : fileName.substring(i + 1);
    }
}
