package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 商品评价 (an evaluation on the product detail screen). The screen only keeps a list of them, so no
 * field is read yet.
 */
public class EvaluationVO implements Serializable {
}
