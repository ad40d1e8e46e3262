package com.example.zhongxdsproject.model;

/** One cell of the answer-sheet grid (client only); colortag "1" unanswered, "2" answered. */
public class AnswersheetModel {
    private String id;
    private String colortag;
    private String num;

    public void setId(String id) {
        this.id = id;
    }

    public String getColortag() {
        return colortag;
    }

    public void setColortag(String colortag) {
        this.colortag = colortag;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
