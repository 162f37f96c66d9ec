/*
 * Shared constants naming the database and its schema version.
 */
package chihane.jdaddressselector.global;

/* 数据库设置 */

public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
