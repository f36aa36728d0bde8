package com.ak.torch.common.bridge;

/** Stand-in for the 360 ad SDK: the object the ad core hands to the shell. */
public interface BridgeObject {
}
