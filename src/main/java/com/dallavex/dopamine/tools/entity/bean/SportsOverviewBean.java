/*
 * Holds a sports-record response: a message, a success flag and one ObjectDataBean payload. The
 * payload groups a user profile (SUserBean), encouragement counts (GuliBean), an activity summary
 * (SportBean) and lists of comments, pictures, speed records and coordinates. The classes carry no
 * logic beyond getters, setters and two toString methods, so each value keeps the form it was
 * given. String and object fields stay null and numeric or boolean fields stay 0 or false until
 * set, so callers must check before parsing or chaining calls. Every class here implements
 * Serializable, so the whole object tree can be written with Java serialization.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper with three accessor pairs; a newly constructed instance reports isSuccess()
 * false, getMsg() null and getObjectData() null until filled. No serialVersionUID is declared, so
 * Java derives one from each class's structure; adding, removing or retyping a field here or in a
 * nested class makes previously serialized instances fail to deserialize.
 */
public class SportsOverviewBean implements Serializable {

    /**
     * msg : 请求成功
     * success : true
     */

    private String msg;
    /**
     * Primitive boolean, so a value that was never set reads as false; an explicit failure cannot
     * be told apart from an unset flag, and getObjectData() still needs its own null check
     * whatever this flag says.
     */
    private boolean success;
    /**
     * Single payload object, null until setObjectData is called, so a chain such as
     * getObjectData().getSport().getSportTitle() needs a null check at each step.
     */
    private ObjectDataBean objectData;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * every other holder of this bean.
     */
    public ObjectDataBean getObjectData() {
        return objectData;
    }

    /**
     * Stores exactly what is passed, including null, which makes later getObjectData() calls
     * return null.
     */
    public void setObjectData(ObjectDataBean objectData) {
        this.objectData = objectData;
    }

    /**
     * Payload of the response; every field starts null, and the accessors only store and return
     * references with no copying or validation. A list passed to a setter and later changed by the
     * caller therefore changes what the matching getter returns.
     */
    public static class ObjectDataBean implements Serializable {
        /**
         * is_signal : "0"
         * 0.不正常的信号，1.正常的信号
         */
        private String isSignal;
        /**
         * fastSpeedId : 最快的一公里配速的速度id
         */
        private String fastSpeedId;
        /**
         * sUser : {"nickName":"昵称","signature":"签名","userImage":"头像地址"}
         */

        private SUserBean sUser;
        /**
         * commList : ["homework_id 	Long	标签id","comment 	String 	内容","user_id 	Long 	评论人","comm_dt	Timestamp	评论时间","is_delete	Long	是否删除(0：未删除 1：删除）"]
         */

        private List<String> commList;
        /**
         * guli : {"dajitui":1,"geili":2,"jiangpai":1,"feiwen":100,"SPEEDING":2,"ROSE":7,"CALORIES":6,"CHAMPION":5,"CHICKEN":8,"GOD":4,"RUB":3,"EXTEN":0}
         */

        private GuliBean guli;
        /**
         * sport : 运动信息
         */

        private SportBean sport;
        /**
         * picList : List<Map<String,Object>> ---pic_url 	String 	图片地址 	compress_url 	String 	压缩图地址 ---- 预留
         */

        private List<String> picList;
        /**
         * speeds : ["sport_id 	Long	运动id","start_dt	Timestamp	开始时间","end_dt Timestamp	结束时间","user_id 	Long 	用户id","speed_dt	Double	所用时间","kmNum	int	公里数","finish_dt	Timestamp	完成时间","coordinate_x	Double	经度","coordinate_y	Double	纬度","speed_rate	String	配速","is_finish	String	是否完成（Y：完成,N：未完成，预留）","speed_id	Long	速度Id"]
         */

        private List<String> speeds;
        /**
         * coordinate : ["LatLng(lat=..., lng=...)", ...]
         */

        private List<String> coordinate;

        /**
         * The signal flag is a String, not a boolean, so test it by value:
         * "1".equals(getIsSignal()) gives true for "1", false for "0", and false rather than a
         * NullPointerException when the field was never set.
         */
        public String getIsSignal() {
            return isSignal;
        }

        public void setIsSignal(String isSignal) {
            this.isSignal = isSignal;
        }

        /**
         * Returned as unparsed text; matching it against a speed_id value must use equals, not ==,
         * because both are Strings and == compares object identity.
         */
        public String getFastSpeedId() {
            return fastSpeedId;
        }

        public void setFastSpeedId(String fastSpeedId) {
            this.fastSpeedId = fastSpeedId;
        }

        /**
         * Accessor names use the capitalised form SUser for the field sUser. The returned object
         * is null until set, and its own fields are each null until set, so
         * getSUser().getNickName() can fail or yield null at either step.
         */
        public SUserBean getSUser() {
            return sUser;
        }

        public void setSUser(SUserBean sUser) {
            this.sUser = sUser;
        }

        /**
         * Unlike the other nested beans, GuliBean stores primitive ints. Once this object exists
         * its counts read as 0 when absent, but the GuliBean reference itself can still be null.
         */
        public GuliBean getGuli() {
            return guli;
        }

        public void setGuli(GuliBean guli) {
            this.guli = guli;
        }

        /**
         * Every field of the returned summary is a String, including distances, times and counts,
         * so numeric use needs parsing. For example, Float.parseFloat(getSport().getSportLength())
         * throws NullPointerException when the length is null and NumberFormatException on
         * non-numeric text.
         */
        public SportBean getSport() {
            return sport;
        }

        public void setSport(SportBean sport) {
            this.sport = sport;
        }


        /**
         * Each point is kept as a String, not a coordinate object, so drawing a track means
         * parsing latitude and longitude out of every entry. The list keeps the order it was set
         * with; nothing here sorts, filters or deduplicates it.
         */
        public List<String> getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(List<String> coordinate) {
            this.coordinate = coordinate;
        }

        /**
         * Elements are plain Strings and nothing in this class converts them. The list may be null
         * as well as empty, so test both before rendering.
         */
        public List<String> getCommList() {
            return commList;
        }

        public void setCommList(List<String> commList) {
            this.commList = commList;
        }

        /**
         * Picture entries are Strings; a caller that treats both a null list and an empty list as
         * having no pictures avoids a NullPointerException on iteration.
         */
        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        /**
         * Holds whatever list was set, in the same order, and returns that same list object.
         * Sorting or clearing the result in place therefore also changes the bean's data.
         */
        public List<String> getSpeeds() {
            return speeds;
        }

        public void setSpeeds(List<String> speeds) {
            this.speeds = speeds;
        }


        /**
         * Activity summary in which every field is a String, even where the field comments list
         * Float, Long, Double, int or Timestamp. Values keep the text form they were given,
         * comparisons and arithmetic need explicit parsing, and any field not set is null.
         */
        public static class SportBean implements Serializable {
            /**
             * sport_title 	String 	运动标题
             */

            private String sportTitle;
            /**
             * sport_type 	String 	1.跑步 2.骑行 3.徒步 4.自定义
             */

            private String sportType;
            /**
             * sport_sts 	String 	运动状态 S.开始 E.结束
             */

            private String sportSts;
            /**
             * sport_start_dt 	Timestamp 	运动开始时间
             */

            private String sportStartDt;
            /**
             * sport_length 	Float 	运动距离
             */

            private String sportLength;
            /**
             * sport_time 	Date 	运动时间
             */

            private String sportTime;
            /**
             * sport_num 	String 	目标设定（T.按时间 L.按距离）
             */

            private String sportNum;
            /**
             * sport_score 	String 	时间或距离刻度
             */

            private String sportScore;
            /**
             * sport_watch_count 	String 	看点次数
             */

            private String sportWatchCount;
            /**
             * traId 	String 	功能数组
             */

            private String traId;
            /**
             * sport_foot 	Long 	步数
             */

            private String sportFoot;
            /**
             * sport_ave_speed 	Float 	平均配速
             */

            private String sportAveSpeed;
            /**
             * active_id 	String 	活动Id
             */

            private String activeId;
            /**
             * sport_gu_count 	int 	点赞次数
             */

            private String sportGuliCount;
            /**
             * half_marathon_time 	String 	半程马拉松成绩（秒）
             */

            private String halfMarathonTime;
            /**
             * all_marathon_time 	String 	全程马拉松成绩(秒)
             */

            private String allMarathonTime;
            /**
             * user_id 	Long 	用户Id
             */

            private String userId;
            /**
             * high_count 	int 	爬坡累计次数
             */

            private String highCount;
            /**
             * altitude_start 	Double 	开始海拔高度
             */

            private String altitudeStart;
            /**
             * altitude_cur 	Double 	当前海拔高度
             */

            private String altitudeCur;
            /**
             * altitude_low_max 	Double 	最低海拔高度
             */

            private String altitudeLowMax;
            /**
             * altitude_high_max 	Double 	最高海拔高度
             */

            private String altitudeHighMax;
            /**
             * bike_avg_speed 	Float 	骑行平均时速
             */

            private String bikeAvgSpeed;
            /**
             * sport_play_sts 	String 	运动回放状态 0.无 1.有    ---- 预留
             */

            private String sportPlaySts;

            /**
             * sport_avg_foot_length 	Double 	平均步长
             */

            private String sportAvgFootLength;
            /**
             * sport_avg_foot_rate 	Long 	平均步频
             */

            private String sportAvgFootRate;
            /**
             * is_sport_line 	String 	是否是路线跑
             */

            private String isSportLine;
            /**
             * is_live 	String 	是否直播
             */

            private String isLive;

            /**
             * sport_end_dt 	Timestamp 	结束时间
             */

            private String sportEndDt;
            /**
             * sport_end_foot 	String 	结束步数
             */

            private String sportEndFoot;
            /**
             * is_viewPic	String	是否看点
             */
            private String isViewPic;
            /**
             * is_viewKm	String	是否看公里数
             */

            private String isViewKm;

            /**
             * "is_map_view	String	 0.非地图 1.高德地图"
             */
            private String isMapView;
            /**
             * is_sound_prompt	String	  0.不播放语音提示 1.播放语音提示
             */

            private String isSoundPrompt;
            /**
             * now_speed	Float	 当前配速
             */

            private String nowSpeed;
            /**
             * user_type	String	0：vip，1：普通用户
             */

            private String userType;
            /**
             * color	String	返回来的颜色
             */

            private String color;

            /**
             * Kept as one String even though its field comment describes an array, so splitting it
             * into items is left to the caller.
             */
            public String getTraId() {
                return traId;
            }

            public void setTraId(String traId) {
                this.traId = traId;
            }

            /**
             * The end step count is text too; a step difference is
             * Long.parseLong(getSportEndFoot()) minus Long.parseLong(getSportFoot()). For example,
             * "5200" and "1200" give 4000, and both values need a null check first.
             */
            public String getSportEndFoot() {
                return sportEndFoot;
            }

            public void setSportEndFoot(String sportEndFoot) {
                this.sportEndFoot = sportEndFoot;
            }

            /**
             * Start and end times are stored as text in whatever format they arrived in, so
             * computing a duration means parsing both with the same format.
             */
            public String getSportEndDt() {
                return sportEndDt;
            }

            public void setSportEndDt(String sportEndDt) {
                this.sportEndDt = sportEndDt;
            }

            /**
             * The colour is an unparsed String; converting it for drawing is up to the caller, and
             * a null value must be handled before any parse.
             */
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getIsViewPic() {
                return isViewPic;
            }

            public void setIsViewPic(String isViewPic) {
                this.isViewPic = isViewPic;
            }

            public String getIsViewKm() {
                return isViewKm;
            }

            public void setIsViewKm(String isViewKm) {
                this.isViewKm = isViewKm;
            }

            /**
             * The field comment gives this time in seconds. As a String, "7200" must be parsed
             * first, and 7200 / 3600 gives 2 hours; formatting for display is done outside this
             * class.
             */
            public String getHalfMarathonTime() {
                return halfMarathonTime;
            }

            public void setHalfMarathonTime(String halfMarathonTime) {
                this.halfMarathonTime = halfMarathonTime;
            }

            public String getBikeAvgSpeed() {
                return bikeAvgSpeed;
            }

            public void setBikeAvgSpeed(String bikeAvgSpeed) {
                this.bikeAvgSpeed = bikeAvgSpeed;
            }

            /**
             * The map-view flag is a String code, so check it with equals against "0" or "1"; a
             * null value matches neither.
             */
            public String getIsMapView() {
                return isMapView;
            }

            public void setIsMapView(String isMapView) {
                this.isMapView = isMapView;
            }

            public String getSportPlaySts() {
                return sportPlaySts;
            }

            public void setSportPlaySts(String sportPlaySts) {
                this.sportPlaySts = sportPlaySts;
            }

            /**
             * Time, distance and average pace are separate Strings set independently, so nothing
             * here recomputes one when another changes.
             */
            public String getSportTime() {
                return sportTime;
            }

            public void setSportTime(String sportTime) {
                this.sportTime = sportTime;
            }

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getAltitudeLowMax() {
                return altitudeLowMax;
            }

            public void setAltitudeLowMax(String altitudeLowMax) {
                this.altitudeLowMax = altitudeLowMax;
            }

            public String getIsLive() {
                return isLive;
            }

            public void setIsLive(String isLive) {
                this.isLive = isLive;
            }

            public String getAltitudeCur() {
                return altitudeCur;
            }

            public void setAltitudeCur(String altitudeCur) {
                this.altitudeCur = altitudeCur;
            }

            public String getSportAvgFootRate() {
                return sportAvgFootRate;
            }

            public void setSportAvgFootRate(String sportAvgFootRate) {
                this.sportAvgFootRate = sportAvgFootRate;
            }

            /**
             * The status letter is a String; "S".equals(getSportStatus()) yields false rather than
             * throwing when the status is null, while getSportSts().equals("S") would throw.
             */
            public String getSportSts() {
                return sportSts;
            }

            public void setSportSts(String sportSts) {
                this.sportSts = sportSts;
            }

            public String getAltitudeHighMax() {
                return altitudeHighMax;
            }

            public void setAltitudeHighMax(String altitudeHighMax) {
                this.altitudeHighMax = altitudeHighMax;
            }

            public String getSportTitle() {
                return sportTitle;
            }

            public void setSportTitle(String sportTitle) {
                this.sportTitle = sportTitle;
            }

            public String getIsSportLine() {
                return isSportLine;
            }

            public void setIsSportLine(String isSportLine) {
                this.isSportLine = isSportLine;
            }

            /**
             * A count held as text, separate from the per-kind ints in GuliBean. No code here
             * links the two, so updating one leaves the other unchanged.
             */
            public String getSportGuliCount() {
                return sportGuliCount;
            }

            public void setSportGuliCount(String sportGuliCount) {
                this.sportGuliCount = sportGuliCount;
            }

            public String getAllMarathonTime() {
                return allMarathonTime;
            }

            public void setAllMarathonTime(String allMarathonTime) {
                this.allMarathonTime = allMarathonTime;
            }

            public String getSportWatchCount() {
                return sportWatchCount;
            }

            public void setSportWatchCount(String sportWatchCount) {
                this.sportWatchCount = sportWatchCount;
            }

            public String getSportFoot() {
                return sportFoot;
            }

            public void setSportFoot(String sportFoot) {
                this.sportFoot = sportFoot;
            }

            /**
             * The type code is compared by value. A switch on this String throws
             * NullPointerException when it is null, so check for null before switching.
             */
            public String getSportType() {
                return sportType;
            }

            public void setSportType(String sportType) {
                this.sportType = sportType;
            }

            public String getSportStartDt() {
                return sportStartDt;
            }

            public void setSportStartDt(String sportStartDt) {
                this.sportStartDt = sportStartDt;
            }

            public String getHighCount() {
                return highCount;
            }

            public void setHighCount(String highCount) {
                this.highCount = highCount;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getSportLength() {
                return sportLength;
            }

            public void setSportLength(String sportLength) {
                this.sportLength = sportLength;
            }

            public String getSportAvgFootLength() {
                return sportAvgFootLength;
            }

            public void setSportAvgFootLength(String sportAvgFootLength) {
                this.sportAvgFootLength = sportAvgFootLength;
            }

            public String getAltitudeStart() {
                return altitudeStart;
            }

            public void setAltitudeStart(String altitudeStart) {
                this.altitudeStart = altitudeStart;
            }

            public String getSportAveSpeed() {
                return sportAveSpeed;
            }

            public void setSportAveSpeed(String sportAveSpeed) {
                this.sportAveSpeed = sportAveSpeed;
            }

            /**
             * The goal mode and its scale are separate Strings. The field comments say sportScore
             * is a time or a distance depending on sportNum, so the two values must be read
             * together.
             */
            public String getSportNum() {
                return sportNum;
            }

            public void setSportNum(String sportNum) {
                this.sportNum = sportNum;
            }

            public String getSportScore() {
                return sportScore;
            }

            public void setSportScore(String sportScore) {
                this.sportScore = sportScore;
            }

            public String getIsSoundPrompt() {
                return isSoundPrompt;
            }

            public void setIsSoundPrompt(String isSoundPrompt) {
                this.isSoundPrompt = isSoundPrompt;
            }

            public String getNowSpeed() {
                return nowSpeed;
            }

            public void setNowSpeed(String nowSpeed) {
                this.nowSpeed = nowSpeed;
            }

            /**
             * The user type is a String code like the other flags here, so use equals for
             * comparison and expect null when it was never set.
             */
            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Profile of a user with five String fields, each null until set. Its userId is not
         * checked against SportBean's userId by anything in this class.
         */
        public static class SUserBean implements Serializable {
            private String userId;
            /**
             * nickName : 昵称
             */

            private String nickName;
            /**
             * signature : 签名
             */

            private String signature;
            /**
             * userImage : 头像地址
             */

            private String userImage;
            /**
             * userNum	String	用户号码
             */
            private String userNum;

            /**
             * The user number is kept as a String, so any leading zeros or separators survive
             * exactly as set.
             */
            public String getUserNum() {
                return userNum;
            }

            public void setUserNum(String userNum) {
                this.userNum = userNum;
            }

            public String getUserImage() {
                return userImage;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Counts per encouragement kind, held as primitive ints. Each starts at 0, so a value
         * never set cannot be told from an explicit 0; with the field comment's example, EXTEN set
         * to 0 and EXTEN never set both read 0.
         */
        public static class GuliBean  implements Serializable{
            /**
             * Field names mix upper-case and lower-case spellings, and the accessors keep the same
             * spelling after get and set (getCHICKEN, getDajitui). Any reflective mapping by field
             * name must therefore use these exact names.
             */
            private int CHICKEN;
            private int RUB;
            private int GOD;
            private int EXTEN;
            private int SPEEDING;
            private int ROSE;
            private int CHAMPION;
            private int CALORIES;
            private int dajitui;
            private int geili;
            private int jiangpai;
            private int  feiwen;

            /**
             * No total is provided; summing the twelve counts means calling each getter. With the
             * sample values 1, 2, 1, 100, 2, 7, 6, 5, 8, 4, 3 and 0 the total is 139, and int
             * addition wraps to a negative number past 2147483647.
             */
            public int getDajitui() {
                return dajitui;
            }

            public void setDajitui(int dajitui) {
                this.dajitui = dajitui;
            }

            public int getGeili() {
                return geili;
            }

            public void setGeili(int geili) {
                this.geili = geili;
            }

            public int getJiangpai() {
                return jiangpai;
            }

            public void setJiangpai(int jiangpai) {
                this.jiangpai = jiangpai;
            }

            public int getFeiwen() {
                return feiwen;
            }

            public void setFeiwen(int feiwen) {
                this.feiwen = feiwen;
            }

            public int getSPEEDING() {
                return SPEEDING;
            }

            public void setSPEEDING(int SPEEDING) {
                this.SPEEDING = SPEEDING;
            }

            public int getROSE() {
                return ROSE;
            }

            public void setROSE(int ROSE) {
                this.ROSE = ROSE;
            }

            public int getCHAMPION() {
                return CHAMPION;
            }

            public void setCHAMPION(int CHAMPION) {
                this.CHAMPION = CHAMPION;
            }

            public int getCALORIES() {
                return CALORIES;
            }

            public void setCALORIES(int CALORIES) {
                this.CALORIES = CALORIES;
            }

            public int getCHICKEN() {
                return CHICKEN;
            }

            public void setCHICKEN(int CHICKEN) {
                this.CHICKEN = CHICKEN;
            }

            public int getGOD() {
                return GOD;
            }

            public void setGOD(int GOD) {
                this.GOD = GOD;
            }

            public int getRUB() {
                return RUB;
            }

            public void setRUB(int RUB) {
                this.RUB = RUB;
            }

            public int getEXTEN() {
                return EXTEN;
            }

            public void setEXTEN(int EXTEN) {
                this.EXTEN = EXTEN;
            }
        }

        /**
         * One per-kilometre speed record in which every value is a String, including kmNum and
         * both coordinates, so numeric use needs parsing. The snake_case field names carry into
         * accessors such as getSport_id.
         */
        public static class SpeedsBean  implements Serializable{
            private String sport_id;
            private String start_dt;
            private String end_dt;
            private String user_id;
            private String speed_dt;
            private String kmNum;
            private String finish_dt;
            private String coordinate_x;
            private String coordinate_y;
            private String speed_rate;
            private String is_finish;
            private String speed_id;

            public String getKmNum() {
                return kmNum;
            }

            public void setKmNum(String kmNum) {
                this.kmNum = kmNum;
            }

            /**
             * According to the speeds field comment, coordinate_x is longitude and coordinate_y is
             * latitude. Passing them in x, y order to a latitude-first constructor swaps the
             * point.
             */
            public String getCoordinate_x() {
                return coordinate_x;
            }

            public void setCoordinate_x(String coordinate_x) {
                this.coordinate_x = coordinate_x;
            }

            public String getCoordinate_y() {
                return coordinate_y;
            }

            public void setCoordinate_y(String coordinate_y) {
                this.coordinate_y = coordinate_y;
            }

            public String getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(String is_finish) {
                this.is_finish = is_finish;
            }

            /**
             * speed_dt and speed_rate are separate Strings; this class does not derive one from
             * the other, so both must be set to stay consistent.
             */
            public String getSpeed_dt() {
                return speed_dt;
            }

            public void setSpeed_dt(String speed_dt) {
                this.speed_dt = speed_dt;
            }

            public String getFinish_dt() {
                return finish_dt;
            }

            public void setFinish_dt(String finish_dt) {
                this.finish_dt = finish_dt;
            }

            public String getSpeed_rate() {
                return speed_rate;
            }

            public void setSpeed_rate(String speed_rate) {
                this.speed_rate = speed_rate;
            }

            public String getSport_id() {
                return sport_id;
            }

            public void setSport_id(String sport_id) {
                this.sport_id = sport_id;
            }

            public String getStart_dt() {
                return start_dt;
            }

            public void setStart_dt(String start_dt) {
                this.start_dt = start_dt;
            }

            public String getEnd_dt() {
                return end_dt;
            }

            public void setEnd_dt(String end_dt) {
                this.end_dt = end_dt;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getSpeed_id() {
                return speed_id;
            }

            public void setSpeed_id(String speed_id) {
                this.speed_id = speed_id;
            }

            /**
             * Lists all twelve fields in declaration order, each wrapped in single quotes. String
             * concatenation turns a null field into the text null, so with only sport_id set to
             * "12" the output begins SpeedsBean{sport_id='12', start_dt='null', and continues the
             * same way.
             */
            @Override
            public String toString() {
                return "SpeedsBean{" +
                        "sport_id='" + sport_id + '\'' +
                        ", start_dt='" + start_dt + '\'' +
                        ", end_dt='" + end_dt + '\'' +
                        ", user_id='" + user_id + '\'' +
                        ", speed_dt='" + speed_dt + '\'' +
                        ", kmNum='" + kmNum + '\'' +
                        ", finish_dt='" + finish_dt + '\'' +
                        ", coordinate_x='" + coordinate_x + '\'' +
                        ", coordinate_y='" + coordinate_y + '\'' +
                        ", speed_rate='" + speed_rate + '\'' +
                        ", is_finish='" + is_finish + '\'' +
                        ", speed_id='" + speed_id + '\'' +
                        '}';
            }
        }
        /**
         * A structured comment with content, type, author nickname and time, all Strings that are
         * null until set. Nothing in this class validates or orders them.
         */
        public static class CommListBean implements Serializable{
            private String content;

            private String commType;

            private String nickName;

            private String commDt;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommType() {
                return commType;
            }

            public void setCommType(String commType) {
                this.commType = commType;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getCommDt() {
                return commDt;
            }

            public void setCommDt(String commDt) {
                this.commDt = commDt;
            }

            /**
             * Uses the same quoting pattern as SpeedsBean.toString over the four fields. It never
             * throws on null fields, but content='null' looks the same whether the field is null
             * or holds the text null.
             */
            @Override
            public String toString() {
                return "CommListBean{" +
                        "content='" + content + '\'' +
                        ", commType='" + commType + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", commDt='" + commDt + '\'' +
                        '}';
            }
        }
    }
}
