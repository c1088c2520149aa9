package vn.soltavel.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import vn.soltavel.app.LiveApplication;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's own pictures folder with the given sub folder, created if needed; null when it
     * cannot be created.
     */
    public static File getFolderStorageDir(String folderName) {
        File root = LiveApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = LiveApplication.getInstance().getFilesDir();
        }
        File dir = new File(root, folderName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * Writes the bitmap as JPEG at the given quality; returns the file, or null if writing failed.
     */
    public static File store(Bitmap bitmap, String fileName, File directory, int quality) {
        File file = new File(directory, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.safeClose(outputStream);
        }
    }

    /**
     * External cache when mounted, otherwise the internal cache.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheRoot = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheRoot = context.getExternalCacheDir();
        }
        if (cacheRoot == null) {
            cacheRoot = context.getCacheDir();
        }
        return new File(cacheRoot, uniqueName);
    }

    public static String getFilePath(File file) {
        return file != null ? file.getAbsolutePath() : null;
    }

    public static long getUsableSpace(File path) {
        return path.getUsableSpace();
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or "" when it cannot be read.
     */
    public static String getMD5ChecksumOfFile(String filePath) {
        InputStream inputStream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        } finally {
            IoUtils.safeClose(inputStream);
        }
    }
}
