/*
 * Builds image URLs on the file service by appending the image name and a size suffix (_s, _m, _c
 * or _0) to one fixed base path.
 */
package com.zalneno.bigdata.toolkit;

/**
 * 这个工具类用来拼接系统图片的Url
 */

public class JointImageUrl {

    /**
     * 系统小图片的接口
     */
    public static String smallImageUrl(String imageName) {
        // The name is concatenated as is, so a null name yields "null_s".
        return "https://files.example/FileService/show/" + imageName + "_s";
    }

    /**
     * 系统中图片的接口
     */
    public static String middleImageUrl(String imageName) {
        return "https://files.example/FileService/show/" + imageName + "_m";
    }

    /**
     * 系统大图片的接口
     */
    public static String bigImageUrl(String imageName) {
        return "https://files.example/FileService/show/" + imageName + "_c";
    }
    /**
     * 系统图片（_0）的接口
     */
    public static String imageUrl(String imageName) {
        return "https://files.example/FileService/show/" + imageName + "_0";
    }


}
