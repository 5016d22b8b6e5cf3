/*
 * Requests getmycouponinfov05 for the current user and stores the coupons in the shared
 * Apis.MYSELF object rather than on the request. parseResponse fills goldCoupons from "pli" and,
 * through parseCoupons, standardCoupons from "stadapz". Each entry becomes a BattleRecordInfo with
 * the coupon id in name and the "ispz" value in wins. A list is replaced only when its key is
 * present, so a missing key keeps the previous list on Apis.MYSELF.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MyCouponInfoRequest extends BaseRequest {

    private String userId;

   

    public MyCouponInfoRequest() {
        userId = Apis.getInstance().getUserService().getUserId();
    }

    /**
     * Fills Apis.MYSELF.standardCoupons. This reply uses "aic" for the count and "lu" as the entry
     * prefix, unlike the "ac" and "i" layout of the battle replies.
     */
    private void parseCoupons(String which) {
        BattleRecordInfo rr;

        HashMap arrayInfo = (HashMap) data.get(which);
        // "aic" must be present in the sub-map, or toString on null throws before the list is
        // replaced.
        int aic = ValueParser.parseInt(arrayInfo.get("aic").toString(), 0);

        // Each parse replaces the old list, so a count of 0 or less leaves it empty.
        Apis.MYSELF.standardCoupons = new ArrayList();
        if (aic > 0) {
            for (Iterator i = arrayInfo.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                String key = (String) entry.getKey();
                if (key.startsWith("lu")) {
                    HashMap relationInfo = (HashMap) entry.getValue();
                    rr = new BattleRecordInfo();
                    // BattleRecordInfo is reused as a coupon record: name holds "coponid", and
                    // wins below holds "ispz" with 0 as the fallback.
                    rr.name = (String) relationInfo.get("coponid");

                    ValueParser.parseInt(relationInfo.get("pztype"), 0);

                    rr.wins = ValueParser.parseInt(relationInfo.get("ispz"), 0);
                    Apis.MYSELF.standardCoupons.add(rr);
                }
            }
        }
    }

    @Override
    protected final void parseResponse() {

        // Both "pli" (into goldCoupons) and "stadapz" (into standardCoupons) are optional and are handled
        // independently.
        if (data.containsKey("pli")) {
            int len;
            HashMap arrayInfo = (HashMap) data.get("pli");
            len = ValueParser.parseInt(arrayInfo.get("aic").toString(), 0);
            // The list is replaced before the count check, so a count of 0 leaves an empty list,
            // not null, unlike the battle replies.
            Apis.MYSELF.goldCoupons = new ArrayList();
            if (len > 0) {
                Iterator i = arrayInfo.entrySet().iterator();
                for (; i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    String key = (String) entry.getKey();
                    // Entries use the "lu" prefix, so the "aic" count key is skipped.
                    if (key.startsWith("lu")) {
                        HashMap relationInfo = (HashMap) entry.getValue();
                        BattleRecordInfo rr = new BattleRecordInfo();
                        rr.name = (String) relationInfo.get("coponid");
                        ValueParser.parseInt(relationInfo.get("pztype"), 0);

                        rr.wins = ValueParser
                                .parseInt(relationInfo.get("ispz"), 0);
                        Apis.MYSELF.goldCoupons.add(rr);
                    }

                }
            }
        }
        if (data.containsKey("stadapz")) {
            parseCoupons("stadapz");
        }
    }

    @Override
    public final String toString() {
         // The body carries only the command and the user id.
         StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        sb.append("<cmd>").append("getmycouponinfov05").append("</cmd>");
        sb.append("<uid>").append(userId).append("</uid>");
        sb.append("</xml>");
        return sb.toString();
    }
}
