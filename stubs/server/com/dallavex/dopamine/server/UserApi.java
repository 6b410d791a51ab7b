/*
 * Stand-in for the backend's user endpoints (iUser/...; see StandInServer): SMS codes, accounts and logins,
 * profile and settings, home page, follows, watching a live run, search, feedback.
 */
package com.dallavex.dopamine.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dallavex.dopamine.server.StandInServer.expired;
import static com.dallavex.dopamine.server.StandInServer.fail;
import static com.dallavex.dopamine.server.StandInServer.fmtDuration;
import static com.dallavex.dopamine.server.StandInServer.issueSession;
import static com.dallavex.dopamine.server.StandInServer.map;
import static com.dallavex.dopamine.server.StandInServer.now;
import static com.dallavex.dopamine.server.StandInServer.ok;
import static com.dallavex.dopamine.server.StandInServer.pace;
import static com.dallavex.dopamine.server.StandInServer.route;
import static com.dallavex.dopamine.server.StandInServer.sessionOf;
import static com.dallavex.dopamine.server.StandInServer.store;

final class UserApi {

    /** Digits of an SMS code. */
    static final int CODE_LENGTH = 6;
    static final int CODE_MINUTES = 10;
    /** updateUser parameters that are not profile fields (request bookkeeping, PhoneInfo.getSystemInfo, secrets). */
    private static final Set<String> NOT_PROFILE = new HashSet<>(Arrays.asList("userId", "userNum", "loginType",
            "channelId", "ip", "sign", "sessionId", "lastLoginType", "randNum", "appVersion", "osVersion",
            "deviceModel", "password", "passwd", "newPasswd", "phone", "userPhone"));
    /** updateUser parameter -> User field, where the names differ. */
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        ALIAS.put("nickName", "userNickname");
        ALIAS.put("sex", "userSex");
        ALIAS.put("soundTypeRate", "soundType");
        ALIAS.put("isHomepageInCurSport", "isHomepageIncurSport");
        ALIAS.put("headImg", "userHeadImage");
    }

    private UserApi() {
    }

    static void register() {
        route("iUser/sendCheckCode", false, r -> sendCode(r, false));
        route("iUser/lostPwd", false, r -> sendCode(r, true));
        route("iUser/checkSmsCode", false, UserApi::checkSmsCode);
        route("iUser/regMobile", false, UserApi::regMobile);
        route("iUser/login", false, UserApi::login);
        route("iUser/loginBySms", false, UserApi::loginBySms);
        route("iUser/regOther", false, UserApi::regOther);
        route("iUser/getUserByWxId", false, r -> byPlatformId(r.any("wcUnionId", "unionId", "unionid", "openId", "openid"), "wcUnionId"));
        route("iUser/getUserByQQId", false, r -> byPlatformId(r.any("qqId", "openId", "openid", "unionId"), "qqId"));
        route("iUser/checkLogin", false, UserApi::checkLogin);
        route("iUser/updateUser", true, UserApi::updateUser);
        route("iUser/getUser", false, UserApi::getUser);
        route("iUser/homepage", false, UserApi::homepage);
        route("iUser/getSportData", false,
                r -> ok(SportApi.sportData(SportApi.finished(r.userId(), r.p("weekType")))));
        route("iUser/addAttention", true, UserApi::addAttention);
        route("iUser/addWatch", true, UserApi::addWatch);
        route("iUser/searchByUserNum", false, UserApi::search);
        route("iUser/getMyFriends", true, r -> people(r, 1));
        route("iUser/getMyAttend", true, r -> people(r, 2));
        route("iUser/getMyFans", true, r -> people(r, 3));
        route("iUser/addFeedback", true, UserApi::addFeedback);
    }

    // ---- codes and accounts ----

    /** phone -> a new random code (printed, no SMS exists); lostPwd also answers the account's userId. */
    private static Map<String, Object> sendCode(StandInServer.Req r, boolean lostPassword) {
        String phone = r.any("phone", "phoneNum");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        Store.User u = store.userBy("userPhone", phone);
        if (lostPassword && u == null) {
            return fail("该手机号未注册");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(store.random.nextInt(10));
        }
        store.codes.put(phone, new Store.Code(code.toString()));
        System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", lostPassword ? u.id : null);
    }

    /** phone, randNum: a right code (valid for CODE_MINUTES) is used up and marks the phone verified. */
    private static Map<String, Object> checkSmsCode(StandInServer.Req r) {
        String phone = r.p("phone");
        Store.Code code = store.codes.get(phone);
        if (code == null || code.used) {
            return fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - code.sentAt > CODE_MINUTES * 60_000L) {
            return fail("验证码已过期，请重新获取");
        }
        if (!code.code.equals(r.p("randNum"))) {
            return fail("验证码错误");
        }
        code.used = true;
        store.verifiedPhones.add(phone);
        return ok("验证成功", null);
    }

    /** RegisterBackBean with a new session (it replaces the user's old one). */
    private static Map<String, Object> login(Store.User u, String loginType) {
        u.fields.put("lastLoginType", loginType);
        return map("userId", u.id, "userNum", u.num, "sessionId", issueSession(u.id));
    }

    /** phoneNum (verified), password. */
    private static Map<String, Object> regMobile(StandInServer.Req r) {
        String phone = r.any("phoneNum", "phone");
        if (phone.isEmpty() || r.p("password").isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (store.userBy("userPhone", phone) != null) {
            return fail("该手机号已注册");
        }
        if (!store.verifiedPhones.remove(phone)) {
            return fail("请先验证手机号");
        }
        Store.User u = store.newUser();
        u.fields.put("userPhone", phone);
        u.password = r.p("password");
        return ok("注册成功", login(u, "1"));
    }

    private static Map<String, Object> login(StandInServer.Req r) {
        Store.User u = store.userBy("userPhone", r.p("phone"));
        if (u == null || u.password == null || !u.password.equals(r.p("password"))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", login(u, "1"));
    }

    /** phone (verified by checkSmsCode just before); a new phone gets an account. */
    private static Map<String, Object> loginBySms(StandInServer.Req r) {
        String phone = r.p("phone");
        if (!store.verifiedPhones.remove(phone)) {
            return fail("请先验证手机号");
        }
        Store.User u = store.userBy("userPhone", phone);
        if (u == null) {
            u = store.newUser();
            u.fields.put("userPhone", phone);
        }
        return ok("登录成功", login(u, "1"));
    }

    /**
     * Third-party login: loginType 2 WeChat, 3 QQ, 4 Weibo (or "101" WeChat, "102" QQ), the platform's id
     * (unionId / openId / uid), nickName, headImg, sex. A new id gets an account.
     */
    private static Map<String, Object> regOther(StandInServer.Req r) {
        String type = r.p("loginType");
        String[] f = "2".equals(type) || "101".equals(type) ? new String[]{"wcUnionId", "wcNickname", "wcHeadimg", "2"}
                : "3".equals(type) || "102".equals(type) ? new String[]{"qqId", "qqNickname", "qqHeadimg", "3"}
                : "4".equals(type) ? new String[]{"webboId", "wbNickname", null, "4"} : null;
        if (f == null) {
            return fail("登录类型错误");
        }
        String id = r.any("unionId", "unionid", "openId", "openid", "uid", f[0]);
        if (id.isEmpty()) {
            return fail("缺少第三方账号");
        }
        Store.User u = store.userBy(f[0], id);
        if (u == null) {
            u = store.newUser();
            u.fields.put(f[0], id);
        }
        String nick = r.any("nickName", "nickname", "userName");
        String head = r.any("headImg", "headimg", "userHeadImage", "icon");
        String sex = r.any("sex", "userSex");
        if (!nick.isEmpty()) {
            u.fields.put(f[1], nick);
        }
        if (!head.isEmpty() && f[2] != null) {
            u.fields.put(f[2], head);
        }
        if (!sex.isEmpty() && u.get("userSex").isEmpty()) {
            u.fields.put("userSex", sex);
        }
        return ok("登录成功", login(u, f[3]));
    }

    private static Map<String, Object> byPlatformId(String id, String field) {
        Store.User u = store.userBy(field, id);
        return u == null ? fail("用户不存在") : ok(userJson(u));
    }

    /** Whether the sessionId header names a live session. */
    private static Map<String, Object> checkLogin(StandInServer.Req r) {
        Store.User u = store.user(r.sessionUser());
        return u == null ? expired() : ok(map("userId", u.id, "userNum", u.num, "sessionId", r.sessionId));
    }

    // ---- profile ----

    /**
     * userId + any profile field: phone (verified, bind), nickName, sex, passwd/newPasswd, soundTypeRate,
     * isHomepageInCurSport and every other sent field under its own name. Answers userId, userNum, sessionId.
     */
    private static Map<String, Object> updateUser(StandInServer.Req r) {
        Store.User u = store.user(r.userId());
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.sessionUser() != null && !r.sessionUser().equals(u.id)) {
            return fail("只能修改自己的资料");
        }
        String phone = r.p("phone");
        if (!phone.isEmpty() && !phone.equals(u.get("userPhone"))) {
            if (store.userBy("userPhone", phone) != null) {
                return fail("该手机号已被绑定");
            }
            if (!store.verifiedPhones.remove(phone)) {
                return fail("请先验证手机号");
            }
            u.fields.put("userPhone", phone);
        }
        String password = r.any("newPasswd", "passwd", "password");
        if (!password.isEmpty()) {
            u.password = password;
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!NOT_PROFILE.contains(e.getKey())) {
                String key = ALIAS.containsKey(e.getKey()) ? ALIAS.get(e.getKey()) : e.getKey();
                u.fields.put(key, e.getValue().trim());
            }
        }
        return ok("修改成功", map("userId", u.id, "userNum", u.num, "sessionId", sessionOf(u.id)));
    }

    private static Map<String, Object> getUser(StandInServer.Req r) {
        Store.User u = store.user(r.userId());
        return u == null ? fail("用户不存在") : ok(userJson(u));
    }

    /** The User bean (the password never leaves the server). */
    static Map<String, Object> userJson(Store.User u) {
        return new LinkedHashMap<>(u.fields);
    }

    // ---- pages ----

    /** userId (the page's owner); the viewer (curUserId or the session) decides isAttend. */
    private static Map<String, Object> homepage(StandInServer.Req r) {
        Store.User u = store.user(r.userId());
        if (u == null) {
            return fail("用户不存在");
        }
        String viewer = r.p("curUserId").isEmpty() ? r.sessionUser() : r.p("curUserId");
        List<Store.Sport> all = store.sportsOf(u.id);
        Map<String, Object> page = SportApi.sportData(SportApi.finished(u.id, "0"));
        Store.Sport cur = store.currentSport(u.id);
        int score = 0;
        int guli = 0;
        for (Store.Sport s : all) {
            score += SportApi.score(s);
            guli += s.guliTotal();
        }
        page.put("curSportId", cur == null ? "" : cur.id);
        page.put("curSportSts", cur == null ? "" : cur.sts);
        page.put("curSportPlaySts", cur == null ? "0" : cur.playSts);
        page.put("curSportStsDesc", statusText(cur));
        page.put("dbaScore", score);
        page.put("fans", store.fansOf(u.id).size());
        page.put("attention", store.followingOf(u.id).size());
        page.put("isAttend", viewer != null && store.followingOf(viewer).contains(u.id) ? 1 : 0);
        page.put("watchCount", u.watched);
        page.put("guliCount", guli);
        page.put("user", userJson(u));
        List<Map<String, Object>> picList = new ArrayList<>();
        List<Map<String, Object>> picView = new ArrayList<>();
        for (Store.Sport s : all) {
            List<Store.Pic> pics = SportApi.picsOf(s);
            if (pics.isEmpty()) {
                continue;
            }
            picView.add(map("sport_id", s.id, "sport_start_dt", s.startDt, "pic_s_url", pics.get(0).sUrl,
                    "sport_title", s.title, "picCount", pics.size()));
            for (Store.Pic p : pics) {
                picList.add(map("sport_id", s.id, "pic_id", p.id, "coordinate_x", p.coordinateX,
                        "coordinate_y", p.coordinateY, "is_view", p.isView, "create_dt", p.createDt,
                        "pic_s_url", p.sUrl, "sport_title", s.title, "pic_b_url", p.bUrl, "valid", "1"));
            }
        }
        page.put("picList", picList);
        page.put("picView", picView);
        return ok(page);
    }

    private static String statusText(Store.Sport cur) {
        if (cur == null) {
            return "休息中";
        }
        if ("1".equals(cur.playSts)) {
            return "直播中";
        }
        return "2".equals(cur.sts) ? "暂停中" : "运动中";
    }

    /** userNum -> SearchBean.ObjectDataBean: the user, the current sport and lifetime figures. */
    private static Map<String, Object> search(StandInServer.Req r) {
        Store.User u = store.userBy("userNum", r.any("userNum", "searchNum", "num"));
        if (u == null) {
            return fail("未找到该用户");
        }
        Store.Sport cur = store.currentSport(u.id);
        double km = 0;
        long seconds = 0;
        for (Store.Sport s : SportApi.finished(u.id, "0")) {
            km += s.length;
            seconds += s.seconds;
        }
        int plays = 0;
        int comments = 0;
        int watches = 0;
        int score = 0;
        for (Store.Sport s : store.sportsOf(u.id)) {
            plays += "1".equals(s.isLive) ? 1 : 0;
            comments += s.comments.size();
            watches += s.watchCount;
            score += SportApi.score(s);
        }
        String desc = cur == null ? "暂无运动" : "1".equals(cur.playSts) ? "观看直播" : statusText(cur);
        return ok(map("user", userJson(u), "curSportId", cur == null ? "" : cur.id,
                "curSportSts", cur == null ? "" : cur.sts, "curSportPlaySts", cur == null ? "0" : cur.playSts,
                "sportDesc", desc, "countLength", Math.round(km * 1000) / 1000.0, "countTime", fmtDuration(seconds),
                "avgSpeed", pace(seconds, km), "playCount", plays, "commentCount", comments, "watchCount", watches,
                "itg_score", score));
    }

    // ---- follows and watching ----

    /** curUserId (me) follows userId. */
    private static Map<String, Object> addAttention(StandInServer.Req r) {
        String me = r.p("curUserId").isEmpty() ? r.sessionUser() : r.p("curUserId");
        Store.User target = store.user(r.p("userId"));
        if (store.user(me) == null) {
            return fail("请先登录");
        }
        if (target == null) {
            return fail("用户不存在");
        }
        if (target.id.equals(me)) {
            return fail("不能关注自己");
        }
        if (!store.followingOf(me).add(target.id)) {
            return ok("已关注", null);
        }
        return ok("关注成功", null);
    }

    /** userId watches sportId (a run that has not ended). */
    private static Map<String, Object> addWatch(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (s.ended()) {
            return fail("该运动已结束");
        }
        Store.User watcher = store.user(r.userId());
        if (watcher != null && !watcher.id.equals(s.userId)) {
            s.watchCount++;
            watcher.watched++;
        }
        return ok("围观成功", null);
    }

    /** kind 1 mutual friends, 2 the users userId follows, 3 userId's fans (MyMessageDataBean rows). */
    private static Map<String, Object> people(StandInServer.Req r, int kind) {
        String me = r.userId();
        Set<String> follows = store.followingOf(me);
        List<String> fans = store.fansOf(me);
        List<String> ids = new ArrayList<>();
        if (kind == 3) {
            ids.addAll(fans);
        } else {
            for (String id : follows) {
                if (kind == 2 || fans.contains(id)) {
                    ids.add(id);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Store.User u = store.user(id);
            if (u == null) {
                continue;
            }
            Store.Sport cur = store.currentSport(id);
            boolean mutual = follows.contains(id) && fans.contains(id);
            rows.add(map("userId", u.id, "userHeadImage", u.get("userHeadImage"), "wc_headimg", u.get("wcHeadimg"),
                    "qq_headimg", u.get("qqHeadimg"), "userName", u.get("userNickname"),
                    "wc_nickname", u.get("wcNickname"), "qq_nickname", u.get("qqNickname"),
                    "isLive", cur != null && "1".equals(cur.playSts) ? "1" : "0",
                    "isActive", ActiveApi.inCurrentActive(id) ? "1" : "0", "userSex", u.get("userSex"),
                    "userStar", u.get("constellation"), "userSign", u.get("signature"),
                    "friend_type", mutual ? "1" : "0"));
        }
        return ok(rows);
    }

    /** userId, deviceType, content. */
    private static Map<String, Object> addFeedback(StandInServer.Req r) {
        if (r.p("content").isEmpty()) {
            return fail("请输入反馈内容");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("userId", r.userId());
        f.put("deviceType", r.p("deviceType"));
        f.put("content", r.p("content"));
        f.put("createDt", now());
        store.feedback.add(f);
        return ok("感谢您的反馈", null);
    }
}
