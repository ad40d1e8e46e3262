/*
 * Holds one question and its answer options as plain data, with get/set pairs and no checks, so
 * any value, null included, is stored as given. The question carries text fields for id, title,
 * answer, content, reply, image, two tags and a collect flag, all kept as Strings. Its options sit
 * in a list of nested ChooseAnswer objects, each with an id, title, name, image and an int color.
 * Fields are package-private, so code in the same package can read or write them without the
 * accessors.
 */
package com.example.zhongxdsproject.question.dto;

import java.util.List;

public class SingLeelectionModel {

    public String getAnswer_info_id() {
        return answer_info_id;
    }

    public void setAnswer_info_id(String answer_info_id) {
        this.answer_info_id = answer_info_id;
    }

    String answer_info_id;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    String reply;
    /**
     * Kept as a String like every other flag here, so callers compare text rather than a boolean.
     */
    String iscollect;

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getQuesttiontag() {
        return questtiontag;
    }

    public void setQuesttiontag(String questtiontag) {
        this.questtiontag = questtiontag;
    }

    public String getModeltag() {
        return modeltag;
    }

    public void setModeltag(String modeltag) {
        this.modeltag = modeltag;
    }

    String questtiontag;

    String modeltag;

    public String getIma() {
        return ima;
    }

    public void setIma(String ima) {
        this.ima = ima;
    }

    String ima;


    /**
     * Static nested, so an option can be created and filled without an outer question object.
     */
    public static class ChooseAnswer {
        String choosename;

        public String getIma() {
            return ima;
        }

        public void setIma(String ima) {
            this.ima = ima;
        }

        String ima;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
        /**
         * Starts at 1 for every new option until setColor changes it.
         */
        int color = 1;

        String id;
        String title;

        public String getChoosename() {
            return choosename;
        }

        public void setChoosename(String choosename) {
            this.choosename = choosename;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public List<ChooseAnswer> getChooseAnswerList() {
        return chooseAnswerList;
    }

    public void setChooseAnswerList(List<ChooseAnswer> chooseAnswerList) {
        this.chooseAnswerList = chooseAnswerList;
    }

    /**
     * Null until setChooseAnswerList is called. The getter hands back this same list reference, so
     * changes a caller makes to it show up in the model.
     */
    List<ChooseAnswer> chooseAnswerList;

    String id;
    String title;
    String answer;
    String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
