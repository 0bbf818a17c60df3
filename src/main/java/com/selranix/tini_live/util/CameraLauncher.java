package com.selranix.tini_live.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Starts the camera, the gallery and the cropper for a result. The camera answers request 9001,
 * the gallery 9002 and the cropper 9003; a picked or cropped picture comes back as the Bitmap
 * extra "data", or as the intent's uri.
 */
public class CameraLauncher {
	/**
	 * These codes must differ from the activity's own request codes, because onActivityResult
	 * tells the results apart by them.
	 */
	public static final int REQUEST_CAMERA = 9001;
	public static final int REQUEST_GALLERY = 9002;
	public static final int REQUEST_CROP = 9003;

	/** Opens the camera; the photo is written to path. */
	public static void takePhoto(String path, Activity activity) {
		File file = new File(path);
		// A bare file name has no parent. Otherwise the folders are made first so the camera app
		// has somewhere to write.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the photo is written to the file, so read it from path rather than
		// from the result intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/** The same as takePhoto. */
	public static void launch(String path, Activity activity) {
		takePhoto(path, activity);
	}

	/** The same as takePhoto. */
	public static void openCamera(String path, Activity activity) {
		takePhoto(path, activity);
	}

	/**
	 * Opens the gallery; the picked picture is cropped to the aspect aspectX:aspectY and scaled to
	 * outputX by outputY.
	 */
	public static void pickPhoto(Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// The crop extras make the picker return the cropped picture rather than the original.
		putCropExtras(intent, aspectX, aspectY, outputX, outputY);
		activity.startActivityForResult(intent, REQUEST_GALLERY);
	}

	/** Opens the gallery for a square picture of outputX by outputY. */
	public static void pickImage(Activity activity, int outputX, int outputY) {
		// An aspect of 1:1 keeps the picture square: 200 by 200 asks for a 200-pixel square.
		pickPhoto(activity, 1, 1, outputX, outputY);
	}

	/** The same as pickImage. */
	public static void openAlbum(Activity activity, int outputX, int outputY) {
		pickImage(activity, outputX, outputY);
	}

	/** Crops the picture at uri to a 300 by 300 square. */
	public static void crop(Uri uri, Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		putCropExtras(intent, 1, 1, 300, 300);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	private static void putCropExtras(Intent intent, int aspectX, int aspectY, int outputX, int outputY) {
		// "crop" is passed as the string "true", not a boolean.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		// return-data puts the Bitmap in the result as "data". outputX by outputY should stay
		// small, since the bitmap travels inside the intent.
		intent.putExtra("return-data", true);
	}

	/** The width of the activity's display in pixels. */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		// This is the width in the current orientation, so it changes when the screen rotates.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
}
