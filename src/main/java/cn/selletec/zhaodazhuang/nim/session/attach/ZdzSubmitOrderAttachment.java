/*
 * Carries an order-submission message under type code 10. Unlike its sibling attachments, packData
 * builds the outgoing JSON from the individual fields instead of from raw text, so values given to
 * the five-argument constructor are what get sent. parseData reads the same five keys back and
 * also keeps the whole body as text.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

public class ZdzSubmitOrderAttachment extends ZdzAttachment{
    public ZdzSubmitOrderAttachment() {
        super(10);
    }

    public ZdzSubmitOrderAttachment( String serviceTypeStr,String serviceId,String serviceType,String desc,String isScrect) {
        // Calls the no-argument constructor so the type code 10 is set before the fields are
        // filled.
        this();
        this.serviceTypeStr = serviceTypeStr;
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        this.desc = desc;
        this.isScrect = isScrect;

    }
    private String content;
    private String serviceTypeStr;
    private String serviceId;
    private String serviceType;
    private String desc;
    private String isScrect;
    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
        serviceId = data.getString("serviceId");
        serviceType = data.getString("serviceType");
        serviceTypeStr = data.getString("serviceTypeStr");
        // desc maps to the "content" key and is written back under that key in packData, so
        // content and desc hold different things.
        desc = data.getString("content");
        // The "secret" key maps to isScrect in both directions.
        isScrect = data.getString("secret");
    }

    @Override
    protected JSONObject packData() {
        // Each of the five keys is written even when its field is null; the content field is not
        // included.
        JSONObject jo = new JSONObject();
        jo.put("serviceId",serviceId);
        jo.put("serviceType",serviceType);
        jo.put("serviceTypeStr",serviceTypeStr);
        jo.put("content",desc);
        jo.put("secret",isScrect);

        return jo;
    }

    public String getIsScrect() {
        return isScrect;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeStr() {
        return serviceTypeStr;
    }

    /**
     * Returns null for an instance built with the five-argument constructor until parseData has
     * run.
     */
    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }
}
