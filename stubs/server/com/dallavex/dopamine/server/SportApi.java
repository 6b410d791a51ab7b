/*
 * Stand-in for the backend's sport endpoints (iSport/...; see StandInServer): runs, their track, kilometre
 * splits, live state, cheers, comments and photos, plus the run figures the other areas show.
 */
package com.dallavex.dopamine.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dallavex.dopamine.server.StandInServer.GSON;
import static com.dallavex.dopamine.server.StandInServer.fail;
import static com.dallavex.dopamine.server.StandInServer.fmtDuration;
import static com.dallavex.dopamine.server.StandInServer.fmtTime;
import static com.dallavex.dopamine.server.StandInServer.intOf;
import static com.dallavex.dopamine.server.StandInServer.map;
import static com.dallavex.dopamine.server.StandInServer.normTime;
import static com.dallavex.dopamine.server.StandInServer.now;
import static com.dallavex.dopamine.server.StandInServer.num;
import static com.dallavex.dopamine.server.StandInServer.ok;
import static com.dallavex.dopamine.server.StandInServer.pace;
import static com.dallavex.dopamine.server.StandInServer.parseDuration;
import static com.dallavex.dopamine.server.StandInServer.parseTime;
import static com.dallavex.dopamine.server.StandInServer.route;
import static com.dallavex.dopamine.server.StandInServer.store;
import static com.dallavex.dopamine.server.StandInServer.two;

final class SportApi {

    /** SportDataBean key of each sportType (1 run, 2 walk, 3 trail run, 4 indoor run, 5 cycling). */
    static final String[] TYPE_KEYS = {"", "run", "walk", "cross", "room", "bike"};
    /** addSportGuli type 1..4; other counters are addressed by their name. */
    private static final String[] GULI_BY_TYPE = {"", "geili", "jiangpai", "dajitui", "feiwen"};

    private SportApi() {
    }

    static void register() {
        route("iSport/startSport", true, SportApi::startSport);
        route("iSport/runSport", true, SportApi::runSport);
        route("iSport/runBatchSport", true, SportApi::runBatchSport);
        route("iSport/pauseSport", true, r -> setSts(r, "2"));
        route("iSport/continueSport", true, r -> setSts(r, "1"));
        route("iSport/stopSport", true, SportApi::stopSport);
        route("iSport/postSpeedBy1000", true, r -> addSplits(Collections.singletonList(r.params), r.p("sportId")));
        route("iSport/postBatchSpeedBy1000", true, r -> addSplits(r.jsonList(), r.p("sportId")));
        route("iSport/startSportLive", true, r -> live(r, true));
        route("iSport/closeSportLive", true, r -> live(r, false));
        route("iSport/commitMarathon", true, SportApi::commitMarathon);
        route("iSport/isHaveGuli", true, SportApi::isHaveGuli);
        route("iSport/getSportWatchAndGuli", false, SportApi::getSportWatchAndGuli);
        route("iSport/postPhoto", true, SportApi::postPhoto);
        route("iSport/getSportView", false, SportApi::getSportView);
        route("iSport/getSportGuli", false, SportApi::getSportView);
        route("iSport/addSportComment", true, SportApi::addComment);
        route("iSport/addSportGuli", true, SportApi::addGuli);
        route("iSport/getSportList", true, SportApi::getSportList);
        route("iSport/deleteSport", true, SportApi::deleteSport);
        route("iSport/getSportLengthByType", true, SportApi::lengthByType);
        route("iSport/deletePic", true, SportApi::deletePic);
        route("iSport/deletePicBySportId", true, SportApi::deletePicBySport);
    }

    // ---- a run ----

    /** userId, sportTitle, sportType, isLive "1" (or isBroadcast "2"), activeId, traId, display flags -> sportId. */
    private static Map<String, Object> startSport(StandInServer.Req r) {
        Store.User u = store.user(r.userId());
        if (u == null) {
            return fail("用户不存在");
        }
        Store.Sport s = new Store.Sport(store.newId(), u.id);
        s.sportNum = String.valueOf(store.sportsOf(u.id).size() + 1);
        s.title = r.any("sportTitle", "title");
        s.type = r.p("sportType").isEmpty() ? "1" : r.p("sportType");
        String start = normTime(r.any("sportStartDt", "startDt"));
        s.startDt = start.isEmpty() ? now() : start;
        boolean live = "1".equals(r.p("isLive")) || "2".equals(r.p("isBroadcast"));
        s.isLive = live ? "1" : "0";
        s.playSts = s.isLive;
        s.userType = r.p("userType").isEmpty() ? u.get("lastLoginType") : r.p("userType");
        s.deviceType = r.p("deviceType").isEmpty() ? "2" : r.p("deviceType");
        setFlags(s, r.params);
        s.isViewPic = u.get("mapIsViewPic");
        s.isViewKm = u.get("mapIsViewKm");
        s.color = u.get("mapLineColor");
        store.sports.put(s.id, s);
        Store.Active a = store.actives.get(r.p("activeId"));
        if (a != null && a.member(u.id) != null) {
            Store.Member m = a.member(u.id);
            s.activeId = a.id;
            m.sportId = s.id;
            m.mode = "0";
        }
        Store.Relay relay = store.relays.get(r.p("traId"));
        if (relay != null) {
            s.traId = relay.id;
            if (relay.person(u.id) == null) {
                RelayApi.addPerson(relay, u.id);
            }
        }
        return ok("开始运动", s.id);
    }

    private static void setFlags(Store.Sport s, Map<String, String> p) {
        if (!val(p, "isMapView").isEmpty()) {
            s.isMapView = val(p, "isMapView");
        }
        if (!val(p, "isSportLine").isEmpty()) {
            s.isSportLine = val(p, "isSportLine");
        }
        if (!val(p, "isSoundPrompt").isEmpty()) {
            s.isSoundPrompt = val(p, "isSoundPrompt");
        }
        if (!val(p, "isFiveType").isEmpty()) {
            s.isFiveType = val(p, "isFiveType");
        }
    }

    /** One RunBatchBean point: sportId, coordinateX (lng), coordinateY (lat), altitude, sportFoot, sportDt, ... */
    private static Map<String, Object> runSport(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        applyPoint(s, r.params);
        return ok(s.id);
    }

    /** Points queued offline: any parameter holding a JSON array of RunBatchBean objects. */
    private static Map<String, Object> runBatchSport(StandInServer.Req r) {
        int n = 0;
        for (Map<String, String> m : r.jsonList()) {
            Store.Sport s = store.sports.get(val(m, "sportId").isEmpty() ? r.p("sportId") : val(m, "sportId"));
            if (s != null) {
                applyPoint(s, m);
                n++;
            }
        }
        return n == 0 ? fail("没有可保存的轨迹点") : ok(String.valueOf(n));
    }

    /** Appends the point to the track; the running figures follow the app's values (an ended run keeps its own). */
    private static void applyPoint(Store.Sport s, Map<String, String> m) {
        String x = val(m, "coordinateX");
        String y = val(m, "coordinateY");
        boolean running = !s.ended();
        if (!x.isEmpty() && !y.isEmpty()) {
            String online = val(m, "isOnLine").isEmpty() ? "1" : val(m, "isOnLine");
            String dt = normTime(val(m, "sportDt"));
            if (dt.isEmpty()) {
                dt = now();
            }
            Map<String, String> last = s.points.isEmpty() ? null : s.points.get(s.points.size() - 1);
            if (running && val(m, "sportLength").isEmpty() && last != null
                    && "1".equals(online) && "1".equals(last.get("isOnLine"))) {
                s.length += distanceKm(num(last.get("coordinateY")), num(last.get("coordinateX")), num(y), num(x));
            }
            Map<String, String> point = new LinkedHashMap<>();
            point.put("coordinateX", x);
            point.put("coordinateY", y);
            point.put("coordinateZ", val(m, "altitude").isEmpty() ? "0" : val(m, "altitude"));
            point.put("isOnLine", online);
            point.put("kmNum", val(m, "kmNum"));
            point.put("isKm", val(m, "isKm"));
            point.put("sportDt", dt);
            s.points.add(point);
            Store.Member member = memberOf(s);
            if (member != null && running) {
                member.curLongitude = x;
                member.curLatitude = y;
                member.lastDt = dt;
            }
        }
        if (!running) {
            return;
        }
        if (!val(m, "sportLength").isEmpty()) {
            s.length = Math.max(s.length, num(val(m, "sportLength")));
        }
        s.seconds = Math.max(s.seconds, parseDuration(val(m, "sportTime")));
        if (!val(m, "sportFoot").isEmpty()) {
            s.steps = Math.max(s.steps, intOf(val(m, "sportFoot")));
        }
        if (!val(m, "nowSpeed").isEmpty()) {
            s.nowSpeed = val(m, "nowSpeed");
        }
        if (!val(m, "highCount").isEmpty()) {
            s.highCount = Math.max(s.highCount, num(val(m, "highCount")));
        }
        if (!val(m, "altitude").isEmpty()) {
            double alt = num(val(m, "altitude"));
            if (s.altStart == null) {
                s.altStart = alt;
            }
            s.altCur = alt;
            s.altLow = s.altLow == null ? alt : Math.min(s.altLow, alt);
            s.altHigh = s.altHigh == null ? alt : Math.max(s.altHigh, alt);
        }
    }

    private static Map<String, Object> setSts(StandInServer.Req r, String sts) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (s.ended()) {
            return fail("运动已结束");
        }
        s.sts = sts;
        return ok(s.id);
    }

    /** StopRunBean: sportId, sportTitle, sportFoot, sportLength, sportTime (the final figures). */
    private static Map<String, Object> stopSport(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (s.ended()) {
            return ok("运动已结束", s.id);
        }
        if (!r.p("sportLength").isEmpty()) {
            s.length = num(r.p("sportLength"));
        }
        if (parseDuration(r.p("sportTime")) >= 0) {
            s.seconds = parseDuration(r.p("sportTime"));
        }
        if (!r.p("sportFoot").isEmpty()) {
            s.steps = intOf(r.p("sportFoot"));
        }
        if (!r.p("sportTitle").isEmpty()) {
            s.title = r.p("sportTitle");
        }
        String end = normTime(r.any("sportEndDt", "endDt"));
        s.endDt = end.isEmpty() ? now() : end;
        s.sts = "3";
        s.playSts = "0";
        return ok("运动已结束", s.id);
    }

    /** BatchSpeedByOTBean(s): sportId, kmNum, startDt, endDt, isFinish, nowSpeed, coordinateX/Y; a km sent again replaces it. */
    private static Map<String, Object> addSplits(List<Map<String, String>> list, String defaultSportId) {
        int n = 0;
        for (Map<String, String> m : list) {
            Store.Sport s = store.sports.get(val(m, "sportId").isEmpty() ? defaultSportId : val(m, "sportId"));
            if (s == null) {
                continue;
            }
            String km = val(m, "kmNum");
            Store.Split split = null;
            for (Store.Split old : s.splits) {
                if (!km.isEmpty() && km.equals(old.kmNum)) {
                    split = old;
                }
            }
            if (split == null) {
                split = new Store.Split();
                split.id = store.newId();
                s.splits.add(split);
            }
            Long a = parseTime(val(m, "startDt"));
            Long b = parseTime(val(m, "endDt"));
            split.kmNum = km.isEmpty() ? String.valueOf(s.splits.size()) : km;
            split.startDt = a == null ? val(m, "startDt") : fmtTime(a);
            split.endDt = b == null ? val(m, "endDt") : fmtTime(b);
            // The app's own time of the km (nowSpeed) leaves pauses out; the dates are the fallback.
            long kmTime = parseDuration(val(m, "nowSpeed"));
            split.seconds = kmTime > 0 ? kmTime : a != null && b != null && b >= a ? (b - a) / 1000 : 0;
            split.isFinish = val(m, "isFinish").isEmpty() ? "Y" : val(m, "isFinish");
            split.coordinateX = val(m, "coordinateX");
            split.coordinateY = val(m, "coordinateY");
            n++;
        }
        return n == 0 ? fail("运动记录不存在") : ok(String.valueOf(n));
    }

    /** OpenLiveBroadcastBean: sportId, isMapView, isSportLine, isSoundPrompt, isFiveType. */
    private static Map<String, Object> live(StandInServer.Req r, boolean on) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (on) {
            if (s.ended()) {
                return fail("运动已结束");
            }
            s.isLive = "1";
            s.playSts = "1";
            setFlags(s, r.params);
            return ok("直播已开启", s.id);
        }
        s.playSts = "0";
        return ok("直播已关闭", s.id);
    }

    private static Map<String, Object> commitMarathon(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (!r.p("halfMarathonTime").isEmpty()) {
            s.halfMarathonTime = r.p("halfMarathonTime");
        }
        if (!r.p("allMarathonTime").isEmpty()) {
            s.allMarathonTime = r.p("allMarathonTime");
        }
        return ok(s.id);
    }

    /** "1" when cheers or comments arrived since the last ask for this sport, else "0". */
    private static Map<String, Object> isHaveGuli(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        String news = s.events > s.seenEvents ? "1" : "0";
        s.seenEvents = s.events;
        return ok(news);
    }

    private static Map<String, Object> getSportWatchAndGuli(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        return s == null ? fail("运动记录不存在") : ok(sportBean(s));
    }

    private static Map<String, Object> getSportView(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        return s == null ? fail("运动记录不存在") : ok(view(s));
    }

    // ---- photos ----

    /** PostPhotoBean: sportId, coordinateX, coordinateY, postDt, isView, picBUrl, picSUrl, mediaType, videoUrl -> picId. */
    private static Map<String, Object> postPhoto(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (r.any("picBUrl", "picSUrl", "videoUrl").isEmpty()) {
            return fail("图片地址不能为空");
        }
        Store.Pic pic = new Store.Pic();
        pic.id = store.newId();
        pic.sportId = s.id;
        pic.userId = s.userId;
        pic.bUrl = r.p("picBUrl").isEmpty() ? r.p("picSUrl") : r.p("picBUrl");
        pic.sUrl = r.p("picSUrl").isEmpty() ? pic.bUrl : r.p("picSUrl");
        pic.coordinateX = r.p("coordinateX");
        pic.coordinateY = r.p("coordinateY");
        String dt = normTime(r.p("postDt"));
        pic.createDt = dt.isEmpty() ? now() : dt;
        pic.isView = r.p("isView").isEmpty() ? "1" : r.p("isView");
        pic.mediaType = r.p("mediaType");
        pic.videoUrl = r.p("videoUrl");
        store.pics.put(pic.id, pic);
        return ok("上传成功", pic.id);
    }

    /** ids: comma-separated picture ids (of sportId when given). */
    private static Map<String, Object> deletePic(StandInServer.Req r) {
        int n = 0;
        for (String id : r.p("ids").split(",")) {
            Store.Pic pic = store.pics.get(id.trim());
            if (pic != null && (r.p("sportId").isEmpty() || r.p("sportId").equals(pic.sportId)) && mayEdit(r, pic.userId)) {
                store.pics.remove(pic.id);
                n++;
            }
        }
        return n == 0 ? fail("图片不存在") : ok("删除成功", null);
    }

    /** sportId: comma-separated sport ids whose pictures all go. */
    private static Map<String, Object> deletePicBySport(StandInServer.Req r) {
        List<String> ids = new ArrayList<>();
        for (String id : r.p("sportId").split(",")) {
            ids.add(id.trim());
        }
        int n = 0;
        for (Iterator<Store.Pic> it = store.pics.values().iterator(); it.hasNext(); ) {
            Store.Pic pic = it.next();
            if (ids.contains(pic.sportId) && mayEdit(r, pic.userId)) {
                it.remove();
                n++;
            }
        }
        return n == 0 ? fail("图片不存在") : ok("删除成功", null);
    }

    /** Without a session anyone may; with one, only the owner. */
    private static boolean mayEdit(StandInServer.Req r, String ownerId) {
        return r.sessionUser() == null || r.sessionUser().equals(ownerId);
    }

    static List<Store.Pic> picsOf(Store.Sport s) {
        List<Store.Pic> list = new ArrayList<>();
        for (Store.Pic p : store.pics.values()) {
            if (p.sportId.equals(s.id)) {
                list.add(p);
            }
        }
        return list;
    }

    // ---- cheers and comments ----

    /** sportId, userId, content, userType. The runner's own comments are commType "1". */
    private static Map<String, Object> addComment(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        Store.User u = store.user(r.userId());
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.p("content").isEmpty()) {
            return fail("请输入评论内容");
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("content", r.p("content"));
        c.put("commType", u.id.equals(s.userId) ? "1" : "0");
        c.put("nickName", u.name());
        c.put("commDt", now());
        s.comments.add(c);
        s.events++;
        return ok("评论成功", null);
    }

    /** sportId, userId, type: "1" geili, "2" jiangpai, "3" dajitui, "4" feiwen, or a counter's name. */
    private static Map<String, Object> addGuli(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        String type = r.p("type");
        String key = s.guli.containsKey(type) ? type : null;
        for (int i = 1; i < GULI_BY_TYPE.length; i++) {
            if (String.valueOf(i).equals(type)) {
                key = GULI_BY_TYPE[i];
            }
        }
        if (key == null) {
            return fail("鼓励类型错误");
        }
        s.guli.put(key, s.guli.get(key) + 1);
        s.events++;
        return ok("鼓励成功", null);
    }

    // ---- lists and totals ----

    /** userId, sportType, weekType -> the ended sports of the period (newest first) and the period's totals. */
    private static Map<String, Object> getSportList(StandInServer.Req r) {
        String type = r.p("sportType");
        List<Store.Sport> period = finished(r.userId(), r.p("weekType"));
        List<Map<String, Object>> sports = new ArrayList<>();
        for (Store.Sport s : period) {
            if (type.isEmpty() || type.equals(s.type)) {
                sports.add(map("sport_id", s.id, "sport_time", fmtDuration(s.seconds),
                        "sport_length", Math.round(s.length * 100) / 100.0, "sport_start_dt", s.startDt,
                        "sport_watch_count", s.watchCount, "user_type", s.userType, "is_live", s.isLive,
                        "sport_sts", s.sts, "sport_play_sts", s.playSts, "sport_title", s.title, "sport_type", s.type));
            }
        }
        return ok(map("sportData", sportData(period), "sports", sports));
    }

    /** userId, sportType -> km of all the user's ended sports of that type, as text. */
    private static Map<String, Object> lengthByType(StandInServer.Req r) {
        double km = 0;
        for (Store.Sport s : finished(r.userId(), "0")) {
            if (r.p("sportType").isEmpty() || r.p("sportType").equals(s.type)) {
                km += s.length;
            }
        }
        return ok(two(km));
    }

    private static Map<String, Object> deleteSport(StandInServer.Req r) {
        Store.Sport s = store.sports.get(r.p("sportId"));
        if (s == null) {
            return fail("运动记录不存在");
        }
        if (!mayEdit(r, s.userId)) {
            return fail("只能删除自己的运动记录");
        }
        store.sports.remove(s.id);
        store.pics.values().removeIf(p -> p.sportId.equals(s.id));
        for (Store.Active a : store.actives.values()) {
            for (Store.Member m : a.members) {
                if (m.sportId.equals(s.id)) {
                    m.sportId = "";
                }
            }
        }
        return ok("删除成功", null);
    }

    /** The user's ended sports, newest first; weekType 0 all, 1 this week, 2 this month, 3 this year. */
    static List<Store.Sport> finished(String userId, String weekType) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long from = Long.MIN_VALUE;
        if ("1".equals(weekType)) {
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            from = c.getTimeInMillis();
        } else if ("2".equals(weekType)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            from = c.getTimeInMillis();
        } else if ("3".equals(weekType)) {
            c.set(Calendar.DAY_OF_YEAR, 1);
            from = c.getTimeInMillis();
        }
        List<Store.Sport> list = new ArrayList<>();
        for (Store.Sport s : store.sportsOf(userId)) {
            Long start = parseTime(s.startDt);
            if (s.ended() && start != null && start >= from) {
                list.add(s);
            }
        }
        return list;
    }

    /** SportDataBean over the sports: counts, km, time and pace (km/h for cycling) in all and per type. */
    static Map<String, Object> sportData(List<Store.Sport> sports) {
        Map<String, Object> d = new LinkedHashMap<>();
        long allSeconds = 0;
        double allKm = 0;
        for (Store.Sport s : sports) {
            allSeconds += s.seconds;
            allKm += s.length;
        }
        d.put("sportCount", sports.size());
        d.put("sportCountTime", fmtDuration(allSeconds));
        d.put("sportCountLength", two(allKm));
        for (int t = 1; t < TYPE_KEYS.length; t++) {
            long seconds = 0;
            double km = 0;
            int count = 0;
            for (Store.Sport s : sports) {
                if (String.valueOf(t).equals(s.type)) {
                    seconds += s.seconds;
                    km += s.length;
                    count++;
                }
            }
            String key = TYPE_KEYS[t];
            d.put(key, two(km));
            d.put(key + "Time", fmtDuration(seconds));
            d.put(key + "AvgSpeed", t == 5 ? two(kmh(seconds, km)) : pace(seconds, km));
            d.put(key + "Count", count);
        }
        return d;
    }

    // ---- the sport as the app reads it ----

    /** Dopamine beans a sport earned: one per cheer and one per whole kilometre. */
    static int score(Store.Sport s) {
        return s.guliTotal() + (int) s.length;
    }

    static Store.Member memberOf(Store.Sport s) {
        Store.Active a = store.actives.get(s.activeId);
        return a == null ? null : a.member(s.userId);
    }

    /** SportsOverviewBean.SportBean (all text); also SportsLockBean. */
    static Map<String, Object> sportBean(Store.Sport s) {
        return map("sportTitle", s.title, "sportType", s.type, "sportSts", s.sts, "sportStartDt", s.startDt,
                "sportLength", two(s.length), "sportTime", fmtDuration(s.seconds), "sportNum", s.sportNum,
                "sportScore", String.valueOf(score(s)), "sportWatchCount", String.valueOf(s.watchCount),
                "traId", s.traId, "sportFoot", String.valueOf(s.steps), "sportAveSpeed", pace(s.seconds, s.length),
                "activeId", s.activeId, "sportGuliCount", String.valueOf(s.guliTotal()),
                "halfMarathonTime", s.halfMarathonTime, "allMarathonTime", s.allMarathonTime, "userId", s.userId,
                "highCount", two(s.highCount), "altitudeStart", two(alt(s.altStart)), "altitudeCur", two(alt(s.altCur)),
                "altitudeLowMax", two(alt(s.altLow)), "altitudeHighMax", two(alt(s.altHigh)),
                "bikeAvgSpeed", two(kmh(s.seconds, s.length)), "sportPlaySts", s.playSts,
                "sportAvgFootLength", two(footLength(s)), "sportAvgFootRate", String.valueOf(footRate(s)),
                "isSportLine", s.isSportLine, "isLive", s.isLive, "sportEndDt", s.endDt,
                "sportEndFoot", s.ended() ? String.valueOf(s.steps) : "", "isViewPic", s.isViewPic,
                "isViewKm", s.isViewKm, "isMapView", s.isMapView, "isSoundPrompt", s.isSoundPrompt,
                "nowSpeed", s.nowSpeed, "userType", s.userType, "color", s.color);
    }

    /** GroupParticipantBean.TblSportMasterBean (typed numbers). */
    static Map<String, Object> sportMaster(Store.Sport s) {
        return map("sportId", s.id, "userId", s.userId, "sportTitle", s.title,
                "sportLength", Math.round(s.length * 100) / 100.0, "sportAveSpeed", pace(s.seconds, s.length),
                "sportTime", fmtDuration(s.seconds), "sportAveFoot", footRate(s), "sportStartFoot", 0,
                "sportEndFoot", s.ended() ? String.valueOf(s.steps) : "", "sportFoot", s.steps,
                "sportAvgFootLength", two(footLength(s)), "sportAvgFootRate", String.valueOf(footRate(s)),
                "sportSts", s.sts, "sportPlaySts", s.playSts, "sportStartDt", s.startDt, "sportEndDt", s.endDt,
                "isSportView", s.isViewPic, "isMapView", s.isMapView, "isSportLine", s.isSportLine,
                "isSportPrompt", s.isSoundPrompt, "halfMarathonTime", s.halfMarathonTime,
                "allMarathonTime", s.allMarathonTime, "sportWatchCount", s.watchCount,
                "sportGuliCount", s.guliTotal(), "sportScore", score(s), "nowSpeed", s.nowSpeed,
                "userType", s.userType, "isLive", s.isLive, "deviceType", s.deviceType, "sportType", s.type,
                "sportNum", s.sportNum, "altitudeLowMax", alt(s.altLow), "altitudeHighMax", alt(s.altHigh),
                "altitudeCur", alt(s.altCur), "altitudeStart", alt(s.altStart), "highCount", s.highCount,
                "sportTimeLong", String.valueOf(s.seconds), "activeId", s.activeId, "isViewPic", s.isViewPic,
                "isViewKm", s.isViewKm, "color", s.color, "traId", s.traId, "picCount", picsOf(s).size());
    }

    /** SportsOverviewBean.ObjectDataBean: the runner, the sport, cheers, track, splits, comments, photos. */
    static Map<String, Object> view(Store.Sport s) {
        Store.User u = store.user(s.userId);
        Map<String, Object> sUser = map("userId", s.userId, "nickName", u == null ? "" : u.name(),
                "signature", u == null ? "" : u.get("signature"), "userImage", u == null ? "" : u.head(),
                "userNum", u == null ? "" : u.num);
        List<String> coordinate = new ArrayList<>();
        for (Map<String, String> p : s.points) {
            coordinate.add(GSON.toJson(p));
        }
        List<String> commList = new ArrayList<>();
        for (Map<String, String> c : s.comments) {
            commList.add(GSON.toJson(c));
        }
        List<String> picList = new ArrayList<>();
        for (Store.Pic p : picsOf(s)) {
            picList.add(GSON.toJson(map("picId", p.id, "sportId", p.sportId, "picBUrl", p.bUrl, "picSUrl", p.sUrl,
                    "coordinateX", p.coordinateX, "coordinateY", p.coordinateY, "createDt", p.createDt,
                    "isView", p.isView, "mediaType", p.mediaType, "videoUrl", p.videoUrl)));
        }
        Map<String, String> last = s.points.isEmpty() ? null : s.points.get(s.points.size() - 1);
        String isSignal = last != null && "0".equals(last.get("isOnLine")) ? "0" : "1";
        return map("isSignal", isSignal, "fastSpeedId", fastSpeedId(s), "sUser", sUser, "commList", commList,
                "guli", new LinkedHashMap<>(s.guli), "sport", sportBean(s), "picList", picList,
                "speeds", speeds(s), "coordinate", coordinate);
    }

    private static List<Store.Split> sortedSplits(Store.Sport s) {
        List<Store.Split> list = new ArrayList<>(s.splits);
        list.sort((a, b) -> Double.compare(num(a.kmNum), num(b.kmNum)));
        return list;
    }

    private static long fastest(Store.Sport s) {
        long best = 0;
        for (Store.Split sp : s.splits) {
            // The unfinished last split (under a km, isFinish "0") is no kilometre's time.
            if (sp.seconds > 0 && !"0".equals(sp.isFinish) && (best == 0 || sp.seconds < best)) {
                best = sp.seconds;
            }
        }
        return best;
    }

    /** speed_id of the fastest kilometre(s), comma-separated. */
    private static String fastSpeedId(Store.Sport s) {
        long best = fastest(s);
        StringBuilder ids = new StringBuilder();
        for (Store.Split sp : sortedSplits(s)) {
            if (best > 0 && sp.seconds == best) {
                ids.append(ids.length() > 0 ? "," : "").append(sp.id);
            }
        }
        return ids.toString();
    }

    /** SpeedsBean texts: pace of each km, time so far, and speed_rate = 100 for the fastest km. */
    private static List<String> speeds(Store.Sport s) {
        long best = fastest(s);
        long total = 0;
        List<String> list = new ArrayList<>();
        for (Store.Split sp : sortedSplits(s)) {
            total += sp.seconds;
            double rate = sp.seconds > 0 ? 100.0 * best / sp.seconds : 0;
            list.add(GSON.toJson(map("sport_id", s.id, "start_dt", sp.startDt, "end_dt", sp.endDt,
                    "user_id", s.userId, "speed_dt", pace(sp.seconds, 1), "kmNum", sp.kmNum,
                    "finish_dt", fmtDuration(total), "coordinate_x", sp.coordinateX, "coordinate_y", sp.coordinateY,
                    "speed_rate", String.format(java.util.Locale.US, "%.1f", rate), "is_finish", sp.isFinish,
                    "speed_id", sp.id)));
        }
        return list;
    }

    private static double alt(Double d) {
        return d == null ? 0 : d;
    }

    static double kmh(long seconds, double km) {
        return seconds > 0 ? km * 3600 / seconds : 0;
    }

    /** Steps per minute. */
    private static int footRate(Store.Sport s) {
        return s.seconds > 0 ? (int) Math.round(s.steps * 60.0 / s.seconds) : 0;
    }

    /** Metres per step. */
    private static double footLength(Store.Sport s) {
        return s.steps > 0 ? s.length * 1000 / s.steps : 0;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String val(Map<String, String> m, String key) {
        String v = m.get(key);
        return v == null ? "" : v.trim();
    }
}
