package com.ak.torch.shell.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Stand-in for the 360 ad SDK's shell helpers. */
public class ShellUtils {

	public static void ensureDir(String path) {
		new File(path).mkdirs();
	}

	public static int copyAssetToFile(Context context, String asset, File file) throws IOException {
		try (InputStream in = context.getAssets().open(asset)) {
			return (int) Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public static void logInfo(String msg) {
		Log.i("TorchShell", msg);
	}

	public static void logWarning(String msg) {
		Log.w("TorchShell", msg);
	}

	public static void logError(String msg, Throwable e) {
		Log.e("TorchShell", msg, e);
	}
}
