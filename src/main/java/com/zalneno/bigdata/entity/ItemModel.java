/*
 * Entity subclass with public, mutable id, title, image URL and image resource fields.
 */
package com.zalneno.bigdata.entity;

import com.zalneno.bigdata.base.Entity;

/**
 * ItemModel
 */

public class ItemModel extends Entity {

    public long   id;
    public String title;
    public String imgUrl;
    public int imgRes;
}
