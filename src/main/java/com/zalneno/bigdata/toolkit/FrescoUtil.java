package com.zalneno.bigdata.toolkit;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/** 使用Fresco加载图片的工具类 **/
public class FrescoUtil {

	/**
	 * 加载图片并缩放到指定大小，适用于头像、缩略图等场合，避免大图小用
	 * 
	 * @param imageName
	 * @param simpleDraweeView
	 *            目标控件
	 * @param width
	 *            宽
	 * @param height
	 *            高
	 */
	public static void showImageAndResize(String imageName, SimpleDraweeView simpleDraweeView, int width, int height) {
		// ResizeOptions makes the pipeline decode near width x height instead of full size, which
		// keeps small views from holding large bitmaps.
		Uri uri = Uri.parse(imageName);
			/*修改图片大小*/
		ImageRequest request = ImageRequestBuilder
				.newBuilderWithSource(uri)
				.setResizeOptions(new ResizeOptions(width, height))
				.build();
		//设置uri
		PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
				.setOldController(simpleDraweeView.getController()).setImageRequest(request).build();
		simpleDraweeView.setController(controller);
	}

	/**
	 * 显示网络图片
	 *
	 * @param imageURL
	 *            图片网址
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImageForURL(String imageURL, SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse(imageURL);
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 从本地文件加载图片
	 * 
	 * @param imagePath
	 *            本地图片路径
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImageSmallForPath(String imagePath, SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse(imagePath);
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 从本地资源加载图片
	 * 
	 * @param res
	 *            R.drawable.xxx
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImageSmallForRes(int res, SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse("res://com.zalneno.bigdata/" + res);
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 系统提供的小型（s）图片
	 * 
	 * @param imageName
	 *            保存在系统中的图片库中图片命名
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImageSmall(String imageName, SimpleDraweeView simpleDraweeView) {

		// A null or empty name becomes the literal "null", so the request keeps its path shape.
		// The suffix picks the size: _s small, _m mid, _c big.
		Uri uri = Uri.parse("https://files.example/FileService/show/" + (StringUtil.isStrEmpty(imageName) ? "null" : imageName) + "_s");
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 系统提供的中型（m）图片
	 * 
	 * @param imageName
	 *            保存在系统中的图片库中图片命名
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImageMid(String imageName, SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse("https://files.example/FileService/show/" + (StringUtil.isStrEmpty(imageName) ? "null" : imageName) + "_m");
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 系统提供的大型（c）图片
	 * 
	 * @param imageName
	 *            保存在系统中的图片库中图片命名
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImageBig(String imageName, SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse("https://files.example/FileService/show/" + (StringUtil.isStrEmpty(imageName) ? "null" : imageName) + "_c");
		simpleDraweeView.setImageURI(uri);

	}

	/**
	 * 系统提供的二维码
	 * 
	 * @param imageName
	 *            保存在系统中的图片库中图片命名
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showQRCode(String imageName, SimpleDraweeView simpleDraweeView) {
		// imageName is appended as-is, with no empty check or encoding.
		Uri uri = Uri.parse("https://files.example/FileService/showQRCode?moduleName=train&fileName=" + imageName);
		simpleDraweeView.setImageURI(uri);

	}

	/**
	 * 系统提供的图片无需加入_ _s等参数
	 * 
	 * @param imgUrl
	 *            图片路径，首字符会被去掉
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImageNoSize(String imgUrl, SimpleDraweeView simpleDraweeView) {
		// substring(1) drops the first character, for example "/a/b.png" becomes "a/b.png". imgUrl
		// must have at least one character.
		Uri uri = Uri.parse("https://files.example/" + imgUrl.substring(1));
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 系统提供的图片无需加入_ _s等参数
	 * 
	 * @param imgUrl
	 *            文件名
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void showImgForInfo(String imgUrl, SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse("https://files.example/FileService/showCmsImg?fileName=" + imgUrl);
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 设置默认加载图片
	 *
	 * @param simpleDraweeView
	 *            目标控件
	 */
	public static void setDefaultImage(SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse("res://com.zalneno.bigdata/2131230861");
		simpleDraweeView.setImageURI(uri);
	}

}
