/*
 * Maps a file name to one of eight small icon drawables by its extension, matched in lowercase
 * through a string switch.
 */
package cn.selletec.zhaodazhuang.utils;

import cn.selletec.zhaodazhuang.R;

/**
 * 按文件扩展名取文件小图标
 */
public class FileIcons {

    public static int smallIcon(String fileName) {
        // No extension (or a null name) gets the unknown icon.
        String ext = fileName == null ? "" : PDFUtil.getFileType(fileName).toLowerCase();
        // Matching happens after lowercasing, so "A.DOCX" gives the doc icon. Only the last
        // extension counts: "archive.tar.gz" gives "gz" and falls to the default.
        switch (ext) {
            case "doc":
            case "docx":
                return R.drawable.file_ic_doc;
            case "xls":
            case "xlsx":
                return R.drawable.file_ic_xls;
            case "ppt":
            case "pptx":
                return R.drawable.file_ic_ppt;
            case "pdf":
                return R.drawable.file_ic_pdf;
            case "txt":
                return R.drawable.file_ic_txt;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.file_ic_zip;
            // Only jpg, jpeg and png get the image icon; gif, webp and other image types do not.
            case "jpg":
            case "jpeg":
            case "png":
                return R.drawable.file_ic_img;
            default:
                return R.drawable.file_ic_unknown;
        }
    }
}
