/*
 * Holds one law article with its content and images, plus a nested list of summary entries;
 * lawTime is a long, unlike most fields.
 */
package cn.selletec.zhaodazhuang.model;

import java.util.ArrayList;
import java.util.List;

public class LawBean {

    public String lawTitle;
    public String lawOtherTitle;
    public String abstracts;
    public String redirection;
    public String redirectionUrl;
    public String lawContent;
    public ArrayList<String> imgList;
    public List<DataBean> lawList;
    public long lawTime;
    public String lawAvata;
    public String lawId;
    public String author;

    /**
     * Summary entry in lawList; it repeats many article fields and adds category and intro text,
     * but has no content or images.
     */
    public static class DataBean {

        public String lawId;
        public String legalIntro;
        public String lawTitle;
        public String lawOtherTitle;
        public long lawTime;
        public String abstracts;
        public String lawCategory;
        public String lawAvata;
        public String lawIntro;
        public String redirection;
        public String redirectionUrl;
    }
}
