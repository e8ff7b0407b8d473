/*
 * Every login DataBean extends this class, so a field added here appears in all of them at once.
 * Field names keep the reply's snake_case spelling. Only getFirstNoticeId does any work: it reads
 * the head of notice and guards against a missing or empty list.
 */
package com.zalvenex.rebuild.entity;

import java.util.List;

/**
 * The data of every login reply (/login, /register, /mobileLogin, /nouserlogin, /userThirdPartyLogin,
 * /fastregister); the presenters copy it into Users and keep the whole response as its sourceData.
 */
public class LoginData {

    private String uid;
    private String user_name;
    private String nick_name;
    private String auth_token;
    private String access_token;
    /**
     * Held as a long here; Users keeps the same value as a String.
     */
    private long serv_time;
    /**
     * 1 means verified for both is_real and is_age. Any other value, including the default 0 when
     * the key is missing, counts as not verified.
     */
    private int is_real;
    private int is_age;
    /**
     * Both switches stay false when the reply omits them.
     */
    private boolean real_switch;
    private boolean nonage_switch;
    /**
     * May be null or empty; only the first entry's id is ever read.
     */
    private List<NoticeBean> notice;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getServ_time() {
        return serv_time;
    }

    public void setServ_time(long serv_time) {
        this.serv_time = serv_time;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public int getIs_age() {
        return is_age;
    }

    public void setIs_age(int is_age) {
        this.is_age = is_age;
    }

    public boolean isReal_switch() {
        return real_switch;
    }

    public void setReal_switch(boolean real_switch) {
        this.real_switch = real_switch;
    }

    public boolean isNonage_switch() {
        return nonage_switch;
    }

    public void setNonage_switch(boolean nonage_switch) {
        this.nonage_switch = nonage_switch;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    /** The id of the first notice, or null when the reply carries none. */
    public String getFirstNoticeId() {
        // For notice [{id "a"}, {id "b"}] the result is "a". For null or an empty list it is null.
        // For [{}] it is also null, since that entry's id was never set.
        return notice == null || notice.isEmpty() ? null : notice.get(0).getId();
    }

    /**
     * Keeps only the id of each notice.
     */
    public static class NoticeBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
