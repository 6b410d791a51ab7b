/* Stand-in for ShareSDK (see ShareSDK): the account a platform is signed in with (empty when none). */
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;
    private String token;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** "m" or "f" (or whatever the account gave). */
    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }

    void set(String userId, String userName, String userGender, String userIcon, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userGender = userGender;
        this.userIcon = userIcon;
        this.token = token;
    }

    void clear() {
        set(null, null, null, null, null);
    }
}
