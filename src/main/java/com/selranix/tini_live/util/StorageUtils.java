/*
 * Static file helpers that write JPEG or raw bytes, create files and directories, delete trees and
 * read files into memory. Writers go through createFileIfAbsent, which asks createDirectory for
 * the parent directory before creating the empty file. createDirectory acts only when external
 * storage is mounted. Most failures are swallowed and show up only as a null result or a printed
 * stack trace.
 */
package com.selranix.tini_live.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageUtils {
    /**
     * Returns the written file, or null when opening, compressing or closing the stream throws.
     */
    public static File saveBitmapAsJpeg(String filePath, Bitmap bitmap) {

        File newFile = createFileIfAbsent(filePath);
        try {
            FileOutputStream fOut = new FileOutputStream(newFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            newFile = null;
        }
        return newFile;
    }

    /**
     * Does nothing when the directory already exists or when external storage is not mounted, and
     * the result of mkdirs is not checked.
     */
    public static void createDirectory(String directory) {
        File dir = new File(directory);
        if (dir != null) {
            if (!dir.exists() && isExternalStorageMounted()) {
                dir.mkdirs();
            }
        }
    }

    /**
     * Replaces the file's contents with the given bytes, and any error is only printed.
     */
    public static void writeBytes(String filePath, byte[] bytes) {
        File file = createFileIfAbsent(filePath);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isExternalStorageMounted() {
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works depth-first, deleting a directory's children before the directory itself. The result
     * reflects only the final delete of the given path, and a missing path returns false.
     */
    public static boolean deleteRecursively(File file) {
        Log.i("FileUtils", "delete file path=" + file.getAbsolutePath());
        boolean isok = false;
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            isok = file.delete();
        } else {
            Log.e("FileUtils", "delete file no exists " + file.getAbsolutePath());
        }
        return isok;
    }

    /**
     * Returns the File even when creation fails; an IOException is only printed.
     */
    public static File createFileIfAbsent(String filePath) {
        File newFile = null;
        try {
            newFile = new File(filePath);
            if (!newFile.exists()) {
                createDirectory(newFile.getParent());
                newFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile;
    }

    /**
     * Returns the file's full contents, or null when the file is null, missing or unreadable.
     */
    public static byte[] readFileBytes(File avatarFile) {
        if (avatarFile == null || !avatarFile.exists()) {
            return null;
        }
        try {
            FileInputStream inputStream = new FileInputStream(avatarFile);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            return outputStream.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
