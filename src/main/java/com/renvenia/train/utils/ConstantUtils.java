/*
 * Page URLs for the mobile site, each made by appending a path and query to base_url when the
 * class is initialized, so later changes to base_url leave them unchanged.
 */
package com.renvenia.train.utils;

public class ConstantUtils {
	/** 基础url */
	public static String base_url = "http://203.0.113.10:8020/msite/";
	/** 首页 */
	public static String home_url = base_url + "main.html?tag=1&at=1";
	/** 分类 */
	public static String cart_url = base_url + "/cates.html?tag=2&at=1";
	/** 购物车 */
	public static String photos_url = base_url + "/myshoppingmcart.html?tag=3&at=1";
	/** 个人页面 */
	public static String my_url = base_url + "/login.html?url=/customer/index.html&pageName=%E4%B8%AA%E4%BA%BA%E4%B8%AD%E5%BF%83&at=1";
}
