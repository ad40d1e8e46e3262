package com.example.zhongxdsproject.model;

/** One row of my timetable (no data yet). */
public class MyKeChengBiaoModel {
}
