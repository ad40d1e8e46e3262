package com.example.zhongxdsproject.bean;

/** Reply of teacher_task_info: one student's homework, in the shape of a teacher_task_list row. */
public class ChaKanZuoYeBean {
    private ShiJuanListBean.DataBean data;

    public ShiJuanListBean.DataBean getData() {
        return data;
    }
}
