package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the password-recovery settings sent with /API/RecoverPassword/Set: whether
 * recovery is used (the key LoginRangeBean reads back) and the security questions with their
 * answers. A null field leaves its key out of the request.
 */
public class RecoverPasswordBean {
    @SerializedName(value = "use_recover_password")
    private Boolean useRecoverPassword;

    @SerializedName(value = "questions")
    private List<Question> questions;

    public Boolean getUseRecoverPassword() {
        return useRecoverPassword;
    }

    public void setUseRecoverPassword(Boolean useRecoverPassword) {
        this.useRecoverPassword = useRecoverPassword;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public static class Question {
        @SerializedName(value = "question")
        private String question;

        @SerializedName(value = "answer")
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
