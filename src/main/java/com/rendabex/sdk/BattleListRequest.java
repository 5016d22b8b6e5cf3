/*
 * Requests getbattlelistv03 for the current user and unpacks the reply into a list of pending
 * battles, a sorted friends list and a token. parseResponse does nothing when the reply map is
 * empty; otherwise it pushes the "fee" value to the charge service, then reads "invl1" and "invl2"
 * through parseInvites, which shares the invites list between them, and then "lu" and "utk". List
 * fields stay null when their key is absent or its count is not positive.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BattleListRequest extends BaseRequest {

    private String userId;
    public List invites;
    /**
     * Holds "utk" from the last reply that carried it; a reply without it keeps the previous
     * value.
     */
    public String token;
    public List friends;
    public PlayerStatInfo player;

    public BattleListRequest() {
        userId = Apis.getInstance().getUserService().getUserId();
    }

    /**
     * The first call with a positive count starts the invites list; a later one appends to it, so
     * "invl2" follows "invl1".
     */
    private void parseInvites(String which) {
        
    	// The sub-map must hold a numeric "ac" count, or this parse throws.
    	HashMap arrayInfo = (HashMap) data.get(which);
        int len = Integer.parseInt(arrayInfo.get("ac").toString());
        if (len > 0) {
            if (invites == null) {
                invites = new ArrayList();
            }
            for (Iterator i = arrayInfo.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                String key = (String) entry.getKey();
                if (key.startsWith("i")) {
                    HashMap itemInfo = (HashMap) entry.getValue();
                    // Each field is the raw string from the entry; a key missing from the entry
                    // leaves its field null. The user id and name come from "vid" and "n".
                    BattleDetail it = new BattleDetail();
                    it.order = (String) itemInfo.get("or");
                    it.battleId = (String) itemInfo.get("bid");
                    it.bbid = (String) itemInfo.get("bbid");
                    it.type = (String) itemInfo.get("t");
                    it.state = (String) itemInfo.get("s");
                    it.pks = (String) itemInfo.get("pks");
                    it.game = (String) itemInfo.get("g");
                    it.gu = (String) itemInfo.get("gu");
                    it.fg = (String) itemInfo.get("fg");
                    it.nu = (String) itemInfo.get("nu");
                    it.user = new UserInfo();
                    it.user.id = (String) itemInfo.get("vid");
                    it.user.nickname = (String) itemInfo.get("n");
                    it.vstalk=(String) itemInfo.get("vstalk");
                    invites.add(it);
                }
            }
        }
    }
    @Override
    protected final void parseResponse() {
        // With an empty reply map, every field keeps whatever it held before this parse.
        if (data.size() > 0) {
            Integer.parseInt(data.get("uw").toString());
            Integer.parseInt(data.get("uf").toString());

           
            // The fee goes to the charge service as a side effect of parsing, so "fee" is required
            // whenever the map is non-empty; without it toString on null throws.
            Apis.getInstance().getChargeService().setFee(data.get("fee").toString());
            // "invl1" is parsed before "invl2", so first-level entries come first in the shared
            // invites list.
            if (data.containsKey("invl1")) {
                parseInvites("invl1");
            }
            if (data.containsKey("invl2")) {
                parseInvites("invl2");
            }
            if (data.containsKey("lu")) {
                HashMap arrayInfo = (HashMap) data.get("lu");
                int len = Integer.parseInt(arrayInfo.get("ac").toString());
                // friends is rebuilt only for a positive count and then sorted by the natural
                // ordering of UserInfo, which must implement Comparable.
                if (len > 0) {
                    friends = new ArrayList();
                    for (Iterator i = arrayInfo.entrySet().iterator(); i
                            .hasNext();) {
                        Map.Entry entry = (Map.Entry) i.next();
                        String key = (String) entry.getKey();
                        if (key.startsWith("i")) {
                            HashMap itemInfo = (HashMap) entry.getValue();
                            UserInfo it = new UserInfo();
                            it.id = (String) itemInfo.get("vid");
                            it.nickname = (String) itemInfo.get("n");
                            // fg is passed through setFg instead of being assigned directly like
                            // the other fields.
                            it.setFg((String) itemInfo.get("f"));
                            it.state = (String) itemInfo.get("s");
                           
                            friends.add(it);
                        }
                    }
                    Collections.sort(friends);
                }

            }

            if (data.containsKey("utk")) {
                token = data.get("utk").toString();
            }
        }
    }

    @Override
    public final String toString() {
        // Builds the request body: the command name appears in both "a" and "cmd", followed by the
        // user id.
        StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        sb.append("<a>").append("getbattlelistv03").append("</a>");
        sb.append("<cmd>").append("getbattlelistv03").append("</cmd>");
        sb.append("<uid>").append(userId).append("</uid>");
        sb.append("</xml>");
        return sb.toString();
    }
}
