/*
 * Holds a user's id, image and display name as a saveable BaseModel.
 */
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 用户信息表
 */
public class UserInfo extends BaseModel {

    public long id;

    public String userId;

    public String userImg;

    public String userName;
}
