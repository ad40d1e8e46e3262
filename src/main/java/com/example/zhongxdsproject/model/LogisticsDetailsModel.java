package com.example.zhongxdsproject.model;

/** One row of the logistics details list (no data yet). */
public class LogisticsDetailsModel {
}
