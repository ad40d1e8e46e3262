package com.example.zhongxdsproject.model;

/** One row of the past mock exams list (no data yet). */
public class WangqimokaoModel {
}
