package com.example.zhongxdsproject.model;

/** One row of the score-estimate list (no data yet). */
public class TestevaluationModel {
}
