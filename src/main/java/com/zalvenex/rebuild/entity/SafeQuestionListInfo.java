/*
 * Reply listing the security questions under data.question_list. data is null when the reply omits
 * it, so check it before reading the list.
 */
package com.zalvenex.rebuild.entity;

import java.util.List;

/**
 * 密保问题列表 /questionList 的返回实体
 */

public class SafeQuestionListInfo {

    /**
     * Declared here, not inherited: WrapPModelBrige reads status and message with getDeclaredField.
     */
    private int status;
    private String message;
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

    public static class DataBean {

        /**
         * Kept in the order received. It is null when the key is missing and empty when no
         * questions came back.
         */
        private List<String> question_list;

        public List<String> getQuestion_list() {
            return question_list;
        }

        public void setQuestion_list(List<String> question_list) {
            this.question_list = question_list;
        }
    }
}
