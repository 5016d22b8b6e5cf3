/*
 * Sends the billtransaction command with the user id, a mobile number, card type "001" and a
 * requested fg count. parseResponse first runs the base transaction parse, then copies "exchange",
 * "money" and "fgnum" from the reply into public fields, each only when its key is present, with 0
 * as the fallback.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

public final class BillTransactionRequest extends BaseTransactionRequest {

    private String mobile;
    private String uid;
    /**
     * The card type is fixed at "001" for every request of this class.
     */
    private String cardType = "001";
    private int fgNum;

    public double money;
    public int exchange;
    public int fgNumReply;

    public BillTransactionRequest(String mobile, int fgNum) {
        this.mobile = mobile;
        this.fgNum = fgNum;
        this.uid = Apis.getInstance().getUserService().getUserId();
    }

    @Override
    protected final void parseResponse() {
        // The base transaction parse runs first, before this class reads its own keys from data.
        super.parseResponse();

        if (data.containsKey("cardid")) {
            ValueParser.parseString(data.get("cardid"), "");
        }
        if (data.containsKey("exchange")) {
            exchange = ValueParser.parseInt(data.get("exchange"), 0);
        }
        if (data.containsKey("money")) {
            money = ValueParser.parseDouble(data.get("money"), 0.0);
        }
        if (data.containsKey("fgnum")) {
            fgNumReply = ValueParser.parseInt(data.get("fgnum"), 0);

        }
        if (data.containsKey("rate")) {
            if (data.get("rate") != null) {

                String[] parts = data.get("rate").toString().split(":");
                if (parts.length == 2) {
                    ValueParser.parseInt(parts[0], 0);

                    ValueParser.parseInt(parts[1], 0);

                }
            }
        }

    }

    @Override
    public final String toString() {
        // Unlike the battle requests, this body has no "a" element, only "cmd".
        StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        sb.append("<cmd>billtransaction</cmd>");
        sb.append("<uid>").append(uid).append("</uid>");
        sb.append("<mobile>").append(mobile).append("</mobile>");
        sb.append("<cardtype>").append(cardType).append("</cardtype>");
        sb.append("<fgnum>").append(fgNum).append("</fgnum>");
        sb.append("</xml>");
        return sb.toString();
    }

}
