/*
 * Describes one goods item; every field, including price and service cycle, is a string.
 */
package cn.selletec.zhaodazhuang.model;

public class GoodsBean {

    public String tId;
    public String type;
    public String goodsTitle;
    public String price;
    public String goodsIntro;
    public String goodsAvata;
    public String serviceCycle;
    public String goodsId;
}
