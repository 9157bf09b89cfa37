/*
 * Holds banner strings in a list that starts empty rather than null.
 */
package cn.selletec.zhaodazhuang.model;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {
    public List<String> banner = new ArrayList<>();
}
