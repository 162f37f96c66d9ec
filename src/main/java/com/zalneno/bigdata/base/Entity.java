/*
 * Serializable base class for entities, giving each a public integer id and type.
 */
package com.zalneno.bigdata.base;

import java.io.Serializable;

/**
 * 实体类的父类
 */

public abstract class Entity implements Serializable {

    public int id;

    public int type;


}
