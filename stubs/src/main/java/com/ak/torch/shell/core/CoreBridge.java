package com.ak.torch.shell.core;

import com.ak.torch.common.bridge.BridgeObject;

/** Stand-in for the 360 ad SDK: the shell's hold on the loaded ad core. */
public class CoreBridge {

	private final BridgeObject mCore;

	public CoreBridge(BridgeObject core) {
		mCore = core;
	}
}
