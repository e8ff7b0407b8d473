/*
 * Models the reply sent after a successful login: a status, a message and a nested DataBean with
 * the user's record. It is a plain holder with a getter and setter per field and no logic or
 * validation. UsersData.updateUsers reads the nickname and the two int verification flags from it.
 */
package com.zalvenex.rebuild.entity;

/**
 * 用户登录成功之后会返回 用户数据的实体类
 */

public class UserEntity {

    /**
     * Stored as given; no value is checked or mapped here.
     */
    private int status;
    private String message;
    /**
     * May be null; readers such as UsersData.updateUsers then fail inside their own try block.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names use snake case, and the accessors keep them after a get, set or is prefix, as in
     * getNick_name and isIs_security.
     */
    public static class DataBean {

        private String image_url;
        private String nick_name;
        private String user_name;
        private String _id;
        private int clo;
        private String uid;
        /**
         * An int rather than a boolean; updateUsers passes it unchanged to setIsNonageVerify.
         */
        private int is_age;
        /**
         * Also an int, passed unchanged to setIsRealVerify.
         */
        private int is_real;
        /**
         * Whole-number balance; no unit or scale is applied here.
         */
        private int balance;
        /**
         * Boolean switches, unlike the int flags above; CallDataProcess strips JSON keys with
         * these same two names.
         */
        private boolean nonage_switch;
        private boolean real_switch;
        private int adult_cert;
        /**
         * Times are kept as strings and never parsed in this class.
         */
        private String create_time;
        private boolean is_security;
        private String mobile_bind;
        private int realname;
        private String update_time;

        public String getMobile_bind() {
            return mobile_bind;
        }
        public void setMobile_bind(String mobile_bind) {
            this.mobile_bind = mobile_bind;
        }
        
        public int getRealname() {
            return realname;
        }
        public void setRealname(int realname) {
            this.realname = realname;
        }

        public String getUpdate_time() {
            return update_time;
        }
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getAdult_cert() {
            return adult_cert;
        }
        public void setAdult_cert(int adult_cert) {
            this.adult_cert = adult_cert;
        }

        public String getCreate_time() {
            return create_time;
        }
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Boolean getter named with the is prefix on a field that already starts with is_.
         */
        public boolean isIs_security() {
            return is_security;
        }
        public void setIs_security(boolean is_security) {
            this.is_security = is_security;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getClo() {
            return clo;
        }

        public void setClo(int clo) {
            this.clo = clo;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getIs_age() {
            return is_age;
        }

        public void setIs_age(int is_age) {
            this.is_age = is_age;
        }

        public int getIs_real() {
            return is_real;
        }

        public void setIs_real(int is_real) {
            this.is_real = is_real;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public boolean isNonage_switch() {
            return nonage_switch;
        }

        public void setNonage_switch(boolean nonage_switch) {
            this.nonage_switch = nonage_switch;
        }

        public boolean isReal_switch() {
            return real_switch;
        }

        public void setReal_switch(boolean real_switch) {
            this.real_switch = real_switch;
        }
    }
}
