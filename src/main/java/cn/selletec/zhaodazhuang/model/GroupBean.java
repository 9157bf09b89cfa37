/*
 * Keeps a group's tid and name private behind getters; toString returns the name, which may be
 * null.
 */
package cn.selletec.zhaodazhuang.model;

public class GroupBean {

    private String tid;
    private String name;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
