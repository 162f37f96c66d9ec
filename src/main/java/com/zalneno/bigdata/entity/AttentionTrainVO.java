/*
 * Wraps the followed TrainVO in one field, null until set, so callers unwrap it with getTrain and
 * check for null before use.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;

/**
 * 关注的培训 (a followed training).
 */
public class AttentionTrainVO implements Serializable {

    private TrainVO train;

    public TrainVO getTrain() {
        return train;
    }

    public void setTrain(TrainVO train) {
        this.train = train;
    }
}
