/*
 * Client-only Fabric initializer, marked with @Environment(CLIENT), whose onInitializeClient hook
 * runs no code.
 */
package dev.zennera;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ChatTintClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
