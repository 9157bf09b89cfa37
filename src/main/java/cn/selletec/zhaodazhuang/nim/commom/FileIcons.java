/*
 * Passes the file name straight through, and whatever utils.FileIcons.smallIcon returns for it
 * comes back unchanged.
 */
package cn.selletec.zhaodazhuang.nim.commom;

/**
 * Same icons as utils.FileIcons.
 */
public class FileIcons {

    public static int smallIcon(String fileName) {
        return cn.selletec.zhaodazhuang.utils.FileIcons.smallIcon(fileName);
    }
}
