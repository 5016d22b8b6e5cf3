/*
 * Requests getbattlelistmorev03 for the current user and unpacks the reply into win and flee
 * counters, a prop list and up to four invite lists. parseResponse reads the four counters first,
 * then each optional list key in a fixed order. parseBattles is shared by the four invite keys and
 * uses the key's own text to choose fromSelf and the extra fields to read. A list field is created
 * only when its key appears, so an absent key leaves it null.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BattleListMoreRequest extends BaseRequest {

    private String uid;


    public int myWins;
    public int myFlees;
    public int rivalWins;
    public int rivalFlees;
    public List props;
    public List invitesLevel1;
    public List byInvitesLevel1;
    public List invitesLevel2;
    public List byInvitesLevel2;

    public BattleListMoreRequest() {
        uid = Apis.getInstance().getUserService().getUserId();
    }

    /**
     * Appends one BattleInvite per "i"-prefixed entry of the sub-map under key; the caller must
     * create the list first. The key text sets fromSelf: no "by" sets it true, an "l1" prefix then
     * sets it true again and reads "nm", and an "l2" prefix sets it false. Example: "l2inv" is set
     * true by the first check, then false by the l2 branch; "l1byinv" skips the first check but
     * the l1 branch sets it true.
     */
    private void parseBattles(String key, List battles) {
        HashMap arrayInfo = (HashMap) data.get(key);
        int len = Integer.parseInt(arrayInfo.get("ac").toString());
        if (len > 0) {
            for (Iterator i = arrayInfo.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                String name = (String) entry.getKey();
                if (name.startsWith("i")) {
                    HashMap value = (HashMap) entry.getValue();
                    BattleInvite invite = new BattleInvite();
                    invite.battleId = (String) value.get("bid");
                    invite.winLoss = (String) value.get("wl");
                    Integer.parseInt((String) value.get("selffg"));
                    if (key.indexOf("by") == -1) {
                        invite.fromSelf = true;
                    }
                    if (key.startsWith("l1")) {
                        invite.fromSelf = true;
                        invite.name = (String) value.get("nm");
                        value.get("sex");
                    } else if (key.startsWith("l2")) {
                        invite.fromSelf = false;
                        value.get("t");
                    }
                    battles.add(invite);
                }
            }
        }
    }

    @Override
    protected final void parseResponse() {
        // The four counters are required: a missing key throws from toString before any list is
        // parsed, and a non-numeric value throws NumberFormatException.
        myWins = Integer.parseInt(data.get("w1").toString());
        myFlees = Integer.parseInt(data.get("f1").toString());
        rivalWins = Integer.parseInt(data.get("w2").toString());
        rivalFlees = Integer.parseInt(data.get("f2").toString());

        if (data.containsKey("lp")) {
            HashMap arrayInfo = (HashMap) data.get("lp");
            int len = Integer.parseInt(arrayInfo.get("ac").toString());

            // props is created only for a positive count, so an "lp" map with a count of 0 leaves
            // props null rather than empty.
            if (len > 0) {
                props = new ArrayList();
                for (Iterator i = arrayInfo.entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    String key = (String) entry.getKey();
                    if (key.startsWith("i")) {
                        HashMap value = (HashMap) entry.getValue();
                        BattleProp prop = new BattleProp();
                        // Entries are BattleProp objects holding the raw "nm", "tm" and "img"
                        // strings; a missing key gives null.
                        prop.name = (String) value.get("nm");

                        prop.time = (String) value.get("tm");
                        prop.image = (String) value.get("img");
                        props.add(prop);
                    }
                }
            }
        }
        // Each invite list gets its own new ArrayList before parseBattles fills it, since
        // parseBattles only appends.
        if (data.containsKey("l1inv")) {
            invitesLevel1 = new ArrayList();
            parseBattles("l1inv", invitesLevel1);
        }
        if (data.containsKey("l1byinv")) {
            byInvitesLevel1 = new ArrayList();
            parseBattles("l1byinv", byInvitesLevel1);
        }
        if (data.containsKey("l2inv")) {
            invitesLevel2 = new ArrayList();
            parseBattles("l2inv", invitesLevel2);
        }
        if (data.containsKey("l2byinv")) {
            byInvitesLevel2 = new ArrayList();
            parseBattles("l2byinv", byInvitesLevel2);
        }
    }

    @Override
    public final String toString() {
        // The request body carries only the command and the user id; the reply alone selects what
        // the lists contain.
        StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        sb.append("<a>").append("getbattlelistmorev03").append("</a>");
        sb.append("<cmd>").append("getbattlelistmorev03").append("</cmd>");
        sb.append("<uid>").append(uid).append("</uid>");
        sb.append("</xml>");
        return sb.toString();
    }
}
