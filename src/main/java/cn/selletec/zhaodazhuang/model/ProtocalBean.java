/*
 * Wraps a single content string with no further fields or logic.
 */
package cn.selletec.zhaodazhuang.model;

public class ProtocalBean {

    public String content;
}
