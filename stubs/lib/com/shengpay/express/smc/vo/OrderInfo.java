// Stand-in for the Shengpay express billing client: the order handed to its client activity.
package com.shengpay.express.smc.vo;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();
    private String signMsg;

    public void setCharset(String v) { fields.put("charset", v); }
    public void setMerchantNo(String v) { fields.put("merchantNo", v); }
    public void setMerchantOrderNo(String v) { fields.put("merchantOrderNo", v); }
    public void setProductName(String v) { fields.put("productName", v); }
    public void setProductDesc(String v) { fields.put("productDesc", v); }
    public void setCurrency(String v) { fields.put("currency", v); }
    public void setAmount(String v) { fields.put("amount", v); }
    public void setRequestTime(String v) { fields.put("requestTime", v); }
    public void setOutMemberId(String v) { fields.put("outMemberId", v); }
    public void setOutMemberRegistTime(String v) { fields.put("outMemberRegistTime", v); }
    public void setOutMemberRegistIP(String v) { fields.put("outMemberRegistIP", v); }
    public void setOutMemberVerifyStatus(String v) { fields.put("outMemberVerifyStatus", v); }
    public void setOutMemberName(String v) { fields.put("outMemberName", v); }
    public void setOutMemberMobile(String v) { fields.put("outMemberMobile", v); }
    public void setNotifyUrl(String v) { fields.put("notifyUrl", v); }
    public void setUserIP(String v) { fields.put("userIP", v); }
    public void setSignType(String v) { fields.put("signType", v); }
    public void setSignMsg(String v) { signMsg = v; }

    /** The set values in order, without the signature: the text that is signed. */
    public String getSignOriginal() {
        StringBuilder sb = new StringBuilder();
        for (String v : fields.values()) {
            if (v != null) sb.append(v);
        }
        return sb.toString();
    }

    public JSONObject getOrderJson() {
        JSONObject json = new JSONObject(fields);
        try {
            json.put("signMsg", signMsg);
        } catch (Exception e) {
            // org.json never refuses a string value
        }
        return json;
    }
}
