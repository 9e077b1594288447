/*
 * Wraps a login reply's JSON and reads each field on demand with opt getters. A missing field
 * gives an empty string, or -1 for the user id, instead of an exception.
 */
package ellator.unity.user.data;

import org.json.JSONObject;

public class UserLoginData {

    private final JSONObject json;

    public UserLoginData(JSONObject json) {
        this.json = json;
    }

    public String getErrCode() {
        return json.optString("errCode");
    }

    public String getErrMsg() {
        return json.optString("errMsg");
    }

    public String getSign() {
        return json.optString("sign");
    }

    public int getUserId() {
        return json.optInt("userId", -1);
    }

    public String getMobile() {
        return json.optString("mobile");
    }

    public String getSex() {
        return json.optString("sex");
    }

    public String getImageNo() {
        return json.optString("imageNo");
    }

    public String getNickName() {
        return json.optString("nickName");
    }
}
