package com.ak.torch.shell.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/** Stand-in for the 360 ad SDK's file lock: a real lock on the file at the path. */
public class FileLocker {

	private final String mPath;
	private RandomAccessFile mFile;
	private FileLock mLock;

	public FileLocker(String path) {
		mPath = path;
	}

	public boolean tryLockTimeWait(long timeout, long interval) {
		try {
			mFile = new RandomAccessFile(mPath, "rw");
			for (long waited = 0; (mLock = mFile.getChannel().tryLock()) == null; waited += interval) {
				if (waited >= timeout) {
					mFile.close();
					return false;
				}
				Thread.sleep(interval);
			}
			return true;
		} catch (IOException | InterruptedException e) {
			ShellUtils.logError("tryLockTimeWait", e);
			return false;
		}
	}

	public void unlock() {
		try {
			mLock.release();
			mFile.close();
		} catch (IOException e) {
			ShellUtils.logError("unlock", e);
		}
	}
}
