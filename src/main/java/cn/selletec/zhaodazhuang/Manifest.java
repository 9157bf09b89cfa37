/*
 * Holds the full names of two custom permissions as string constants, so code can refer to them
 * without retyping them.
 */
package cn.selletec.zhaodazhuang;

/**
 * 记录manifest中一些权限
 */

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "cn.selletec.zhaodazhuang.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "cn.selletec.zhaodazhuang.permission.RECEIVE_MSG";
    }
}
