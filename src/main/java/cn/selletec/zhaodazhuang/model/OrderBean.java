/*
 * Holds one order with its goods, insurance and payment details and a nested stock list. Four
 * getters format the insurance start and end times as yyyy-MM-dd dates. Most fields are strings,
 * but those four times are nullable Long epoch milliseconds.
 */
package cn.selletec.zhaodazhuang.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderBean {

    public String orderCode;
    public String tid;
    public String createDate;
    public String price;
    public String endTime;
    public String insureType;
    public String insureTypeName;
    /**
     * Boxed Long, so a missing value stays null, and each formatting getter below checks for null
     * first.
     */
    public Long insureValidS;
    public Long insureValidE;
    public Long insureAwaitS;
    public Long insureAwaitE;
    public String goodsId;
    public String goodsTitle;
    public String goodsIntro;
    public String goods_avata;
    public String isInsure;
    public String orderType;
    public String orderId;
    public String orderTime;
    public String cancelTime;
    public String payType;

    public String payTime;
    public String startTime;
    public List<DataBean> stockList;

    /**
     * One stock line; balance and used are ints that default to 0.
     */
    public static class DataBean {

        public String name;
        public String stock;
        public int balance;
        public int used;
    }

    /**
     * Returns an empty string for null; otherwise it formats the milliseconds in the default time
     * zone, so 0 gives 1970-01-01 when that zone is UTC, and any exception during formatting also
     * yields the empty string.
     */
    public String getInsureAwaitSStr() {
        if (insureAwaitS == null) return "";
        String str = "";
        try {

            str = TimeUtils.millis2String(insureAwaitS, new SimpleDateFormat("yyyy-MM-dd"));
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * Uses the same null check and formatting as above, applied to insureAwaitE.
     */
    public String getInsureAwaitEStr() {
        if (insureAwaitE == null) return "";
        String str = "";
        try {
            str = TimeUtils.millis2String(insureAwaitE, new SimpleDateFormat("yyyy-MM-dd"));
        } catch (Exception e) {
        }
        return str;
    }

    public String getInsureValidSStr() {
        if (insureValidS == null) return "";
        String str = "";
        try {

            str = TimeUtils.millis2String(insureValidS, new SimpleDateFormat("yyyy-MM-dd"));
        } catch (Exception e) {
        }
        return str;
    }

    public String getInsureValidEStr() {
        if (insureValidE == null) return "";
        String str = "";
        try {
            str = TimeUtils.millis2String(insureValidE, new SimpleDateFormat("yyyy-MM-dd"));
        } catch (Exception e) {
        }
        return str;
    }
}
