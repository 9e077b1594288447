/*
 * Process-wide holder for one session id, created eagerly; it reads null until first set.
 */
package ellator.unity.user.util;

public class SessionUtil {

    private static final SessionUtil instance = new SessionUtil();

    private String session_id;

    public static SessionUtil getInstance() {
        return instance;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
