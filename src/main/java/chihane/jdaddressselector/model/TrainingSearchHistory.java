/*
 * Stores one search keyword tied to a user, keyed by a long id.
 */
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 培训线路 搜索历史记录
 */
public class TrainingSearchHistory extends BaseModel {

    public long id;

    public String userId;

    public String searchKeyword;

}
