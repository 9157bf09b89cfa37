/*
 * Holds a message whose type code comes from the caller. It keeps the incoming JSON as raw text
 * and pulls out a service id and a service type label, while packData sends back only a re-parse
 * of the raw text.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

public class ZdzCollectAttachment extends ZdzAttachment {
    private String content;
    private String serviceType;
    private String serviceId;

    /**
     * type is passed straight through to ZdzAttachment.
     */
    public ZdzCollectAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
        serviceId = data.getString("serviceId");
        // The serviceType field is filled from the "serviceTypeStr" key, not from a "serviceType"
        // key.
        serviceType = data.getString("serviceTypeStr");
    }

    @Override
    protected JSONObject packData() {
        JSONObject jo = null;
        try {
            jo = JSONObject.parseObject(content);
        }catch (Exception e){}

        return jo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getContent() {
        return content;
    }
}
