/*
 * Stand-in for the backend's database (see StandInServer): the in-memory data of the server stand-in.
 * One instance; StandInServer.reset() replaces it.
 */
package com.dallavex.dopamine.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    private int nextId = 1;
    private int nextUserNum = 10000001;
    final Random random = new Random();

    /** phone -> the last SMS code sent to it. */
    final Map<String, Code> codes = new HashMap<>();
    /** Phones whose code was checked and not yet used by regMobile / loginBySms / updateUser(phone). */
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** sessionId -> userId, and userId -> its one live sessionId. */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> sessionOfUser = new HashMap<>();
    /** userId -> the users they follow. */
    final Map<String, Set<String>> following = new HashMap<>();
    final Map<String, Sport> sports = new LinkedHashMap<>();
    final Map<String, Pic> pics = new LinkedHashMap<>();
    final Map<String, Relay> relays = new LinkedHashMap<>();
    final Map<String, Active> actives = new LinkedHashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A new user with the settings a fresh account starts with. */
    User newUser() {
        User u = new User(newId(), String.valueOf(nextUserNum++));
        u.fields.put("userId", u.id);
        u.fields.put("userNum", u.num);
        String[] defaults = {"soundSex", "0", "soundType", "1", "isSoundCountDt", "1", "isSoundLastSpeed", "1",
                "isSoundAvgSpeed", "1", "isPicAutoUpload", "0", "runStartDescTime", "1", "isLockViewData", "1",
                "mapIsViewKm", "1", "mapIsViewPic", "1", "isHomepageIncurSport", "1", "mapLineColor", "#FF5A36",
                "mapType", "1"};
        for (int i = 0; i < defaults.length; i += 2) {
            u.fields.put(defaults[i], defaults[i + 1]);
        }
        users.put(u.id, u);
        return u;
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    /** The user whose field (e.g. userPhone, wcUnionId) has this value. */
    User userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (value.equals(u.fields.get(field))) {
                return u;
            }
        }
        return null;
    }

    Set<String> followingOf(String userId) {
        Set<String> set = following.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            following.put(userId, set);
        }
        return set;
    }

    /** Users who follow userId. */
    List<String> fansOf(String userId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : following.entrySet()) {
            if (e.getValue().contains(userId)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /** The user's sports, newest first. */
    List<Sport> sportsOf(String userId) {
        List<Sport> list = new ArrayList<>();
        for (Sport s : sports.values()) {
            if (s.userId.equals(userId)) {
                list.add(0, s);
            }
        }
        return list;
    }

    /** The user's newest sport that has not ended, or null. */
    Sport currentSport(String userId) {
        for (Sport s : sportsOf(userId)) {
            if (!s.ended()) {
                return s;
            }
        }
        return null;
    }

    static final class Code {
        final String code;
        final long sentAt = System.currentTimeMillis();
        boolean used;

        Code(String code) {
            this.code = code;
        }
    }

    static final class User {
        final String id;
        final String num;
        String password;
        /** The User bean's keys (userId, userNum, userNickname, userPhone, settings...) plus any other profile key sent. */
        final Map<String, String> fields = new LinkedHashMap<>();
        /** How often this user watched someone's sport (addWatch). */
        int watched;

        User(String id, String num) {
            this.id = id;
            this.num = num;
        }

        String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }

        /** Nickname: own, else WeChat, QQ, Weibo, else the user number. */
        String name() {
            for (String k : new String[]{"userNickname", "wcNickname", "qqNickname", "wbNickname"}) {
                if (!get(k).isEmpty()) {
                    return get(k);
                }
            }
            return num;
        }

        /** Head image: own, else WeChat, else QQ. */
        String head() {
            for (String k : new String[]{"userHeadImage", "wcHeadimg", "qqHeadimg"}) {
                if (!get(k).isEmpty()) {
                    return get(k);
                }
            }
            return "";
        }
    }

    /** One run (or walk, ride...). Statuses: sts "1" running, "2" paused, "3" ended; playSts "1" live now. */
    static final class Sport {
        final String id;
        final String userId;
        String title = "";
        String type = "1";
        String sts = "1";
        String playSts = "0";
        String isLive = "0";
        String startDt;
        String endDt = "";
        String activeId = "";
        String traId = "";
        String userType = "";
        String deviceType = "";
        String nowSpeed = "";
        String isMapView = "1";
        String isSportLine = "1";
        String isSoundPrompt = "1";
        String isFiveType = "";
        String halfMarathonTime = "";
        String allMarathonTime = "";
        String isViewPic = "1";
        String isViewKm = "1";
        String color = "";
        String sportNum = "";
        /** Kilometres, seconds, steps, metres climbed, as the app sent them. */
        double length;
        long seconds;
        int steps;
        double highCount;
        Double altStart;
        Double altCur;
        Double altLow;
        Double altHigh;
        int watchCount;
        /** The 12 cheer counters of SportsOverviewBean.GuliBean. */
        final Map<String, Integer> guli = new LinkedHashMap<>();
        /** Cheers and comments so far, and how many of them isHaveGuli already reported. */
        int events;
        int seenEvents;
        /** Track points: coordinateX (lng), coordinateY (lat), coordinateZ, isOnLine, kmNum, isKm, sportDt. */
        final List<Map<String, String>> points = new ArrayList<>();
        final List<Split> splits = new ArrayList<>();
        /** Comments: content, commType, nickName, commDt. */
        final List<Map<String, String>> comments = new ArrayList<>();

        Sport(String id, String userId) {
            this.id = id;
            this.userId = userId;
            for (String k : new String[]{"geili", "jiangpai", "dajitui", "feiwen", "CHICKEN", "RUB", "GOD", "EXTEN",
                    "SPEEDING", "ROSE", "CHAMPION", "CALORIES"}) {
                guli.put(k, 0);
            }
        }

        boolean ended() {
            return "3".equals(sts);
        }

        int guliTotal() {
            int n = 0;
            for (int v : guli.values()) {
                n += v;
            }
            return n;
        }
    }

    /** One kilometre of a sport (postSpeedBy1000). */
    static final class Split {
        String id;
        String kmNum = "";
        String startDt = "";
        String endDt = "";
        String isFinish = "";
        String coordinateX = "";
        String coordinateY = "";
        long seconds;
    }

    static final class Pic {
        String id;
        String sportId;
        String userId;
        String bUrl = "";
        String sUrl = "";
        String coordinateX = "";
        String coordinateY = "";
        String createDt;
        String isView = "1";
        String mediaType = "";
        String videoUrl = "";
    }

    /** A relay: members take turns; each member's runs carrying traId count for it. */
    static final class Relay {
        String id;
        String createDt;
        String creatorId;
        final List<RelayPerson> persons = new ArrayList<>();

        RelayPerson person(String userId) {
            for (RelayPerson p : persons) {
                if (p.userId.equals(userId)) {
                    return p;
                }
            }
            return null;
        }
    }

    static final class RelayPerson {
        String id;
        String userId;
        String joinDt;
    }

    /** A group run (active). */
    static final class Active {
        String id;
        String name = "";
        String sportType = "";
        String address = "";
        String longitude = "";
        String latitude = "";
        String range = "";
        String createDt;
        String creatorId;
        String startDt = "";
        String endDt = "";
        int userLimit;
        String desc = "";
        String groupId;
        String isFreedom = "0";
        final List<Member> members = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>();
        /** Map display switches: viewer userId + ">" + member userId -> set. */
        final Map<String, MapSet> mapSets = new LinkedHashMap<>();

        Member member(String userId) {
            for (Member m : members) {
                if (m.userId.equals(userId)) {
                    return m;
                }
            }
            return null;
        }
    }

    /** A member of an active. mode "0" running, "1" position sharing (shareSts "1" on, "0" off). */
    static final class Member {
        String id;
        String userId;
        String joinDt;
        String sportId = "";
        String mode = "0";
        String shareSts = "0";
        String curLongitude = "";
        String curLatitude = "";
        String lastDt = "";
    }

    static final class MapSet {
        String id;
        String viewerId;
        String memberId;
        String isPath = "1";
        String isPosition = "1";
    }
}
