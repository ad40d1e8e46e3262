package com.example.zhongxdsproject.model;

/** One graded answer, sent as JSON in the question param of batch. */
public class PiJuanAnswerModel {
    private String id;
    private String answer_content;
    private String fraction;

    public void setId(String id) {
        this.id = id;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }
}
