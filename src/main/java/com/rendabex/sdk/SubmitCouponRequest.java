/*
 * Submits a gold-coupon transaction for the current user with a code, a prize id, a type and a
 * count, and reads back the coupon id and prize time. toString renders the constructor values as
 * the request body, and parseResponse copies "couponid" and "prizetime" as strings when present.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

public final class SubmitCouponRequest extends BaseRequest {

    private String uid;
    private String code;
    private String pzId;

    private int type;
    private int num;
    public String couponId;
    public String prizeTime;

    public SubmitCouponRequest(String code, String pzId, int type, int num) {
        this.code = code;
        this.pzId = pzId;
        this.type = type;
        this.num = num;
        // The user id is read once here; the other four values come from the caller unchanged.
        this.uid = Apis.getInstance().getUserService().getUserId();
    }

    @Override
    protected final void parseResponse() {
        // A missing key leaves couponId as it was; a present key with a null value throws from
        // toString.
        if (data.containsKey("couponid")) {// 兑奖券id
            this.couponId = data.get("couponid").toString();
        }
        if (data.containsKey("prizetime")) {
            this.prizeTime = data.get("prizetime").toString();
        }
        if (data.containsKey("cstfg")) {

            ValueParser.parseInt(data.get("cstfg").toString(), 0);
        }
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        // The command name is written directly into the body rather than kept in a field.
        sb.append("<cmd>submitgoldcoupontransv05</cmd>");
        sb.append("<uid>").append(uid).append("</uid>");
        sb.append("<code>").append(code).append("</code>");
        sb.append("<pzid>").append(pzId).append("</pzid>");
        sb.append("<type>").append(type).append("</type ><num>").append(num)
                .append("</num>");
        sb.append("</xml>");
        return sb.toString();
    }
}
