/*
 * Sends the resetcardpassword command for the current user and a mobile number, with the card type
 * fixed at "001". The command name is held in a field and written into the body by toString.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

public final class ResetCardPasswordRequest extends BaseRequest {

    private String mobile;
    private String uid;
    private String cardType = "001";
    private String command = "resetcardpassword";

    /**
     * The user id is read once at construction and reused by toString.
     */
    public ResetCardPasswordRequest(String mobile) {
        this.mobile = mobile;
        this.uid = Apis.getInstance().getUserService().getUserId();
    }

    @Override
    protected final void parseResponse() {

        if (data.containsKey("cardid")) {
            ValueParser.parseString(data.get("cardid"), "");
        }

        if (data.containsKey("pwd")) {
            ValueParser.parseString(data.get("pwd"), "");
        }
    }

    @Override
    public final String toString() {
        // The body carries the command, user id, mobile number and card type.
        StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        sb.append("<cmd>").append(command).append("</cmd>");
        sb.append("<uid>").append(uid).append("</uid>");
        sb.append("<mobile>").append(mobile).append("</mobile>");
        sb.append("<cardtype>").append(cardType).append("</cardtype>");
        sb.append("</xml>");
        return sb.toString();
    }

}
