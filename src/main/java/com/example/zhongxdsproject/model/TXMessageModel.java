/*
 * Carries one chat message as an id, sender image, sender name and text, built through setters.
 * TXLiveAudienceActivity receives it and passes it to its bullet chat view.
 */
package com.example.zhongxdsproject.model;

/** A group chat message of a live class (EventBus event). */
public class TXMessageModel {
    private String id;
    private String head;
    private String name;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
