/*
 * Stand-in for the backend's relay endpoints (iRelay/...; see StandInServer). A relay is run in legs: each
 * member's runs that carry its traId count for it; it is free (open to the next runner) while no leg is running.
 */
package com.dallavex.dopamine.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dallavex.dopamine.server.StandInServer.fail;
import static com.dallavex.dopamine.server.StandInServer.fmtDuration;
import static com.dallavex.dopamine.server.StandInServer.map;
import static com.dallavex.dopamine.server.StandInServer.now;
import static com.dallavex.dopamine.server.StandInServer.ok;
import static com.dallavex.dopamine.server.StandInServer.pace;
import static com.dallavex.dopamine.server.StandInServer.parseTime;
import static com.dallavex.dopamine.server.StandInServer.route;
import static com.dallavex.dopamine.server.StandInServer.store;
import static com.dallavex.dopamine.server.StandInServer.two;

final class RelayApi {

    private RelayApi() {
    }

    static void register() {
        route("iRelay/getFreeRelay", false, r -> ok(map("freeRelayCount", freeRelays().size())));
        route("iRelay/createRelay", true, RelayApi::create);
        route("iRelay/joinRelay", true, RelayApi::join);
        route("iRelay/myRelays", true, RelayApi::myRelays);
        route("iRelay/relayDetail", false, RelayApi::detail);
    }

    static Store.RelayPerson addPerson(Store.Relay relay, String userId) {
        Store.RelayPerson p = new Store.RelayPerson();
        p.id = store.newId();
        p.userId = userId;
        p.joinDt = now();
        relay.persons.add(p);
        return p;
    }

    /** The runs that carry the relay's id, oldest first. */
    private static List<Store.Sport> legs(Store.Relay relay) {
        List<Store.Sport> legs = new ArrayList<>();
        for (Store.Sport s : store.sports.values()) {
            if (s.traId.equals(relay.id)) {
                legs.add(s);
            }
        }
        return legs;
    }

    private static boolean free(List<Store.Sport> legs) {
        for (Store.Sport s : legs) {
            if (!s.ended()) {
                return false;
            }
        }
        return true;
    }

    /** Free relays, newest first. */
    private static List<Store.Relay> freeRelays() {
        List<Store.Relay> list = new ArrayList<>();
        for (Store.Relay relay : store.relays.values()) {
            if (free(legs(relay))) {
                list.add(0, relay);
            }
        }
        return list;
    }

    /** The relay record (RelayBean.RelayBeen / RelayDescBean.TblRelayBean) with totals over its legs. */
    private static Map<String, Object> relayJson(Store.Relay relay) {
        List<Store.Sport> legs = legs(relay);
        double km = 0;
        long seconds = 0;
        String startDt = "";
        String endDt = "";
        for (Store.Sport s : legs) {
            km += s.length;
            seconds += s.seconds;
            if (startDt.isEmpty() || parseTime(s.startDt) < parseTime(startDt)) {
                startDt = s.startDt;
            }
            if (s.ended() && (endDt.isEmpty() || parseTime(s.endDt) > parseTime(endDt))) {
                endDt = s.endDt;
            }
        }
        boolean free = free(legs);
        Store.User creator = store.user(relay.creatorId);
        return map("traId", relay.id, "traCreateDt", relay.createDt, "traStartDt", startDt,
                "sportLength", Math.round(km * 100) / 100.0, "sportTime", fmtDuration(seconds),
                "joinPerCount", relay.persons.size(), "sportTimeLong", (int) seconds, "traEndDt", free ? endDt : "",
                "traIsFree", free ? "1" : "0", "traCreateId", relay.creatorId,
                "traCreateNickname", creator == null ? "" : creator.name());
    }

    /** userId -> a new relay with the user as its first member. */
    private static Map<String, Object> create(StandInServer.Req r) {
        Store.User u = store.user(r.userId());
        if (u == null) {
            return fail("用户不存在");
        }
        Store.Relay relay = new Store.Relay();
        relay.id = store.newId();
        relay.createDt = now();
        relay.creatorId = u.id;
        addPerson(relay, u.id);
        store.relays.put(relay.id, relay);
        return ok("接力创建成功", relayJson(relay));
    }

    /** userId -> joins a free relay (one the user is already in first, else the newest). */
    private static Map<String, Object> join(StandInServer.Req r) {
        Store.User u = store.user(r.userId());
        if (u == null) {
            return fail("用户不存在");
        }
        List<Store.Relay> free = freeRelays();
        if (free.isEmpty()) {
            return fail("暂无可加入的接力");
        }
        Store.Relay relay = free.get(0);
        for (Store.Relay f : free) {
            if (f.person(u.id) != null) {
                relay = f;
                break;
            }
        }
        if (relay.person(u.id) == null) {
            addPerson(relay, u.id);
        }
        return ok("加入接力成功", relayJson(relay));
    }

    /** userId -> the relays the user is in, newest first, with the members' head images. */
    private static Map<String, Object> myRelays(StandInServer.Req r) {
        String uid = r.userId();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Relay relay : store.relays.values()) {
            if (relay.person(uid) == null) {
                continue;
            }
            List<String> heads = new ArrayList<>();
            for (Store.RelayPerson p : relay.persons) {
                Store.User u = store.user(p.userId);
                if (u != null && !u.head().isEmpty()) {
                    heads.add(u.head());
                }
            }
            out.add(0, map("relay", relayJson(relay), "headImgs", heads));
        }
        return ok(out);
    }

    /** traId -> the relay and each member's distance, time and pace over their legs. */
    private static Map<String, Object> detail(StandInServer.Req r) {
        Store.Relay relay = store.relays.get(r.p("traId"));
        if (relay == null) {
            return fail("接力不存在");
        }
        List<Store.Sport> legs = legs(relay);
        List<Map<String, Object>> persons = new ArrayList<>();
        for (Store.RelayPerson p : relay.persons) {
            double km = 0;
            long seconds = 0;
            String sportId = "";
            for (Store.Sport s : legs) {
                if (s.userId.equals(p.userId)) {
                    km += s.length;
                    seconds += s.seconds;
                    sportId = s.id;
                }
            }
            Store.User u = store.user(p.userId);
            persons.add(map("trpId", p.id, "userId", p.userId, "sportId", sportId, "traId", relay.id,
                    "headImg", u == null ? "" : u.head(), "nickName", u == null ? "" : u.name(),
                    "sportLength", two(km), "sportTime", fmtDuration(seconds), "avgSpeed", pace(seconds, km),
                    "joinDt", p.joinDt));
        }
        return ok(map("tblRelay", relayJson(relay), "tblRelayPersonList", persons));
    }
}
