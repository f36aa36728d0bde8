package com.ak.torch.game.engine;

import com.ak.torch.common.bridge.BridgeObject;

/** Stand-in for the 360 ad core, which ships as assets/tcore.jar (here a placeholder file). */
public class Engine implements BridgeObject {
}
