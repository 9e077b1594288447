/*
 * Copies three fields from a token-login JSON reply into public fields.
 */
package com.ellator.exclusive.movie.data;

import org.json.JSONObject;

public class TokenLoginInfo {

    public HeadInfo headInfo = new HeadInfo();

    public String sessionId;

    public int roleType;

    public TokenLoginInfo(JSONObject json) {
        // optJSONObject returns null when headInfo is absent, so a reply without it throws here.
        headInfo.respCode = json.optJSONObject("headInfo").optString("respCode");
        sessionId = json.optString("sessionId");
        roleType = json.optInt("roleType");
    }

    public static class HeadInfo {
        public String respCode;
    }
}
