/*
 * Sticker attachment that carries a catalog name and a chartlet name under custom type 3.
 * parseData and packData read and write the same two keys inside the data object of the envelope.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴图消息
 */
public class StickerAttachment extends ZdzAttachment {
    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        // Type 3 has to match the case in ZdzAttachParser that builds this class, or a sent
        // sticker would be parsed as another type.
        super(3);
    }

    public StickerAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.getString("catalog");
        chartlet = data.getString("chartlet");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("catalog", catalog);
        data.put("chartlet", chartlet);
        return data;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
