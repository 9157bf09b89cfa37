package cn.selletec.zhaodazhuang.model;

/**
 * 搜索结果点击的占位类型，不读取任何字段
 */
public class TestBean {
}
