/*
 * Models a nested response as a tree of mutable holders: the outer object carries a message, a
 * success flag and one ObjectDataBean, which groups lists of share-person, path and position
 * records with a single ActiveBean. Each class has only fields with a getter and setter apiece,
 * and none validates, converts, copies or relates what it stores. Callers fill the tree by
 * creating children and setting them on their parent, then read it by walking the getters,
 * null-checking each level because references start null. Every class implements Serializable, so
 * a filled tree serializes only if the list objects placed in it are serializable too.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper. success is a primitive boolean, so a new instance reports false until
 * setSuccess(true) runs, and an unset flag cannot be told from one set to false; msg and
 * objectData start as null. None of the classes in this file overrides equals or hashCode, so two
 * instances holding identical values are unequal, and list lookups such as contains or remove
 * match only the same object.
 */
public class GroupAmapBean implements Serializable{

    private String msg;
    private boolean success;
    /**
     * Payload of the response; it is null until setObjectData runs, so code reaching for the lists
     * or the ActiveBean below must check it first, for example getObjectData().getPaths() throws
     * NullPointerException on a fresh instance.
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
     * Returns the stored reference itself, so changes made through it show up in this wrapper
     * without calling the setter again.
     */
    public ObjectDataBean getObjectData() {
        return objectData;
    }

    public void setObjectData(ObjectDataBean objectData) {
        this.objectData = objectData;
    }

    /**
     * Groups the three record lists and the single ActiveBean. The lists are independent fields:
     * nothing here ties the entry at index 0 of paths to index 0 of positions or sharePersons, nor
     * checks that the lists have equal sizes, so any matching between them has to be done by the
     * caller from the values inside the records.
     */
    public static class ObjectDataBean implements Serializable{
        private List<SharePersonsBean> sharePersons;
        private List<PathsBean> paths;
        private List<PositionsBean> positions;
        /**
         * Single activity record, not a list; null until setActive runs.
         */
        private ActiveBean active;

        /**
         * Returns the very list passed to setSharePersons, not a copy: adding to or removing from
         * the result edits this bean and whatever else holds that list. Yields null, not an empty
         * list, when no setter has run.
         */
        public List<SharePersonsBean> getSharePersons() {
            return sharePersons;
        }

        /**
         * Stores the given reference as is, replacing any earlier list wholesale; null is accepted
         * and clears the field.
         */
        public void setSharePersons(List<SharePersonsBean> sharePersons) {
            this.sharePersons = sharePersons;
        }

        public List<PathsBean> getPaths() {
            return paths;
        }

        /**
         * Same sharing rule as setSharePersons: later changes the caller makes to the passed list
         * are seen through getPaths.
         */
        public void setPaths(List<PathsBean> paths) {
            this.paths = paths;
        }

        public List<PositionsBean> getPositions() {
            return positions;
        }

        /**
         * Same sharing rule: the caller's list is kept, not copied, so mutating it afterwards
         * changes what getPositions returns.
         */
        public void setPositions(List<PositionsBean> positions) {
            this.positions = positions;
        }

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        /**
         * Single record describing the activity itself. Apart from the three int fields
         * activeUserCount, activeUserLimit and noticeSts, every field is a String, including the
         * coordinates, range and date fields, so arithmetic, range checks or date comparisons need
         * the caller to parse the text first, and malformed text is only discovered at that point.
         */
        public static class ActiveBean implements Serializable{

            private String activeId;
            private String activeName;
            private String activeSportType;
            private String activeAddress;
            /**
             * Longitude and latitude are kept as text. Comparing them as strings gives the wrong
             * numeric order: "10.5".compareTo("9.2") is negative because '1' sorts before '9',
             * although 10.5 is larger, so parse with Double.parseDouble before comparing or
             * computing distances.
             */
            private String activeLongitude;
            private String activeLatitude;
            /**
             * activeRange is text as well; no unit or numeric form is enforced, so parse it before
             * using it in any distance check.
             */
            private String activeRange;
            /**
             * The creation, start and end date fields are free text with no format checked here;
             * string order matches time order only if every value uses the same fixed-width layout
             * with the most significant part first, so parse them into date objects before
             * comparing.
             */
            private String activeCreateDt;
            private String activeCreateUsr;
            private String activeValid;
            private String activeStartDt;
            private String activeEndDt;
            /**
             * Primitive int, so an unset count reads as 0 and cannot be told from a real zero. It
             * is stored independently of attendCount: setting activeUserCount to 5 leaves
             * attendCount untouched, still null if never set.
             */
            private int activeUserCount;
            private String activeCreateUsrType;
            /**
             * Also defaults to 0. Nothing in this class compares activeUserCount against this
             * limit, so any capacity check belongs to calling code, and a count above the limit is
             * stored without complaint.
             */
            private int activeUserLimit;
            private String activeSts;
            private String activeDesc;
            private String activeGroupId;
            /**
             * Primitive int defaulting to 0, unlike the String status fields such as activeSts,
             * which default to null.
             */
            private int noticeSts;
            private String headImgs;
            /**
             * Kept as a String, unlike the int activeUserCount; a value like "12" needs
             * Integer.parseInt before arithmetic, and null means it was never set.
             */
            private String attendCount;

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getActiveName() {
                return activeName;
            }

            public void setActiveName(String activeName) {
                this.activeName = activeName;
            }

            public String getActiveSportType() {
                return activeSportType;
            }

            public void setActiveSportType(String activeSportType) {
                this.activeSportType = activeSportType;
            }

            public String getActiveAddress() {
                return activeAddress;
            }

            public void setActiveAddress(String activeAddress) {
                this.activeAddress = activeAddress;
            }

            public String getActiveLongitude() {
                return activeLongitude;
            }

            public void setActiveLongitude(String activeLongitude) {
                this.activeLongitude = activeLongitude;
            }

            public String getActiveLatitude() {
                return activeLatitude;
            }

            public void setActiveLatitude(String activeLatitude) {
                this.activeLatitude = activeLatitude;
            }

            public String getActiveRange() {
                return activeRange;
            }

            public void setActiveRange(String activeRange) {
                this.activeRange = activeRange;
            }

            public String getActiveCreateDt() {
                return activeCreateDt;
            }

            public void setActiveCreateDt(String activeCreateDt) {
                this.activeCreateDt = activeCreateDt;
            }

            public String getActiveCreateUsr() {
                return activeCreateUsr;
            }

            public void setActiveCreateUsr(String activeCreateUsr) {
                this.activeCreateUsr = activeCreateUsr;
            }

            public String getActiveValid() {
                return activeValid;
            }

            public void setActiveValid(String activeValid) {
                this.activeValid = activeValid;
            }

            public String getActiveStartDt() {
                return activeStartDt;
            }

            public void setActiveStartDt(String activeStartDt) {
                this.activeStartDt = activeStartDt;
            }

            public String getActiveEndDt() {
                return activeEndDt;
            }

            public void setActiveEndDt(String activeEndDt) {
                this.activeEndDt = activeEndDt;
            }

            public int getActiveUserCount() {
                return activeUserCount;
            }

            public void setActiveUserCount(int activeUserCount) {
                this.activeUserCount = activeUserCount;
            }

            public String getActiveCreateUsrType() {
                return activeCreateUsrType;
            }

            public void setActiveCreateUsrType(String activeCreateUsrType) {
                this.activeCreateUsrType = activeCreateUsrType;
            }

            public int getActiveUserLimit() {
                return activeUserLimit;
            }

            public void setActiveUserLimit(int activeUserLimit) {
                this.activeUserLimit = activeUserLimit;
            }

            public String getActiveSts() {
                return activeSts;
            }

            public void setActiveSts(String activeSts) {
                this.activeSts = activeSts;
            }

            public String getActiveDesc() {
                return activeDesc;
            }

            public void setActiveDesc(String activeDesc) {
                this.activeDesc = activeDesc;
            }

            public String getActiveGroupId() {
                return activeGroupId;
            }

            public void setActiveGroupId(String activeGroupId) {
                this.activeGroupId = activeGroupId;
            }

            public int getNoticeSts() {
                return noticeSts;
            }

            public void setNoticeSts(int noticeSts) {
                this.noticeSts = noticeSts;
            }

            public String getHeadImgs() {
                return headImgs;
            }

            public void setHeadImgs(String headImgs) {
                this.headImgs = headImgs;
            }

            public String getAttendCount() {
                return attendCount;
            }

            public void setAttendCount(String attendCount) {
                this.attendCount = attendCount;
            }
        }

        /**
         * One element of ObjectDataBean.sharePersons. All 21 fields are Strings, so
         * numeric-looking ones such as activeTeamNum, activeSportLength, activeSportTime and
         * activeSportHeight need parsing before arithmetic, and each starts as null.
         */
        public static class SharePersonsBean implements Serializable {

            private String acpId;
            /**
             * A separate copy of an activity id; nothing keeps it equal to ActiveBean.activeId, so
             * the two can disagree if they are set from different values.
             */
            private String activeId;
            private String activeUsr;
            private String activeValid;
            private String activeJoinDt;
            private String activeUsrSts;
            /**
             * activeTeamNum stays text; compare numerically only after Integer.parseInt, since
             * "10" sorts before "9" as a string.
             */
            private String activeTeamNum;
            private String activeSportLength;
            private String activeSportTime;
            private String activeSportHeight;
            private String activeSportSts;
            private String activeUsrNickname;
            private String activeUsrHeadimg;
            private String activeUsrType;
            private String sportId;
            /**
             * valid and activeValid are two distinct fields; setting one never touches the other.
             */
            private String valid;
            /**
             * Current coordinates as text; the same string-versus-number ordering caution as
             * ActiveBean's coordinates applies.
             */
            private String curLongitude;
            private String curLatitude;
            private String activeSportMode;
            /**
             * Another date held as free text, with the same comparison caution as ActiveBean's
             * date fields.
             */
            private String activeSportLastDt;
            /**
             * Plain text, not a nested object; nothing here resolves it to anything else.
             */
            private String tblSportMaster;

            public String getAcpId() {
                return acpId;
            }

            public void setAcpId(String acpId) {
                this.acpId = acpId;
            }

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getActiveUsr() {
                return activeUsr;
            }

            public void setActiveUsr(String activeUsr) {
                this.activeUsr = activeUsr;
            }

            public String getActiveValid() {
                return activeValid;
            }

            public void setActiveValid(String activeValid) {
                this.activeValid = activeValid;
            }

            public String getActiveJoinDt() {
                return activeJoinDt;
            }

            public void setActiveJoinDt(String activeJoinDt) {
                this.activeJoinDt = activeJoinDt;
            }

            public String getActiveUsrSts() {
                return activeUsrSts;
            }

            public void setActiveUsrSts(String activeUsrSts) {
                this.activeUsrSts = activeUsrSts;
            }

            public String getActiveTeamNum() {
                return activeTeamNum;
            }

            public void setActiveTeamNum(String activeTeamNum) {
                this.activeTeamNum = activeTeamNum;
            }

            public String getActiveSportLength() {
                return activeSportLength;
            }

            public void setActiveSportLength(String activeSportLength) {
                this.activeSportLength = activeSportLength;
            }

            public String getActiveSportTime() {
                return activeSportTime;
            }

            public void setActiveSportTime(String activeSportTime) {
                this.activeSportTime = activeSportTime;
            }

            public String getActiveSportHeight() {
                return activeSportHeight;
            }

            public void setActiveSportHeight(String activeSportHeight) {
                this.activeSportHeight = activeSportHeight;
            }

            public String getActiveSportSts() {
                return activeSportSts;
            }

            public void setActiveSportSts(String activeSportSts) {
                this.activeSportSts = activeSportSts;
            }

            public String getActiveUsrNickname() {
                return activeUsrNickname;
            }

            public void setActiveUsrNickname(String activeUsrNickname) {
                this.activeUsrNickname = activeUsrNickname;
            }

            public String getActiveUsrHeadimg() {
                return activeUsrHeadimg;
            }

            public void setActiveUsrHeadimg(String activeUsrHeadimg) {
                this.activeUsrHeadimg = activeUsrHeadimg;
            }

            public String getActiveUsrType() {
                return activeUsrType;
            }

            public void setActiveUsrType(String activeUsrType) {
                this.activeUsrType = activeUsrType;
            }

            public String getSportId() {
                return sportId;
            }

            public void setSportId(String sportId) {
                this.sportId = sportId;
            }

            public String getValid() {
                return valid;
            }

            public void setValid(String valid) {
                this.valid = valid;
            }

            public String getCurLongitude() {
                return curLongitude;
            }

            public void setCurLongitude(String curLongitude) {
                this.curLongitude = curLongitude;
            }

            public String getCurLatitude() {
                return curLatitude;
            }

            public void setCurLatitude(String curLatitude) {
                this.curLatitude = curLatitude;
            }

            public String getActiveSportMode() {
                return activeSportMode;
            }

            public void setActiveSportMode(String activeSportMode) {
                this.activeSportMode = activeSportMode;
            }

            public String getActiveSportLastDt() {
                return activeSportLastDt;
            }

            public void setActiveSportLastDt(String activeSportLastDt) {
                this.activeSportLastDt = activeSportLastDt;
            }

            public String getTblSportMaster() {
                return tblSportMaster;
            }

            public void setTblSportMaster(String tblSportMaster) {
                this.tblSportMaster = tblSportMaster;
            }
        }

        /**
         * One element of ObjectDataBean.positions: a user record plus a latitude and longitude.
         * These two coordinates are separate from the user's cur_latitude and cur_longitude, and
         * no setter copies one pair into the other, so they can differ.
         */
        public static class PositionsBean implements Serializable {

            /**
             * Null until setUser runs; calling getUser().getActive_usr() on a fresh instance
             * throws NullPointerException.
             */
            private UserBean user;
            /**
             * Coordinates as text again; parse before numeric use.
             */
            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            /**
             * User record attached to a position. Field and accessor names use underscores, so a
             * JavaBean property derived from getAcp_id is acp_id. It has the same 19 field names
             * as PathsBean.UserBean but is a different type, so an instance of one cannot be
             * assigned to the other and copying means calling each setter. Compared with
             * SharePersonsBean it lacks team number, sport height, last sport date and
             * tblSportMaster, and adds is_position and is_path.
             */
            public static class UserBean implements Serializable {

                private String acp_id;
                private String active_id;
                private String active_join_dt;
                private String active_sport_length;
                private String active_sport_sts;
                private String active_sport_time;
                private String active_usr;
                private String active_usr_nickname;
                private String active_usr_sts;
                private String active_usr_type;
                private String active_valid;
                private String cur_latitude;
                private String cur_longitude;
                /**
                 * A flag held as a String rather than a boolean, so null means unset and callers
                 * compare the text themselves; is_path below works the same way.
                 */
                private String is_position;
                private String sport_id;
                private String valid;
                private String active_usr_headimg;
                private String active_sport_mode;
                private String is_path;

                /**
                 * Accessors follow the underscore field names, so the getter is
                 * getActive_usr_headimg rather than getActiveUsrHeadimg; renaming them would
                 * change the derived property names.
                 */
                public String getActive_usr_headimg() {
                    return active_usr_headimg;
                }

                public void setActive_usr_headimg(String active_usr_headimg) {
                    this.active_usr_headimg = active_usr_headimg;
                }

                public String getActive_sport_mode() {
                    return active_sport_mode;
                }

                public void setActive_sport_mode(String active_sport_mode) {
                    this.active_sport_mode = active_sport_mode;
                }

                public String getIs_path() {
                    return is_path;
                }

                public void setIs_path(String is_path) {
                    this.is_path = is_path;
                }

                public String getAcp_id() {
                    return acp_id;
                }

                public void setAcp_id(String acp_id) {
                    this.acp_id = acp_id;
                }

                public String getActive_valid() {
                    return active_valid;
                }

                public void setActive_valid(String active_valid) {
                    this.active_valid = active_valid;
                }

                public String getSport_id() {
                    return sport_id;
                }

                public void setSport_id(String sport_id) {
                    this.sport_id = sport_id;
                }

                public String getActive_id() {
                    return active_id;
                }

                public void setActive_id(String active_id) {
                    this.active_id = active_id;
                }

                public String getActive_usr() {
                    return active_usr;
                }

                public void setActive_usr(String active_usr) {
                    this.active_usr = active_usr;
                }

                public String getActive_usr_type() {
                    return active_usr_type;
                }

                public void setActive_usr_type(String active_usr_type) {
                    this.active_usr_type = active_usr_type;
                }

                public String getActive_join_dt() {
                    return active_join_dt;
                }

                public void setActive_join_dt(String active_join_dt) {
                    this.active_join_dt = active_join_dt;
                }

                public String getActive_sport_sts() {
                    return active_sport_sts;
                }

                public void setActive_sport_sts(String active_sport_sts) {
                    this.active_sport_sts = active_sport_sts;
                }

                public String getActive_sport_time() {
                    return active_sport_time;
                }

                public void setActive_sport_time(String active_sport_time) {
                    this.active_sport_time = active_sport_time;
                }

                public String getActive_usr_nickname() {
                    return active_usr_nickname;
                }

                public void setActive_usr_nickname(String active_usr_nickname) {
                    this.active_usr_nickname = active_usr_nickname;
                }

                public String getCur_longitude() {
                    return cur_longitude;
                }

                public void setCur_longitude(String cur_longitude) {
                    this.cur_longitude = cur_longitude;
                }

                public String getActive_sport_length() {
                    return active_sport_length;
                }

                public void setActive_sport_length(String active_sport_length) {
                    this.active_sport_length = active_sport_length;
                }

                public String getCur_latitude() {
                    return cur_latitude;
                }

                public void setCur_latitude(String cur_latitude) {
                    this.cur_latitude = cur_latitude;
                }

                public String getActive_usr_sts() {
                    return active_usr_sts;
                }

                public void setActive_usr_sts(String active_usr_sts) {
                    this.active_usr_sts = active_usr_sts;
                }

                public String getIs_position() {
                    return is_position;
                }

                public void setIs_position(String is_position) {
                    this.is_position = is_position;
                }

                public String getValid() {
                    return valid;
                }

                public void setValid(String valid) {
                    this.valid = valid;
                }
            }
        }

        /**
         * One element of ObjectDataBean.paths: a color string, the owning user and the path
         * points. The points are stored as a List of Strings with no parsing, so each element's
         * format is whatever the producer wrote, and the only order is the list's own order.
         */
        public static class PathsBean implements Serializable {

            /**
             * Color kept as raw text; nothing checks its format.
             */
            private String color;
            private UserBean user;
            /**
             * Returned by reference from getPath and stored by reference in setPath, so edits to
             * the list through either side are shared; null until set.
             */
            private List<String> path;

            public List<String> getPath() {
                return path;
            }

            public void setPath(List<String> path) {
                this.path = path;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Same 19 fields as PositionsBean.UserBean, declared in a different order, which does
             * not matter to the accessors; the two classes share no supertype besides Object and
             * the Serializable interface.
             */
            public static class UserBean implements Serializable {

                private String acp_id;
                private String active_id;
                private String active_join_dt;
                private String active_sport_length;
                private String active_sport_sts;
                private String active_sport_time;
                private String active_usr;
                private String active_usr_nickname;
                private String active_usr_sts;
                private String active_usr_type;
                private String active_valid;
                private String cur_latitude;
                private String cur_longitude;
                /**
                 * Text flag as in PositionsBean.UserBean; nothing here links its value to whether
                 * PathsBean.path holds any points.
                 */
                private String is_path;
                private String sport_id;
                private String valid;
                private String active_usr_headimg;
                private String active_sport_mode;
                private String is_position;

                public String getActive_sport_mode() {
                    return active_sport_mode;
                }

                public void setActive_sport_mode(String active_sport_mode) {
                    this.active_sport_mode = active_sport_mode;
                }

                public String getIs_path() {
                    return is_path;
                }

                public void setIs_path(String is_path) {
                    this.is_path = is_path;
                }

                public String getAcp_id() {
                    return acp_id;
                }

                public void setAcp_id(String acp_id) {
                    this.acp_id = acp_id;
                }

                public String getActive_valid() {
                    return active_valid;
                }

                public void setActive_valid(String active_valid) {
                    this.active_valid = active_valid;
                }

                public String getActive_id() {
                    return active_id;
                }

                public void setActive_id(String active_id) {
                    this.active_id = active_id;
                }

                public String getActive_join_dt() {
                    return active_join_dt;
                }

                public void setActive_join_dt(String active_join_dt) {
                    this.active_join_dt = active_join_dt;
                }

                public String getActive_usr() {
                    return active_usr;
                }

                public void setActive_usr(String active_usr) {
                    this.active_usr = active_usr;
                }

                public String getActive_usr_type() {
                    return active_usr_type;
                }

                public void setActive_usr_type(String active_usr_type) {
                    this.active_usr_type = active_usr_type;
                }

                public String getSport_id() {
                    return sport_id;
                }

                public void setSport_id(String sport_id) {
                    this.sport_id = sport_id;
                }

                public String getActive_usr_headimg() {
                    return active_usr_headimg;
                }

                public void setActive_usr_headimg(String active_usr_headimg) {
                    this.active_usr_headimg = active_usr_headimg;
                }

                public String getActive_sport_sts() {
                    return active_sport_sts;
                }

                public void setActive_sport_sts(String active_sport_sts) {
                    this.active_sport_sts = active_sport_sts;
                }

                public String getActive_sport_time() {
                    return active_sport_time;
                }

                public void setActive_sport_time(String active_sport_time) {
                    this.active_sport_time = active_sport_time;
                }

                public String getValid() {
                    return valid;
                }

                public void setValid(String valid) {
                    this.valid = valid;
                }

                public String getActive_usr_nickname() {
                    return active_usr_nickname;
                }

                public void setActive_usr_nickname(String active_usr_nickname) {
                    this.active_usr_nickname = active_usr_nickname;
                }

                public String getCur_longitude() {
                    return cur_longitude;
                }

                public void setCur_longitude(String cur_longitude) {
                    this.cur_longitude = cur_longitude;
                }

                public String getActive_sport_length() {
                    return active_sport_length;
                }

                public void setActive_sport_length(String active_sport_length) {
                    this.active_sport_length = active_sport_length;
                }

                public String getCur_latitude() {
                    return cur_latitude;
                }

                public void setCur_latitude(String cur_latitude) {
                    this.cur_latitude = cur_latitude;
                }

                public String getActive_usr_sts() {
                    return active_usr_sts;
                }

                public void setActive_usr_sts(String active_usr_sts) {
                    this.active_usr_sts = active_usr_sts;
                }

                public String getIs_position() {
                    return is_position;
                }

                public void setIs_position(String is_position) {
                    this.is_position = is_position;
                }
            }
        }
    }
}
