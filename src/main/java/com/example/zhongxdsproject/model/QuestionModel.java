package com.example.zhongxdsproject.model;

import com.example.zhongxdsproject.question.dto.SingLeelectionModel;
import java.util.List;

/** Reply of answer, collect_info and analysis; sent back as JSON in the answer param of raise. */
public class QuestionModel {
    private String message;
    private List<SingLeelectionModel> data;

    public String getMessage() {
        return message;
    }

    public List<SingLeelectionModel> getData() {
        return data;
    }
}
