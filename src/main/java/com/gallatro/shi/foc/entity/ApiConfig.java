/*
 * Server base URL and relative endpoint paths kept as constants. Each path has no leading slash
 * and baseUrl ends with one, so joining the two strings gives a full request URL.
 */
package com.gallatro.shi.foc.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";

    public static final String login = "api/dologin";
    public static final String register = "api/doRegister";
    public static final String delAccount = "api/delAccount";
    public static final String modifyPw = "api/updatePsw";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String modifyVip = "api/updateVip";
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";
}
