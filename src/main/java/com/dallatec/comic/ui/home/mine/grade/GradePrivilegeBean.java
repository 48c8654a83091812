/*
 * Holds the experience-info payload that GradePrivilegeActivity renders. It carries the level
 * numbers, experience counts and max-level flag for the header and progress bar, the user for the
 * avatar and frame, the per-level privilege entries for the grid, and the missions for the reward
 * list. The two nested classes describe one grid entry and one mission row.
 */
package com.dallatec.comic.ui.home.mine.grade;

import com.dallatec.comic.ui.init.bean.UserBean;

import java.util.List;

public class GradePrivilegeBean {
    private int currentLevel;
    /**
     * The activity uses this as the progress value and adds differExperience to it to get the
     * bar's maximum.
     */
    private int currentExperience;
    private int targetLevel;
    private int targetExperience;
    /**
     * Experience still needed to reach targetLevel; it feeds both the "还差…EXP" text and the bar's
     * maximum.
     */
    private int differExperience;
    /**
     * When true, the activity ignores the experience numbers and shows a full bar with the
     * next-level labels hidden.
     */
    private boolean maxLevel;
    /**
     * Read by the activity without a null check, so a successful response has to include it.
     */
    private UserBean user;
    /**
     * Passed unchanged to GradeListAdapter; its order is the grid's order.
     */
    private List<ExperienceLevelVOSBean> experienceLevelVOS;
    /**
     * Passed unchanged to GradeRewardAdapter; the row index of a tap is used to fetch the mission
     * back out of this list.
     */
    private List<MissionsBean> missions;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentExperience() {
        return currentExperience;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public int getTargetExperience() {
        return targetExperience;
    }

    public int getDifferExperience() {
        return differExperience;
    }

    public boolean isMaxLevel() {
        return maxLevel;
    }

    public UserBean getUser() {
        return user;
    }

    public List<ExperienceLevelVOSBean> getExperienceLevelVOS() {
        return experienceLevelVOS;
    }

    public List<MissionsBean> getMissions() {
        return missions;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentExperience(int currentExperience) {
        this.currentExperience = currentExperience;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    public void setTargetExperience(int targetExperience) {
        this.targetExperience = targetExperience;
    }

    public void setDifferExperience(int differExperience) {
        this.differExperience = differExperience;
    }

    public void setMaxLevel(boolean maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setExperienceLevelVOS(List<ExperienceLevelVOSBean> experienceLevelVOS) {
        this.experienceLevelVOS = experienceLevelVOS;
    }

    public void setMissions(List<MissionsBean> missions) {
        this.missions = missions;
    }

    /**
     * One grid cell. lock decides the greyscale icon, the visible lock overlay and the label
     * suffix.
     */
    public static class ExperienceLevelVOSBean {
        private String imgUrl;
        private int level;
        private String privilege;
        private boolean lock;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getPrivilege() {
            return privilege;
        }

        public boolean isLock() {
            return lock;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }
    }

    /**
     * One reward row. status is matched against "FINISHED" and "RECEIVED", and any other value is
     * shown as not completed. id is sent as the missionId when claiming the reward.
     */
    public static class MissionsBean {
        private int id;
        private String imgUrl;
        private String status;
        private String title;
        private String info;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
