/*
 * Wraps a single boolean result, which is false until it is set.
 */
package cn.selletec.zhaodazhuang.model;

public class CheckExistBean {

    public boolean data;
}
