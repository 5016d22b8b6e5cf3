/*
 * Builds the getbattledetailv03 command for the current user, one battle id and a page value, and
 * turns the server's reply map into a BattleDetail. The constructor captures the three strings,
 * toString renders them as the XML request body, and parseResponse reads the inherited data map
 * into the public detail field. Scalar keys are copied only when present, with an empty string as
 * the fallback. The nested "l" map becomes a sorted list of UserInfo entries in detail.props.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BattleDetailRequest extends BaseRequest {

    private String uid;

    private String battleId;
    private String pageNum;

    public BattleDetail detail;
    private List items;

    /**
     * The user id is read from the user service once, here, and every later toString call reuses
     * it.
     */
    public BattleDetailRequest(String id, String which) {
        uid = Apis.getInstance().getUserService().getUserId();
        pageNum = which;
        battleId = id;

    }

    @Override
    protected final void parseResponse() {
        // A new BattleDetail and UserInfo are built on each parse, so a key missing from this
        // reply leaves its field at the default instead of a value from an earlier parse.
        detail = new BattleDetail();
        detail.user = new UserInfo();
        if (data.containsKey("nn")) { // 主任务所属用户的昵称

            detail.user.nickname = ValueParser.parseString(data.get("nn"), "");
        }
        if (data.containsKey("nid")) { // 主任务所属用户的ID

            detail.user.id = ValueParser.parseString(data.get("nid"), "");
        }
        if (data.containsKey("bid")) { // 主任务ID

            detail.battleId = ValueParser.parseString(data.get("bid"), "");
        }
        if (data.containsKey("t")) { // 任务类型

            detail.type = ValueParser.parseString(data.get("t"), "");
        }
        if (data.containsKey("ns")) { // 主任务状态

            detail.state = ValueParser.parseString(data.get("ns"), "");
        }
        if (data.containsKey("pks")) { // pk状态

            detail.pks = ValueParser.parseString(data.get("pks"), "");
        }
        if (data.containsKey("g")) { // 游戏名称

            detail.game = ValueParser.parseString(data.get("g"), "");
        }
        if (data.containsKey("c")) { // 对战语

            detail.vstalk = ValueParser.parseString(data.get("c"), "");
        }
        if (data.containsKey("fg")) {

            detail.fg = ValueParser.parseString(data.get("fg"), "");
        }
        if (data.containsKey("gu")) { // 任务的游戏币数目

             detail.gu = ValueParser.parseString(data.get("gu"), "");
        }
        if (data.containsKey("nh")) {

             detail.nh = ValueParser.parseString(data.get("nh"), "");
        }
        if (data.containsKey("ts")) { // 对战时间

             detail.ts = ValueParser.parseString(data.get("ts"), "");
        }
        if (data.containsKey("l")) {

            // "l" is a nested map: "ac" holds the entry count, and only keys starting with "i" are
            // entries, so "ac" itself is skipped in the loop. "ac" must be present and numeric, or
            // this parse throws.
            HashMap arrayInfo = (HashMap) data.get("l");
            detail.nu = arrayInfo.get("ac").toString();

            // With a count of 0 or less, props receives an empty list.
            items = new ArrayList();
            if (Integer.parseInt(detail.nu) > 0) {
                Set set = arrayInfo.entrySet();
                // HashMap iteration order is unspecified, so the entries arrive in arbitrary order
                // until the sort below.
                for (Iterator it = set.iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    if (key.startsWith("i")) {
                        HashMap itemInfo = (HashMap) entry.getValue();
                        UserInfo it1 = new UserInfo();
                        it1.id = (String) itemInfo.get("id");
                        it1.nickname = (String) itemInfo.get("n");
                        it1.state = (String) itemInfo.get("s");
                        it1.pk = (String) itemInfo.get("pk");
                        // Unlike the string fields, which are cast directly and can be null, lfg
                        // goes through ValueParser with 0 as the fallback.
                        it1.lfgNum = ValueParser.parseInt(itemInfo.get("lfg"),
                                0);
                        items.add(it1);
                    }

                }
                // Collections.sort uses the natural ordering of UserInfo, so UserInfo must
                // implement Comparable or this throws ClassCastException.
                Collections.sort(items);
            }
            // props is assigned only when "l" exists; without it the field keeps the default of
            // the new BattleDetail.
            detail.props = items;
        }

    }

    @Override
    public final String toString() {
        // toString produces the request body sent to the server, not a debug string; "a" and "cmd"
        // both carry the command name.
        StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        sb.append("<a>").append("getbattledetailv03").append("</a>");
        sb.append("<cmd>").append("getbattledetailv03").append("</cmd>");
        sb.append("<uid>").append(uid).append("</uid>");
        sb.append("<bid>").append(battleId).append("</bid>");
        sb.append("<pn>").append(pageNum).append("</pn>");
        sb.append("</xml>");
        return sb.toString();
    }
}
