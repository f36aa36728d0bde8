/*
 * Loads the core jar through a DexClassLoader and wraps its engine object in a CoreBridge that is
 * cached for the process. getCoreBridge builds versioned core and opt directories under the files
 * dir and takes a file lock. It then checks a stored size to decide whether the jar copied from
 * the tcore.jar asset is stale, and replaces it, promotes a pending newcore.jar, or keeps it.
 * Failures return null with the cache unset, so a later call starts over.
 */
package com.ak.torch.shell.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.shell.util.FileLocker;
import com.ak.torch.shell.util.ShellUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * 核心加载器  主要用于加载核心包 并通过反射获取到bridge对象
 * </pre>
 */
public final class CoreBridgeLoader {

    private static Context hostContext = null;
    private static Context appContext = null;
    private static File coreJarFile;
    private static String corePath;
    private static String optPath;
    /**
     * Set only after the engine class loads and is instantiated; once it is non-null, every later
     * call returns it at once without touching files or preferences.
     */
    private static CoreBridge bridge;

    @Nullable
    public static CoreBridge getCoreBridge(Context context) {
        synchronized (CoreBridge.class) {
            if (bridge != null) {
                return bridge;
            }
            appContext = context;
            hostContext = context.getApplicationContext();

            SharedPreferences.Editor editor = hostContext.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE).edit();
            editor.putString("sdkv", "1.2");
            editor.apply();

            try {
                // Both directories carry the SDK version, e.g. files/torch_game/core/1.2/, so
                // another version never shares this jar or its optimized output.
                corePath = hostContext.getFilesDir().getAbsolutePath() + File.separator + "torch_game/core/1.2" + File.separator;
                optPath = hostContext.getFilesDir().getAbsolutePath() + File.separator + "torch_game/opt/1.2" + File.separator;

                ShellUtils.ensureDir(corePath);
                ShellUtils.ensureDir(optPath);
                coreJarFile = new File(corePath + "finalcore.jar");
            } catch (Throwable e) {
                e.printStackTrace();
                ShellUtils.logError("getCoreBridge initFiles Err", e);
                return null;
            }


            FileLocker lock = createLock();
            // Called with 15000 and 50; if it returns false the method returns null and leaves
            // every file untouched.
            if (!lock.tryLockTimeWait(15 * 1000, 50)) {
                ShellUtils.logWarning("getCoreBridge tryLockTimeWait Err");
                return null;
            }

            File newCoreFile = new File(corePath + "newcore.jar");
            boolean isExistCore;
            // A reload deletes finalcore.jar so that the asset copy below replaces it. Otherwise a
            // pending newcore.jar, if present, is renamed over finalcore.jar, and a failed rename
            // is ignored.
            if (isCoreReloadNeeded()) {
                if (!deleteCoreJar()) {
                    lock.unlock();
                    return null;
                }
            } else {
                if (newCoreFile.exists()) {
                    newCoreFile.renameTo(coreJarFile);
                }
            }

            if (!coreJarFile.exists()) {
                try {
                    // The byte count returned by the copy is stored so isCoreReloadNeeded can
                    // compare it with the asset next time; an IOException leaves the jar missing
                    // and the method returns null.
                    saveDefaultCoreSize(ShellUtils.copyAssetToFile(appContext, "tcore.jar", coreJarFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    ShellUtils.logError("defJarToFinalJar Exception", e);
                }
            }
            isExistCore = coreJarFile.exists();

            if (isExistCore) {
                try {
                    DexClassLoader dexClassLoader = new DexClassLoader(
                            coreJarFile.getAbsolutePath(), optPath, null, appContext.getClassLoader());
                    // Engine is built with its no-argument constructor and must implement
                    // BridgeObject, or the cast throws into the catch below.
                    BridgeObject engine = (BridgeObject) dexClassLoader.loadClass("com.ak.torch.game.engine.Engine").newInstance();
                    bridge = new CoreBridge(engine);
                    ShellUtils.logInfo("getCoreBridge suc");
                } catch (Throwable e) {
                    e.printStackTrace();
                    ShellUtils.logError("getCoreBridge loadBridge Err", e);
                    // Deleting the jar also zeroes the stored size, so the next call treats the
                    // core as stale and copies the asset again.
                    deleteCoreJar();
                }
                lock.unlock();
            } else {
                lock.unlock();
            }
            return bridge;
        }
    }

    private static FileLocker createLock() {
        // The locker file sits in the core directory, so corePath must already be set; a failed
        // create is only printed.
        File lockerFile = new File(corePath + "locker");
        if (!lockerFile.exists()) {
            try {
                lockerFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new FileLocker(lockerFile.getAbsolutePath());
    }

    private static void saveDefaultCoreSize(int size) {
        SharedPreferences.Editor editor = hostContext.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE).edit();
        editor.putInt("loadeddefaultcoresize_1.2", size);
        editor.apply();
    }

    /**
     * Returns false only when the stored size is non-zero, equals core.available() for the
     * tcore.jar asset, and default_core_switch is false. Any exception, such as a missing asset,
     * yields true. Example: a stored size of 0 after deleteCoreJar gives true.
     */
    private static boolean isCoreReloadNeeded() {
        boolean isNeedReload = true;
        try (InputStream core = appContext.getAssets().open("tcore.jar")) {
            int loadedSize = hostContext.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE).getInt("loadeddefaultcoresize_1.2", 0);
            if (loadedSize != 0 && loadedSize == core.available()) {
                if (!hostContext.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE).getBoolean("default_core_switch", false)) {
                    isNeedReload = false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ShellUtils.logError("findFinalJar getDefaultCoreSize Err", e);
        }
        return isNeedReload;
    }

    private static boolean deleteCoreJar() {
        // Zeroing the size first forces a reload later even if the delete fails; returns true when
        // no jar exists or delete succeeds.
        saveDefaultCoreSize(0);
        return !coreJarFile.exists() || coreJarFile.delete();
    }

}
