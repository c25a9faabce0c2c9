/*
 * Describes a promoter's team: the member list with name, place, sex and avatar, plus the figures
 * that decide whether this user may open a team.
 */
package com.lorvolia.jihao.modules.promotioncenter.bean;

import java.util.List;

/**
 * 我的团队: the members, and whether this user may open a team (can_team "0" = not yet).
 */
public class MyGroupBean {
    private List<TeamBean> team;
    /**
     * A string flag; compare with equals, since a missing key gives null.
     */
    private String can_team;
    /**
     * team_min_money and order_amount are money as text; parse both before comparing them.
     */
    private String team_min_money;
    private String order_amount;
    private String share_img;

    public List<TeamBean> getTeam() {
        return team;
    }

    public String getCan_team() {
        return can_team;
    }

    public String getTeam_min_money() {
        return team_min_money;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getShare_img() {
        return share_img;
    }

    public static class TeamBean {
        private String name;
        private String local;
        /**
         * sex arrives as a string value, not a boolean or enum.
         */
        private String sex;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getLocal() {
            return local;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
