/*
 * Builds a form body from the method name and its arguments, then does the network work on a new
 * thread. A successful Login also records the session id in SessionUtil before the handler is
 * told. Failures are only logged, so the handler then gets no message.
 */
package com.ellator.exclusive.movie.activitys.account;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import cn.ellator.filmapp.ylljlm.R;

import com.ellator.exclusive.movie.data.TokenLoginInfo;
import com.ellator.exclusive.movie.util.LogUtil;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import ellator.unity.user.data.UserLoginData;
import ellator.unity.user.util.SessionUtil;

/** POSTs a request to the sign-in service off the main thread; its reply goes to the handler as message 0. */
public class LoginActivityHelper {

    private final Context mContext;

    private final Handler mHandler;

    public LoginActivityHelper(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * The method name picks both the URL suffix and the form: "Login" sends params[0] and
     * params[1] as mobile and password, and any other method sends params[0] as userId. The caller
     * must pass at least that many arguments.
     */
    public void initNetQuequestParam(final String method, final String... params) {
        final boolean login = "Login".equals(method);
        final String form = login ? "mobile=" + Uri.encode(params[0]) + "&password=" + Uri.encode(params[1])
                : "userId=" + Uri.encode(params[0]);
        // The method name is appended directly to the signin_url string, with no separator added.
        final String url = mContext.getString(R.string.signin_url) + method;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // With output enabled, writing the body turns the request into a POST.
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes("UTF-8"));
                    }
                    // The \A delimiter makes next() return the whole response body as one token;
                    // an empty body throws and ends in the catch.
                    JSONObject json = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8")
                            .useDelimiter("\\A").next());
                    if (login) {
                        // Set before the message is sent, so the handler can already read the
                        // session id from SessionUtil.
                        SessionUtil.getInstance().setSession_id(json.optString("sessionId"));
                    }
                    // The handler tells replies apart by payload type, both sent as what 0:
                    // UserLoginData for Login, TokenLoginInfo otherwise.
                    mHandler.obtainMessage(0, login ? new UserLoginData(json) : new TokenLoginInfo(json))
                            .sendToTarget();
                } catch (Exception e) {
                    // Network errors, HTTP errors and bad JSON all end here, and nothing is sent
                    // to the handler.
                    LogUtil.e("LoginActivityHelper", method + " failed: " + e);
                }
            }
        }).start();
    }
}
