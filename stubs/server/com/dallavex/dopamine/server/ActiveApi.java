/*
 * Stand-in for the backend's group-run endpoints (iActive/...; see StandInServer): actives, their members,
 * followers, position sharing, the members' tracks and map display switches, and the group album.
 */
package com.dallavex.dopamine.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.dallavex.dopamine.server.StandInServer.GSON;
import static com.dallavex.dopamine.server.StandInServer.fail;
import static com.dallavex.dopamine.server.StandInServer.fmtDuration;
import static com.dallavex.dopamine.server.StandInServer.fmtTime;
import static com.dallavex.dopamine.server.StandInServer.intOf;
import static com.dallavex.dopamine.server.StandInServer.map;
import static com.dallavex.dopamine.server.StandInServer.now;
import static com.dallavex.dopamine.server.StandInServer.ok;
import static com.dallavex.dopamine.server.StandInServer.parseTime;
import static com.dallavex.dopamine.server.StandInServer.route;
import static com.dallavex.dopamine.server.StandInServer.store;
import static com.dallavex.dopamine.server.StandInServer.two;

final class ActiveApi {

    /** Track colours of the members on the group map, in join order. */
    private static final String[] PALETTE = {"#FF5A36", "#3A8DFF", "#2EC26A", "#FFB300", "#9B59B6", "#00BCD4",
            "#E91E63", "#795548"};
    /** Member keys of GroupAmapBean's snake_case UserBean. */
    private static final String[] PATH_USER_KEYS = {"acpId", "activeId", "activeJoinDt", "activeSportLength",
            "activeSportSts", "activeSportTime", "activeUsr", "activeUsrNickname", "activeUsrSts", "activeUsrType",
            "activeValid", "curLatitude", "curLongitude", "sportId", "valid", "activeUsrHeadimg", "activeSportMode"};

    private ActiveApi() {
    }

    static void register() {
        route("iActive/createActive", true, ActiveApi::create);
        route("iActive/getCurActive", true, ActiveApi::getCurActive);
        route("iActive/getActive", false, ActiveApi::getActive);
        route("iActive/getActivePersons", false, ActiveApi::getPersons);
        route("iActive/joinActive", true, ActiveApi::join);
        route("iActive/quitActive", true, ActiveApi::quit);
        route("iActive/disbandActive", true, ActiveApi::disband);
        route("iActive/attendActive", true, ActiveApi::attend);
        route("iActive/deleteActive", true, ActiveApi::delete);
        route("iActive/getMyActives", true, ActiveApi::getMine);
        route("iActive/operPositionShare", true, ActiveApi::share);
        route("iActive/postCurPosition", true, ActiveApi::position);
        route("iActive/getActiveSportPath", false, ActiveApi::sportPath);
        route("iActive/getActiveMapsPersonSets", true, ActiveApi::mapSets);
        route("iActive/modefyMapsSet", true, ActiveApi::modifyMapSets);
        route("iActive/getActivePics", false, ActiveApi::pics);
    }

    /** "0" not started, "1" running, "2" ended, from the start and end time. */
    static String sts(Store.Active a) {
        long t = System.currentTimeMillis();
        Long start = parseTime(a.startDt);
        Long end = parseTime(a.endDt);
        if (start == null || t < start) {
            return "0";
        }
        return end != null && t > end ? "2" : "1";
    }

    static boolean inCurrentActive(String userId) {
        for (Store.Active a : store.actives.values()) {
            if (a.member(userId) != null && !"2".equals(sts(a))) {
                return true;
            }
        }
        return false;
    }

    // ---- actives ----

    /** userId, activeName, lat, lon, addr, range, user_limit, startDt, endDt (yyyy-MM-dd HH:mm), activeDesc, isFreedom. */
    private static Map<String, Object> create(StandInServer.Req r) {
        Store.User u = store.user(r.userId());
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.p("activeName").isEmpty()) {
            return fail("请输入活动名称");
        }
        if (r.p("lat").isEmpty() || r.p("lon").isEmpty()) {
            return fail("请选择活动地点");
        }
        Long start = parseTime(r.p("startDt"));
        Long end = parseTime(r.p("endDt"));
        if (start == null || end == null) {
            return fail("请选择活动时间");
        }
        if (end <= start) {
            return fail("结束时间需晚于开始时间");
        }
        Store.Active a = new Store.Active();
        a.id = store.newId();
        a.name = r.p("activeName");
        a.sportType = r.any("sportType", "activeSportType");
        a.address = r.p("addr");
        a.latitude = r.p("lat");
        a.longitude = r.p("lon");
        a.range = r.p("range");
        a.createDt = now();
        a.creatorId = u.id;
        a.startDt = fmtTime(start);
        a.endDt = fmtTime(end);
        a.userLimit = Math.max(0, intOf(r.p("user_limit")));
        a.desc = r.p("activeDesc");
        a.groupId = String.valueOf(100000000000L + Long.parseLong(a.id));
        a.isFreedom = r.p("isFreedom").isEmpty() ? "0" : r.p("isFreedom");
        addMember(a, u.id);
        store.actives.put(a.id, a);
        return ok("创建成功", map("activeId", a.id, "activeGroupId", a.groupId));
    }

    private static Store.Member addMember(Store.Active a, String userId) {
        Store.Member m = new Store.Member();
        m.id = store.newId();
        m.userId = userId;
        m.joinDt = now();
        a.members.add(m);
        return m;
    }

    private static void remove(Store.Active a) {
        store.actives.remove(a.id);
        for (Store.Sport s : store.sports.values()) {
            if (s.activeId.equals(a.id)) {
                s.activeId = "";
            }
        }
    }

    /** The Active object; headImgs as a list (ActivesBean) or comma-separated text (the others). */
    static Map<String, Object> activeJson(Store.Active a, boolean headList) {
        List<String> heads = new ArrayList<>();
        for (Store.Member m : a.members) {
            Store.User u = store.user(m.userId);
            if (u != null && !u.head().isEmpty()) {
                heads.add(u.head());
            }
        }
        Store.User creator = store.user(a.creatorId);
        return map("activeId", a.id, "activeName", a.name, "activeSportType", a.sportType,
                "activeAddress", a.address, "activeLongitude", a.longitude, "activeLatitude", a.latitude,
                "activeRange", a.range, "activeCreateDt", a.createDt, "activeCreateUsr", a.creatorId,
                "activeValid", "1", "activeStartDt", a.startDt, "activeEndDt", a.endDt,
                "activeUserCount", a.members.size(),
                "activeCreateUsrType", creator == null ? "" : creator.get("lastLoginType"),
                "activeUserLimit", a.userLimit, "activeSts", sts(a), "activeDesc", a.desc,
                "activeGroupId", a.groupId, "activeIsFreedom", a.isFreedom,
                "attendCount", String.valueOf(a.followers.size()),
                "headImgs", headList ? heads : String.join(",", heads));
    }

    /**
     * A member's status: sharing mode "1" -> "1" sharing / "0" stopped; else from the linked run: "0" not
     * started, "1" running, "2" paused, "3" ended, "4" signal lost (last point offline).
     */
    private static String memberSts(Store.Member m, Store.Sport s) {
        if ("1".equals(m.mode)) {
            return m.shareSts;
        }
        if (s == null) {
            return "0";
        }
        if (s.ended()) {
            return "3";
        }
        if ("2".equals(s.sts)) {
            return "2";
        }
        boolean offline = !s.points.isEmpty() && "0".equals(s.points.get(s.points.size() - 1).get("isOnLine"));
        return offline ? "4" : "1";
    }

    /** GroupParticipantBean.PersonsBean (camelCase), tblSportMaster the linked run or null. */
    private static Map<String, Object> personJson(Store.Active a, Store.Member m) {
        Store.User u = store.user(m.userId);
        Store.Sport s = store.sports.get(m.sportId);
        return map("acpId", m.id, "activeId", a.id, "activeUsr", m.userId, "activeJoinDt", m.joinDt,
                "activeUsrSts", "1", "activeTeamNum", String.valueOf(a.members.indexOf(m) + 1), "activeValid", "1",
                "activeSportLength", two(s == null ? 0 : s.length),
                "activeSportTime", fmtDuration(s == null ? 0 : s.seconds), "activeSportSts", memberSts(m, s),
                "activeSportMode", m.mode, "curLongitude", m.curLongitude, "curLatitude", m.curLatitude,
                "activeUsrNickname", u == null ? "" : u.name(), "activeUsrHeadimg", u == null ? "" : u.head(),
                "activeUsrType", u == null ? "" : u.get("lastLoginType"), "sportId", m.sportId, "valid", "1",
                "activeSportHeight", two(s == null ? 0 : s.highCount), "activeSportLastDt", m.lastDt,
                "tblSportMaster", s == null ? null : SportApi.sportMaster(s));
    }

    /** userId, sportType -> the user's joined active that has not ended (the soonest), or null. */
    private static Map<String, Object> getCurActive(StandInServer.Req r) {
        String uid = r.userId();
        String type = r.p("sportType");
        Store.Active best = null;
        for (Store.Active a : store.actives.values()) {
            boolean typeFits = a.sportType.isEmpty() || type.isEmpty() || type.equals(a.sportType);
            if (a.member(uid) != null && !"2".equals(sts(a)) && typeFits
                    && (best == null || parseTime(a.startDt) < parseTime(best.startDt))) {
                best = a;
            }
        }
        return ok(best == null ? null : activeJson(best, false));
    }

    /** activeId, userId -> the active, the creator's name, and whether userId follows (isAttend) / is in it (isUse). */
    private static Map<String, Object> getActive(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        String uid = r.userId();
        Store.User creator = store.user(a.creatorId);
        return ok(map("active", activeJson(a, false), "createUser", creator == null ? "" : creator.name(),
                "isAttend", a.followers.contains(uid) ? 1 : 0, "isUse", a.member(uid) != null ? 1 : 0));
    }

    private static Map<String, Object> getPersons(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        List<Map<String, Object>> persons = new ArrayList<>();
        for (Store.Member m : a.members) {
            persons.add(personJson(a, m));
        }
        return ok(map("active", activeJson(a, false), "persons", persons));
    }

    /** userId, activeId, optional sportId (a run of the user that then counts for the group); after the start only if isFreedom. */
    private static Map<String, Object> join(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        Store.User u = store.user(r.userId());
        if (a == null) {
            return fail("活动不存在");
        }
        if (u == null) {
            return fail("用户不存在");
        }
        if (a.member(u.id) != null) {
            return ok("您已在队伍中", null);
        }
        if ("2".equals(sts(a))) {
            return fail("活动已结束");
        }
        if ("1".equals(sts(a)) && !"1".equals(a.isFreedom)) {
            return fail("活动已开始，不能加入");
        }
        if (a.userLimit > 0 && a.members.size() >= a.userLimit) {
            return fail("队伍人数已满");
        }
        Store.Member m = addMember(a, u.id);
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s != null && s.userId.equals(u.id) && !s.ended()) {
            m.sportId = s.id;
            s.activeId = a.id;
        }
        return ok("加入成功", null);
    }

    private static Map<String, Object> quit(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        Store.Member m = a.member(r.userId());
        if (m == null) {
            return fail("您不在该队伍中");
        }
        if (m.userId.equals(a.creatorId)) {
            return fail("创建者不能退出，请解散队伍");
        }
        leave(a, m);
        return ok("退出成功", null);
    }

    private static void leave(Store.Active a, Store.Member m) {
        a.members.remove(m);
        a.mapSets.values().removeIf(set -> set.viewerId.equals(m.userId) || set.memberId.equals(m.userId));
        Store.Sport s = store.sports.get(m.sportId);
        if (s != null && s.activeId.equals(a.id)) {
            s.activeId = "";
        }
    }

    private static Map<String, Object> disband(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        if (!a.creatorId.equals(r.userId())) {
            return fail("只有创建者可以解散队伍");
        }
        remove(a);
        return ok("解散成功", null);
    }

    /** userId follows activeId. */
    private static Map<String, Object> attend(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        if (store.user(r.userId()) == null) {
            return fail("用户不存在");
        }
        return a.followers.add(r.userId()) ? ok("关注成功", null) : ok("已关注", null);
    }

    /** Takes the active off userId's lists: drops the follow and the membership; the creator deletes it. */
    private static Map<String, Object> delete(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        String uid = r.userId();
        if (a == null) {
            return fail("活动不存在");
        }
        if (a.creatorId.equals(uid)) {
            remove(a);
            return ok("删除成功", null);
        }
        boolean followed = a.followers.remove(uid);
        Store.Member m = a.member(uid);
        if (m != null) {
            leave(a, m);
        }
        return followed || m != null ? ok("删除成功", null) : fail("活动不存在");
    }

    /** userId, attendType 1 joined / 2 followed -> the actives, newest start first. */
    private static Map<String, Object> getMine(StandInServer.Req r) {
        String uid = r.userId();
        boolean followed = "2".equals(r.p("attendType"));
        List<Store.Active> list = new ArrayList<>();
        for (Store.Active a : store.actives.values()) {
            if (followed ? a.followers.contains(uid) : a.member(uid) != null) {
                list.add(a);
            }
        }
        list.sort((x, y) -> Long.compare(parseTime(y.startDt), parseTime(x.startDt)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Active a : list) {
            out.add(activeJson(a, true));
        }
        return ok(out);
    }

    // ---- positions and the group map ----

    /** userId, activeId, operType 1 starts / 0 stops sharing the position. */
    private static Map<String, Object> share(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        Store.Member m = a.member(r.userId());
        if (m == null) {
            return fail("您不在该队伍中");
        }
        m.mode = "1";
        m.shareSts = "1".equals(r.p("operType")) ? "1" : "0";
        return ok("1".equals(m.shareSts) ? "位置共享已开启" : "位置共享已关闭", null);
    }

    /** userId, activeId, curLongitude, curLatitude. */
    private static Map<String, Object> position(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        Store.Member m = a.member(r.userId());
        if (m == null) {
            return fail("您不在该队伍中");
        }
        if (r.p("curLongitude").isEmpty() || r.p("curLatitude").isEmpty()) {
            return fail("位置无效");
        }
        m.curLongitude = r.p("curLongitude");
        m.curLatitude = r.p("curLatitude");
        m.lastDt = now();
        return ok(null);
    }

    /** The viewer's display switches for one member (created on first use, both on). */
    private static Store.MapSet mapSet(Store.Active a, String viewerId, Store.Member m) {
        String key = viewerId + ">" + m.userId;
        Store.MapSet set = a.mapSets.get(key);
        if (set == null) {
            set = new Store.MapSet();
            set.id = store.newId();
            set.viewerId = viewerId;
            set.memberId = m.userId;
            if (!viewerId.isEmpty()) {
                a.mapSets.put(key, set);
            }
        }
        return set;
    }

    /**
     * userId (viewer), activeId -> GroupAmapBean: each member's track (paths), members seen only by their
     * last position (positions) and members sharing their position (sharePersons).
     */
    private static Map<String, Object> sportPath(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        String viewer = r.userId();
        List<Map<String, Object>> paths = new ArrayList<>();
        List<Map<String, Object>> positions = new ArrayList<>();
        List<Map<String, Object>> sharePersons = new ArrayList<>();
        for (int i = 0; i < a.members.size(); i++) {
            Store.Member m = a.members.get(i);
            Store.Sport s = store.sports.get(m.sportId);
            Map<String, Object> person = personJson(a, m);
            Store.MapSet set = mapSet(a, viewer, m);
            Map<String, Object> user = map("is_path", set.isPath, "is_position", set.isPosition);
            for (String k : PATH_USER_KEYS) {
                user.put(k.replaceAll("([A-Z])", "_$1").toLowerCase(java.util.Locale.US), person.get(k));
            }
            boolean located = !m.curLatitude.isEmpty() && !m.curLongitude.isEmpty();
            if (s != null) {
                List<String> path = new ArrayList<>();
                for (Map<String, String> p : s.points) {
                    path.add(GSON.toJson(p));
                }
                paths.add(map("color", PALETTE[i % PALETTE.length], "user", user, "path", path));
            } else if (located && !"1".equals(m.mode)) {
                positions.add(map("user", user, "latitude", m.curLatitude, "longitude", m.curLongitude));
            }
            if ("1".equals(m.mode) && "1".equals(m.shareSts) && located) {
                Object master = person.get("tblSportMaster");
                person.put("tblSportMaster", master == null ? null : GSON.toJson(master));
                sharePersons.add(person);
            }
        }
        return ok(map("active", activeJson(a, false), "paths", paths, "positions", positions,
                "sharePersons", sharePersons));
    }

    /** activeId, userId (viewer) -> GroupAmapUserBean rows: tampId, userId, userImg, userNickname, isPath, isPosition. */
    private static Map<String, Object> mapSets(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        if (store.user(r.userId()) == null) {
            return fail("用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Member m : a.members) {
            Store.MapSet set = mapSet(a, r.userId(), m);
            Store.User u = store.user(m.userId);
            rows.add(map("tampId", set.id, "userId", m.userId, "userImg", u == null ? "" : u.head(),
                    "userNickname", u == null ? "" : u.name(), "isPath", set.isPath, "isPosition", set.isPosition));
        }
        return ok(rows);
    }

    /** GroupAmapUserSetBean(s) {tampId, isPath, isPosition}: a JSON array parameter, or the three as parameters. */
    private static Map<String, Object> modifyMapSets(StandInServer.Req r) {
        List<Map<String, String>> changes = r.jsonList();
        if (changes.isEmpty()) {
            changes = Collections.singletonList(r.params);
        }
        int n = 0;
        for (Map<String, String> c : changes) {
            String id = SportApi.val(c, "tampId");
            for (Store.Active a : store.actives.values()) {
                for (Store.MapSet set : a.mapSets.values()) {
                    if (!set.id.equals(id) || (r.sessionUser() != null && !r.sessionUser().equals(set.viewerId))) {
                        continue;
                    }
                    if (!SportApi.val(c, "isPath").isEmpty()) {
                        set.isPath = SportApi.val(c, "isPath");
                    }
                    if (!SportApi.val(c, "isPosition").isEmpty()) {
                        set.isPosition = SportApi.val(c, "isPosition");
                    }
                    n++;
                }
            }
        }
        return n == 0 ? fail("设置不存在") : ok("设置成功", null);
    }

    /** activeId -> the pictures of the runs made in this active, newest first. */
    private static Map<String, Object> pics(StandInServer.Req r) {
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a == null) {
            return fail("活动不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Pic p : store.pics.values()) {
            Store.Sport s = store.sports.get(p.sportId);
            if (s != null && s.activeId.equals(a.id)) {
                out.add(0, map("picId", p.id, "sportId", p.sportId, "picBUrl", p.bUrl, "picSUrl", p.sUrl,
                        "coordinateX", p.coordinateX, "coordinateY", p.coordinateY, "createDt", p.createDt,
                        "isView", p.isView, "valid", "1"));
            }
        }
        return ok(out);
    }
}
