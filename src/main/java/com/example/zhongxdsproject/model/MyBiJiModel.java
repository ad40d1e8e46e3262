package com.example.zhongxdsproject.model;

/** One row of the MyBiJi list (no data yet). */
public class MyBiJiModel {
}
